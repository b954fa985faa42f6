package com.renmevel.app.login;

import android.content.Context;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.UserService;
import dagger.Lazy;
import javax.inject.Inject;

public class AccountInteractor {

    private final AuthService authService;
    private final AnalyticsTracker analyticsTracker;
    private final Context context;
    private final PreferencesRepository preferencesRepository;
    private final Lazy<UserService> userService;

    @Inject
    public AccountInteractor(AuthService authService, AnalyticsTracker analyticsTracker, Context context, PreferencesRepository preferencesRepository, Lazy<UserService> userService) {
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.userService = userService;
    }
}
