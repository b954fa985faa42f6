/*
 * Binds a UserVM to a text view: its label becomes the text and a tap calls its click callback.
 */
package com.renmevel.app.userprofile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renmevel.app.cards.Container

class LinkContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
	: AppCompatTextView(context, attrs, defStyleAttr), Container<UserVM> {

	override fun setContainerData(data: UserVM) {
		text = data.label
		// Each bind replaces the old listener, so a reused view calls only the current model.
		setOnClickListener { data.click(data) }
	}

}
