package com.renmevel.app.cards.productdetails;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    PreferencesRepository preferencesRepository;

    public ProductDetailsAdapter(Context context) {
        App.obtain(context).getComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
