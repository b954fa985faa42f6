/*
 * Fills the notificationsInteractor field of an existing MyFirebaseMessagingService from a
 * provider. injectMembers resolves one interactor per call and passes it to the static setter,
 * which writes the package-visible field directly, replacing any earlier value.
 */
package com.renmevel.app.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<NotificationsInteractor> notificationsInteractorProvider) {
    this.notificationsInteractorProvider = notificationsInteractorProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<NotificationsInteractor> notificationsInteractorProvider) {
    return new MyFirebaseMessagingService_MembersInjector(notificationsInteractorProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each call asks the provider again, so repeated injection may assign a different interactor.
    injectNotificationsInteractor(instance, notificationsInteractorProvider.get());
  }

  public static void injectNotificationsInteractor(MyFirebaseMessagingService instance, NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }
}
