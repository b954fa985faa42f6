/*
 * Declares eight methods, each returning an Android Intent; six accept an int flags argument, and
 * one also an activityId.
 */
package com.renmevel;

import android.content.Intent;

public interface Navigator {
    Intent gotoInterface();
    Intent newGetStartedIntent(int flags);
    Intent newHomeIntent(int flags);
    Intent newTilesWithRefresh();
    Intent newOnBoardingIntent(int flags);
    Intent newSubscriptionsIntent(int flags);
    Intent newLocalDiscoveryStepsIntent(int flags);
    Intent newPostmanIntent(String activityId, int flags);
}
