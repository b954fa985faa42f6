package com.renmevel.app.shortcuts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;

public class AddButtonVH extends RecyclerView.ViewHolder {

    View shadow;
    ImageView image;
    ImageButton buttonAction;
    TextView title;
    ImageView iconShowOnWatch;
    ImageButton buttonEdit;
    ImageButton buttonRemove;
    ProgressBar progressBar;
    View divider;

    public AddButtonVH(View itemView) {
        super(itemView);
        new AddButtonVH_ViewBinding(this, itemView);
    }
}
