/*
 * Persists Loc location fixes in a SQLite table through Room and returns them newest first. The
 * constructor builds three statements on the shared RoomDatabase: a 17-column insert, a delete by
 * id and a delete of every row. insertAll, delete and deleteAll each run one of them inside a
 * transaction through CoroutinesRoom. getAll runs a query and rebuilds each Loc column by column.
 * Nullable numbers and strings map to SQL NULL in both directions, the timestamp passes through
 * DateConverter as text, and the boolean flag is stored as 0 or 1.
 */
package io.habit.analytics.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.habit.analytics.location.Loc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocDao_Impl implements LocDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLoc;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoc;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The same instance writes the timestamp on insert and parses it in getAll; the two directions
  // must agree for timestamps to round-trip.
  private final DateConverter __dateConverter = new DateConverter();

  public LocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoc = new EntityInsertionAdapter<Loc>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column list, with id first at 1 and unknown_start last at 17.
        // nullif(?, 0) stores an id of 0 as NULL so SQLite picks a new row id when id is the
        // integer primary key. OR ABORT fails the statement on a conflicting row.
        return "INSERT OR ABORT INTO `Loc`(`id`,`latitude`,`longitude`,`provider`,`timestamp`,`elapsed_realtime_nanos`,`device_id`,`horizontal_accuracy`,`altitude`,`bearing`,`speed`,`satellites`,`total_satellites`,`vertical_accuracy`,`bearing_accuracy`,`speed_accuracy`,`unknown_start`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loc value) {
        // Worked example: a Loc with id 0, latitude 52.5, longitude null and unknown_start true
        // binds 0 here (stored as NULL through nullif), 52.5 at 2, NULL at 3 and 1 at 17.
        stmt.bindLong(1, value.getId());
        // Each nullable field is checked before binding because unboxing a null wrapper for
        // bindDouble or bindLong would throw a NullPointerException.
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvider());
        }
        final String _tmp;
        _tmp = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getElapsed_realtime_nanos() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getElapsed_realtime_nanos());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDevice_id());
        }
        // Float fields such as this one are widened to double for binding. getAll reads them back
        // with getFloat, so a stored float comes back unchanged.
        if (value.getHorizontal_accuracy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getHorizontal_accuracy());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAltitude());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBearing());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSpeed());
        }
        // Integer counts are bound as longs and read back in getAll with getInt.
        if (value.getSatellites() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSatellites());
        }
        if (value.getTotal_satellites() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTotal_satellites());
        }
        if (value.getVertical_accuracy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getVertical_accuracy());
        }
        if (value.getBearing_accuracy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getBearing_accuracy());
        }
        if (value.getSpeed_accuracy() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getSpeed_accuracy());
        }
        final int _tmp_1;
        // Stored as 1 or 0; getAll reads any nonzero value as true.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__deletionAdapterOfLoc = new EntityDeletionOrUpdateAdapter<Loc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Loc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loc value) {
        // Only the id is bound, so delete removes the row with that id regardless of its other
        // values; an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Loc";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final Loc[] locs, final Continuation<? super Unit> continuation) {
    // The second argument marks the block as transactional; execute resumes the continuation with
    // the block's result or its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array: if any insert aborts, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already inserted in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoc.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Loc loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLoc.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction and released in finally after
        // endTransaction, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<Loc>> continuation) {
    // The sort is on the stored timestamp text, so newest first holds only as far as
    // DateConverter's text sorts in time order; rows with a NULL timestamp come last in descending
    // order.
    final String _sql = "SELECT * FROM Loc order by timestamp desc";
    // Acquired with zero arguments and released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Loc>>() {
      @Override
      public List<Loc> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indices are looked up by column name, so the result does not depend on column order in
          // SELECT *; a column missing from the table throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_realtime_nanos");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal_accuracy");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "satellites");
          final int _cursorIndexOfTotalSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "total_satellites");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical_accuracy");
          final int _cursorIndexOfBearingAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing_accuracy");
          final int _cursorIndexOfSpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_accuracy");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          // The list is sized from the row count, and an empty table gives an empty list, not
          // null.
          final List<Loc> _result = new ArrayList<Loc>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Loc _item;
            final Double _tmpLatitude;
            // isNull is checked first because getDouble, getFloat, getLong and getInt return 0 for
            // a NULL value; without the check a missing latitude would come back as 0.0, which is
            // a real coordinate.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpProvider;
            // Android's SQLite cursor returns null from getString for a NULL column, so text
            // fields need no isNull check.
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final Date _tmpTimestamp;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
            // A NULL timestamp reaches DateConverter as null, and what the converter returns for
            // it becomes the Loc's timestamp.
            _tmpTimestamp = __dateConverter.toDate(_tmp);
            final Long _tmpElapsed_realtime_nanos;
            if (_cursor.isNull(_cursorIndexOfElapsedRealtimeNanos)) {
              _tmpElapsed_realtime_nanos = null;
            } else {
              _tmpElapsed_realtime_nanos = _cursor.getLong(_cursorIndexOfElapsedRealtimeNanos);
            }
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final Float _tmpHorizontal_accuracy;
            if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
              _tmpHorizontal_accuracy = null;
            } else {
              _tmpHorizontal_accuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
            }
            final Double _tmpAltitude;
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpAltitude = null;
            } else {
              _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            final Float _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
            }
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final Integer _tmpSatellites;
            if (_cursor.isNull(_cursorIndexOfSatellites)) {
              _tmpSatellites = null;
            } else {
              _tmpSatellites = _cursor.getInt(_cursorIndexOfSatellites);
            }
            final Integer _tmpTotal_satellites;
            if (_cursor.isNull(_cursorIndexOfTotalSatellites)) {
              _tmpTotal_satellites = null;
            } else {
              _tmpTotal_satellites = _cursor.getInt(_cursorIndexOfTotalSatellites);
            }
            final Float _tmpVertical_accuracy;
            if (_cursor.isNull(_cursorIndexOfVerticalAccuracy)) {
              _tmpVertical_accuracy = null;
            } else {
              _tmpVertical_accuracy = _cursor.getFloat(_cursorIndexOfVerticalAccuracy);
            }
            final Float _tmpBearing_accuracy;
            if (_cursor.isNull(_cursorIndexOfBearingAccuracy)) {
              _tmpBearing_accuracy = null;
            } else {
              _tmpBearing_accuracy = _cursor.getFloat(_cursorIndexOfBearingAccuracy);
            }
            final Float _tmpSpeed_accuracy;
            if (_cursor.isNull(_cursorIndexOfSpeedAccuracy)) {
              _tmpSpeed_accuracy = null;
            } else {
              _tmpSpeed_accuracy = _cursor.getFloat(_cursorIndexOfSpeedAccuracy);
            }
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_1 != 0;
            // Arguments follow the Loc constructor's order, which is the column order without id.
            // Swapping two same-typed arguments such as bearing and speed would still compile and
            // would quietly exchange the values.
            _item = new Loc(_tmpLatitude,_tmpLongitude,_tmpProvider,_tmpTimestamp,_tmpElapsed_realtime_nanos,_tmpDevice_id,_tmpHorizontal_accuracy,_tmpAltitude,_tmpBearing,_tmpSpeed,_tmpSatellites,_tmpTotal_satellites,_tmpVertical_accuracy,_tmpBearing_accuracy,_tmpSpeed_accuracy,_tmpUnknown_start);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The id is set after construction because the constructor does not take it.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if a column lookup or a converter
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
