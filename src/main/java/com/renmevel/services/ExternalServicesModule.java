package com.renmevel.services;

import com.google.gson.Gson;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.UtilsExtensions;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The outside libraries' objects the app shares: Gson, an HTTP client and the event bus.
 */
@Module(library = true, complete = false)
public class ExternalServicesModule {

    @Provides @Singleton Gson provideGson() {
        return UtilsExtensions.Companion.getGson();
    }

    @Provides OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().followRedirects(false).build();
    }

    @Provides Bus provideBus() {
        return BusProvider.getInstance();
    }
}
