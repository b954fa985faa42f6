/*
 * Receives messages from a paired wearable through the data layer and acts on each known path. It
 * opens screens for shortcut creation or login, runs a shortcut through UserService, sends the
 * shortcuts marked for the watch, or answers whether a user is stored. Dependencies are injected
 * in onCreate from the application object's graph. Replies go back on a new WearableMessageThread
 * each, carrying either a single status byte or a packed Shortcut. Network calls run on the io
 * scheduler, and their results are handled on the main thread.
 */
package com.renmevel.services;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.workers.DevicePickerActivity;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.model.shortcuts.Shortcuts;
import com.renmevel.util.Utils;
import com.renmevel.util.WearableMessageThread;
import com.renmevel.util.dagger.Daggerable;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.UserService;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class WearableDataLayerServiceListener extends WearableListenerService implements Daggerable,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @Inject
    UserService api;

    @Inject
    UserPreference userPreference;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after super.onCreate, so api, userPreference and analyticsTracker
        // are set before any message callback uses them.
        inject(this);
    }

    @Override
    public void inject(Object object) {
        // Both inject overloads delegate to the graph held by the App instance obtained from this
        // service.
        App.obtain(this).inject(object);
    }

    @Override
    public void inject(Object object, Object... modules) {
        App.obtain(this).inject(object, modules);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        Timber.d("onDataChanged");
    }

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        Timber.d("onMessageReceived");

        // Paths not listed below fall through the switch and are ignored.
        switch (messageEvent.getPath()) {
            case "/shortcut-create": {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service, which has no task of its own.
                Intent i = new Intent(this, DevicePickerActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction("action.SHORTCUT_CREATE");
                // These extras set up the picker for multiple selection of actionable devices,
                // with a search hint and an action bar title taken from resources.
                i.putExtra("extra-agents-multiple-selection", true);
                i.putExtra("extra-agents-edittext-hint", getString(R.string.search_device_hint));
                i.putExtra("extra-agents-first-string", "Select a trigger for the agent");
                i.putExtra("extra-agents-device-type", "actionable");
                i.putExtra("extra-agents-actionbar-text", getString(R.string.title_shortcut_create));

                startActivity(i);
                break;
            }
            case "/shortcut-execute": {
                if (messageEvent.getData() != null) {
                    Shortcut parsedShortcut = null;
                    try {
                        // A payload that fails to unpack is logged and leaves the shortcut null,
                        // so nothing runs and no reply is sent.
                        parsedShortcut = Utils.unpack(messageEvent.getData(), Shortcut.CREATOR);
                    } catch (Exception e) {
                        Timber.e("Error deserialize shortcut parcel");
                        e.printStackTrace();
                    }

                    final Shortcut shortcut = parsedShortcut;

                    // Only a shortcut whose getExecute value is non-null is run; otherwise the
                    // wearable gets no reply.
                    if (shortcut != null && shortcut.getExecute() != null) {
                        // Executes the shortcut by id. Success replies on /shortcut-executed with
                        // byte 1 and records the execution with the analytics tracker; failure
                        // replies with byte 0 and records nothing.
                        api.executeShortcut(shortcut.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() {
                                        WearableMessageThread messageThread = new WearableMessageThread(WearableDataLayerServiceListener.this,
                                                "/shortcut-executed",
                                                new byte[]{(byte) 1});
                                        messageThread.start();

                                        analyticsTracker.trackShortcutExecute(shortcut.getId(), "Android Wear", "Manual");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        WearableMessageThread messageThread = new WearableMessageThread(WearableDataLayerServiceListener.this,
                                                "/shortcut-executed",
                                                new byte[]{(byte) 0});
                                        messageThread.start();
                                    }
                                });
                    }
                }
                break;
            }
            case "/shortcuts-sync": {
                // A null observable means nothing is requested and nothing is sent.
                Observable<Shortcuts> shortcutsObservable = api.getShortcuts();
                if (shortcutsObservable != null) {
                    shortcutsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Shortcuts>() {
                                @Override
                                public void accept(Shortcuts shortcuts) {
                                    // Each shortcut marked for the watch goes out as its own
                                    // message on /shortcuts on its own thread, so the wearable
                                    // receives one message per shortcut and no message for the
                                    // list as a whole.
                                    for (Shortcut shortcut : shortcuts.getShortcuts()) {
                                        if (shortcut.isShowInWatch()) {
                                            byte[] shortcutParcel = Utils.pack(shortcut);
                                            final WearableMessageThread messageThread = new WearableMessageThread(WearableDataLayerServiceListener.this, "/shortcuts", shortcutParcel);
                                            messageThread.start();
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            });
                }
                break;
            }
            case "/login": {
                // Opens HomeActivity in a new task; no reply is sent to the wearable.
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            }
            case "/is-logged": {
                // Counts as logged in only when the injected preference exists and holds a
                // non-null value. The reply on /is-logged is byte 1 for true and byte 0 for false.
                boolean isLogged = userPreference != null && userPreference.get() != null;
                WearableMessageThread messageThread = new WearableMessageThread(this, "/is-logged",
                        new byte[]{(byte) (isLogged ? 1 : 0)});
                messageThread.start();
                break;
            }
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
