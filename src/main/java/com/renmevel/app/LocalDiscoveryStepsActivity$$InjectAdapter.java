/*
 * Wires the activity's injected fields through the dependency graph. attach looks up one binding
 * per dependency by key, getDependencies reports them so the graph can link and check them, and
 * injectMembers copies each binding's value into the activity before passing the object to the
 * superclass's member binding. get creates a new activity and injects it, so attach must have run
 * before get or injectMembers is called.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.discovery.StepHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LocalDiscoveryStepsActivity$$InjectAdapter extends Binding<LocalDiscoveryStepsActivity> implements Provider<LocalDiscoveryStepsActivity>, MembersInjector<LocalDiscoveryStepsActivity> {
    private Binding<StepHandler> stepHandler;
    private Binding<ExecutorService> executorService;
    private Binding<Navigator> navigator;
    private Binding<DaggerableActionBarActivity> supertype;

    /**
     * The first key is used when the activity itself is provided and the second when only its
     * fields are injected; false marks the binding as not a singleton.
     */
    public LocalDiscoveryStepsActivity$$InjectAdapter() {
        super("com.renmevel.app.LocalDiscoveryStepsActivity", "members/com.renmevel.app.LocalDiscoveryStepsActivity", false, LocalDiscoveryStepsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        stepHandler = (Binding<StepHandler>) linker.requestBinding("com.renmevel.util.discovery.StepHandler", LocalDiscoveryStepsActivity.class, getClass().getClassLoader());
        executorService = (Binding<ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", LocalDiscoveryStepsActivity.class, getClass().getClassLoader());
        navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator", LocalDiscoveryStepsActivity.class, getClass().getClassLoader());
        // The members/ prefix requests the superclass's field injector rather than a provider of
        // the superclass.
        supertype = (Binding<DaggerableActionBarActivity>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableActionBarActivity", LocalDiscoveryStepsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go to the members-injection set and none to the get set, because the activity
        // is built with its no-argument constructor.
        injectMembersBindings.add(stepHandler);
        injectMembersBindings.add(executorService);
        injectMembersBindings.add(navigator);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LocalDiscoveryStepsActivity get() {
        LocalDiscoveryStepsActivity result = new LocalDiscoveryStepsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LocalDiscoveryStepsActivity object) {
        object.stepHandler = stepHandler.get();
        object.executorService = executorService.get();
        object.navigator = navigator.get();
        // Superclass fields are filled last, after this class's own three.
        supertype.injectMembers(object);
    }

}
