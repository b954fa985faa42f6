/*
 * Writes, deletes and lists RemovedPackageInfo rows through a RoomDatabase, and exposes each
 * operation as a Kotlin suspend call that takes a Continuation. The constructor builds three
 * reusable statements: an insert adapter, a delete-by-id adapter and a whole-table delete. The
 * write methods run these inside an explicit transaction, so a failure rolls back the whole call.
 * One DateConverter carries timestamps both ways: bind turns a Date into text for the timestamp
 * column, and getAll turns that text back into a Date. The database fills the id column on insert,
 * and getAll copies it onto each object with setId.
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

import io.habit.analytics.packages.RemovedPackageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemovedPackageInfoDao_Impl implements RemovedPackageInfoDao {
  private final RoomDatabase db;

  // Runs one INSERT per entity, and bind must fill the four placeholders in the same order as the
  // column list in createQuery.
  private final EntityInsertionAdapter __insertionAdapterOfRemovedPackageInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRemovedPackageInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The insert path and getAll share this converter, so the text written for a timestamp is always
  // parsed by the same converter that produced it.
  private final DateConverter __dateConverter = new DateConverter();

  public RemovedPackageInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRemovedPackageInfo = new EntityInsertionAdapter<RemovedPackageInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. nullif passes NULL instead of an id of 0,
        // so an object that has not been stored yet does not write 0 as its key.
        return "INSERT OR ABORT INTO `RemovedPackageInfo`(`name`,`unknown_start`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemovedPackageInfo value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and getAll reads any
        // nonzero value back as true.
        _tmp = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getTimestamp());
        // The converter may return null, and that is bound as SQL NULL instead of a string.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // Rows are matched by id alone, so deleting an object whose id is 0 or no longer in the table
    // removes nothing and raises no error.
    this.__deletionAdapterOfRemovedPackageInfo = new EntityDeletionOrUpdateAdapter<RemovedPackageInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RemovedPackageInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemovedPackageInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemovedPackageInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final RemovedPackageInfo[] locs,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor. If any element of locs fails,
    // endTransaction runs without setTransactionSuccessful and every row of the batch is rolled
    // back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfRemovedPackageInfo.insert(locs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final RemovedPackageInfo loc,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfRemovedPackageInfo.handle(loc);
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
        // The shared statement is taken before the transaction and released in finally after it
        // ends, so it returns for reuse even when the delete throws.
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
  public Object getAll(final Continuation<? super List<RemovedPackageInfo>> continuation) {
    // Sorting compares the stored timestamp text, so rows come back newest first only if the
    // converter's string form sorts in time order.
    final String _sql = "SELECT * FROM RemovedPackageInfo order by timestamp desc";
    // The query has no bound arguments, and the pooled query object is released in the finally
    // below together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<List<RemovedPackageInfo>>() {
      @Override
      public List<RemovedPackageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column positions are looked up once, before the loop, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized from getCount, so an empty table gives an empty list, never null.
          final List<RemovedPackageInfo> _result = new ArrayList<RemovedPackageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemovedPackageInfo _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpUnknown_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp != 0;
            final Date _tmpTimestamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_1);
            // The constructor takes no id, so the row's id is set afterwards. getInt reads it as
            // an int, although bind wrote it with bindLong.
            _item = new RemovedPackageInfo(_tmpName,_tmpUnknown_start,_tmpTimestamp);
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
