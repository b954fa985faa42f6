/*
 * Wraps a RecyclerView item view without adding any fields or behaviour.
 */
package com.renmevel.app.shortcuts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleVH extends RecyclerView.ViewHolder {
    public SimpleVH(View itemView) {
        super(itemView);
    }
}
