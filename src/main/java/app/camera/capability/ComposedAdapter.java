/*
 * Adapts several unrelated interfaces around one final target, and each method casts target to the
 * type it needs. Possible targets are an f4.b_2 that lends and takes back byte arrays for stream
 * copies, a MeasurementService for event logging, a list of trim paths, an o7.e_2 holder, a
 * provider for get(), and Resources for transformation. The constructor chosen decides which
 * methods can work; the others throw ClassCastException.
 */
package app.camera.capability;

import app.compat.EventLogger;
import app.compat.EventTask;
import app.compat.MeasurementService;
import app.compat.ResourceTransformation;

import android.content.res.Resources;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import camera.quirks.DeviceQuirk;
import camera.quirks.QuirkRegistry;

import e4.v_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l4.u_2;

import o7.r4_2;

// Holds a different target depending on the constructor used.
public class ComposedAdapter implements
        c4.d_2,
        q4.c_2,
        cb.a_2,
        o7.k_2,
        ResourceTransformation
{
    public final Object target;

    public ComposedAdapter(Resources resources) {
        target = resources;
    }

    public ComposedAdapter(Object obj) {
        target = obj;
    }

    /**
     * Type 2 starts the empty list that applyTrimPaths walks. Any other value stores whatever
     * QuirkRegistry returns for DeviceQuirk.
     */
    public ComposedAdapter(int type) {
        switch (type) {
            default:
                target = ((DeviceQuirk) QuirkRegistry.getQuirk(DeviceQuirk.class));
                return;
            case 2:
                target = new ArrayList();
                return;
        }
    }

    // Copies the stream into the file through a pooled buffer.
    @Override
    public boolean b(Object data, File file, c4.h_2 options) {
        InputStream data1 = (InputStream) data;
        // Borrows a 65536-byte array from target, and the finally block returns it whether the
        // copy succeeds or fails.
        byte[] arr = ((f4.b_2) target).e(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = data1.read(arr);
                if (read == -1) {
                    break;
                }
                outputStream.write(arr, 0, read);
            }
            // Closing inside the try makes a failed close count as a failed write. The close in
            // finally matters only when an exception skipped this one.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG. The exception is swallowed either way, and the caller only
            // sees false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            ((f4.b_2) target).d(arr);
        }
        return success;
    }

    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        // TextUtils.isEmpty treats null and "" alike, and either drops the event after logging an
        // error if a logger exists. Otherwise an EventTask carrying this adapter and all three
        // arguments goes to the service's executor.
        if (TextUtils.isEmpty(appId)) {
            EventLogger controller = ((MeasurementService) target).logger;
            if (controller != null) {
                controller.getLogger().errors.logError("AppId not known when logging event", "_err");
            }
        } else {
            ((MeasurementService) target).getExecutor().execute(new EventTask(this, appId, name, bundle));
        }
    }

    /**
     * Walks the list from last to first and applies each non-null trim whose a flag is false. The
     * start and end values are divided by 100 and the offset by 360, so 50, 100 and 90 become 0.5,
     * 1.0 and 0.25.
     */
    public void applyTrimPaths(Path path) {
        for (int i = ((List) target).size() - 1; i >= 0; i--) {
            n3.r_2 trimPath = (n3.r_2) ((List) target).get(i);
            if (trimPath != null && !trimPath.a) {
                x3.g_2.a(path, ((o3.d_2) trimPath.d).k() / 100.0F, ((o3.d_2) trimPath.e).k() / 100.0F, ((o3.d_2) trimPath.f).k() / 360.0F);
            }
        }
    }

    @Override
    public Object g() {
        o7.e_2 holder = (o7.e_2) target;
        // Fails fast with NullPointerException when target is null, before the static o7.e_2.h is
        // used for its content resolver.
        Objects.requireNonNull(holder);
        return r4_2.b(o7.e_2.h.getContentResolver(), holder.c);
    }



    /**
     * The provider in target must yield a non-null clock, or the NullPointerException below is
     * thrown. DEFAULT gets 30000 and 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets
     * 86400000 for both.
     */
    @Override
    public Object get() {
        b6.a_2 clock = (b6.a_2) ((cb.a_2) this.target).get();
        Map configs = new HashMap();
        y5.e_2.a_2.a_3 defaultConfig = y5.e_2.a_2.a();
        defaultConfig.b(30000L);
        defaultConfig.c(86400000L);
        configs.put(p5.d_2.DEFAULT, defaultConfig.a());
        y5.e_2.a_2.a_3 highestConfig = y5.e_2.a_2.a();
        highestConfig.b(1000L);
        highestConfig.c(86400000L);
        configs.put(p5.d_2.HIGHEST, highestConfig.a());
        y5.e_2.a_2.a_3 veryLowConfig = y5.e_2.a_2.a();
        veryLowConfig.b(86400000L);
        veryLowConfig.c(86400000L);
        Set flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(y5.e_2.b_2.DEVICE_IDLE)));
        Objects.requireNonNull(flags, "Null flags");
        ((y5.c_2.b_2) veryLowConfig).c = flags;
        // Only VERY_LOW receives the DEVICE_IDLE flag set, written straight into field c of the
        // builder cast to y5.c_2.b_2.
        configs.put(p5.d_2.VERY_LOW, ((y5.c_2.b_2) veryLowConfig).a());
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (configs.keySet().size() >= p5.d_2.values().length) {
            new HashMap();
            return new y5.b_2(clock, configs);
        } else {
            throw new IllegalStateException("Not all priorities have been configured");
        }
    }

    /**
     * Delegates to u_2.e with the stored Resources and the incoming resource; options plays no
     * part.
     */
    @Override
    public v_2 a(v_2 resource, c4.h_2 options) {
        return u_2.e((Resources) target, resource);
    }
}
