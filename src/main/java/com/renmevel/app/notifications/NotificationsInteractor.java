package com.renmevel.app.notifications;

import android.content.Context;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import dagger.Lazy;
import javax.inject.Inject;

public class NotificationsInteractor {

    private final Lazy<UserService> userService;
    private final PreferencesRepository preferencesRepository;
    private final Context context;

    @Inject
    public NotificationsInteractor(Lazy<UserService> userService, PreferencesRepository preferencesRepository, Context context) {
        this.userService = userService;
        this.preferencesRepository = preferencesRepository;
        this.context = context;
    }
}
