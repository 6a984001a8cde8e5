/*
 * Stand-in for the com.nabinbhandari.android.permissions library (no registry here serves it):
 * Permissions.check looks at the permissions, asks through the calling activity for the missing
 * ones (its ActivityResultRegistry, so the answer comes back here), and calls the handler's
 * onGranted or onDenied (onBlocked / onJustBlocked for permissions refused for good).
 */
package com.nabinbhandari.android.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Permissions {
    static final String TAG = "Permissions";
    /** Remembers which permissions were asked for once, to tell a refusal for good from a first ask. */
    private static final String ASKED_PREFS = "com.nabinbhandari.android.permissions.asked";
    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    /**
     * @param rationale shown in a dialog before asking again for a permission the user refused once
     *                  (null: ask straight away)
     * @param options   dialog wording (null: the defaults)
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : new LinkedHashSet<>(java.util.Arrays.asList(permissions))) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        ComponentActivity activity = findActivity(context);
        if (activity == null) {
            // Nothing to ask through: what is missing stays refused.
            handler.onDenied(context, missing);
            return;
        }
        SharedPreferences asked = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE);
        ArrayList<String> blocked = new ArrayList<>();
        boolean explain = false;
        for (String permission : missing) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (asked.getBoolean(permission, false) && !showRationale) {
                blocked.add(permission);
            }
            explain |= showRationale;
        }
        if (blocked.size() == missing.size()) {
            if (!handler.onBlocked(activity, blocked)) {
                handler.onDenied(activity, missing);
            }
            return;
        }
        if (rationale != null && explain) {
            Options wording = options != null ? options : new Options();
            new AlertDialog.Builder(activity)
                    .setTitle(wording.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(activity, missing, handler))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.onDenied(activity, missing))
                    .setOnCancelListener(dialog -> handler.onDenied(activity, missing))
                    .show();
            return;
        }
        ask(activity, missing, handler);
    }

    private static void ask(ComponentActivity activity, ArrayList<String> missing, PermissionHandler handler) {
        SharedPreferences.Editor asked = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE).edit();
        for (String permission : missing) {
            asked.putBoolean(permission, true);
        }
        asked.apply();
        String key = Permissions.class.getName() + "#" + NEXT_REQUEST.getAndIncrement();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    onResult(activity, missing, result, handler);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static void onResult(ComponentActivity activity, ArrayList<String> asked, Map<String, Boolean> result,
                                 PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : asked) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        ArrayList<String> justBlocked = new ArrayList<>();
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                justBlocked.add(permission);
            }
        }
        if (justBlocked.isEmpty()) {
            handler.onDenied(activity, denied);
        } else {
            handler.onJustBlocked(activity, justBlocked, denied);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context != null) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** Wording of the dialog that Permissions.check shows with a rationale. */
    public static class Options implements Serializable {
        String rationaleDialogTitle = "Permissions Required";
    }
}
