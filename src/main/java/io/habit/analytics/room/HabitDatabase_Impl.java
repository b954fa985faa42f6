/*
 * Implements HabitDatabase. It builds the SQLite open helper, whose callback creates the thirteen
 * tables on first open and can drop them all. When the database opens, it stores the handle and
 * starts the invalidation tracker, which watches the same thirteen tables. clearAllTables empties
 * every table in one transaction and then compacts the file. Each DAO accessor builds its
 * implementation lazily, at most once per database instance, and passes this database into it.
 */
package io.habit.analytics.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitDatabase_Impl extends HabitDatabase {
  // Each DAO field is volatile, so the unlocked null check in its accessor sees a fully built
  // object that another thread published.
  private volatile ActivityRecognitionDao _activityRecognitionDao;
  private volatile AddedPackageInfoDao _addedPackageInfoDao;
  private volatile AgentInfoDao _agentInfoDao;
  private volatile BatteryChargeDao _batteryChargeDao;
  private volatile BatteryLevelDao _batteryLevelDao;
  private volatile BluetoothDao _bluetoothDao;
  private volatile CarrierInfoDao _carrierInfoDao;
  private volatile ConnectionInfoDao _connectionInfoDao;
  private volatile InstalledPackagesInfoDao _installedPackagesInfoDao;
  private volatile LocDao _locDao;
  private volatile RemovedPackageInfoDao _removedPackageInfoDao;
  private volatile ScreenDao _screenDao;
  private volatile WifiInfoDao _wifiInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version and must match the version in the @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds a table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityRecognition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `device_id` TEXT, `unknown_start` INTEGER NOT NULL, `stationarystatus` INTEGER, `stationaryconfidence` REAL, `runningstatus` INTEGER, `runningconfidence` REAL, `walkingstatus` INTEGER, `walkingconfidence` REAL, `cyclingstatus` INTEGER, `cyclingconfidence` REAL, `automotivestatus` INTEGER, `automotiveconfidence` REAL, `unknownstatus` INTEGER, `unknownconfidence` REAL)");
        // Here id is the last column, and timestamp is NOT NULL while name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddedPackageInfo` (`name` TEXT, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgentInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `model` TEXT, `os` TEXT, `os_version` TEXT, `app_bundle` TEXT, `app_version_name` TEXT, `app_build_number` INTEGER, `sdk_version_name` TEXT, `sdk_build_number` INTEGER, `name` TEXT, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryChargeStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryLevelStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` REAL NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        // Every column here except id is NOT NULL, so a BluetoothStatus insert fails if the
        // converters yield null for devices or timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devices` TEXT NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        // network_operator is the only required text column; the other carrier fields and
        // allows_voip accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarrierInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `network_operator` TEXT NOT NULL, `sim_operator` TEXT, `allows_voip` INTEGER, `iso_country_code` TEXT, `mobile_country_code` TEXT, `mobile_network_code` TEXT, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledPackagesInfo` (`packages` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Loc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, `provider` TEXT, `timestamp` TEXT, `elapsed_realtime_nanos` INTEGER, `device_id` TEXT, `horizontal_accuracy` REAL, `altitude` REAL, `bearing` REAL, `speed` REAL, `satellites` INTEGER, `total_satellites` INTEGER, `vertical_accuracy` REAL, `bearing_accuracy` REAL, `speed_accuracy` REAL, `unknown_start` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemovedPackageInfo` (`name` TEXT, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `on` is backquoted because ON is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `on` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL, `timestamp` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ssid` TEXT, `bssid` TEXT, `timestamp` TEXT NOT NULL, `device_id` TEXT NOT NULL, `unknown_start` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ActivityRecognition`");
        _db.execSQL("DROP TABLE IF EXISTS `AddedPackageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AgentInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `BatteryChargeStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `BatteryLevelStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `BluetoothStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `CarrierInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ConnectionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `InstalledPackagesInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Loc`");
        _db.execSQL("DROP TABLE IF EXISTS `RemovedPackageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ScreenStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `WifiInfo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts, because the tracker sets itself up
        // through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e2c0f0a4b1d7c93a6e8f1b2c3d4e5f6", "0b9a8c7d6e5f40312a1b2c3d4e5f6a7b");
    // The helper opens the file named in the configuration and routes its lifecycle events to the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views. The thirteen names are the
    // tables whose writes the tracker reports to observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "ActivityRecognition", "AddedPackageInfo", "AgentInfo", "BatteryChargeStatus", "BatteryLevelStatus", "BluetoothStatus", "CarrierInfo", "ConnectionInfo", "InstalledPackagesInfo", "Loc", "RemovedPackageInfo", "ScreenStatus", "WifiInfo");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. All thirteen deletes share one transaction, so a failure
    // partway leaves every table as it was.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ActivityRecognition`");
      _db.execSQL("DELETE FROM `AddedPackageInfo`");
      _db.execSQL("DELETE FROM `AgentInfo`");
      _db.execSQL("DELETE FROM `BatteryChargeStatus`");
      _db.execSQL("DELETE FROM `BatteryLevelStatus`");
      _db.execSQL("DELETE FROM `BluetoothStatus`");
      _db.execSQL("DELETE FROM `CarrierInfo`");
      _db.execSQL("DELETE FROM `ConnectionInfo`");
      _db.execSQL("DELETE FROM `InstalledPackagesInfo`");
      _db.execSQL("DELETE FROM `Loc`");
      _db.execSQL("DELETE FROM `RemovedPackageInfo`");
      _db.execSQL("DELETE FROM `ScreenStatus`");
      _db.execSQL("DELETE FROM `WifiInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending pages into the main file.
      // The returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the fast path returns an existing instance without locking;
  // otherwise the lock on this database guards a second null check, so two threads cannot each
  // build one. The accessors below repeat this pattern.
  @Override
  public ActivityRecognitionDao activityRecognitionDao() {
    if (_activityRecognitionDao != null) {
      return _activityRecognitionDao;
    } else {
      synchronized(this) {
        if(_activityRecognitionDao == null) {
          _activityRecognitionDao = new ActivityRecognitionDao_Impl(this);
        }
        return _activityRecognitionDao;
      }
    }
  }

  @Override
  public AddedPackageInfoDao addedPackageInfoDao() {
    if (_addedPackageInfoDao != null) {
      return _addedPackageInfoDao;
    } else {
      synchronized(this) {
        if(_addedPackageInfoDao == null) {
          _addedPackageInfoDao = new AddedPackageInfoDao_Impl(this);
        }
        return _addedPackageInfoDao;
      }
    }
  }

  @Override
  public AgentInfoDao agentInfoDao() {
    if (_agentInfoDao != null) {
      return _agentInfoDao;
    } else {
      synchronized(this) {
        if(_agentInfoDao == null) {
          _agentInfoDao = new AgentInfoDao_Impl(this);
        }
        return _agentInfoDao;
      }
    }
  }

  @Override
  public BatteryChargeDao batteryChargeDao() {
    if (_batteryChargeDao != null) {
      return _batteryChargeDao;
    } else {
      synchronized(this) {
        if(_batteryChargeDao == null) {
          _batteryChargeDao = new BatteryChargeDao_Impl(this);
        }
        return _batteryChargeDao;
      }
    }
  }

  @Override
  public BatteryLevelDao batteryLevelDao() {
    if (_batteryLevelDao != null) {
      return _batteryLevelDao;
    } else {
      synchronized(this) {
        if(_batteryLevelDao == null) {
          _batteryLevelDao = new BatteryLevelDao_Impl(this);
        }
        return _batteryLevelDao;
      }
    }
  }

  // Builds BluetoothDao_Impl once under the lock, and every later call gets that same instance.
  @Override
  public BluetoothDao bluetoothDao() {
    if (_bluetoothDao != null) {
      return _bluetoothDao;
    } else {
      synchronized(this) {
        if(_bluetoothDao == null) {
          _bluetoothDao = new BluetoothDao_Impl(this);
        }
        return _bluetoothDao;
      }
    }
  }

  // Same pattern for CarrierInfoDao_Impl: the first caller builds it under the lock, and later
  // callers take the fast path.
  @Override
  public CarrierInfoDao carrierInfoDao() {
    if (_carrierInfoDao != null) {
      return _carrierInfoDao;
    } else {
      synchronized(this) {
        if(_carrierInfoDao == null) {
          _carrierInfoDao = new CarrierInfoDao_Impl(this);
        }
        return _carrierInfoDao;
      }
    }
  }

  // ConnectionInfoDao_Impl is created once and shared by all callers of this database.
  @Override
  public ConnectionInfoDao connectionInfoDao() {
    if (_connectionInfoDao != null) {
      return _connectionInfoDao;
    } else {
      synchronized(this) {
        if(_connectionInfoDao == null) {
          _connectionInfoDao = new ConnectionInfoDao_Impl(this);
        }
        return _connectionInfoDao;
      }
    }
  }

  @Override
  public InstalledPackagesInfoDao installedPackagesInfoDao() {
    if (_installedPackagesInfoDao != null) {
      return _installedPackagesInfoDao;
    } else {
      synchronized(this) {
        if(_installedPackagesInfoDao == null) {
          _installedPackagesInfoDao = new InstalledPackagesInfoDao_Impl(this);
        }
        return _installedPackagesInfoDao;
      }
    }
  }

  @Override
  public LocDao locDao() {
    if (_locDao != null) {
      return _locDao;
    } else {
      synchronized(this) {
        if(_locDao == null) {
          _locDao = new LocDao_Impl(this);
        }
        return _locDao;
      }
    }
  }

  @Override
  public RemovedPackageInfoDao removedPackageInfoDao() {
    if (_removedPackageInfoDao != null) {
      return _removedPackageInfoDao;
    } else {
      synchronized(this) {
        if(_removedPackageInfoDao == null) {
          _removedPackageInfoDao = new RemovedPackageInfoDao_Impl(this);
        }
        return _removedPackageInfoDao;
      }
    }
  }

  @Override
  public ScreenDao screenDao() {
    if (_screenDao != null) {
      return _screenDao;
    } else {
      synchronized(this) {
        if(_screenDao == null) {
          _screenDao = new ScreenDao_Impl(this);
        }
        return _screenDao;
      }
    }
  }

  // The last accessor also builds its DAO at most once, under the lock on this database.
  @Override
  public WifiInfoDao wifiInfoDao() {
    if (_wifiInfoDao != null) {
      return _wifiInfoDao;
    } else {
      synchronized(this) {
        if(_wifiInfoDao == null) {
          _wifiInfoDao = new WifiInfoDao_Impl(this);
        }
        return _wifiInfoDao;
      }
    }
  }
}
