/*
 * Persists GameUseTimeBean rows in the GameUseTimeBean table through a RoomDatabase. Three
 * statement adapters are built once in the constructor: insert-or-replace, delete by gameUseId,
 * and full-row update. Three read methods turn cursor rows back into beans. Each write runs inside
 * its own transaction on the shared database. Each read acquires a pooled query, binds at most one
 * argument, copies every column into a new bean, and then closes the cursor and releases the
 * query. Column order in the adapter SQL must match the bind indexes, which follow the bean's
 * eight fields.
 */
package com.hihonor.gamecenter.bu_base.gameusetime;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameUseTimeDao_Impl implements GameUseTimeDao {
  /**
   * Shared database; every statement and transaction in this DAO runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole bean with INSERT OR REPLACE, so a row whose gameUseId already exists is
   * replaced rather than rejected.
   */
  private final EntityInsertionAdapter<GameUseTimeBean> __insertionAdapterOfGameUseTimeBean;

  /**
   * Deletes the row whose primary key equals the bean's gameUseId; every other field of the bean
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GameUseTimeBean> __deletionAdapterOfGameUseTimeBean;

  /**
   * Overwrites all eight columns of the row matched by gameUseId; under UPDATE OR ABORT a
   * constraint conflict aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<GameUseTimeBean> __updateAdapterOfGameUseTimeBean;

  public GameUseTimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameUseTimeBean = new EntityInsertionAdapter<GameUseTimeBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 8 follow the column list in order, and bind below fills them in that
        // same order.
        return "INSERT OR REPLACE INTO `GameUseTimeBean` (`gameUseId`,`pkgName`,`startUseTime`,`endUseTime`,`dayExitShowTimes`,`dayLongShowTimes`,`weekExitShowTimes`,`weekLongShowTimes`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameUseTimeBean value) {
        // The string fields are checked for null and bound as SQL NULL instead of passing null to
        // bindString; the numeric fields go straight to bindLong without a check.
        if (value.getGameUseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGameUseId());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPkgName());
        }
        statement.bindLong(3, value.getStartUseTime());
        statement.bindLong(4, value.getEndUseTime());
        statement.bindLong(5, value.getDayExitShowTimes());
        statement.bindLong(6, value.getDayLongShowTimes());
        statement.bindLong(7, value.getWeekExitShowTimes());
        statement.bindLong(8, value.getWeekLongShowTimes());
      }
    };
    this.__deletionAdapterOfGameUseTimeBean = new EntityDeletionOrUpdateAdapter<GameUseTimeBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GameUseTimeBean` WHERE `gameUseId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameUseTimeBean value) {
        if (value.getGameUseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGameUseId());
        }
      }
    };
    this.__updateAdapterOfGameUseTimeBean = new EntityDeletionOrUpdateAdapter<GameUseTimeBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `GameUseTimeBean` SET `gameUseId` = ?,`pkgName` = ?,`startUseTime` = ?,`endUseTime` = ?,`dayExitShowTimes` = ?,`dayLongShowTimes` = ?,`weekExitShowTimes` = ?,`weekLongShowTimes` = ? WHERE `gameUseId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameUseTimeBean value) {
        if (value.getGameUseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGameUseId());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPkgName());
        }
        statement.bindLong(3, value.getStartUseTime());
        statement.bindLong(4, value.getEndUseTime());
        statement.bindLong(5, value.getDayExitShowTimes());
        statement.bindLong(6, value.getDayLongShowTimes());
        statement.bindLong(7, value.getWeekExitShowTimes());
        statement.bindLong(8, value.getWeekLongShowTimes());
        // Parameter 9 is the WHERE key and comes from the same getter as parameter 1, so the
        // update targets the row whose id the bean already holds and cannot change a row's id.
        if (value.getGameUseId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGameUseId());
        }
      }
    };
  }

  /**
   * Wraps the insert in a transaction: setTransactionSuccessful is reached only if insert returns,
   * so an exception leaves endTransaction to roll back; because the adapter uses OR REPLACE, an
   * existing id is overwritten.
   */
  @Override
  public void insertOrUpdate(final GameUseTimeBean info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameUseTimeBean.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by primary key only: the row keyed by info's gameUseId, or nothing if no row has that
   * id.
   */
  @Override
  public void deleteWeekBeforeGameUseInfo(final GameUseTimeBean info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameUseTimeBean.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update in a transaction; if no row has the bean's id, nothing changes and the
   * transaction still commits.
   */
  @Override
  public void updateGameTimeInfo(final GameUseTimeBean gameUseTimeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameUseTimeBean.handle(gameUseTimeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GameUseTimeBean loadByGameUseId(final String id) {
    // SELECT * leaves column positions unfixed, so each index below is looked up by name, and a
    // missing column throws.
    final String _sql = "SELECT * FROM gameusetimebean WHERE gameUseId=?";
    // acquire hands out a pooled query sized for one argument; the release in the finally block
    // returns it to the pool, so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since gameUseId = NULL is never true in SQL, no row matches and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUseId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStartUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startUseTime");
      final int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endUseTime");
      final int _cursorIndexOfDayExitShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "dayExitShowTimes");
      final int _cursorIndexOfDayLongShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLongShowTimes");
      final int _cursorIndexOfWeekExitShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "weekExitShowTimes");
      final int _cursorIndexOfWeekLongShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "weekLongShowTimes");
      final GameUseTimeBean _result;
      // gameUseId is the primary key, so at most one row matches; only the first row is read and
      // an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new GameUseTimeBean();
        final String _tmpGameUseId;
        if (_cursor.isNull(_cursorIndexOfGameUseId)) {
          _tmpGameUseId = null;
        } else {
          _tmpGameUseId = _cursor.getString(_cursorIndexOfGameUseId);
        }
        _result.setGameUseId(_tmpGameUseId);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.setPkgName(_tmpPkgName);
        _result.setStartUseTime(_cursor.getLong(_cursorIndexOfStartUseTime));
        _result.setEndUseTime(_cursor.getLong(_cursorIndexOfEndUseTime));
        _result.setDayExitShowTimes(_cursor.getLong(_cursorIndexOfDayExitShowTimes));
        _result.setDayLongShowTimes(_cursor.getLong(_cursorIndexOfDayLongShowTimes));
        _result.setWeekExitShowTimes(_cursor.getLong(_cursorIndexOfWeekExitShowTimes));
        _result.setWeekLongShowTimes(_cursor.getLong(_cursorIndexOfWeekLongShowTimes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameUseTimeBean> loadAllByPkgName(final String pkgName) {
    // Returns every row with this package name, in the order SQLite yields them; a null pkgName
    // matches nothing and gives an empty list rather than null.
    final String _sql = "SELECT * FROM gameusetimebean WHERE pkgName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUseId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStartUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startUseTime");
      final int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endUseTime");
      final int _cursorIndexOfDayExitShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "dayExitShowTimes");
      final int _cursorIndexOfDayLongShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLongShowTimes");
      final int _cursorIndexOfWeekExitShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "weekExitShowTimes");
      final int _cursorIndexOfWeekLongShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "weekLongShowTimes");
      // getCount only sizes the list up front; moveToNext starts before the first row and visits
      // each row once.
      final List<GameUseTimeBean> _result = new ArrayList<GameUseTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameUseTimeBean _item;
        _item = new GameUseTimeBean();
        final String _tmpGameUseId;
        if (_cursor.isNull(_cursorIndexOfGameUseId)) {
          _tmpGameUseId = null;
        } else {
          _tmpGameUseId = _cursor.getString(_cursorIndexOfGameUseId);
        }
        _item.setGameUseId(_tmpGameUseId);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkgName(_tmpPkgName);
        _item.setStartUseTime(_cursor.getLong(_cursorIndexOfStartUseTime));
        _item.setEndUseTime(_cursor.getLong(_cursorIndexOfEndUseTime));
        _item.setDayExitShowTimes(_cursor.getLong(_cursorIndexOfDayExitShowTimes));
        _item.setDayLongShowTimes(_cursor.getLong(_cursorIndexOfDayLongShowTimes));
        _item.setWeekExitShowTimes(_cursor.getLong(_cursorIndexOfWeekExitShowTimes));
        _item.setWeekLongShowTimes(_cursor.getLong(_cursorIndexOfWeekLongShowTimes));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameUseTimeBean> loadAll() {
    // Columns are listed explicitly with aliases, so their positions 0 to 7 are fixed and the loop
    // reads by index; reordering this list would put values into the wrong setters.
    final String _sql = "SELECT `gameusetimebean`.`gameUseId` AS `gameUseId`, `gameusetimebean`.`pkgName` AS `pkgName`, `gameusetimebean`.`startUseTime` AS `startUseTime`, `gameusetimebean`.`endUseTime` AS `endUseTime`, `gameusetimebean`.`dayExitShowTimes` AS `dayExitShowTimes`, `gameusetimebean`.`dayLongShowTimes` AS `dayLongShowTimes`, `gameusetimebean`.`weekExitShowTimes` AS `weekExitShowTimes`, `gameusetimebean`.`weekLongShowTimes` AS `weekLongShowTimes` FROM gameusetimebean";
    // The query takes zero bind arguments, so nothing is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GameUseTimeBean> _result = new ArrayList<GameUseTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameUseTimeBean _item;
        _item = new GameUseTimeBean();
        final String _tmpGameUseId;
        if (_cursor.isNull(0)) {
          _tmpGameUseId = null;
        } else {
          _tmpGameUseId = _cursor.getString(0);
        }
        _item.setGameUseId(_tmpGameUseId);
        final String _tmpPkgName;
        if (_cursor.isNull(1)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(1);
        }
        _item.setPkgName(_tmpPkgName);
        _item.setStartUseTime(_cursor.getLong(2));
        _item.setEndUseTime(_cursor.getLong(3));
        _item.setDayExitShowTimes(_cursor.getLong(4));
        _item.setDayLongShowTimes(_cursor.getLong(5));
        _item.setWeekExitShowTimes(_cursor.getLong(6));
        _item.setWeekLongShowTimes(_cursor.getLong(7));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to TEXT or INTEGER; the database
   * implementation collects this list for GameUseTimeDao.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
