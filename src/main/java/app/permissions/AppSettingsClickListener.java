/*
 * Dialog click handler that opens the system app-details settings screen for the activity's own
 * package. It starts that screen for a result with request code 6739. Which button was pressed is
 * ignored.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public AppSettingsClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(i, 6739);
    }
}
