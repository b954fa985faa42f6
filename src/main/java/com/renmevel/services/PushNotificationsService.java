/*
 * Kept as a deprecated injectable singleton for push notifications. Its start and stop methods
 * have empty bodies, so calling them has no effect and the injected fields are never touched.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.renmevel.model.User;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class PushNotificationsService {

    @Inject Context context;

    private GoogleCloudMessaging gcm;
    private NotificationHub hub;

    @Inject ExecutorService executorService;

    @Inject
    public PushNotificationsService(){}

    @Deprecated
    public void start(User user){
    }

    @Deprecated
    public void stop(){
    }

}
