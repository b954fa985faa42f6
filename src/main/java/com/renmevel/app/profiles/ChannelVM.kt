package com.renmevel.app.profiles

import com.renmevel.util.ui.ViewModel
import io.reactivex.subjects.PublishSubject

/**
 * A channel row of a bundle: its picture and label, the error that keeps it from being added,
 * and, while the user picks channels, whether it is selected.
 */
class ChannelVM(layout: Int, val photoUrl: String?, val label: String?, val error: Throwable? = null) : ViewModel(layout) {
    var selected: Boolean? = null
    var selectedRx: PublishSubject<Boolean>? = null
}
