/*
 * Stores download records, each held as a DownloadBean, in one SQLite table through Room, mapping
 * 52 bean properties to 52 columns in a fixed positional order. Writes go through three statement
 * adapters built once in the constructor: insert, delete by pkgVerCode, and full-row update by
 * pkgVerCode. A fourth shared statement empties the table, and every write method wraps its work
 * in its own transaction so that a failure rolls back. Reads run a SELECT, resolve each column
 * index by name once, then copy every row into a new DownloadBean, turning SQL NULL into Java null
 * for boxed properties. Boolean properties are stored as 1/0 integers, and only extraDownloadInfo
 * passes through DatabaseConverters on the way in and out.
 */
package com.hihonor.marketcore.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.appmarket.download.bean.DownloadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO whose methods all block on the caller's thread; each starts with
 * assertNotSuspendingTransaction and then either opens a transaction or runs a query directly, and
 * Room rejects such calls on the main thread unless the database was built to allow them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Database every adapter and statement below is bound to; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write method, so all statements
  // must come from this same instance.
  private final RoomDatabase __db;
  // Holds one compiled INSERT that is rebound for every bean; the order of bind calls in its bind
  // method has to match the column list in its query exactly, index for index.
  private final EntityInsertionAdapter<DownloadBean> __insertionAdapterOfDownloadBean;
  // Deletes by pkgVerCode alone, so which row goes depends on no other bean property.
  private final EntityDeletionOrUpdateAdapter<DownloadBean> __deletionAdapterOfDownloadBean;
  // Rewrites all 52 columns of the row whose pkgVerCode equals the bean's own pkgVerCode.
  private final EntityDeletionOrUpdateAdapter<DownloadBean> __updateAdapterOfDownloadBean;
  // Parameterless DELETE reused across deleteAll calls; each use acquires it and then releases it
  // so that later calls can take the same compiled statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both write adapters and both readers for the extraDownloadInfo
  // property; it is created here rather than handed in by the database, which is why
  // getRequiredConverters returns an empty list.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  // Only builds the adapter objects and runs no SQL; each adapter compiles its statement through
  // the database the first time it is acquired, so construction stays cheap and needs nothing
  // beyond the database reference.
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadBean = new EntityInsertionAdapter<DownloadBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means that if the new row breaks a table constraint, SQLite aborts the
        // statement and Android raises an exception; that skips setTransactionSuccessful in
        // insert, so endTransaction rolls the transaction back. Placeholder n takes the value
        // bound at index n in bind below, so index 29, for instance, fills the hot column.
        return "INSERT OR ABORT INTO `Download` (`pkgVerCode`,`state`,`pkgName`,`downloadUrl`,`appName`,`md5`,`apkSignMultiple`,`totalSize`,`downloadArray`,`fileName`,`onlyDownInWifi`,`flag`,`versionCode`,`appId`,`topicId`,`diffUpState`,`diffDownUrl`,`diffSize`,`diffSha256`,`newApkSha256`,`listenPkgName`,`listenClassName`,`sortTime`,`downloadPath`,`imgUrl`,`downloadSpeed`,`curSize`,`adType`,`hot`,`business`,`apksJson`,`downloadId`,`launcherInstallType`,`extraData`,`overseaInfo`,`extReportMap`,`isAdRecommend`,`channelInfo`,`extraJson`,`trackingParameter`,`subChannel`,`extDownloadDataMap`,`downloadPriority`,`traceId`,`isWashPackageMark`,`beginTime`,`downMetaPath`,`pauseReason`,`statFlag`,`diffMetaPath`,`diffXDownloadID`,`extraDownloadInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the bean to placeholders 1 to 52 in column order. Every property checked for null
      // gets bindNull when it is null; otherwise strings use bindString, whole numbers use
      // bindLong (Integer values widen to long), and the speed uses bindDouble. Four properties
      // are bound with no null branch, so this adapter never writes NULL into their columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBean value) {
        // Column 1, pkgVerCode, is the value that delete, update and find match on. If a row with
        // a null key were stored, none of them could reach it, because pkgVerCode = NULL is never
        // true in SQL.
        if (value.getPkgVerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgVerCode());
        }
        // State goes in as a whole number through bindLong; the readers fetch it with getInt, so
        // any Integer written here reads back unchanged, e.g. 3 is stored as the INTEGER 3 and
        // returns as 3.
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkgName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMd5());
        }
        if (value.getApkSignMultiple() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApkSignMultiple());
        }
        // totalSize is a Long bound through bindLong and read back with getLong, so the full
        // 64-bit range round-trips, e.g. a size of 5000000000 bytes survives intact, which an int
        // column read would not.
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalSize());
        }
        if (value.getDownloadArray() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDownloadArray());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        // Boolean becomes an integer: true stores 1, false stores 0 and null stores NULL, so the
        // column keeps all three states. The readers turn any nonzero value back into true, which
        // matters only if something other than this adapter writes the column.
        final Integer _tmp;
        if (value.getOnlyDownInWifi() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOnlyDownInWifi() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlag());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVersionCode());
        }
        // appId is bound with bindLong but the readers fetch it with getInt; values written from
        // the bean's Integer fit in an int, so they round-trip exactly.
        if (value.getAppId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAppId());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTopicId());
        }
        if (value.getDiffUpState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDiffUpState());
        }
        if (value.getDiffDownUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDiffDownUrl());
        }
        if (value.getDiffSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDiffSize());
        }
        if (value.getDiffSha256() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDiffSha256());
        }
        if (value.getNewApkSha256() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNewApkSha256());
        }
        if (value.getListenPkgName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getListenPkgName());
        }
        if (value.getListenClassName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getListenClassName());
        }
        if (value.getSortTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSortTime());
        }
        if (value.getDownloadPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDownloadPath());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImgUrl());
        }
        if (value.getDownloadSpeed() == null) {
          stmt.bindNull(26);
        } else {
          // Speed is written as a double, but the readers fetch it with getFloat, so a stored
          // 1.23456789 comes back rounded to float precision, about 1.2345679.
          stmt.bindDouble(26, value.getDownloadSpeed());
        }
        if (value.getCurSize() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCurSize());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAdType());
        }
        // The companyType property fills column 29, which the SQL names hot; both readers pull hot
        // back into setCompanyType, so renaming the property or the column on one side alone would
        // break the pairing.
        if (value.getCompanyType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCompanyType());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getBusiness());
        }
        if (value.getApksJson() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getApksJson());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDownloadId());
        }
        // launcherInstallType is bound with no null branch, so column 33 never receives NULL from
        // this adapter; downloadPriority at 43, beginTime at 46 and statFlag at 49 are handled the
        // same way.
        stmt.bindLong(33, value.getLauncherInstallType());
        if (value.getExtraData() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExtraData());
        }
        if (value.getOverseaInfo() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOverseaInfo());
        }
        // The ext-report map is stored in its string form from getExtReportMapString, in the
        // column named extReportMap; the readers hand that text back through
        // setExtReportMapString, so no map conversion happens in this DAO.
        if (value.getExtReportMapString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExtReportMapString());
        }
        final Integer _tmp_1;
        // Same three-state 1/0/NULL encoding as onlyDownInWifi, here for isAdRecommend in column
        // 37.
        if (value.isAdRecommend() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAdRecommend() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_1);
        }
        if (value.getChannelInfo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getChannelInfo());
        }
        if (value.getExtraJson() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getExtraJson());
        }
        if (value.getTrackingParameter() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTrackingParameter());
        }
        if (value.getSubChannel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getSubChannel());
        }
        // Like the ext-report map, the ext-download data map is stored as text from its string
        // getter in the extDownloadDataMap column and restored through the matching string setter.
        if (value.getExtDownloadDataMapString() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getExtDownloadDataMapString());
        }
        stmt.bindLong(43, value.getDownloadPriority());
        if (value.getTraceId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTraceId());
        }
        final Integer _tmp_2;
        // isWashPackageMark uses the same 1/0/NULL encoding, in column 45.
        if (value.isWashPackageMark() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isWashPackageMark() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_2);
        }
        stmt.bindLong(46, value.getBeginTime());
        if (value.getDownMetaPath() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getDownMetaPath());
        }
        if (value.getPauseReason() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPauseReason());
        }
        stmt.bindLong(49, value.getStatFlag());
        if (value.getDiffMetaPath() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getDiffMetaPath());
        }
        // diffXDownloadID is bound with bindLong and read back with getInt into an Integer,
        // keeping null as NULL.
        if (value.getDiffXDownloadID() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getDiffXDownloadID());
        }
        // extraDownloadInfo is the one property converted here: extraInfoToString turns it into
        // text, and whatever that call returns, null included, decides between bindNull and
        // bindString for column 52.
        final String _tmp_3 = __databaseConverters.extraInfoToString(value.getExtraDownloadInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_3);
        }
      }
    };
    // Removes rows whose pkgVerCode equals the bean's; the other 51 properties are ignored, so a
    // bean that carries only the key is enough to delete its row.
    this.__deletionAdapterOfDownloadBean = new EntityDeletionOrUpdateAdapter<DownloadBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Download` WHERE `pkgVerCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBean value) {
        // A null key binds NULL, and pkgVerCode = NULL never matches, so deleting such a bean
        // removes no rows and raises no error.
        if (value.getPkgVerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgVerCode());
        }
      }
    };
    // UPDATE OR ABORT with 53 placeholders: 1 to 52 set the columns in the same order as the
    // insert, and 53 is the WHERE key. A constraint violation aborts the statement, and through
    // update's transaction the row stays as it was.
    this.__updateAdapterOfDownloadBean = new EntityDeletionOrUpdateAdapter<DownloadBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Download` SET `pkgVerCode` = ?,`state` = ?,`pkgName` = ?,`downloadUrl` = ?,`appName` = ?,`md5` = ?,`apkSignMultiple` = ?,`totalSize` = ?,`downloadArray` = ?,`fileName` = ?,`onlyDownInWifi` = ?,`flag` = ?,`versionCode` = ?,`appId` = ?,`topicId` = ?,`diffUpState` = ?,`diffDownUrl` = ?,`diffSize` = ?,`diffSha256` = ?,`newApkSha256` = ?,`listenPkgName` = ?,`listenClassName` = ?,`sortTime` = ?,`downloadPath` = ?,`imgUrl` = ?,`downloadSpeed` = ?,`curSize` = ?,`adType` = ?,`hot` = ?,`business` = ?,`apksJson` = ?,`downloadId` = ?,`launcherInstallType` = ?,`extraData` = ?,`overseaInfo` = ?,`extReportMap` = ?,`isAdRecommend` = ?,`channelInfo` = ?,`extraJson` = ?,`trackingParameter` = ?,`subChannel` = ?,`extDownloadDataMap` = ?,`downloadPriority` = ?,`traceId` = ?,`isWashPackageMark` = ?,`beginTime` = ?,`downMetaPath` = ?,`pauseReason` = ?,`statFlag` = ?,`diffMetaPath` = ?,`diffXDownloadID` = ?,`extraDownloadInfo` = ? WHERE `pkgVerCode` = ?";
      }

      // Indexes 1 to 52 repeat the insert adapter's bind sequence exactly, then the key is bound
      // once more at 53; a column added to one adapter must be added at the same index in the
      // other and read in both finders.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBean value) {
        if (value.getPkgVerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgVerCode());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkgName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMd5());
        }
        if (value.getApkSignMultiple() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApkSignMultiple());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalSize());
        }
        if (value.getDownloadArray() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDownloadArray());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        final Integer _tmp;
        if (value.getOnlyDownInWifi() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOnlyDownInWifi() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlag());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVersionCode());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAppId());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTopicId());
        }
        if (value.getDiffUpState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDiffUpState());
        }
        if (value.getDiffDownUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDiffDownUrl());
        }
        if (value.getDiffSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDiffSize());
        }
        if (value.getDiffSha256() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDiffSha256());
        }
        if (value.getNewApkSha256() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNewApkSha256());
        }
        if (value.getListenPkgName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getListenPkgName());
        }
        if (value.getListenClassName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getListenClassName());
        }
        if (value.getSortTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSortTime());
        }
        if (value.getDownloadPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDownloadPath());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImgUrl());
        }
        if (value.getDownloadSpeed() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDownloadSpeed());
        }
        if (value.getCurSize() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCurSize());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAdType());
        }
        if (value.getCompanyType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCompanyType());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getBusiness());
        }
        if (value.getApksJson() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getApksJson());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDownloadId());
        }
        stmt.bindLong(33, value.getLauncherInstallType());
        if (value.getExtraData() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExtraData());
        }
        if (value.getOverseaInfo() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOverseaInfo());
        }
        if (value.getExtReportMapString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExtReportMapString());
        }
        final Integer _tmp_1;
        if (value.isAdRecommend() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAdRecommend() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_1);
        }
        if (value.getChannelInfo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getChannelInfo());
        }
        if (value.getExtraJson() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getExtraJson());
        }
        if (value.getTrackingParameter() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTrackingParameter());
        }
        if (value.getSubChannel() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getSubChannel());
        }
        if (value.getExtDownloadDataMapString() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getExtDownloadDataMapString());
        }
        stmt.bindLong(43, value.getDownloadPriority());
        if (value.getTraceId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTraceId());
        }
        final Integer _tmp_2;
        if (value.isWashPackageMark() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isWashPackageMark() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_2);
        }
        stmt.bindLong(46, value.getBeginTime());
        if (value.getDownMetaPath() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getDownMetaPath());
        }
        if (value.getPauseReason() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPauseReason());
        }
        stmt.bindLong(49, value.getStatFlag());
        if (value.getDiffMetaPath() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getDiffMetaPath());
        }
        if (value.getDiffXDownloadID() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getDiffXDownloadID());
        }
        final String _tmp_3 = __databaseConverters.extraInfoToString(value.getExtraDownloadInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_3);
        }
        // Index 53 reuses the bean's current pkgVerCode, the same value just bound at index 1, so
        // the update finds the row by key and writes the key back unchanged; it cannot move a row
        // to a new key. With a null key nothing matches and zero rows change.
        if (value.getPkgVerCode() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPkgVerCode());
        }
      }
    };
    // Empties the table in one statement. The lowercase name download reaches the same table as
    // the quoted Download in the adapter queries, since SQLite matches table names without regard
    // to case.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download";
        return _query;
      }
    };
  }

  // Runs one insert inside its own transaction: the adapter binds the bean and executes, then
  // setTransactionSuccessful marks the work for commit. If the insert throws, for example on a
  // constraint abort, endTransaction in finally rolls back and the exception reaches the caller.
  @Override
  public void insert(final DownloadBean info) {
    // Checked before any work starts, so a call made from inside a suspending Room transaction
    // fails before a blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadBean.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the key and runs the delete, returning how many rows went; that count is dropped,
  // so a bean with no matching row passes silently.
  @Override
  public void delete(final DownloadBean info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadBean.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A bean whose key matches no row changes nothing and reports nothing; this method never creates
  // a row, so new records have to go through insert.
  @Override
  public void update(final DownloadBean info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only if handle returns normally; an abort skips it and
      // endTransaction then discards the change.
      __updateAdapterOfDownloadBean.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before opening the transaction and releases it in finally after
  // ending the transaction, so a delete that throws still hands the statement back. On an empty
  // table the delete simply removes nothing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row in whatever order SQLite yields, since the query has no ORDER BY; any
  // ordering a caller needs, for example by sortTime, has to be applied after the call.
  @Override
  public List<DownloadBean> findAll() {
    final String _sql = "SELECT * FROM download";
    // Borrows a pooled query object sized for zero bound arguments; release in finally returns it
    // to the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor stays open while rows are mapped and
    // is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop, so each row does only positional
      // reads; getColumnIndexOrThrow throws if the table lacks any of these 52 columns, before a
      // single row is read.
      final int _cursorIndexOfPkgVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerCode");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfApkSignMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSignMultiple");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadArray = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArray");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOnlyDownInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDownInWifi");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfDiffUpState = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUpState");
      final int _cursorIndexOfDiffDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownUrl");
      final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
      final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
      final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
      final int _cursorIndexOfListenPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "listenPkgName");
      final int _cursorIndexOfListenClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "listenClassName");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTime");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSpeed");
      final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      // The hot column feeds companyType, matching the writers' use of column 29.
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfLauncherInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "launcherInstallType");
      final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
      final int _cursorIndexOfOverseaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "overseaInfo");
      final int _cursorIndexOfExtReportMapString = CursorUtil.getColumnIndexOrThrow(_cursor, "extReportMap");
      final int _cursorIndexOfIsAdRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdRecommend");
      final int _cursorIndexOfChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelInfo");
      final int _cursorIndexOfExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extraJson");
      final int _cursorIndexOfTrackingParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingParameter");
      final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
      final int _cursorIndexOfExtDownloadDataMapString = CursorUtil.getColumnIndexOrThrow(_cursor, "extDownloadDataMap");
      final int _cursorIndexOfDownloadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPriority");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfIsWashPackageMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isWashPackageMark");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfDownMetaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downMetaPath");
      final int _cursorIndexOfPauseReason = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReason");
      final int _cursorIndexOfStatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statFlag");
      final int _cursorIndexOfDiffMetaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMetaPath");
      final int _cursorIndexOfDiffXDownloadID = CursorUtil.getColumnIndexOrThrow(_cursor, "diffXDownloadID");
      final int _cursorIndexOfExtraDownloadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDownloadInfo");
      // Capacity is the row count, so the list never regrows while filling; an empty table yields
      // an empty list, never null.
      final List<DownloadBean> _result = new ArrayList<DownloadBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadBean _item;
        final String _tmpPkgVerCode;
        if (_cursor.isNull(_cursorIndexOfPkgVerCode)) {
          _tmpPkgVerCode = null;
        } else {
          _tmpPkgVerCode = _cursor.getString(_cursorIndexOfPkgVerCode);
        }
        // A fresh bean per row; all 52 properties are then set through setters, so whatever the
        // constructor left in them is replaced, with null wherever a boxed column is NULL.
        _item = new DownloadBean();
        _item.setPkgVerCode(_tmpPkgVerCode);
        // State and the other Integer properties follow one pattern: isNull first, then getInt, so
        // NULL becomes null rather than 0, which keeps "unset" distinct from a stored zero.
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkgName(_tmpPkgName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpApkSignMultiple;
        if (_cursor.isNull(_cursorIndexOfApkSignMultiple)) {
          _tmpApkSignMultiple = null;
        } else {
          _tmpApkSignMultiple = _cursor.getString(_cursorIndexOfApkSignMultiple);
        }
        _item.setApkSignMultiple(_tmpApkSignMultiple);
        // Long properties such as totalSize read through getLong, keeping values beyond the int
        // range intact.
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        final Integer _tmpDownloadArray;
        if (_cursor.isNull(_cursorIndexOfDownloadArray)) {
          _tmpDownloadArray = null;
        } else {
          _tmpDownloadArray = _cursor.getInt(_cursorIndexOfDownloadArray);
        }
        _item.setDownloadArray(_tmpDownloadArray);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        // onlyDownInWifi: NULL yields null, 0 yields false, and any other integer yields true, so
        // a stored 1 and a stored 2 both read as true.
        final Boolean _tmpOnlyDownInWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnlyDownInWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnlyDownInWifi);
        }
        if (_tmp == null) {
          _tmpOnlyDownInWifi = null;
        } else {
          _tmpOnlyDownInWifi = _tmp != 0;
        }
        _item.setOnlyDownInWifi(_tmpOnlyDownInWifi);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final Integer _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        _item.setVersionCode(_tmpVersionCode);
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        final Integer _tmpDiffUpState;
        if (_cursor.isNull(_cursorIndexOfDiffUpState)) {
          _tmpDiffUpState = null;
        } else {
          _tmpDiffUpState = _cursor.getInt(_cursorIndexOfDiffUpState);
        }
        _item.setDiffUpState(_tmpDiffUpState);
        final String _tmpDiffDownUrl;
        if (_cursor.isNull(_cursorIndexOfDiffDownUrl)) {
          _tmpDiffDownUrl = null;
        } else {
          _tmpDiffDownUrl = _cursor.getString(_cursorIndexOfDiffDownUrl);
        }
        _item.setDiffDownUrl(_tmpDiffDownUrl);
        final Long _tmpDiffSize;
        if (_cursor.isNull(_cursorIndexOfDiffSize)) {
          _tmpDiffSize = null;
        } else {
          _tmpDiffSize = _cursor.getLong(_cursorIndexOfDiffSize);
        }
        _item.setDiffSize(_tmpDiffSize);
        final String _tmpDiffSha256;
        if (_cursor.isNull(_cursorIndexOfDiffSha256)) {
          _tmpDiffSha256 = null;
        } else {
          _tmpDiffSha256 = _cursor.getString(_cursorIndexOfDiffSha256);
        }
        _item.setDiffSha256(_tmpDiffSha256);
        final String _tmpNewApkSha256;
        if (_cursor.isNull(_cursorIndexOfNewApkSha256)) {
          _tmpNewApkSha256 = null;
        } else {
          _tmpNewApkSha256 = _cursor.getString(_cursorIndexOfNewApkSha256);
        }
        _item.setNewApkSha256(_tmpNewApkSha256);
        final String _tmpListenPkgName;
        if (_cursor.isNull(_cursorIndexOfListenPkgName)) {
          _tmpListenPkgName = null;
        } else {
          _tmpListenPkgName = _cursor.getString(_cursorIndexOfListenPkgName);
        }
        _item.setListenPkgName(_tmpListenPkgName);
        final String _tmpListenClassName;
        if (_cursor.isNull(_cursorIndexOfListenClassName)) {
          _tmpListenClassName = null;
        } else {
          _tmpListenClassName = _cursor.getString(_cursorIndexOfListenClassName);
        }
        _item.setListenClassName(_tmpListenClassName);
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        _item.setSortTime(_tmpSortTime);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        _item.setDownloadPath(_tmpDownloadPath);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        // getFloat narrows the double the writers stored, so the bean holds the speed at float
        // precision.
        final Float _tmpDownloadSpeed;
        if (_cursor.isNull(_cursorIndexOfDownloadSpeed)) {
          _tmpDownloadSpeed = null;
        } else {
          _tmpDownloadSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
        }
        _item.setDownloadSpeed(_tmpDownloadSpeed);
        final Long _tmpCurSize;
        if (_cursor.isNull(_cursorIndexOfCurSize)) {
          _tmpCurSize = null;
        } else {
          _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
        }
        _item.setCurSize(_tmpCurSize);
        final Integer _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        }
        _item.setAdType(_tmpAdType);
        final Integer _tmpCompanyType;
        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
          _tmpCompanyType = null;
        } else {
          _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
        }
        _item.setCompanyType(_tmpCompanyType);
        final Integer _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getInt(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpApksJson;
        if (_cursor.isNull(_cursorIndexOfApksJson)) {
          _tmpApksJson = null;
        } else {
          _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
        }
        _item.setApksJson(_tmpApksJson);
        final String _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        _item.setDownloadId(_tmpDownloadId);
        // No isNull check here: launcherInstallType goes from getInt straight into the setter, as
        // do downloadPriority, beginTime (through getLong) and statFlag, so the bean never
        // receives null for these four.
        final int _tmpLauncherInstallType;
        _tmpLauncherInstallType = _cursor.getInt(_cursorIndexOfLauncherInstallType);
        _item.setLauncherInstallType(_tmpLauncherInstallType);
        final String _tmpExtraData;
        if (_cursor.isNull(_cursorIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
        }
        _item.setExtraData(_tmpExtraData);
        final String _tmpOverseaInfo;
        if (_cursor.isNull(_cursorIndexOfOverseaInfo)) {
          _tmpOverseaInfo = null;
        } else {
          _tmpOverseaInfo = _cursor.getString(_cursorIndexOfOverseaInfo);
        }
        _item.setOverseaInfo(_tmpOverseaInfo);
        final String _tmpExtReportMapString;
        if (_cursor.isNull(_cursorIndexOfExtReportMapString)) {
          _tmpExtReportMapString = null;
        } else {
          _tmpExtReportMapString = _cursor.getString(_cursorIndexOfExtReportMapString);
        }
        _item.setExtReportMapString(_tmpExtReportMapString);
        final Boolean _tmpIsAdRecommend;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdRecommend)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdRecommend);
        }
        if (_tmp_1 == null) {
          _tmpIsAdRecommend = null;
        } else {
          _tmpIsAdRecommend = _tmp_1 != 0;
        }
        _item.setAdRecommend(_tmpIsAdRecommend);
        final String _tmpChannelInfo;
        if (_cursor.isNull(_cursorIndexOfChannelInfo)) {
          _tmpChannelInfo = null;
        } else {
          _tmpChannelInfo = _cursor.getString(_cursorIndexOfChannelInfo);
        }
        _item.setChannelInfo(_tmpChannelInfo);
        final String _tmpExtraJson;
        if (_cursor.isNull(_cursorIndexOfExtraJson)) {
          _tmpExtraJson = null;
        } else {
          _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
        }
        _item.setExtraJson(_tmpExtraJson);
        final String _tmpTrackingParameter;
        if (_cursor.isNull(_cursorIndexOfTrackingParameter)) {
          _tmpTrackingParameter = null;
        } else {
          _tmpTrackingParameter = _cursor.getString(_cursorIndexOfTrackingParameter);
        }
        _item.setTrackingParameter(_tmpTrackingParameter);
        final String _tmpSubChannel;
        if (_cursor.isNull(_cursorIndexOfSubChannel)) {
          _tmpSubChannel = null;
        } else {
          _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
        }
        _item.setSubChannel(_tmpSubChannel);
        final String _tmpExtDownloadDataMapString;
        if (_cursor.isNull(_cursorIndexOfExtDownloadDataMapString)) {
          _tmpExtDownloadDataMapString = null;
        } else {
          _tmpExtDownloadDataMapString = _cursor.getString(_cursorIndexOfExtDownloadDataMapString);
        }
        _item.setExtDownloadDataMapString(_tmpExtDownloadDataMapString);
        final int _tmpDownloadPriority;
        _tmpDownloadPriority = _cursor.getInt(_cursorIndexOfDownloadPriority);
        _item.setDownloadPriority(_tmpDownloadPriority);
        final String _tmpTraceId;
        if (_cursor.isNull(_cursorIndexOfTraceId)) {
          _tmpTraceId = null;
        } else {
          _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
        }
        _item.setTraceId(_tmpTraceId);
        final Boolean _tmpIsWashPackageMark;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsWashPackageMark)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsWashPackageMark);
        }
        if (_tmp_2 == null) {
          _tmpIsWashPackageMark = null;
        } else {
          _tmpIsWashPackageMark = _tmp_2 != 0;
        }
        _item.setWashPackageMark(_tmpIsWashPackageMark);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpDownMetaPath;
        if (_cursor.isNull(_cursorIndexOfDownMetaPath)) {
          _tmpDownMetaPath = null;
        } else {
          _tmpDownMetaPath = _cursor.getString(_cursorIndexOfDownMetaPath);
        }
        _item.setDownMetaPath(_tmpDownMetaPath);
        final String _tmpPauseReason;
        if (_cursor.isNull(_cursorIndexOfPauseReason)) {
          _tmpPauseReason = null;
        } else {
          _tmpPauseReason = _cursor.getString(_cursorIndexOfPauseReason);
        }
        _item.setPauseReason(_tmpPauseReason);
        final int _tmpStatFlag;
        _tmpStatFlag = _cursor.getInt(_cursorIndexOfStatFlag);
        _item.setStatFlag(_tmpStatFlag);
        final String _tmpDiffMetaPath;
        if (_cursor.isNull(_cursorIndexOfDiffMetaPath)) {
          _tmpDiffMetaPath = null;
        } else {
          _tmpDiffMetaPath = _cursor.getString(_cursorIndexOfDiffMetaPath);
        }
        _item.setDiffMetaPath(_tmpDiffMetaPath);
        final Integer _tmpDiffXDownloadID;
        if (_cursor.isNull(_cursorIndexOfDiffXDownloadID)) {
          _tmpDiffXDownloadID = null;
        } else {
          _tmpDiffXDownloadID = _cursor.getInt(_cursorIndexOfDiffXDownloadID);
        }
        _item.setDiffXDownloadID(_tmpDiffXDownloadID);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExtraDownloadInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExtraDownloadInfo);
        }
        // The raw text, or null for a NULL column, goes through stringToExtraInfo and the result
        // is set unchanged, so whatever the converter returns for null is what the bean holds.
        _item.setExtraDownloadInfo(__databaseConverters.stringToExtraInfo(_tmp_3));
        _result.add(_item);
      }
      // Every row is mapped and held in the list before the method returns; nothing is loaded
      // lazily.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs both on success and on any exception
      // thrown while mapping rows, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose pkgVerCode equals the argument, or null when none does. Each column is
  // mapped exactly as in findAll, property for property, including hot into companyType, the float
  // speed and the converter for extraDownloadInfo.
  @Override
  public DownloadBean find(final String pkgVerCode) {
    final String _sql = "SELECT * FROM download WHERE pkgVerCode=?";
    // One-argument pooled query; the key is bound at index 1 before the query runs, and release in
    // finally returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and pkgVerCode=NULL never matches, so find(null) always returns
    // null without error.
    if (pkgVerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgVerCode);
    }
    __db.assertNotSuspendingTransaction();
    // Same query call as in findAll: no cancellation signal, and the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerCode");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfApkSignMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSignMultiple");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadArray = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadArray");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOnlyDownInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDownInWifi");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfDiffUpState = CursorUtil.getColumnIndexOrThrow(_cursor, "diffUpState");
      final int _cursorIndexOfDiffDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownUrl");
      final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
      final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
      final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
      final int _cursorIndexOfListenPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "listenPkgName");
      final int _cursorIndexOfListenClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "listenClassName");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTime");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSpeed");
      final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      // As in findAll, the hot column feeds companyType.
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfLauncherInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "launcherInstallType");
      final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
      final int _cursorIndexOfOverseaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "overseaInfo");
      final int _cursorIndexOfExtReportMapString = CursorUtil.getColumnIndexOrThrow(_cursor, "extReportMap");
      final int _cursorIndexOfIsAdRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdRecommend");
      final int _cursorIndexOfChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelInfo");
      final int _cursorIndexOfExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extraJson");
      final int _cursorIndexOfTrackingParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingParameter");
      final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
      final int _cursorIndexOfExtDownloadDataMapString = CursorUtil.getColumnIndexOrThrow(_cursor, "extDownloadDataMap");
      final int _cursorIndexOfDownloadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPriority");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfIsWashPackageMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isWashPackageMark");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfDownMetaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downMetaPath");
      final int _cursorIndexOfPauseReason = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReason");
      final int _cursorIndexOfStatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statFlag");
      final int _cursorIndexOfDiffMetaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "diffMetaPath");
      final int _cursorIndexOfDiffXDownloadID = CursorUtil.getColumnIndexOrThrow(_cursor, "diffXDownloadID");
      final int _cursorIndexOfExtraDownloadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDownloadInfo");
      final DownloadBean _result;
      // moveToFirst maps only the first matching row; were several rows to share a key, the rest
      // would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpPkgVerCode;
        if (_cursor.isNull(_cursorIndexOfPkgVerCode)) {
          _tmpPkgVerCode = null;
        } else {
          _tmpPkgVerCode = _cursor.getString(_cursorIndexOfPkgVerCode);
        }
        // The bean is created only once a row exists, so no half-filled object escapes on the
        // no-match path.
        _result = new DownloadBean();
        _result.setPkgVerCode(_tmpPkgVerCode);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.setPkgName(_tmpPkgName);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final String _tmpApkSignMultiple;
        if (_cursor.isNull(_cursorIndexOfApkSignMultiple)) {
          _tmpApkSignMultiple = null;
        } else {
          _tmpApkSignMultiple = _cursor.getString(_cursorIndexOfApkSignMultiple);
        }
        _result.setApkSignMultiple(_tmpApkSignMultiple);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _result.setTotalSize(_tmpTotalSize);
        final Integer _tmpDownloadArray;
        if (_cursor.isNull(_cursorIndexOfDownloadArray)) {
          _tmpDownloadArray = null;
        } else {
          _tmpDownloadArray = _cursor.getInt(_cursorIndexOfDownloadArray);
        }
        _result.setDownloadArray(_tmpDownloadArray);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final Boolean _tmpOnlyDownInWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnlyDownInWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnlyDownInWifi);
        }
        if (_tmp == null) {
          _tmpOnlyDownInWifi = null;
        } else {
          _tmpOnlyDownInWifi = _tmp != 0;
        }
        // Same three-state decode as findAll: NULL gives null, 0 gives false, and any other
        // integer gives true.
        _result.setOnlyDownInWifi(_tmpOnlyDownInWifi);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final Integer _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        _result.setVersionCode(_tmpVersionCode);
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _result.setTopicId(_tmpTopicId);
        final Integer _tmpDiffUpState;
        if (_cursor.isNull(_cursorIndexOfDiffUpState)) {
          _tmpDiffUpState = null;
        } else {
          _tmpDiffUpState = _cursor.getInt(_cursorIndexOfDiffUpState);
        }
        _result.setDiffUpState(_tmpDiffUpState);
        final String _tmpDiffDownUrl;
        if (_cursor.isNull(_cursorIndexOfDiffDownUrl)) {
          _tmpDiffDownUrl = null;
        } else {
          _tmpDiffDownUrl = _cursor.getString(_cursorIndexOfDiffDownUrl);
        }
        _result.setDiffDownUrl(_tmpDiffDownUrl);
        final Long _tmpDiffSize;
        if (_cursor.isNull(_cursorIndexOfDiffSize)) {
          _tmpDiffSize = null;
        } else {
          _tmpDiffSize = _cursor.getLong(_cursorIndexOfDiffSize);
        }
        _result.setDiffSize(_tmpDiffSize);
        final String _tmpDiffSha256;
        if (_cursor.isNull(_cursorIndexOfDiffSha256)) {
          _tmpDiffSha256 = null;
        } else {
          _tmpDiffSha256 = _cursor.getString(_cursorIndexOfDiffSha256);
        }
        _result.setDiffSha256(_tmpDiffSha256);
        final String _tmpNewApkSha256;
        if (_cursor.isNull(_cursorIndexOfNewApkSha256)) {
          _tmpNewApkSha256 = null;
        } else {
          _tmpNewApkSha256 = _cursor.getString(_cursorIndexOfNewApkSha256);
        }
        _result.setNewApkSha256(_tmpNewApkSha256);
        final String _tmpListenPkgName;
        if (_cursor.isNull(_cursorIndexOfListenPkgName)) {
          _tmpListenPkgName = null;
        } else {
          _tmpListenPkgName = _cursor.getString(_cursorIndexOfListenPkgName);
        }
        _result.setListenPkgName(_tmpListenPkgName);
        final String _tmpListenClassName;
        if (_cursor.isNull(_cursorIndexOfListenClassName)) {
          _tmpListenClassName = null;
        } else {
          _tmpListenClassName = _cursor.getString(_cursorIndexOfListenClassName);
        }
        _result.setListenClassName(_tmpListenClassName);
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        _result.setSortTime(_tmpSortTime);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        _result.setDownloadPath(_tmpDownloadPath);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final Float _tmpDownloadSpeed;
        if (_cursor.isNull(_cursorIndexOfDownloadSpeed)) {
          _tmpDownloadSpeed = null;
        } else {
          _tmpDownloadSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
        }
        _result.setDownloadSpeed(_tmpDownloadSpeed);
        final Long _tmpCurSize;
        if (_cursor.isNull(_cursorIndexOfCurSize)) {
          _tmpCurSize = null;
        } else {
          _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
        }
        _result.setCurSize(_tmpCurSize);
        final Integer _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        }
        _result.setAdType(_tmpAdType);
        final Integer _tmpCompanyType;
        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
          _tmpCompanyType = null;
        } else {
          _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
        }
        _result.setCompanyType(_tmpCompanyType);
        final Integer _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getInt(_cursorIndexOfBusiness);
        }
        _result.setBusiness(_tmpBusiness);
        final String _tmpApksJson;
        if (_cursor.isNull(_cursorIndexOfApksJson)) {
          _tmpApksJson = null;
        } else {
          _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
        }
        _result.setApksJson(_tmpApksJson);
        final String _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        _result.setDownloadId(_tmpDownloadId);
        // launcherInstallType, and below it downloadPriority, beginTime and statFlag, are read
        // without an isNull check, exactly as in findAll.
        final int _tmpLauncherInstallType;
        _tmpLauncherInstallType = _cursor.getInt(_cursorIndexOfLauncherInstallType);
        _result.setLauncherInstallType(_tmpLauncherInstallType);
        final String _tmpExtraData;
        if (_cursor.isNull(_cursorIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
        }
        _result.setExtraData(_tmpExtraData);
        final String _tmpOverseaInfo;
        if (_cursor.isNull(_cursorIndexOfOverseaInfo)) {
          _tmpOverseaInfo = null;
        } else {
          _tmpOverseaInfo = _cursor.getString(_cursorIndexOfOverseaInfo);
        }
        _result.setOverseaInfo(_tmpOverseaInfo);
        final String _tmpExtReportMapString;
        if (_cursor.isNull(_cursorIndexOfExtReportMapString)) {
          _tmpExtReportMapString = null;
        } else {
          _tmpExtReportMapString = _cursor.getString(_cursorIndexOfExtReportMapString);
        }
        _result.setExtReportMapString(_tmpExtReportMapString);
        final Boolean _tmpIsAdRecommend;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdRecommend)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdRecommend);
        }
        if (_tmp_1 == null) {
          _tmpIsAdRecommend = null;
        } else {
          _tmpIsAdRecommend = _tmp_1 != 0;
        }
        _result.setAdRecommend(_tmpIsAdRecommend);
        final String _tmpChannelInfo;
        if (_cursor.isNull(_cursorIndexOfChannelInfo)) {
          _tmpChannelInfo = null;
        } else {
          _tmpChannelInfo = _cursor.getString(_cursorIndexOfChannelInfo);
        }
        _result.setChannelInfo(_tmpChannelInfo);
        final String _tmpExtraJson;
        if (_cursor.isNull(_cursorIndexOfExtraJson)) {
          _tmpExtraJson = null;
        } else {
          _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
        }
        _result.setExtraJson(_tmpExtraJson);
        final String _tmpTrackingParameter;
        if (_cursor.isNull(_cursorIndexOfTrackingParameter)) {
          _tmpTrackingParameter = null;
        } else {
          _tmpTrackingParameter = _cursor.getString(_cursorIndexOfTrackingParameter);
        }
        _result.setTrackingParameter(_tmpTrackingParameter);
        final String _tmpSubChannel;
        if (_cursor.isNull(_cursorIndexOfSubChannel)) {
          _tmpSubChannel = null;
        } else {
          _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
        }
        _result.setSubChannel(_tmpSubChannel);
        final String _tmpExtDownloadDataMapString;
        if (_cursor.isNull(_cursorIndexOfExtDownloadDataMapString)) {
          _tmpExtDownloadDataMapString = null;
        } else {
          _tmpExtDownloadDataMapString = _cursor.getString(_cursorIndexOfExtDownloadDataMapString);
        }
        _result.setExtDownloadDataMapString(_tmpExtDownloadDataMapString);
        final int _tmpDownloadPriority;
        _tmpDownloadPriority = _cursor.getInt(_cursorIndexOfDownloadPriority);
        _result.setDownloadPriority(_tmpDownloadPriority);
        final String _tmpTraceId;
        if (_cursor.isNull(_cursorIndexOfTraceId)) {
          _tmpTraceId = null;
        } else {
          _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
        }
        _result.setTraceId(_tmpTraceId);
        final Boolean _tmpIsWashPackageMark;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsWashPackageMark)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsWashPackageMark);
        }
        if (_tmp_2 == null) {
          _tmpIsWashPackageMark = null;
        } else {
          _tmpIsWashPackageMark = _tmp_2 != 0;
        }
        _result.setWashPackageMark(_tmpIsWashPackageMark);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _result.setBeginTime(_tmpBeginTime);
        final String _tmpDownMetaPath;
        if (_cursor.isNull(_cursorIndexOfDownMetaPath)) {
          _tmpDownMetaPath = null;
        } else {
          _tmpDownMetaPath = _cursor.getString(_cursorIndexOfDownMetaPath);
        }
        _result.setDownMetaPath(_tmpDownMetaPath);
        final String _tmpPauseReason;
        if (_cursor.isNull(_cursorIndexOfPauseReason)) {
          _tmpPauseReason = null;
        } else {
          _tmpPauseReason = _cursor.getString(_cursorIndexOfPauseReason);
        }
        _result.setPauseReason(_tmpPauseReason);
        final int _tmpStatFlag;
        _tmpStatFlag = _cursor.getInt(_cursorIndexOfStatFlag);
        _result.setStatFlag(_tmpStatFlag);
        final String _tmpDiffMetaPath;
        if (_cursor.isNull(_cursorIndexOfDiffMetaPath)) {
          _tmpDiffMetaPath = null;
        } else {
          _tmpDiffMetaPath = _cursor.getString(_cursorIndexOfDiffMetaPath);
        }
        _result.setDiffMetaPath(_tmpDiffMetaPath);
        final Integer _tmpDiffXDownloadID;
        if (_cursor.isNull(_cursorIndexOfDiffXDownloadID)) {
          _tmpDiffXDownloadID = null;
        } else {
          _tmpDiffXDownloadID = _cursor.getInt(_cursorIndexOfDiffXDownloadID);
        }
        _result.setDiffXDownloadID(_tmpDiffXDownloadID);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExtraDownloadInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExtraDownloadInfo);
        }
        // As in findAll, the converter receives null when the column is NULL, and its result goes
        // into the bean unchanged.
        _result.setExtraDownloadInfo(__databaseConverters.stringToExtraInfo(_tmp_3));
      } else {
        // With no matching row the method returns null rather than an empty bean, so callers must
        // check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so the database supplies no type converters to this DAO; the
  // DatabaseConverters instance it needs is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
