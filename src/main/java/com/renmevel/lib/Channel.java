/*
 * Stands for one channel registered in the router's request map under its id. As a Dispatcher it
 * hands incoming requests to its RequestController. As a Writable it wraps outgoing messages into
 * Requests sent through the router. The constructor attaches handlers to the controller's event
 * groups, and each handler forwards to the Listener with this channel's id. The four-argument
 * constructor adds quit and widget-change events, and the three-argument one adds unsubscribe
 * instead. Both forward messages. A null listener is allowed, and events are then dropped.
 */
package com.renmevel.lib;

import com.google.gson.JsonObject;

public class Channel implements Writable<Message, Response>, Dispatcher<Request> {

    private final String id;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private String activityId;

    private RequestController requestController;

    private Router router;
    private Listener listener;

    public Channel(Router router, String id, String activityId, Listener listener) {
        this.id = id;
        this.router = router;
        this.activityId = activityId;
        this.listener = listener;

        // The controller is built before the channel goes into the router map, so onResult always
        // has a controller to delegate to.
        this.requestController = new RequestController(activityId, this);

        registerChannel();

        registerOnQuit();
        registerOnMessage();
        registerOnChangeWidget();
    }

    public Channel (Router router, String id, Listener listener) {
        this.id = id;
        this.router = router;
        this.listener = listener;

        this.requestController = new RequestController(this);

        registerChannel();

        registerOnUnsubscribe();
        registerOnMessage();
    }

    private void registerChannel(){
        // A channel already stored under the same id is replaced.
        this.router.getRequests().put(id, this);
    }

    private void unregisterChannel(){
        this.router.getRequests().remove(id);
    }

    private void registerOnQuit(){
        this.requestController.onQuit.add(new Callback<Void>() {
            @Override
            public void onSuccess(Void aBoolean) {
                if (listener != null)
                    listener.onQuit(id);
            }

            @Override
            public void onError(Exception e) {
                if (listener != null)
                    listener.onError(id, e);
            }
        });
    }

    private void registerOnUnsubscribe(){
        this.requestController.onUnsubscribe.add(new Callback<Void>() {
            @Override
            public void onSuccess(Void aBoolean) {
                if (listener != null)
                    listener.onUnsubscribe(id);
            }

            @Override
            public void onError(Exception e) {
                if (listener != null)
                    listener.onError(id, e);
            }
        });
    }

    private void registerOnMessage(){
        this.requestController.onMessage.add(new Dispatcher<Message>() {
            @Override
            public boolean onResult(Message message) {
                if (listener != null)
                    listener.onMessage(id, message);

                return true;
            }

            @Override
            public boolean onResult(Message message, Callback<Response> callback) {
                if (listener != null)
                    listener.onMessage(id, message, callback);

                return true;
            }

            @Override
            public boolean onError(Exception exception) {
                if (listener != null)
                    listener.onError(id, exception);

                return true;
            }
        });
    }

    private void registerOnChangeWidget(){
        this.requestController.onChangeWidget.add(new Callback<RequestController.Widgets>() {
            @Override
            public void onSuccess(RequestController.Widgets widgets) {
                if (listener != null)
                    listener.onChangeWidget(id, widgets);
            }

            @Override
            public void onError(Exception e) {
                if (listener != null)
                    listener.onError(id, e);
            }
        });
    }

    /**
     * Success is ignored; only a failure reaches the listener.
     */
    public void sendReady() {
        this.requestController.ready(this.id, new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {}

            @Override
            public void onError(Exception e) {
                if (listener != null)
                    listener.onError(id, e);
            }
        });
    }

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public RequestController getRequestController() {
        return requestController;
    }

    public Listener getListener() {
        return listener;
    }

    protected void quit(final Callback<Response> callback) {
        // The channel leaves the router map only after the controller reports a successful quit,
        // and on failure it stays registered. callback must not be null.
        this.requestController.quit(this.id, new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                unregisterChannel();
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    protected void unsubscribe(JsonObject unsubscribe, Callback<Response> callback) {
        this.requestController.unsubscribe(this.id, unsubscribe, callback);
    }

    protected void unsubscribe(Callback<Response> callback) {
        this.requestController.unsubscribe(this.id, callback);
    }

    @Override
    public void send(Message message) {
        // The Request is built only from the message's a and d values. The channelId overloads
        // address another channel through the router.
        this.router.send(new Request(message.a, message.d));
    }

    @Override
    public void send(Message message, Callback<Response> callback) {
        this.router.send(new Request(message.a, message.d), callback);
    }

    @Override
    public void send(String channelId, Message message, Callback<Response> callback) {
        this.router.send(channelId, new Request(message.a, message.d), callback);
    }

    @Override
    public void send(String channelId, Message message) {
        this.router.send(channelId, new Request(message.a, message.d));
    }

    @Override
    public boolean onResult(Request request) {
        // Returns false, meaning not handled, when there is no controller; otherwise the
        // controller's answer is returned.
        return requestController != null && requestController.onResult(request);
    }

    @Override
    public boolean onResult(Request request, Callback<Response> callback) {
        return requestController != null && requestController.onResult(request, callback);
    }

    @Override
    public boolean onError(Exception exception) {
        return requestController != null && requestController.onError(exception);
    }

    /**
     * Every event carries the id of the channel that raised it, except onDisconnect.
     */
    public interface Listener {
        void onChangeWidget(String channelId, RequestController.Widgets widgets);
        void onMessage(String channelId, Message message);
        void onMessage(String channelId, Message message, Callback<Response> callback);
        void onError(String channelId, Exception exception);
        void onQuit(String channelId);
        void onUnsubscribe(String channelId);
        void onDisconnect();
    }
}
