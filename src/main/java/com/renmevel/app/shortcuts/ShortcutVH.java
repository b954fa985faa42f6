package com.renmevel.app.shortcuts;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;
import com.renmevel.model.shortcuts.Shortcut;

/**
 * A shortcut's row: execute it, with its feedback, edit it or remove it.
 */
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

    void bind(Shortcut shortcut, ShortcutsAdapter.Actions actions) {
        title.setText(shortcut.getLabel());
        if (shortcut.getColor() != null) {
            image.setBackgroundColor(Color.parseColor(shortcut.getColor()));
        } else {
            image.setBackgroundColor(Color.TRANSPARENT);
        }
        iconShowOnWatch.setVisibility(shortcut.isShowInWatch() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
        executeFeedback.setVisibility(View.GONE);
        buttonAction.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            executeFeedback.setVisibility(View.GONE);
            actions.onExecute(shortcut, this);
        });
        buttonEdit.setOnClickListener(v -> actions.onEdit(shortcut));
        buttonRemove.setOnClickListener(v -> actions.onRemove(shortcut));
    }

    void showFeedback(int text) {
        progressBar.setVisibility(View.GONE);
        executeFeedback.setText(text);
        executeFeedback.setVisibility(View.VISIBLE);
    }
}
