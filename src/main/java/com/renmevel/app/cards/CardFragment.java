/*
 * Hosts the timeline screen: a shortcuts strip from ShortcutsPresenter above a list of cards from
 * CardsController, with a ViewFlipper switching between loading, cards, empty and error. Cards are
 * requested with a limit that grows by one page on show more, and every reload replaces the whole
 * list. Each card's CardContainer reports back through the Listener methods here, which reload,
 * remove a card, show an error or start the device picker, and the picker's result goes back to
 * the remembered field. Subscriptions are gathered in one CompositeDisposable that is cleared when
 * the view is destroyed.
 */
package com.renmevel.app.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.shortcuts.ShortcutActionsListener;
import com.renmevel.app.shortcuts.ShortcutsActivity;
import com.renmevel.app.shortcuts.ShortcutsCellAdapter;
import com.renmevel.app.shortcuts.ShortcutsInteractor;
import com.renmevel.app.shortcuts.ShortcutsPresenter;
import com.renmevel.app.shortcuts.ShortcutsVH;
import com.renmevel.app.workers.RulesBuilder;
import com.renmevel.model.MyChannel;
import com.renmevel.model.cards.UserCards;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Inject;

/**
 * The timeline: the shortcuts strip above the user's cards. Cards come a page at a time; a
 * refresh that brings cards not seen before says so.
 */
public class CardFragment extends Fragment implements CardContainer.Listener, ShortcutsPresenter.View, ShortcutActionsListener {

    /**
     * Cards per page; show more adds this to the limit.
     */
    static final int PAGE = 10;
    /**
     * Passed to the shortcuts adapter as its collapsed size.
     */
    static final int COLLAPSED = 3;
    static final int REQUEST_DEVICES = 7101;
    /**
     * Reported as the origin of shortcuts executed from this screen.
     */
    static final String ORIGIN = "cards";

    // The view flipper's children.
    static final int LOADING = 0;
    static final int CARDS = 1;
    static final int EMPTY = 2;
    static final int ERROR = 3;

    @Inject
    CardsController cardsController;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    ShortcutsInteractor shortcutsInteractor;
    @Inject
    ShortcutsPresenter shortcutsPresenter;
    @Inject
    LocationInteractor locationInteractor;
    View shortcutsCell;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    ViewFlipper viewFlipper;
    View newCards;
    View clearBtn;
    Button showMore;
    RecyclerView shortcutsList;
    Button tryAgain;

    private final CardsAdapter adapter = new CardsAdapter();
    private final ShortcutsCellAdapter shortcutsAdapter = new ShortcutsCellAdapter(this, false, COLLAPSED);
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ids of every card shown in any load, used to spot cards new since the last load; clearCards
     * leaves it as it is.
     */
    private final Set<String> seen = new HashSet<>();
    /**
     * How many cards the next load asks for; it starts at one page and only grows.
     */
    private int limit = PAGE;
    /**
     * The device choice field waiting for the picker's result.
     */
    private FieldDeviceChoiceContainer deviceChoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // The binding sets the view fields, so it must come before the listeners below are
        // attached to them.
        new CardFragment_ViewBinding(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        shortcutsList.setLayoutManager(new LinearLayoutManager(getContext()));
        shortcutsList.setAdapter(shortcutsAdapter);
        swipeRefresh.setOnRefreshListener(this::loadCards);
        tryAgain.setOnClickListener(v -> {
            viewFlipper.setDisplayedChild(LOADING);
            loadCards();
        });
        showMore.setOnClickListener(v -> {
            // For example a limit of 10 becomes 20 and the first 20 cards are fetched again, not
            // only the next 10.
            limit += PAGE;
            loadCards();
        });
        clearBtn.setOnClickListener(v -> clearCards());
        newCards.setOnClickListener(v -> {
            newCards.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        });
        // The presenter is attached before loading, so the shortcuts it delivers have a view to go
        // to.
        shortcutsPresenter.attach(this);
        shortcutsPresenter.loadShortcuts();
        loadCards();
        return view;
    }

    @Override
    public void onDestroyView() {
        shortcutsPresenter.detach();
        // Clearing drops pending loads so their results do not reach destroyed views, and leaves
        // the container usable when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    void loadCards() {
        disposables.add(cardsController.getCards(limit).subscribe(this::showCards, throwable -> {
            // A failed load stops the refresh spinner and shows the error child, whose try again
            // button goes back to loading.
            swipeRefresh.setRefreshing(false);
            viewFlipper.setDisplayedChild(ERROR);
        }));
    }

    private void showCards(List<UserCards.Card> cards) {
        swipeRefresh.setRefreshing(false);
        // New cards come on top: the first card was not there before.
        boolean fresh = !cards.isEmpty() && !seen.isEmpty() && !seen.contains(cards.get(0).id);
        for (UserCards.Card card : cards) {
            seen.add(card.id);
        }
        newCards.setVisibility(fresh ? View.VISIBLE : View.GONE);
        adapter.setCards(cards);
        // A full page suggests more cards may exist: with limit 10, ten cards show the button and
        // seven hide it.
        showMore.setVisibility(cards.size() >= limit ? View.VISIBLE : View.GONE);
        viewFlipper.setDisplayedChild(cards.isEmpty() ? EMPTY : CARDS);
    }

    private void clearCards() {
        disposables.add(cardsController.clearCards().subscribe(() -> {
            // On success the list is emptied locally instead of reloaded.
            adapter.setCards(new ArrayList<>());
            newCards.setVisibility(View.GONE);
            viewFlipper.setDisplayedChild(EMPTY);
        }, throwable -> showError()));
    }

    private void showError() {
        Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCardUpdate(CardUpdateEvent event) {
        loadCards();
    }

    @Override
    public void onCardDismissed(CardUpdateEvent event) {
        // The card is removed from the list without a reload; when none are left the empty child
        // shows.
        adapter.remove(event.id);
        if (adapter.getItemCount() == 0) {
            viewFlipper.setDisplayedChild(EMPTY);
        }
    }

    @Override
    public void onFeedbackError(CardFeedbackError error) {
        showError();
    }

    /**
     * The user's devices go to the picker; the chosen ones come back to the field.
     */
    @Override
    public void onPickDevices(FieldDeviceChoiceContainer field) {
        // The field is kept before the devices are fetched, so the picker's result can be given to
        // it in onActivityResult.
        deviceChoice = field;
        disposables.add(cardsController.getDevices().subscribe(devices -> startActivityForResult(
                new Intent(getContext(), DevicePickActivityCards.class)
                        .putParcelableArrayListExtra(DevicePickActivityCards.EXTRA_DEVICES, new ArrayList<>(devices)),
                REQUEST_DEVICES), throwable -> showError()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request, finished with OK and with a field still waiting, updates the
        // field.
        if (requestCode == REQUEST_DEVICES && resultCode == Activity.RESULT_OK && deviceChoice != null) {
            List<MyChannel> chosen = data.getParcelableArrayListExtra(DevicePickActivityCards.EXTRA_DEVICES);
            deviceChoice.setContainerData(chosen);
        }
    }

    @Override
    public void showShortcuts(List<Shortcut> shortcuts) {
        // The strip is hidden when there are no shortcuts, and on error as well.
        shortcutsCell.setVisibility(shortcuts.isEmpty() ? View.GONE : View.VISIBLE);
        shortcutsAdapter.setShortcuts(shortcuts);
    }

    @Override
    public void showShortcutsError() {
        shortcutsCell.setVisibility(View.GONE);
    }

    @Override
    public void showExecuted(ShortcutsVH vh, int position, boolean success) {
        vh.showExecuted(position, success);
    }

    @Override
    public void onExecuteShortcut(Shortcut shortcut, ShortcutsVH vh, int position) {
        shortcutsPresenter.execute(shortcut, vh, position, ORIGIN);
    }

    @Override
    public void onShowMore(ShortcutsVH vh) {
        startActivity(new Intent(getContext(), ShortcutsActivity.class));
    }

    @Override
    public void onCreateNew() {
        startActivity(new Intent(getContext(), RulesBuilder.class));
    }

    /**
     * The cards, each in a CardContainer that tells this feed what happens to it.
     */
    class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The list set last; remove changes this same list object, which is the one setCards was
         * given.
         */
        private List<UserCards.Card> cards = new ArrayList<>();

        void setCards(List<UserCards.Card> cards) {
            this.cards = cards;
            notifyDataSetChanged();
        }

        void remove(String id) {
            // Removes the first card with the id and animates only its row; an id not found
            // changes nothing.
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).id.equals(id)) {
                    cards.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardContainer card = (CardContainer) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
            // Each container is wired to this fragment once, when created, and keeps the listener
            // across rebinds.
            card.setListener(CardFragment.this);
            // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the container.
            return new RecyclerView.ViewHolder(card) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CardContainer) holder.itemView).setContainerData(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
