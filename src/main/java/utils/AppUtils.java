package utils;

import app.compat.a3_2;
import app.compat.b3_2;
import app.compat.n0_2;
import app.compat.z2_2;

import ac.m_2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.k0;

import collections.l_2;

import fb.f_2;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.ProgressItemBinding;

import o0.d_2;

import q0.e_2;

import app.logging.fa_2;
import app.logging.q5_2;
import app.logging.r5_2;
import app.logging.s5_2;

import app.eventloop.b0_2;
import app.eventloop.h1_2;
import app.eventloop.j1_2;
import app.eventloop.m0_2;
import app.eventloop.p_2;
import app.eventloop.y_2;

import value.a_2;

public class AppUtils implements z2_2 {

    public static final AppUtils instance = new AppUtils();

    public static boolean[] flags = new boolean[3];

    /**
     * Handles both axes despite its name. For each axis where the container's U entry is not 2 and
     * the child's is 4, the child is pinned between its margins. Example: width 400 with margins
     * 10 and 20 gives left 10, right 380 and size 370.
     */
    public static void resolveHorizontal(final e_2 container, final d_2 system,
                                         final q0.d_2 child) {
        // -1 marks an axis unresolved unless its branch below sets it to 2.
        child.o = -1;
        child.p = -1;
        if (container.U[0] != 2 && child.U[0] == 4) {
            int left = child.J.g;
            int right = container.u() - child.L.g;
            q0.c_2 beginAnchor = child.J;
            beginAnchor.i = system.l(beginAnchor);
            q0.c_2 endAnchor = child.L;
            endAnchor.i = system.l(endAnchor);
            system.e(child.J.i, left);
            system.e(child.L.i, right);
            child.o = 2;
            child.a0 = left;
            int availableSpace = right - left;
            child.W = availableSpace;
            int maxWidth = child.d0;
            // d0 acts as a floor: a smaller span is raised to it, a larger one is kept.
            if (availableSpace < maxWidth) {
                child.W = maxWidth;
            }
        }
        if (container.U[1] != 2 && child.U[1] == 4) {
            int top = child.K.g;
            int bottom = container.l() - child.M.g;
            q0.c_2 topAnchor = child.K;
            topAnchor.i = system.l(topAnchor);
            q0.c_2 bottomAnchor = child.M;
            bottomAnchor.i = system.l(bottomAnchor);
            system.e(child.K.i, top);
            system.e(child.M.i, bottom);
            // The baseline is pinned only if c0 is positive or i0 is 8, and it sits c0 below the
            // top.
            if (child.c0 > 0 || child.i0 == 8) {
                q0.c_2 baseline = child.N;
                baseline.i = system.l(baseline);
                system.e(child.N.i, top + child.c0);
            }
            child.p = 2;
            child.b0_3 = top;
            int availableSpace = bottom - top;
            child.X = availableSpace;
            int maxHeight = child.e0;
            if (availableSpace < maxHeight) {
                child.X = maxHeight;
            }
        }
    }

    // Returns the ViewModel's coroutine scope, creating it on first use
    public static final b0_2 getViewModelScope(k0 _this) {
        p4.d_2.i(_this, "<this>");
        // The key is read here and written below; both must stay identical.
        Object scope = _this.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope == null) {
            p_2 job = n0_2.b(null, 1);
            y_2 dispatcher = m0_2.a;
            j1_2 mainDispatcher = m_2.a.e0();
            f_2 context = f_2.a_2.a_3.d((h1_2) job, mainDispatcher);
            // The value e returns is used rather than the new object, so callers share whatever is
            // stored.
            Object tag = _this.e("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new androidx.lifecycle.d_2(context));
            p4.d_2.h(tag, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
            return (b0_2) tag;
        }
        return (b0_2) scope;
    }

    // --- Context Extensions ---

    public static final AlertDialog showDialog(Context _this, ProgressDialogBinding _dialogView) {
        p4.d_2.i(_this, "<this>");
        AlertDialog dialog = null;
        // A null binding shows nothing and returns null.
        if (_dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_this);
            builder.setView(_dialogView.root);
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            double widthFraction = 0.9;
            double heightFraction = 0.0;
            // Sizing runs after show() so this layout is applied last: 90% of the width, with the
            // height wrapped.
            setDialogSize(dialog, widthFraction, heightFraction);
        }
        return dialog;
    }

    // --- Activity Extensions ---
    public static final AlertDialog showMessageDialog(Activity _this, String message) {
        p4.d_2.i(_this, "<this>");
        ProgressItemBinding _dialogView = ProgressItemBinding.inflate(_this.getLayoutInflater());
        _dialogView.message.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(_this);
        builder.setView(_dialogView.root);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        double widthFraction = 0.9;
        double heightFraction = 0.0;
        setDialogSize(alertDialog, widthFraction, heightFraction);
        return alertDialog;
    }

    public static Boolean instantAppCache;

    public static Context appContext;

    @Override
    public Object zza() {
        a3_2 holder = b3_2.b;
        return fa_2.o.zza().e();

    }

    // The result is cached for the application context it was computed for
    public static synchronized boolean isInstantApp2(Context context) {
        // The cached answer holds only for the same application context instance; any other one
        // recomputes.
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        instantAppCache = null;
        if (d7.f_2.a()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Otherwise detection rests on whether this runtime class loads from the caller's
            // class loader.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * The tiers are API 33 and up, 30 to 32, and below 30. hasPermissions must check the same
     * sets.
     */
    public static final String[] getRequiredPermissions(Context context) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };
        } else if (Build.VERSION.SDK_INT >= 30) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA

            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        return permissions;
    }

    public static final ArrayList arrayListOf(Object... objArr) {
        // Empty input gives a new empty list; the result is always a new ArrayList.
        return objArr.length == 0 ? new ArrayList() : new ArrayList(new eb.b_2(objArr, true));
    }

    public static final boolean hasPermissions(Context _this) {
        // 0 is PackageManager.PERMISSION_GRANTED, and every permission of the tier must be
        // granted.
        if (Build.VERSION.SDK_INT >= 33) {
            return y0.a_2.a(_this, Manifest.permission.READ_MEDIA_IMAGES) == 0 &&
                    y0.a_2.a(_this, Manifest.permission.CAMERA) == 0;
        }else if(Build.VERSION.SDK_INT >= 30) {
            return y0.a_2.a(_this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    y0.a_2.a(_this, Manifest.permission.CAMERA) == 0;
        } else {
            return y0.a_2.a(_this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    y0.a_2.a(_this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                    y0.a_2.a(_this, Manifest.permission.CAMERA) == 0;
        }
    }

    /**
     * True means no exception occurred, including when the directory is absent or nothing was
     * deleted.
     */
    public static final boolean deleteDirectory(Context _this, File directory) {
        p4.d_2.i(_this, "<this>");
        boolean status = false;
        try {
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    // Only direct children are removed, so a non-empty subdirectory remains, and
                    // with it the directory.
                    for (File file : files) {
                        pf.a_2.a.a("File Name "+ file.getAbsolutePath());
                        if (file.exists()) file.delete();
                    }
                }
                directory.delete();
            }
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * True when every bit of i2 is set in i, so an i2 of 0 is always true. Example: (6, 4) is true
     * and (6, 5) is false.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }

    public static final View getChildOrThrow(ViewGroup _this, int index) {
        p4.d_2.i(_this, "<this>");
        // getChildAt gives null for an index out of range, which becomes the exception below.
        View childAt = _this.getChildAt(index);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + _this.getChildCount());
    }

    public static final File createImageFile(androidx.appcompat.app.c_2 _this, String imageFileExtension) {
        try {
            p4.d_2.i(_this, "<this>");
            // The prefix is IMG_, 14 timestamp digits and an underscore. createTempFile appends
            // random digits, so calls in the same second do not collide.
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            // This uses a cache subfolder, unlike the getDir folders below. The extension needs
            // its dot, and null gives .tmp.
            File file = new File(_this.getCacheDir(), "FastScanLiteEdit");
            if (!file.exists())
                file.mkdir();
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            p4.d_2.h(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final File createEditImageFile(androidx.appcompat.app.c_2 _this, String imageFileExtension) {
        try {
            p4.d_2.i(_this, "<this>");
            p4.d_2.i(imageFileExtension, "extension");
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            File file = new ContextWrapper(_this).getDir("FastScanLiteEdit", Context.MODE_PRIVATE);
            if (!file.exists()) {
                file.mkdir();
            }
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            p4.d_2.h(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final File createOriginalImageFile(androidx.appcompat.app.c_2 _this, String imageFileExtension) {
        try {
            p4.d_2.i(_this, "<this>");
            p4.d_2.i(imageFileExtension, "extension");
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            File file = new ContextWrapper(_this).getDir("FastScanLiteOriginal", Context.MODE_PRIVATE);
            if (!file.exists()) {
                file.mkdir();
            }
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            p4.d_2.h(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void dismissDialog(AlertDialog _this) {
        if(_this.isShowing())
            _this.dismiss();
    }

    public static final List singletonListOf(Object obj) {
        List<Object> singletonList = Collections.singletonList(obj);
        p4.d_2.h(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final List normalizeList(List list) {
        int size = list.size();
        // An empty list gives l_2.n, one element gives an immutable singleton, and longer lists
        // come back as the same instance.
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : l_2.n;
    }

    /**
     * The key is a(clazz):qualifierValue:scopeQualifier. A null qualifier or value leaves the
     * middle empty, e.g. Foo::root when a(clazz) is Foo.
     */
    public static final String buildInstanceKey(rb.b_2 clazz, a_2 qualifier, a_2 scopeQualifier) {
        p4.d_2.i(clazz, "clazz");
        p4.d_2.i(scopeQualifier, "scopeQualifier");
        String str = "";
        if (qualifier != null) {
            String value = qualifier.getValue();
            if (value == null) {
                value = str;
            }
            str = value;
        }
        return of.a_2.a(clazz) +":"+str+":"+scopeQualifier;
    }

    public static final int lastIndex(List _this) {
        // This is -1 for an empty list.
        return _this.size() - 1;
    }

    /**
     * Sizes are fractions of the screen, truncated: 0.9 of 1080 pixels gives 972. A height of 0
     * wraps the content; the transparent background is set either way.
     */
    public static final void setDialogSize(AlertDialog _this, double width, double height) {
        int widthInPixel = (int) (_this.getContext().getResources().getDisplayMetrics().widthPixels * width);
        int heightInPixel = (int) (_this.getContext().getResources().getDisplayMetrics().heightPixels * height);


        if (height == 0.0) { // a zero height fraction wraps the content
            Window window = _this.getWindow();
            if (window != null) {
                window.setLayout(widthInPixel, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            Window window = _this.getWindow();
            if (window != null) {
                window.setLayout(widthInPixel, heightInPixel);
            }
        }
        Window window = _this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Suppliers that are already wrapped pass through, so wrappers never nest. Serializable ones
     * get r5_2, others s5_2.
     */
    public static q5_2 wrapSerializable(q5_2 supplier) {
        if ((supplier instanceof s5_2) || (supplier instanceof r5_2)) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new r5_2(supplier);
        }
        return new s5_2(supplier);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // Throwable propagates unwrapped.
        throw (T) thrown;
    }

}
