/*
 * Signs in through LoginActivity against a RestServer on 8077, then follows power and screen
 * broadcasts to PUT requests on the context channel. It reads the SDK's Room table of battery
 * levels to see what is kept locally. start seeds the account, two channels and a sticky battery
 * broadcast. stop clears the SDK authentication, stops the server and closes SDK.db. The test
 * polls two probes, levels and puts, through SignedIn.await.
 */
package io.habit.analytics

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.renmevel.App
import com.renmevel.R
import com.renmevel.SignedIn
import com.renmevel.app.login.LoginActivity
import io.habit.analytics.analytics.ServiceLocator
import kotlinx.coroutines.runBlocking
import loopback.RestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK joined to the app: the app's e-mail sign-in hands it the user, a power broadcast then
 * ends in the battery value put on the user's context channel; signed out, nothing is stored or sent.
 */
@RunWith(RobolectricTestRunner::class)
class CollectorTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var server: RestServer
    private val battery = "/v3/channels/ctx-1/components/phone/properties/battery/value"

    @Before
    fun start() {
        SignedIn.enableClicks()
        server = RestServer().start(8077)
        server.addAccount("owner-1", "ann@example.com", "secret", "Ann", null)
        // Of the two channels, only ctx-1 has the user geo component and the location property,
        // and the sign-in check requires userChannelId to be ctx-1 rather than tv-1.
        server.put("/v3/legacy/users/owner-1/channels", JsonParser.parseString("""{"channels":[
            {"id":"tv-1","components":[{"id":"tv","type":"tv","classes":["com.renmevel.components.tv"]}],"properties":[]},
            {"id":"ctx-1","components":[{"id":"geo","type":"geo","classes":["com.renmevel.components.user.geo"]}],
             "properties":[{"id":"location","components":["geo"],"classes":["com.renmevel.properties.location"]}]}]}"""))
        // The broadcast is sticky, so a later read of the battery state gets level 45 of scale
        // 100, which the upload check expects as 0.45.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    @After
    fun stop() {
        SDK.setAuthentication(null, null)
        server.stop()
        SDK.db!!.close()
    }

    /**
     * getAll runs inside runBlocking, so the test thread can poll the local table directly.
     */
    private fun levels() = runBlocking { SDK.db!!.batteryLevelDao().getAll() }

    private fun puts() = server.requests().filter { it.method == "PUT" && it.path == battery }

    @Test
    fun signedInAPowerBroadcastPutsTheBatteryOnTheContextChannelAndSignedOutNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edit_username).setText("ann@example.com")
        login.findViewById<EditText>(R.id.edit_password).setText("secret")
        login.findViewById<View>(R.id.button_submit).performClick()
        SignedIn.await { ServiceLocator.preferencesRepository.isLoggedIn() }
        assertEquals("ctx-1", ServiceLocator.preferencesRepository.userChannelId)

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The wait ends only when a PUT has arrived and no level remains stored, so the local row
        // has to be removed once it is sent.
        SignedIn.await { puts().isNotEmpty() && levels().isEmpty() }
        val data = JsonParser.parseString(puts()[0].body).asJsonObject["data"].asJsonObject
        assertEquals(0.45, data["level"].asDouble, 1e-6)
        assertEquals("owner-1", data["device_id"].asString)

        // A screen change signalled between two battery changes is sent as well.
        for (action in listOf(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_SCREEN_OFF, Intent.ACTION_POWER_DISCONNECTED)) {
            app.sendBroadcast(Intent(action))
            // Idling the main looper delivers each broadcast, and the short sleep lets background
            // work start before the next action is sent.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // replace turns the battery path into .../properties/screen/value; the loop must produce
        // at least one PUT there.
        SignedIn.await { server.requests().any { it.method == "PUT" && it.path == battery.replace("battery", "screen") } }

        app.component.signUserController().onSignOut()
        // The count is taken right after sign-out, so any PUT caused by the next broadcast would
        // raise it.
        val sent = puts().size
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The 1.5 seconds give background work time to run; after it, no level may be stored and
        // no new battery PUT sent.
        Thread.sleep(1500)
        assertTrue(levels().isEmpty())
        assertEquals(sent, puts().size)
    }
}
