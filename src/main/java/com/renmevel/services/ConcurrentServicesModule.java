package com.renmevel.services;

import android.os.Handler;
import android.os.Looper;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

/**
 * Dagger 1 only: the threads of the old screens, a background pool and the main thread's handler.
 */
@Module(library = true, complete = false)
public class ConcurrentServicesModule {

    @Provides @Singleton ExecutorService provideExecutorService() {
        return Executors.newCachedThreadPool();
    }

    @Provides @Singleton Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
