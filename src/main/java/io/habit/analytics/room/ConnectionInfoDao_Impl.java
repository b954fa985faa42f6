/*
 * Stores, deletes and lists ConnectionInfo rows in the ConnectionInfo table. The constructor
 * prepares an insert statement, a delete-by-id statement and a delete-everything statement for the
 * suspend methods to reuse. Each method runs through CoroutinesRoom.execute, and writes are
 * wrapped in a transaction. The timestamp passes through DateConverter as text, both when bound
 * and when read back in getAll.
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

import io.habit.analytics.connectivity.ConnectionInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionInfoDao_Impl implements ConnectionInfoDao {
  // All statements, transactions and queries here run on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConnectionInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConnectionInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public ConnectionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionInfo = new EntityInsertionAdapter<ConnectionInfo>(__db) {
      @Override
      public String createQuery() {
        // The bind indexes below must follow this column list, where timestamp comes third, before
        // device_id. nullif(?, 0) turns an id of 0 into NULL so a new id is assigned, while a
        // reused nonzero id aborts the insert.
        return "INSERT OR ABORT INTO `ConnectionInfo`(`id`,`connection`,`timestamp`,`device_id`,`unknown_start`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionInfo value) {
        stmt.bindLong(1, value.getId());
        // The connection and device_id columns are NOT NULL in the table, so binding NULL for
        // either one makes the insert fail.
        if (value.getConnection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnection());
        }
        final String _tmp;
        // The Date is stored as the text DateConverter produces; that same text is what getAll
        // sorts on.
        _tmp = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice_id());
        }
        final int _tmp_1;
        // Stored as 1 or 0, since the column is INTEGER NOT NULL.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfConnectionInfo = new EntityDeletionOrUpdateAdapter<ConnectionInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ConnectionInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionInfo value) {
        // Only the id decides which row is removed; an unknown id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConnectionInfo";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction, so one failing row rolls back every row inserted
  // by this call.
  @Override
  public Object insertAll(final ConnectionInfo[] locs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConnectionInfo.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row carrying loc's id, in its own transaction.
  @Override
  public Object delete(final ConnectionInfo loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfConnectionInfo.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The shared DELETE statement is released in finally, after the transaction ends, whatever the
  // outcome.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Returns all rows ordered by timestamp text, newest first. The query has 0 bind slots, and the
  // statement and cursor are both released after the rows are copied.
  @Override
  public Object getAll(final Continuation<? super List<ConnectionInfo>> continuation) {
    final String _sql = "SELECT * FROM ConnectionInfo order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ConnectionInfo>>() {
      @Override
      public List<ConnectionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are found by name once; a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "connection");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final List<ConnectionInfo> _result = new ArrayList<ConnectionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConnectionInfo _item;
            final String _tmpConnection;
            _tmpConnection = _cursor.getString(_cursorIndexOfConnection);
            final Date _tmpTimestamp;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
            // The text goes back through DateConverter, so reading mirrors the conversion used
            // when binding.
            _tmpTimestamp = __dateConverter.toDate(_tmp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            // Any nonzero value in unknown_start reads as true.
            _tmpUnknown_start = _tmp_1 != 0;
            _item = new ConnectionInfo(_tmpConnection,_tmpTimestamp,_tmpDevice_id,_tmpUnknown_start);
            final int _tmpId;
            // The id is applied after construction because it is not a constructor argument.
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
