/*
 * Builds a Retrofit implementation for the given authorization. Its OkHttp client does not follow
 * redirects, and requests run on the RxJava io scheduler. Each request passes three interceptors
 * in order. The user-id one rewrites the URL, the authorization one adds User-agent and
 * Authorization headers, and the logging one writes full request and response bodies to Timber.
 */
package io.habit.analytics.repository

import io.habit.analytics.analytics.Authorization
import io.habit.analytics.utils.Utils
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HttpBuilder(private val authorization: Authorization?) {
    fun <T> builder(clazz: Class<T>): T {
        val client = OkHttpClient.Builder()
                .followRedirects(false)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .apply {
                    addInterceptor(getUserInterceptor(authorization))
                    addInterceptor(getAuthorizationInterceptor(authorization))
                    addInterceptor(getLoggingInterceptor())
                }
                .build()
        return Retrofit.Builder()
                .client(client)
                .baseUrl(authorization!!.endpoints!!.http!!)
                .addConverterFactory(GsonConverterFactory.create(Utils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(clazz)
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Timber.tag("OkHttp").d(it) }).apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    // Replaces the $user_id placeholder in request URLs with the owner id
    private fun getUserInterceptor(authorization: Authorization?): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // ownerId is read on every request and throws if null, even when the URL has no
                // placeholder. A URL without the placeholder otherwise passes through unchanged.
                return chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().toString().replace("\$user_id", authorization!!.ownerId!!))
                        .build())
            }
        }
    }

    private fun getAuthorizationInterceptor(authorization: Authorization?): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // Copies the existing headers, so the added ones extend rather than replace them.
                // Without an access token the request is still sent, with only User-agent added,
                // and an error is logged.
                val requestBuilder = request.headers().newBuilder()
                // Uses the JVM http.agent system property, or NA when that property is not set.
                requestBuilder.add("User-agent", System.getProperty("http.agent", "NA"))
                (authorization?.accessToken)?.let { requestBuilder.add("Authorization", getOAuthHeaderValue(it)) } ?: run {
                    Timber.e("null access token !!!")
                }
                return chain.proceed(request.newBuilder().headers(requestBuilder.build()).build())
            }
        }
    }

    private fun getOAuthHeaderValue(token: String): String {
        return "OAuth2.0 $token"
    }
}
