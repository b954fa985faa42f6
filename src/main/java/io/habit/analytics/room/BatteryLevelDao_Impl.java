/*
 * Stores and reads battery-level rows through Room; each suspend method is run by
 * CoroutinesRoom.execute on the shared RoomDatabase. SDK's upload reads the rows with getAll,
 * passes them to sendBatch, and then calls delete for each element sendBatch returns; because
 * delete matches on id alone, only the rows with those ids are removed. The level is a float bound
 * as a double, and timestamps pass through DateConverter as strings.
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

import io.habit.analytics.battery.BatteryLevelStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatteryLevelDao_Impl implements BatteryLevelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBatteryLevelStatus;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBatteryLevelStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public BatteryLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryLevelStatus = new EntityInsertionAdapter<BatteryLevelStatus>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL through nullif, so SQLite assigns the key; other ids go in
        // unchanged, and a duplicate aborts. For example, two new rows that both have id 0 get two
        // distinct keys.
        return "INSERT OR ABORT INTO `BatteryLevelStatus`(`id`,`level`,`device_id`,`unknown_start`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryLevelStatus value) {
        stmt.bindLong(1, value.getId());
        // The float level is bound as a double; getAll reads it back with getFloat.
        stmt.bindDouble(2, value.getLevel());
        if (value.getDevice_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_id());
        }
        final int _tmp;
        // true is stored as 1 and false as 0; getAll reads any non-zero value back as true.
        _tmp = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBatteryLevelStatus = new EntityDeletionOrUpdateAdapter<BatteryLevelStatus>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the rows passed to delete must carry the id that getAll set on
        // them.
        return "DELETE FROM `BatteryLevelStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryLevelStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table.
        final String _query = "DELETE FROM BatteryLevelStatus";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final BatteryLevelStatus[] locs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Each array is inserted in one transaction: an exception skips setTransactionSuccessful,
        // and endTransaction then rolls back every row from this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBatteryLevelStatus.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BatteryLevelStatus loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Finding no matching row is not an error; the count that handle computes is not
          // returned to the caller.
          __deletionAdapterOfBatteryLevelStatus.handle(loc);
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
        // The statement is taken before the transaction and released in finally after it, so the
        // shared statement is always given back.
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
  public Object getAll(final Continuation<? super List<BatteryLevelStatus>> continuation) {
    // Rows are sorted in descending order on the timestamp column's stored text.
    final String _sql = "SELECT * FROM BatteryLevelStatus order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BatteryLevelStatus>>() {
      @Override
      public List<BatteryLevelStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table gives an empty list.
          final List<BatteryLevelStatus> _result = new ArrayList<BatteryLevelStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatteryLevelStatus _item;
            final float _tmpLevel;
            _tmpLevel = _cursor.getFloat(_cursorIndexOfLevel);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final boolean _tmpUnknown_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp != 0;
            final Date _tmpTimestamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_1);
            _item = new BatteryLevelStatus(_tmpLevel,_tmpDevice_id,_tmpUnknown_start,_tmpTimestamp);
            final int _tmpId;
            // The id is set after construction from its own column; delete later needs it to find
            // the row.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether or not mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
