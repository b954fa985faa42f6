/*
 * Holds one fixed ApiRepository that forwards every call to a Retrofit implementation, rebuilt on
 * each setAuthorization. Until an authorization is set, or after it is cleared with null, calls
 * return error streams instead of reaching the network.
 */
package io.habit.analytics.repository

import io.habit.analytics.analytics.Authorization
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object ApiRepositorySwitcher {
    val apiRepository: ApiRepository = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
                    // current is read on every call, so callers can keep this proxy while the
                    // authorization behind it changes.
                    val actualResult = current?.let {
                        method!!.invoke(it, *(args ?: emptyArray()))
                    }
                    return actualResult ?: run {
                        val error = Exception("No Authorization set")
                        // Only the Observable and Completable return types get an error stream;
                        // any other return type throws.
                        when (method!!.returnType) {
                            Observable::class.java -> Observable.error<Any>(error)
                            Completable::class.java -> Completable.error(error)
                            else -> throw IllegalStateException("unknown repository return type")
                        }
                    }
                }
            }
    ) as ApiRepository

    private var current: ApiRepository? = null

    fun setAuthorization(authorization: Authorization?) {
        current = when (authorization) {
            null -> null
            else -> HttpBuilder(authorization).builder(ApiRepository::class.java)
        }
    }
}
