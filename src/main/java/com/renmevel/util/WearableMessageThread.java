/*
 * Sends one message on a path to every connected wearable node through Google Play services, on a
 * thread of its own. run() builds a fresh client and connects with a blocking call. The connected
 * nodes arrive through a callback, one send is issued per node, and a shared counter disconnects
 * the client once every send callback has returned. A null payload is replaced by an empty byte
 * array at construction.
 */
package com.renmevel.util;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

public class WearableMessageThread extends Thread {

    private String mPath;
    private byte[] mMessage;
    private Context mContext;

    public WearableMessageThread(Context ctx, String path, byte[] message) {
        this.mContext = ctx;
        this.mPath = path;
        if (message != null) {
            this.mMessage = message;
        } else {
            this.mMessage = new byte[0];
        }
    }

    @Override
    public void run() {
        super.run();
        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Wearable.API)
                .build();

        // blockingConnect waits until the connection completes, so this code has to run off the
        // main thread, which is why it lives in run().
        ConnectionResult connection = mGoogleApiClient.blockingConnect();

        if (connection.isSuccess()) {
            // then you can send any message to the wearable devices connected to the phone
            Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(
                    new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                        @Override
                        public void onResult(NodeApi.GetConnectedNodesResult nodes) {
                            // The counter starts at the node count and is shared by all send
                            // callbacks. With zero nodes no send callback would ever fire, so the
                            // client is disconnected here at once.
                            final AtomicInteger pending = new AtomicInteger(nodes.getNodes().size());
                            if (pending.get() == 0 && mGoogleApiClient.isConnected()) mGoogleApiClient.disconnect();
                            // Send a message to each of the connected nodes
                            for (Node node : nodes.getNodes()) {
                                PendingResult<MessageApi.SendMessageResult> result = Wearable.MessageApi.sendMessage(mGoogleApiClient,
                                        node.getId(), mPath, mMessage);
                                result.setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                                    @Override
                                    public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                        // One send callback arrives per node; the client is
                                        // disconnected once the last pending send has completed.
                                        if (pending.decrementAndGet() == 0 && mGoogleApiClient.isConnected()) mGoogleApiClient.disconnect();
                                    }
                                });
                            }
                        }
                    }
            );
        } else {
            //failed to connect
            if (mGoogleApiClient.isConnected()) mGoogleApiClient.disconnect();
        }

    }
}
