/*
 * Persists, removes and lists ScreenStatus records through a RoomDatabase, and offers each
 * operation as a Kotlin suspend call completed through a Continuation. The constructor prepares an
 * insert adapter, a delete-by-id adapter and a whole-table delete statement. insertAll, delete and
 * deleteAll run these inside an explicit transaction, and getAll reads outside one. Three flags,
 * on, locked and unknown_start, are stored as 1 or 0. The timestamp goes through a shared
 * DateConverter as text in both directions. The id is assigned by the database and copied back
 * with setId when rows are read.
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

import io.habit.analytics.screen.ScreenStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScreenDao_Impl implements ScreenDao {
  private final RoomDatabase db;

  // bind must fill the six placeholders in the column order of createQuery, which here puts id
  // first, unlike the other columns' order in the ScreenStatus constructor.
  private final EntityInsertionAdapter __insertionAdapterOfScreenStatus;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScreenStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Used both when binding inserts and when building objects in getAll, so stored timestamps are
  // always produced and parsed by the same converter.
  private final DateConverter __dateConverter = new DateConverter();

  public ScreenDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfScreenStatus = new EntityInsertionAdapter<ScreenStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif passes NULL for an id of 0, so a fresh object does not store 0 as its key. OR
        // ABORT makes any constraint conflict throw out of insertAll.
        return "INSERT OR ABORT INTO `ScreenStatus`(`id`,`on`,`locked`,`device_id`,`unknown_start`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenStatus value) {
        // The id is bound as a long even though getAll reads it back with getInt.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Each boolean becomes 1 or 0, because SQLite keeps no separate boolean type. In getAll,
        // any nonzero stored value reads back as true.
        _tmp = value.getOn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLocked() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // A null device_id is bound as SQL NULL, and getString in getAll returns it as null.
        if (value.getDevice_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_id());
        }
        final int _tmp_2;
        _tmp_2 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __dateConverter.fromDate(value.getTimestamp());
        // fromDate may return null, and the code binds NULL in that case rather than calling
        // bindString with null.
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    // Only the id is bound, so delete removes at most the row with that key, and an object that
    // was never stored or has an id of 0 matches nothing.
    this.__deletionAdapterOfScreenStatus = new EntityDeletionOrUpdateAdapter<ScreenStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScreenStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScreenStatus";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final ScreenStatus[] locs, final Continuation<? super Unit> continuation) {
    // The true flag sends the work to Room's transaction executor. Because
    // setTransactionSuccessful is only reached after every element is inserted, one failing record
    // makes endTransaction roll back the whole array.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfScreenStatus.insert(locs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ScreenStatus loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If the id matches no row, the transaction still commits with nothing changed.
          __deletionAdapterOfScreenStatus.handle(loc);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before beginTransaction and released after endTransaction in
        // finally, so it is handed back for reuse even when the DELETE fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ScreenStatus>> continuation) {
    // The order is by the stored timestamp text, so newest-first depends on the converter's
    // strings sorting in time order.
    final String _sql = "SELECT * FROM ScreenStatus order by timestamp desc";
    // Zero arguments are bound, and the acquired query is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<List<ScreenStatus>>() {
      @Override
      public List<ScreenStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // All six column indexes are resolved before iterating, and getColumnIndexOrThrow throws
          // if the table lacks one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOn = CursorUtil.getColumnIndexOrThrow(_cursor, "on");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized from getCount, so an empty table yields an empty list.
          final List<ScreenStatus> _result = new ArrayList<ScreenStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenStatus _item;
            final boolean _tmpOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOn);
            _tmpOn = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final boolean _tmpUnknown_start;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_2 != 0;
            final Date _tmpTimestamp;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_3);
            // The id is not a constructor argument, so it is applied with setId after the object
            // is built from the other five columns.
            _item = new ScreenStatus(_tmpOn,_tmpLocked,_tmpDevice_id,_tmpUnknown_start,_tmpTimestamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
