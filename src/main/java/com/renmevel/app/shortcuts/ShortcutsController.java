package com.renmevel.app.shortcuts;

import com.renmevel.model.WorkerExecuteMessage;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * The user's shortcuts: list, execute, delete and order. Requests run on the io scheduler; results
 * arrive on the main thread.
 */
public class ShortcutsController {

    @Inject
    UserService userService;
    @Inject
    RenmevelCoreService renmevelCoreService;
    @Inject @Named("mock")
    UserService userServiceMock;

    @Inject
    public ShortcutsController() {
    }

    public Observable<List<Shortcut>> getShortcuts() {
        return userService.getShortcuts()
                .map(shortcuts -> shortcuts.getShortcuts() != null ? shortcuts.getShortcuts() : Collections.<Shortcut>emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the shortcut's properties one after the other; a shortcut that carries no writes is
     * executed by the server.
     */
    public Completable execute(Shortcut shortcut) {
        Completable execute;
        if (shortcut.getExecute() == null || shortcut.getExecute().isEmpty()) {
            execute = userService.executeShortcut(shortcut.getId());
        } else {
            List<Completable> writes = new ArrayList<>();
            for (WorkerExecuteMessage message : shortcut.getExecute()) {
                writes.add(renmevelCoreService.sendProperty(message.channel, message.component, message.property, message.data));
            }
            execute = Completable.concat(writes);
        }
        return execute.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable delete(Shortcut shortcut) {
        return userService.deleteShortcut(shortcut.getId())
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The ids of the shortcuts in their new order.
     */
    public Completable reorder(List<Shortcut> shortcuts) {
        List<String> ids = new ArrayList<>();
        for (Shortcut shortcut : shortcuts) {
            ids.add(shortcut.getId());
        }
        Map<String, Object> order = new HashMap<>();
        order.put("order", ids);
        return userService.reorderShortcuts(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
