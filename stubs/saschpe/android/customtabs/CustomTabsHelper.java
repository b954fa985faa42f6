/*
 * Stand-in for the custom-tabs helper library (not served here), on AndroidX's CustomTabsIntent.
 */
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsHelper {

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void addKeepAliveExtra(Activity activity, Intent intent) {
    }

    /**
     * Opens the uri in a custom tab; without a browser that handles it, in the fallback.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        if (customTabsIntent.intent.setData(uri).resolveActivity(activity.getPackageManager()) != null) {
            customTabsIntent.launchUrl(activity, uri);
        } else if (fallback != null) {
            fallback.openUri(activity, uri);
        }
    }
}
