package io.habit.analytics

import android.content.Context
import androidx.room.Room
import io.habit.analytics.analytics.ServiceLocator
import io.habit.analytics.repository.ApiRepositorySwitcher
import io.habit.analytics.room.HabitDatabase
import kotlinx.coroutines.channels.Channel

object SDK {
    enum class Event { battery, screen }

    var db: HabitDatabase? = null

    // Conflated: collectors never wait for a reader
    val channel = Channel<Event>(Channel.CONFLATED)

    var statusHandler: ((HabitStatusCodes) -> Unit)? = null

    /**
     * Call first: the collectors read the stored sign-in through ServiceLocator, and uploads go to
     * the stored authorization's endpoint.
     */
    fun init(context: Context) {
        ServiceLocator.context = context.applicationContext
        db = Room.databaseBuilder(context.applicationContext, HabitDatabase::class.java, "habit-sdk").build()
        ApiRepositorySwitcher.setAuthorization(ServiceLocator.preferencesRepository.authorization)
    }
}
