package com.renmevel.app.shortcuts;

import javax.inject.Inject;

public class ShortcutsPresenter {

    private final ShortcutsInteractor interactor;

    @Inject
    public ShortcutsPresenter(ShortcutsInteractor interactor) {
        this.interactor = interactor;
    }
}
