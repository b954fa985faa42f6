/*
 * Shows a product and the stores that offer it near a location. The product id comes from the
 * intent. The location comes from the intent's latitude and longitude extras, or else from
 * MapsActivity started for a result. load fetches the details for that id and location and moves
 * the ViewFlipper between loading, details and error. show fills in the title, the image and the
 * store list.
 */
package com.renmevel.app.cards.productdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.cards.MapsActivity;
import com.renmevel.model.productDetails.Location;
import com.renmevel.model.productDetails.ProductDetails;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import com.squareup.picasso.Picasso;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * A product and the stores near the user that offer it. Without a location it asks the map for
 * one first.
 */
public class ProductDetailsActivity extends AppCompatActivity {

    public static final String EXTRA_PRODUCT_ID = "extra-product-id";
    /**
     * This is the request code for MapsActivity, and onActivityResult ignores any other code.
     */
    static final int REQUEST_LOCATION = 7201;

    // The view flipper's children.
    static final int LOADING = 0;
    static final int DETAILS = 1;
    static final int ERROR = 2;

    @Inject
    ChannelService channelService;
    @Inject
    UserService userService;
    @Inject
    PreferencesRepository preferencesRepository;
    ViewFlipper mViewFlipper;
    ImageView productImageView;
    RecyclerView recycler;
    Button mBtnRetry;

    /**
     * Holds the load subscriptions so onDestroy can drop them, and no result reaches the views
     * once the activity is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProductDetailsAdapter adapter;
    private String productId;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_product_details);
        new ProductDetailsActivity_ViewBinding(this);
        adapter = new ProductDetailsAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Retry calls the same load with the current product id and location.
        mBtnRetry.setOnClickListener(v -> load());
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        // Only the latitude key is checked, and a missing longitude falls back to 0.
        if (getIntent().hasExtra(MapsActivity.EXTRA_LATITUDE)) {
            location = new Location(getIntent().getDoubleExtra(MapsActivity.EXTRA_LATITUDE, 0), getIntent().getDoubleExtra(MapsActivity.EXTRA_LONGITUDE, 0));
            load();
        } else {
            startActivityForResult(new Intent(this, MapsActivity.class), REQUEST_LOCATION);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Coordinates that are missing from the result default to 0.
            location = new Location(data.getDoubleExtra(MapsActivity.EXTRA_LATITUDE, 0), data.getDoubleExtra(MapsActivity.EXTRA_LONGITUDE, 0));
            load();
        } else {
            // Without a location there is nothing to load, so cancelling the map closes this
            // screen too.
            finish();
        }
    }

    void load() {
        // The loading child shows first, so a retry after an error replaces the error view at
        // once.
        mViewFlipper.setDisplayedChild(LOADING);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the views are changed. Any error switches the flipper to the error child.
        disposables.add(channelService.getProductDetail(productId, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, throwable -> mViewFlipper.setDisplayedChild(ERROR)));
    }

    private void show(ProductDetails details) {
        setTitle(details.getName());
        // A null image URL hides the product image and skips the Picasso load.
        productImageView.setVisibility(details.getImage() == null ? View.GONE : View.VISIBLE);
        if (details.getImage() != null) {
            Picasso.with(this).load(details.getImage()).into(productImageView);
        }
        adapter.setStores(details.getStores());
        mViewFlipper.setDisplayedChild(DETAILS);
    }
}
