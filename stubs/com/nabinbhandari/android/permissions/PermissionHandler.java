/*
 * Stand-in for the com.nabinbhandari.android.permissions library (no registry here serves it): the
 * callback of Permissions.check. onGranted must be written; the others tell what was refused.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some permissions were refused. By default a short toast says so. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.d(Permissions.TAG, "Denied: " + deniedPermissions);
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Before asking: these permissions were refused for good earlier, so the system will not ask
     * again. Return true when handled here; false (the default) reports them through onDenied.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        Log.d(Permissions.TAG, "Set not to ask again: " + blockedList);
        return false;
    }

    /**
     * After asking: the user refused justBlockedList for good just now (deniedPermissions holds every
     * refused one). By default this goes on to onDenied.
     */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        Log.d(Permissions.TAG, "Just set not to ask again: " + justBlockedList);
        onDenied(context, deniedPermissions);
    }
}
