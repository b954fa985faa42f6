/*
 * Fills the BundleFlow and Navigator fields of a SummaryActivity it is given. injectMembers
 * resolves each provider once per call and hands the value to a static setter that assigns the
 * field directly, so those fields must be visible from this package. The setters can also be
 * called alone.
 */
package com.renmevel.app.profiles;

import com.renmevel.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
  private final Provider<BundleFlow> bundleFlowProvider;
  private final Provider<Navigator> navigatorProvider;

  public SummaryActivity_MembersInjector(Provider<BundleFlow> bundleFlowProvider, Provider<Navigator> navigatorProvider) {
    this.bundleFlowProvider = bundleFlowProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * BundleFlow is assigned before the navigator, so a failing navigator provider still leaves
   * bundleFlow set.
   */
  @Override public void injectMembers(SummaryActivity instance) {
    injectBundleFlow(instance, bundleFlowProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<SummaryActivity> create(Provider<BundleFlow> bundleFlowProvider, Provider<Navigator> navigatorProvider) {  
      return new SummaryActivity_MembersInjector(bundleFlowProvider, navigatorProvider);
  }

  public static void injectBundleFlow(SummaryActivity instance, BundleFlow bundleFlow) {
    instance.bundleFlow = bundleFlow;
  }

  public static void injectNavigator(SummaryActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
