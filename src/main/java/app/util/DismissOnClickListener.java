/*
 * Dialog button listener that always dismisses the dialog and, when built with finishActivity
 * true, then finishes the given activity.
 */
package app.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public final boolean finishActivity;
    public final AppCompatActivity activity;

    public DismissOnClickListener(boolean finishActivity, AppCompatActivity activity) {
        super();
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        boolean finishActivity = this.finishActivity;
        AppCompatActivity this_run = activity;

        // Checked before dismissal, so a null activity throws even when finishing is not
        // requested, and the dialog stays open.
        Intrinsics.checkNotNullParameter(this_run, "$this_run");

        dialogInterface.dismiss();
        if (!finishActivity) {
            return;
        }

        this_run.finish();

    }
}
