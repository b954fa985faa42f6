/*
 * Stand-in for the custom-tabs helper's web view fallback (not served here): the app's web page screen.
 */
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renmevel.app.WebViewActivity;

public class WebViewFallback implements CustomTabsHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, uri.toString()));
    }
}
