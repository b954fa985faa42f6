/*
 * Stores, deletes and lists BluetoothStatus rows in the BluetoothStatus table of the RoomDatabase
 * passed to the constructor. The constructor prepares one insert statement, one delete-by-id
 * statement and one delete-everything statement, and the suspend methods reuse them. Each method
 * hands its work to CoroutinesRoom.execute as a Callable, and the given continuation is resumed
 * with the result. Writes run inside a transaction, so a failure leaves the table as it was.
 * ListsConverter and DateConverter turn the device list and the Date into text on the way in, and
 * back into objects in getAll.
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

import io.habit.analytics.bluetooth.BluetoothItem;
import io.habit.analytics.bluetooth.BluetoothStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BluetoothDao_Impl implements BluetoothDao {
  // Every method goes through this database for its connection, its transactions and its statement
  // pools.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBluetoothStatus;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBluetoothStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the device list to and from the single text value kept in the devices column; getAll
  // uses the reverse direction.
  private final ListsConverter __listsConverter = new ListsConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public BluetoothDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBluetoothStatus = new EntityInsertionAdapter<BluetoothStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the next id. For
        // example, a new object with id 0 gets the next free id, while one with id 7 is inserted
        // as 7. A nonzero id that already exists aborts the statement.
        return "INSERT OR ABORT INTO `BluetoothStatus`(`id`,`devices`,`device_id`,`unknown_start`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BluetoothStatus value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The whole list is stored as one string; a null result is bound as NULL, which the NOT
        // NULL devices column declared in HabitDatabase_Impl refuses.
        _tmp = __listsConverter.from(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevice_id());
        }
        final int _tmp_1;
        // The flag is stored in an INTEGER column as 1 or 0; getAll reads any nonzero value back
        // as true.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __dateConverter.fromDate(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfBluetoothStatus = new EntityDeletionOrUpdateAdapter<BluetoothStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BluetoothStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BluetoothStatus value) {
        // Only the id is bound, so the other fields of the passed object do not decide which row
        // goes; an id with no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BluetoothStatus";
        return _query;
      }
    };
  }

  // Inserts all of locs in one transaction. If any row fails, the exception skips
  // setTransactionSuccessful, and endTransaction rolls back the rows this call already wrote. The
  // true flag asks CoroutinesRoom to run the callable as a transaction.
  @Override
  public Object insertAll(final BluetoothStatus[] locs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBluetoothStatus.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose id matches loc, in its own transaction.
  @Override
  public Object delete(final BluetoothStatus loc, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBluetoothStatus.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table. The pooled statement is acquired before the transaction and released in
  // finally, after endTransaction, so it returns to the pool whether the delete succeeds or
  // throws.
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

  // Reads every row, newest first. The query takes no arguments, hence 0 bind slots. The statement
  // is acquired outside the callable and released with the cursor once the rows are read. Sorting
  // compares the stored timestamp text, so the order follows the string form DateConverter writes.
  @Override
  public Object getAll(final Continuation<? super List<BluetoothStatus>> continuation) {
    final String _sql = "SELECT * FROM BluetoothStatus order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BluetoothStatus>>() {
      @Override
      public List<BluetoothStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<BluetoothStatus> _result = new ArrayList<BluetoothStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BluetoothStatus _item;
            final List<BluetoothItem> _tmpDevices;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDevices);
            _tmpDevices = __listsConverter.to(_tmp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            final boolean _tmpUnknown_start;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_1 != 0;
            final Date _tmpTimestamp;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateConverter.toDate(_tmp_2);
            // The id is not a constructor argument, so it is set after construction from the id
            // column.
            _item = new BluetoothStatus(_tmpDevices,_tmpDevice_id,_tmpUnknown_start,_tmpTimestamp);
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
