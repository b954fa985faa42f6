/*
 * Binds each store of a product to a field_ads_item row: its image, its label and a price range.
 * The range is built from the store's minimum and maximum prices, each formatted as money.
 * setStores replaces the list and redraws every row.
 */
package com.renmevel.app.cards.productdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.cards.FieldAdsItemContainer;
import com.renmevel.model.Preferences;
import com.renmevel.model.productDetails.ProductDetails;
import com.renmevel.services.PreferencesRepository;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import javax.inject.Inject;

/**
 * The stores that offer a product, each with its price range in the user's currency.
 */
public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    PreferencesRepository preferencesRepository;

    private List<ProductDetails.Store> stores = new ArrayList<>();

    public ProductDetailsAdapter(Context context) {
        App.obtain(context).getComponent().inject(this);
    }

    public void setStores(List<ProductDetails.Store> stores) {
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.stores = stores != null ? stores : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout itself is the row, wrapped in an anonymous ViewHolder.
        // onBindViewHolder casts it to FieldAdsItemContainer, so that view must be the layout's
        // root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.field_ads_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The range text is "min - max", so 5 and 12.5 with US dollars in a US locale give "$5.00
        // - $12.50".
        ProductDetails.Store store = stores.get(position);
        ((FieldAdsItemContainer) holder.itemView).setItem(store.getImage(), store.getLabel(),
                price(store.getMinPrice()) + " - " + price(store.getMaxPrice()));
    }

    private String price(double amount) {
        // A new format is made for each price, so it uses the current preferences. It starts with
        // the device locale's currency and switches to the stored currency code when one is set,
        // keeping the locale's number style.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        Preferences preferences = preferencesRepository.getPreferences();
        if (preferences != null && preferences.getCurrencyCode() != null) {
            format.setCurrency(Currency.getInstance(preferences.getCurrencyCode()));
        }
        return format.format(amount);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
