package com.renmevel.app.profiles;

import com.renmevel.model.profiles.Bundles;

import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The steps of adding a bundle of devices, in order: its tutorial, its authorization in a web view,
 * its profiles' channels and its summary, each when the bundle has one, then the refreshed tiles.
 */
@Singleton
public class BundleFlow {

    public enum BundleState {
        auth, profiles, summary, tutorial, tilesrefresh
    }

    static final String WEBVIEW = "discovery-webview";

    private Bundles.Service bundle;
    private final LinkedList<BundleState> states = new LinkedList<>();

    @Inject
    public BundleFlow() {
    }

    public void start(Bundles.Service bundle) {
        this.bundle = bundle;
        states.clear();
        if (bundle.getTutorial() != null && bundle.getTutorial().getSteps() != null && !bundle.getTutorial().getSteps().isEmpty()) {
            states.add(BundleState.tutorial);
        }
        if (WEBVIEW.equals(bundle.getRequiredCapability())) {
            states.add(BundleState.auth);
        }
        if (bundle.getProfiles() != null && !bundle.getProfiles().isEmpty()) {
            states.add(BundleState.profiles);
        }
        if (bundle.getSummary() != null) {
            states.add(BundleState.summary);
        }
        states.add(BundleState.tilesrefresh);
    }

    public Bundles.Service getBundle() {
        return bundle;
    }

    /**
     * The next step; the refreshed tiles once every step is done.
     */
    public BundleState next() {
        return states.isEmpty() ? BundleState.tilesrefresh : states.removeFirst();
    }
}
