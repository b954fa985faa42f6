/*
 * Sets the single BundleFlow field of a TutorialActivity it is given from one provider. The static
 * setter can assign the field without a provider.
 */
package com.renmevel.app.profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<BundleFlow> bundleFlowProvider;

  public TutorialActivity_MembersInjector(Provider<BundleFlow> bundleFlowProvider) {
    this.bundleFlowProvider = bundleFlowProvider;
  }

  /**
   * Each call asks the provider again, so a provider that does not cache would swap in a new
   * BundleFlow.
   */
  @Override public void injectMembers(TutorialActivity instance) {
    injectBundleFlow(instance, bundleFlowProvider.get());
  }

  public static MembersInjector<TutorialActivity> create(Provider<BundleFlow> bundleFlowProvider) {  
      return new TutorialActivity_MembersInjector(bundleFlowProvider);
  }

  public static void injectBundleFlow(TutorialActivity instance, BundleFlow bundleFlow) {
    instance.bundleFlow = bundleFlow;
  }
}
