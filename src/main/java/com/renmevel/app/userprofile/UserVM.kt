/*
 * Holds one profile row's label, icon, tap callback and optional mutable state.
 */
package com.renmevel.app.userprofile

import com.renmevel.model.user.Place
import com.renmevel.util.ui.ViewModel

class UserVM(
		layout: Int,
		val label: String? = null,
		val icon: Int = 0,
		val click: (UserVM) -> Unit = {},
		var metric: Boolean? = null,
		var on: Boolean? = null,
		var place: Place? = null
) : ViewModel(layout)
