/*
 * Stores and loads AddedPackageInfo records in a Room-backed SQLite table, each holding a name, an
 * unknown_start flag, a timestamp and an id. The constructor prepares a batch insert, a delete by
 * id and a delete of every row on the shared RoomDatabase. The public methods pass their work to
 * CoroutinesRoom.execute along with the caller's Continuation. Writes run inside a transaction
 * that rolls back on any exception, and getAll returns rows newest timestamp first.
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

import io.habit.analytics.packages.AddedPackageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddedPackageInfoDao_Impl implements AddedPackageInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAddedPackageInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAddedPackageInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public AddedPackageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddedPackageInfo = new EntityInsertionAdapter<AddedPackageInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is the last placeholder here, and nullif turns an id of 0 into NULL so that, for
        // an integer primary key, SQLite assigns it. OR ABORT throws on a conflict such as a
        // duplicate id.
        return "INSERT OR ABORT INTO `AddedPackageInfo`(`name`,`unknown_start`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedPackageInfo value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false.
        _tmp = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        // A null text form from the converter becomes SQL NULL.
        _tmp_1 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfAddedPackageInfo = new EntityDeletionOrUpdateAdapter<AddedPackageInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AddedPackageInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedPackageInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AddedPackageInfo";
        return _query;
      }
    };
  }

  // One transaction covers the whole array, so a failure on any element rolls back the ones
  // inserted before it in this call.
  @Override
  public Object insertAll(final AddedPackageInfo[] locs, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddedPackageInfo.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by id only; if no row has that id, nothing changes.
  @Override
  public Object delete(final AddedPackageInfo loc, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAddedPackageInfo.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The shared statement is released after the transaction ends in the finally, so it returns to
  // the pool on failure too.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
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

  @Override
  public Object getAll(Continuation<? super List<AddedPackageInfo>> continuation) {
    // Sorted on the stored timestamp text, so the order tracks time only as far as DateConverter's
    // text sorts chronologically.
    final String _sql = "SELECT * FROM AddedPackageInfo order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<AddedPackageInfo>>() {
      @Override
      public List<AddedPackageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // A column missing from the result throws here, before any row is read.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AddedPackageInfo> _result = new ArrayList<AddedPackageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddedPackageInfo _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpUnknown_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnknownStart);
            // Any non-zero value reads as true.
            _tmpUnknown_start = _tmp != 0;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            _tmpTimestamp = __dateConverter.toDate(_tmp_1);
            // Name, flag and timestamp go through the constructor; id is not a constructor
            // argument and is set afterwards.
            _item = new AddedPackageInfo(_tmpName,_tmpUnknown_start,_tmpTimestamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if reading a row throws, so neither the cursor nor the pooled query is left
          // open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
