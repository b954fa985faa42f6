/*
 * Wraps the support-library runtime permission calls so an activity can check a permission,
 * request it, ask whether to explain it, and show a warning dialog first. It can also open the
 * app's settings screen when the user must grant a permission by hand. Results of
 * requestPermission arrive in the activity's permission callback under the code passed in. The
 * settings screen reports back through onActivityResult with SETTINGS_PERMISSIONS_INTENT_TAG.
 */
package com.renmevel.util.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;

import java.util.List;

public class PermissionHelper {
    public static final int REQUEST_PERMISSION = 101;
    /**
     * Request code for the settings activity started below; match it in onActivityResult to tell
     * that return apart from other results.
     */
    public static final int SETTINGS_PERMISSIONS_INTENT_TAG = 169;

    public static boolean checkPermission(@NonNull final Activity activity, @NonNull final String permission) {
        // True only for PERMISSION_GRANTED; a plain denial and PermissionChecker's
        // denied-by-app-op result both give false.
        return PermissionChecker.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestPermission(@NonNull final Activity activity, @NonNull final String permission, @NonNull final int requestPermissionTag) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestPermissionTag);
    }

    public static boolean shouldShowRequestPermissionRationale(@NonNull final Activity activity, @NonNull final String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Returns true when at least one activity can take the intent, counting only activities that
     * accept the default category, as startActivity does.
     */
    private static boolean isIntentSafe(@NonNull final Activity activity, @NonNull final Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;
        return isIntentSafe;
    }

    public static void requestPermissionInSettings(@NonNull final Activity activity) {

        // Points the settings app at this package's details page through a "package:" URI followed
        // by the application id.
        Intent mIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        if (isIntentSafe(activity, mIntent)) {
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(mIntent, SETTINGS_PERMISSIONS_INTENT_TAG);
        }else{
            // No activity handles the details page, so the general settings screen opens instead,
            // under the same request code.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), SETTINGS_PERMISSIONS_INTENT_TAG);
        }
    }

    public static void permissionWarningMessage(Activity activity, String message, String positiveButtonTile, String negativeButtonTile, DialogInterface.OnClickListener listener) {
        // dialog theme resource
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 2131427517);
        // The negative button gets no listener, so it only closes the dialog; the given listener
        // handles the positive click.
        dialog.setMessage(message)
                .setPositiveButton(positiveButtonTile, listener)
                .setNegativeButton(negativeButtonTile, null)
                .show();
    }
}
