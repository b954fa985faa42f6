package com.renmevel.app.shortcuts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;

public class ShortcutsVH extends RecyclerView.ViewHolder {

    ViewGroup containerShortcuts;
    Button btnShowMore;

    public ShortcutsVH(View itemView) {
        super(itemView);
        new ShortcutsVH_ViewBinding(this, itemView);
    }
}
