package io.habit.analytics

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import io.habit.analytics.analytics.Authorization
import io.habit.analytics.analytics.ServiceLocator
import io.habit.analytics.battery.BatteryLevelStatus
import io.habit.analytics.battery.PowerConnectionReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A power broadcast, from the app's start, reaches the battery collector, which signals the channel and stores a row through SDK.db. */
@RunWith(RobolectricTestRunner::class)
class CollectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs get() = ServiceLocator.preferencesRepository

    @Before
    fun start() = runBlocking {
        SDK.db!!.batteryLevelDao().deleteAll()
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    @After
    fun stop() = SDK.db!!.close()

    @Test
    fun signedInPowerBroadcastStoresTheLevel() = runBlocking {
        prefs.authorization = Authorization().apply { endpoints = Authorization.Endpoints().apply { http = "http://127.0.0.1/" } }
        prefs.customerUserId = "device-1"
        prefs.userChannelId = "channel-1"
        context.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SDK.Event.battery, withTimeout(5000) { SDK.channel.receive() })
        var rows = emptyList<BatteryLevelStatus>()
        withTimeout(5000) { while (rows.isEmpty()) rows = SDK.db!!.batteryLevelDao().getAll().also { delay(20) } }
        assertEquals(BatteryLevelStatus(0.45f, "device-1", false, rows[0].timestamp), rows.single())
    }

    @Test
    fun notSignedInStoresNothing() = runBlocking {
        prefs.authorization = null
        prefs.customerUserId = "device-1"
        PowerConnectionReceiver().onReceive(context, Intent(Intent.ACTION_POWER_CONNECTED))
        delay(300)
        assertTrue(SDK.channel.tryReceive().isFailure)
        assertEquals(0, SDK.db!!.batteryLevelDao().getAll().size)
    }
}
