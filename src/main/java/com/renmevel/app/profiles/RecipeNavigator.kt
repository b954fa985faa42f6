/*
 * Turns a recipe flow state into a screen change. The State overload pulls the RecipeState out of
 * Step or FetchingResult states and hands it to the RecipeState overload, which starts an activity
 * or opens a custom tab depending on the action. Both overloads store their argument in public
 * fields on this singleton first, so the latest state stays readable elsewhere.
 */
package com.renmevel.app.profiles

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.renmevel.R
import com.renmevel.app.recipes.State
import com.renmevel.model.profiles.RecipeAction
import com.renmevel.model.profiles.RecipeState

import javax.inject.Inject
import javax.inject.Singleton

import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

import timber.log.Timber

@Singleton
class RecipeNavigator @Inject constructor() {
    var recipeState: RecipeState? = null
    var state: State? = null

    fun navigateTo(activity: Activity, state: State) {
        // Stored before the check, so it is recorded even when no navigation follows.
        this.state = state
        val recipeState = when (state) {
            is State.Step -> state.action.recipeState
            is State.FetchingResult -> state.action.recipeState
            else -> null
        }

        when {
            recipeState != null -> navigateTo(activity, recipeState)
            else -> Timber.e("Not navigating with ${state.javaClass.simpleName}")
        }
    }

    fun navigateTo(activity: Activity, recipeState: RecipeState) {
        Timber.d("action: ${recipeState.action}")
        // Stored before dispatch, including for actions that reach the else branch.
        this.recipeState = recipeState

        when (recipeState.action) {
            // Both of these actions lead to the same cards screen.
            RecipeAction.list_devices, RecipeAction.udp -> {
                activity.startActivity(Intent(activity, RecipeCardsActivity::class.java))
            }
            RecipeAction.oauth -> {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                    .setShowTitle(true)
                    .build()

                CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent)

                // If any link in this chain is null, no tab opens, though the intent was already
                // built.
                recipeState.result?.response?.payload?.urlRequest?.let {
                    // Pass the request headers on to the browser
                    it.headers?.let { headers ->
                        val bundle = Bundle()
                        headers.forEach { entry ->
                            bundle.putString(entry.key, entry.value)
                        }
                        // Each header becomes a string entry in a Bundle under this extra key, for
                        // browsers that read it.
                        customTabsIntent.intent.putExtra("com.android.browser.headers", bundle)
                    }

                    // Assigning overwrites any flags already on the intent, leaving only
                    // NO_HISTORY, so the tab is not kept in the back stack.
                    customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    // WebViewFallback is passed as the handler for when no custom-tabs browser can
                    // open the URL.
                    CustomTabsHelper.openCustomTab(
                        activity, customTabsIntent,
                        Uri.parse(it.url),
                        WebViewFallback()
                    )
                }
            }
            RecipeAction.show_info -> {
                activity.startActivity(Intent(activity, RecipeShowInfoActivity::class.java))
            }
            else -> Timber.d("unexpected state ${recipeState.action}")
        }
    }
}
