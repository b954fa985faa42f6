/*
 * Builds DevicePickerMashData objects for Dagger by passing a UserService and a GroupsInteractor
 * to its constructor. get pulls a new value from each provider on every call, so whether instances
 * are shared depends on the providers' scopes. create wraps two providers, while newInstance skips
 * providers for callers that already hold both dependencies.
 */
package com.renmevel.app.workers;

import com.renmevel.services.GroupsInteractor;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePickerMashData_Factory implements Factory<DevicePickerMashData> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<GroupsInteractor> groupsInteractorProvider;

    public DevicePickerMashData_Factory(Provider<UserService> userServiceProvider,
                                        Provider<GroupsInteractor> groupsInteractorProvider) {
        this.userServiceProvider = userServiceProvider;
        this.groupsInteractorProvider = groupsInteractorProvider;
    }

    @Override
    public DevicePickerMashData get() {
        // Arguments follow constructor order: the user service first, then the groups interactor.
        return new DevicePickerMashData(userServiceProvider.get(), groupsInteractorProvider.get());
    }

    public static DevicePickerMashData_Factory create(Provider<UserService> userServiceProvider,
                                                      Provider<GroupsInteractor> groupsInteractorProvider) {
        return new DevicePickerMashData_Factory(userServiceProvider, groupsInteractorProvider);
    }

    public static DevicePickerMashData newInstance(UserService userService,
                                                   GroupsInteractor groupsInteractor) {
        return new DevicePickerMashData(userService, groupsInteractor);
    }
}
