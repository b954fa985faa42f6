package com.renmevel.app.profiles

import android.view.View
import com.renmevel.model.channels.Channel
import com.renmevel.model.profiles.Profile
import com.renmevel.util.ui.ViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * A profile's card in a bundle: the channels found for it, the step of adding them and whether
 * the user's choice is valid.
 */
class BundleVM(layout: Int, val profile: Profile, val idx: Int) : ViewModel(layout) {

    var state: AddState = AddState.waiting
    var channels: List<Channel>? = null
    var error: Throwable? = null
    var click: View.OnClickListener? = null
    var totalSteps: Int? = null
    var stepNo: Int? = null
    var stepTitle: String? = null
    val validRx: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var channelData: List<ChannelVM> = emptyList()
        private set

    fun setChannelData(channelData: List<ChannelVM>) {
        this.channelData = channelData
    }
}
