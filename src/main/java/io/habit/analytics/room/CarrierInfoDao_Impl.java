/*
 * Stores, deletes and lists CarrierInfo rows in the CarrierInfo table. The constructor prepares an
 * insert statement, a delete-by-id statement and a delete-everything statement. The suspend
 * methods run them through CoroutinesRoom.execute, with writes wrapped in a transaction. Nullable
 * text fields map to NULL columns. The nullable allows_voip flag keeps three states (unknown,
 * true, false) through the round trip. Only the timestamp needs a converter.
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

import io.habit.analytics.connectivity.CarrierInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierInfoDao_Impl implements CarrierInfoDao {
  // Every method here gets its connection, transactions and pooled statements from this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCarrierInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCarrierInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public CarrierInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrierInfo = new EntityInsertionAdapter<CarrierInfo>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list in order. nullif(?, 0) makes an id of 0
        // NULL so a fresh id is assigned, and a nonzero id that already exists aborts the
        // statement.
        return "INSERT OR ABORT INTO `CarrierInfo`(`id`,`network_operator`,`sim_operator`,`allows_voip`,`iso_country_code`,`mobile_country_code`,`mobile_network_code`,`unknown_start`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierInfo value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as NULL when absent. network_operator is declared NOT NULL
        // in the table, so a missing value there makes the insert fail.
        if (value.getNetwork_operator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNetwork_operator());
        }
        if (value.getSim_operator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSim_operator());
        }
        final Integer _tmp;
        // Maps the nullable Boolean to three column states: null stays NULL, true becomes 1 and
        // false becomes 0.
        _tmp = value.getAllows_voip() == null ? null : (value.getAllows_voip() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getIso_country_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIso_country_code());
        }
        if (value.getMobile_country_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile_country_code());
        }
        if (value.getMobile_network_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobile_network_code());
        }
        final int _tmp_1;
        // unknown_start is a plain boolean and its column is NOT NULL, so it is always bound as 1
        // or 0.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final String _tmp_2;
        // The Date goes through DateConverter as text; a null result is bound as NULL, which the
        // NOT NULL timestamp column rejects.
        _tmp_2 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfCarrierInfo = new EntityDeletionOrUpdateAdapter<CarrierInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CarrierInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierInfo value) {
        // Matching uses the id alone; if no row has that id, nothing is deleted and no error is
        // raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CarrierInfo";
        return _query;
      }
    };
  }

  // Writes all of locs in one transaction; a failing row, such as a duplicate nonzero id, throws
  // before setTransactionSuccessful, so the whole batch is rolled back.
  @Override
  public Object insertAll(final CarrierInfo[] locs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCarrierInfo.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with loc's id, in its own transaction.
  @Override
  public Object delete(final CarrierInfo loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCarrierInfo.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table with the shared statement; release sits in finally so the statement goes back
  // to its pool even when the delete throws.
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

  // Lists every row, newest first by the stored timestamp text. The statement has 0 bind slots and
  // is released together with the cursor after the loop.
  @Override
  public Object getAll(final Continuation<? super List<CarrierInfo>> continuation) {
    final String _sql = "SELECT * FROM CarrierInfo order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CarrierInfo>>() {
      @Override
      public List<CarrierInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are resolved by column name before the loop, and a missing column throws at
          // this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "network_operator");
          final int _cursorIndexOfSimOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sim_operator");
          final int _cursorIndexOfAllowsVoip = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_voip");
          final int _cursorIndexOfIsoCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_country_code");
          final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
          final int _cursorIndexOfMobileNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_network_code");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table gives an empty list, not null.
          final List<CarrierInfo> _result = new ArrayList<CarrierInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarrierInfo _item;
            final String _tmpNetwork_operator;
            _tmpNetwork_operator = _cursor.getString(_cursorIndexOfNetworkOperator);
            final String _tmpSim_operator;
            _tmpSim_operator = _cursor.getString(_cursorIndexOfSimOperator);
            final Boolean _tmpAllows_voip;
            final Integer _tmp;
            // isNull is checked first because Cursor.getInt returns 0 for a NULL column, which
            // would come back as false. Traced: NULL gives null, 0 gives false, 1 gives true.
            if (_cursor.isNull(_cursorIndexOfAllowsVoip)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowsVoip);
            }
            _tmpAllows_voip = _tmp == null ? null : _tmp != 0;
            final String _tmpIso_country_code;
            _tmpIso_country_code = _cursor.getString(_cursorIndexOfIsoCountryCode);
            final String _tmpMobile_country_code;
            _tmpMobile_country_code = _cursor.getString(_cursorIndexOfMobileCountryCode);
            final String _tmpMobile_network_code;
            _tmpMobile_network_code = _cursor.getString(_cursorIndexOfMobileNetworkCode);
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            // Any nonzero stored value reads as true.
            _tmpUnknown_start = _tmp_1 != 0;
            final Date _tmpTimestamp;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_2);
            _item = new CarrierInfo(_tmpNetwork_operator,_tmpSim_operator,_tmpAllows_voip,_tmpIso_country_code,_tmpMobile_country_code,_tmpMobile_network_code,_tmpUnknown_start,_tmpTimestamp);
            final int _tmpId;
            // The id is filled in after construction because the constructor does not take it.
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
