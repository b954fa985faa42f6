/*
 * Wraps ApiRepository calls in suspend functions. One finds the id of the user's context channel
 * in the channel listing. The other uploads a list of values one at a time as property values. Rx
 * results are awaited through the coroutine rx2 bridges, and failures go to errorHandler before
 * being rethrown or, for a single item, dropped.
 */
package io.habit.analytics.repository

import io.habit.analytics.rx.errorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import timber.log.Timber

class ApiInteractor(private val apiRepository: ApiRepository) {

    suspend fun getUserChannelId(): String {
        try {
            // awaitFirst takes only the first emission of the Observable. An empty stream throws
            // NoSuchElementException, which reaches the catch below.
            val channelData = apiRepository.getChannelData().awaitFirst()
            // The context channel is the one whose geo component has a location property
            val channelId = (channelData["channels"] as? List<*>)?.firstOrNull { obj: Any? ->
                (obj as Map<*, *>).let { channel ->
                    (channel["components"] as? List<*>)?.let { components ->
                        components.firstOrNull { component ->
                            ((component as Map<*, *>)["classes"] as? List<*>)
                                ?.contains("com.renmevel.components.user.geo")
                                ?: false
                        }?.let { component ->
                            (component as Map<*, *>)["type"] as? String
                        }
                    }?.let { componentType ->
                        (channel["properties"] as? List<*>)?.any { property ->
                            (property as Map<*, *>).let {
                                ((it["components"] as? List<*>)?.contains(componentType)
                                        ?: false)
                                        && ((it["classes"] as? List<*>)?.contains("com.renmevel.properties.location") ?: false)
                            }
                        } ?: false
                    } ?: false
                }
            }?.let {
                (it as Map<*, *>)["id"] as? String
            }

            // A null id covers several cases: no channels list, no matching channel, or a match
            // without a string id. All of them are reported the same way.
            return if (channelId == null) {
                throw Exception("Could not find Context channel")
            } else channelId

        } catch (e: Exception) {
            // Reports the failure, including the not-found case thrown just above, and then
            // rethrows so the caller still sees it.
            errorHandler().invoke(e)
            throw e
        }
    }

    /**
     * Sends each element, wrapped as a map with the single key data, to the same channel,
     * component and property in sequence. Returns only the elements whose request completed;
     * failed ones are logged and left out.
     */
    suspend fun <T> sendBatch(channel: String, component: String, property: String, list: List<T>): List<T> {
        return list.mapNotNull {
            try {
                apiRepository.sendProperty(channel, component, property, mapOf("data" to it)).await()
                Timber.d("Sent: $it")
                // Pauses one second after each success, so n successful items take at least n
                // seconds.
                delay(1000)
                it
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler("error sending: $it").invoke(e)
                null
            }
        }
    }
}
