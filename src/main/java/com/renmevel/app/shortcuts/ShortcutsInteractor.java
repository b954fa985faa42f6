package com.renmevel.app.shortcuts;

import android.content.Context;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * The shortcuts as the server runs them: the list, and an execution that is tracked with where
 * it came from.
 */
public class ShortcutsInteractor {

    static final String MODE = "http";

    private final UserService userService;
    private final AnalyticsTracker analyticsTracker;
    private final Context context;

    @Inject
    public ShortcutsInteractor(UserService userService, AnalyticsTracker analyticsTracker, Context context) {
        this.userService = userService;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
    }

    public Observable<List<Shortcut>> getShortcuts() {
        return userService.getShortcuts()
                .map(shortcuts -> shortcuts.getShortcuts() != null ? shortcuts.getShortcuts() : Collections.<Shortcut>emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable execute(Shortcut shortcut, String origin) {
        return userService.executeShortcut(shortcut.getId())
                .doOnComplete(() -> analyticsTracker.trackShortcutExecute(shortcut.getId(), origin, MODE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
