/*
 * Dagger 1 binding for ProfilesController. attach gets the ChannelService and UserPreference
 * bindings from the Linker. get builds the controller with its no-argument constructor, then sets
 * both fields through injectMembers.
 */
package com.renmevel.app;

import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.ChannelService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding of constructor and members parameters for ProfilesController.
 */
public final class ProfilesController$$InjectAdapter extends Binding<ProfilesController> implements Provider<ProfilesController>, MembersInjector<ProfilesController> {
    private Binding<ChannelService> channelService;
    private Binding<UserPreference> userPreference;

    public ProfilesController$$InjectAdapter() {
        // The keys name the class for provision and for members injection; false means not a
        // singleton, so every get returns a new controller.
        super("com.renmevel.app.ProfilesController", "members/com.renmevel.app.ProfilesController", false, ProfilesController.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        channelService = (Binding<ChannelService>) linker.requestBinding("com.renmevel.util.retrofit.ChannelService", ProfilesController.class, getClass().getClassLoader());
        userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", ProfilesController.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both fields count as members-injection dependencies; the constructor needs none, so
        // getBindings is left untouched.
        injectMembersBindings.add(channelService);
        injectMembersBindings.add(userPreference);
    }

    @Override
    public ProfilesController get() {
        ProfilesController result = new ProfilesController();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProfilesController object) {
        // No superclass binding is requested, as ProfilesController extends Object directly.
        object.channelService = channelService.get();
        object.userPreference = userPreference.get();
    }

}
