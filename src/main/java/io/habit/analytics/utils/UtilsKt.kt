/*
 * Kotlin extensions shared across the app: system-service lookups through the application context,
 * permission checks, JSON conversion via the shared Gson in Utils, a truthiness test, a repeating
 * background thread, and suspension on a Play services Task. iff builds on truthy, and the JSON
 * helpers use Utils.gson.
 */
@file:JvmName("UtilsKt")

package io.habit.analytics.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.PermissionChecker
import com.google.android.gms.tasks.Task
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

val Context.locationManager: LocationManager
    get() {
        return applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

val Context.connectivityManager: ConnectivityManager
    get() {
        return applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

val Context.wifiManager: WifiManager
    get() {
        return applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

/**
 * True only if every listed permission is granted; with no arguments, all() on the empty list
 * yields true.
 */
fun Context.granted(vararg permissions: String): Boolean {
    return permissions.toList().all {
        PermissionChecker.checkSelfPermission(this, it) == PermissionChecker.PERMISSION_GRANTED
    }
}

/**
 * Reified T lets the anonymous TypeToken capture the full generic type, such as List<String>, for
 * Gson; a null receiver returns null without parsing.
 */
private inline fun <reified T> String?.parseJson(): T? {
    if (this == null) return null

    return Utils.gson.fromJson(this, object : TypeToken<T>() {
    }.type)
}

fun Any?.toJsonString(): String {
    return Utils.gson.toJson(this)
}

fun Intent.putObjectExtra(key: String, obj: Any): Intent {
    return putExtra(key, obj.toJsonString())
}

/**
 * Non-null values count as true unless they are false, a Double equal to 0.0, a blank string, or
 * an empty collection or iterable; an Int 0 falls to else and counts as true.
 */
fun Any?.truthy(): Boolean {
    return this?.let {
        when (it) {
            is Boolean -> it
            is Double -> it != 0.0
            is String -> it.isNotBlank()
            is Collection<*> -> it.isNotEmpty()
            is Iterable<*> -> it.iterator().hasNext()
            else -> true
        }
    } ?: false
}

inline fun <T> Any?.iff(block: () -> T?): T? {
    return if (truthy()) block() else null
}

// Runs block repeatedly on a new thread, sleeping interval ms between runs; errors are logged and the loop continues
fun forever(interval: Long = 10000, block: () -> Unit): Thread {
    // An InterruptedException from block or either sleep ends the thread, so interrupting the
    // returned Thread stops the loop.
    return kotlin.concurrent.thread() {
        while (true) {
            try {
                block()
                Timber.d("sleeping")
                Thread.sleep(interval)
                Timber.d("sleeping")
            } catch (e: InterruptedException) {
                break
            } catch (e: Exception) {
                Timber.e(e)
                try {
                    Thread.sleep(interval)
                } catch (ie: InterruptedException) {
                    break
                }
            }
        }
    }
}

suspend fun <T> Task<T>.await(): T {
    // Suspends until the task reports success, failure or cancellation, then resumes once with the
    // result or the exception.
    return suspendCoroutine { cont ->
        addOnSuccessListener { result ->
            cont.resume(result)
        }
        addOnFailureListener { ex ->
            cont.resumeWithException(ex)
        }
        addOnCanceledListener {
            cont.resumeWithException(CancellationException("Task was cancelled"))
        }
    }
}
