/*
 * Checks a set of runtime permissions and asks only for those not yet held. A true result lets the
 * caller go on at once. On false, the answer arrives later in the activity's
 * onRequestPermissionsResult under the same requestCode.
 */
package com.ixtelix.imagepicker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the camera and storage.
 */
public class PermissionUtils {

    /**
     * True when every permission is held. Otherwise asks for the missing ones under requestCode
     * and returns false; a permission refused before is first explained with messageRes.
     */
    public static boolean checkAndRequestPermissions(final Activity activity, String[] permissions,
                                                     final int requestCode, int messageRes) {
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // One permission needing an explanation is enough to show the dialog before the
                // whole request.
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are asked for: with CAMERA held and storage missing, only
        // storage is requested.
        final String[] request = missing.toArray(new String[0]);
        if (refusedBefore) {
            // Cancel closes the dialog without a request, so no onRequestPermissionsResult
            // follows.
            new AlertDialog.Builder(activity)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, request, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        }
        // Also false while the dialog is showing; the caller must wait for the callback.
        return false;
    }
}
