/*
 * Connects the realtime service to the widget fragments shown in an InterfaceActivity. Outgoing
 * sends and subscriptions pass to RealtimeService only while it reports a connection. Channels
 * from confirmed subscriptions are recorded so they can be cancelled on detaching, or when a
 * WebView widget loads a new URL. Incoming Channel.Listener events are routed here: a widget
 * change builds Widget fragments whose arguments come from Gson, user preferences and the models
 * store, caches them in widgetsList and swaps them into the activity on the UI thread. Later
 * messages go to those cached widgets, and errors go to the resumed widget fragments. onResume
 * must run before subscriptions or widget changes, because it creates both lists.
 */
package com.renmevel.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.R;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.common.UnsupportedWidget;
import com.renmevel.common.Widget;
import com.renmevel.common.WidgetManager;
import com.renmevel.common.webview.WebViewWidget;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Channel;
import com.renmevel.lib.JsonFactory;
import com.renmevel.lib.Message;
import com.renmevel.lib.RequestController;
import com.renmevel.lib.Response;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Controller;
import com.renmevel.util.preference.UserPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InterfaceRealtimeBridge extends Controller<InterfaceActivity> implements Channel.Listener {

    /**
     * Set by saveWidgets to the result of the last registry lookup, so it is null if the last
     * entry was unsupported. loadNewWidget and sendFeedbackToWidget act on it only when it is a
     * WebViewWidget.
     */
    private Widget widget;
    /**
     * Channel names confirmed by subscribe responses, with no duplicates. The list is null until
     * the first onResume.
     */
    private List<String> subscriptions;
    /**
     * Pairs of fragment tag and widget from the latest widget change, in request order.
     */
    private List<Pair<String, Widget>> widgetsList;

    @Inject RealtimeService realtimeService;
    @Inject Gson gson;
    @Inject ModelsStore modelsStore;
    @Inject UserPreference userPreference;
    @Inject Handler handler;

    /**
     * Non-null only between onResume and onPause; loadWidgets notifies it before it swaps
     * fragments.
     */
    private OnLoadWidget onLoadWidgetListener;

    /**
     * Lock held while the subscription list is added to, or walked and cleared by unsubscribeAll.
     */
    private final Object obj = new Object();

    private void registerListener(OnLoadWidget listener) {
        this.onLoadWidgetListener = listener;
    }

    private void unregisterListener() {
        this.onLoadWidgetListener = null;
    }

    /**
     * The lists are created only once and kept across pause and resume, so recorded subscriptions
     * and cached widgets outlive a pause.
     */
    @Override
    public void onResume(InterfaceActivity controlled) {
        super.onResume(controlled);
        registerListener(controlled);

        if(widgetsList == null) {
            widgetsList = new ArrayList<>();
        }

        if(subscriptions == null){
            subscriptions = new ArrayList<>();
        }
    }

    @Override
    public void onPause() {
        this.unregisterListener();
        super.onPause();
    }

    public boolean isConnected() {
        return realtimeService.isConnected();
    }

    /**
     * Sends an unsubscribe for every recorded channel and empties the local list.
     */
    public void detaching(){
        Timber.d("Detaching");
        unsubscribeAll();
    }

    /**
     * Under the same lock as unsubscribeAll, so the duplicate check and the add cannot interleave
     * with the list being walked and cleared.
     */
    private void addSubscription(String subscription){
        synchronized (obj) {
            if(!subscriptions.contains(subscription)){
                Timber.d("Adding subscription "+subscription);
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Each channel is passed to the two-argument sendUnsubscribe, and the outcome is only logged.
     * The local list is emptied whether or not the service confirms, and even when nothing was
     * sent because the service was disconnected.
     */
    private void unsubscribeAll(){
        synchronized (obj) {
            if (subscriptions != null) {
                for (final String channel : subscriptions) {
                    sendUnsubscribe(channel, new Callback<Response>() {
                        @Override
                        public void onSuccess(Response obj) {
                            Timber.d("[Callback from core] Successfully unsubscribe " + channel);
                        }

                        @Override
                        public void onError(Exception e) {
                            Timber.d("[Callback from core] Could not unsubscribe " + channel);
                        }
                    });
                }

                // Removes entries through the iterator rather than calling clear, so each removal
                // is logged.
                for (Iterator<String> iterator = subscriptions.iterator(); iterator.hasNext(); ) {
                    String subscription = iterator.next();
                    Timber.d("Removing local subscription "+subscription);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * This overload and the send and subscribe overloads below drop the call silently when
     * disconnected, and in that case any callback passed in is never invoked.
     */
    public void send(Message message){
        if(isConnected()){
            realtimeService.send(message);
        }
    }

    public void send(Message message, Callback<Response> callback){
        if(isConnected()){
            realtimeService.send(message, callback);
        }
    }

    public void send(String ch, Message message){
        if(isConnected()){
            realtimeService.send(ch, message);
        }
    }

    public void send(String ch, Message message, Callback<Response> callback){
        if(isConnected()){
            realtimeService.send(ch, message, callback);
        }
    }

    public void sendSubscribe(String ch, Message message, Callback<Response> callback){
        if(isConnected()){
            realtimeService.sendSubscribe(ch, message, callback);
        }
    }

    /**
     * The wrapper records the channel read from the response's d object before passing the
     * response on. If d is missing or not a JSON object, nothing is recorded. The callback is
     * dereferenced, so it must not be null.
     */
    public void sendSubscribe(Message message, final Callback<Response> callback) {
        if(isConnected()){
            realtimeService.sendSubscribe(this, message, new Callback<Response>() {

                @Override
                public void onSuccess(Response response) {
                    JsonElement d = response.d;
                    if(d!= null && d.isJsonObject()){
                            JsonObject subscriptionObject = d.getAsJsonObject();
                            String ch = JsonFactory.getChannelString(subscriptionObject);
                            addSubscription(ch);
                    }

                    callback.onSuccess(response);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }
    }

    public void sendUnsubscribe(final String ch, String appId, Callback<Response> callback){
        if (isConnected()) {
            realtimeService.sendUnsubscribe(ch, appId, callback);
        }
    }

    /**
     * Only forwards the result; nothing is removed from the subscription list here.
     */
    public void sendUnsubscribe(String appId, final Callback<Response> callback){
        if(isConnected()){
            realtimeService.sendUnsubscribe(this, appId, new Callback<Response>() {

                @Override
                public void onSuccess(Response response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }
    }

    /**
     * If the current widget is a WebViewWidget, it is reused: all subscriptions are dropped and
     * the first entry's params are loaded as a new URL, with no fragment swap. An empty widget
     * array only unsubscribes. Otherwise the fragments are rebuilt with no channel.
     */
    public void loadNewWidget(RequestController.Widgets widgets) {
        InterfaceActivity activity = getControlled();
        if (activity != null) {
            if (widget != null && widget instanceof WebViewWidget) {
                unsubscribeAll();
                if (widgets.widgets != null && widgets.widgets.length > 0) {
                    ((WebViewWidget)widget).loadNewUrl(widgets.widgets[0].params);
                }
                return;
            }
            transformWidgets(null, getControlled(), widgets);
        }
    }

    /**
     * The channel is passed on into each new widget's arguments under "extra-channel-id".
     */
    @Override
    public void onChangeWidget(String ch, RequestController.Widgets widgets) {
        InterfaceActivity activity = getControlled();
        if (activity != null) {
            transformWidgets(ch, activity, widgets);
        }
    }

    /**
     * Events that arrive while no activity is attached are dropped.
     */
    @Override
    public void onMessage(String ch, Message message) {
        InterfaceActivity activity = getControlled();
        if(activity != null) {
            onMessage(ch, activity, message, null);
        }
    }

    @Override
    public void onMessage(String ch, Message message, Callback<Response> callback) {
        InterfaceActivity activity = getControlled();
        if(activity != null) {
            onMessage(ch, activity, message, callback);
        }
    }

    @Override
    public void onError(String ch, Exception exception) {
        InterfaceActivity activity = getControlled();
        if(activity != null) {
            onError(ch, activity, exception);
        }
    }

    @Override
    public void onQuit(String ch) {
        Timber.d("onQuit "+ch);
    }

    @Override
    public void onUnsubscribe(String ch) {
        Timber.d("onUnsubscribe "+ch);
    }

    @Override
    public void onDisconnect() {
        Timber.d("onDisconnect");
    }

    /**
     * Only fragments that are resumed and implement Widget receive the error. A null fragment list
     * means none are delivered.
     */
    public void onError(String ch, FragmentActivity activity, Exception exception) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isResumed() && fragment instanceof Widget) {
                Widget w = (Widget)fragment;
                w.onError(ch, exception);
            }
        }
    }

    public interface OnLoadWidget {
        void onLoadWidget();
    }

    /**
     * With an empty or null widget array, widgetsList ends up empty and loadWidgets still removes
     * every existing fragment.
     */
    private void transformWidgets(String ch, final FragmentActivity activity, RequestController.Widgets widgets){

        List<Pair<String, Widget>> widgetsFragments = new ArrayList<>();
        List<Pair<String, Widget>> componentsFragments = new ArrayList<>();

        if(widgets.widgets != null && widgets.widgets.length>0) {
            widgetsFragments = saveWidgets(ch, widgets.getId(), widgets);
        }

        //Cache da lista de widgets original
        widgetsList.clear();
        for (Pair<String, Widget> w: widgetsFragments) {
            // Earlier entries are dropped, as loadWidgets removes their fragments. onMessage
            // delivers to every entry in widgetsList.
            widgetsList.add(w);
        }

        for (Pair<String, Widget> c: componentsFragments) {
            widgetsList.add(c);
        }

        loadWidgets(activity, widgetsFragments, componentsFragments);
    }

    /**
     * Each entry is looked up in WidgetManager.container by its widget name. Unknown names get an
     * UnsupportedWidget with no arguments. The counter grows only for supported entries: names a,
     * b and c with b unknown and rid r1 give the tags a-0-r1, unsupported-1-r1 and c-1-r1.
     */
    private List<Pair<String, Widget>> saveWidgets(String ch, String rid, RequestController.Widgets widgets) {

        List<Pair<String, Widget>> widgetsList = new ArrayList<>();
        if(widgets.widgets != null) {
            int widgetsCounter = 0;
            for(RequestController.Widget w : widgets.widgets){
                Widget widget = WidgetManager.container.get(w.widget);
                this.widget = widget;

                if(widget == null) { //Widget not supported
                    widget = new UnsupportedWidget();
                    String id_aux = "unsupported-"+String.valueOf(widgetsCounter)+"-"+rid;
                    Pair<String, Widget> unsupPair = new Pair<>(id_aux, widget);
                    widgetsList.add(unsupPair);
                }

                else {
                    // pass the widget parameters, channel, user preferences and units table as arguments
                    Bundle args = new Bundle();
                    args.putString("extra-parameters", gson.toJson(w.params));
                    args.putString("extra-channel-id", ch);
                    // The preferences and units table are serialised separately for each widget,
                    // so every widget gets its own JSON snapshot taken at build time.
                    args.putString("extra-preferences", gson.toJson(userPreference.get().preferences));
                    args.putString("extra-units-table", gson.toJson(modelsStore.models.unitsTable));
                    widget.setArguments(args);

                    String id_aux = w.widget+"-"+String.valueOf(widgetsCounter)+"-"+rid;
                    Pair<String, Widget> pair = new Pair<>(id_aux, widget);
                    widgetsList.add(pair);
                    widgetsCounter++;
                    Timber.d("Add w pair " + pair.first + ":" + pair.second);
                }
            }
        }
        return widgetsList;
    }

    /**
     * The listener is notified on the caller's thread. The fragment work runs on the UI thread in
     * one transaction: every existing fragment is removed, then components go into R.id.component
     * and widgets into R.id.layout_webview, each under its pair's tag.
     */
    private void loadWidgets(final FragmentActivity activity, final List<Pair<String, Widget>> widgets, final List<Pair<String, Widget>> components) {

        if(onLoadWidgetListener!=null){
            onLoadWidgetListener.onLoadWidget();
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                List<Fragment> fragments = fm.getFragments();

                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            ft.remove(fragment);
                        }
                    }
                }

                if (components != null && components.size() > 0) {
                    for (Pair<String, Widget> component : components) {
                        if (component != null)
                            ft.add(R.id.component, component.second, component.first);
                    }
                }

                if (widgets != null && widgets.size() > 0) {
                    for (Pair<String, Widget> widget : widgets) {
                        if (widget != null) {
                            ft.add(R.id.layout_webview, widget.second, widget.first);
                        }
                    }
                }
                ft.commit();
            }
        });
    }

    /**
     * When the fragment manager returns no fragment list, the message is not lost but retried
     * every 100 ms through the public onMessage overloads, which fetch the activity again. The
     * retries stop only once a list exists or no activity is attached.
     */
    private void onMessage(final String ch, final FragmentActivity activity, final Message message, final Callback<Response> callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = activity.getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments();

                if (fragments == null) {
                    Timber.d("Message not delivered - " + gson.toJson(message));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The callback's presence picks the overload again, so a retried
                            // message keeps its callback.
                            if (callback == null) {
                                onMessage(ch, message);
                            } else {
                                onMessage(ch, message, callback);
                            }
                        }
                    }, 100);
                } else {
                    // Delivery goes to every cached widget of the latest widget change.
                    for (Pair<String, Widget> pair : widgetsList) {

                        // Widgets get the message whether or not their fragment is currently
                        // attached or resumed.
                        Widget widget = pair.second;
                        if (callback == null) {
                            widget.onMessage(ch, message);
                        } else {
                            widget.onMessage(ch, message, callback);
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only when the bundle carries a "callbackKey". A missing "actionResult" is read as
     * false.
     */
    protected void sendFeedbackToWidget(Bundle bundle) {
        if (widget != null && widget instanceof WebViewWidget) {
            String callbackKey = bundle.getString("callbackKey");
            if (callbackKey!=null)
                ((WebViewWidget)widget).onVideoActionResponse(bundle.getBoolean("actionResult"), callbackKey);
        }
    }

    /**
     * The module is incomplete, so the bridge's dependencies must come from other modules in the
     * same graph.
     */
    @dagger.Module(complete = false, injects = InterfaceRealtimeBridge.class)
    public static final class Module {
    }
}
