/*
 * Renders one feed card from its JSON interaction: each stage has text, an optional image, fields
 * and action buttons, and the view is rebuilt whenever the stage changes. Binding a card captures
 * the layout's default colors once, applies the card's colors or restores the defaults, then shows
 * stage 0. A button click posts feedback with the current stage, may publish to a topic, then
 * moves to another stage, dismisses the card or opens a URL, and may ask the feed to reload. The
 * Listener carries dismissals, reloads, feedback errors and device picking up to the feed.
 */
package com.renmevel.app.cards;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.cards.productdetails.ProductDetailsActivity;
import com.renmevel.model.MyChannel;
import com.renmevel.model.cards.CardFeedback;
import com.renmevel.model.cards.UserCards;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import com.squareup.picasso.Picasso;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * One card of the feed, at one of its stages: title, image, text, fields and actions. An action
 * is told to the server as feedback; it moves to another stage, dismisses the card, opens a page,
 * and may publish to its topic.
 */
public class CardContainer extends FrameLayout implements Container<UserCards.Card>, FieldDeviceChoiceContainer.Listener {

    /**
     * The feed that shows the card.
     */
    public interface Listener {
        void onCardUpdate(CardUpdateEvent event);

        void onCardDismissed(CardUpdateEvent event);

        void onFeedbackError(CardFeedbackError error);

        /**
         * Called when a device choice field wants the picker; the feed gets the field so the
         * chosen devices can be sent back to it.
         */
        void onPickDevices(FieldDeviceChoiceContainer field);
    }

    @Inject
    ChannelService channelService;
    @Inject
    UserService userService;
    @Inject
    Realtime realtime;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RenmevelCoreService renmevelCoreService;

    Listener listener;
    UserCards.Card card;
    /**
     * Index of the shown stage; each feedback sent to the server carries it.
     */
    int stage;
    /**
     * The layout's own background and text colors, used for cards that bring no colors of their
     * own.
     */
    private Drawable.ConstantState defaultBackground;
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultTextColors;

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.obtain(context).getComponent().inject(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setContainerData(UserCards.Card data) {
        card = data;
        // The defaults are captured on the first bind only, before any card's colors are applied;
        // since the view is reused for other cards, capturing later would record a previous card's
        // colors as defaults.
        if (defaultTitleColors == null) {
            Drawable background = findViewById(R.id.card_body).getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
            defaultTitleColors = ((TextView) findViewById(R.id.card_title)).getTextColors();
            defaultTextColors = ((TextView) findViewById(R.id.card_text)).getTextColors();
        }
        JsonObject main = card.colors != null ? card.colors.getAsJsonObject("main") : null;
        if (main != null) {
            // Color values are hex without "#": for example "FF8800" becomes "#FF8800"; a missing
            // value leaves just "#", which Color.parseColor rejects with an exception.
            findViewById(R.id.card_body).setBackgroundColor(color(main, "background"));
            ((TextView) findViewById(R.id.card_title)).setTextColor(color(main, "title"));
            ((TextView) findViewById(R.id.card_text)).setTextColor(color(main, "text"));
        } else {
            // newDrawable gives this view its own copy of the default background.
            findViewById(R.id.card_body).setBackground(defaultBackground != null ? defaultBackground.newDrawable() : null);
            ((TextView) findViewById(R.id.card_title)).setTextColor(defaultTitleColors);
            ((TextView) findViewById(R.id.card_text)).setTextColor(defaultTextColors);
        }
        // Every bind starts the card at its first stage, even if the reused view was showing
        // another stage.
        showStage(0);
    }

    void showStage(int index) {
        stage = index;
        // The index must lie inside the stages array, otherwise the get call throws.
        JsonObject current = card.interaction.getAsJsonArray("stages").get(index).getAsJsonObject();
        ((TextView) findViewById(R.id.card_title)).setText(card.title);
        ((TextView) findViewById(R.id.card_text)).setText(string(current.getAsJsonObject("text"), "content"));
        ImageView image = findViewById(R.id.card_image);
        // string gives "" for a missing image, and then the image view is hidden rather than
        // loaded.
        String url = string(current.getAsJsonObject("graphics"), "image");
        image.setVisibility(url.isEmpty() ? GONE : VISIBLE);
        if (!url.isEmpty()) {
            Picasso.with(getContext()).load(url).into(image);
        }
        showFields(current.getAsJsonArray("fields"));

        ViewGroup actions = findViewById(R.id.card_actions);
        // Buttons are rebuilt on each stage change, and each click listener keeps its own action
        // object.
        actions.removeAllViews();
        for (JsonElement element : current.getAsJsonArray("actions")) {
            final JsonObject action = element.getAsJsonObject();
            Button button = new Button(getContext());
            button.setText(string(action, "label"));
            button.setOnClickListener(v -> onAction(action));
            actions.addView(button);
        }
    }

    private void showFields(JsonArray fields) {
        ViewGroup group = findViewById(R.id.card_fields);
        group.removeAllViews();
        // Without a fields array the stage shows no fields, and the removal above still clears the
        // previous stage's fields.
        if (fields == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            switch (string(field, "type")) {
                case "time":
                    FieldTimeContainer time = (FieldTimeContainer) inflater.inflate(R.layout.field_time, group, false);
                    time.setContainerData(field.get("time"));
                    group.addView(time);
                    break;
                case "ads":
                    // An ads field adds one item for each store in its array.
                    for (JsonElement store : field.getAsJsonArray("stores")) {
                        group.addView(adsItem(inflater, group, store.getAsJsonObject()));
                    }
                    break;
                case "deviceChoice":
                    FieldDeviceChoiceContainer choice = (FieldDeviceChoiceContainer) inflater.inflate(R.layout.field_device_choice, group, false);
                    // The field reports to this container, which passes picker requests and chosen
                    // devices on.
                    choice.setListener(this);
                    group.addView(choice);
                    break;
                default:
                    // A field of an unknown type is logged and skipped; the other fields still
                    // show.
                    Timber.d("Unknown card field " + field);
            }
        }
    }

    /**
     * A store's ad: its view is counted when shown, its click when tapped, and the tap opens the
     * product.
     */
    private View adsItem(LayoutInflater inflater, ViewGroup group, JsonObject store) {
        final String storeId = string(store, "id");
        final String productId = string(store, "productId");
        FieldAdsItemContainer item = (FieldAdsItemContainer) inflater.inflate(R.layout.field_ads_item, group, false);
        item.setItem(string(store, "image"), string(store, "label"), string(store, "priceRange"));
        // The view is counted each time this item is built, so on every showing of the stage; a
        // failed count is only logged.
        userService.putStoreView(card.id, storeId)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> { }, t -> Timber.d(t, "Store view not counted"));
        item.setOnClickListener(v -> {
            // The click count is only logged on failure, and the product opens whether or not it
            // was counted.
            userService.sendAdCardClick(card.id, storeId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(s -> { }, t -> Timber.d(t, "Ad click not counted"));
            getContext().startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                    .putExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID, productId));
        });
        return item;
    }

    void onAction(JsonObject action) {
        String id = string(action, "id");
        // A missing or non-object args becomes an empty object, so string(args, ...) gives ""
        // instead of failing.
        JsonObject args = action.has("args") && action.get("args").isJsonObject() ? action.getAsJsonObject("args") : new JsonObject();
        // Feedback is built before the switch below, so it carries the stage the click happened
        // on, not the one gotoStage moves to.
        sendFeedback(id, null);

        JsonObject pub = action.has("pubMQTT") && action.get("pubMQTT").isJsonObject() ? action.getAsJsonObject("pubMQTT") : null;
        // Publishing happens only when the action has a pubMQTT object with a non-empty topic; its
        // payload is sent unchanged.
        if (pub != null && !string(pub, "topic").isEmpty()) {
            renmevelCoreService.sendProperty(string(pub, "topic"), pub.get("payload"))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, t -> Timber.d(t, "Card action not published"));
        }

        switch (string(action, "type")) {
            case "gotoStage":
                // nStage must be present in args, otherwise the get call returns null and getAsInt
                // throws.
                showStage(args.get("nStage").getAsInt());
                break;
            case "dismiss":
                listener.onCardDismissed(new CardUpdateEvent(card.id));
                break;
            case "browse":
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(string(args, "url"))));
                break;
            default:
                // An unknown action type still sent its feedback and publish above, and can still
                // ask for a reload below.
                Timber.d("Unknown card action " + action);
        }
        // refreshAfter asks the feed to reload its cards after the action, including after a
        // dismiss.
        if (action.has("refreshAfter") && action.get("refreshAfter").getAsBoolean()) {
            listener.onCardUpdate(new CardUpdateEvent(card.id));
        }
    }

    private void sendFeedback(String action, Object value) {
        // Results are observed on the main thread so the listener's error handler can touch views;
        // a successful response is ignored.
        userService.postUserCardFeedback(card.id, new CardFeedback(stage, action, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, t -> listener.onFeedbackError(new CardFeedbackError(t)));
    }

    @Override
    public void onGetDevices(FieldDeviceChoiceContainer field) {
        listener.onPickDevices(field);
    }

    /**
     * The devices chosen in a field go to the server as the card's feedback.
     */
    @Override
    public void onDevicesChosen(List<MyChannel> devices) {
        // The device ids go to the server in the order the devices were chosen, as feedback named
        // deviceChoice.
        List<String> ids = new ArrayList<>();
        for (MyChannel device : devices) {
            ids.add(device.getId());
        }
        sendFeedback("deviceChoice", ids);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object != null ? object.get(name) : null;
        // A missing object, a missing name or a non-primitive value all give "", so callers test
        // isEmpty rather than null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static int color(JsonObject colors, String name) {
        // The value is read as hex digits and prefixed with "#".
        return Color.parseColor("#" + string(colors, name));
    }
}
