/*
 * Sends worker execute messages over the realtime connection, one publish on the "iot" channel per
 * message, then reports "success". Its four fields are injected; if the connection is down it
 * starts a sign-in with the stored user and reports an error.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renmevel.app.SignUserController;
import com.renmevel.lib.PubSub;
import com.renmevel.model.WorkerExecuteMessage;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Callback;
import com.renmevel.util.preference.UserPreference;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WorkerExecutor {

    @Inject SignUserController signUserController;
    @Inject UserPreference userPreference;
    @Inject RealtimeService realtimeService;
    @Inject Gson gson;

    @Inject
    public WorkerExecutor(){}


    public void sendExecuteMessage(List<WorkerExecuteMessage> message, final Callback<String> callback) {
        for (WorkerExecuteMessage messageTile :
                message) {
            // Serializing and parsing back turns the message into a JsonElement tree, the payload
            // PubSub takes.
            String s = gson.toJson(messageTile);
            JsonElement jsonElement = gson.fromJson(s, JsonElement.class);
            PubSub pubSub = new PubSub("iot", jsonElement);

            // Checked before each message: messages sent earlier in the loop stay sent, the rest
            // are dropped and onResult is not called.
            if (!realtimeService.isConnected()) {
                signUserController.onSignIn(userPreference.get());
                callback.onError(new IllegalStateException());
                return;
            } else {
                Timber.d("Renmevel regular connection is open. Executing worker...");
                realtimeService.send(pubSub);
            }
        }

        // An empty list reaches here with nothing sent and still reports success.
        callback.onResult("success");
    }
}
