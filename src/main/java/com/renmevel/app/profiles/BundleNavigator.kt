/*
 * Maps each BundleFlow.BundleState to starting the matching screen from the given activity. Only
 * auth waits for a result; the other states are plain launches, and tilesrefresh returns to the
 * home screen.
 */
package com.renmevel.app.profiles

import android.app.Activity
import android.content.Intent
import com.renmevel.Constants
import com.renmevel.app.HomeActivity
import com.renmevel.app.auth.AuthActivity

class BundleNavigator {


    companion object {

        @JvmStatic
        fun navigateTo(activity: Activity, state: BundleFlow.BundleState) {
            when (state) {
                BundleFlow.BundleState.auth -> {
                    // Started for a result with request code REQUEST_AUTH, so the outcome comes back
                    // to this activity's onActivityResult.
                    activity.startActivityForResult(Intent(activity, AuthActivity::class.java), AuthActivity.REQUEST_AUTH)
                }

                BundleFlow.BundleState.profiles -> {
                    activity.startActivity(Intent(activity, BundleCardsActivity::class.java))
                }

                BundleFlow.BundleState.summary -> {
                    activity.startActivity(Intent(activity, SummaryActivity::class.java))
                }

                BundleFlow.BundleState.tutorial -> {
                    activity.startActivity(Intent(activity, TutorialActivity::class.java))
                }

                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing HomeActivity in
                // the task. The extras carry a channel-update flag and the fragment to show.
                BundleFlow.BundleState.tilesrefresh -> {
                    activity.startActivity(Intent(activity, HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("extra-update-channels", true)
                            .putExtra("fragment", Constants.Frag.devices_services_tiles_v1))
                }
            }
        }
    }
}
