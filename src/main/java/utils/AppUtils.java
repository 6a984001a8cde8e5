/*
 * Static helpers written as Kotlin-style extensions, where the first parameter stands for the
 * receiver and is usually null-checked through Intrinsics. The two dialog helpers build a
 * non-cancelable AlertDialog around a binding's root view, show it, and then pass it to
 * setDialogSize, which sizes the window from display metrics and makes its background transparent.
 * getRequiredPermissions and hasPermissions use the same permission set for each SDK level, so one
 * lists what the other checks. The image-file helpers create timestamped temp files in app folders
 * and rethrow any failure unchecked through sneakyThrow. isInstantApp2 keeps its answer in two
 * static fields tied to one application context.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.common.util.PlatformVersion;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.qualifier.Qualifier;
import org.koin.ext.KClassExtKt;

import timber.log.Timber;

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

public class AppUtils {

    /**
     * All members are static, so this instance holds no state of its own.
     */
    public static final AppUtils instance = new AppUtils();



    // Returns the ViewModel's coroutine scope, creating it on first use
    public static final CoroutineScope getViewModelScope(ViewModel _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // Created on first use and kept in the view model's tags, so every caller shares one scope
        // (SupervisorJob + Dispatchers.Main.immediate), cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(_this);
    }

    // --- Context Extensions ---

    public static final AlertDialog showDialog(Context _this, ProgressDialogBinding _dialogView) {
        // A null binding shows nothing and returns null, so callers must null-check the result.
        Intrinsics.checkNotNullParameter(_this, "<this>");
        AlertDialog dialog = null;
        if (_dialogView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_this);
            builder.setView(_dialogView.root);
            dialog = builder.create();
            // Back presses and outside touches no longer close the dialog, so the caller must
            // close it, for example with dismissDialog.
            dialog.setCancelable(false);
            // The window is sized only after show(), so the dialog's own window setup during show
            // does not replace the layout.
            dialog.show();
            // The dialog takes 90% of the screen width, e.g. (int)(1080 * 0.9) = 972 px, and a 0.0
            // height makes setDialogSize wrap the content.
            double widthFraction = 0.9;
            double heightFraction = 0.0;
            setDialogSize(dialog, widthFraction, heightFraction);
        }
        return dialog;
    }

    // --- Activity Extensions ---
    public static final AlertDialog showMessageDialog(Activity _this, String message) {
        // Follows the same flow as showDialog, but inflates its own ProgressItemBinding and sets
        // the message text, so it never returns null.
        Intrinsics.checkNotNullParameter(_this, "<this>");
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

    /**
     * Holds the last answer of isInstantApp2; it is only reused while appContext is the same
     * object as the caller's application context.
     */
    public static Boolean instantAppCache;

    /**
     * The application context the cached answer was computed for, compared by reference.
     */
    public static Context appContext;


    // The result is cached for the application context it was computed for
    public static synchronized boolean isInstantApp2(Context context) {
        // Using the application context lets an activity and a service of the same app share one
        // cache entry.
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // The cache is cleared before recomputing, so if the lookup throws, the next call sees
        // null and computes it again instead of reusing an old answer.
        instantAppCache = null;
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Before API 26 the answer is true only if the instant-apps runtime class can be
                // loaded through this context's class loader.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        // Stored after the value, so the next call with the same application context returns the
        // cached answer.
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * API 33 and later asks for READ_MEDIA_IMAGES and CAMERA, API 30 to 32 asks for
     * READ_EXTERNAL_STORAGE and CAMERA, and older levels also add WRITE_EXTERNAL_STORAGE.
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

    /**
     * With no arguments it returns a fresh empty ArrayList; otherwise Kotlin's arrayListOf builds
     * a new ArrayList holding the arguments in order.
     */
    public static final ArrayList arrayListOf(Object... objArr) {
        return objArr.length == 0 ? new ArrayList() : CollectionsKt.arrayListOf(objArr);
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED, and a single permission that is not
     * granted makes the whole check false.
     */
    public static final boolean hasPermissions(Context _this) {
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(_this, Manifest.permission.READ_MEDIA_IMAGES) == 0 &&
                    ContextCompat.checkSelfPermission(_this, Manifest.permission.CAMERA) == 0;
        }else if(Build.VERSION.SDK_INT >= 30) {
            return ContextCompat.checkSelfPermission(_this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    ContextCompat.checkSelfPermission(_this, Manifest.permission.CAMERA) == 0;
        } else {
            return ContextCompat.checkSelfPermission(_this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    ContextCompat.checkSelfPermission(_this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                    ContextCompat.checkSelfPermission(_this, Manifest.permission.CAMERA) == 0;
        }
    }

    /**
     * Deletes only the direct entries and then the directory, without checking what File.delete()
     * returns. So true means no exception was thrown, not that everything was removed, and a
     * missing path or a plain file also returns true.
     */
    public static final boolean deleteDirectory(Context _this, File directory) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        boolean status = false;
        try {
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                // listFiles() returns null on an I/O error, and in that case the loop is skipped.
                if (files != null) {
                    for (File file : files) {
                        Timber.d("File Name "+ file.getAbsolutePath());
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

    public static final boolean hasFlag(int i, int i2) {
        // True only when every bit of i2 is set in i, e.g. (0b0110, 0b0010) is true and (0b0110,
        // 0b0011) is false. An i2 of 0 always gives true.
        return (i & i2) == i2;
    }

    public static final View getChildOrThrow(ViewGroup _this, int index) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // getChildAt returns null for an index out of range, and that null becomes an exception
        // naming the child count, e.g. "Index: 5, Size: 3".
        View childAt = _this.getChildAt(index);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + _this.getChildCount());
    }

    /**
     * Creates IMG_<yyyyMMddHHmmss>_<random><extension> in the FastScanLiteEdit folder under the
     * cache directory. createTempFile adds the random part, so two calls in the same second still
     * get different files, and a null extension gives ".tmp".
     */
    public static final File createImageFile(AppCompatActivity _this, String imageFileExtension) {
        try {
            Intrinsics.checkNotNullParameter(_this, "<this>");
            // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale is.
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            File file = new File(_this.getCacheDir(), "FastScanLiteEdit");
            // The result of mkdir is ignored; if the folder is still missing, createTempFile
            // throws an IOException, which is rethrown unchecked.
            if (!file.exists())
                file.mkdir();
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets this method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same naming as createImageFile, but the folder comes from getDir, which lives under
     * the app's data directory rather than its cache.
     */
    public static final File createEditImageFile(AppCompatActivity _this, String imageFileExtension) {
        try {
            Intrinsics.checkNotNullParameter(_this, "<this>");
            Intrinsics.checkNotNullParameter(imageFileExtension, "extension");
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            // getDir creates the folder if it is missing, using the name with an "app_" prefix.
            File file = new ContextWrapper(_this).getDir("FastScanLiteEdit", Context.MODE_PRIVATE);
            if (!file.exists()) {
                file.mkdir();
            }
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as createEditImageFile, but the file goes in FastScanLiteOriginal, keeping these files
     * in a folder separate from the edit files.
     */
    public static final File createOriginalImageFile(AppCompatActivity _this, String imageFileExtension) {
        try {
            Intrinsics.checkNotNullParameter(_this, "<this>");
            Intrinsics.checkNotNullParameter(imageFileExtension, "extension");
            String str = "IMG_"+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + "_";
            File file = new ContextWrapper(_this).getDir("FastScanLiteOriginal", Context.MODE_PRIVATE);
            if (!file.exists()) {
                file.mkdir();
            }
            File imageFile = File.createTempFile(str, imageFileExtension, file);
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(imageFile\u2026e, extension, storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes the non-cancelable dialogs that showDialog and showMessageDialog create; a dialog
     * that is not showing is left alone.
     */
    public static final void dismissDialog(AlertDialog _this) {
        if(_this.isShowing())
            _this.dismiss();
    }

    public static final List singletonListOf(Object obj) {
        // The list is immutable, so calling set or add on it throws UnsupportedOperationException.
        List<Object> singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final List normalizeList(List list) {
        // For example, [a] comes back as a new immutable [a], so later changes to the input list
        // no longer show through it.
        int size = list.size();
        // An empty list gives the shared empty list, one element gives an immutable singleton, and longer lists
        // come back as the same instance.
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : CollectionsKt.emptyList();
    }

    /**
     * The key is fullName(clazz):qualifierValue:scopeQualifier. A null qualifier or value leaves the
     * middle empty, e.g. Foo::root when the class name is Foo.
     */
    public static final String buildInstanceKey(KClass clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String str = "";
        if (qualifier != null) {
            String value = qualifier.getValue();
            if (value == null) {
                value = str;
            }
            str = value;
        }
        // scopeQualifier is added through its toString().
        return KClassExtKt.getFullName(clazz) +":"+str+":"+scopeQualifier;
    }

    public static final int lastIndex(List _this) {
        // An empty list gives -1.
        return _this.size() - 1;
    }

    public static final void setDialogSize(AlertDialog _this, double width, double height) {
        // Width and height are fractions of the screen's pixel size, cut to an int, e.g. a height
        // of 0.5 on 2400 px gives 1200.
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
        // A null window skips each step; a transparent background leaves only the inflated view's
        // own background visible.
        Window window = _this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static final void throwIndexOverflow() {
        // Always throws, so it never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }



    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so a checked exception passes without a
        // throws clause. The cast is erased at runtime, so the original exception is thrown
        // unchanged.
        throw (T) thrown;
    }

}
