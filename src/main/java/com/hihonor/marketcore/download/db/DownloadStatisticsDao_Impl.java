/*
 * Stores download statistics in the DownloadStatistics table through Room, addressing single rows
 * by taskId. The constructor builds three entity adapters and one shared delete statement, and the
 * write methods reuse them. Each write runs in its own transaction, which commits only when the
 * statement finishes without throwing. Reads run a plain SELECT and copy every column into a new
 * DownloadStatisticsBean, finding column indexes by name. Every method first checks that the
 * calling thread is not inside a suspending transaction.
 */
package com.hihonor.marketcore.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadStatisticsDao_Impl implements DownloadStatisticsDao {
  /**
   * Database that owns the transactions and statements used by every method.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert. INSERT OR REPLACE means a row that conflicts on a unique column is
   * overwritten rather than raising an error.
   */
  private final EntityInsertionAdapter<DownloadStatisticsBean> __insertionAdapterOfDownloadStatisticsBean;

  /**
   * Reused by delete. It matches on taskId only, so the bean's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadStatisticsBean> __deletionAdapterOfDownloadStatisticsBean;

  /**
   * Reused by update. It rewrites all thirteen columns of the row whose taskId matches the bean's.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadStatisticsBean> __updateAdapterOfDownloadStatisticsBean;

  /**
   * Single reusable statement for deleteAll. It must be acquired before each use and released
   * after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates the adapters once, so repeated calls on this instance reuse them.
   */
  public DownloadStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadStatisticsBean = new EntityInsertionAdapter<DownloadStatisticsBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 13 in bind below, so adding a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `DownloadStatistics` (`taskId`,`currState`,`preFinishState`,`beginTimestamp`,`currStateTimestamp`,`pauseForWaitingTime`,`pauseForNetworkTime`,`pauseByUserTime`,`deadTime`,`downloadTime`,`totalTime`,`progress`,`totalSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatisticsBean value) {
        // A null taskId is bound as SQL NULL instead of throwing.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // Every int and long getter is bound with bindLong, so int fields widen without loss.
        stmt.bindLong(2, value.getCurrState());
        stmt.bindLong(3, value.getPreFinishState());
        stmt.bindLong(4, value.getBeginTimestamp());
        stmt.bindLong(5, value.getCurrStateTimestamp());
        stmt.bindLong(6, value.getPauseForWaitingTime());
        stmt.bindLong(7, value.getPauseForNetworkTime());
        stmt.bindLong(8, value.getPauseByUserTime());
        stmt.bindLong(9, value.getDeadTime());
        stmt.bindLong(10, value.getDownloadTime());
        stmt.bindLong(11, value.getTotalTime());
        stmt.bindLong(12, value.getProgress());
        stmt.bindLong(13, value.getTotalSize());
      }
    };
    this.__deletionAdapterOfDownloadStatisticsBean = new EntityDeletionOrUpdateAdapter<DownloadStatisticsBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose taskId is null binds NULL here. Since taskId = NULL matches no row, nothing
        // is deleted.
        return "DELETE FROM `DownloadStatistics` WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatisticsBean value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    this.__updateAdapterOfDownloadStatisticsBean = new EntityDeletionOrUpdateAdapter<DownloadStatisticsBean>(__db) {
      @Override
      public String createQuery() {
        // Position 14 is the WHERE value. The bean's taskId is bound both as the new value and as
        // the key, so this cannot change a row's taskId.
        return "UPDATE OR ABORT `DownloadStatistics` SET `taskId` = ?,`currState` = ?,`preFinishState` = ?,`beginTimestamp` = ?,`currStateTimestamp` = ?,`pauseForWaitingTime` = ?,`pauseForNetworkTime` = ?,`pauseByUserTime` = ?,`deadTime` = ?,`downloadTime` = ?,`totalTime` = ?,`progress` = ?,`totalSize` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadStatisticsBean value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        stmt.bindLong(2, value.getCurrState());
        stmt.bindLong(3, value.getPreFinishState());
        stmt.bindLong(4, value.getBeginTimestamp());
        stmt.bindLong(5, value.getCurrStateTimestamp());
        stmt.bindLong(6, value.getPauseForWaitingTime());
        stmt.bindLong(7, value.getPauseForNetworkTime());
        stmt.bindLong(8, value.getPauseByUserTime());
        stmt.bindLong(9, value.getDeadTime());
        stmt.bindLong(10, value.getDownloadTime());
        stmt.bindLong(11, value.getTotalTime());
        stmt.bindLong(12, value.getProgress());
        stmt.bindLong(13, value.getTotalSize());
        // Same null rule as position 1: a null taskId makes the WHERE match nothing, and the
        // update changes no row.
        if (value.getTaskId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTaskId());
        }
      }
    };
    // Deletes every row, and no arguments are bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadStatistics";
        return _query;
      }
    };
  }

  @Override
  public void insert(DownloadStatisticsBean bean) {
    // Room throws here if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadStatisticsBean.insert(bean);
      // Success is marked only after the adapter returns, so endTransaction rolls back when the
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DownloadStatisticsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the delete. A bean with no matching row changes nothing and
      // raises no error.
      __deletionAdapterOfDownloadStatisticsBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DownloadStatisticsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an unmatched taskId updates zero rows without error.
      __updateAdapterOfDownloadStatisticsBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in the
    // finally block, so it is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DownloadStatisticsBean> findAll() {
    final String _sql = "SELECT * FROM DownloadStatistics";
    // No arguments are bound. The pooled query object goes back through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, and a missing column throws instead
      // of yielding an index.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCurrState = CursorUtil.getColumnIndexOrThrow(_cursor, "currState");
      final int _cursorIndexOfPreFinishState = CursorUtil.getColumnIndexOrThrow(_cursor, "preFinishState");
      final int _cursorIndexOfBeginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTimestamp");
      final int _cursorIndexOfCurrStateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currStateTimestamp");
      final int _cursorIndexOfPauseForWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseForWaitingTime");
      final int _cursorIndexOfPauseForNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseForNetworkTime");
      final int _cursorIndexOfPauseByUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseByUserTime");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<DownloadStatisticsBean> _result = new ArrayList<DownloadStatisticsBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadStatisticsBean _item;
        _item = new DownloadStatisticsBean();
        final String _tmpTaskId;
        // Only taskId can stay null. The numeric columns are read straight into primitives.
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final int _tmpCurrState;
        _tmpCurrState = _cursor.getInt(_cursorIndexOfCurrState);
        _item.setCurrState(_tmpCurrState);
        final int _tmpPreFinishState;
        _tmpPreFinishState = _cursor.getInt(_cursorIndexOfPreFinishState);
        _item.setPreFinishState(_tmpPreFinishState);
        final long _tmpBeginTimestamp;
        _tmpBeginTimestamp = _cursor.getLong(_cursorIndexOfBeginTimestamp);
        _item.setBeginTimestamp(_tmpBeginTimestamp);
        final long _tmpCurrStateTimestamp;
        _tmpCurrStateTimestamp = _cursor.getLong(_cursorIndexOfCurrStateTimestamp);
        _item.setCurrStateTimestamp(_tmpCurrStateTimestamp);
        final long _tmpPauseForWaitingTime;
        _tmpPauseForWaitingTime = _cursor.getLong(_cursorIndexOfPauseForWaitingTime);
        _item.setPauseForWaitingTime(_tmpPauseForWaitingTime);
        final long _tmpPauseForNetworkTime;
        _tmpPauseForNetworkTime = _cursor.getLong(_cursorIndexOfPauseForNetworkTime);
        _item.setPauseForNetworkTime(_tmpPauseForNetworkTime);
        final long _tmpPauseByUserTime;
        _tmpPauseByUserTime = _cursor.getLong(_cursorIndexOfPauseByUserTime);
        _item.setPauseByUserTime(_tmpPauseByUserTime);
        final long _tmpDeadTime;
        _tmpDeadTime = _cursor.getLong(_cursorIndexOfDeadTime);
        _item.setDeadTime(_tmpDeadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are returned even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a bean built from the first row whose taskId equals the argument, or null when no row
   * matches.
   */
  @Override
  public DownloadStatisticsBean find(String taskId) {
    final String _sql = "SELECT * FROM DownloadStatistics WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds NULL, and taskId=NULL matches no row, so find(null) returns null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCurrState = CursorUtil.getColumnIndexOrThrow(_cursor, "currState");
      final int _cursorIndexOfPreFinishState = CursorUtil.getColumnIndexOrThrow(_cursor, "preFinishState");
      final int _cursorIndexOfBeginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTimestamp");
      final int _cursorIndexOfCurrStateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currStateTimestamp");
      final int _cursorIndexOfPauseForWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseForWaitingTime");
      final int _cursorIndexOfPauseForNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseForNetworkTime");
      final int _cursorIndexOfPauseByUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseByUserTime");
      final int _cursorIndexOfDeadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadTime");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final DownloadStatisticsBean _result;
      // Only the first row is read, so any further rows with the same taskId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadStatisticsBean();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _result.setTaskId(_tmpTaskId);
        final int _tmpCurrState;
        _tmpCurrState = _cursor.getInt(_cursorIndexOfCurrState);
        _result.setCurrState(_tmpCurrState);
        final int _tmpPreFinishState;
        _tmpPreFinishState = _cursor.getInt(_cursorIndexOfPreFinishState);
        _result.setPreFinishState(_tmpPreFinishState);
        final long _tmpBeginTimestamp;
        _tmpBeginTimestamp = _cursor.getLong(_cursorIndexOfBeginTimestamp);
        _result.setBeginTimestamp(_tmpBeginTimestamp);
        final long _tmpCurrStateTimestamp;
        _tmpCurrStateTimestamp = _cursor.getLong(_cursorIndexOfCurrStateTimestamp);
        _result.setCurrStateTimestamp(_tmpCurrStateTimestamp);
        final long _tmpPauseForWaitingTime;
        _tmpPauseForWaitingTime = _cursor.getLong(_cursorIndexOfPauseForWaitingTime);
        _result.setPauseForWaitingTime(_tmpPauseForWaitingTime);
        final long _tmpPauseForNetworkTime;
        _tmpPauseForNetworkTime = _cursor.getLong(_cursorIndexOfPauseForNetworkTime);
        _result.setPauseForNetworkTime(_tmpPauseForNetworkTime);
        final long _tmpPauseByUserTime;
        _tmpPauseByUserTime = _cursor.getLong(_cursorIndexOfPauseByUserTime);
        _result.setPauseByUserTime(_tmpPauseByUserTime);
        final long _tmpDeadTime;
        _tmpDeadTime = _cursor.getLong(_cursorIndexOfDeadTime);
        _result.setDeadTime(_tmpDeadTime);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _result.setDownloadTime(_tmpDownloadTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a String, int or long without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
