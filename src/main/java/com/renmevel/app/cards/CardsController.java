package com.renmevel.app.cards;

import android.content.Context;
import com.renmevel.model.MyChannel;
import com.renmevel.model.cards.UserCards;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * The user's card feed: a page of the main list, its clearing, and the devices a card can ask
 * for. Requests run on the first scheduler; results arrive on the second.
 */
public class CardsController {

    static final String LIST = "main";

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

    /**
     * At most limit cards of the main list, in their order_index order.
     */
    public Observable<List<UserCards.Card>> getCards(int limit) {
        Map<String, String> options = new HashMap<>();
        options.put("list", LIST);
        options.put("limit", String.valueOf(limit));
        return userService.getUserCards(options)
                .map(userCards -> {
                    List<UserCards.Card> cards = userCards.cards != null ? new ArrayList<>(userCards.cards) : new ArrayList<>();
                    Collections.sort(cards, (a, b) -> Integer.compare(a.orderIndex, b.orderIndex));
                    return cards;
                })
                .subscribeOn(scheduler)
                .observeOn(secondScheduler);
    }

    /**
     * Deletes every card of the main list.
     */
    public Completable clearCards() {
        Map<String, String> options = new HashMap<>();
        options.put("list", LIST);
        return userService.deleteUserCards(options)
                .subscribeOn(scheduler)
                .observeOn(secondScheduler);
    }

    /**
     * The user's devices, for a card that asks the user to choose some.
     */
    public Observable<List<MyChannel>> getDevices() {
        return userService.getChannelData()
                .map(data -> data.channels != null ? data.channels : Collections.<MyChannel>emptyList())
                .subscribeOn(scheduler)
                .observeOn(secondScheduler);
    }
}
