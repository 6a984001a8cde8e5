package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import d7.f_2;

/**
 * A helper class to manage operations related to the installed packages and their metadata.
 */
public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Gets information about a particular package.
     * This is basically a wrapper around {@link PackageManager#getPackageInfo} method.
     *
     * @param flags a logical combination of any of the {@code GET_*} flags defined in
     *              {@link PackageManager}
     */
    public PackageInfo getPackageInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Retrieve overall information about an application package that is installed on the system.
     * This is basically a wrapper around {@link PackageManager#getApplicationInfo} method.
     *
     * @param flags a logical combination of any of the {@code GET_*} flags defined in
     *              {@link PackageManager}
     */
    public ApplicationInfo getApplicationInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Returns whether the calling application is an instant app.
     */
    public boolean isInstantApp3() {
        // Inside a binder call this is the remote caller; otherwise it is this process's own uid.
        int callerUid = Binder.getCallingUid();
        // The own process goes through the cached AppUtils check.
        if (callerUid == android.os.Process.myUid()) {
            return AppUtils.isInstantApp2(context);
        }
        // Other callers are checked by package name only when f_2.a() is true. An unknown uid, or
        // a false result there, yields false.
        if (f_2.a()) {
            String packageName = context.getPackageManager().getNameForUid(callerUid);
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }
        return false;
    }

}
