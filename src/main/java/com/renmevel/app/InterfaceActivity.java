/*
 * Shows an interface in two parts: a horizontal list of channels and the selected channel's web
 * widget. On the first resume, load picks a request from the intent and hands it to
 * InterfacePresenter2, and the public show methods, which post their view changes with
 * runOnUiThread where needed, drive the layouts. Picking a channel asks the presenter to fetch its
 * interface, and showInterface loads a file path into the bridge as a web widget. The
 * Widget.Sender calls go to the same bridge, which, like the presenter, follows the activity's
 * resume, pause and destroy.
 */
package com.renmevel.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.InterfacePresenter2;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.common.Widget;
import com.renmevel.common.webview.WebViewWidget;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Message;
import com.renmevel.lib.RequestController;
import com.renmevel.lib.Response;
import com.renmevel.lib.VideoComponents;
import com.renmevel.model.MyChannel;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.ui.ijk.VideoFrame;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * An interface: the channels of an interface URL, a category, a tile or a group, and the selected
 * channel's web interface, a widget that talks to the devices through the realtime session.
 */
public class InterfaceActivity extends FragmentActivity implements InterfaceRealtimeBridge.OnLoadWidget, Widget.Sender {

    public static final String EXTRA_INTERFACE = "extra-interface";
    public static final String EXTRA_CHANNEL_POSITION = "extra-channel-position";

    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Gson gson;
    @Inject
    InterfacePresenter2 interfacePresenter2;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    Realtime realtime;
    RecyclerView recyclerViewChannels;
    View layoutDevicesLoading;
    ViewGroup layoutWebView;
    WebView webView;
    View layoutError;
    View tiles;
    ImageView slidingIndicatorIcon;
    View stub;
    VideoFrame videoFrame;

    /**
     * Created with the activity and injected in onCreate; the loaded widget and every
     * Widget.Sender call go through it.
     */
    private final InterfaceRealtimeBridge bridge = new InterfaceRealtimeBridge();
    private List<MyChannel> channels;
    /**
     * The selected channel, which showInterface serializes into the page options.
     */
    private MyChannel channel;
    /**
     * Limits load to the first resume of this instance; a recreated activity starts with false and
     * loads again.
     */
    private boolean requested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        // The bridge is built with new rather than by the component, so its fields are injected
        // here, before onResume hands it this activity.
        App.obtain(this).inject(bridge);
        setContentView(R.layout.activity_interface);
        // Runs before the next lines, which use recyclerViewChannels and slidingIndicatorIcon.
        new InterfaceActivity_ViewBinding(this);
        recyclerViewChannels.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Toggles the channel list: only VISIBLE counts as shown, so a list that is INVISIBLE or
        // GONE becomes VISIBLE.
        slidingIndicatorIcon.setOnClickListener(v -> recyclerViewChannels.setVisibility(recyclerViewChannels.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are resumed on every resume, and before the first load below.
        interfacePresenter2.onResume(this);
        bridge.onResume(this);
        if (!requested) {
            requested = true;
            load(getIntent());
        }
    }

    @Override
    protected void onPause() {
        interfacePresenter2.onPause();
        bridge.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaches the bridge before the activity is torn down; detaching(String) from the widget
        // does the same.
        bridge.detaching();
        super.onDestroy();
    }

    /**
     * Chooses the request by precedence: an interface URL wins over a tile, and a tile over a
     * group. With tile t1 and group g1 both set, the filter is filterType tile, filterValue t1;
     * with none of the three extras, only the error shows.
     */
    private void load(Intent intent) {
        String tileId = intent.getStringExtra(Constants.TILE_ID);
        String groupId = intent.getStringExtra(Constants.GROUP_ID);
        if (intent.getStringExtra(EXTRA_INTERFACE) != null) {
            interfacePresenter2.getInterfaceData(intent.getStringExtra(EXTRA_INTERFACE));
        } else if (tileId != null || groupId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("filterType", tileId != null ? "tile" : "group");
            params.put("filterValue", tileId != null ? tileId : groupId);
            // Only the filter path shows the devices loading layout here; the interface-URL path
            // does not.
            showDevicesLoading(true);
            interfacePresenter2.getInterfaceByFilter(params);
        } else {
            showError();
        }
    }

    /**
     * Can be called off the UI thread, since the change is posted with runOnUiThread. Starting a
     * load hides the error layout; ending one only hides the loading layout and leaves the error
     * as it was.
     */
    public void showDevicesLoading(boolean loading) {
        runOnUiThread(() -> {
            layoutDevicesLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                layoutError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Lists the channels and opens the one at the intent's position, else the first.
     */
    public void showRecyclerView(List<MyChannel> channels) {
        // Touches views directly, so it must run on the UI thread, and it needs at least one
        // channel, because an out-of-range position falls back to index 0.
        this.channels = channels;
        recyclerViewChannels.setAdapter(new ChannelsAdapter());
        tiles.setVisibility(View.VISIBLE);
        int position = getIntent().getIntExtra(EXTRA_CHANNEL_POSITION, 0);
        // Clamps the position: with 3 channels, 2 is kept while 5 or -1 becomes 0.
        selectChannel(position >= 0 && position < channels.size() ? position : 0);
    }

    private void selectChannel(int position) {
        channel = channels.get(position);
        // A channel without an interface or without its uuid shows the error instead of fetching;
        // the channel stays selected all the same.
        if (channel.getmInterface() == null || channel.getmInterface().getUuid() == null) {
            showError();
            return;
        }
        // videoFrame may be null, as getComponentList also allows; then no native components are
        // set.
        if (videoFrame != null) {
            videoFrame.setNativeComponents(channel.getmInterface().getNative());
        }
        interfacePresenter2.fetchInterface(channel.getmInterface());
    }

    /**
     * Hides both the devices loading layout and the web loading stub before showing the error.
     */
    public void showError() {
        runOnUiThread(() -> {
            layoutDevicesLoading.setVisibility(View.GONE);
            stub.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
        });
    }

    public void showWebView(boolean show) {
        runOnUiThread(() -> layoutWebView.setVisibility(show ? View.VISIBLE : View.INVISIBLE));
    }

    public void showWebViewLoading(boolean loading) {
        runOnUiThread(() -> stub.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    /**
     * Opens the archive's main file in the web widget, with the channel as the page's options.
     */
    public void showInterface(String path) {
        runOnUiThread(() -> {
            JsonObject options = new JsonObject();
            options.add("channel", gson.toJsonTree(channel));
            JsonObject params = new JsonObject();
            params.addProperty("url", "file://" + new File(path).getAbsolutePath());
            params.add("options", options);
            bridge.loadNewWidget(new RequestController.Widgets(new RequestController.Widget[]{new RequestController.Widget(WebViewWidget.LABEL, params)}, null));
        });
    }

    @Override
    public void onLoadWidget() {
        showWebViewLoading(false);
        showWebView(true);
    }

    @Override
    public void sendMessage(Message m) {
        bridge.send(m);
    }

    @Override
    public void sendMessage(Message m, Callback<Response> responseCallback) {
        bridge.send(m, responseCallback);
    }

    @Override
    public void sendMessage(String c, Message m) {
        bridge.send(c, m);
    }

    @Override
    public void sendMessage(String c, Message m, Callback<Response> responseCallback) {
        bridge.send(c, m, responseCallback);
    }

    @Override
    public void sendSubscribe(String c, Message m, Callback<Response> responseCallback) {
        bridge.sendSubscribe(c, m, responseCallback);
    }

    @Override
    public void sendSubscribe(Message m, Callback<Response> responseCallback) {
        bridge.sendSubscribe(m, responseCallback);
    }

    @Override
    public void sendUnsubscribe(String c, String m, Callback<Response> responseCallback) {
        bridge.sendUnsubscribe(c, m, responseCallback);
    }

    @Override
    public void sendUnsubscribe(String m, Callback<Response> responseCallback) {
        bridge.sendUnsubscribe(m, responseCallback);
    }

    @Override
    public void detaching(String channelId) {
        bridge.detaching();
    }

    @Override
    public void registerManualInteractionEvent(String componentId, String lastAction) {
        // The argument order flips here: the action goes first and the component id second.
        analyticsTracker.trackDeviceAction(lastAction, componentId);
    }

    @Override
    public VideoComponents getComponentList() {
        return videoFrame != null ? videoFrame.getComponentList() : null;
    }

    /**
     * No player runs the video actions here.
     */
    @Override
    public Bundle executeActionFromWebview(String params) {
        return null;
    }

    /**
     * Lists the channels' contents as plain text; it is set only in showRecyclerView, right after
     * channels is assigned, so getItemCount always has a list to read.
     */
    private class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 24, 24, 24);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(channels.get(position).getContent());
            // The position is read at click time, so it follows the item if the list has shifted
            // since binding.
            holder.itemView.setOnClickListener(v -> selectChannel(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
