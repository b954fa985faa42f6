/*
 * Saves, deletes and lists WifiInfo records through a RoomDatabase, and presents each operation as
 * a Kotlin suspend call that takes a Continuation. The constructor creates three reusable
 * statements: an insert adapter, a delete adapter keyed on id and a delete that clears the table.
 * The write methods wrap them in an explicit transaction, and getAll reads outside one. ssid,
 * bssid and device_id may be null and are stored as NULL. The timestamp is converted to and from
 * text by a shared DateConverter, and unknown_start is stored as 1 or 0.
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

import io.habit.analytics.connectivity.WifiInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiInfoDao_Impl implements WifiInfoDao {
  private final RoomDatabase db;

  // Its bind must fill the six placeholders in the column order of the INSERT, with id first and
  // unknown_start last.
  private final EntityInsertionAdapter __insertionAdapterOfWifiInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWifiInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by bind and getAll, so the same converter writes and parses every timestamp.
  private final DateConverter __dateConverter = new DateConverter();

  public WifiInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWifiInfo = new EntityInsertionAdapter<WifiInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so an unsaved record does not claim key 0. OR
        // ABORT turns a constraint conflict into an exception.
        return "INSERT OR ABORT INTO `WifiInfo`(`id`,`ssid`,`bssid`,`timestamp`,`device_id`,`unknown_start`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiInfo value) {
        // bindLong widens the id. getAll reads it back with getInt.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent, because bindString is not given
        // null here, and getAll reads NULL back as a null string.
        if (value.getSsid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSsid());
        }
        if (value.getBssid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBssid());
        }
        final String _tmp;
        _tmp = __dateConverter.fromDate(value.getTimestamp());
        // The converter's result can be null, in which case NULL is bound for the timestamp.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_id());
        }
        final int _tmp_1;
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // The WHERE uses only id, so deleting a record with id 0 or a key that no longer exists
    // matches no row.
    this.__deletionAdapterOfWifiInfo = new EntityDeletionOrUpdateAdapter<WifiInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WifiInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WifiInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final WifiInfo[] locs, final Continuation<? super Unit> continuation) {
    // The write runs on Room's transaction executor. The transaction commits only after every
    // element of locs is inserted, so one failure rolls back the entire batch.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfWifiInfo.insert(locs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WifiInfo loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If no row matches, the commit still happens and the table is unchanged.
          __deletionAdapterOfWifiInfo.handle(loc);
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
        // The shared statement is acquired before the transaction and released after it in
        // finally, so it stays reusable even if the delete throws.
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
  public Object getAll(final Continuation<? super List<WifiInfo>> continuation) {
    // Ordering is on the stored text, so records come newest first only if the converter's strings
    // sort chronologically.
    final String _sql = "SELECT * FROM WifiInfo order by timestamp desc";
    // Zero bound arguments. The query is returned to the pool in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<List<WifiInfo>>() {
      @Override
      public List<WifiInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Indexes are resolved once, and a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          // Capacity comes from getCount, so an empty table yields an empty list.
          final List<WifiInfo> _result = new ArrayList<WifiInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WifiInfo _item;
            final String _tmpSsid;
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            final String _tmpBssid;
            _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            final Date _tmpTimestamp;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_1 != 0;
            // The constructor receives every column except id, which is read separately and
            // applied with setId before the record is added.
            _item = new WifiInfo(_tmpSsid,_tmpBssid,_tmpTimestamp,_tmpDevice_id,_tmpUnknown_start);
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
