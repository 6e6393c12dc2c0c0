/*
 * Runs the runtime-permission flow in two calls: checkPermissions before recording, then
 * onRequestPermissionsResult with what the activity's own onRequestPermissionsResult receives. The
 * first asks only for what is missing, optionally explaining first; the second sorts a refusal
 * into "ask again later" or "refused for good" and may send the user to the app's settings.
 */
package com.example.audiorecorder.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for recording.
 */
public class PermissionsUtil {

    /**
     * True when every permission is held. Otherwise asks for the missing ones under requestCode
     * (the answer comes to the activity's onRequestPermissionsResult) and returns false; with
     * showRationale, a permission refused before is first explained with messageRes.
     */
    public static boolean checkPermissions(final Activity activity, String[] permissions, final int requestCode,
                                           int messageRes, boolean showRationale) {
        final List<String> missing = new ArrayList<>();
        // Becomes true when any missing permission was refused before without "don't ask again";
        // one such permission is enough.
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested, so a held one is never asked for again.
        final String[] request = missing.toArray(new String[0]);
        if (showRationale && refusedBefore) {
            new AlertDialog.Builder(activity)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request runs only on OK; cancel asks nothing, so no answer ever
                            // reaches onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(activity, request, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        }
        // False also while the dialog is showing; the caller must wait for the result callback.
        return false;
    }

    /**
     * Reads an answer: [0] every permission was granted, [1] one was refused for good ("don't ask
     * again"). In that case, with showSettings, a dialog with messageRes offers the app's settings
     * page.
     */
    public static boolean[] onRequestPermissionsResult(final Activity activity, String[] permissions, int[] grantResults,
                                                       boolean showSettings, int messageRes) {
        // An empty grantResults, as when the request is interrupted, counts as not granted.
        boolean granted = grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a refusal, a false rationale flag means the system will no longer ask,
                // such as when "don't ask again" was checked.
                neverAsk |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (neverAsk && showSettings) {
            new AlertDialog.Builder(activity)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Targets this app's own details page through a "package:" URI built
                            // from its package name.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        // For example, one permission granted and one refused for good gives {false, true}.
        return new boolean[]{granted, neverAsk};
    }
}
