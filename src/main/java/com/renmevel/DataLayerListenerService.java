/*
 * Turns messages arriving over the Wearable data layer into local broadcasts. The message path
 * picks an action string, some paths copy payload bytes into extras, and the resulting Intent is
 * sent with sendBroadcast. A peer connection is also broadcast, under its own action. Data-change
 * events are only passed to the superclass.
 */
package com.renmevel;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.Utils;

public class DataLayerListenerService extends WearableListenerService {
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        Intent intent = null;
        // A null path produces neither a log line nor a broadcast.
        if (messageEvent.getPath() != null) {
            Log.d("DataLayer", messageEvent.getPath());
            switch (messageEvent.getPath()) {
                case "/shortcuts-sync":
                    intent = new Intent("com.renmevel.action.SHORTCUTS_SYNC");
                    // Only the first payload byte counts here, and it must equal 1 to mean true.
                    // With a null or empty payload the extra is left off, so receivers see it as
                    // absent rather than false.
                    if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                        intent.putExtra(
                            "com.renmevel.extra.EXECUTE_SUCCESS",
                                messageEvent.getData()[0] == 1
                        );
                    }
                    break;
                case "/shortcut-executed":
                    intent = new Intent("com.renmevel.action.SHORTCUT_EXECUTED");
                    // Unlike the sync case, any non-zero byte counts as true, so a first byte of 2
                    // gives true here but false for /shortcuts-sync.
                    if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                        intent.putExtra(
                            "com.renmevel.extra.EXECUTE_SUCCESS",
                            messageEvent.getData()[0] != 0
                        );
                    }
                    break;
                case "/shortcuts":
                    if (messageEvent.getData() != null) {
                        // The whole payload is unpacked as a Shortcut through its CREATOR. A null
                        // payload leaves intent null, so nothing is broadcast.
                        Shortcut shortcut = Utils.unpack(messageEvent.getData(), Shortcut.CREATOR);
                        intent = new Intent("com.renmevel.action.SHORTCUT_CHANGE");
                        intent.putExtra("com.renmevel.extra.SHORTCUT", shortcut);
                    }
                    break;
                case "/shortcut-delete":
                    if (messageEvent.getData() != null) {
                        // The bytes are decoded with the platform default charset to form the
                        // identifier.
                        String shortcutId = new String(messageEvent.getData());
                        intent = new Intent("com.renmevel.action.SHORTCUT_DELETE");
                        intent.putExtra("com.renmevel.extra.SHORTCUT_ID", shortcutId);
                    }
                    break;
                case "/login":
                    intent = new Intent("com.renmevel.action.LOGIN");
                    break;
                case "/logout":
                    intent = new Intent("com.renmevel.action.LOGOUT");
                    break;
                case "/is-logged":
                    intent = new Intent("com.renmevel.action.IS_LOGGED");
                    if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                        intent.putExtra(
                            "com.renmevel.extra.IS_LOGGED",
                            messageEvent.getData()[0] == 1
                        );
                    }
                    break;
            }
            // Paths that match no case leave intent null and are dropped without any broadcast.
            if (intent != null) {

                sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onPeerConnected(Node peer) {
        super.onPeerConnected(peer);

        Intent intent = new Intent("com.renmevel.action.PEER_CONNECTED");
        sendBroadcast(intent);
    }
}
