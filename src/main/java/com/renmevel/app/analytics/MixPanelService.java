/*
 * Forwards analytics calls to an injected Mixpanel client and does nothing while that client is
 * null. setUser identifies the user, registers name, email, ID and a fixed app name as super
 * properties, then sets the same fields on the People profile.
 */
package com.renmevel.app.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.renmevel.model.User;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixPanelService implements AnalyticsService {

    /**
     * Dagger fills this by member injection after construction, so it stays null if the object is
     * built directly; every method checks it first.
     */
    @Inject
    MixpanelAPI mixpanel;

    @Inject
    public MixPanelService() {

    }

    @Override
    public void track(String event) {
        if (mixpanel != null) {
            mixpanel.track(event);
        }
    }

    @Override
    public void track(String event, TrackEvent trackEvent) {
        // An event with a null TrackEvent is dropped rather than sent without properties.
        if (mixpanel != null && trackEvent != null) {
            mixpanel.track(event, trackEvent.getAsJson());
        }
    }


    @Override
    public void setUser(User user) {
        if (mixpanel != null) {
            // user must be non-null here; only mixpanel is checked.
            mixpanel.identify(user.getId());
            String email = user.getEmail();
            String name = user.getName();
            String id = user.getId();
            try {
                JSONObject superData = new JSONObject();
                superData.put("Name", name);
                superData.put("Email", email);
                superData.put("User ID", id);
                superData.put("Application", "Renmevel");
                mixpanel.registerSuperProperties(superData);

                JSONObject people = new JSONObject();
                people.put("distinct_id", id);
                people.put("$name", name);
                people.put("$email", email);
                people.put("user_id", id);

                // The People API is identified with the same ID before set, so these fields land
                // on this user's profile.
                MixpanelAPI.People peopleApi = mixpanel.getPeople();
                peopleApi.identify(id);
                peopleApi.set(people);

            } catch (JSONException e) {
                Timber.e(e, "Error in setProfile");
            }
        }
    }

    @Override
    public void registerSuperProperties(JSONObject properties) {
        if (mixpanel != null) {
            mixpanel.registerSuperProperties(properties);
        }

    }

    @Override
    public void reset() {
        if (mixpanel != null) {
            mixpanel.reset();
        }
    }
}
