/*
 * Reads the current carrier details from TelephonyManager and stores them as one CarrierInfo row
 * in the SDK database. poll returns at once, because the read and the insert run in a coroutine on
 * the IO dispatcher. Any exception is logged rather than thrown.
 */
package io.habit.analytics.connectivity

import android.content.Context
import android.telephony.TelephonyManager
import io.habit.analytics.SDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

class CarrierInteractor(val context: Context) {

    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun poll(unknown_start: Boolean = true) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Split the operator code into its country and network parts
                    val plmn: List<String> = telephonyManager.networkOperator?.let {
                        // Codes longer than three characters are cut into three-character pieces,
                        // so "310260" gives ["310", "260"]. Null or shorter codes fall back to two
                        // empty strings, which keeps plmn[0] and plmn[1] in range.
                        if (it.length > 3) {
                            return@let it.chunked(3)
                        } else {
                            return@let null
                        }
                    } ?: listOf("", "")

                    val item = CarrierInfo(telephonyManager.networkOperator,
                            telephonyManager.simOperator,
                            null,
                            telephonyManager.networkCountryIso,
                            plmn[0],
                            plmn[1],
                            unknown_start,
                            Date())

                    // If SDK.db is null, the row is skipped without error.
                    SDK.db?.carrierInfoDao()?.insertAll(item)
                } catch (e: Exception) {
                    Timber.e(e, "Error saving carrier info")
                }
            }
        }
    }
}
