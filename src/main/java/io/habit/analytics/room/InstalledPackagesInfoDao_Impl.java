/*
 * Stores InstalledPackagesInfo rows in SQLite through Room and reads them back newest first. The
 * constructor prepares three statements on the shared RoomDatabase: an insert, a delete by id and
 * a delete of every row. Each write method runs one of them inside a transaction through
 * CoroutinesRoom, and getAll runs a one-off query. Package lists and timestamps pass through
 * ListsConverter and DateConverter as text in both directions, so each converter's two directions
 * must agree for rows to round-trip.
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

import io.habit.analytics.packages.InstalledPackagesInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstalledPackagesInfoDao_Impl implements InstalledPackagesInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInstalledPackagesInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInstalledPackagesInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One instance serves both directions: it turns the package list into text on insert and back
  // into a list in getAll.
  private final ListsConverter __listsConverter = new ListsConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public InstalledPackagesInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstalledPackagesInfo = new EntityInsertionAdapter<InstalledPackagesInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row, such as a duplicate id, fail the statement with an
        // exception. nullif(?, 0) turns an id of 0 into NULL, which SQLite replaces with a new row
        // id when id is the integer primary key; any other id is stored as given.
        return "INSERT OR ABORT INTO `InstalledPackagesInfo`(`packages`,`unknown_start`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledPackagesInfo value) {
        // Placeholders are filled in the order of the column list above: packages at 1,
        // unknown_start at 2, timestamp at 3, and id last at 4.
        final String _tmp;
        _tmp = __listsConverter.fromPack(value.getPackages());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1;
        // Stored as 1 or 0; getAll reads any nonzero value back as true.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfInstalledPackagesInfo = new EntityDeletionOrUpdateAdapter<InstalledPackagesInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InstalledPackagesInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledPackagesInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstalledPackagesInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final InstalledPackagesInfo[] locs, final Continuation<? super Unit> continuation) {
    // execute runs the block away from the caller and resumes the continuation with Unit or with
    // the block's exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows of the array share one transaction: if the third of five inserts aborts,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInstalledPackagesInfo.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final InstalledPackagesInfo loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the id is bound, so the row with that id is removed whatever its other columns
          // hold; an id absent from the table removes nothing.
          __deletionAdapterOfInstalledPackagesInfo.handle(loc);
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
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it goes back for reuse even when the delete throws.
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
  public Object getAll(final Continuation<? super List<InstalledPackagesInfo>> continuation) {
    // The sort is on the timestamp text that DateConverter writes, so rows come out newest first
    // only as far as that text sorts in time order.
    final String _sql = "SELECT * FROM InstalledPackagesInfo order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<InstalledPackagesInfo>>() {
      @Override
      public List<InstalledPackagesInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name rather than by their position in SELECT *, and a missing
          // column throws instead of reading the wrong one.
          final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<InstalledPackagesInfo> _result = new ArrayList<InstalledPackagesInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstalledPackagesInfo _item;
            final List<InstalledPackagesInfo.Pack> _tmpPackages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPackages);
            _tmpPackages = __listsConverter.toPack(_tmp);
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_1 != 0;
            final Date _tmpTimestamp;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_2);
            // The constructor takes no id, so the stored id is set on the object afterwards.
            _item = new InstalledPackagesInfo(_tmpPackages,_tmpUnknown_start,_tmpTimestamp);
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
