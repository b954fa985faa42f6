/*
 * Implements AgentInfoDao on Room: each suspend method wraps its SQL in a Callable that
 * CoroutinesRoom.execute runs against the shared RoomDatabase, and the caller's continuation
 * receives the result. Writes go through helpers built once in the constructor: an insertion
 * adapter that binds all thirteen columns, a deletion adapter keyed on id alone, and a reusable
 * delete-all statement. Timestamps cross into the database as strings through the single
 * DateConverter instance, which is used both when binding rows and when reading them back in
 * getAll.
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

import io.habit.analytics.agent.AgentInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentInfoDao_Impl implements AgentInfoDao {
  // The database that the adapters and statements are built on; all four methods run against it.
  private final RoomDatabase __db;

  // Built once and reused by every insertAll call; it binds the AgentInfo fields in the column
  // order of its INSERT.
  private final EntityInsertionAdapter __insertionAdapterOfAgentInfo;

  // Matches rows by id only, so an AgentInfo whose other fields differ from the stored row still
  // removes that row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAgentInfo;

  // The compiled statement is shared across deleteAll calls; each call takes it with acquire and
  // hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts the timestamp to its stored string with fromDate while binding, and back to a Date
  // with toDate while reading.
  private final DateConverter __dateConverter = new DateConverter();

  public AgentInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgentInfo = new EntityInsertionAdapter<AgentInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key; any other id is
        // inserted as given, and OR ABORT makes a duplicate id fail the statement. For example, an
        // AgentInfo with id 0 gets a fresh key, while one whose id 5 already exists aborts.
        return "INSERT OR ABORT INTO `AgentInfo`(`id`,`brand`,`model`,`os`,`os_version`,`app_bundle`,`app_version_name`,`app_build_number`,`sdk_version_name`,`sdk_build_number`,`name`,`unknown_start`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgentInfo value) {
        // Position 1 always receives the id, even though the nullif in the query may then discard
        // it.
        stmt.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getOs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOs());
        }
        if (value.getOs_version() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOs_version());
        }
        if (value.getApp_bundle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApp_bundle());
        }
        if (value.getApp_version_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApp_version_name());
        }
        // Build numbers are nullable Longs: null is bound as SQL NULL, and any other value is
        // bound as an integer.
        if (value.getApp_build_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getApp_build_number());
        }
        if (value.getSdk_version_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSdk_version_name());
        }
        if (value.getSdk_build_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSdk_build_number());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        final int _tmp;
        // unknown_start is stored as an integer, 1 for true and 0 for false; getAll reads any
        // non-zero value back as true.
        _tmp = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final String _tmp_1;
        // A null string returned by the converter is bound as NULL.
        _tmp_1 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfAgentInfo = new EntityDeletionOrUpdateAdapter<AgentInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AgentInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgentInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole AgentInfo table.
        final String _query = "DELETE FROM AgentInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final AgentInfo[] locs, final Continuation<? super Unit> continuation) {
    // Passing true runs the Callable as a write inside a transaction; the returned Object is the
    // suspend result handed to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All elements of locs go in within one transaction. If any insert throws,
        // setTransactionSuccessful is skipped, and endTransaction then rolls back the rows already
        // inserted from this array.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAgentInfo.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AgentInfo loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE; if no row has that id, nothing is deleted and
          // no error is raised.
          __deletionAdapterOfAgentInfo.handle(loc);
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
        // The shared statement is taken before the transaction and released in finally after it
        // ends, so it goes back for reuse whether the delete succeeds or throws.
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
  public Object getAll(final Continuation<? super List<AgentInfo>> continuation) {
    // Rows come back sorted in descending order on the stored timestamp text, as written by the
    // converter.
    final String _sql = "SELECT * FROM AgentInfo order by timestamp desc";
    // The query has no bind arguments; this query object is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs this read without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<AgentInfo>>() {
      @Override
      public List<AgentInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once, before the loop; a missing column throws instead
          // of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
          final int _cursorIndexOfAppBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "app_bundle");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAppBuildNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "app_build_number");
          final int _cursorIndexOfSdkVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version_name");
          final int _cursorIndexOfSdkBuildNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_build_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is sized to the row count, so an empty table yields an empty list rather than
          // null.
          final List<AgentInfo> _result = new ArrayList<AgentInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgentInfo _item;
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpOs;
            _tmpOs = _cursor.getString(_cursorIndexOfOs);
            final String _tmpOs_version;
            _tmpOs_version = _cursor.getString(_cursorIndexOfOsVersion);
            final String _tmpApp_bundle;
            _tmpApp_bundle = _cursor.getString(_cursorIndexOfAppBundle);
            final String _tmpApp_version_name;
            _tmpApp_version_name = _cursor.getString(_cursorIndexOfAppVersionName);
            final Long _tmpApp_build_number;
            // isNull is checked first so that a NULL build number stays null rather than becoming
            // a number.
            if (_cursor.isNull(_cursorIndexOfAppBuildNumber)) {
              _tmpApp_build_number = null;
            } else {
              _tmpApp_build_number = _cursor.getLong(_cursorIndexOfAppBuildNumber);
            }
            final String _tmpSdk_version_name;
            _tmpSdk_version_name = _cursor.getString(_cursorIndexOfSdkVersionName);
            final Long _tmpSdk_build_number;
            if (_cursor.isNull(_cursorIndexOfSdkBuildNumber)) {
              _tmpSdk_build_number = null;
            } else {
              _tmpSdk_build_number = _cursor.getLong(_cursorIndexOfSdkBuildNumber);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpUnknown_start;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp != 0;
            final Date _tmpTimestamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            // The converter turns the stored timestamp text back into a Date.
            _tmpTimestamp = __dateConverter.toDate(_tmp_1);
            // The constructor does not take the id, so it is read and set afterwards; delete later
            // relies on that id to match this row.
            _item = new AgentInfo(_tmpBrand,_tmpModel,_tmpOs,_tmpOs_version,_tmpApp_bundle,_tmpApp_version_name,_tmpApp_build_number,_tmpSdk_version_name,_tmpSdk_build_number,_tmpName,_tmpUnknown_start,_tmpTimestamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
