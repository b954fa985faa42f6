/*
 * Binds one ChannelVM to a row made of a photo with a round border, a label, an error text and an
 * optional checkbox. The checkbox appears only in selection mode, when BundleItem has set
 * selected. Its changes are written back to the view model and pushed into selectedRx, which
 * BundleItem counts to decide whether the selection is valid.
 */
package com.renmevel.app.profiles

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.renmevel.R
import com.renmevel.app.cards.Container
import com.renmevel.util.picasso.RoundedTransformationBuilderCustom
import com.renmevel.util.ui.loadUrlFitCenterCrop
import com.renmevel.util.ui.visible
import io.reactivex.Observer

class ChannelItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), Container<ChannelVM> {

    private val imageView: ImageView get() = findViewById(R.id.imageView)
    private val textView: TextView get() = findViewById(R.id.textView)
    private val error: TextView get() = findViewById(R.id.error)
    private val checkbox: CheckBox get() = findViewById(R.id.checkbox)

    override fun setContainerData(data: ChannelVM) {
        // The border is red for rows with an error, such as the padding rows for missing channels,
        // and blackish otherwise.
        val transformation = RoundedTransformationBuilderCustom(context)
                .borderColor(if (data.error == null) ContextCompat.getColor(context, R.color.blackish) else ContextCompat.getColor(context, R.color.red))
                .borderWidthDp(1F)
                .cornerRadiusDp(30F)
                .oval(true)
                .build()

        imageView.loadUrlFitCenterCrop(data.photoUrl, transformation)
        textView.text = data.label
        error.visible(data.error != null)

        checkbox.visible(data.selected != null)
        // A null selected reads as unchecked, and setting the state before subscribing gives the
        // stream the right starting value.
        checkbox.isChecked = data.selected == true
        if (data.selectedRx != null) {
            // checkedChanges emits the current checked state on subscription and then each change,
            // so the combined count in BundleItem gets a value from every bound row.
            RxCompoundButton.checkedChanges(checkbox).doOnNext { b -> data.selected = b }.subscribe(data.selectedRx as Observer<Boolean>)
        }
    }
}
