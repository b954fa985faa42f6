package com.renmevel.app.cards;

import android.content.Context;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Scheduler;
import javax.inject.Inject;

public class CardsController {

    private final UserService userService;
    private final Scheduler scheduler;
    private final Scheduler secondScheduler;
    private final Context context;

    @Inject
    public CardsController(UserService userService, Scheduler scheduler, Scheduler secondScheduler, Context context) {
        this.userService = userService;
        this.scheduler = scheduler;
        this.secondScheduler = secondScheduler;
        this.context = context;
    }
}
