package com.renmevel.util.retrofit;

import android.content.Context;

import com.renmevel.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Holds RenmevelCoreService built against the core_url resource, one instance per graph.
 */
@Singleton
public class RenmevelCoreApi {
    @Inject
    public RenmevelCoreApi(RenmevelCoreApiAdapter adapter, Context context) {
        RestAdapter restAdapter = adapter.build(context.getString(R.string.core_url));
        this.renmevelCoreService = restAdapter.create(RenmevelCoreService.class);
    }

    public RenmevelCoreService renmevelCoreService;
}
