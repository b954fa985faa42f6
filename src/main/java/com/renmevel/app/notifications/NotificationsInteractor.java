package com.renmevel.app.notifications;

import android.content.Context;
import com.microsoft.windowsazure.messaging.Registration;
import com.renmevel.R;
import com.renmevel.model.User;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import dagger.Lazy;
import javax.inject.Inject;
import timber.log.Timber;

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

    /**
     * Registers the device's push token with the notification hub, tagged with the signed-in user,
     * so that the user's pushes reach this device. Signed out, nothing is registered. Blocks: call
     * it off the main thread.
     */
    public void register(String token) {
        if (!preferencesRepository.isLoggedIn()) {
            return;
        }
        User user = preferencesRepository.getUser();
        try {
            Registration registration = new AzureNotificationHub(context.getString(R.string.notification_hub_path),
                    context.getString(R.string.notification_hub_connection), context).register(token, "userId:" + user.getId());
            new AzureNotificationsHandler().onRegistered(context, registration.getRegistrationId());
        } catch (Exception e) {
            Timber.e(e, "Push registration failed");
        }
    }
}
