/*
 * Declares the Room database behind the thirteen entity tables listed below, with one abstract
 * accessor per DAO. HabitDatabase_Impl supplies the accessors and the table definitions.
 */
package io.habit.analytics.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.habit.analytics.agent.AgentInfo
import io.habit.analytics.awareness.ActivityRecognition
import io.habit.analytics.battery.BatteryChargeStatus
import io.habit.analytics.battery.BatteryLevelStatus
import io.habit.analytics.bluetooth.BluetoothStatus
import io.habit.analytics.connectivity.CarrierInfo
import io.habit.analytics.connectivity.ConnectionInfo
import io.habit.analytics.connectivity.WifiInfo
import io.habit.analytics.location.Loc
import io.habit.analytics.packages.AddedPackageInfo
import io.habit.analytics.packages.InstalledPackagesInfo
import io.habit.analytics.packages.RemovedPackageInfo
import io.habit.analytics.screen.ScreenStatus

/**
 * The version here must equal the 1 given to RoomOpenHelper.Delegate in HabitDatabase_Impl. With
 * exportSchema false, no schema file is written.
 */
@Database(entities = [ActivityRecognition::class, AddedPackageInfo::class, AgentInfo::class, BatteryChargeStatus::class,
    BatteryLevelStatus::class, BluetoothStatus::class, CarrierInfo::class, ConnectionInfo::class, InstalledPackagesInfo::class,
    Loc::class, RemovedPackageInfo::class, ScreenStatus::class, WifiInfo::class], version = 1, exportSchema = false)
/**
 * These converters let Date, enum and list fields map to columns; the DAO implementations also
 * create DateConverter and ListsConverter directly when binding and reading.
 */
@TypeConverters(DateConverter::class, EnumsConverter::class, ListsConverter::class)
abstract class HabitDatabase : RoomDatabase() {
    /**
     * Each accessor returns the single DAO instance that HabitDatabase_Impl creates on first call.
     */
    abstract fun activityRecognitionDao(): ActivityRecognitionDao
    abstract fun addedPackageInfoDao(): AddedPackageInfoDao
    abstract fun agentInfoDao(): AgentInfoDao
    abstract fun batteryChargeDao(): BatteryChargeDao
    abstract fun batteryLevelDao(): BatteryLevelDao
    abstract fun bluetoothDao(): BluetoothDao
    abstract fun carrierInfoDao(): CarrierInfoDao
    abstract fun connectionInfoDao(): ConnectionInfoDao
    abstract fun installedPackagesInfoDao(): InstalledPackagesInfoDao
    abstract fun locDao(): LocDao
    abstract fun removedPackageInfoDao(): RemovedPackageInfoDao
    abstract fun screenDao(): ScreenDao
    abstract fun wifiInfoDao(): WifiInfoDao
}
