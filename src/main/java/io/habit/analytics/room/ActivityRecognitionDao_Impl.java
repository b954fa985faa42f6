/*
 * Stores and loads ActivityRecognition records in a Room-backed SQLite table, flattening each of
 * the six nested ActivityType values into a status column and a confidence column. The constructor
 * builds three reusable statements on the shared RoomDatabase: a batch insert, a delete by id, and
 * a delete of every row. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute together with the caller's Continuation. Seen from Java, each method is
 * therefore a Kotlin suspend function that returns either its result or a suspension marker.
 * Writes run inside a transaction that commits only if the work finishes without throwing, and
 * reads map cursor rows back into objects.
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

import io.habit.analytics.awareness.ActivityRecognition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityRecognitionDao_Impl implements ActivityRecognitionDao {
  // Database shared by all statements; every write below opens and ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfActivityRecognition;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfActivityRecognition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts Date to and from the text stored in the timestamp column; the same instance serves
  // bind on insert and getAll on read, so both sides use one format.
  private final DateConverter __dateConverter = new DateConverter();

  public ActivityRecognitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert statement reused for every entity in a batch; bind fills its sixteen placeholders in
    // column order.
    this.__insertionAdapterOfActivityRecognition = new EntityInsertionAdapter<ActivityRecognition>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite picks the
        // id instead of storing 0. OR ABORT makes a constraint conflict, such as an existing id,
        // throw and end the statement.
        return "INSERT OR ABORT INTO `ActivityRecognition`(`id`,`timestamp`,`device_id`,`unknown_start`,`stationarystatus`,`stationaryconfidence`,`runningstatus`,`runningconfidence`,`walkingstatus`,`walkingconfidence`,`cyclingstatus`,`cyclingconfidence`,`automotivestatus`,`automotiveconfidence`,`unknownstatus`,`unknownconfidence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityRecognition value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A null string from the converter is bound as SQL NULL rather than as text.
        _tmp = __dateConverter.fromDate(value.getTimestamp());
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
        // Booleans are stored as 1 or 0.
        _tmp_1 = value.getUnknown_start() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Each ActivityType takes two adjacent placeholders, status then confidence: stationary 5
        // and 6, running 7 and 8, walking 9 and 10, cycling 11 and 12, automotive 13 and 14,
        // unknown 15 and 16. For example, a walking value with status true and confidence 0.8
        // binds 1 at 9 and 0.8 at 10.
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpStationary = value.getStationary();
        if (_tmpStationary != null) {
          final int _tmp_2;
          _tmp_2 = _tmpStationary.getStatus() ? 1 : 0;
          stmt.bindLong(5, _tmp_2);
          stmt.bindDouble(6, _tmpStationary.getConfidence());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpRunning = value.getRunning();
        if (_tmpRunning != null) {
          final int _tmp_3;
          _tmp_3 = _tmpRunning.getStatus() ? 1 : 0;
          stmt.bindLong(7, _tmp_3);
          stmt.bindDouble(8, _tmpRunning.getConfidence());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpWalking = value.getWalking();
        if (_tmpWalking != null) {
          final int _tmp_4;
          _tmp_4 = _tmpWalking.getStatus() ? 1 : 0;
          stmt.bindLong(9, _tmp_4);
          stmt.bindDouble(10, _tmpWalking.getConfidence());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpCycling = value.getCycling();
        if (_tmpCycling != null) {
          final int _tmp_5;
          _tmp_5 = _tmpCycling.getStatus() ? 1 : 0;
          stmt.bindLong(11, _tmp_5);
          stmt.bindDouble(12, _tmpCycling.getConfidence());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpAutomotive = value.getAutomotive();
        if (_tmpAutomotive != null) {
          final int _tmp_6;
          _tmp_6 = _tmpAutomotive.getStatus() ? 1 : 0;
          stmt.bindLong(13, _tmp_6);
          stmt.bindDouble(14, _tmpAutomotive.getConfidence());
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpUnknown = value.getUnknown();
        if (_tmpUnknown != null) {
          final int _tmp_7;
          _tmp_7 = _tmpUnknown.getStatus() ? 1 : 0;
          stmt.bindLong(15, _tmp_7);
          stmt.bindDouble(16, _tmpUnknown.getConfidence());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Deletes match on id alone, so an entity whose id has no row changes nothing.
    this.__deletionAdapterOfActivityRecognition = new EntityDeletionOrUpdateAdapter<ActivityRecognition>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ActivityRecognition` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityRecognition value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One statement object shared across calls; deleteAll acquires it and hands it back with
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityRecognition";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction. If any row fails under OR ABORT, the exception
  // skips setTransactionSuccessful, and endTransaction rolls back the rows already inserted in
  // this call. An empty array commits nothing.
  @Override
  public Object insertAll(final ActivityRecognition[] locs, Continuation<? super Unit> continuation) {
    // true asks Room to run the callable on its transaction executor, where the explicit begin and
    // end below take place.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityRecognition.insert(locs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike, so the transaction never stays open; it commits
          // only if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row with loc's id in its own transaction.
  @Override
  public Object delete(final ActivityRecognition loc, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfActivityRecognition.handle(loc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table. The shared statement is acquired before the transaction and released after
  // it ends in the finally, so it returns to the pool even when the delete throws.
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

  // Loads every row, newest timestamp first. The ordering compares the stored timestamp text, so
  // it follows time order only as far as the DateConverter's text sorts that way; changing that
  // format changes this order.
  @Override
  public Object getAll(Continuation<? super List<ActivityRecognition>> continuation) {
    final String _sql = "SELECT * FROM ActivityRecognition order by timestamp desc";
    // Takes zero bind arguments; the pooled query object is released in the callable's finally
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: a plain read, not run as a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ActivityRecognition>>() {
      @Override
      public List<ActivityRecognition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once before the loop, so a column missing from
          // the result throws here rather than on each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfUnknownStart = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_start");
          final int _cursorIndexOfStationarystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stationarystatus");
          final int _cursorIndexOfStationaryconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "stationaryconfidence");
          final int _cursorIndexOfRunningstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningstatus");
          final int _cursorIndexOfRunningconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "runningconfidence");
          final int _cursorIndexOfWalkingstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "walkingstatus");
          final int _cursorIndexOfWalkingconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "walkingconfidence");
          final int _cursorIndexOfCyclingstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cyclingstatus");
          final int _cursorIndexOfCyclingconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "cyclingconfidence");
          final int _cursorIndexOfAutomotivestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "automotivestatus");
          final int _cursorIndexOfAutomotiveconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "automotiveconfidence");
          final int _cursorIndexOfUnknownstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unknownstatus");
          final int _cursorIndexOfUnknownconfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "unknownconfidence");
          // Sized to the row count so the list need not grow.
          final List<ActivityRecognition> _result = new ArrayList<ActivityRecognition>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityRecognition _item;
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpStationary;
            // An ActivityType is rebuilt when either of its two columns is non-null and is null
            // only when both are NULL, which mirrors the null case in bind.
            if (_cursor.isNull(_cursorIndexOfStationarystatus) && _cursor.isNull(_cursorIndexOfStationaryconfidence)) {
              _tmpStationary = null;
            } else {
              final boolean _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfStationarystatus);
              // Any non-zero stored value counts as true.
              _tmpStatus = _tmp != 0;
              final float _tmpConfidence;
              _tmpConfidence = _cursor.getFloat(_cursorIndexOfStationaryconfidence);
              _tmpStationary = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus,_tmpConfidence);
            }
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfRunningstatus) && _cursor.isNull(_cursorIndexOfRunningconfidence)) {
              _tmpRunning = null;
            } else {
              final boolean _tmpStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfRunningstatus);
              _tmpStatus_1 = _tmp_1 != 0;
              final float _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getFloat(_cursorIndexOfRunningconfidence);
              _tmpRunning = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus_1,_tmpConfidence_1);
            }
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpWalking;
            if (_cursor.isNull(_cursorIndexOfWalkingstatus) && _cursor.isNull(_cursorIndexOfWalkingconfidence)) {
              _tmpWalking = null;
            } else {
              final boolean _tmpStatus_2;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfWalkingstatus);
              _tmpStatus_2 = _tmp_2 != 0;
              final float _tmpConfidence_2;
              _tmpConfidence_2 = _cursor.getFloat(_cursorIndexOfWalkingconfidence);
              _tmpWalking = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus_2,_tmpConfidence_2);
            }
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpCycling;
            if (_cursor.isNull(_cursorIndexOfCyclingstatus) && _cursor.isNull(_cursorIndexOfCyclingconfidence)) {
              _tmpCycling = null;
            } else {
              final boolean _tmpStatus_3;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCyclingstatus);
              _tmpStatus_3 = _tmp_3 != 0;
              final float _tmpConfidence_3;
              _tmpConfidence_3 = _cursor.getFloat(_cursorIndexOfCyclingconfidence);
              _tmpCycling = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus_3,_tmpConfidence_3);
            }
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpAutomotive;
            if (_cursor.isNull(_cursorIndexOfAutomotivestatus) && _cursor.isNull(_cursorIndexOfAutomotiveconfidence)) {
              _tmpAutomotive = null;
            } else {
              final boolean _tmpStatus_4;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAutomotivestatus);
              _tmpStatus_4 = _tmp_4 != 0;
              final float _tmpConfidence_4;
              _tmpConfidence_4 = _cursor.getFloat(_cursorIndexOfAutomotiveconfidence);
              _tmpAutomotive = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus_4,_tmpConfidence_4);
            }
            final io.habit.analytics.awareness.ActivityRecognition.ActivityType _tmpUnknown;
            if (_cursor.isNull(_cursorIndexOfUnknownstatus) && _cursor.isNull(_cursorIndexOfUnknownconfidence)) {
              _tmpUnknown = null;
            } else {
              final boolean _tmpStatus_5;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfUnknownstatus);
              _tmpStatus_5 = _tmp_5 != 0;
              final float _tmpConfidence_5;
              _tmpConfidence_5 = _cursor.getFloat(_cursorIndexOfUnknownconfidence);
              _tmpUnknown = new io.habit.analytics.awareness.ActivityRecognition.ActivityType(_tmpStatus_5,_tmpConfidence_5);
            }
            // Unlike the nested types, the record is built empty and filled through setters,
            // starting with id.
            _item = new ActivityRecognition();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            // The text goes back through the same converter used on insert.
            _tmpTimestamp = __dateConverter.toDate(_tmp_6);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpDevice_id;
            _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDevice_id(_tmpDevice_id);
            final boolean _tmpUnknown_start;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfUnknownStart);
            _tmpUnknown_start = _tmp_7 != 0;
            _item.setUnknown_start(_tmpUnknown_start);
            _item.setStationary(_tmpStationary);
            _item.setRunning(_tmpRunning);
            _item.setWalking(_tmpWalking);
            _item.setCycling(_tmpCycling);
            _item.setAutomotive(_tmpAutomotive);
            _item.setUnknown(_tmpUnknown);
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
