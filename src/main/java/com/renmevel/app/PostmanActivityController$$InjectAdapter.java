/*
 * Dagger 1 binding that builds PostmanActivityController and fills its injected fields. attach
 * must run first. It asks the Linker for the Gson, Handler and named RealtimeService bindings, and
 * for the members binding of the superclass Controller. get creates the object with its
 * no-argument constructor and passes it to injectMembers. injectMembers sets the three fields from
 * their bindings, then lets the superclass binding inject the inherited fields.
 */
package com.renmevel.app;

import android.os.Handler;

import com.google.gson.Gson;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Controller;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding of constructor and members parameters for PostmanActivityController.
 */
public final class PostmanActivityController$$InjectAdapter extends Binding<PostmanActivityController> implements Provider<PostmanActivityController>, MembersInjector<PostmanActivityController> {
    private Binding<Gson> gson;
    private Binding<Handler> handler;
    private Binding<RealtimeService> realtimeService;
    private Binding<Controller> supertype;

    public PostmanActivityController$$InjectAdapter() {
        // The provide key and the members key both name the class; false marks the binding as not
        // a singleton, so each get call builds a new controller.
        super("com.renmevel.app.PostmanActivityController", "members/com.renmevel.app.PostmanActivityController", false, PostmanActivityController.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PostmanActivityController.class, getClass().getClassLoader());
        handler = (Binding<Handler>) linker.requestBinding("android.os.Handler", PostmanActivityController.class, getClass().getClassLoader());
        // The key carries the @Named qualifier, so only a RealtimeService bound under the name
        // lib-single-session satisfies it.
        realtimeService = (Binding<RealtimeService>) linker.requestBinding("@javax.inject.Named(value=lib-single-session)/com.renmevel.services.RealtimeService", PostmanActivityController.class, getClass().getClassLoader());
        supertype = (Binding<Controller>) (Binding<?>) linker.requestBinding("members/com.renmevel.util.Controller", PostmanActivityController.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four bindings count as members-injection dependencies, since the constructor takes
        // no arguments.
        injectMembersBindings.add(gson);
        injectMembersBindings.add(handler);
        injectMembersBindings.add(realtimeService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PostmanActivityController get() {
        PostmanActivityController result = new PostmanActivityController();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PostmanActivityController object) {
        object.gson = gson.get();
        object.handler = handler.get();
        object.realtimeService = realtimeService.get();
        supertype.injectMembers(object);
    }

}
