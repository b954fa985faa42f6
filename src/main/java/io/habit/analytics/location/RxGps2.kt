/*
 * Wraps Android location callbacks in RxJava streams: satellite counts as Pair(used in fix,
 * total), a single GPS location, and the two joined together. satellites() chooses the GnssStatus
 * callback from API 24 on and the older GpsStatus listener below it, and either one completes when
 * the GPS engine reports it has stopped. Each Observable.create registers its own callback per
 * subscriber and removes it through setCancellable, so disposing the subscription is what releases
 * the listener.
 */
package io.habit.analytics.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import io.habit.analytics.utils.locationManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RxGps2(private val context: Context) {

    /**
     * Branches on SDK level: API 24 (N) or newer uses satellites24, anything older uses
     * satellitesPre24; both emit the same Pair shape.
     */
    fun satellites(): Observable<Pair<Int, Int>> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return satellites24()
        } else {
            return satellitesPre24()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("MissingPermission")
    private fun satellites24(): Observable<Pair<Int, Int>> {
        return Observable.create { emitter ->
            val callback = object : GnssStatus.Callback() {

                override fun onFirstFix(ttffMillis: Int) {
                    super.onFirstFix(ttffMillis)
                    Timber.d("onFirstFix24: $ttffMillis ms")
                }

                override fun onStarted() {
                    super.onStarted()
                    Timber.d("onStarted")
                }

                override fun onStopped() {
                    super.onStopped()
                    Timber.d("onStopped")
                    // Completing here ends the satellite stream, so any downstream combine stops
                    // getting new counts once the engine stops.
                    emitter.onComplete()
                }

                override fun onSatelliteStatusChanged(status: GnssStatus) {
                    super.onSatelliteStatusChanged(status)

                    status?.let {
                        // Counts the indices 0 until satelliteCount whose usedInFix is true, e.g.
                        // 12 visible with 7 used emits Pair(7, 12); with zero satellites the range
                        // is empty and Pair(0, 0) is emitted.
                        val usedInFixCount =
                            (0..it.satelliteCount - 1).count { num -> it.usedInFix(num) }
                        emitter.onNext(Pair(usedInFixCount, it.satelliteCount))
                    } ?: Timber.e("empty status")
                }
            }

            // A registration failure, such as a SecurityException when location permission is
            // missing, goes to onError unless the subscriber has already disposed; setCancellable
            // is reached only when registration succeeded.
            try {
                context.locationManager.registerGnssStatusCallback(callback)
                emitter.setCancellable {
                    Timber.d("unregistering callback")
                    context.locationManager.unregisterGnssStatusCallback(callback)
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun satellitesPre24(): Observable<Pair<Int, Int>> {
        return Observable.create { emitter ->

            val callback = object : GpsStatus.Listener {

                // Set when the engine starts and used only to log time to first fix; a first fix
                // without an earlier start event is measured from 0.
                var timestamp = 0L

                @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                override fun onGpsStatusChanged(event: Int) {
                    when (event) {
                        GpsStatus.GPS_EVENT_STARTED -> {
                            Timber.d("onStarted")
                            timestamp = System.currentTimeMillis()
                        }
                        GpsStatus.GPS_EVENT_STOPPED -> {
                            Timber.d("onStopped")
                            emitter.onComplete()
                        }
                        GpsStatus.GPS_EVENT_FIRST_FIX -> {
                            Timber.d("onFirstFix<24 ${System.currentTimeMillis() - timestamp}")
                        }
                        GpsStatus.GPS_EVENT_SATELLITE_STATUS -> {
                            // getGpsStatus(null) lets the manager create the status object; when
                            // it returns null this event is skipped and nothing is emitted.
                            val gpsStatus = context.locationManager.getGpsStatus(null) ?: return

                            // used counts satellites flagged usedInFix, all counts every reported
                            // satellite, mirroring the Pair order of satellites24.
                            val used = gpsStatus.satellites.filter { it.usedInFix() }.count()
                            val all = gpsStatus.satellites.count()

                            emitter.onNext(Pair(used, all))
                        }
                    }
                }
            }

            try {
                context.locationManager.addGpsStatusListener(callback)
                emitter.setCancellable {
                    Timber.d("unregistering callback")
                    context.locationManager.removeGpsStatusListener(callback)
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun location(): Observable<Location> {

        // Emits the one GPS location but never completes, so the stream stays open until it is
        // disposed, which calls removeUpdates.
        return Observable.create { emitter ->

            val locationListener = object : LocationListener {

                override fun onLocationChanged(location: Location) {

                    Timber.d("onLocationChanged $location ")

                    location?.let {
                        emitter.onNext(it)
                    }
                }

                override fun onProviderDisabled(p0: String) {
                    Timber.d("onProviderDisabled not implemented")
                }

                override fun onProviderEnabled(p0: String) {
                    Timber.d("onProviderEnabled not implemented")
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    Timber.d("onStatusChanged provider: $provider, status: $status, extras: $extras")
                }


            }

            try {
                // Passing the main Looper makes the listener run on the main thread whatever
                // thread subscribed.
                context.locationManager.requestSingleUpdate(
                    LocationManager.GPS_PROVIDER,
                    locationListener,
                    Looper.getMainLooper()
                )
                emitter.setCancellable {
                    Timber.d("unregistering callback")
                    context.locationManager.removeUpdates(locationListener)
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }


        }
    }

    fun singleLocationWithSatellites(): Single<Location> {

        // combineLatest emits only after both sources have emitted at least once; firstOrError
        // then takes that first value and disposes both upstreams, unregistering their callbacks.
        // If a source completes before emitting anything, the result is an error instead of a
        // location.
        return Observable.combineLatest(
            satellites().doOnNext { Timber.d("xyz satellites: ${it.first}, total: ${it.second}") },
            location().doOnNext { Timber.d("xyz location: $it") },
            BiFunction { satellites: Pair<Int, Int>, location: Location ->
                Timber.d("xyz combined  $satellites, $location")

                // Extras may be null, in which case these calls do nothing and the location is
                // returned without the counts.
                location.extras?.putInt("satellites", satellites.first)
                location.extras?.putInt("total_satellites", satellites.second)

                location
            }
        ).firstOrError()
    }

    fun timedSingleLocationWithSatellites(): Single<Location> {
        // With no combined location within 90 seconds the Single fails with a TimeoutException and
        // disposes the upstream, releasing the GPS callbacks.
        return singleLocationWithSatellites().timeout(90, TimeUnit.SECONDS)
    }
}
