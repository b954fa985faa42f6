/*
 * Binds ConnectorActivity into the Dagger 1 object graph. attach requests one binding per injected
 * field, plus the members binding of DaggerableFragmentActivity, and getDependencies reports all
 * six for linking. Two of the requests use @Named qualifier keys, which keeps the
 * lib-single-session RealtimeService and the device StringPreference apart from the unqualified
 * bindings. get creates the activity, and injectMembers fills the five fields before delegating to
 * the superclass binding, so inherited fields are injected too. The false flag in the constructor
 * means this is not a singleton, so each get builds a new instance.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.dagger.DaggerableFragmentActivity;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} injecting members of ConnectorActivity.   Injected members include:
 * <ul>
 * <li>com.renmevel.Navigator navigator</li>
 * <li>com.renmevel.services.RealtimeService singleRealtimeService</li>
 * <li>com.renmevel.services.RealtimeService realtimeService</li>
 * <li>com.renmevel.util.preference.StringPreference devicePreference</li>
 * <li>com.renmevel.util.preference.UserPreference userPreference</li>
 * <li>Injected members from superclass com.renmevel.util.dagger.DaggerableFragmentActivity</li>
 * </ul>
 */
public final class ConnectorActivity$$InjectAdapter extends Binding<ConnectorActivity> implements Provider<ConnectorActivity>, MembersInjector<ConnectorActivity> {
  private Binding<Navigator> navigator;
  private Binding<RealtimeService> singleRealtimeService;
  private Binding<RealtimeService> realtimeService;
  private Binding<StringPreference> devicePreference;
  private Binding<UserPreference> userPreference;
  private Binding<DaggerableFragmentActivity> supertype;

  public ConnectorActivity$$InjectAdapter() {
    super("com.renmevel.app.ConnectorActivity", "members/com.renmevel.app.ConnectorActivity", false, ConnectorActivity.class);
  }

  @Override public void attach(Linker linker) {
    navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator", ConnectorActivity.class, getClass().getClassLoader());
    // The key embeds the @Named value; that is how this request selects the single-session
    // RealtimeService rather than the plain one on the next line.
    singleRealtimeService = (Binding<RealtimeService>) linker.requestBinding("@javax.inject.Named(value=lib-single-session)/com.renmevel.services.RealtimeService", ConnectorActivity.class, getClass().getClassLoader());
    realtimeService = (Binding<RealtimeService>) linker.requestBinding("com.renmevel.services.RealtimeService", ConnectorActivity.class, getClass().getClassLoader());
    // The same qualified-key form picks the StringPreference named "device" instead of any other
    // StringPreference binding.
    devicePreference = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=device)/com.renmevel.util.preference.StringPreference", ConnectorActivity.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", ConnectorActivity.class, getClass().getClassLoader());
    // mustHaveInjections is false here, so linking succeeds even if the superclass declares no
    // @Inject members of its own.
    supertype = (Binding<DaggerableFragmentActivity>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableFragmentActivity", ConnectorActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(navigator);
    injectMembersBindings.add(singleRealtimeService);
    injectMembersBindings.add(realtimeService);
    injectMembersBindings.add(devicePreference);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(supertype);
  }

  @Override public ConnectorActivity get() {
    ConnectorActivity result = new ConnectorActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ConnectorActivity object) {
    object.navigator = navigator.get();
    object.singleRealtimeService = singleRealtimeService.get();
    object.realtimeService = realtimeService.get();
    object.devicePreference = devicePreference.get();
    object.userPreference = userPreference.get();
    // Superclass members are injected last, after this class's own fields have been set.
    supertype.injectMembers(object);
  }

}
