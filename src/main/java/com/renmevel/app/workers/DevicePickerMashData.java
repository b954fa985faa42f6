package com.renmevel.app.workers;

import com.renmevel.services.GroupsInteractor;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class DevicePickerMashData {

    private final UserService userService;
    private final GroupsInteractor groupsInteractor;

    @Inject
    public DevicePickerMashData(UserService userService, GroupsInteractor groupsInteractor) {
        this.userService = userService;
        this.groupsInteractor = groupsInteractor;
    }
}
