/*
 * Bundles four service modules into one Dagger module; complete = false lets bindings stay
 * unresolved here, and library = true tolerates unused bindings.
 */
package com.renmevel.services;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        includes = {
                ConcurrentServicesModule.class,
                ExternalServicesModule.class,
                PreferencesModule.class,
                CustomServicesModule.class
        }
)
public class ServicesModule {}
