/*
 * Cancel listener that calls a() on the owning PermissionsActivity whenever the dialog it is
 * registered on is cancelled. The dialog argument is not used.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public PermissionDialogCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.a();
    }
}
