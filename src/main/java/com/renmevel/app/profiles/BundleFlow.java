package com.renmevel.app.profiles;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The steps of adding a bundle of devices, in order.
 */
@Singleton
public class BundleFlow {

    public enum BundleState {
        auth, profiles, summary, tutorial, tilesrefresh
    }

    @Inject
    public BundleFlow() {
    }
}
