/*
 * Stores GameNodeBean records in game_node_table through Room, with columns applyId, nodeType and
 * onlineTime. The constructor prepares three reusable statements: an insert-or-replace, a delete
 * matched on applyId, and a delete of every row. Each write method first asserts it is not inside
 * a suspending transaction, then runs its statement in a transaction that commits only if the
 * statement completes. The two read methods run a query, copy each cursor row into a new bean, and
 * always close the cursor and release the query.
 */
package com.hihonor.gamecenter.bu_base.gamenode;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameNodeDao_Impl implements GameNodeDao {
    private final RoomDatabase __db;
    /**
     * Deletes a row by the bean's applyId only.
     */
    private final EntityDeletionOrUpdateAdapter<GameNodeBean> __deletionAdapterOfGameNodeBean;
    /**
     * Writes all three bean fields, replacing on conflict.
     */
    private final EntityInsertionAdapter<GameNodeBean> __insertionAdapterOfGameNodeBean;
    /**
     * Shared statement for clearing the table; it must be acquired and released around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GameNodeDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGameNodeBean = new EntityInsertionAdapter<GameNodeBean>(roomDatabase) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull GameNodeBean gameNodeBean) {
                // Bind positions 1 to 3 match the column order in the INSERT text; changing either
                // one alone would write values into the wrong columns.
                supportSQLiteStatement.bindLong(1, gameNodeBean.getApplyId());
                supportSQLiteStatement.bindLong(2, gameNodeBean.getNodeType());
                supportSQLiteStatement.bindLong(3, gameNodeBean.getOnlineTime());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, an insert that hits a uniqueness conflict deletes the
                // conflicting row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `game_node_table` (`applyId`,`nodeType`,`onlineTime`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfGameNodeBean = new EntityDeletionOrUpdateAdapter<GameNodeBean>(roomDatabase) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull GameNodeBean gameNodeBean) {
                // Only applyId is bound, so nodeType and onlineTime of the bean play no part in
                // which row is deleted.
                supportSQLiteStatement.bindLong(1, gameNodeBean.getApplyId());
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `game_node_table` WHERE `applyId` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM game_node_table";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The entity has only numeric columns, so no type converters are needed.
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // delete back.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even when the
            // transaction fails.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public void deleteGameNode(GameNodeBean gameNodeBean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deleting a bean whose applyId has no row changes nothing and does not throw.
            this.__deletionAdapterOfGameNodeBean.handle(gameNodeBean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(GameNodeBean gameNodeBean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The outer transaction makes the insert commit or roll back as one unit with
            // setTransactionSuccessful.
            this.__insertionAdapterOfGameNodeBean.insert(gameNodeBean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<GameNodeBean> loadAll() {
        // Columns are listed explicitly, so the loop below can read them by index 0, 1 and 2; the
        // query takes 0 arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `game_node_table`.`applyId` AS `applyId`, `game_node_table`.`nodeType` AS `nodeType`, `game_node_table`.`onlineTime` AS `onlineTime` FROM game_node_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The list is pre-sized to the row count; an empty table yields an empty list, never
            // null.
            ArrayList<GameNodeBean> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                GameNodeBean gameNodeBean = new GameNodeBean();
                gameNodeBean.setApplyId(query.getLong(0));
                gameNodeBean.setNodeType(query.getInt(1));
                gameNodeBean.setOnlineTime(query.getLong(2));
                arrayList.add(gameNodeBean);
            }
            return arrayList;
        } finally {
            query.close();
            // The cursor is closed before the query object is released back to Room's pool.
            acquire.release();
        }
    }

    @Override
    public GameNodeBean queryByApplyId(long applyId) {
        // One placeholder, bound to applyId at position 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM game_node_table WHERE applyId=?", 1);
        acquire.bindLong(1, applyId);
        this.__db.assertNotSuspendingTransaction();
        GameNodeBean gameNodeBean = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // SELECT * fixes no column order, so indexes are looked up by name; a missing column
            // throws instead of reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "applyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "nodeType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "onlineTime");
            // Only the first matching row is read; with no match the method returns null.
            if (query.moveToFirst()) {
                gameNodeBean = new GameNodeBean();
                gameNodeBean.setApplyId(query.getLong(columnIndexOrThrow));
                gameNodeBean.setNodeType(query.getInt(columnIndexOrThrow2));
                gameNodeBean.setOnlineTime(query.getLong(columnIndexOrThrow3));
            }
            return gameNodeBean;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
