package com.renmevel.services;

import android.content.Context;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class GroupsInteractor {

    private final Context context;
    private final UserService userService;

    @Inject
    public GroupsInteractor(Context context, UserService userService) {
        this.context = context;
        this.userService = userService;
    }
}
