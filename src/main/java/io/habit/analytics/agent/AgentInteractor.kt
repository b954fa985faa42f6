/*
 * Collects device, app and SDK details into an AgentInfo and inserts it through the agentInfoDao
 * of SDK.db on a background coroutine. poll launches in GlobalScope and switches to
 * Dispatchers.IO, so it returns before the row is written and is not tied to any caller's
 * lifecycle. deviceName supplies the name field.
 */
package io.habit.analytics.agent

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import io.habit.analytics.SDK
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AgentInteractor(val context: Context) {

    /**
     * Whatever is passed here is stored as unknown_start, and calling poll with no argument
     * records true.
     */
    fun poll(unknown_start: Boolean = true) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val packageName = context.packageName
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    // If SDK.db or its DAO is null, nothing is built or saved and nothing is
                    // logged.
                    SDK.db?.agentInfoDao()?.let { dao ->
                        val info = AgentInfo(
                            Build.BRAND,
                            Build.MODEL,
                            "Android",
                            Build.VERSION.RELEASE,
                            packageName,
                            packageInfo.versionName,
                            PackageInfoCompat.getLongVersionCode(packageInfo),
                            "0.0.2",
                            2L,
                            deviceName(),
                            unknown_start,
                            Date()
                        )
                        Timber.d("agent: $info")
                        dao.insertAll(info)
                    }
                } catch (e: Exception) {
                    // Any failure, such as getPackageInfo throwing for the package name, is logged
                    // and swallowed, so the coroutine ends without crashing.
                    Timber.e(e, "Error saving agent info")
                }
            }
        }
    }

    // Falls back from the global device name to the Bluetooth name.
    fun deviceName(): String? {
        // Each source is tried only if the previous one returned null. On a device without
        // Bluetooth, getDefaultAdapter returns null and reading its name throws, which the catch
        // below turns into a null name.
        return try {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?:
            Settings.Secure.getString(context.contentResolver, "bluetooth_name") ?:
            BluetoothAdapter.getDefaultAdapter().name
        } catch (e: Exception) {
            null
        }
    }
}
