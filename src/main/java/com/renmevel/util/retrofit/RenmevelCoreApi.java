package com.renmevel.util.retrofit;

import android.content.Context;

import com.renmevel.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the program's RenmevelCoreService, the one that the main graph builds.
 */
@Singleton
public class RenmevelCoreApi {
    @Inject
    public RenmevelCoreApi(RenmevelCoreApiAdapter adapter, Context context) {
        this.renmevelCoreService = App.obtain(context).getComponent().renmevelCoreService();
    }

    public RenmevelCoreService renmevelCoreService;
}
