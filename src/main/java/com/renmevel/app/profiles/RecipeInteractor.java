package com.renmevel.app.profiles;

import android.content.Context;
import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UdpService;
import com.renmevel.util.okhttp.HttpRequest;
import io.reactivex.Scheduler;
import javax.inject.Inject;

public class RecipeInteractor {

    private final Context context;
    private final HttpRequest httpRequest;
    private final UPnPService upnpService;
    private final NetworkInfoService networkInfoService;
    private final UdpService udpService;
    private final Scheduler scheduler;
    private final Scheduler scheduler1;

    @Inject
    public RecipeInteractor(Context context, HttpRequest httpRequest, UPnPService upnpService, NetworkInfoService networkInfoService, UdpService udpService, Scheduler scheduler, Scheduler scheduler1) {
        this.context = context;
        this.httpRequest = httpRequest;
        this.upnpService = upnpService;
        this.networkInfoService = networkInfoService;
        this.udpService = udpService;
        this.scheduler = scheduler;
        this.scheduler1 = scheduler1;
    }
}
