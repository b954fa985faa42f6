/*
 * Reports screen views: as the Application's activity lifecycle callbacks, it sends the simple
 * class name of each activity whenever it resumes, so coming back to a screen counts again; the
 * other callbacks do nothing.
 */
package com.renmevel.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renmevel.app.analytics.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Tracks each screen the user comes to.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Must be injected before the first activity resumes, or onActivityResumed dereferences a null
     * tracker.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    public void onActivityResumed(Activity activity) {
        analyticsTracker.trackNavigateTo(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
