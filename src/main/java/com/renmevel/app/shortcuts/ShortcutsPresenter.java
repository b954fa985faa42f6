/*
 * Loads the shortcuts and runs one on request, handing each result to the attached view. Both
 * calls need attach first, since their callbacks use the view field directly. detach drops the
 * view and clears the shared disposables, which cancels pending work so no callback runs
 * afterwards.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.model.shortcuts.Shortcut;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import javax.inject.Inject;

/**
 * Shows the shortcuts on a view and executes them from it. A view detached before a result comes
 * gets nothing.
 */
public class ShortcutsPresenter {

    public interface View {
        void showShortcuts(List<Shortcut> shortcuts);

        void showShortcutsError();

        void showExecuted(ShortcutsVH vh, int position, boolean success);
    }

    private final ShortcutsInteractor interactor;
    /**
     * Holds every subscription started here. clear() in detach cancels them but still accepts new
     * ones, so the presenter can be attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View view;

    @Inject
    public ShortcutsPresenter(ShortcutsInteractor interactor) {
        this.interactor = interactor;
    }

    public void attach(View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        // Clearing cancels pending callbacks, so none of them reaches the view that was just set
        // to null.
        disposables.clear();
    }

    public void loadShortcuts() {
        disposables.add(interactor.getShortcuts().subscribe(
                shortcuts -> view.showShortcuts(shortcuts),
                throwable -> view.showShortcutsError()));
    }

    public void execute(Shortcut shortcut, ShortcutsVH vh, int position, String origin) {
        // The holder and position are passed back untouched, so the view can find the exact button
        // that was pressed.
        disposables.add(interactor.execute(shortcut, origin).subscribe(
                () -> view.showExecuted(vh, position, true),
                throwable -> view.showExecuted(vh, position, false)));
    }
}
