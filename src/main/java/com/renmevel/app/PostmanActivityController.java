/*
 * Controls a PostmanActivity for a realtime channel: it forwards sends, subscribes and
 * unsubscribes to the injected RealtimeService, and as the channel's listener turns its events
 * into UI changes. A widget change becomes Widget fragments whose tags and arguments come from the
 * event; these are recorded in widgetsList and swapped into the activity in one fragment
 * transaction on the UI thread. Incoming messages are routed on the UI thread either to component
 * setup or to the widgets in widgetsList, while errors go to resumed Widget fragments. Channels
 * confirmed by subscribe replies are kept so onDestroy can leave them, and a quit or disconnect
 * finishes the activity.
 */
package com.renmevel.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.R;
import com.renmevel.common.UnsupportedWidget;
import com.renmevel.common.Widget;
import com.renmevel.common.WidgetManager;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Channel;
import com.renmevel.lib.JsonFactory;
import com.renmevel.lib.Message;
import com.renmevel.lib.RequestController;
import com.renmevel.lib.Response;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Controller;
import com.renmevel.util.dagger.DaggerableFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PostmanActivityController extends Controller<PostmanActivity> implements Channel.Listener {

    /**
     * Inner action of a signal message whose payload is itself a message, to be parsed once more
     * and given to the widgets.
     */
    private static final String SIGNAL_COMPONENT = "signalComponent";

    /**
     * Inner action of a signal message that goes to onSetupComponent and is not delivered to
     * widgets.
     */
    private static final String SETUP_COMPONENT = "setupComponent";

    /**
     * Tag and fragment for each widget, then each component, of the latest widget change; messages
     * and setup requests go through this list. It is created in onResume.
     */
    private List<Pair<String, Widget>> widgetsList;

    /**
     * Channel ids confirmed by subscribe replies, held without duplicates; onDestroy unsubscribes
     * from each. Created in onResume, so subscribe and unsubscribe replies rely on it having run.
     */
    private List<String> subscriptions;

    @Inject
    @Named("lib-single-session")
    RealtimeService realtimeService;

    private String baseUrl;

    /**
     * Channel to quit in onDestroy; while it is null, nothing is quit.
     */
    private String channelId;

    @Inject
    Gson gson;

    @Inject
    Handler handler;

    @Override
    public void onResume(PostmanActivity controlled) {
        super.onResume(controlled);
        // Each field is filled only while null, so a later resume keeps the base URL, the current
        // widgets and the tracked subscriptions.
        if (baseUrl == null) {
            baseUrl = controlled.getString(R.string.webview_base_url);
        }
        if (widgetsList == null) {
            widgetsList = new ArrayList<>();
        }
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Quits the channel given to setChannelId, if any, then asks to leave every tracked
     * subscription; the quit result is only logged and the unsubscribe results are ignored.
     */
    public void onDestroy() {
        if (channelId != null) {
            realtimeService.quit(channelId, new Callback<Response>() {
                @Override
                public void onSuccess(Response obj) {
                    Timber.d("Successfully quit " + channelId);
                }

                @Override
                public void onError(Exception e) {
                    Timber.d("Could not quit " + channelId);
                }
            });
        }
        for (String channel : subscriptions) {
            sendUnsubscribe(channel, new Callback<Response>() {
                @Override
                public void onSuccess(Response obj) {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    public void onDestroySingleSession() {
        // onDestroy runs first, so its quit and unsubscribe requests are handed to the service
        // before the socket is disconnected.
        onDestroy();
        realtimeService.disconnectSocket();
    }

    public void send(Message message) {
        realtimeService.send(message);
    }

    public void send(Message message, Callback<Response> callback) {
        realtimeService.send(message, callback);
    }

    public void send(String channelId, Message message) {
        realtimeService.send(channelId, message);
    }

    public void send(String channelId, Message message, Callback<Response> callback) {
        realtimeService.send(channelId, message, callback);
    }

    public void sendSubscribe(String channelId, Message message, Callback<Response> callback) {
        realtimeService.sendSubscribe(channelId, message, callback);
    }

    public void sendSubscribe(Message message, final Callback<Response> callback) {
        // Passing this registers the controller as the listener. A successful reply whose d is a
        // JSON object names the channel, which is added to subscriptions once. The caller's
        // callback receives every reply, including ones without that object.
        realtimeService.sendSubscribe(this, message, new Callback<Response>() {

            @Override
            public void onSuccess(Response obj) {
                JsonElement d = obj.d;
                if (d!=null && d.isJsonObject()) {
                    JsonObject jsonObject = d.getAsJsonObject();
                    String channelId = JsonFactory.getChannelString(jsonObject);
                    if (!subscriptions.contains(channelId)) {
                        subscriptions.add(channelId);
                    }
                }
                callback.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

        });
    }

    public void sendUnsubscribe(String channelId, String channel, Callback<Response> callback) {
        realtimeService.sendUnsubscribe(channelId, channel, callback);
    }

    public void sendUnsubscribe(String channel, final Callback<Response> callback) {
        // Mirrors sendSubscribe: a reply naming a channel removes it from subscriptions, and the
        // caller's callback gets the reply either way.
        realtimeService.sendUnsubscribe(this, channel, new Callback<Response>() {

            @Override
            public void onSuccess(Response obj) {
                JsonElement d = obj.d;
                if (d!=null && d.isJsonObject()) {
                    JsonObject jsonObject = d.getAsJsonObject();
                    String channelId = JsonFactory.getChannelString(jsonObject);
                    if (subscriptions.contains(channelId)) {
                        subscriptions.remove(channelId);
                    }
                }
                callback.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void onChangeWidget(String id, RequestController.Widgets widgets) {
        // The controlled activity may already be gone; events that arrive then are dropped.
        DaggerableFragmentActivity activity = getControlled();
        if (activity != null) {
            transformWidgets(id, activity, widgets);
        }
    }

    @Override
    public void onMessage(String id, Message message) {
        DaggerableFragmentActivity activity = getControlled();
        if (activity != null) {
            onMessage(id, activity, message, null);
        }
    }

    @Override
    public void onMessage(String id, Message message, Callback<Response> callback) {
        DaggerableFragmentActivity activity = getControlled();
        if (activity != null) {
            onMessage(id, activity, message, callback);
        }
    }

    @Override
    public void onError(String id, Exception error) {
        DaggerableFragmentActivity activity = getControlled();
        if (activity != null) {
            onError(id, activity, error);
        }
    }

    @Override
    public void onQuit(String channelId) {
        // Quitting a channel is handled like a disconnect, so the activity is finished with a
        // cancelled result.
        onDisconnect();
    }

    @Override
    public void onUnsubscribe(String channelId) {

    }

    @Override
    public void onDisconnect() {
        finish("Renmevel is disconnected");
    }

    public void onError(final String id, final DaggerableFragmentActivity activity, final Exception error) {
        // Only fragments that are resumed and are Widgets get the error; if the fragment manager
        // has no fragment list, nothing is delivered.
        final List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isResumed() && fragment instanceof Widget) {
                Widget widget = (Widget) fragment;
                widget.onError(id, error);
            }
        }
    }

    /**
     * The new pairs replace those in widgetsList, as loadWidgets removes their fragments. Later
     * messages therefore reach the widgets of the newest change only.
     */
    private void transformWidgets(final String id, final DaggerableFragmentActivity activity, final RequestController.Widgets widgets) {
        // Both lists start empty, so an event without widgets or without components adds none of
        // that kind, while loadWidgets still removes all the old fragments.
        List<Pair<String, Widget>> widgetsTemp = new ArrayList<>();
        List<Pair<String, Widget>> componentsTemp = new ArrayList<>();
        if (widgets.widgets != null && widgets.widgets.length > 0) {
            widgetsTemp = saveWidgets(id, widgets.getId(), widgets);
        }
        if (widgets.components != null && widgets.components.length > 0) {
            componentsTemp = saveComponents(id, widgets.getId(), widgets);
        }

        // widgetsList is refilled here on the calling thread, before loadWidgets posts the
        // fragment changes to the UI thread, with widgets ahead of components.
        widgetsList.clear();
        for (Pair<String, Widget> pair : widgetsTemp) {
            widgetsList.add(pair);
        }
        for (Pair<String, Widget> pair : componentsTemp) {
            widgetsList.add(pair);
        }

        loadWidgets(activity, widgetsTemp, componentsTemp);
    }

    private List<Pair<String, Widget>> saveComponents(String id, String transaction, RequestController.Widgets widgets) {
        List<Pair<String, Widget>> componentsList = new ArrayList<>();
        if (widgets.components != null) {
            int widgetsCounter = 0;
            for (RequestController.Component component : widgets.components) {
                // A component whose type c is unknown to WidgetManager is skipped and does not
                // advance the counter. For example, types x, unknown, y with transaction t give
                // the tags x-0-t and y-1-t.
                Widget widget = WidgetManager.container.get(component.c);
                if (widget != null) {
                    Bundle args = new Bundle();
                    // Each component receives its parameters as JSON, the channel id and the base
                    // URL as string arguments.
                    args.putString("extra-parameters", gson.toJson(component.p));
                    args.putString("extra-channel-id", id);
                    args.putString("extra-base-url", baseUrl);
                    widget.setArguments(args);
                    String widgetId = component.c + "-" + String.valueOf(widgetsCounter) + "-" + transaction;
                    Pair<String, Widget> pair = new Pair<>(widgetId, widget);
                    componentsList.add(pair);
                    widgetsCounter++;
                    Timber.d("Add c pair " + pair.first + ":" + pair.second);
                }
            }
        }
        return componentsList;
    }

    private List<Pair<String, Widget>> saveWidgets(String id, String transaction, RequestController.Widgets widgets) {
        List<Pair<String, Widget>> widgetsList = new ArrayList<>();
        if (widgets.widgets != null) {
            int widgetsCounter = 0;
            for (RequestController.Widget w : widgets.widgets) {
                Pair<String, Widget> pair;
                Widget widget = WidgetManager.container.get(w.widget);
                // An unknown widget type becomes an UnsupportedWidget with no arguments, and the
                // counter is not advanced. For example, widgets unknown then chart with
                // transaction t give the tags unsupported-0-t and chart-0-t.
                if (widget == null) {
                    widget = new UnsupportedWidget();
                    String widgetId = "unsupported" + "-" + String.valueOf(widgetsCounter) + "-" + transaction;
                    Pair<String, Widget> unsupPair = new Pair<>(widgetId, widget);
                    widgetsList.add(unsupPair);
                } else {
                    Bundle args = new Bundle();
                    args.putString("extra-parameters", gson.toJson(w.params));
                    args.putString("extra-channel-id", id);
                    args.putString("extra-base-url", baseUrl);
                    widget.setArguments(args);
                    String widgetId = w.widget + "-" + String.valueOf(widgetsCounter) + "-" + transaction;
                    pair = new Pair<>(widgetId, widget);
                    widgetsList.add(pair);
                    widgetsCounter++;
                    Timber.d("Add w pair " + pair.first + ":" + pair.second);
                }
            }
        }
        return widgetsList;
    }

    private void loadWidgets(final DaggerableFragmentActivity activity, final List<Pair<String, Widget>> widgets, final List<Pair<String, Widget>> components) {
        // Runs on the UI thread. One transaction removes every fragment now in the manager and
        // adds the new ones, so the old widgets go and the new ones appear in a single commit.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FragmentManager fm = activity.getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                final List<Fragment> fragments = fm.getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            ft.remove(fragment);
                        }
                    }
                }

                if (components != null && components.size() > 0) {
                    for (Pair<String, Widget> component : components) {
                        if (component != null) {
                            // Components go into the R.id.component container and widgets into
                            // R.id.fragment, each tagged with its generated id.
                            ft.add(R.id.component, component.second, component.first);
                        }
                    }
                }

                // The waiting layout is shown only when widgets is null. transformWidgets always
                // passes a list, so a change coming from there hides it even when the list is
                // empty.
                activity.findViewById(R.id.layout_waiting).setVisibility(widgets == null ? View.VISIBLE : View.GONE);
                if (widgets != null && widgets.size() > 0) {
                    for (Pair<String, Widget> widget : widgets) {
                        if (widget != null) {
                            ft.add(R.id.fragment, widget.second, widget.first);
                        }
                    }
                }

                ft.commit();
            }
        });
    }

    private void onMessage(final String id, final DaggerableFragmentActivity activity, final Message message, final Callback<Response> callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FragmentManager fm = activity.getSupportFragmentManager();
                // A signal whose inner action is setupComponent goes to onSetupComponent and
                // reaches no widget; when a callback is given, the setup result is reported
                // through it.
                if ("signal".equals(message.a)) {
                    Message _message = gson.fromJson(message.d, Message.class);
                    if (SETUP_COMPONENT.equals(_message.a)) {
                        if (callback == null) {
                            onSetupComponent(id, fm, _message.d.getAsJsonObject());
                        } else {
                            onSetupComponent(id, fm, _message.d.getAsJsonObject(), callback);
                        }
                        return;
                    }
                }
                final List<Fragment> fragments = fm.getFragments();
                // With no fragment list yet, the message is retried after 100 ms through the
                // public onMessage, which drops it if the activity is gone. It is therefore
                // re-posted until fragments exist or the activity is released.
                if (fragments == null) {
                    Timber.d("Message not delivered - " + gson.toJson(message));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                onMessage(id, message);
                            } else {
                                onMessage(id, message, callback);
                            }
                        }
                    }, 100);
                } else {
                    // Every widget in widgetsList gets the message, whether or not its fragment is
                    // resumed. For a signal with inner action signalComponent, the inner payload
                    // is parsed again and that innermost message is delivered; any other message
                    // goes out unchanged.
                    for (Pair<String, Widget> pair : widgetsList) {
                        Widget widget = pair.second;
                        if ("signal".equals(message.a)) {
                            Message _message = gson.fromJson(message.d, Message.class);
                            if (SIGNAL_COMPONENT.equals(_message.a)) {
                                Message __message = gson.fromJson(_message.d, Message.class);
                                if (callback == null) {
                                    widget.onMessage(id, __message);
                                } else {
                                    widget.onMessage(id, __message, callback);
                                }
                            } else {
                                if (callback == null) {
                                    widget.onMessage(id, message);
                                } else {
                                    widget.onMessage(id, message, callback);
                                }
                            }
                        } else {
                            if (callback == null) {
                                widget.onMessage(id, message);
                            } else {
                                widget.onMessage(id, message, callback);
                            }
                        }
                    }
                }
            }
        });
    }

    private void onSetupComponent(final String id, final FragmentManager fm, JsonObject jsonObject, final Callback<Response> callback) {

        boolean result = onSetupComponent(id, fm, jsonObject);
        // The callback receives onSuccess in both cases, with a Response holding true or false;
        // setup failures do not reach onError.
        if (result) {
            callback.onSuccess(new Response(true));
        } else {
            callback.onSuccess(new Response(false));
        }
    }

    private boolean onSetupComponent(final String id, final FragmentManager fm, JsonObject jsonObject) {

        try {
            Bundle bundle = new Bundle();
            // Without p the bundle stays empty and still replaces the arguments of the widgets in
            // the loop below.
            if (jsonObject.has("p")) {
                bundle.putString("extra-parameters", gson.toJson(jsonObject.get("p")));
            }
            // A missing c or a, or one that is not a string, throws inside the try and makes the
            // method return false.
            String name = jsonObject.get("c").getAsString();
            // With an empty widgetsList nothing changes and true is returned. For the disable
            // action, the first non-null widget in the list is removed, whatever its name, and the
            // method returns. Any other action sets the bundle on each widget.
            for (Pair<String, Widget> pair : widgetsList) {
                if (pair.second != null) {
                    Widget widget = pair.second;
                    String a = jsonObject.get("a").getAsString();
                    if ("disable".equals(a)) {
                        fm.beginTransaction().remove(widget).commit();
                        return true;
                    } else {
                        widget.setArguments(bundle);
                    }
                } else {
                    Widget widget = WidgetManager.container.get(name);
                    if (widget != null) {
                        widget.setArguments(bundle);
                        fm.beginTransaction().add(R.id.component, widget, name).commit();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }
        return false;
    }

    /**
     * The message is placed in the result Intent, and the activity is then finished.
     */
    private void finish(String message) {
        DaggerableFragmentActivity activity = getControlled();
        if (activity != null) {
            Intent data = new Intent();
            if (message != null) {
                data.putExtra("extra-result-message", message);
            }
            // The result is RESULT_CANCELED even when a message is given; the reason travels in
            // extra-result-message.
            activity.setResult(android.app.Activity.RESULT_CANCELED, data);
            activity.finish();
        }
    }
}
