/*
 * Describes the activity's module to the graph: it may inject only the activity's members,
 * includes no other modules and asks for no static injection, and newModule returns a fresh empty
 * instance.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

public final class LocalDiscoveryStepsActivity$Module$$ModuleAdapter extends ModuleAdapter<LocalDiscoveryStepsActivity.Module> {
    private static final String[] INJECTS = { "members/com.renmevel.app.LocalDiscoveryStepsActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public LocalDiscoveryStepsActivity$Module$$ModuleAdapter() {
        // The three false flags turn off overrides, completeness and library mode, so the module
        // may depend on bindings from other modules.
        super(LocalDiscoveryStepsActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false
        );
    }

    @Override
    public LocalDiscoveryStepsActivity.Module newModule() {
        return new LocalDiscoveryStepsActivity.Module();
    }
}
