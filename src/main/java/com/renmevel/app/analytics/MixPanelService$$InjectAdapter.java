package com.renmevel.app.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<MixPanelService>} implementation which satisfies Dagger's
 * infrastructure requirements including: 
 * <ul>
 * <li>Injecting the annotated constructor {@link MixPanelService#MixPanelService()}.
 * </ul>
 */
public final class MixPanelService$$InjectAdapter extends Binding<MixPanelService> implements Provider<MixPanelService>, MembersInjector<MixPanelService> {
  private Binding<MixpanelAPI> mixpanel;

  public MixPanelService$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so each get() builds a new MixPanelService.
    super("com.renmevel.app.analytics.MixPanelService", "members/com.renmevel.app.analytics.MixPanelService", false, MixPanelService.class);
  }

  /**
   * Used internally by Dagger to resolve references to types
   * injected via {@link javax.inject.Inject @Inject}-annotated fields to 
   * dependency bindings.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mixpanel = (Binding<MixpanelAPI>)linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", MixPanelService.class, getClass().getClassLoader());
  }

  /**
   * Reports the bindings needed to inject the members of {@code MixPanelService}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members dependency, because the constructor takes no arguments.
    injectMembersBindings.add(mixpanel);
  }

  /**
   * Creates a {@code MixPanelService} through its {@literal @}{@code Inject}-annotated
   * constructor and injects its members.
   */
  @Override
  public MixPanelService get() {
    MixPanelService result = new MixPanelService();
    // Fields are set after construction, so mixpanel is still null inside the constructor.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@literal @}{@code Inject}-annotated fields of {@code MixPanelService}.
   */
  @Override
  public void injectMembers(MixPanelService object) {
    // attach() must have run first; otherwise the mixpanel binding is null and this throws.
    object.mixpanel = mixpanel.get();
  }

}
