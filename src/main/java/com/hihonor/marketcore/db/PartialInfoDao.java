/*
 * Stores download pieces as rows of the download_partial table with plain SQLite calls, through a
 * DBOpenHelper that each DAO creates for itself. Rows are grouped by tag and identified within a
 * tag by id. insert writes a PartialInfo, update rewrites only its finished count, getThreadInfos
 * reads a tag's rows back, and delete removes the whole tag. Two query methods total the finished
 * bytes and pick a file length for a tag. The table's uri column holds PartialInfo.url, and length
 * holds total_length.
 */
package com.hihonor.marketcore.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class PartialInfoDao {

    private static final String TABLE_NAME = "download_partial";
    /**
     * Owned by this DAO; close releases it.
     */
    private DBOpenHelper mHelper;

    public PartialInfoDao(Context context) {
        mHelper = new DBOpenHelper(context);
    }

    /**
     * _id is an autoincrement key separate from the piece id. Nothing in the schema makes tag and
     * id unique together, so several rows can share both.
     */
    public static void createTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + "(_id integer primary key"
            + " autoincrement, id integer, tag integer, uri text, start long, end long,"
            + " finished long, length long)";
        db.execSQL(sql);
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "drop table if exists " + TABLE_NAME;
        db.execSQL(sql);
    }

    public void close() {
        mHelper.close();
    }

    /**
     * Removes every piece of one tag. The tag is bound as text, and SQLite converts it to a number
     * for the comparison because the column has integer affinity.
     */
    public void delete(int tag) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "delete from " + TABLE_NAME + " where tag = ?";
        String[] args = {tag + ""};

        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            stmt.bindString(1, args[0]);
            stmt.execute();
        } finally {
            stmt.close();
        }
    }

    /**
     * True when at least one row matches both tag and id; the first cursor row is enough to
     * decide.
     */
    public boolean exists(int tag, int id) {
        boolean isExists = false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where tag = ? and id = ?";
            String[] args = {tag + "", id + ""};
            SQLiteStatement stmt = db.compileStatement(sql);
            stmt.bindString(1, args[0]);
            cursor = db.rawQuery(sql, args);
            isExists = cursor.moveToNext();
            cursor.close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExists;
    }

    /**
     * Every query in this class obtains its database through this method or getWritableDatabase,
     * so overriding them redirects all of them.
     */
    protected SQLiteDatabase getReadableDatabase() {
        return mHelper.getReadableDatabase();
    }


    /**
     * Returns a new list with one PartialInfo per row of the tag, in cursor order; path, directory
     * and isLast stay unset. If reading throws, the exception is caught, and the rows read so far
     * are returned, which may be none.
     */
    public List<PartialInfo> getThreadInfos(int tag) {
        List<PartialInfo> infos = new ArrayList<PartialInfo>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // The read runs inside a transaction that is marked successful only after the loop.
            // endTransaction in the finally block closes it on both paths.
            db.beginTransaction();
            String sql = "select * from " + TABLE_NAME + " where tag = ?";
            String[] args = {tag + ""};
            SQLiteStatement stmt = db.compileStatement(sql);
            stmt.bindString(1, args[0]);

            cursor = db.rawQuery(sql, args);

            while (cursor.moveToNext()) {
                PartialInfo info = new PartialInfo();
                info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                info.setTag(cursor.getInt(cursor.getColumnIndexOrThrow("tag")));
                info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("uri")));
                info.setEnd(cursor.getLong(cursor.getColumnIndexOrThrow("end")));
                info.setStart(cursor.getLong(cursor.getColumnIndexOrThrow("start")));
                info.setFinished(cursor.getLong(cursor.getColumnIndexOrThrow("finished")));
                info.setTotal_length(cursor.getLong(cursor.getColumnIndexOrThrow("length")));

                infos.add(info);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }

        return infos;
    }

    protected SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    /**
     * Binds fields by position in the statement's column order. A null url makes bindString throw
     * IllegalArgumentException before anything is inserted.
     */
    public void insert(PartialInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "insert into " + TABLE_NAME
            + "(id, tag, uri, start, end, finished, length) values(?, ?, ?, ?, ?, ?, ?)";
        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            stmt.bindLong(1, info.getId());
            stmt.bindLong(2, info.getTag());
            stmt.bindString(3, info.getUrl());
            stmt.bindLong(4, info.getStart());
            stmt.bindLong(5, info.getEnd());
            stmt.bindLong(6, info.getFinished());
            stmt.bindLong(7, info.getTotal_length());

            stmt.executeInsert();
        } finally {
            stmt.close();
        }
    }

    /**
     * Sums finished over all rows of the tag. For example, pieces with 300 and 700 finished give
     * 1000. No rows give 0, and any exception resets the sum to 0 rather than returning a partial
     * total.
     */
    public long queryDownloadFinished(int tag) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        long finishedLength = 0;
        try {
            String sql = "select * from " + TABLE_NAME + " where tag = ? ";
            String[] args = {tag + ""};
            SQLiteStatement stmt = db.compileStatement(sql);
            stmt.bindString(1, args[0]);

            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                finishedLength += cursor.getLong(cursor.getColumnIndexOrThrow("finished"));
            }
        } catch (Exception e) {
            finishedLength = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return finishedLength;
    }

    /**
     * @return the length of the first record whose length exceeds its end, otherwise the last
     * record's length; 0 when there is no record or the query fails
     */
    public long queryFileLength(int tag) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        long length = 0;
        try {
            String sql = "select * from " + TABLE_NAME + " where tag = ? ";
            String[] args = {tag + ""};
            SQLiteStatement stmt = db.compileStatement(sql);
            stmt.bindString(1, args[0]);
            cursor = db.rawQuery(sql, args);
            // Example: two rows with end 4999 and 9999, both of length 10000. At the first row
            // 10000 > 4999, so the loop stops and returns 10000.
            while (cursor.moveToNext()) {
                length = cursor.getLong(cursor.getColumnIndexOrThrow("length"));
                if (length > cursor.getLong(cursor.getColumnIndexOrThrow("end"))) {
                    break;
                }
            }
        } catch (Exception e) {
            length = 0;
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return length;
    }

    public void update(int tag, int id, long finished) {
        // Sets finished to an absolute value on rows matching tag and id; if nothing matches,
        // nothing changes. If the statement throws SQLException, the transaction is never marked
        // successful, so endTransaction rolls it back.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement stmt = null;
        try {
            String sql = "update " + TABLE_NAME + " set finished = ? where tag = ? and id = ? ";
            stmt = db.compileStatement(sql);
            stmt.bindLong(1, finished);
            stmt.bindLong(2, tag);
            stmt.bindLong(3, id);
            stmt.execute();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            // The statement is closed before the transaction ends, on success and failure alike.
            if (stmt != null) {
                stmt.close();
            }
            db.endTransaction();
        }
    }
}
