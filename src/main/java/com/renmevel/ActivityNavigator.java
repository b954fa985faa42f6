/*
 * Builds the Intents for the app's screens behind the Navigator interface, without starting them;
 * callers start the returned intent themselves. Every method goes through one helper that names
 * the screen's class against the held context and adds the caller's flags, and a few also put
 * extras.
 */
package com.renmevel;

import android.content.Context;
import android.content.Intent;

import com.renmevel.app.HomeActivity;
import com.renmevel.app.InterfaceActivity;
import com.renmevel.app.LocalDiscoveryStepsActivity;
import com.renmevel.app.PostmanActivity;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.SubscriptionsActivity;
import com.renmevel.app.login.GetStartedActivity;

/**
 * The app's screens as intents, with the flags the caller gives.
 */
public class ActivityNavigator implements Navigator {

    private final Context context;

    public ActivityNavigator(Context context) {
        this.context = context;
    }

    /**
     * addFlags ORs the bits into the intent, so a flags value of 0, as gotoInterface passes,
     * leaves the intent with no flags.
     */
    private Intent intent(Class<?> screen, int flags) {
        return new Intent(context, screen).addFlags(flags);
    }

    @Override
    public Intent gotoInterface() {
        return intent(InterfaceActivity.class, 0);
    }

    @Override
    public Intent newGetStartedIntent(int flags) {
        return intent(GetStartedActivity.class, flags);
    }

    @Override
    public Intent newHomeIntent(int flags) {
        return intent(HomeActivity.class, flags);
    }

    @Override
    public Intent newTilesWithRefresh() {
        // CLEAR_TOP finishes the screens above an existing HomeActivity in the task instead of
        // stacking a new one. The two extra keys are plain strings and must match what the
        // receiving screen reads.
        return intent(HomeActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra-update-channels", true)
                .putExtra("fragment", Constants.Frag.devices_services_tiles_v1);
    }

    @Override
    public Intent newOnBoardingIntent(int flags) {
        return intent(ProfilesActivity.class, flags);
    }

    @Override
    public Intent newSubscriptionsIntent(int flags) {
        return intent(SubscriptionsActivity.class, flags);
    }

    @Override
    public Intent newLocalDiscoveryStepsIntent(int flags) {
        return intent(LocalDiscoveryStepsActivity.class, flags);
    }

    @Override
    public Intent newPostmanIntent(String activityId, int flags) {
        return intent(PostmanActivity.class, flags).putExtra(PostmanActivity.EXTRA_ACTIVITY_ID, activityId);
    }
}
