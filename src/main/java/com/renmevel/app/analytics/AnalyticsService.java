/*
 * Declares the app's analytics calls: plain or property-carrying events, user identity, properties
 * registered for later events, and reset.
 */
package com.renmevel.app.analytics;

import com.renmevel.model.User;

import org.json.JSONObject;

public interface AnalyticsService {

    void track(String event);

    void track(String event, TrackEvent trackEvent);

    void setUser(User user);

    void registerSuperProperties(JSONObject properties);

    void reset();

}
