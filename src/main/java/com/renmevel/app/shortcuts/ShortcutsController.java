package com.renmevel.app.shortcuts;

import com.renmevel.App;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class ShortcutsController {

    @Inject
    UserService userService;
    @Inject
    RenmevelCoreService renmevelCoreService;
    @Inject
    UserService userServiceMock;

    @Inject
    public ShortcutsController() {
    }
}
