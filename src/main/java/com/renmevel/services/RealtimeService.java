/*
 * Wraps one RenmevelUser socket session behind the Realtime interface. connectUser replaces any
 * earlier user and registers this service as that user's connection listener, so onConnect and
 * onDisconnect drive the connected flag. A disconnect is passed on to every stored channel
 * listener. join, quit, subscribe and unsubscribe forward to the user, and their success callbacks
 * keep the listener map and the parent-to-child subscription map up to date. The send methods
 * forward messages, converting non-PubSub messages first, and disconnectSocket sends a quit for
 * every stored channel before detaching and disconnecting the user.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.renmevel.R;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Channel;
import com.renmevel.lib.JsonFactory;
import com.renmevel.lib.Message;
import com.renmevel.lib.RenmevelUser;
import com.renmevel.lib.Protocol;
import com.renmevel.lib.PubSub;
import com.renmevel.lib.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Owns one RenmevelUser connection. It keeps each joined channel's listener under the channel id
 * the server returns, and the child subscriptions opened through a parent channel, so that
 * quitting the parent also unsubscribes its children.
 */
public class RealtimeService implements RenmevelUser.ConnectionListener, Realtime {

	private RenmevelUser renmevelUser;
	/**
	 * Used only by the send overloads, to turn the data of a non-PubSub Message into a PubSub.
	 */
	private Gson gson = new GsonBuilder().serializeNulls().create();
	private boolean connected = false;
	/**
	 * Filled only by join's success callback and emptied entry by entry by quit's. Its keys drive
	 * cleanup, its values receive onDisconnect, and sendSubscribe with a channel id looks up the
	 * parent's listener here.
	 */
	private Map<String, Channel.Listener> listeners = new HashMap<>();
	//parent channel -> children channel
	private Map<String, List<String>> nestedSubscriptions = new HashMap<>();


	@Override
	public void onConnect() {
		this.connected = true;
		Timber.d("Socket connected on instance " + hashCode());
	}

	@Override
	public void onDisconnect() {
		this.connected = false;
		Timber.d("Socket disconnected on instance " + hashCode());
		// Listeners are told about the disconnect but stay in the map, so a later cleanup still
		// sends quit for their channels.
		disconnectListeners();
	}


	public boolean isConnected() {
		return connected;
	}

	public void connectUser(Context context, String deviceId, String id, String token, String metaData, final Callback<String> callback) {
		Timber.d("Calling Connect() on instance " + hashCode() + " isConnected? " + isConnected());
		// While connected, the current RenmevelUser is kept, the new credentials are ignored and
		// callback is never invoked.
		if (!this.isConnected()) {
			// Detaches this service from the previous user before disconnecting it, so the old
			// session no longer reports here; on first use there is no previous user and nothing
			// happens.
			releaseUser();
			renmevelUser = new RenmevelUser(deviceId, id, token, metaData);
			renmevelUser.registerConnectionListener(this);
			try {
				// The server URL comes from the core_secure string resource. An
				// IllegalStateException from connect is only logged, and the callback is not
				// invoked for it.
				renmevelUser.connect(context.getResources().getString(R.string.core_secure), callback);
			} catch (IllegalStateException e) {
				Timber.d("User could not connect [" + e.getMessage() + "]");
			}
		} else {
			Timber.d("User is already connected");
		}
	}
	
	/**
	 * Same sequence as the Context overload, but the caller supplies the server URL directly.
	 */
	public void connectUser(String realtimeUrl, String deviceId, String id, String token, String metaData, final Callback<String> callback) {
		Timber.d("Calling Connect() on instance " + hashCode() + " isConnected? " + isConnected());
		if (!this.isConnected()) {
			releaseUser();
			renmevelUser = new RenmevelUser(deviceId, id, token, metaData);
			renmevelUser.registerConnectionListener(this);
			try {
				renmevelUser.connect(realtimeUrl, callback);
			} catch (IllegalStateException e) {
				Timber.d("User could not connect [" + e.getMessage() + "]");
			}
		} else {
			Timber.d("User is already connected");
		}
	}
	
	/**
	 * Needs renmevelUser to have been set by an earlier connectUser. Quit requests for all stored
	 * channels go out first, while the user is still connected, and the user is then disconnected
	 * without waiting for their replies.
	 */
	public void disconnectSocket(){
		cleanup();
		renmevelUser.unregisterConnectionListener();
		// The listener is gone, so no close callback will clear the flag.
		this.connected = false;
		try{
			renmevelUser.disconnect();
		}catch (IllegalStateException e){
			Timber.d("User could not disconnect [" + e.getMessage() + "]");
		}
	}

	/**
	 * The String callback is passed to the user unchanged. responseCallback is wrapped so that on
	 * success the listener is stored under the channel id that JsonFactory.getChannelString reads
	 * from the response data. If no user exists, nothing is sent and neither callback runs.
	 */
	public void join(Callback<String> callback, String targetId, final Channel.Listener listener, final Callback<Response> responseCallback) {
		if(renmevelUser!=null){
		try {
			renmevelUser.join(callback, targetId, listener, new Callback<Response>() {

				@Override
				public void onSuccess(Response response) {
					// The listener is recorded only when the response carries a JSON object.
					// Otherwise success is still reported, but the channel is not tracked, so
					// cleanup and disconnect notification skip it.
					if (response.d != null && response.d.isJsonObject()) {
						JsonObject key = response.d.getAsJsonObject();
						String channelId = JsonFactory.getChannelString(key);
						listeners.put(channelId, listener);
					}
					responseCallback.onSuccess(response);
				}

				@Override
				public void onError(Exception e) {
					responseCallback.onError(e);
				}
			});
		} catch (IllegalStateException e) {
			Timber.d("User could not join [" + e.getMessage() + "]");
			// A synchronous IllegalStateException from the user goes to responseCallback.onError,
			// so callers see one error path for both kinds of failure.
			responseCallback.onError(e);
		}
		}
	}

	/**
	 * On a successful quit, every child channel recorded under channelId is unsubscribed with
	 * fromWidget set and its result ignored, and then the parent's listener is dropped. On error
	 * both maps are left as they were.
	 */
	public void quit(final String channelId, final Callback<Response> callback) {
		if(renmevelUser!=null){
		try {
			renmevelUser.quitChannel(channelId, new Callback<Response>() {
				@Override
				public void onSuccess(Response response) {
					if (RealtimeService.this.nestedSubscriptions.containsKey(channelId)) {
						for (String ch : RealtimeService.this.nestedSubscriptions.get(channelId)) {
							unsubscribe(true, ch, new Callback<Response>() {
								@Override
								public void onSuccess(Response response) {
								}

								@Override
								public void onError(Exception e) {
								}
							});
						}
					}
					// Removing the entry here takes the channel out of cleanup's set and out of
					// disconnect notification.
					listeners.remove(channelId);
					callback.onSuccess(response);

				}

				@Override
				public void onError(Exception e) {
					callback.onError(e);
				}
			});
		} catch (IllegalStateException e) {
			Timber.d("User could not quit channel " + channelId + " [" + e.getMessage() + "]");
			callback.onError(e);
		}
		}
	}

	/**
	 * Setting fromWidget to true suppresses reporting the new channel id through
	 * callbackSubscription, which may be null. On success callbackSubscription is told before
	 * callback; on error callback is told first.
	 */
	public void subscribe(final boolean fromWidget, JsonObject subscribe, final Channel.Listener listener, final Callback<Response> callback, final Callback<String> callbackSubscription) {
		if(renmevelUser!=null){
		try {
			renmevelUser.subscribe(subscribe, listener, new Callback<Response>() {
				@Override
				public void onSuccess(Response response) {
					// The channel id is extracted only when fromWidget is false and the response
					// data is a JSON object; in every other success case only callback runs.
					if (!fromWidget && response.d != null && response.d.isJsonObject()) {
						JsonObject key = response.d.getAsJsonObject();
						String channelId = JsonFactory.getChannelString(key);
						if (callbackSubscription != null) {
							callbackSubscription.onSuccess(channelId);
						}
					}

					callback.onSuccess(response);

				}

				@Override
				public void onError(Exception e) {
					callback.onError(e);
					if(callbackSubscription!=null){
						callbackSubscription.onError(e);
					}
				}
			});
		} catch (IllegalStateException e) {
			Timber.d("User could not subscribe [" + e.getMessage() + "]");
			callback.onError(e);
			if(callbackSubscription!=null){
				callbackSubscription.onError(e);
			}
		}
		}
	}

	/**
	 * Forwards the unsubscribe and relays the user's result to callback. Neither map is touched
	 * here; that is left to the callers.
	 */
	public void unsubscribe(final boolean fromWidget, String channelId, final Callback<Response> callback) {
		if(renmevelUser!=null){
		try {
			renmevelUser.unsubscribe(channelId, new Callback<Response>() {

				@Override
				public void onSuccess(Response response) {
					if (!fromWidget) {
					}
					callback.onSuccess(response);

				}

				@Override
				public void onError(Exception e) {
					callback.onError(e);
				}
			});
		} catch (IllegalStateException e) {
			Timber.d("User could not unsubscribe [" + e.getMessage() + "]");
			callback.onError(e);
		}
		}
	}

	/**
	 * Sends a quit for each channel in the listener map, with callbacks that ignore the outcome.
	 * Each successful quit removes its entry and unsubscribes that channel's children.
	 */
	public void cleanup() {
		for(String channel : listeners.keySet()){
			quit(channel, new Callback<Response>() {
				@Override
				public void onSuccess(Response response) {
				}

				@Override
				public void onError(Exception e) {
				}
			});
		}
	}

	private void disconnectListeners(){
		for(Channel.Listener l : listeners.values()){
			l.onDisconnect();
		}
	}

	private void releaseUser(){
		if(renmevelUser!=null){
			renmevelUser.unregisterConnectionListener();
			try{
				renmevelUser.disconnect();
			}catch (IllegalStateException e){
				Timber.d("User could not disconnect [" + e.getMessage() + "]");
			}
		}
	}
    
    public void sendReady(String channelId){
    	renmevelUser.ready(channelId);
    }

    public void send(String channelId, Message message){
    	try {
			renmevelUser.send(channelId, message);
		} catch (IllegalStateException e) {
			Timber.d("User could not send message [" + e.getMessage() + "]");
		}
    }
    
    /**
     * A synchronous IllegalStateException is only logged, and callback is not invoked in that
     * case.
     */
    public void send(String channelId, Message message, Callback<Response> callback){
    	try {
			renmevelUser.send(channelId, message, callback);
		} catch (IllegalStateException e) {
			Timber.d("User could not send message [" + e.getMessage() + "]");
		}
    }
    
    /**
     * PubSub messages are sent as they are. Any other Message has its d field parsed by gson into
     * a PubSub, and that PubSub is what gets sent.
     */
    public void send(Message message){
        if (message instanceof PubSub) {
            try {
                renmevelUser.send(message);
            } catch (IllegalStateException e) {
                Timber.d("User could not send message [" + e.getMessage() + "]");
            }
        } else {
            try {
                PubSub m = gson.fromJson(message.d, PubSub.class);
                renmevelUser.send(m);
            } catch (IllegalStateException e) {
                Timber.d("User could not send message [" + e.getMessage() + "]");
            }
        }
    }
    
    /**
     * Same conversion as send(Message), with callback handed to the user. On an
     * IllegalStateException only a log line is written.
     */
    public void send(Message message, Callback<Response> callback){
    	if (message instanceof PubSub) {
			try {
				renmevelUser.send(message, callback);
			} catch (IllegalStateException e){
    			Timber.d("User could not send message [" + e.getMessage() + "]");
    		}
		} else {
			try {
				PubSub m = gson.fromJson(message.d, PubSub.class);
				renmevelUser.send(m, callback);
			} catch (IllegalStateException e){
    			Timber.d("User could not send message [" + e.getMessage() + "]");
    		}
		}
    }
    
    /**
     * Builds a subscribe request from the PubSub's namespace and its p payload parsed as a
     * JsonObject. It subscribes with the listener stored under the parent channelId, which is null
     * if that parent was never joined. A null or non-PubSub message does nothing, and callback is
     * never called.
     */
    public void sendSubscribe(final String channelId, Message message, final Callback<Response> callback){
    	if (message != null && message instanceof PubSub) {
            String namespace = ((PubSub) message).ns;
    		JsonObject payload = Protocol.gson.fromJson(((PubSub) message).p, JsonObject.class);
            final JsonObject subscribe = JsonFactory.getPubSubObject( namespace, payload);
    		// fromWidget is true and no subscription callback is given, so the child's channel id
    		// reaches the nested map only through the success handler below.
    		subscribe(true, subscribe, listeners.get(channelId), new Callback<Response>() {

                @Override
                public void onSuccess(Response response) {

                    if (response.d != null && response.d.isJsonObject()) {
                        JsonObject key = response.d.getAsJsonObject();
                        String ch = JsonFactory.getChannelString(key);
					// Appends to the parent's list, or creates the list. Lists keep duplicates, so
					// subscribing the same child twice under one parent leaves two entries, and
					// the parent's quit sends two unsubscribes for it.
					if(nestedSubscriptions.containsKey(channelId)){
						nestedSubscriptions.get(channelId).add(ch);
					}else{
						List<String> subs = new ArrayList<>();
						subs.add(ch);
						nestedSubscriptions.put(channelId, subs);
					}
                    }

                    callback.onSuccess(response);

                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);

                }
            }, null);
		}
    }
    
    /**
     * Builds the request the same way but subscribes with fromWidget false and the caller's
     * listener. It records no parent-child link, so quitting any channel will not unsubscribe this
     * one.
     */
    public void sendSubscribe(Channel.Listener listener, Message message, final Callback<Response> callback){
    	if (message != null && message instanceof PubSub) {
            String namespace = ((PubSub) message).ns;
    		JsonObject payload = Protocol.gson.fromJson(((PubSub) message).p, JsonObject.class);
            JsonObject subscribe = JsonFactory.getPubSubObject( namespace, payload);
    		subscribe(false, subscribe, listener, callback, null);
		}
    }
    
    /**
     * After child ch is unsubscribed successfully, removes the first occurrence of ch from
     * channelId's list. An unknown parent or child leaves the map unchanged.
     */
    public void sendUnsubscribe(final String channelId, final String ch, final Callback<Response> callback){
		unsubscribe(true, ch, new Callback<Response>() {

			@Override
			public void onSuccess(Response response) {
				if (nestedSubscriptions.containsKey(channelId)) {
					nestedSubscriptions.get(channelId).remove(ch);
				}
				callback.onSuccess(response);
			}
			
			@Override
			public void onError(Exception e) {
				callback.onError(e);
			}
		});
    }
    
    /**
     * Unsubscribes ch with fromWidget false and passes the caller's callback straight through; no
     * nested record is changed.
     */
    public void sendUnsubscribe(Channel.Listener listener, final String ch, final Callback<Response> callback){
		unsubscribe(false, ch, callback);
    	
    }
}
