/*
 * Click handler for a dialog's buttons. The positive button passes the array returned by b(p) to
 * requestPermissions with request code 6937. Every other button calls a() on the activity instead.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRationaleClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.requestPermissions(activity.b(activity.p), 6937);
        } else {
            activity.a();
        }
    }
}
