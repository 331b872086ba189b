/*
 * Stores download block rows in the blockinfoentity table through two prepared statements, which
 * are built once per database instance. insertOrUpdate is a suspending call that writes a whole
 * BlockInfoBean inside a transaction. updateBlockInfo is a blocking call that rewrites part of an
 * existing row, matched by its blockId. Both adapters bind values by position, so each bind order
 * must follow the placeholder order in its SQL string.
 */
package com.hihonor.gamecenter.download.db;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BlockInfoDao_Impl implements BlockInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockInfoBean> __insertionAdapterOfBlockInfoBean;

  private final EntityDeletionOrUpdateAdapter<BlockInfo> __updateAdapterOfBlockInfoAsBlockInfoBean;

  public BlockInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockInfoBean = new EntityInsertionAdapter<BlockInfoBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes any row that already has the same blockId before inserting, so a
        // repeated id overwrites the row instead of failing. While foreign keys are on, pkgVerName
        // must match a DownloadInfoEntity row.
        return "INSERT OR REPLACE INTO `blockinfoentity` (`blockId`,`pkgVerName`,`index`,`start`,`end`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockInfoBean entity) {
        // Both text columns are NOT NULL with no default, so a null id or name bound here makes
        // the insert abort.
        if (entity.getBlockId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBlockId());
        }
        if (entity.getPkgVerName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPkgVerName());
        }
        statement.bindLong(3, entity.getIndex());
        statement.bindLong(4, entity.getStart());
        statement.bindLong(5, entity.getEnd());
      }
    };
    this.__updateAdapterOfBlockInfoAsBlockInfoBean = new EntityDeletionOrUpdateAdapter<BlockInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only blockId, index and start change; pkgVerName and end keep their stored values.
        return "UPDATE OR ABORT `blockinfoentity` SET `blockId` = ?,`index` = ?,`start` = ? WHERE `blockId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockInfo entity) {
        if (entity.getBlockId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBlockId());
        }
        statement.bindLong(2, entity.getIndex());
        statement.bindLong(3, entity.getStart());
        // The same id fills the WHERE clause. A null id binds NULL there, which equals no row, so
        // nothing is updated.
        if (entity.getBlockId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBlockId());
        }
      }
    };
  }

  @Override
  public Object insertOrUpdate(final BlockInfoBean blockInfo, final Continuation<? super Unit> continuation)
      {
    // The true flag runs the callable as a write on Room's transaction executor. The finally block
    // closes the transaction and the instrumentation hook even when the insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      @NonNull
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          __insertionAdapterOfBlockInfoBean.insert(blockInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, continuation);
  }

  @Override
  public void updateBlockInfo(final BlockInfo blockInfo) {
    // Rejects calls made from inside a suspending Room transaction, where this blocking write
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBlockInfoAsBlockInfoBean.handle(blockInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; DownloadDatabase_Impl collects this list for each DAO.
    return Collections.emptyList();
  }
}
