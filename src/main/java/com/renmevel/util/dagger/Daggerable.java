/*
 * Lets a component inject an object, optionally with extra modules.
 */
package com.renmevel.util.dagger;

public interface Daggerable {

    void inject(Object objToInject);

    void inject(Object objToInject, Object... modules);
}
