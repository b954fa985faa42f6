/*
 * Drives InterfaceActivity's loading of interface channels and their content. getInterfaceData
 * picks the request from its input: a string starting with "http" is split into a UUID and query
 * parameters, and anything else becomes a category filter. ChannelService runs the request on the
 * io scheduler and returns the result on the main thread to onWebApiResult or onWebApiError. While
 * resumed, the presenter is on the Otto bus and is InterfaceProvider's listener, so fetchInterface
 * outcomes arrive as bus events or as onFetchFromNetwork. Every view update first checks that an
 * activity is attached.
 */
package com.renmevel.app.tiles;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.app.InterfaceActivity;
import com.renmevel.model.ChannelInterface;
import com.renmevel.model.MyChannel;
import com.renmevel.model.channels.Interface;
import com.renmevel.providers.BusProvider;
import com.renmevel.providers.InterfaceProvider;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.Controller;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelApiService;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter for InterfaceActivity. It starts interface requests through ChannelService and turns
 * their results, and the archives' results that arrive on the bus, into view updates.
 */
public class InterfacePresenter2 extends Controller<InterfaceActivity> implements InterfaceProvider.Listener {

    @Inject InterfaceProvider interfaceProvider;
    @Inject Gson gson;

    private final PreferencesRepository preferencesRepository;
    private final Context context;
    private final RenmevelApiService renmevelApiService;
    private final ChannelService channelService;
    private final Realtime realtime;

    /**
     * The archives' provider and Gson come from the Dagger 1 graph, through the nested Module.
     */
    @Inject
    public InterfacePresenter2(PreferencesRepository preferencesRepository, Context context, RenmevelApiService renmevelApiService, ChannelService channelService, Realtime realtime) {
        this.preferencesRepository = preferencesRepository;
        this.context = context;
        this.renmevelApiService = renmevelApiService;
        this.channelService = channelService;
        this.realtime = realtime;
        // Field injection runs last, after the final fields are set; onResume and fetchInterface
        // depend on interfaceProvider having been filled here.
        App.obtain(context).inject(this);
    }

    @Override
    public void onResume(InterfaceActivity controlled) {
        super.onResume(controlled);
        BusProvider.getInstance().register(this);

        this.interfaceProvider.onStart(this);
    }

    /**
     * After this, bus events and provider callbacks no longer reach the presenter until the next
     * onResume.
     */
    @Override
    public void onPause() {
        BusProvider.getInstance().unregister(this);
        this.interfaceProvider.onFinish();
    }

    /**
     * The channels are shown only if at least one has an interface; an empty list counts as an
     * error.
     */
    public void onWebApiResult(ChannelInterface channelInterface) {
        if(this.getControlled() != null) {
            this.getControlled().showDevicesLoading(false);

            if (this.channelsAreValid(channelInterface.getChannels())) {
                this.getControlled().showRecyclerView(channelInterface.getChannels());
            } else {
                this.getControlled().showError();
            }
        }
    }

    public void onWebApiError(Throwable error) {
        if(this.getControlled() != null) {
            this.getControlled().showDevicesLoading(false);
            this.getControlled().showError();
        }
    }

    @Subscribe
    public void onProviderError(InterfaceProvider.Error error) {
        Timber.e("interface error: " + error.getException());
        if(this.getControlled() != null) {
            this.getControlled().showError();
        }
    }

    @Subscribe
    public void onProviderResult(InterfaceProvider.Result result) {
        if(this.getControlled() != null) {
            this.getControlled().showInterface(result.getPath());
        }
    }

    /**
     * The subscription is not kept, so a request runs to completion even after pause. Its result
     * is then discarded only by the attached-activity checks.
     */
    public void getInterface(final String uuid, Map<String, String> params) {
        channelService.getInterface(uuid, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWebApiResult, this::onWebApiError);
    }

    public void getInterfaceByFilter(Map<String, String> params) {
        channelService.getInterfaceByFilter(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWebApiResult, this::onWebApiError);
    }

    /**
     * The channel's archive: from the cache when its etag is unchanged, else downloaded.
     */
    public void fetchInterface(Interface channelInterface) {
        interfaceProvider.fetchInterface(channelInterface.getUuid(), channelInterface.getEtag());
    }

    @Override
    public void onFetchFromNetwork(){
        if(this.getControlled() != null) {
            getControlled().showWebView(false);
            getControlled().showWebViewLoading(true);
        }
    }

    private boolean channelsAreValid(List<MyChannel> channels){
        if(getValidChannels(channels).isEmpty()){
            return false;
        }

        return true;
    }

    /**
     * Keeps the channels whose getmInterface is non-null, in their original order.
     */
    private List<MyChannel> getValidChannels(List<MyChannel> channels){
        List<MyChannel> result = new ArrayList<MyChannel>();

        for(MyChannel channel : channels){
            if(channel.getmInterface() != null){
                result.add(channel);
            }
        }

        return result;
    }

    public void getInterfaceData (String param) {
        if (this.getControlled() != null) {
            this.getControlled().showDevicesLoading(true);
            if (param.startsWith("http"))
                this.getInterfaceByUrl(param);
            else
                this.getInterfaceById(param);
        }
    }

    private void getInterfaceByUrl (String url) {
        Uri uri = Uri.parse(url);
        // The UUID is the path's last segment. For example, the path "/interfaces/abc" gives "abc".
        Timber.d("Path=" + uri.getPath() + " UUID=" + uri.getLastPathSegment());
        String uuid = uri.getLastPathSegment();
        Map<String, String> params = new HashMap<>();
        // Each query name keeps only its first value. For example, "?lang=en&lang=pt" yields
        // lang=en.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        getInterface(uuid, params);
    }

    private void getInterfaceById (String param) {
        Map<String, String> params = new HashMap<>();
        // A plain parameter is sent as a category filter value.
        params.put("filterType", "category");
        params.put("filterValue", param);
        getInterfaceByFilter(params);
    }

    /**
     * The module is incomplete, so the constructor arguments and injected fields must be bound by
     * other modules in the graph.
     */
    @dagger.Module(complete = false, injects = InterfacePresenter2.class)
    public static final class Module {
    }
}
