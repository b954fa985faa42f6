/*
 * Maps string ids to Widget subclasses in one static registry and creates a new widget for an id
 * on request. Lookup failures are logged and give null instead of throwing.
 */
package com.renmevel.common;

import com.renmevel.common.webview.WebView;
import com.renmevel.common.webview.WebViewWidget;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WidgetManager {

    /**
     * Shared by the whole process; ids registered with set stay for its lifetime.
     */
    public final static WidgetManager.Container container = new WidgetManager.Container();

    static {
        container.set("webview", WebView.class);
        container.set("webview-widget", WebViewWidget.class);
    }

    public final static class Container {
        private final Map<String, Class<? extends Widget>> widgets = new HashMap<>();

        /**
         * Returns null for an unknown id or a failed construction, so callers must check the
         * result; a successful call always makes a new instance.
         */
        public Widget get(final String id) {
            Widget widget = null;

            try {
                final Class<? extends Widget> componentClass = widgets.get(id);

                if (componentClass == null) {
                    Timber.i("WidgetFragment with identifier '" + id + "' not found");
                } else {
                    // getConstructor finds only a public no-argument constructor; lacking one, it
                    // throws and the catch below logs and returns null.
                    final Constructor<?> constructor = componentClass.getConstructor();

                    if (constructor == null) {
                        Timber.i("The component must have a constructor without parameters");
                    } else {
                        widget = (Widget) constructor.newInstance();
                    }
                }
            } catch (final Exception ex) {
                Timber.i("Couldn't retrieve component with identifier '" + id + "'", ex);
            }

            return widget;
        }

        /**
         * Registering an id again replaces the class kept for it.
         */
        public void set(final String id, final Class<? extends Widget> widget) {
            widgets.put(id, widget);
        }
    }
}
