package com.renmevel.app.profiles;

import android.content.Context;
import com.renmevel.model.discovery.Action;
import com.renmevel.model.discovery.Result;
import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UdpService;
import com.renmevel.util.okhttp.HttpRequest;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Runs a recipe step's actions on the local network, as the local discovery's steps do: a UPnP
 * search, a UDP packet, the network interface's addresses or an HTTP GET. Each answer is a result
 * of its action.
 */
public class RecipeInteractor {

    private final Context context;
    private final HttpRequest httpRequest;
    private final UPnPService upnpService;
    private final NetworkInfoService networkInfoService;
    private final UdpService udpService;
    private final Scheduler mainScheduler;
    private final Scheduler ioScheduler;

    @Inject
    public RecipeInteractor(Context context, HttpRequest httpRequest, UPnPService upnpService, NetworkInfoService networkInfoService, UdpService udpService, Scheduler mainScheduler, Scheduler ioScheduler) {
        this.context = context;
        this.httpRequest = httpRequest;
        this.upnpService = upnpService;
        this.networkInfoService = networkInfoService;
        this.udpService = udpService;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    /**
     * The actions run one after the other, off the main thread; the results come on it.
     */
    public Single<List<Result>> run(List<Action> actions) {
        return Single.fromCallable(() -> {
            List<Result> results = new ArrayList<>();
            for (Action action : actions) {
                results.addAll(run(action));
            }
            return results;
        }).subscribeOn(ioScheduler).observeOn(mainScheduler);
    }

    private List<Result> run(Action action) throws IOException {
        switch (action.getType()) {
            case "upnp-discovery":
                return results(action, upnpService.discover(action.getParams()));
            case "udp":
                return results(action, udpService.sendPacket(action.getParams()));
            case "network-info":
                return results(action, Collections.singletonList(networkInfoService.getInfo(action.getParams())));
            case "http":
                return results(action, Collections.singletonList(httpRequest.getBody(action.getParams().getUrl())));
            default:
                return Collections.emptyList();
        }
    }

    private static List<Result> results(Action action, List<String> answers) {
        List<Result> results = new ArrayList<>();
        for (String answer : answers) {
            results.add(new Result(action.getId(), answer));
        }
        return results;
    }
}
