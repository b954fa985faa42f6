/*
 * Sends shortcuts to the server for the RulesBuilder and assembles them from rule units.
 * createShortcut and editShortcut run the UserService call on the io scheduler and deliver the
 * outcome on the Android main thread. The controlled object then gets the returned shortcut as
 * JSON through successSendData, or a failSendData call on any error. Both callbacks check
 * getControlled for null, and when it returns null the outcome is dropped without effect.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.model.workers.RuleUnitResponse;
import com.renmevel.model.workers.WorkerUnit;
import com.renmevel.util.Controller;
import com.renmevel.util.retrofit.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RulesBuilderController extends Controller<RulesBuilder> {

    @Inject
    UserService userService;
    @Inject
    Gson gson;

    @Inject
    public RulesBuilderController() {
    }

    public void createShortcut(Shortcut shortcut) {
        userService.createShortcut(shortcut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Shortcut>() {
                    @Override
                    public void accept(Shortcut newShortcut) {
                        if (getControlled() != null) {
                            getControlled().successSendData(gson.toJson(newShortcut));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getControlled() != null) {
                            getControlled().failSendData();
                        }
                    }
                });

    }

    public void editShortcut(Shortcut shortcut) {
        // The id is read out before it is cleared because it is sent as a separate argument, while
        // the body goes out with id and execute set to null. The caller's Shortcut is changed in
        // place and keeps those nulls after this method returns.
        String shortcutId = shortcut.getId();
        shortcut.setId(null);
        shortcut.setExecute(null);
        userService.editShortcut(shortcutId, shortcut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Shortcut>() {
                    @Override
                    public void accept(Shortcut newShortcut) {
                        if (getControlled() != null) {
                            getControlled().successSendData(gson.toJson(newShortcut));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getControlled() != null) {
                            getControlled().failSendData();
                        }
                    }
                });

    }

    /**
     * Flattens the rules of every rule unit, in list order, into one module list. For example, two
     * units with rules [a, b] and [c] give modules [a, b, c]. A null or empty ruleUnitList leaves
     * modules null rather than an empty list.
     */
    public Shortcut buildShortcut(String shortcutName, boolean showInWatch, List<RuleUnitResponse> ruleUnitList) {
        List<WorkerUnit> modules = null;
        if (ruleUnitList != null && !ruleUnitList.isEmpty()) {
            modules = new ArrayList<>();
            for (RuleUnitResponse ruleUnitResponse : ruleUnitList) {
                for (WorkerUnit workerUnit : ruleUnitResponse.getRuleUnit().getRules()) {
                    modules.add(workerUnit);
                }
            }
        }

        return new Shortcut(
                shortcutName,
                showInWatch,
                modules);
    }
}
