/*
 * Stores and reads ad tracking records in the `AdTrackInfo` SQLite table through Room, mapping
 * nineteen columns to the AdTrackInfo entity's getters and its constructor. The constructor
 * prepares four reusable statement holders on the shared RoomDatabase: an insert-or-replace, a
 * delete by id, a full-row update keyed by id, and a bulk delete of the oldest rows. Each write
 * method runs inside its own transaction, so an exception rolls that write back. Each read method
 * runs a pooled query, looks up cursor columns by name, builds entities, and closes the cursor and
 * releases the query in a finally block. Every method first asserts it is not running inside a
 * coroutine-based suspending transaction, so these calls are for plain blocking use.
 */
package com.hihonor.gamecenter.bu_ad.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO interface against a single RoomDatabase. The SQL for the write paths is set
 * up once in the constructor and reused on each call. The read paths build their query text on
 * each call instead.
 */
public final class AdTrackInfoDao_Impl implements AdTrackInfoDao {
  /**
   * The database that owns every transaction and query issued here. It is also handed to each
   * adapter, so the adapters share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for insert. It uses INSERT OR REPLACE, so inserting a record whose id already exists
   * overwrites the whole stored row instead of failing.
   */
  private final EntityInsertionAdapter<AdTrackInfo> __insertionAdapterOfAdTrackInfo;

  /**
   * Adapter for delete. It binds only the id, so the other fields of the passed entity have no
   * effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<AdTrackInfo> __deletionAdapterOfAdTrackInfo;

  /**
   * Adapter for update. It binds twenty parameters: the nineteen column values, then the id again
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<AdTrackInfo> __updateAdapterOfAdTrackInfo;

  /**
   * Holds one compiled statement for dellOldData. Each call acquires it and must release it when
   * done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDellOldData;

  public AdTrackInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdTrackInfo = new EntityInsertionAdapter<AdTrackInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of columns here fixes placeholder positions 1 to 19 used by bind below. Adding
        // or moving a column means changing both together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `AdTrackInfo` (`id`,`adId`,`adUnitId`,`packageName`,`versionCode`,`type`,`reportJson`,`trackUrlJson`,`replaceMapJson`,`addMapJson`,`flag`,`createTime`,`reportState`,`retryNum`,`column1`,`column2`,`column3`,`column4`,`column5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdTrackInfo value) {
        // Every nullable string goes through bindNull when it is null, because bindString does not
        // accept a null value. A null field is therefore stored as SQL NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getAdId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAdId());
        }
        if (value.getAdUnitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAdUnitId());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPackageName());
        }
        if (value.getVersionCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersionCode());
        }
        if (value.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getType());
        }
        if (value.getReportJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getReportJson());
        }
        if (value.getTrackUrlJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTrackUrlJson());
        }
        if (value.getReplaceMapJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReplaceMapJson());
        }
        if (value.getAddMapJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAddMapJson());
        }
        // These four fields come from primitive getters, so they are bound directly with no null
        // check. The int values are widened to long for bindLong.
        statement.bindLong(11, value.getFlag());
        statement.bindLong(12, value.getCreateTime());
        statement.bindLong(13, value.getReportState());
        statement.bindLong(14, value.getRetryNum());
        // Placeholders 15 to 18 fill the columns named column1 to column4. Their values come from
        // getUserActionJson, getAppSourceForLog, getAdStateJson and getAssInfo, in that order.
        // Only column5 matches its getter's name.
        if (value.getUserActionJson() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getUserActionJson());
        }
        if (value.getAppSourceForLog() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAppSourceForLog());
        }
        if (value.getAdStateJson() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAdStateJson());
        }
        if (value.getAssInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getAssInfo());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getColumn5());
        }
      }
    };
    this.__deletionAdapterOfAdTrackInfo = new EntityDeletionOrUpdateAdapter<AdTrackInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the id is null, NULL is bound. `id` = NULL is never true in SQL, so no row is deleted
        // in that case.
        return "DELETE FROM `AdTrackInfo` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdTrackInfo value) {
        // Binds only the key used by the WHERE clause above.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAdTrackInfo = new EntityDeletionOrUpdateAdapter<AdTrackInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET also writes `id`, but with the same value as the WHERE parameter, so an update
        // cannot change a row's key. If no row has that id, nothing changes and no error is
        // raised. OR ABORT makes a constraint violation undo only this statement.
        return "UPDATE OR ABORT `AdTrackInfo` SET `id` = ?,`adId` = ?,`adUnitId` = ?,`packageName` = ?,`versionCode` = ?,`type` = ?,`reportJson` = ?,`trackUrlJson` = ?,`replaceMapJson` = ?,`addMapJson` = ?,`flag` = ?,`createTime` = ?,`reportState` = ?,`retryNum` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdTrackInfo value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getAdId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAdId());
        }
        if (value.getAdUnitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAdUnitId());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPackageName());
        }
        if (value.getVersionCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersionCode());
        }
        if (value.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getType());
        }
        if (value.getReportJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getReportJson());
        }
        if (value.getTrackUrlJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTrackUrlJson());
        }
        if (value.getReplaceMapJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReplaceMapJson());
        }
        if (value.getAddMapJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAddMapJson());
        }
        statement.bindLong(11, value.getFlag());
        statement.bindLong(12, value.getCreateTime());
        statement.bindLong(13, value.getReportState());
        statement.bindLong(14, value.getRetryNum());
        if (value.getUserActionJson() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getUserActionJson());
        }
        if (value.getAppSourceForLog() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAppSourceForLog());
        }
        if (value.getAdStateJson() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAdStateJson());
        }
        if (value.getAssInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getAssInfo());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getColumn5());
        }
        // Parameter 20 is the WHERE clause's id. It repeats parameter 1, so the row is matched by
        // the entity's own id.
        if (value.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getId());
        }
      }
    };
    this.__preparedStmtOfDellOldData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the `number` rows with the smallest createTime. For example, with 200 rows and
        // number 50, the 50 oldest are deleted and 150 remain, which equals the cap findAll reads.
        // A number of 0 deletes nothing. In SQLite a negative LIMIT means no limit. Rows with
        // equal createTime are deleted in no defined order.
        final String _query = "DELETE FROM AdTrackInfo WHERE id IN (SELECT id FROM AdTrackInfo ORDER BY createTime LIMIT ?)";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column is a string or a number. No type converters are
    // involved.
    return Collections.emptyList();
  }

  @Override
  public void insert(final AdTrackInfo adTrackInfo) {
    // Every method starts with this assertion. A blocking call made from inside a coroutine-based
    // transaction would fail here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity and executes the insert. setTransactionSuccessful is only
      // reached if that did not throw, so endTransaction either commits or rolls back.
      __insertionAdapterOfAdTrackInfo.insert(adTrackInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdTrackInfo adTrackInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is dropped here. Deleting a
      // record that is not stored passes silently.
      __deletionAdapterOfAdTrackInfo.handle(adTrackInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AdTrackInfo adTrackInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. An update that matched no id looks the
      // same to the caller as one that did.
      __updateAdapterOfAdTrackInfo.handle(adTrackInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dellOldData(final int number) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and given back in the outer finally.
    // That way it returns to the holder even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDellOldData.acquire();
    int _argIndex = 1;
    // The only parameter is the LIMIT value in the subquery.
    _stmt.bindLong(_argIndex, number);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDellOldData.release(_stmt);
    }
  }

  @Override
  public AdTrackInfo find(final String id) {
    // Selects by id with all columns. The cursor is read by column name below, not by position in
    // `*`.
    final String _sql = "SELECT * FROM AdTrackInfo WHERE id=?";
    // Takes a pooled query with one argument slot. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. The WHERE id=NULL test matches nothing, so find(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on __db with no cancellation signal. The cursor is read within this
    // method and closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before reading rows. getColumnIndexOrThrow throws if a
      // column is missing, so the table schema and these names must agree.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reportJson");
      final int _cursorIndexOfTrackUrlJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrlJson");
      final int _cursorIndexOfReplaceMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceMapJson");
      final int _cursorIndexOfAddMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addMapJson");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
      final int _cursorIndexOfRetryNum = CursorUtil.getColumnIndexOrThrow(_cursor, "retryNum");
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final AdTrackInfo _result;
      // Only the first row is read. Because delete and update key rows by id, one match is
      // expected. An empty result makes find return null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpReportJson;
        if (_cursor.isNull(_cursorIndexOfReportJson)) {
          _tmpReportJson = null;
        } else {
          _tmpReportJson = _cursor.getString(_cursorIndexOfReportJson);
        }
        final String _tmpTrackUrlJson;
        if (_cursor.isNull(_cursorIndexOfTrackUrlJson)) {
          _tmpTrackUrlJson = null;
        } else {
          _tmpTrackUrlJson = _cursor.getString(_cursorIndexOfTrackUrlJson);
        }
        final String _tmpReplaceMapJson;
        if (_cursor.isNull(_cursorIndexOfReplaceMapJson)) {
          _tmpReplaceMapJson = null;
        } else {
          _tmpReplaceMapJson = _cursor.getString(_cursorIndexOfReplaceMapJson);
        }
        final String _tmpAddMapJson;
        if (_cursor.isNull(_cursorIndexOfAddMapJson)) {
          _tmpAddMapJson = null;
        } else {
          _tmpAddMapJson = _cursor.getString(_cursorIndexOfAddMapJson);
        }
        // The numeric columns are read with getLong and getInt and no isNull check, unlike the
        // string columns around them.
        final long _tmpFlag;
        _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpReportState;
        _tmpReportState = _cursor.getInt(_cursorIndexOfReportState);
        final int _tmpRetryNum;
        _tmpRetryNum = _cursor.getInt(_cursorIndexOfRetryNum);
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        // Constructor arguments are positional. The values read from column1 to column4 go in the
        // same positions the insert reads from the user-action, app-source, ad-state and ass-info
        // getters. Reordering the entity's constructor would silently swap fields.
        _result = new AdTrackInfo(_tmpId,_tmpAdId,_tmpAdUnitId,_tmpPackageName,_tmpVersionCode,_tmpType,_tmpReportJson,_tmpTrackUrlJson,_tmpReplaceMapJson,_tmpAddMapJson,_tmpFlag,_tmpCreateTime,_tmpReportState,_tmpRetryNum,_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5);
      } else {
        // A missing row maps to null rather than an exception, so callers must null-check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdTrackInfo> findAll() {
    // Returns the newest rows first, by createTime, and at most 150 of them. Older rows can still
    // be fetched one at a time with find.
    final String _sql = "SELECT * FROM AdTrackInfo order by createTime desc limit 150";
    // No arguments are bound, so the query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reportJson");
      final int _cursorIndexOfTrackUrlJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrlJson");
      final int _cursorIndexOfReplaceMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceMapJson");
      final int _cursorIndexOfAddMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addMapJson");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
      final int _cursorIndexOfRetryNum = CursorUtil.getColumnIndexOrThrow(_cursor, "retryNum");
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      // The list is presized to the cursor's row count, which is never more than 150 here.
      final List<AdTrackInfo> _result = new ArrayList<AdTrackInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. An
      // empty table yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final AdTrackInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpReportJson;
        if (_cursor.isNull(_cursorIndexOfReportJson)) {
          _tmpReportJson = null;
        } else {
          _tmpReportJson = _cursor.getString(_cursorIndexOfReportJson);
        }
        final String _tmpTrackUrlJson;
        if (_cursor.isNull(_cursorIndexOfTrackUrlJson)) {
          _tmpTrackUrlJson = null;
        } else {
          _tmpTrackUrlJson = _cursor.getString(_cursorIndexOfTrackUrlJson);
        }
        final String _tmpReplaceMapJson;
        if (_cursor.isNull(_cursorIndexOfReplaceMapJson)) {
          _tmpReplaceMapJson = null;
        } else {
          _tmpReplaceMapJson = _cursor.getString(_cursorIndexOfReplaceMapJson);
        }
        final String _tmpAddMapJson;
        if (_cursor.isNull(_cursorIndexOfAddMapJson)) {
          _tmpAddMapJson = null;
        } else {
          _tmpAddMapJson = _cursor.getString(_cursorIndexOfAddMapJson);
        }
        final long _tmpFlag;
        _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpReportState;
        _tmpReportState = _cursor.getInt(_cursorIndexOfReportState);
        final int _tmpRetryNum;
        _tmpRetryNum = _cursor.getInt(_cursorIndexOfRetryNum);
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        // Builds each item the same way find builds its single result. A change to the column
        // mapping must be made in both places.
        _item = new AdTrackInfo(_tmpId,_tmpAdId,_tmpAdUnitId,_tmpPackageName,_tmpVersionCode,_tmpType,_tmpReportJson,_tmpTrackUrlJson,_tmpReplaceMapJson,_tmpAddMapJson,_tmpFlag,_tmpCreateTime,_tmpReportState,_tmpRetryNum,_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer count() {
    // Counts every row, including those beyond the 150 that findAll returns. Callers can compare
    // this count against a cap to decide how many rows to pass to dellOldData.
    final String _sql = "select count(*) from AdTrackInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // count(*) always returns one row with a non-null number, so these null branches are kept
        // only to fit the boxed Integer return type.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading throws, so neither
      // leaks on error.
      _cursor.close();
      _statement.release();
    }
  }
}
