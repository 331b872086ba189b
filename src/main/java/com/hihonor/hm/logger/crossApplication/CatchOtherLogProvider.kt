/*
 * Registers a content provider that serves no data: delete and update return 0, and getType,
 * insert and query return null. openFile never returns a descriptor, ending in an exception
 * whether or not the path is set.
 */
package com.hihonor.hm.logger.crossApplication

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.FileNotFoundException

class CatchOtherLogProvider:ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // Returning false reports that the provider did not load successfully.
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // 读取日志保存路径，未设置时抛出异常
        CatchOtherLogConfig.SAVE_LOG_PATH
        //将异常抛给ContentResolver
        throw NullPointerException()
    }
}
