/*
 * Returns the Dagger modules for the object graph: a single AppModule built from the given App.
 */
package com.renmevel;

public class Modules {
    public static Object[] list(App app) {
        return new Object[]{
                new AppModule(app)
        };
    }
}
