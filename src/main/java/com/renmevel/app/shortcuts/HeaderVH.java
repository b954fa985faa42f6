/*
 * A RecyclerView holder for a header row that exposes one title TextView, bound when the holder is
 * constructed.
 */
package com.renmevel.app.shortcuts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.R;

public class HeaderVH extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    public HeaderVH(View itemView) {
        super(itemView);
        new HeaderVH_ViewBinding(this, itemView);
    }

}
