/*
 * Stores download records in a Room database, one row of the DownloadInfoEntity table per
 * DownloadInfoEntity, and matches rows on pkgVerName for every delete and update. The constructor
 * builds an adapter for each write, pairing a fixed SQL string with a bind routine whose parameter
 * positions must follow that string's column order. Reads walk a cursor and rebuild entities field
 * by field. Two converter fields turn the block map and the report map to and from stored strings.
 * Suspending methods hand a Callable to CoroutinesRoom.execute, blocking methods run on the
 * caller's thread, and findDownloadBlockInfos also gathers related blockinfoentity rows through a
 * private batched lookup.
 */
package com.hihonor.gamecenter.download.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DownloadInfoDao over a single RoomDatabase, and every field is final and set at
 * construction. The only state kept between calls is the set of adapters, the shared DELETE
 * statement and the two converter instances. Room keeps the compiled statements behind the
 * adapters and reuses them from call to call, so the bind routines only set parameters. They never
 * execute or hold on to a statement themselves.
 */
@SuppressWarnings("unchecked")
public final class DownloadInfoDao_Impl implements DownloadInfoDao {
  /**
   * Every statement, query and transaction in this class runs against this database. The write
   * paths call beginTransaction and endTransaction on it directly. The suspending methods also
   * pass it to CoroutinesRoom.execute, which picks the Room executor the Callable runs on.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for whole rows. Its 48 placeholders are filled in column order by the bind
   * routine set in the constructor, and a constraint conflict aborts the statement rather than
   * replacing the stored row.
   */
  private final EntityInsertionAdapter<DownloadInfoEntity> __insertionAdapterOfDownloadInfoEntity;

  /**
   * Delete adapter that matches a row on pkgVerName alone. Every other field of the entity passed
   * in is ignored, so only the key has to be set.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadInfoEntity> __deletionAdapterOfDownloadInfoEntity;

  /**
   * Full-row update adapter. It rewrites all 48 columns of the row whose pkgVerName equals the
   * entity's, and binds the key a second time as parameter 49 for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadInfoEntity> __updateAdapterOfDownloadInfoEntity;

  /**
   * This adapter and the five below are partial updates. Each takes a small holder type and writes
   * only pkgVerName plus one other column, so a caller can change one value without reading and
   * rewriting the whole row. This one stores the block map through the block-info converter.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadBlockInfo> __updateBlockInfoAdapterOfDownloadBlockInfo;

  /**
   * Partial update for the state column alone. It is driven by the blocking updateState, so a
   * state change can be written without a coroutine.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadState> __updateStateAdapterOfDownloadState;

  /**
   * Partial update for replacedUpType alone. The value is written with bindLong, so the holder's
   * number is stored as a SQLite integer.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadReplacedUpType> __updateReplacedUpTypeAdapterOfDownloadReplacedUpType;

  /**
   * Partial update for replaceTargetPackageVersion alone. A later full update overwrites this
   * column again with whatever the entity holds at that moment.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadReplaceTargetPackageVersion> __updateTargetPackageVersionAdapterOfDownloadReplaceTargetPackageVersion;

  /**
   * Partial update for diffDownloadUrl alone. A null URL is written as SQL NULL rather than
   * skipped, so this adapter can also clear the stored value.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadDiffUrl> __updateDiffUrlAdapterOfDownloadDiffUrl;

  /**
   * Partial update for downloadUrl alone, with the same null handling as the diff URL adapter.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadUrl> __updateUrlAdapterOfDownloadUrl;

  /**
   * Partial update for downloadPath alone. A null path is stored as SQL NULL.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadPath> __updatePathAdapterOfDownloadPath;

  /**
   * Reusable DELETE statement that takes no parameters. deleteAll acquires it and has to release
   * it afterwards so the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the entity's HashMap<Integer, BlockInfoBean> into the string stored in blockInfoMap, and
   * turns that string back into a map. Every write of that column and every read of it goes
   * through this one instance, so the stored format is whatever this converter produces.
   */
  private final BlockInfoConverter __blockInfoConverter = new BlockInfoConverter();

  /**
   * Turns reportMap, a HashMap<String, String>, into its stored string with fromHashMap and back
   * with toHashMap. When fromHashMap returns null, the column is written as SQL NULL.
   */
  private final HashMapConverter __hashMapConverter = new HashMapConverter();

  /**
   * Builds every adapter against the given database. No SQL runs here, and the query strings are
   * only compiled once an adapter is first used, so construction does no database work.
   */
  public DownloadInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's createQuery and bind must agree: the nth column in the INSERT list
    // receives the value bound at position n. Adding a column therefore means adding it to the
    // string and adding a bind call at the matching index.
    this.__insertionAdapterOfDownloadInfoEntity = new EntityInsertionAdapter<DownloadInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a uniqueness conflict throw and undo this statement. The transaction
        // opened in insert then ends without setTransactionSuccessful, so nothing is written.
        return "INSERT OR ABORT INTO `DownloadInfoEntity` (`pkgVerName`,`appName`,`pkgName`,`versionCode`,`oldVersionCode`,`progress`,`state`,`totalSize`,`downloadUrl`,`curSize`,`downloadPath`,`workUUID`,`taskId`,`downloadId`,`downloadInWifi`,`imgUrl`,`appId`,`sha256`,`apkCount`,`apksJson`,`apksTotalSize`,`speed`,`blockInfoMap`,`errorCode`,`externalId`,`externalJson`,`diffDownloadUrl`,`diffSize`,`diffSha256`,`newApkSha256`,`businessType`,`companyType`,`replacedUpType`,`downloadType`,`jumpUrlType`,`jumpUrl`,`mmsChannelInfo`,`mmsExtraJson`,`controlType`,`replaceTargetPackageName`,`replaceTargetPackageVersion`,`replaceHighVersionEnable`,`trackingExpiredTime`,`pushId`,`calendarPackageName`,`applyId`,`downloadLibType`,`reportMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 48 parameters from the entity. Nullable reference fields are checked first and
      // written with bindNull, so bindString is never handed null. Primitive getters are bound
      // directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfoEntity entity) {
        // Parameter 1 is pkgVerName, the value the delete and update adapters later match rows on.
        // SQLite bind positions start at 1, so index n here is the nth ? in the VALUES list.
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        if (entity.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAppName());
        }
        if (entity.getPkgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgName());
        }
        // versionCode through totalSize come from primitive getters, so they go straight to
        // bindLong with no null branch. An int widens to long unchanged: a versionCode of 120 is
        // stored as 120.
        stmt.bindLong(4, entity.getVersionCode());
        stmt.bindLong(5, entity.getOldVersionCode());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getTotalSize());
        if (entity.getDownloadUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getDownloadUrl());
        }
        // curSize sits at position 10, between downloadUrl and downloadPath, matching the column
        // list. Shifting any bind index would store the value in the neighbouring column without
        // any error.
        stmt.bindLong(10, entity.getCurSize());
        if (entity.getDownloadPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getDownloadPath());
        }
        if (entity.getWorkUUID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getWorkUUID());
        }
        // taskId and downloadId are primitives bound with bindLong. On reading, downloadId comes
        // back through getLong and taskId through getInt.
        stmt.bindLong(13, entity.getTaskId());
        stmt.bindLong(14, entity.getDownloadId());
        // SQLite has no boolean type, so downloadInWifi is stored as 1 for true and 0 for false.
        // The read paths turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.getDownloadInWifi() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (entity.getImgUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getImgUrl());
        }
        stmt.bindLong(17, entity.getAppId());
        if (entity.getSha256() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getSha256());
        }
        stmt.bindLong(19, entity.getApkCount());
        if (entity.getApksJson() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getApksJson());
        }
        stmt.bindLong(21, entity.getApksTotalSize());
        // speed is a float widened to double for bindDouble, and the widening is exact. A speed of
        // 1.5f is stored as 1.5 and read back as 1.5f through getFloat.
        stmt.bindDouble(22, entity.getSpeed());
        // The block map is serialized before binding, and it is the converter's result, not the
        // map, that decides between bindNull and bindString. If the converter returns null for a
        // map, NULL is stored.
        final String _tmp_1;
        _tmp_1 = __blockInfoConverter.objectToString(entity.getBlockInfoMap());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        if (entity.getErrorCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getErrorCode());
        }
        if (entity.getExternalId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getExternalId());
        }
        if (entity.getExternalJson() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getExternalJson());
        }
        if (entity.getDiffDownloadUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getDiffDownloadUrl());
        }
        // diffSize is a boxed Long, unlike the other sizes, so it gets a null check. A missing
        // diff size is stored as NULL, and the readers turn it back into null rather than 0.
        if (entity.getDiffSize() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, entity.getDiffSize());
        }
        if (entity.getDiffSha256() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getDiffSha256());
        }
        if (entity.getNewApkSha256() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getNewApkSha256());
        }
        // businessType, companyType and replacedUpType are primitives bound as longs.
        // replacedUpType can also be rewritten on its own through the replacedUpType adapter.
        stmt.bindLong(31, entity.getBusinessType());
        stmt.bindLong(32, entity.getCompanyType());
        stmt.bindLong(33, entity.getReplacedUpType());
        // downloadType is a string column, unlike the numeric type columns around it, so it gets a
        // null branch.
        if (entity.getDownloadType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getDownloadType());
        }
        stmt.bindLong(35, entity.getJumpUrlType());
        if (entity.getJumpUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getJumpUrl());
        }
        if (entity.getMmsChannelInfo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getMmsChannelInfo());
        }
        if (entity.getMmsExtraJson() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getMmsExtraJson());
        }
        stmt.bindLong(39, entity.getControlType());
        if (entity.getReplaceTargetPackageName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getReplaceTargetPackageName());
        }
        // replaceTargetPackageVersion is also written by its own partial adapter. Whichever of the
        // two writes runs last decides the stored value.
        stmt.bindLong(41, entity.getReplaceTargetPackageVersion());
        final int _tmp_2;
        // replaceHighVersionEnable uses the same 1/0 encoding as downloadInWifi at position 15.
        _tmp_2 = entity.getReplaceHighVersionEnable() ? 1 : 0;
        stmt.bindLong(42, _tmp_2);
        stmt.bindLong(43, entity.getTrackingExpiredTime());
        if (entity.getPushId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getPushId());
        }
        if (entity.getCalendarPackageName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getCalendarPackageName());
        }
        if (entity.getApplyId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getApplyId());
        }
        stmt.bindLong(47, entity.getDownloadLibType());
        // reportMap is the last column, at position 48. The converter's string is bound here, or
        // NULL when the converter returns null.
        final String _tmp_3;
        _tmp_3 = __hashMapConverter.fromHashMap(entity.getReportMap());
        if (_tmp_3 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_3);
        }
      }
    };
    // The delete adapter binds only the key, so a caller can pass an entity that has nothing set
    // except pkgVerName.
    this.__deletionAdapterOfDownloadInfoEntity = new EntityDeletionOrUpdateAdapter<DownloadInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on pkgVerName only. Deleting a key that is not stored changes nothing, and the
        // affected-row count is not passed back to delete's caller.
        return "DELETE FROM `DownloadInfoEntity` WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfoEntity entity) {
        // A null key binds NULL, and pkgVerName = NULL is never true in SQL, so such an entity
        // deletes no row.
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
      }
    };
    // The full-update adapter binds the same 48 values in the same order as the insert adapter,
    // then binds the key once more for the WHERE clause.
    this.__updateAdapterOfDownloadInfoEntity = new EntityDeletionOrUpdateAdapter<DownloadInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // pkgVerName appears both in SET and in WHERE, and both are bound from the same entity
        // value, so the key is rewritten to itself. OR ABORT makes a constraint conflict throw
        // instead of resolving it.
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`appName` = ?,`pkgName` = ?,`versionCode` = ?,`oldVersionCode` = ?,`progress` = ?,`state` = ?,`totalSize` = ?,`downloadUrl` = ?,`curSize` = ?,`downloadPath` = ?,`workUUID` = ?,`taskId` = ?,`downloadId` = ?,`downloadInWifi` = ?,`imgUrl` = ?,`appId` = ?,`sha256` = ?,`apkCount` = ?,`apksJson` = ?,`apksTotalSize` = ?,`speed` = ?,`blockInfoMap` = ?,`errorCode` = ?,`externalId` = ?,`externalJson` = ?,`diffDownloadUrl` = ?,`diffSize` = ?,`diffSha256` = ?,`newApkSha256` = ?,`businessType` = ?,`companyType` = ?,`replacedUpType` = ?,`downloadType` = ?,`jumpUrlType` = ?,`jumpUrl` = ?,`mmsChannelInfo` = ?,`mmsExtraJson` = ?,`controlType` = ?,`replaceTargetPackageName` = ?,`replaceTargetPackageVersion` = ?,`replaceHighVersionEnable` = ?,`trackingExpiredTime` = ?,`pushId` = ?,`calendarPackageName` = ?,`applyId` = ?,`downloadLibType` = ?,`reportMap` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfoEntity entity) {
        // Positions 1 to 48 mirror the insert bind exactly. A column added to one routine has to
        // be added to the other at the same index.
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        if (entity.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAppName());
        }
        if (entity.getPkgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgName());
        }
        stmt.bindLong(4, entity.getVersionCode());
        stmt.bindLong(5, entity.getOldVersionCode());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getTotalSize());
        if (entity.getDownloadUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getDownloadUrl());
        }
        stmt.bindLong(10, entity.getCurSize());
        if (entity.getDownloadPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getDownloadPath());
        }
        if (entity.getWorkUUID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getWorkUUID());
        }
        stmt.bindLong(13, entity.getTaskId());
        stmt.bindLong(14, entity.getDownloadId());
        final int _tmp;
        _tmp = entity.getDownloadInWifi() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (entity.getImgUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getImgUrl());
        }
        stmt.bindLong(17, entity.getAppId());
        if (entity.getSha256() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getSha256());
        }
        stmt.bindLong(19, entity.getApkCount());
        if (entity.getApksJson() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getApksJson());
        }
        stmt.bindLong(21, entity.getApksTotalSize());
        stmt.bindDouble(22, entity.getSpeed());
        final String _tmp_1;
        _tmp_1 = __blockInfoConverter.objectToString(entity.getBlockInfoMap());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        if (entity.getErrorCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getErrorCode());
        }
        if (entity.getExternalId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getExternalId());
        }
        if (entity.getExternalJson() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getExternalJson());
        }
        if (entity.getDiffDownloadUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getDiffDownloadUrl());
        }
        if (entity.getDiffSize() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, entity.getDiffSize());
        }
        if (entity.getDiffSha256() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getDiffSha256());
        }
        if (entity.getNewApkSha256() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getNewApkSha256());
        }
        stmt.bindLong(31, entity.getBusinessType());
        stmt.bindLong(32, entity.getCompanyType());
        stmt.bindLong(33, entity.getReplacedUpType());
        if (entity.getDownloadType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getDownloadType());
        }
        stmt.bindLong(35, entity.getJumpUrlType());
        if (entity.getJumpUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getJumpUrl());
        }
        if (entity.getMmsChannelInfo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getMmsChannelInfo());
        }
        if (entity.getMmsExtraJson() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getMmsExtraJson());
        }
        stmt.bindLong(39, entity.getControlType());
        if (entity.getReplaceTargetPackageName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getReplaceTargetPackageName());
        }
        stmt.bindLong(41, entity.getReplaceTargetPackageVersion());
        final int _tmp_2;
        _tmp_2 = entity.getReplaceHighVersionEnable() ? 1 : 0;
        stmt.bindLong(42, _tmp_2);
        stmt.bindLong(43, entity.getTrackingExpiredTime());
        if (entity.getPushId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getPushId());
        }
        if (entity.getCalendarPackageName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getCalendarPackageName());
        }
        if (entity.getApplyId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getApplyId());
        }
        stmt.bindLong(47, entity.getDownloadLibType());
        final String _tmp_3;
        _tmp_3 = __hashMapConverter.fromHashMap(entity.getReportMap());
        if (_tmp_3 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_3);
        }
        // Position 49 is the WHERE key and reads the same getter as position 1. With a null
        // pkgVerName no row matches and the update changes nothing.
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, entity.getPkgVerName());
        }
      }
    };
    // Partial update of the block map, bound from a DownloadBlockInfo holder. The other columns of
    // the row keep their stored values.
    this.__updateBlockInfoAdapterOfDownloadBlockInfo = new EntityDeletionOrUpdateAdapter<DownloadBlockInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Takes three parameters: the new key, the new block map, and the key to match. Positions
        // 1 and 3 get the same value, so the row's key does not change.
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`blockInfoMap` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadBlockInfo entity) {
        // Positions 1 and 3 both read getPkgVerName, so the SET key and the WHERE key come from
        // the same holder.
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        final String _tmp;
        // Uses the same converter instance as the full insert and update, so a map written here is
        // read back by stringToObject in the query methods.
        _tmp = __blockInfoConverter.objectToString(entity.getBlockInfoMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of state alone, bound from a DownloadState holder. progress, curSize and the
    // other columns are not touched.
    this.__updateStateAdapterOfDownloadState = new EntityDeletionOrUpdateAdapter<DownloadState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same three-parameter shape as the block-map update: key, new state, key.
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`state` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadState entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // state is a primitive, so there is no null branch. For example, a state of 3 is bound as
        // the long 3 at position 2.
        stmt.bindLong(2, entity.getState());
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of replacedUpType, bound from a DownloadReplacedUpType holder.
    this.__updateReplacedUpTypeAdapterOfDownloadReplacedUpType = new EntityDeletionOrUpdateAdapter<DownloadReplacedUpType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Key, value, key. The WHERE position repeats the key so the same row is matched.
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`replacedUpType` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadReplacedUpType entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // Primitive value, bound with bindLong without a null check.
        stmt.bindLong(2, entity.getReplacedUpType());
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of replaceTargetPackageVersion, bound from a
    // DownloadReplaceTargetPackageVersion holder. The package name column next to it is not
    // changed.
    this.__updateTargetPackageVersionAdapterOfDownloadReplaceTargetPackageVersion = new EntityDeletionOrUpdateAdapter<DownloadReplaceTargetPackageVersion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`replaceTargetPackageVersion` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadReplaceTargetPackageVersion entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // Primitive value at position 2, bound without a null branch.
        stmt.bindLong(2, entity.getReplaceTargetPackageVersion());
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of diffDownloadUrl, bound from a DownloadDiffUrl holder. diffSize and
    // diffSha256 keep their stored values.
    this.__updateDiffUrlAdapterOfDownloadDiffUrl = new EntityDeletionOrUpdateAdapter<DownloadDiffUrl>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`diffDownloadUrl` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadDiffUrl entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // A null URL binds NULL at position 2, which clears the stored diff URL for that row.
        if (entity.getDiffDownloadUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDiffDownloadUrl());
        }
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of downloadUrl, bound from a DownloadUrl holder. The diff URL and the hashes
    // stay as stored.
    this.__updateUrlAdapterOfDownloadUrl = new EntityDeletionOrUpdateAdapter<DownloadUrl>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`downloadUrl` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadUrl entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // A null URL is stored as NULL, replacing the previous value.
        if (entity.getDownloadUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDownloadUrl());
        }
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Partial update of downloadPath, bound from a DownloadPath holder.
    this.__updatePathAdapterOfDownloadPath = new EntityDeletionOrUpdateAdapter<DownloadPath>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `DownloadInfoEntity` SET `pkgVerName` = ?,`downloadPath` = ? WHERE `pkgVerName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadPath entity) {
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPkgVerName());
        }
        // A null path binds NULL, clearing the stored path for that row.
        if (entity.getDownloadPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDownloadPath());
        }
        if (entity.getPkgVerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPkgVerName());
        }
      }
    };
    // Shared statement that deletes every row of the table; deleteAll uses it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite table names are case-insensitive, so downloadinfoentity names the same table as
        // `DownloadInfoEntity` in the adapters. The statement itself names only this table.
        final String _query = "DELETE FROM downloadinfoentity";
        return _query;
      }
    };
  }

  /**
   * Suspending insert. The Object return follows Kotlin's suspend calling convention and carries
   * either Unit or the suspension marker. The insert itself runs inside call() on a Room executor.
   */
  @Override
  public Object insert(final DownloadInfoEntity downloadInfoEntity,
      final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to treat the Callable as transactional work, which it dispatches on
    // Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        // The instrumentation hooks bracket the body. sufRunMethod sits in finally, so it also
        // runs when the insert throws.
        NBSRunnableInstrumentation.preRunMethod(this);
        // The explicit transaction commits the insert as a unit. If setTransactionSuccessful is
        // not reached, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // Throws on a constraint conflict because of OR ABORT. The exception leaves call() and
          // resumes the coroutine with that failure.
          __insertionAdapterOfDownloadInfoEntity.insert(downloadInfoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction is in finally so a failed insert does not leave the transaction open on
          // this connection.
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending delete by key. It follows the same transaction and hook pattern as insert, but the
   * adapter reads only pkgVerName from the entity.
   */
  @Override
  public Object delete(final DownloadInfoEntity downloadInfoEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed. It is discarded, so deleting a record that
          // is not stored is not reported.
          __deletionAdapterOfDownloadInfoEntity.handle(downloadInfoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending full update. It rewrites every column of the matching row from the entity, passing
   * the block map and the report map through the converters.
   */
  @Override
  public Object update(final DownloadInfoEntity downloadInfoEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // The affected-row count is dropped. A record that is not stored yet is not inserted by
          // this call.
          __updateAdapterOfDownloadInfoEntity.handle(downloadInfoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending partial update of the block map. Unlike the other partial updates it runs through
   * CoroutinesRoom on the transaction executor.
   */
  @Override
  public Object updateBlockInfo(final DownloadBlockInfo downloadBlockInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // Writes only pkgVerName and blockInfoMap for the matched row.
          __updateBlockInfoAdapterOfDownloadBlockInfo.handle(downloadBlockInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Blocking partial update of state. It runs on the calling thread rather than on a Room
   * executor.
   */
  @Override
  public void updateState(final DownloadState downloadState) {
    // Throws when called from inside a suspending Room transaction, where blocking DAO calls are
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and the endTransaction in finally
      // rolls the change back.
      __updateStateAdapterOfDownloadState.handle(downloadState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking partial update of replacedUpType. It uses the same assert, transaction and finally
   * pattern as updateState.
   */
  @Override
  public void updateReplacedUpType(final DownloadReplacedUpType downloadReplacedUpType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes only the replacedUpType column of the row matched by the holder's key.
      __updateReplacedUpTypeAdapterOfDownloadReplacedUpType.handle(downloadReplacedUpType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking partial update of replaceTargetPackageVersion, with the same pattern as updateState.
   */
  @Override
  public void updateTargetPackageVersion(
      final DownloadReplaceTargetPackageVersion downloadReplaceTargetPackageVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateTargetPackageVersionAdapterOfDownloadReplaceTargetPackageVersion.handle(downloadReplaceTargetPackageVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking partial update of diffDownloadUrl. A null URL clears the column.
   */
  @Override
  public void updateDownloadDiffUrl(final DownloadDiffUrl downloadDiffUrl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateDiffUrlAdapterOfDownloadDiffUrl.handle(downloadDiffUrl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking partial update of downloadUrl, with the same pattern and null handling as the diff
   * URL update.
   */
  @Override
  public void updateDownloadUrl(final DownloadUrl downloadUrl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateUrlAdapterOfDownloadUrl.handle(downloadUrl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking partial update of downloadPath. It runs on the caller's thread inside its own
   * transaction.
   */
  @Override
  public void updateDownloadPath(final DownloadPath downloadPath) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updatePathAdapterOfDownloadPath.handle(downloadPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending wipe of every DownloadInfoEntity row. It resolves to Unit whether or not any rows
   * existed.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The statement is acquired before the transaction begins. The outer finally releases it
        // even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of removed rows, which is not passed back to
            // the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the compiled statement back so the next deleteAll can reuse it. The hook runs
          // last, after the release.
          __preparedStmtOfDeleteAll.release(_stmt);
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every row, with no filter and no ORDER BY, so the list follows the order
   * SQLite returns. An empty table gives an empty list, not null.
   */
  @Override
  public Object loadAll(final Continuation<? super List<DownloadInfoEntity>> $completion) {
    // The columns are named in a fixed order so the loop below can read them by position 0 to 47
    // without looking up indexes. Changing this list means renumbering every getter in the loop.
    final String _sql = "SELECT `downloadinfoentity`.`pkgVerName` AS `pkgVerName`, `downloadinfoentity`.`appName` AS `appName`, `downloadinfoentity`.`pkgName` AS `pkgName`, `downloadinfoentity`.`versionCode` AS `versionCode`, `downloadinfoentity`.`oldVersionCode` AS `oldVersionCode`, `downloadinfoentity`.`progress` AS `progress`, `downloadinfoentity`.`state` AS `state`, `downloadinfoentity`.`totalSize` AS `totalSize`, `downloadinfoentity`.`downloadUrl` AS `downloadUrl`, `downloadinfoentity`.`curSize` AS `curSize`, `downloadinfoentity`.`downloadPath` AS `downloadPath`, `downloadinfoentity`.`workUUID` AS `workUUID`, `downloadinfoentity`.`taskId` AS `taskId`, `downloadinfoentity`.`downloadId` AS `downloadId`, `downloadinfoentity`.`downloadInWifi` AS `downloadInWifi`, `downloadinfoentity`.`imgUrl` AS `imgUrl`, `downloadinfoentity`.`appId` AS `appId`, `downloadinfoentity`.`sha256` AS `sha256`, `downloadinfoentity`.`apkCount` AS `apkCount`, `downloadinfoentity`.`apksJson` AS `apksJson`, `downloadinfoentity`.`apksTotalSize` AS `apksTotalSize`, `downloadinfoentity`.`speed` AS `speed`, `downloadinfoentity`.`blockInfoMap` AS `blockInfoMap`, `downloadinfoentity`.`errorCode` AS `errorCode`, `downloadinfoentity`.`externalId` AS `externalId`, `downloadinfoentity`.`externalJson` AS `externalJson`, `downloadinfoentity`.`diffDownloadUrl` AS `diffDownloadUrl`, `downloadinfoentity`.`diffSize` AS `diffSize`, `downloadinfoentity`.`diffSha256` AS `diffSha256`, `downloadinfoentity`.`newApkSha256` AS `newApkSha256`, `downloadinfoentity`.`businessType` AS `businessType`, `downloadinfoentity`.`companyType` AS `companyType`, `downloadinfoentity`.`replacedUpType` AS `replacedUpType`, `downloadinfoentity`.`downloadType` AS `downloadType`, `downloadinfoentity`.`jumpUrlType` AS `jumpUrlType`, `downloadinfoentity`.`jumpUrl` AS `jumpUrl`, `downloadinfoentity`.`mmsChannelInfo` AS `mmsChannelInfo`, `downloadinfoentity`.`mmsExtraJson` AS `mmsExtraJson`, `downloadinfoentity`.`controlType` AS `controlType`, `downloadinfoentity`.`replaceTargetPackageName` AS `replaceTargetPackageName`, `downloadinfoentity`.`replaceTargetPackageVersion` AS `replaceTargetPackageVersion`, `downloadinfoentity`.`replaceHighVersionEnable` AS `replaceHighVersionEnable`, `downloadinfoentity`.`trackingExpiredTime` AS `trackingExpiredTime`, `downloadinfoentity`.`pushId` AS `pushId`, `downloadinfoentity`.`calendarPackageName` AS `calendarPackageName`, `downloadinfoentity`.`applyId` AS `applyId`, `downloadinfoentity`.`downloadLibType` AS `downloadLibType`, `downloadinfoentity`.`reportMap` AS `reportMap` FROM downloadinfoentity";
    // The query takes no parameters, so the pooled query is acquired with an argument count of 0.
    // It is released in the Callable's finally.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadInfoEntity>>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public List<DownloadInfoEntity> call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Runs the query without the copy step and without a signal of its own.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is sized from the row count so it does not regrow while the loop appends one
          // entity per row.
          final List<DownloadInfoEntity> _result = new ArrayList<DownloadInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadInfoEntity _item;
            _item = new DownloadInfoEntity();
            final String _tmpPkgVerName;
            // Index 0 is pkgVerName because of the explicit SELECT order. Each string column is
            // null-checked before it is read.
            if (_cursor.isNull(0)) {
              _tmpPkgVerName = null;
            } else {
              _tmpPkgVerName = _cursor.getString(0);
            }
            _item.setPkgVerName(_tmpPkgVerName);
            final String _tmpAppName;
            if (_cursor.isNull(1)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(1);
            }
            _item.setAppName(_tmpAppName);
            final String _tmpPkgName;
            if (_cursor.isNull(2)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(2);
            }
            _item.setPkgName(_tmpPkgName);
            final int _tmpVersionCode;
            // Primitive columns skip the null check and go straight into the setter. For example,
            // index 3, versionCode, is read with getInt.
            _tmpVersionCode = _cursor.getInt(3);
            _item.setVersionCode(_tmpVersionCode);
            final int _tmpOldVersionCode;
            _tmpOldVersionCode = _cursor.getInt(4);
            _item.setOldVersionCode(_tmpOldVersionCode);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(5);
            _item.setProgress(_tmpProgress);
            final int _tmpState;
            _tmpState = _cursor.getInt(6);
            _item.setState(_tmpState);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(7);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(8)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(8);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final long _tmpCurSize;
            _tmpCurSize = _cursor.getLong(9);
            _item.setCurSize(_tmpCurSize);
            final String _tmpDownloadPath;
            if (_cursor.isNull(10)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(10);
            }
            _item.setDownloadPath(_tmpDownloadPath);
            final String _tmpWorkUUID;
            if (_cursor.isNull(11)) {
              _tmpWorkUUID = null;
            } else {
              _tmpWorkUUID = _cursor.getString(11);
            }
            _item.setWorkUUID(_tmpWorkUUID);
            final int _tmpTaskId;
            _tmpTaskId = _cursor.getInt(12);
            _item.setTaskId(_tmpTaskId);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(13);
            _item.setDownloadId(_tmpDownloadId);
            final boolean _tmpDownloadInWifi;
            final int _tmp;
            // Stored as 1/0: a stored 1 becomes true and a stored 0 becomes false.
            _tmp = _cursor.getInt(14);
            _tmpDownloadInWifi = _tmp != 0;
            _item.setDownloadInWifi(_tmpDownloadInWifi);
            final String _tmpImgUrl;
            if (_cursor.isNull(15)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(15);
            }
            _item.setImgUrl(_tmpImgUrl);
            final int _tmpAppId;
            _tmpAppId = _cursor.getInt(16);
            _item.setAppId(_tmpAppId);
            final String _tmpSha256;
            if (_cursor.isNull(17)) {
              _tmpSha256 = null;
            } else {
              _tmpSha256 = _cursor.getString(17);
            }
            _item.setSha256(_tmpSha256);
            final int _tmpApkCount;
            _tmpApkCount = _cursor.getInt(18);
            _item.setApkCount(_tmpApkCount);
            final String _tmpApksJson;
            if (_cursor.isNull(19)) {
              _tmpApksJson = null;
            } else {
              _tmpApksJson = _cursor.getString(19);
            }
            _item.setApksJson(_tmpApksJson);
            final long _tmpApksTotalSize;
            _tmpApksTotalSize = _cursor.getLong(20);
            _item.setApksTotalSize(_tmpApksTotalSize);
            final float _tmpSpeed;
            // Index 21, speed, is narrowed back to float with getFloat.
            _tmpSpeed = _cursor.getFloat(21);
            _item.setSpeed(_tmpSpeed);
            final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
            final String _tmp_1;
            if (_cursor.isNull(22)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(22);
            }
            // The raw string, possibly null, is passed to stringToObject, so the converter alone
            // decides what a NULL column becomes in the entity.
            _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
            _item.setBlockInfoMap(_tmpBlockInfoMap);
            final String _tmpErrorCode;
            if (_cursor.isNull(23)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(23);
            }
            _item.setErrorCode(_tmpErrorCode);
            final String _tmpExternalId;
            if (_cursor.isNull(24)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(24);
            }
            _item.setExternalId(_tmpExternalId);
            final String _tmpExternalJson;
            if (_cursor.isNull(25)) {
              _tmpExternalJson = null;
            } else {
              _tmpExternalJson = _cursor.getString(25);
            }
            _item.setExternalJson(_tmpExternalJson);
            final String _tmpDiffDownloadUrl;
            if (_cursor.isNull(26)) {
              _tmpDiffDownloadUrl = null;
            } else {
              _tmpDiffDownloadUrl = _cursor.getString(26);
            }
            _item.setDiffDownloadUrl(_tmpDiffDownloadUrl);
            // diffSize is nullable, so a NULL column stays null instead of becoming 0.
            final Long _tmpDiffSize;
            if (_cursor.isNull(27)) {
              _tmpDiffSize = null;
            } else {
              _tmpDiffSize = _cursor.getLong(27);
            }
            _item.setDiffSize(_tmpDiffSize);
            final String _tmpDiffSha256;
            if (_cursor.isNull(28)) {
              _tmpDiffSha256 = null;
            } else {
              _tmpDiffSha256 = _cursor.getString(28);
            }
            _item.setDiffSha256(_tmpDiffSha256);
            final String _tmpNewApkSha256;
            if (_cursor.isNull(29)) {
              _tmpNewApkSha256 = null;
            } else {
              _tmpNewApkSha256 = _cursor.getString(29);
            }
            _item.setNewApkSha256(_tmpNewApkSha256);
            final int _tmpBusinessType;
            _tmpBusinessType = _cursor.getInt(30);
            _item.setBusinessType(_tmpBusinessType);
            final int _tmpCompanyType;
            _tmpCompanyType = _cursor.getInt(31);
            _item.setCompanyType(_tmpCompanyType);
            final int _tmpReplacedUpType;
            _tmpReplacedUpType = _cursor.getInt(32);
            _item.setReplacedUpType(_tmpReplacedUpType);
            final String _tmpDownloadType;
            if (_cursor.isNull(33)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(33);
            }
            _item.setDownloadType(_tmpDownloadType);
            final int _tmpJumpUrlType;
            _tmpJumpUrlType = _cursor.getInt(34);
            _item.setJumpUrlType(_tmpJumpUrlType);
            final String _tmpJumpUrl;
            if (_cursor.isNull(35)) {
              _tmpJumpUrl = null;
            } else {
              _tmpJumpUrl = _cursor.getString(35);
            }
            _item.setJumpUrl(_tmpJumpUrl);
            final String _tmpMmsChannelInfo;
            if (_cursor.isNull(36)) {
              _tmpMmsChannelInfo = null;
            } else {
              _tmpMmsChannelInfo = _cursor.getString(36);
            }
            _item.setMmsChannelInfo(_tmpMmsChannelInfo);
            final String _tmpMmsExtraJson;
            if (_cursor.isNull(37)) {
              _tmpMmsExtraJson = null;
            } else {
              _tmpMmsExtraJson = _cursor.getString(37);
            }
            _item.setMmsExtraJson(_tmpMmsExtraJson);
            final int _tmpControlType;
            _tmpControlType = _cursor.getInt(38);
            _item.setControlType(_tmpControlType);
            final String _tmpReplaceTargetPackageName;
            if (_cursor.isNull(39)) {
              _tmpReplaceTargetPackageName = null;
            } else {
              _tmpReplaceTargetPackageName = _cursor.getString(39);
            }
            _item.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
            final int _tmpReplaceTargetPackageVersion;
            _tmpReplaceTargetPackageVersion = _cursor.getInt(40);
            _item.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
            final boolean _tmpReplaceHighVersionEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(41);
            _tmpReplaceHighVersionEnable = _tmp_2 != 0;
            _item.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
            final int _tmpTrackingExpiredTime;
            _tmpTrackingExpiredTime = _cursor.getInt(42);
            _item.setTrackingExpiredTime(_tmpTrackingExpiredTime);
            final String _tmpPushId;
            if (_cursor.isNull(43)) {
              _tmpPushId = null;
            } else {
              _tmpPushId = _cursor.getString(43);
            }
            _item.setPushId(_tmpPushId);
            final String _tmpCalendarPackageName;
            if (_cursor.isNull(44)) {
              _tmpCalendarPackageName = null;
            } else {
              _tmpCalendarPackageName = _cursor.getString(44);
            }
            _item.setCalendarPackageName(_tmpCalendarPackageName);
            final String _tmpApplyId;
            if (_cursor.isNull(45)) {
              _tmpApplyId = null;
            } else {
              _tmpApplyId = _cursor.getString(45);
            }
            _item.setApplyId(_tmpApplyId);
            final int _tmpDownloadLibType;
            _tmpDownloadLibType = _cursor.getInt(46);
            _item.setDownloadLibType(_tmpDownloadLibType);
            final HashMap<String, String> _tmpReportMap;
            final String _tmp_3;
            if (_cursor.isNull(47)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(47);
            }
            // The last column, index 47, rebuilds the report map through toHashMap, again passing
            // null on to the converter.
            _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
            _item.setReportMap(_tmpReportMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen even if
          // a converter throws partway through a row.
          _cursor.close();
          _internalQuery.release();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup of one record together with its block rows from blockinfoentity. It resolves
   * to null when no row has this pkgVerName.
   */
  @Override
  public Object findDownloadBlockInfos(final String pkgVerName,
      final Continuation<? super DownloadBlockInfos> $completion) {
    final String _sql = "SELECT * FROM downloadinfoentity WHERE pkgVerName=?";
    // The query is acquired and bound on the caller's thread, before the Callable is scheduled,
    // and the Callable releases it.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Because = NULL never matches, that yields no row and a null
    // result.
    if (pkgVerName == null) {
      _internalQuery.bindNull(_argIndex);
    } else {
      _internalQuery.bindString(_argIndex, pkgVerName);
    }
    // Handed to execute and cancelled together with the coroutine; the two queries in call() do
    // not receive it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true because the read spans two queries, the parent row and its block rows, run in one
    // transaction on the transaction executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DownloadBlockInfos>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public DownloadBlockInfos call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Opened inside call() so the SELECT and the block-row fetch share one transaction. It is
        // marked successful only after the result is built.
        __db.beginTransaction();
        try {
          // maybeCopy is true here, so DBUtil may copy the rows into memory before the cursor is
          // walked twice.
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
          try {
            // SELECT * gives no fixed column order, so every index is looked up by name. A column
            // that is absent throws before any row is read.
            final int _cursorIndexOfPkgVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
            final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
            final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
            final int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfDownloadInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadInWifi");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
            final int _cursorIndexOfApkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apkCount");
            final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
            final int _cursorIndexOfApksTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apksTotalSize");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfBlockInfoMap = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfoMap");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
            final int _cursorIndexOfExternalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "externalJson");
            final int _cursorIndexOfDiffDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownloadUrl");
            final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
            final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
            final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
            final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
            final int _cursorIndexOfReplacedUpType = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedUpType");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfJumpUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrlType");
            final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
            final int _cursorIndexOfMmsChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsChannelInfo");
            final int _cursorIndexOfMmsExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsExtraJson");
            final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
            final int _cursorIndexOfReplaceTargetPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageName");
            final int _cursorIndexOfReplaceTargetPackageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageVersion");
            final int _cursorIndexOfReplaceHighVersionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHighVersionEnable");
            final int _cursorIndexOfTrackingExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingExpiredTime");
            final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
            final int _cursorIndexOfCalendarPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarPackageName");
            final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "applyId");
            final int _cursorIndexOfDownloadLibType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLibType");
            final int _cursorIndexOfReportMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMap");
            // First pass: collect the keys whose block rows must be loaded
            final ArrayMap<String, ArrayList<BlockInfoBean>> _collectionBlockInfoBean = new ArrayMap<String, ArrayList<BlockInfoBean>>();
            // Walks every returned row, although only the first row becomes the result later.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfPkgVerName);
              }
              // Null keys are left out of the map. The second pass gives a row with a null key a
              // fresh empty list instead.
              if (_tmpKey != null && !_collectionBlockInfoBean.containsKey(_tmpKey)) {
                _collectionBlockInfoBean.put(_tmpKey, new ArrayList<BlockInfoBean>());
              }
            }
            // Puts the cursor back before the first row, where it stood before the key pass.
            _cursor.moveToPosition(-1);
            // Fills the empty lists in place. Afterwards each key maps to the block rows whose
            // pkgVerName equals it, or still to an empty list when there are none.
            __fetchRelationshipblockinfoentityAscomHihonorGamecenterDownloadDbBlockInfoBean(_collectionBlockInfoBean);
            final DownloadBlockInfos _result;
            // Only the first row becomes the result. With no row the result is null, and the
            // transaction is still committed.
            if (_cursor.moveToFirst()) {
              final DownloadInfoEntity _tmpDownloadInfoEntity;
              _tmpDownloadInfoEntity = new DownloadInfoEntity();
              final String _tmpPkgVerName;
              if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
                _tmpPkgVerName = null;
              } else {
                _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
              }
              _tmpDownloadInfoEntity.setPkgVerName(_tmpPkgVerName);
              final String _tmpAppName;
              if (_cursor.isNull(_cursorIndexOfAppName)) {
                _tmpAppName = null;
              } else {
                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
              }
              _tmpDownloadInfoEntity.setAppName(_tmpAppName);
              final String _tmpPkgName;
              if (_cursor.isNull(_cursorIndexOfPkgName)) {
                _tmpPkgName = null;
              } else {
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
              }
              _tmpDownloadInfoEntity.setPkgName(_tmpPkgName);
              final int _tmpVersionCode;
              _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
              _tmpDownloadInfoEntity.setVersionCode(_tmpVersionCode);
              final int _tmpOldVersionCode;
              _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
              _tmpDownloadInfoEntity.setOldVersionCode(_tmpOldVersionCode);
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              _tmpDownloadInfoEntity.setProgress(_tmpProgress);
              final int _tmpState;
              _tmpState = _cursor.getInt(_cursorIndexOfState);
              _tmpDownloadInfoEntity.setState(_tmpState);
              final long _tmpTotalSize;
              _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
              _tmpDownloadInfoEntity.setTotalSize(_tmpTotalSize);
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              _tmpDownloadInfoEntity.setDownloadUrl(_tmpDownloadUrl);
              final long _tmpCurSize;
              _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
              _tmpDownloadInfoEntity.setCurSize(_tmpCurSize);
              final String _tmpDownloadPath;
              if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
                _tmpDownloadPath = null;
              } else {
                _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
              }
              _tmpDownloadInfoEntity.setDownloadPath(_tmpDownloadPath);
              final String _tmpWorkUUID;
              if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                _tmpWorkUUID = null;
              } else {
                _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
              }
              _tmpDownloadInfoEntity.setWorkUUID(_tmpWorkUUID);
              final int _tmpTaskId;
              _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
              _tmpDownloadInfoEntity.setTaskId(_tmpTaskId);
              final long _tmpDownloadId;
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
              _tmpDownloadInfoEntity.setDownloadId(_tmpDownloadId);
              final boolean _tmpDownloadInWifi;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDownloadInWifi);
              _tmpDownloadInWifi = _tmp != 0;
              _tmpDownloadInfoEntity.setDownloadInWifi(_tmpDownloadInWifi);
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              _tmpDownloadInfoEntity.setImgUrl(_tmpImgUrl);
              final int _tmpAppId;
              _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
              _tmpDownloadInfoEntity.setAppId(_tmpAppId);
              final String _tmpSha256;
              if (_cursor.isNull(_cursorIndexOfSha256)) {
                _tmpSha256 = null;
              } else {
                _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
              }
              _tmpDownloadInfoEntity.setSha256(_tmpSha256);
              final int _tmpApkCount;
              _tmpApkCount = _cursor.getInt(_cursorIndexOfApkCount);
              _tmpDownloadInfoEntity.setApkCount(_tmpApkCount);
              final String _tmpApksJson;
              if (_cursor.isNull(_cursorIndexOfApksJson)) {
                _tmpApksJson = null;
              } else {
                _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
              }
              _tmpDownloadInfoEntity.setApksJson(_tmpApksJson);
              final long _tmpApksTotalSize;
              _tmpApksTotalSize = _cursor.getLong(_cursorIndexOfApksTotalSize);
              _tmpDownloadInfoEntity.setApksTotalSize(_tmpApksTotalSize);
              final float _tmpSpeed;
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
              _tmpDownloadInfoEntity.setSpeed(_tmpSpeed);
              final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBlockInfoMap)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfoMap);
              }
              _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
              _tmpDownloadInfoEntity.setBlockInfoMap(_tmpBlockInfoMap);
              final String _tmpErrorCode;
              if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpErrorCode = null;
              } else {
                _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
              }
              _tmpDownloadInfoEntity.setErrorCode(_tmpErrorCode);
              final String _tmpExternalId;
              if (_cursor.isNull(_cursorIndexOfExternalId)) {
                _tmpExternalId = null;
              } else {
                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              }
              _tmpDownloadInfoEntity.setExternalId(_tmpExternalId);
              final String _tmpExternalJson;
              if (_cursor.isNull(_cursorIndexOfExternalJson)) {
                _tmpExternalJson = null;
              } else {
                _tmpExternalJson = _cursor.getString(_cursorIndexOfExternalJson);
              }
              _tmpDownloadInfoEntity.setExternalJson(_tmpExternalJson);
              final String _tmpDiffDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDiffDownloadUrl)) {
                _tmpDiffDownloadUrl = null;
              } else {
                _tmpDiffDownloadUrl = _cursor.getString(_cursorIndexOfDiffDownloadUrl);
              }
              _tmpDownloadInfoEntity.setDiffDownloadUrl(_tmpDiffDownloadUrl);
              final Long _tmpDiffSize;
              if (_cursor.isNull(_cursorIndexOfDiffSize)) {
                _tmpDiffSize = null;
              } else {
                _tmpDiffSize = _cursor.getLong(_cursorIndexOfDiffSize);
              }
              _tmpDownloadInfoEntity.setDiffSize(_tmpDiffSize);
              final String _tmpDiffSha256;
              if (_cursor.isNull(_cursorIndexOfDiffSha256)) {
                _tmpDiffSha256 = null;
              } else {
                _tmpDiffSha256 = _cursor.getString(_cursorIndexOfDiffSha256);
              }
              _tmpDownloadInfoEntity.setDiffSha256(_tmpDiffSha256);
              final String _tmpNewApkSha256;
              if (_cursor.isNull(_cursorIndexOfNewApkSha256)) {
                _tmpNewApkSha256 = null;
              } else {
                _tmpNewApkSha256 = _cursor.getString(_cursorIndexOfNewApkSha256);
              }
              _tmpDownloadInfoEntity.setNewApkSha256(_tmpNewApkSha256);
              final int _tmpBusinessType;
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
              _tmpDownloadInfoEntity.setBusinessType(_tmpBusinessType);
              final int _tmpCompanyType;
              _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
              _tmpDownloadInfoEntity.setCompanyType(_tmpCompanyType);
              final int _tmpReplacedUpType;
              _tmpReplacedUpType = _cursor.getInt(_cursorIndexOfReplacedUpType);
              _tmpDownloadInfoEntity.setReplacedUpType(_tmpReplacedUpType);
              final String _tmpDownloadType;
              if (_cursor.isNull(_cursorIndexOfDownloadType)) {
                _tmpDownloadType = null;
              } else {
                _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
              }
              _tmpDownloadInfoEntity.setDownloadType(_tmpDownloadType);
              final int _tmpJumpUrlType;
              _tmpJumpUrlType = _cursor.getInt(_cursorIndexOfJumpUrlType);
              _tmpDownloadInfoEntity.setJumpUrlType(_tmpJumpUrlType);
              final String _tmpJumpUrl;
              if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
                _tmpJumpUrl = null;
              } else {
                _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
              }
              _tmpDownloadInfoEntity.setJumpUrl(_tmpJumpUrl);
              final String _tmpMmsChannelInfo;
              if (_cursor.isNull(_cursorIndexOfMmsChannelInfo)) {
                _tmpMmsChannelInfo = null;
              } else {
                _tmpMmsChannelInfo = _cursor.getString(_cursorIndexOfMmsChannelInfo);
              }
              _tmpDownloadInfoEntity.setMmsChannelInfo(_tmpMmsChannelInfo);
              final String _tmpMmsExtraJson;
              if (_cursor.isNull(_cursorIndexOfMmsExtraJson)) {
                _tmpMmsExtraJson = null;
              } else {
                _tmpMmsExtraJson = _cursor.getString(_cursorIndexOfMmsExtraJson);
              }
              _tmpDownloadInfoEntity.setMmsExtraJson(_tmpMmsExtraJson);
              final int _tmpControlType;
              _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
              _tmpDownloadInfoEntity.setControlType(_tmpControlType);
              final String _tmpReplaceTargetPackageName;
              if (_cursor.isNull(_cursorIndexOfReplaceTargetPackageName)) {
                _tmpReplaceTargetPackageName = null;
              } else {
                _tmpReplaceTargetPackageName = _cursor.getString(_cursorIndexOfReplaceTargetPackageName);
              }
              _tmpDownloadInfoEntity.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
              final int _tmpReplaceTargetPackageVersion;
              _tmpReplaceTargetPackageVersion = _cursor.getInt(_cursorIndexOfReplaceTargetPackageVersion);
              _tmpDownloadInfoEntity.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
              final boolean _tmpReplaceHighVersionEnable;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfReplaceHighVersionEnable);
              _tmpReplaceHighVersionEnable = _tmp_2 != 0;
              _tmpDownloadInfoEntity.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
              final int _tmpTrackingExpiredTime;
              _tmpTrackingExpiredTime = _cursor.getInt(_cursorIndexOfTrackingExpiredTime);
              _tmpDownloadInfoEntity.setTrackingExpiredTime(_tmpTrackingExpiredTime);
              final String _tmpPushId;
              if (_cursor.isNull(_cursorIndexOfPushId)) {
                _tmpPushId = null;
              } else {
                _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
              }
              _tmpDownloadInfoEntity.setPushId(_tmpPushId);
              final String _tmpCalendarPackageName;
              if (_cursor.isNull(_cursorIndexOfCalendarPackageName)) {
                _tmpCalendarPackageName = null;
              } else {
                _tmpCalendarPackageName = _cursor.getString(_cursorIndexOfCalendarPackageName);
              }
              _tmpDownloadInfoEntity.setCalendarPackageName(_tmpCalendarPackageName);
              final String _tmpApplyId;
              if (_cursor.isNull(_cursorIndexOfApplyId)) {
                _tmpApplyId = null;
              } else {
                _tmpApplyId = _cursor.getString(_cursorIndexOfApplyId);
              }
              _tmpDownloadInfoEntity.setApplyId(_tmpApplyId);
              final int _tmpDownloadLibType;
              _tmpDownloadLibType = _cursor.getInt(_cursorIndexOfDownloadLibType);
              _tmpDownloadInfoEntity.setDownloadLibType(_tmpDownloadLibType);
              final HashMap<String, String> _tmpReportMap;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReportMap)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReportMap);
              }
              _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
              _tmpDownloadInfoEntity.setReportMap(_tmpReportMap);
              // The block list attached to the result is the same list object that the
              // relationship fetch filled.
              final ArrayList<BlockInfoBean> _tmpBlockInfoBeanCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPkgVerName);
              }
              // A non-null key was inserted during the first pass, so get finds its list. A null
              // key gets a new empty list.
              if (_tmpKey_1 != null) {
                _tmpBlockInfoBeanCollection = _collectionBlockInfoBean.get(_tmpKey_1);
              } else {
                _tmpBlockInfoBeanCollection = new ArrayList<BlockInfoBean>();
              }
              // Pairs the entity, whose blockInfoMap came from its own column, with the block rows
              // read from blockinfoentity. The two are stored separately.
              _result = new DownloadBlockInfos(_tmpDownloadInfoEntity, _tmpBlockInfoBeanCollection);
            } else {
              // No row for this key, so the caller receives null rather than an empty wrapper.
              _result = null;
            }
            // Reached only after the result exists. An exception while mapping skips it, and the
            // transaction is then rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor and releases the query before the outer finally
            // ends the transaction.
            _cursor.close();
            _internalQuery.release();
          }
        } finally {
          // The outer finally ends the transaction and runs the instrumentation hook whether or
          // not the read succeeded.
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of every record with this pkgName. Several rows can share a pkgName, so the
   * result is a list, empty when nothing matches.
   */
  @Override
  public List<DownloadInfoEntity> findAllByPkgName(final String pkgName) {
    // Filters on pkgName rather than the pkgVerName key, so all stored versions of a package are
    // returned.
    final String _sql = "SELECT * FROM downloadinfoentity WHERE pkgName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // Refuses to run inside a suspending Room transaction, as the blocking updates do.
    __db.assertNotSuspendingTransaction();
    // No transaction and no cancellation signal: the query runs once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, because SELECT * has no fixed order here.
      final int _cursorIndexOfPkgVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfDownloadInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadInWifi");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
      final int _cursorIndexOfApkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apkCount");
      final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
      final int _cursorIndexOfApksTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apksTotalSize");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfBlockInfoMap = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfoMap");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfExternalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "externalJson");
      final int _cursorIndexOfDiffDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownloadUrl");
      final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
      final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
      final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfReplacedUpType = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedUpType");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
      final int _cursorIndexOfJumpUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrlType");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfMmsChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsChannelInfo");
      final int _cursorIndexOfMmsExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsExtraJson");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfReplaceTargetPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageName");
      final int _cursorIndexOfReplaceTargetPackageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageVersion");
      final int _cursorIndexOfReplaceHighVersionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHighVersionEnable");
      final int _cursorIndexOfTrackingExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingExpiredTime");
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
      final int _cursorIndexOfCalendarPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarPackageName");
      final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "applyId");
      final int _cursorIndexOfDownloadLibType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLibType");
      final int _cursorIndexOfReportMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMap");
      // Sized to the row count, with one entity appended per row in cursor order.
      final List<DownloadInfoEntity> _result = new ArrayList<DownloadInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadInfoEntity _item;
        _item = new DownloadInfoEntity();
        final String _tmpPkgVerName;
        if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
          _tmpPkgVerName = null;
        } else {
          _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
        }
        _item.setPkgVerName(_tmpPkgVerName);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkgName(_tmpPkgName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final int _tmpOldVersionCode;
        _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.setOldVersionCode(_tmpOldVersionCode);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpCurSize;
        _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
        _item.setCurSize(_tmpCurSize);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        _item.setDownloadPath(_tmpDownloadPath);
        final String _tmpWorkUUID;
        if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
          _tmpWorkUUID = null;
        } else {
          _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
        }
        _item.setWorkUUID(_tmpWorkUUID);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final boolean _tmpDownloadInWifi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloadInWifi);
        _tmpDownloadInWifi = _tmp != 0;
        _item.setDownloadInWifi(_tmpDownloadInWifi);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final String _tmpSha256;
        if (_cursor.isNull(_cursorIndexOfSha256)) {
          _tmpSha256 = null;
        } else {
          _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
        }
        _item.setSha256(_tmpSha256);
        final int _tmpApkCount;
        _tmpApkCount = _cursor.getInt(_cursorIndexOfApkCount);
        _item.setApkCount(_tmpApkCount);
        final String _tmpApksJson;
        if (_cursor.isNull(_cursorIndexOfApksJson)) {
          _tmpApksJson = null;
        } else {
          _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
        }
        _item.setApksJson(_tmpApksJson);
        final long _tmpApksTotalSize;
        _tmpApksTotalSize = _cursor.getLong(_cursorIndexOfApksTotalSize);
        _item.setApksTotalSize(_tmpApksTotalSize);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBlockInfoMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfoMap);
        }
        _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
        _item.setBlockInfoMap(_tmpBlockInfoMap);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        _item.setExternalId(_tmpExternalId);
        final String _tmpExternalJson;
        if (_cursor.isNull(_cursorIndexOfExternalJson)) {
          _tmpExternalJson = null;
        } else {
          _tmpExternalJson = _cursor.getString(_cursorIndexOfExternalJson);
        }
        _item.setExternalJson(_tmpExternalJson);
        final String _tmpDiffDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDiffDownloadUrl)) {
          _tmpDiffDownloadUrl = null;
        } else {
          _tmpDiffDownloadUrl = _cursor.getString(_cursorIndexOfDiffDownloadUrl);
        }
        _item.setDiffDownloadUrl(_tmpDiffDownloadUrl);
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
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        _item.setBusinessType(_tmpBusinessType);
        final int _tmpCompanyType;
        _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
        _item.setCompanyType(_tmpCompanyType);
        final int _tmpReplacedUpType;
        _tmpReplacedUpType = _cursor.getInt(_cursorIndexOfReplacedUpType);
        _item.setReplacedUpType(_tmpReplacedUpType);
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        _item.setDownloadType(_tmpDownloadType);
        final int _tmpJumpUrlType;
        _tmpJumpUrlType = _cursor.getInt(_cursorIndexOfJumpUrlType);
        _item.setJumpUrlType(_tmpJumpUrlType);
        final String _tmpJumpUrl;
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _tmpJumpUrl = null;
        } else {
          _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        _item.setJumpUrl(_tmpJumpUrl);
        final String _tmpMmsChannelInfo;
        if (_cursor.isNull(_cursorIndexOfMmsChannelInfo)) {
          _tmpMmsChannelInfo = null;
        } else {
          _tmpMmsChannelInfo = _cursor.getString(_cursorIndexOfMmsChannelInfo);
        }
        _item.setMmsChannelInfo(_tmpMmsChannelInfo);
        final String _tmpMmsExtraJson;
        if (_cursor.isNull(_cursorIndexOfMmsExtraJson)) {
          _tmpMmsExtraJson = null;
        } else {
          _tmpMmsExtraJson = _cursor.getString(_cursorIndexOfMmsExtraJson);
        }
        _item.setMmsExtraJson(_tmpMmsExtraJson);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        _item.setControlType(_tmpControlType);
        final String _tmpReplaceTargetPackageName;
        if (_cursor.isNull(_cursorIndexOfReplaceTargetPackageName)) {
          _tmpReplaceTargetPackageName = null;
        } else {
          _tmpReplaceTargetPackageName = _cursor.getString(_cursorIndexOfReplaceTargetPackageName);
        }
        _item.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
        final int _tmpReplaceTargetPackageVersion;
        _tmpReplaceTargetPackageVersion = _cursor.getInt(_cursorIndexOfReplaceTargetPackageVersion);
        _item.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
        final boolean _tmpReplaceHighVersionEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReplaceHighVersionEnable);
        _tmpReplaceHighVersionEnable = _tmp_2 != 0;
        _item.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
        final int _tmpTrackingExpiredTime;
        _tmpTrackingExpiredTime = _cursor.getInt(_cursorIndexOfTrackingExpiredTime);
        _item.setTrackingExpiredTime(_tmpTrackingExpiredTime);
        final String _tmpPushId;
        if (_cursor.isNull(_cursorIndexOfPushId)) {
          _tmpPushId = null;
        } else {
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
        }
        _item.setPushId(_tmpPushId);
        final String _tmpCalendarPackageName;
        if (_cursor.isNull(_cursorIndexOfCalendarPackageName)) {
          _tmpCalendarPackageName = null;
        } else {
          _tmpCalendarPackageName = _cursor.getString(_cursorIndexOfCalendarPackageName);
        }
        _item.setCalendarPackageName(_tmpCalendarPackageName);
        final String _tmpApplyId;
        if (_cursor.isNull(_cursorIndexOfApplyId)) {
          _tmpApplyId = null;
        } else {
          _tmpApplyId = _cursor.getString(_cursorIndexOfApplyId);
        }
        _item.setApplyId(_tmpApplyId);
        final int _tmpDownloadLibType;
        _tmpDownloadLibType = _cursor.getInt(_cursorIndexOfDownloadLibType);
        _item.setDownloadLibType(_tmpDownloadLibType);
        final HashMap<String, String> _tmpReportMap;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReportMap)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReportMap);
        }
        _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
        _item.setReportMap(_tmpReportMap);
        _result.add(_item);
      }
      // The returned list is never null; an unmatched pkgName gives an empty list.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a setter or converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of every record whose replaceTargetPackageName equals the argument. The
   * mapping matches findAllByPkgName, but it runs on Room's query executor with a cancellation
   * signal.
   */
  @Override
  public Object findAllByReplaceTargetPackageName(final String replaceTargetPackageName,
      final Continuation<? super List<DownloadInfoEntity>> $completion) {
    // A null argument binds NULL, which matches no row and gives an empty list.
    final String _sql = "SELECT * FROM downloadinfoentity WHERE replaceTargetPackageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (replaceTargetPackageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, replaceTargetPackageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single query, so no transaction is opened. The statement was bound before
    // scheduling and is released in the Callable's finally.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadInfoEntity>>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @Nullable
      public List<DownloadInfoEntity> call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Reads rows straight from the cursor, without the copy step.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
          final int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfDownloadInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadInWifi");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
          final int _cursorIndexOfApkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apkCount");
          final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
          final int _cursorIndexOfApksTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apksTotalSize");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfBlockInfoMap = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfoMap");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfExternalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "externalJson");
          final int _cursorIndexOfDiffDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownloadUrl");
          final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
          final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
          final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfReplacedUpType = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedUpType");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfJumpUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrlType");
          final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
          final int _cursorIndexOfMmsChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsChannelInfo");
          final int _cursorIndexOfMmsExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsExtraJson");
          final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
          final int _cursorIndexOfReplaceTargetPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageName");
          final int _cursorIndexOfReplaceTargetPackageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageVersion");
          final int _cursorIndexOfReplaceHighVersionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHighVersionEnable");
          final int _cursorIndexOfTrackingExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingExpiredTime");
          final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
          final int _cursorIndexOfCalendarPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarPackageName");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "applyId");
          final int _cursorIndexOfDownloadLibType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLibType");
          final int _cursorIndexOfReportMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMap");
          // No matches give an empty list. The result is not null even though call() is annotated
          // @Nullable.
          final List<DownloadInfoEntity> _result = new ArrayList<DownloadInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadInfoEntity _item;
            _item = new DownloadInfoEntity();
            final String _tmpPkgVerName;
            if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
              _tmpPkgVerName = null;
            } else {
              _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
            }
            _item.setPkgVerName(_tmpPkgVerName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final int _tmpOldVersionCode;
            _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
            _item.setOldVersionCode(_tmpOldVersionCode);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final long _tmpCurSize;
            _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
            _item.setCurSize(_tmpCurSize);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            _item.setDownloadPath(_tmpDownloadPath);
            final String _tmpWorkUUID;
            if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
              _tmpWorkUUID = null;
            } else {
              _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
            }
            _item.setWorkUUID(_tmpWorkUUID);
            final int _tmpTaskId;
            _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final boolean _tmpDownloadInWifi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadInWifi);
            _tmpDownloadInWifi = _tmp != 0;
            _item.setDownloadInWifi(_tmpDownloadInWifi);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final int _tmpAppId;
            _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
            _item.setAppId(_tmpAppId);
            final String _tmpSha256;
            if (_cursor.isNull(_cursorIndexOfSha256)) {
              _tmpSha256 = null;
            } else {
              _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
            }
            _item.setSha256(_tmpSha256);
            final int _tmpApkCount;
            _tmpApkCount = _cursor.getInt(_cursorIndexOfApkCount);
            _item.setApkCount(_tmpApkCount);
            final String _tmpApksJson;
            if (_cursor.isNull(_cursorIndexOfApksJson)) {
              _tmpApksJson = null;
            } else {
              _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
            }
            _item.setApksJson(_tmpApksJson);
            final long _tmpApksTotalSize;
            _tmpApksTotalSize = _cursor.getLong(_cursorIndexOfApksTotalSize);
            _item.setApksTotalSize(_tmpApksTotalSize);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            _item.setSpeed(_tmpSpeed);
            final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBlockInfoMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfoMap);
            }
            _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
            _item.setBlockInfoMap(_tmpBlockInfoMap);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            _item.setErrorCode(_tmpErrorCode);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            _item.setExternalId(_tmpExternalId);
            final String _tmpExternalJson;
            if (_cursor.isNull(_cursorIndexOfExternalJson)) {
              _tmpExternalJson = null;
            } else {
              _tmpExternalJson = _cursor.getString(_cursorIndexOfExternalJson);
            }
            _item.setExternalJson(_tmpExternalJson);
            final String _tmpDiffDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDiffDownloadUrl)) {
              _tmpDiffDownloadUrl = null;
            } else {
              _tmpDiffDownloadUrl = _cursor.getString(_cursorIndexOfDiffDownloadUrl);
            }
            _item.setDiffDownloadUrl(_tmpDiffDownloadUrl);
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
            final int _tmpBusinessType;
            _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            _item.setBusinessType(_tmpBusinessType);
            final int _tmpCompanyType;
            _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
            _item.setCompanyType(_tmpCompanyType);
            final int _tmpReplacedUpType;
            _tmpReplacedUpType = _cursor.getInt(_cursorIndexOfReplacedUpType);
            _item.setReplacedUpType(_tmpReplacedUpType);
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            _item.setDownloadType(_tmpDownloadType);
            final int _tmpJumpUrlType;
            _tmpJumpUrlType = _cursor.getInt(_cursorIndexOfJumpUrlType);
            _item.setJumpUrlType(_tmpJumpUrlType);
            final String _tmpJumpUrl;
            if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
              _tmpJumpUrl = null;
            } else {
              _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
            }
            _item.setJumpUrl(_tmpJumpUrl);
            final String _tmpMmsChannelInfo;
            if (_cursor.isNull(_cursorIndexOfMmsChannelInfo)) {
              _tmpMmsChannelInfo = null;
            } else {
              _tmpMmsChannelInfo = _cursor.getString(_cursorIndexOfMmsChannelInfo);
            }
            _item.setMmsChannelInfo(_tmpMmsChannelInfo);
            final String _tmpMmsExtraJson;
            if (_cursor.isNull(_cursorIndexOfMmsExtraJson)) {
              _tmpMmsExtraJson = null;
            } else {
              _tmpMmsExtraJson = _cursor.getString(_cursorIndexOfMmsExtraJson);
            }
            _item.setMmsExtraJson(_tmpMmsExtraJson);
            final int _tmpControlType;
            _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
            _item.setControlType(_tmpControlType);
            final String _tmpReplaceTargetPackageName;
            if (_cursor.isNull(_cursorIndexOfReplaceTargetPackageName)) {
              _tmpReplaceTargetPackageName = null;
            } else {
              _tmpReplaceTargetPackageName = _cursor.getString(_cursorIndexOfReplaceTargetPackageName);
            }
            _item.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
            final int _tmpReplaceTargetPackageVersion;
            _tmpReplaceTargetPackageVersion = _cursor.getInt(_cursorIndexOfReplaceTargetPackageVersion);
            _item.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
            final boolean _tmpReplaceHighVersionEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReplaceHighVersionEnable);
            _tmpReplaceHighVersionEnable = _tmp_2 != 0;
            _item.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
            final int _tmpTrackingExpiredTime;
            _tmpTrackingExpiredTime = _cursor.getInt(_cursorIndexOfTrackingExpiredTime);
            _item.setTrackingExpiredTime(_tmpTrackingExpiredTime);
            final String _tmpPushId;
            if (_cursor.isNull(_cursorIndexOfPushId)) {
              _tmpPushId = null;
            } else {
              _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
            }
            _item.setPushId(_tmpPushId);
            final String _tmpCalendarPackageName;
            if (_cursor.isNull(_cursorIndexOfCalendarPackageName)) {
              _tmpCalendarPackageName = null;
            } else {
              _tmpCalendarPackageName = _cursor.getString(_cursorIndexOfCalendarPackageName);
            }
            _item.setCalendarPackageName(_tmpCalendarPackageName);
            final String _tmpApplyId;
            if (_cursor.isNull(_cursorIndexOfApplyId)) {
              _tmpApplyId = null;
            } else {
              _tmpApplyId = _cursor.getString(_cursorIndexOfApplyId);
            }
            _item.setApplyId(_tmpApplyId);
            final int _tmpDownloadLibType;
            _tmpDownloadLibType = _cursor.getInt(_cursorIndexOfDownloadLibType);
            _item.setDownloadLibType(_tmpDownloadLibType);
            final HashMap<String, String> _tmpReportMap;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReportMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReportMap);
            }
            _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
            _item.setReportMap(_tmpReportMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The release happens inside the Callable, after the rows are read, because the
          // statement was prepared outside it.
          _cursor.close();
          _statement.release();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every record whose calendarPackageName equals the argument. It uses the
   * same structure and column mapping as the replaceTargetPackageName lookup.
   */
  @Override
  public Object findAllByCalendarPackageName(final String calendarPackageName,
      final Continuation<? super List<DownloadInfoEntity>> $completion) {
    // A null argument binds NULL and matches nothing.
    final String _sql = "SELECT * FROM downloadinfoentity WHERE calendarPackageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarPackageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarPackageName);
    }
    // Handed to execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read with no transaction, run on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadInfoEntity>>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @Nullable
      public List<DownloadInfoEntity> call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
          final int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfDownloadInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadInWifi");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
          final int _cursorIndexOfApkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apkCount");
          final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
          final int _cursorIndexOfApksTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apksTotalSize");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfBlockInfoMap = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfoMap");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfExternalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "externalJson");
          final int _cursorIndexOfDiffDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownloadUrl");
          final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
          final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
          final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfReplacedUpType = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedUpType");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfJumpUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrlType");
          final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
          final int _cursorIndexOfMmsChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsChannelInfo");
          final int _cursorIndexOfMmsExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsExtraJson");
          final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
          final int _cursorIndexOfReplaceTargetPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageName");
          final int _cursorIndexOfReplaceTargetPackageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageVersion");
          final int _cursorIndexOfReplaceHighVersionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHighVersionEnable");
          final int _cursorIndexOfTrackingExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingExpiredTime");
          final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
          final int _cursorIndexOfCalendarPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarPackageName");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "applyId");
          final int _cursorIndexOfDownloadLibType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLibType");
          final int _cursorIndexOfReportMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMap");
          // Sized to the row count. Rows with no match leave it empty, not null.
          final List<DownloadInfoEntity> _result = new ArrayList<DownloadInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadInfoEntity _item;
            _item = new DownloadInfoEntity();
            final String _tmpPkgVerName;
            if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
              _tmpPkgVerName = null;
            } else {
              _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
            }
            _item.setPkgVerName(_tmpPkgVerName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final int _tmpOldVersionCode;
            _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
            _item.setOldVersionCode(_tmpOldVersionCode);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final long _tmpCurSize;
            _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
            _item.setCurSize(_tmpCurSize);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            _item.setDownloadPath(_tmpDownloadPath);
            final String _tmpWorkUUID;
            if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
              _tmpWorkUUID = null;
            } else {
              _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
            }
            _item.setWorkUUID(_tmpWorkUUID);
            final int _tmpTaskId;
            _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final boolean _tmpDownloadInWifi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadInWifi);
            _tmpDownloadInWifi = _tmp != 0;
            _item.setDownloadInWifi(_tmpDownloadInWifi);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final int _tmpAppId;
            _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
            _item.setAppId(_tmpAppId);
            final String _tmpSha256;
            if (_cursor.isNull(_cursorIndexOfSha256)) {
              _tmpSha256 = null;
            } else {
              _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
            }
            _item.setSha256(_tmpSha256);
            final int _tmpApkCount;
            _tmpApkCount = _cursor.getInt(_cursorIndexOfApkCount);
            _item.setApkCount(_tmpApkCount);
            final String _tmpApksJson;
            if (_cursor.isNull(_cursorIndexOfApksJson)) {
              _tmpApksJson = null;
            } else {
              _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
            }
            _item.setApksJson(_tmpApksJson);
            final long _tmpApksTotalSize;
            _tmpApksTotalSize = _cursor.getLong(_cursorIndexOfApksTotalSize);
            _item.setApksTotalSize(_tmpApksTotalSize);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            _item.setSpeed(_tmpSpeed);
            final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBlockInfoMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfoMap);
            }
            _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
            _item.setBlockInfoMap(_tmpBlockInfoMap);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            _item.setErrorCode(_tmpErrorCode);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            _item.setExternalId(_tmpExternalId);
            final String _tmpExternalJson;
            if (_cursor.isNull(_cursorIndexOfExternalJson)) {
              _tmpExternalJson = null;
            } else {
              _tmpExternalJson = _cursor.getString(_cursorIndexOfExternalJson);
            }
            _item.setExternalJson(_tmpExternalJson);
            final String _tmpDiffDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDiffDownloadUrl)) {
              _tmpDiffDownloadUrl = null;
            } else {
              _tmpDiffDownloadUrl = _cursor.getString(_cursorIndexOfDiffDownloadUrl);
            }
            _item.setDiffDownloadUrl(_tmpDiffDownloadUrl);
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
            final int _tmpBusinessType;
            _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            _item.setBusinessType(_tmpBusinessType);
            final int _tmpCompanyType;
            _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
            _item.setCompanyType(_tmpCompanyType);
            final int _tmpReplacedUpType;
            _tmpReplacedUpType = _cursor.getInt(_cursorIndexOfReplacedUpType);
            _item.setReplacedUpType(_tmpReplacedUpType);
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            _item.setDownloadType(_tmpDownloadType);
            final int _tmpJumpUrlType;
            _tmpJumpUrlType = _cursor.getInt(_cursorIndexOfJumpUrlType);
            _item.setJumpUrlType(_tmpJumpUrlType);
            final String _tmpJumpUrl;
            if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
              _tmpJumpUrl = null;
            } else {
              _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
            }
            _item.setJumpUrl(_tmpJumpUrl);
            final String _tmpMmsChannelInfo;
            if (_cursor.isNull(_cursorIndexOfMmsChannelInfo)) {
              _tmpMmsChannelInfo = null;
            } else {
              _tmpMmsChannelInfo = _cursor.getString(_cursorIndexOfMmsChannelInfo);
            }
            _item.setMmsChannelInfo(_tmpMmsChannelInfo);
            final String _tmpMmsExtraJson;
            if (_cursor.isNull(_cursorIndexOfMmsExtraJson)) {
              _tmpMmsExtraJson = null;
            } else {
              _tmpMmsExtraJson = _cursor.getString(_cursorIndexOfMmsExtraJson);
            }
            _item.setMmsExtraJson(_tmpMmsExtraJson);
            final int _tmpControlType;
            _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
            _item.setControlType(_tmpControlType);
            final String _tmpReplaceTargetPackageName;
            if (_cursor.isNull(_cursorIndexOfReplaceTargetPackageName)) {
              _tmpReplaceTargetPackageName = null;
            } else {
              _tmpReplaceTargetPackageName = _cursor.getString(_cursorIndexOfReplaceTargetPackageName);
            }
            _item.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
            final int _tmpReplaceTargetPackageVersion;
            _tmpReplaceTargetPackageVersion = _cursor.getInt(_cursorIndexOfReplaceTargetPackageVersion);
            _item.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
            final boolean _tmpReplaceHighVersionEnable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReplaceHighVersionEnable);
            _tmpReplaceHighVersionEnable = _tmp_2 != 0;
            _item.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
            final int _tmpTrackingExpiredTime;
            _tmpTrackingExpiredTime = _cursor.getInt(_cursorIndexOfTrackingExpiredTime);
            _item.setTrackingExpiredTime(_tmpTrackingExpiredTime);
            final String _tmpPushId;
            if (_cursor.isNull(_cursorIndexOfPushId)) {
              _tmpPushId = null;
            } else {
              _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
            }
            _item.setPushId(_tmpPushId);
            final String _tmpCalendarPackageName;
            if (_cursor.isNull(_cursorIndexOfCalendarPackageName)) {
              _tmpCalendarPackageName = null;
            } else {
              _tmpCalendarPackageName = _cursor.getString(_cursorIndexOfCalendarPackageName);
            }
            _item.setCalendarPackageName(_tmpCalendarPackageName);
            final String _tmpApplyId;
            if (_cursor.isNull(_cursorIndexOfApplyId)) {
              _tmpApplyId = null;
            } else {
              _tmpApplyId = _cursor.getString(_cursorIndexOfApplyId);
            }
            _item.setApplyId(_tmpApplyId);
            final int _tmpDownloadLibType;
            _tmpDownloadLibType = _cursor.getInt(_cursorIndexOfDownloadLibType);
            _item.setDownloadLibType(_tmpDownloadLibType);
            final HashMap<String, String> _tmpReportMap;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReportMap)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReportMap);
            }
            _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
            _item.setReportMap(_tmpReportMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query in finally, then runs the hook.
          _cursor.close();
          _statement.release();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup of a single record by pkgVerName. It returns null when no row matches, and
   * only the first row if several do.
   */
  @Override
  public DownloadInfoEntity findByPkgVerName(final String pkgVerName) {
    // Unlike findDownloadBlockInfos, this reads only the entity row and does not touch
    // blockinfoentity.
    final String _sql = "SELECT * FROM downloadinfoentity WHERE pkgVerName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgVerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgVerName);
    }
    // Refuses to run inside a suspending Room transaction; otherwise the query runs on the calling
    // thread with no transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVerName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCurSize = CursorUtil.getColumnIndexOrThrow(_cursor, "curSize");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfDownloadInWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadInWifi");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
      final int _cursorIndexOfApkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apkCount");
      final int _cursorIndexOfApksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apksJson");
      final int _cursorIndexOfApksTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apksTotalSize");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfBlockInfoMap = CursorUtil.getColumnIndexOrThrow(_cursor, "blockInfoMap");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfExternalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "externalJson");
      final int _cursorIndexOfDiffDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diffDownloadUrl");
      final int _cursorIndexOfDiffSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSize");
      final int _cursorIndexOfDiffSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "diffSha256");
      final int _cursorIndexOfNewApkSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkSha256");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfReplacedUpType = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedUpType");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
      final int _cursorIndexOfJumpUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrlType");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfMmsChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsChannelInfo");
      final int _cursorIndexOfMmsExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mmsExtraJson");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfReplaceTargetPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageName");
      final int _cursorIndexOfReplaceTargetPackageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceTargetPackageVersion");
      final int _cursorIndexOfReplaceHighVersionEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceHighVersionEnable");
      final int _cursorIndexOfTrackingExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingExpiredTime");
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
      final int _cursorIndexOfCalendarPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarPackageName");
      final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "applyId");
      final int _cursorIndexOfDownloadLibType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLibType");
      final int _cursorIndexOfReportMap = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMap");
      final DownloadInfoEntity _result;
      // moveToFirst both checks for a match and positions the cursor on it. Only that row is
      // mapped.
      if (_cursor.moveToFirst()) {
        _result = new DownloadInfoEntity();
        final String _tmpPkgVerName;
        if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
          _tmpPkgVerName = null;
        } else {
          _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
        }
        _result.setPkgVerName(_tmpPkgVerName);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.setPkgName(_tmpPkgName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final int _tmpOldVersionCode;
        _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _result.setOldVersionCode(_tmpOldVersionCode);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpCurSize;
        _tmpCurSize = _cursor.getLong(_cursorIndexOfCurSize);
        _result.setCurSize(_tmpCurSize);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        _result.setDownloadPath(_tmpDownloadPath);
        final String _tmpWorkUUID;
        if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
          _tmpWorkUUID = null;
        } else {
          _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
        }
        _result.setWorkUUID(_tmpWorkUUID);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final boolean _tmpDownloadInWifi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloadInWifi);
        _tmpDownloadInWifi = _tmp != 0;
        _result.setDownloadInWifi(_tmpDownloadInWifi);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _result.setAppId(_tmpAppId);
        final String _tmpSha256;
        if (_cursor.isNull(_cursorIndexOfSha256)) {
          _tmpSha256 = null;
        } else {
          _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
        }
        _result.setSha256(_tmpSha256);
        final int _tmpApkCount;
        _tmpApkCount = _cursor.getInt(_cursorIndexOfApkCount);
        _result.setApkCount(_tmpApkCount);
        final String _tmpApksJson;
        if (_cursor.isNull(_cursorIndexOfApksJson)) {
          _tmpApksJson = null;
        } else {
          _tmpApksJson = _cursor.getString(_cursorIndexOfApksJson);
        }
        _result.setApksJson(_tmpApksJson);
        final long _tmpApksTotalSize;
        _tmpApksTotalSize = _cursor.getLong(_cursorIndexOfApksTotalSize);
        _result.setApksTotalSize(_tmpApksTotalSize);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final HashMap<Integer, BlockInfoBean> _tmpBlockInfoMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBlockInfoMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBlockInfoMap);
        }
        _tmpBlockInfoMap = __blockInfoConverter.stringToObject(_tmp_1);
        _result.setBlockInfoMap(_tmpBlockInfoMap);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        _result.setExternalId(_tmpExternalId);
        final String _tmpExternalJson;
        if (_cursor.isNull(_cursorIndexOfExternalJson)) {
          _tmpExternalJson = null;
        } else {
          _tmpExternalJson = _cursor.getString(_cursorIndexOfExternalJson);
        }
        _result.setExternalJson(_tmpExternalJson);
        final String _tmpDiffDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDiffDownloadUrl)) {
          _tmpDiffDownloadUrl = null;
        } else {
          _tmpDiffDownloadUrl = _cursor.getString(_cursorIndexOfDiffDownloadUrl);
        }
        _result.setDiffDownloadUrl(_tmpDiffDownloadUrl);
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
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        _result.setBusinessType(_tmpBusinessType);
        final int _tmpCompanyType;
        _tmpCompanyType = _cursor.getInt(_cursorIndexOfCompanyType);
        _result.setCompanyType(_tmpCompanyType);
        final int _tmpReplacedUpType;
        _tmpReplacedUpType = _cursor.getInt(_cursorIndexOfReplacedUpType);
        _result.setReplacedUpType(_tmpReplacedUpType);
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        _result.setDownloadType(_tmpDownloadType);
        final int _tmpJumpUrlType;
        _tmpJumpUrlType = _cursor.getInt(_cursorIndexOfJumpUrlType);
        _result.setJumpUrlType(_tmpJumpUrlType);
        final String _tmpJumpUrl;
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _tmpJumpUrl = null;
        } else {
          _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        _result.setJumpUrl(_tmpJumpUrl);
        final String _tmpMmsChannelInfo;
        if (_cursor.isNull(_cursorIndexOfMmsChannelInfo)) {
          _tmpMmsChannelInfo = null;
        } else {
          _tmpMmsChannelInfo = _cursor.getString(_cursorIndexOfMmsChannelInfo);
        }
        _result.setMmsChannelInfo(_tmpMmsChannelInfo);
        final String _tmpMmsExtraJson;
        if (_cursor.isNull(_cursorIndexOfMmsExtraJson)) {
          _tmpMmsExtraJson = null;
        } else {
          _tmpMmsExtraJson = _cursor.getString(_cursorIndexOfMmsExtraJson);
        }
        _result.setMmsExtraJson(_tmpMmsExtraJson);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        _result.setControlType(_tmpControlType);
        final String _tmpReplaceTargetPackageName;
        if (_cursor.isNull(_cursorIndexOfReplaceTargetPackageName)) {
          _tmpReplaceTargetPackageName = null;
        } else {
          _tmpReplaceTargetPackageName = _cursor.getString(_cursorIndexOfReplaceTargetPackageName);
        }
        _result.setReplaceTargetPackageName(_tmpReplaceTargetPackageName);
        final int _tmpReplaceTargetPackageVersion;
        _tmpReplaceTargetPackageVersion = _cursor.getInt(_cursorIndexOfReplaceTargetPackageVersion);
        _result.setReplaceTargetPackageVersion(_tmpReplaceTargetPackageVersion);
        final boolean _tmpReplaceHighVersionEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReplaceHighVersionEnable);
        _tmpReplaceHighVersionEnable = _tmp_2 != 0;
        _result.setReplaceHighVersionEnable(_tmpReplaceHighVersionEnable);
        final int _tmpTrackingExpiredTime;
        _tmpTrackingExpiredTime = _cursor.getInt(_cursorIndexOfTrackingExpiredTime);
        _result.setTrackingExpiredTime(_tmpTrackingExpiredTime);
        final String _tmpPushId;
        if (_cursor.isNull(_cursorIndexOfPushId)) {
          _tmpPushId = null;
        } else {
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
        }
        _result.setPushId(_tmpPushId);
        final String _tmpCalendarPackageName;
        if (_cursor.isNull(_cursorIndexOfCalendarPackageName)) {
          _tmpCalendarPackageName = null;
        } else {
          _tmpCalendarPackageName = _cursor.getString(_cursorIndexOfCalendarPackageName);
        }
        _result.setCalendarPackageName(_tmpCalendarPackageName);
        final String _tmpApplyId;
        if (_cursor.isNull(_cursorIndexOfApplyId)) {
          _tmpApplyId = null;
        } else {
          _tmpApplyId = _cursor.getString(_cursorIndexOfApplyId);
        }
        _result.setApplyId(_tmpApplyId);
        final int _tmpDownloadLibType;
        _tmpDownloadLibType = _cursor.getInt(_cursorIndexOfDownloadLibType);
        _result.setDownloadLibType(_tmpDownloadLibType);
        final HashMap<String, String> _tmpReportMap;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReportMap)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReportMap);
        }
        _tmpReportMap = __hashMapConverter.toHashMap(_tmp_3);
        _result.setReportMap(_tmpReportMap);
      } else {
        // No match gives null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, on both the found and the null path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the blockinfoentity rows whose pkgVerName equals that list's key.
   * Every key must already have a list, and rows whose key is not in the map are skipped. The map
   * is changed in place.
   */
  private void __fetchRelationshipblockinfoentityAscomHihonorGamecenterDownloadDbBlockInfoBean(
      @NonNull final ArrayMap<String, ArrayList<BlockInfoBean>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to fetch, so no query runs and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind limit: load them in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits the map into chunks within the bind limit, calls this method
      // on each chunk and copies the results back into _map. For example, 2000 keys with a limit
      // of 999 run as three queries of 999, 999 and 2 keys.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipblockinfoentityAscomHihonorGamecenterDownloadDbBlockInfoBean(map);
        return Unit.INSTANCE;
      });
      // Returns after chunking so the full key set is never bound in one statement.
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per key; three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly so the fixed indexes 0 to 4 below match blockId,
    // pkgVerName, index, start and end.
    _stringBuilder.append("SELECT `blockId`,`pkgVerName`,`index`,`start`,`end` FROM `blockinfoentity` WHERE `pkgVerName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list is the only source of
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set iteration order at positions 1, 2, 3 and so on; the order has no
    // effect on IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs in whatever transaction the caller holds; from findDownloadBlockInfos that is the one
    // opened in its call().
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the early return leaves every list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pkgVerName");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions hold only because of the explicit SELECT column order above.
      final int _cursorIndexOfBlockId = 0;
      final int _cursorIndexOfPkgVerName = 1;
      final int _cursorIndexOfIndex = 2;
      final int _cursorIndexOfStart = 3;
      final int _cursorIndexOfEnd = 4;
      // There is no ORDER BY, so block rows are appended in the order SQLite returns them. A
      // caller that wants them ordered by index has to sort them.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Null keys are skipped, and so is a non-null key whose list is not in _map, since get
        // then returns null.
        if (_tmpKey != null) {
          final ArrayList<BlockInfoBean> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BlockInfoBean _item_1;
            _item_1 = new BlockInfoBean();
            final String _tmpBlockId;
            if (_cursor.isNull(_cursorIndexOfBlockId)) {
              _tmpBlockId = null;
            } else {
              _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
            }
            _item_1.setBlockId(_tmpBlockId);
            final String _tmpPkgVerName;
            if (_cursor.isNull(_cursorIndexOfPkgVerName)) {
              _tmpPkgVerName = null;
            } else {
              _tmpPkgVerName = _cursor.getString(_cursorIndexOfPkgVerName);
            }
            _item_1.setPkgVerName(_tmpPkgVerName);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item_1.setIndex(_tmpIndex);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _item_1.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _item_1.setEnd(_tmpEnd);
            // Appends to the list object already stored in the map, which is the object the caller
            // reads afterwards.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, even when a row fails to map.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because both converters are created directly as fields here, so Room has
   * no provided converter instances to supply.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
