/*
 * Click listener that calls a() on the owning PermissionsActivity for any button it is attached
 * to. Both the dialog and the button index are ignored.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDialogNegativeListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionDialogNegativeListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.a();
    }
}
