package com.renmevel.app.shortcuts;

import android.content.Context;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class ShortcutsInteractor {

    private final UserService userService;
    private final AnalyticsTracker analyticsTracker;
    private final Context context;

    @Inject
    public ShortcutsInteractor(UserService userService, AnalyticsTracker analyticsTracker, Context context) {
        this.userService = userService;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
    }
}
