package com.renmevel.app.userprofile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.renmevel.app.cards.Container

/**
 * A setting that is on or off: [UserVM.on], or [UserVM.metric] for the measurement. A change is
 * handed to the item's click.
 */
class SwitchContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle)
	: SwitchCompat(context, attrs, defStyleAttr), Container<UserVM> {

	override fun setContainerData(data: UserVM) {
		text = data.label
		setOnCheckedChangeListener(null)
		isChecked = data.on ?: data.metric ?: false
		setOnCheckedChangeListener { _, _ -> data.click(data) }
	}

}
