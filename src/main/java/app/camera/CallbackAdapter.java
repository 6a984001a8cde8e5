package app.camera;

import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.async.PendingTask;
import app.async.TaskContinuation;
import app.async.TaskSource;
import app.camera.internal.YuvToJpegConverter;
import app.concurrent.CallbackFutures;
import app.guard.Guard;
import app.logging.Logger;
import app.store.EventStore;
import app.support.Operations;
import app.sync.SyncRunner;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

// kind selects which target type the completer is attached to
public final class CallbackAdapter implements CallbackFutures.Resolver, Operations.Operation, Guard.Section, EventStore.Mapper, Deferred.DeferredHandler, TaskContinuation, ActivityResultCallback {
    /**
     * Selects the target type in attachCompleter: 0 for CaptureProcessorPipeline, 2 for
     * ProcessingReader, any other value for YuvToJpegConverter.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object readCursor(Object obj) {
        // Groups rows by the id in column 0; columns 1 and 2 build each entry, and rows sharing an
        // id go into one set.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set entries = (Set) map.get(id);
            // The first row for an id creates its set in the map.
            if (entries == null) {
                entries = new HashSet();
                map.put(id, entries);
            }
            EventStore.Entry entry = new EventStore.Entry(cursor.getString(1), cursor.getString(2), null);
            entries.add(entry);
        }
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackFutures.Completer completer) {
        // The returned string only labels the future; the completer is stored under the target's
        // own lock, which that class also uses on its close path.
        switch (this.kind) {
            case 0:
                CaptureProcessorPipeline captureProcessorPipeline = (CaptureProcessorPipeline) this.target;
                synchronized (captureProcessorPipeline.lock) {
                    captureProcessorPipeline.closeCompleter = completer;
                }
                return "CaptureProcessorPipeline-close";
            case 2:
                ProcessingReader reader = (ProcessingReader) this.target;
                synchronized (reader.lock) {
                    reader.closeCompleter = completer;
                }
                return "ProcessingImageReader-close";
            default:
                YuvToJpegConverter converter = (YuvToJpegConverter) this.target;
                synchronized (converter.lock) {
                    converter.closeCompleter = completer;
                }
                return "YuvToJpegProcessor-close";
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        HomeScreen homeScreen = (HomeScreen) this.target;
        ActivityResult result = (ActivityResult) obj;
        Logger.INSTANCE.debug("registerForActivityResult of handleResultCamera");
        // -1 is Activity.RESULT_OK; a cancelled or failed result is ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A result without an Intent is also ignored, so handleResultCamera runs only with
            // data.
            if (data != null) {
                // Missing extras fall back to folder id 0 and false.
                homeScreen.handleResultCamera(data.getLongExtra("upperFolderId", 0L), data.getBooleanExtra("RatusRquired", false));
            }
        }
    }

    /**
     * The target must match the interface method later called, or the cast there throws
     * ClassCastException.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object releaseResources() {
        SyncRunner runner = (SyncRunner) this.target;
        runner.resources.release();
        return null;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public Object then(PendingTask task) {
        return Utils.a((TaskSource) this.target, task);
    }
}
