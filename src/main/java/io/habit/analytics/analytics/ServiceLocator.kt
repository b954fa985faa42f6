/*
 * Lazily builds shared SDK dependencies: the API repository comes from ApiRepositorySwitcher, and
 * the preferences objects are built from context.
 */
package io.habit.analytics.analytics

import android.content.Context
import io.habit.analytics.repository.ApiRepository
import io.habit.analytics.repository.ApiRepositorySwitcher

internal object ServiceLocator {
    var context: Context? = null

    val apiRepository: ApiRepository by lazy {
        ApiRepositorySwitcher.apiRepository
    }
    val sharedPreferences by lazy {
        // Context must be assigned before first access, or the !! throws; lazy then caches the
        // result.
        context!!.getSharedPreferences("sdk", Context.MODE_PRIVATE)
    }
    val preferencesRepository: PreferencesRepositoryImpl by lazy {
        PreferencesRepositoryImpl(context!!, sharedPreferences)
    }
}
