/*
 * Shows a bundle card for one profile: a list of channel rows, plus progress, step and retry
 * controls, all driven by the BundleVM passed to setContainerData. getLayouts compares the number
 * of channels the profile needs (occurrences) with the channels found. When there are too few it
 * pads the list with error rows, and when there are too many it turns on checkboxes. It reports
 * whether the result is valid through data.validRx and data.state. The finished rows go both to
 * the view model and to the adapter created in onFinishInflate.
 */
package com.renmevel.app.profiles

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevel.R
import com.renmevel.app.cards.Container
import com.renmevel.model.channels.Channel
import com.renmevel.model.profiles.Profile
import com.renmevel.util.ui.hide
import com.renmevel.util.ui.show
import com.renmevel.util.ui.visible
import com.renmevel.util.ui.ViewModelAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class BundleItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =R.attr.cardViewStyle) : CardView(context, attrs, defStyleAttr), Container<BundleVM> {

    /**
     * Created in onFinishInflate, so it stays null in the layout editor and until inflation
     * finishes.
     */
    var adapter: ViewModelAdapter<ChannelVM>? = null

    /**
     * Each of these getters runs findViewById on every access; none of them caches the view.
     */
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val tryAgain: TextView get() = findViewById(R.id.tryAgain)
    private val progress: RelativeLayout get() = findViewById(R.id.progress)
    private val stepLabel: TextView get() = findViewById(R.id.stepLabel)
    private val progressText: TextView get() = findViewById(R.id.progressText)
    private val header: TextView get() = findViewById(R.id.header)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Auto-measure lets the list size itself to its rows inside the card.
            layoutManager.isAutoMeasureEnabled = true
            recyclerView.layoutManager = layoutManager
            adapter = ViewModelAdapter(context)
            recyclerView.adapter = adapter
        }
    }

    override fun setContainerData(data: BundleVM) {
        Timber.d("AAAAAAAAA3 state = ${data.state} idx: ${data.idx}")
        tryAgain.visible(data.state === AddState.error && data.click != null)
        tryAgain.setOnClickListener(data.click)
        // Relies on the declaration order of AddState: states up to and including running show the
        // progress overlay.
        progress.visible(data.state <= AddState.running)

        // getLayouts may change data.state, the header and tryAgain, and it pushes to validRx
        // before the rows are handed out.
        val list = getLayouts(data.channels, data, data.profile)
        data.setChannelData(list)
        adapter?.setData(list)

        val steps = data.totalSteps
        val step = data.stepNo

        // Shown only when both values are known; for example, step 2 of 5 reads "2/5".
        if (steps != null && step != null) {
            stepLabel.show()
            stepLabel.text = "$step/$steps"
        } else {
            stepLabel.hide()
        }
        if (data.stepTitle != null) {
            progressText.show()
            progressText.text = data.stepTitle
        } else {
            progressText.hide()
        }
    }

    /**
     * Builds one ChannelVM per row; a negative occurrences means any number of channels is
     * accepted.
     */
    private fun getLayouts(channels: List<Channel>?, data: BundleVM, profile: Profile): List<ChannelVM> {
        var layouts: List<ChannelVM>
        val occurrences = profile.occurrences
        header.hide()

        if (channels == null) {
            // With no channel list yet, shows placeholder rows that carry data.error: occurrences
            // rows, or one row when occurrences is negative.
            layouts = List(if (occurrences < 0) 1 else occurrences) { ChannelVM(R.layout.channel_item, profile.photoUrlSquared, profile.name, data.error) }
        } else {
            layouts = channels.map { ChannelVM(R.layout.channel_item, it.photoUrl ?: profile.photoUrlSquared, it.content) }

            // Rows still needed: occurrences 3 with 1 channel gives 2, and occurrences 2 with 3
            // channels gives -1. An empty list with occurrences -1 gives 1, while 3 channels with
            // occurrences -1 gives -4, so any non-empty list under -1 goes to selection mode.
            val missing = if (channels.size == 0 && occurrences == -1) 1 else occurrences - channels.size
            val validRx = data.validRx

            if (missing == 0) {
                validRx.onNext(true)
            } else if (missing < 0) {
                // more channels than needed: let the user pick them with checkboxes
                header.show()
                layouts.forEach {
                    // A non-null selected is what makes ChannelItem show its checkbox, and that
                    // checkbox feeds this row's subject.
                    it.selected = false
                    it.selectedRx = PublishSubject.create<Boolean>()
                }
                val l: MutableList<PublishSubject<Boolean>> = ArrayList<PublishSubject<Boolean>>(layouts.size)
                layouts.forEach { l.add(it.selectedRx!!) }

                // combineLatest emits only after every row's subject has emitted at least once;
                // after that it recounts the checked rows on each change.
                Observable.combineLatest(l, {p0 ->
                    p0.filter { it == true }.size
                }).map {
                    // With an open count, the selection is valid once at least one row is checked;
                    // otherwise exactly occurrences rows must be checked. For example, 2 of 3
                    // checked with occurrences 2 gives true.
                    if (occurrences < 0) {
                        it > 0
                    } else {
                        it == occurrences
                    }
                }.subscribe ({
                    Timber.d("matches: $it")
                    data.state = if (it) AddState.finished else AddState.input
                    validRx.onNext(it)
                }, {
                    Timber.d(it, "error in checkboxes")
                })


                if (occurrences < 0) {
                    header.text = context.getString(R.string.mobile_device_selection_select_devices)
                } else {
                    header.text = context.getString(R.string.mobile_service_device_selection_number_devices, "$occurrences")
                }
            } else if (missing > 0) {
                // += builds a new list with the missing placeholder rows added, each flagged with
                // an error so ChannelItem draws a red border and shows the error text.
                layouts += Array(missing) { ChannelVM(R.layout.channel_item, profile.photoUrlSquared, profile.name, RuntimeException("Not enough items")) }
                data.state = AddState.error
                tryAgain.show()
                validRx.onNext(false)
            }
        }

        return layouts
    }
}
