package com.renmevel.app.shortcuts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;

public class ShortcutVH extends RecyclerView.ViewHolder {

    ImageView image;
    ImageButton buttonAction;
    TextView title;
    ImageView iconShowOnWatch;
    ImageButton buttonEdit;
    ImageButton buttonRemove;
    ProgressBar progressBar;
    TextView executeFeedback;

    public ShortcutVH(View itemView) {
        super(itemView);
        new ShortcutVH_ViewBinding(this, itemView);
    }
}
