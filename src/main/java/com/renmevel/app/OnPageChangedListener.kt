/*
 * Fades ViewPager tab views along with a swipe and settles them when it stops. A drag start arms a
 * baseline capture in onPageScrolled, and a later, different offset fixes the direction. Each
 * further callback cross-fades the tab at position against tabSelected. On idle, all tab alphas
 * are reset around the current item, drag state is cleared and the page is reported to the
 * analytics tracker.
 */
package com.renmevel.app

import androidx.viewpager.widget.ViewPager

import com.renmevel.R
import com.renmevel.app.analytics.AnalyticsTracker
import com.renmevel.util.Utils

import timber.log.Timber

class OnPageChangedListener(private val viewpager: ViewPager,
                            private val pageAdapter: PagerAdapter,
                            val analyticsTracker: AnalyticsTracker) : ViewPager.OnPageChangeListener {

    /**
     * Values used: 0 before a direction is known, 1 toward higher page indices, -1 toward lower
     * ones.
     */
    private var scrollingDirection: Int = 0                  //Holds the direction where page is being dragged
    private var isDragging: Boolean = false                  //Tracks whether user is still dragging,
    private var tabSelected: Int = 0                         //Holds the page selected at the moment.
    private var checkDirection: Boolean = false
    private var saveTempOffset: Boolean = false
    /**
     * Baseline offset from the first scroll callback of a drag; -1 means none has been captured.
     */
    private var temp_offset: Float = -1f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (saveTempOffset) {
            temp_offset = positionOffset
            saveTempOffset = false
            checkDirection = true
        }

        if (checkDirection
            && temp_offset != -1f
            && temp_offset != positionOffset) {
            // For example, a baseline of 0.0 followed by 0.1 gives 1, while 0.95 followed by 0.9
            // gives -1.
            scrollingDirection = if (positionOffset > temp_offset) 1 else -1
            checkDirection = false
        }

        // Cross-fade the alpha of the current tab and the tab being scrolled towards
        if (positionOffset != 0f)
            when (scrollingDirection) {
                -1 -> { // Left
                    // Moves the target tab one step left only when it still equals position and a
                    // lower page exists.
                    if (tabSelected == position && position > 0) {
                        tabSelected = position - 1
                    }
                    // With offset 0.3 the tab at position is given 0.7 and the target tab 0.3,
                    // each passed through getValueWithThreshold with the unselected alpha.
                    pageAdapter.getTabView(position)
                            .alpha = Utils.getValueWithThreshold(1 - positionOffset, HomeActivity.TABS_ALPHA_UNSELECTED)
                    pageAdapter.getTabView(tabSelected)
                            .alpha = Utils.getValueWithThreshold(positionOffset, HomeActivity.TABS_ALPHA_UNSELECTED)
                    return
                }

                1 -> { // Right
                    if (tabSelected == position && position < pageAdapter.count - 1) {
                        tabSelected = position + 1
                    }
                    pageAdapter.getTabView(position)
                            .alpha = Utils.getValueWithThreshold(1 - positionOffset, HomeActivity.TABS_ALPHA_UNSELECTED)
                    pageAdapter.getTabView(tabSelected)
                            .alpha = Utils.getValueWithThreshold(positionOffset, HomeActivity.TABS_ALPHA_UNSELECTED)
                    return
                }
            }
    }

    override fun onPageSelected(position: Int) {
        Timber.e("pageSelected: $position, dragging: $isDragging")
        // During a drag the selection is left to the idle state, so only selections made outside a
        // drag reset alphas here.
        if (!isDragging) {
            tabSelected = position
            resetAlphas(tabSelected)
            Timber.d("Page selected = $tabSelected")
        }
    }

    override fun onPageScrollStateChanged(i: Int) {
        if (i == ViewPager.SCROLL_STATE_DRAGGING) {
            isDragging = true
            saveTempOffset = true
        }
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            tabSelected = viewpager.currentItem
            resetAlphas(tabSelected)
            resetValues()
            // Entries of the comma-separated menu_elements string must line up with page order,
            // since the settled index picks one.
            analyticsTracker.trackNavigateTo(viewpager.resources.getString(R.string.menu_elements).split(",")[tabSelected])
        }
    }

    fun resetAlphas(selected: Int) {
        Timber.d("Resetting values to $selected")
        for (i in 0..pageAdapter.count - 1) {
            pageAdapter.getTabView(i).alpha = (if (i == selected) 1F else HomeActivity.TABS_ALPHA_UNSELECTED)
        }
    }

    /**
     * Returns the drag state to its initial values so the next drag captures a fresh baseline.
     */
    private fun resetValues() {
        isDragging = false
        temp_offset = -1f
        saveTempOffset = false
        checkDirection = false
        scrollingDirection = 0
    }

}
