/*
 * Maps path patterns to activity classes and opens them by path. map registers patterns in order.
 * open builds the intent through intentFor and starts it from the given or stored Context.
 * intentFor tries patterns in registration order, so the first match wins when patterns overlap,
 * and ":name" segments match any text and become string extras. The shared instance keeps one
 * route table and one fallback Context, so setContext must run before any open call without a
 * context.
 */
package com.renmevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's route table: a path such as "/profiles/:profile_id" opens its activity, with the
 * path's parameters, the route's default params and the caller's extras as intent extras.
 */
public class Router {

    /**
     * Built eagerly, so sharedRouter never returns null.
     */
    private static final Router sharedRouter = new Router();

    /**
     * LinkedHashMap keeps registration order for matching. Mapping the same path again replaces
     * its route but keeps its original position.
     */
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private Context context;

    public static Router sharedRouter() {
        return sharedRouter;
    }

    public static class RouterOptions {
        private Map<String, ? extends Serializable> defaultParams;

        public void setDefaultParams(Map<String, ? extends Serializable> defaultParams) {
            this.defaultParams = defaultParams;
        }
    }

    public static class RouteNotFoundException extends Exception {
        public RouteNotFoundException(String message) {
            super(message);
        }
    }

    private static class Route {
        final Class<?> target;
        final RouterOptions options;

        Route(Class<?> target, RouterOptions options) {
            this.target = target;
            this.options = options;
        }
    }

    public void map(String path, Class<?> target) {
        map(path, target, new RouterOptions());
    }

    public void map(String path, Class<?> target, RouterOptions options) {
        routes.put(path, new Route(target, options));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void open(String path, Context context, boolean fromNotification) throws RouteNotFoundException {
        open(path, null, context, fromNotification);
    }

    public void open(String path, Bundle extras, Context context, boolean fromNotification) throws RouteNotFoundException {
        // A context passed by the caller takes precedence over the one from setContext.
        Context from = context != null ? context : this.context;
        Intent intent = intentFor(path, from);
        if (extras != null) {
            // Caller extras go in after path parameters and default params, so they replace any
            // entry with the same key.
            intent.putExtras(extras);
        }
        intent.putExtra("from-notification", fromNotification);
        if (!(from instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    private Intent intentFor(String path, Context context) throws RouteNotFoundException {
        // Split keeps the leading empty segment, so "/profiles/42" gives ["", "profiles", "42"].
        // Trailing empty segments are dropped, so "/profiles/" matches "/profiles".
        String[] parts = path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != parts.length) {
                continue;
            }
            // Each candidate gets a fresh intent, so extras from a pattern that fails partway
            // don't carry over to the next.
            Intent intent = new Intent(context, entry.getValue().target);
            boolean matches = true;
            for (int i = 0; i < pattern.length && matches; i++) {
                if (pattern[i].startsWith(":")) {
                    // With pattern "/profiles/:profile_id" and path "/profiles/42", this puts
                    // profile_id = "42".
                    intent.putExtra(pattern[i].substring(1), parts[i]);
                } else {
                    matches = pattern[i].equals(parts[i]);
                }
            }
            if (matches) {
                // Default params are added after path parameters, so a default with the same name
                // replaces the parameter's value.
                Map<String, ? extends Serializable> params = entry.getValue().options.defaultParams;
                if (params != null) {
                    for (Map.Entry<String, ? extends Serializable> param : params.entrySet()) {
                        intent.putExtra(param.getKey(), param.getValue());
                    }
                }
                return intent;
            }
        }
        throw new RouteNotFoundException("No route for " + path);
    }
}
