/*
 * Builds an in-memory HabitDatabase for each test instance and closes it afterwards. The first
 * test inserts one row through each DAO and expects getAll to return an equal list. That check
 * relies on the entities comparing equal by value, including nested lists and nullable columns.
 * The second test inserts two battery levels a minute apart, then checks their order, deletion of
 * one row and deletion of all rows.
 */
package io.habit.analytics

import androidx.room.Room
import io.habit.analytics.agent.AgentInfo
import io.habit.analytics.awareness.ActivityRecognition
import io.habit.analytics.battery.BatteryChargeStatus
import io.habit.analytics.battery.BatteryLevelStatus
import io.habit.analytics.battery.Charge
import io.habit.analytics.bluetooth.BluetoothItem
import io.habit.analytics.bluetooth.BluetoothStatus
import io.habit.analytics.connectivity.CarrierInfo
import io.habit.analytics.connectivity.ConnectionInfo
import io.habit.analytics.location.Loc
import io.habit.analytics.packages.InstalledPackagesInfo
import io.habit.analytics.packages.RemovedPackageInfo
import io.habit.analytics.room.HabitDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written Room classes: each table gives back what it stored, newest first. */
@RunWith(RobolectricTestRunner::class)
class HabitDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HabitDatabase::class.java).build()
    /**
     * The 123 milliseconds make the equality checks fail if a stored timestamp loses its
     * millisecond part.
     */
    private val t = Date(1_700_000_000_123)

    @After
    fun close() = db.close()

    @Test
    fun everyTableGivesBackWhatItStored() = runBlocking {
        val agent = AgentInfo("brand", "model", "Android", "15", "com.renmevel", "1.0", 7L, "0.0.2", null, "phone", true, t)
        db.agentInfoDao().insertAll(agent)
        assertEquals(listOf(agent), db.agentInfoDao().getAll())
        val charge = BatteryChargeStatus(Charge.usb, "d", true, t)
        db.batteryChargeDao().insertAll(charge)
        assertEquals(listOf(charge), db.batteryChargeDao().getAll())
        // The row holds a nested list whose item has a null field, so both the list and the null
        // must survive storage.
        val bt = BluetoothStatus(listOf(BluetoothItem("00:11", null, "watch", true)), "d", false, t)
        db.bluetoothDao().insertAll(bt)
        assertEquals(listOf(bt), db.bluetoothDao().getAll())
        val carrier = CarrierInfo("310260", null, false, "us", "310", "260", true, t)
        db.carrierInfoDao().insertAll(carrier)
        assertEquals(listOf(carrier), db.carrierInfoDao().getAll())
        val connection = ConnectionInfo("wifi", t, "d", false)
        db.connectionInfoDao().insertAll(connection)
        assertEquals(listOf(connection), db.connectionInfoDao().getAll())
        val packages = InstalledPackagesInfo(listOf(InstalledPackagesInfo.Pack("com.renmevel", "1.0", 3L)), true, t)
        db.installedPackagesInfoDao().insertAll(packages)
        assertEquals(listOf(packages), db.installedPackagesInfoDao().getAll())
        val loc = Loc(41.1, -8.6, "gps", t, 5L, "d", 3.5f, null, null, 1.5f, 7, 12, null, null, 0.5f, true)
        db.locDao().insertAll(loc)
        assertEquals(listOf(loc), db.locDao().getAll())
        val removed = RemovedPackageInfo("com.example", false, t)
        db.removedPackageInfoDao().insertAll(removed)
        assertEquals(listOf(removed), db.removedPackageInfoDao().getAll())
        // Only walking is set on this row; the check below expects running, which was never set,
        // to come back null.
        db.activityRecognitionDao().insertAll(ActivityRecognition().apply {
            timestamp = t
            walking = ActivityRecognition.ActivityType(true, 0.75f)
        })
        // single() also requires that this table holds exactly one row.
        val activity = db.activityRecognitionDao().getAll().single()
        assertEquals(ActivityRecognition.ActivityType(true, 0.75f), activity.walking)
        assertEquals(null, activity.running)
    }

    @Test
    fun levelsComeNewestFirstAndDeleteById() = runBlocking {
        val dao = db.batteryLevelDao()
        // The 0.45 row is dated 60,000 ms, one minute, after the 0.5 row.
        dao.insertAll(BatteryLevelStatus(0.5f, "d", true, t), BatteryLevelStatus(0.45f, "d", false, Date(t.time + 60_000)))
        val rows = dao.getAll()
        // The 0.45 row comes first even though it was inserted second, so getAll orders by newest
        // timestamp, not by insertion order.
        assertEquals(listOf(0.45f, 0.5f), rows.map { it.level })
        dao.delete(rows[0])
        // Deleting rows[0], the newer row, leaves only rows[1]'s id, so delete removes the
        // matching row only.
        assertEquals(listOf(rows[1].id), dao.getAll().map { it.id })
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }
}
