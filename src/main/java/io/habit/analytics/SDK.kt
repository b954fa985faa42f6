package io.habit.analytics

import android.content.Context
import androidx.room.Room
import io.habit.analytics.agent.AgentInteractor
import io.habit.analytics.analytics.Authorization
import io.habit.analytics.analytics.ServiceLocator
import io.habit.analytics.battery.BatteryInteractor
import io.habit.analytics.connectivity.CarrierInteractor
import io.habit.analytics.repository.ApiInteractor
import io.habit.analytics.repository.ApiRepositorySwitcher
import io.habit.analytics.room.HabitDatabase
import io.habit.analytics.rx.coinit
import io.habit.analytics.rx.errorHandler
import io.habit.analytics.screen.ScreenInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SDK {
    enum class Event { battery, screen }

    /** The component of the user's context channel that the phone's values are put on. */
    private const val COMPONENT = "phone"

    /** The collectors signal before they store their row: the rows stored meanwhile go in one batch. */
    private const val BATCH_WINDOW_MS = 1000L

    var db: HabitDatabase? = null

    // Unlimited: collectors never wait for a reader
    val channel = Channel<Event>(Channel.UNLIMITED)

    var statusHandler: ((HabitStatusCodes) -> Unit)? = null

    private var uploads: Job? = null

    /**
     * Call first: the collectors read the stored sign-in through ServiceLocator, and uploads go to
     * the stored authorization's endpoint. Reports whether authentication is still to be set; the
     * collectors start once it is (setAuthentication).
     */
    fun init(context: Context) {
        uploads?.cancel()
        uploads = null
        ServiceLocator.context = context.applicationContext
        db = Room.databaseBuilder(context.applicationContext, HabitDatabase::class.java, "habit-sdk").build()
        ApiRepositorySwitcher.setAuthorization(ServiceLocator.preferencesRepository.authorization)
        statusHandler?.invoke(if (ServiceLocator.preferencesRepository.isLoggedIn()) HabitStatusCodes.HABIT_SDK_INITIALIZATION_SUCCESS
                else HabitStatusCodes.HABIT_SDK_SET_AUTHENTICATION)
    }

    /**
     * The user's sign-in, at each start of the host: its authorization (endpoints.http set) and the
     * customer's user id; nulls sign out. Signed in, the SDK finds the user's context channel, then
     * collects and uploads.
     */
    fun setAuthentication(authorization: Authorization?, customerUserId: String?) {
        val preferences = ServiceLocator.preferencesRepository
        if (customerUserId != preferences.customerUserId) {
            preferences.userChannelId = null
        }
        preferences.authorization = authorization
        preferences.customerUserId = customerUserId
        ApiRepositorySwitcher.setAuthorization(authorization)
        if (authorization != null) {
            start(ServiceLocator.context!!)
        }
    }

    private fun start(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            val api = ApiInteractor(ServiceLocator.apiRepository)
            try {
                coinit(ServiceLocator.preferencesRepository::userChannelId) { api.getUserChannelId() }
            } catch (e: Exception) {
                return@launch
            }
            if (uploads != null) {
                return@launch
            }
            BatteryInteractor(context).run { registerListener(); poll() }
            ScreenInteractor(context).run { registerReceiver(); poll() }
            AgentInteractor(context).poll()
            CarrierInteractor(context).poll()
            uploads = GlobalScope.launch {
                for (event in channel) {
                    try {
                        upload(api, event)
                    } catch (e: Exception) {
                        errorHandler("error uploading $event").invoke(e)
                    }
                }
            }
        }
    }

    /**
     * Sends the stored rows of the event's kind to the user's context channel, as the property of
     * that name; the rows sent are deleted.
     */
    private suspend fun upload(api: ApiInteractor, event: Event) {
        delay(BATCH_WINDOW_MS)
        val channelId = ServiceLocator.preferencesRepository.userChannelId ?: return
        val db = db ?: return
        when (event) {
            Event.battery -> db.batteryLevelDao().run { api.sendBatch(channelId, COMPONENT, event.name, getAll()).forEach { delete(it) } }
            Event.screen -> db.screenDao().run { api.sendBatch(channelId, COMPONENT, event.name, getAll()).forEach { delete(it) } }
        }
    }
}
