package com.renmevel.app.shortcuts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;

/**
 * The row that creates a new shortcut, shaped like a shortcut's row.
 */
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

    void bind(Runnable onCreateNew) {
        title.setText(R.string.create_new);
        iconShowOnWatch.setVisibility(View.GONE);
        buttonEdit.setVisibility(View.GONE);
        buttonRemove.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        itemView.findViewById(R.id.text_done).setVisibility(View.GONE);
        buttonAction.setOnClickListener(v -> onCreateNew.run());
        itemView.setOnClickListener(v -> onCreateNew.run());
    }
}
