/*
 * Drives ApiInteractor.sendBatch against a MockWebServer whose URL is placed in the authorization
 * held by ApiRepositorySwitcher. Every status code that reaches SDK.statusHandler is collected in
 * codes. The handler and the authorization are global, so stop resets both after each test.
 */
package io.habit.analytics

import io.habit.analytics.analytics.Authorization
import io.habit.analytics.repository.ApiInteractor
import io.habit.analytics.repository.ApiRepositorySwitcher
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Uploads go to the stored authorization's endpoint; failures reach SDK.statusHandler as HabitStatusCodes. */
@RunWith(RobolectricTestRunner::class)
class ApiInteractorTest {
    private val server = MockWebServer()
    private val codes = mutableListOf<HabitStatusCodes>()
    private val api = ApiInteractor(ApiRepositorySwitcher.apiRepository)

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty codes list
     * and a handler bound to it.
     */
    init {
        SDK.statusHandler = { codes.add(it) }
    }

    @After
    fun stop() {
        server.shutdown()
        ApiRepositorySwitcher.setAuthorization(null)
        SDK.statusHandler = null
    }

    @Test
    fun sendsWithTheOAuthHeaderAndMapsHttpErrors() = runBlocking {
        // The responses are served in queue order, one per item: a gets 204, b gets 401 and c gets
        // 500.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(500))
        ApiRepositorySwitcher.setAuthorization(Authorization().apply {
            accessToken = "token-1"
            ownerId = "owner-1"
            endpoints = Authorization.Endpoints().apply { http = server.url("/").toString() }
        })
        // Only a comes back, because only its PUT succeeded; b and c still went out and gave
        // UNAUTHORIZED and SERVER_ERROR, in that order.
        assertEquals(listOf("a"), api.sendBatch("channel-1", "phone", "battery", listOf("a", "b", "c")))
        val first = server.takeRequest()
        // The path is built from the channel, component and property arguments, and the body wraps
        // the item as {"data": item}.
        assertEquals("PUT /v3/channels/channel-1/components/phone/properties/battery/value HTTP/1.1", first.requestLine)
        assertEquals("OAuth2.0 token-1", first.getHeader("Authorization"))
        assertEquals("{\"data\":\"a\"}", first.body.readUtf8())
        assertEquals(listOf(HabitStatusCodes.UNAUTHORIZED, HabitStatusCodes.SERVER_ERROR), codes)
    }

    @Test
    fun withoutAuthorizationNothingIsSent() = runBlocking {
        ApiRepositorySwitcher.setAuthorization(null)
        // Without an authorization the batch returns nothing, reports one CLIENT_ERROR and never
        // reaches the server.
        assertEquals(emptyList<String>(), api.sendBatch("channel-1", "phone", "battery", listOf("a")))
        assertEquals(listOf(HabitStatusCodes.CLIENT_ERROR), codes)
        assertEquals(0, server.requestCount)
    }
}
