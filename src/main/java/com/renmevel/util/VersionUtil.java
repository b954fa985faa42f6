/*
 * Checks whether the running version name is still supported by asking the channel service on an
 * I/O thread and handling the answer on the main thread. An unsupported answer, while the activity
 * is not finishing, shows a dialog that cannot be dismissed. Its one button opens a market: link
 * for this package and then finishes the activity.
 */
package com.renmevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * Asks the server whether this version of the app is still supported; when it is not, the user is
 * asked to update.
 */
public class VersionUtil {

    @Inject
    ChannelService channelService;
    @Inject
    Context context;
    @Inject
    PreferencesRepository preferencesRepository;

    @Inject
    public VersionUtil() {
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package manager does not know this app's own package name.
            return null;
        }
    }

    /**
     * A failed check is only logged: the app goes on as supported.
     */
    public void checkVersion(final Activity activity) {
        channelService.checkVersionSupport(getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer can arrive after the user has left, so the dialog is only built
                    // while the activity is not finishing.
                    if (!response.getSupported() && !activity.isFinishing()) {
                        showUpdate(activity, response.getMessage());
                    }
                }, e -> Timber.d(e, "Version check failed"));
    }

    private void showUpdate(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.version_unsupported_title)
                .setMessage(message != null ? message : activity.getString(R.string.version_unsupported))
                .setCancelable(false)
                .setPositiveButton(R.string.version_update, (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    // Finishing right after starting the link keeps the user from returning
                    // through the back stack to a version the server refused.
                    activity.finish();
                })
                .show();
    }
}
