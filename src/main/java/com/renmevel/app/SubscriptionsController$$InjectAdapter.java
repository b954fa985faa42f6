package com.renmevel.app;

import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 */
public final class SubscriptionsController$$InjectAdapter extends Binding<SubscriptionsController>
    implements Provider<SubscriptionsController>, MembersInjector<SubscriptionsController> {
  /**
   * Resolved in attach and read in injectMembers.
   */
  private Binding<ChannelService> channelService;
  private Binding<UserService> userService;

  public SubscriptionsController$$InjectAdapter() {
    // Not a singleton, so each activity injection gets its own controller.
    super("com.renmevel.app.SubscriptionsController", "members/com.renmevel.app.SubscriptionsController", false, SubscriptionsController.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Both dependencies are looked up by key when the graph is linked.
    channelService = (Binding<ChannelService>) linker.requestBinding("com.renmevel.util.retrofit.ChannelService", SubscriptionsController.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("com.renmevel.util.retrofit.UserService", SubscriptionsController.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for the given object's direct dependencies.
   * Used to get bindings for members injection, and this binding's static dependencies.
   *
   * @param getBindings the binding for each of this object's direct dependencies
   * @param injectMembersBindings the binding for each of this object's members
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // The constructor takes no arguments, so only member bindings are reported and getBindings
    // stays empty.
    injectMembersBindings.add(channelService);
    injectMembersBindings.add(userService);
  }

  /**
   * Injects any member fields on the given object. This injection is
   * not recursive.
   *
   * @param object the object whose members to inject
   */
  @Override
  public void injectMembers(SubscriptionsController object) {
    object.channelService = channelService.get();
    object.userService = userService.get();
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override
  public SubscriptionsController get() {
    // Uses the @Inject no-argument constructor, then sets both fields.
    SubscriptionsController result = new SubscriptionsController();
    injectMembers(result);
    return result;
  }
}
