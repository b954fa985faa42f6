/*
 * Fills the two Scheduler fields of a VideoFrame from providers. injectMembers takes one value
 * from each provider, io first and then main, and passes each value to a static setter that writes
 * the field directly. create and the static setters need no injector instance, so callers can also
 * set the fields with their own Scheduler values.
 */
package com.renmevel.util.ui.ijk;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoFrame_MembersInjector implements MembersInjector<VideoFrame> {
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public VideoFrame_MembersInjector(Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static MembersInjector<VideoFrame> create(Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new VideoFrame_MembersInjector(ioSchedulerProvider, mainSchedulerProvider);
    }

    @Override
    public void injectMembers(VideoFrame instance) {
        // get() is called on every injection, so each VideoFrame takes whatever its provider
        // returns at that moment.
        injectIoScheduler(instance, ioSchedulerProvider.get());
        injectMainScheduler(instance, mainSchedulerProvider.get());
    }

    /**
     * This direct field write only compiles while VideoFrame keeps the field non-private.
     */
    public static void injectIoScheduler(VideoFrame instance, Scheduler ioScheduler) {
        instance.ioScheduler = ioScheduler;
    }

    public static void injectMainScheduler(VideoFrame instance, Scheduler mainScheduler) {
        instance.mainScheduler = mainScheduler;
    }
}
