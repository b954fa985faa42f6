/*
 * A RecyclerView adapter whose view type is each item's layout id, so onCreateViewHolder inflates
 * whatever id it receives. Binding casts the root view to Container and passes it the item.
 * setData keeps the given list itself, not a copy, and redraws everything.
 */
package com.renmevel.util.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmevel.app.cards.Container

/**
 * Shows view models, each with its own layout, whose root view is a [Container] of it.
 */
class ViewModelAdapter<T : ViewModel>(context: Context) : RecyclerView.Adapter<ViewModelAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val inflater = LayoutInflater.from(context)
    private var data: List<T> = emptyList()

    fun setData(data: List<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = data[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflater.inflate(viewType, parent, false))

    /**
     * The cast is unchecked, so each layout's root must be a Container; any other root throws
     * ClassCastException at bind time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as Container<T>).setContainerData(data[position])
    }

    override fun getItemCount() = data.size
}
