/*
 * Tells Dagger how to create and field-inject WearableDataLayerServiceListener. attach looks up
 * the bindings for the three injected fields and the members binding of WearableListenerService.
 * getDependencies reports all four as members-injection dependencies. injectMembers copies each
 * binding's value into the service's fields and then injects the supertype, and get builds a new
 * instance with the no-argument constructor before running that same injection.
 */
package com.renmevel.services;

import com.google.android.gms.wearable.WearableListenerService;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WearableDataLayerServiceListener$$InjectAdapter extends Binding<WearableDataLayerServiceListener> implements Provider<WearableDataLayerServiceListener>, MembersInjector<WearableDataLayerServiceListener> {
  private Binding<UserService> api;
  private Binding<UserPreference> userPreference;
  private Binding<AnalyticsTracker> analyticsTracker;
  private Binding<WearableListenerService> supertype;

  public WearableDataLayerServiceListener$$InjectAdapter() {
    // The first key provides instances and the second injects members of an existing one. The
    // false flag means not a singleton, so each get returns a new object.
    super("com.renmevel.services.WearableDataLayerServiceListener", "members/com.renmevel.services.WearableDataLayerServiceListener", false, WearableDataLayerServiceListener.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<UserService>) linker.requestBinding("com.renmevel.util.retrofit.UserService", WearableDataLayerServiceListener.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", WearableDataLayerServiceListener.class, getClass().getClassLoader());
    analyticsTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.renmevel.app.analytics.AnalyticsTracker", WearableDataLayerServiceListener.class, getClass().getClassLoader());
    // The two trailing flags let the WearableListenerService binding have no injectable members
    // and mark it as a library binding, so injection still works if the supertype declares none.
    supertype = (Binding<WearableListenerService>) linker.requestBinding("members/com.google.android.gms.wearable.WearableListenerService", WearableDataLayerServiceListener.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(api);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(analyticsTracker);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WearableDataLayerServiceListener get() {
    WearableDataLayerServiceListener result = new WearableDataLayerServiceListener();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WearableDataLayerServiceListener object) {
    object.api = api.get();
    object.userPreference = userPreference.get();
    object.analyticsTracker = analyticsTracker.get();
    // Supertype members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
