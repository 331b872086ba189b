/*
 * Stores strings and ints in the private preferences file "logger-upload" and keeps a queue of
 * file paths awaiting upload as one JSON array string under a single key. getWaitUploadFiles reads
 * the queue, addWaitUploadFiles appends a path without duplicating it, removeWaitUploadFiles drops
 * one match and removeAllWaitUploadFiles empties it. Each queue change reads the whole array,
 * edits it and writes the full string back through apply().
 */
package com.hihonor.hm.logger.upload.ocean.utils

import android.content.Context
import android.content.SharedPreferences
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.strategy.DefaultUploadStrategy
import java.io.File
import org.json.JSONArray

object SharedPreferencesUtil {
    /**
     * Queue key; its value is a JSON array of absolute paths, treated as "[]" when the key is
     * absent.
     */
    private const val WAIT_UPLOAD_FILE_PATH_LIST: String = "wait_upload_file_path_list_list"
    private const val FILE_NAME: String = "logger-upload"

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    fun putString(context: Context, key: String?, value: String?) {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(context: Context, key: String?, defaultValue: String?): String? {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        return prefs.getString(key, defaultValue)
    }

    fun putInt(context: Context, key: String?, value: Int) {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(context: Context, key: String?, defaultValue: Int): Int {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        return prefs.getInt(key, defaultValue)
    }

    /**
     * Removes every key in the file, the wait queue included.
     */
    fun clear(context: Context) {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    fun remove(context: Context, key: String?) {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Parses the stored array in order, e.g. ["/a.zip","/b.zip"] gives two File objects in that
     * order; an absent key gives an empty list, and the files are not checked for existence.
     */
    fun getWaitUploadFiles(context: Context): MutableList<File> {
        val waitUploadFiles: MutableList<File> = ArrayList()
        val originWaitUploadFiles = getString(context, WAIT_UPLOAD_FILE_PATH_LIST, "[]")

        // The JSONArray constructor throws JSONException if the stored string is not a valid JSON
        // array.
        val originWaitUploadFilesJSONArray = JSONArray(originWaitUploadFiles)
        if (originWaitUploadFilesJSONArray.length() > 0) {
            for (jsonArrayIndex in 0..<originWaitUploadFilesJSONArray.length()) {
                val originWaitUploadFile =
                    originWaitUploadFilesJSONArray.getString(jsonArrayIndex)
                waitUploadFiles.add(File(originWaitUploadFile))
            }
        }
        return waitUploadFiles
    }

    /**
     * A path already present leaves the array unchanged, but the array is still logged and
     * rewritten.
     */
    fun addWaitUploadFiles(context: Context, value: String) {
        val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        val currentWaitUploadFiles = getString(context, WAIT_UPLOAD_FILE_PATH_LIST, "[]")
        val currentWaitUploadFilesJSONArray = JSONArray(currentWaitUploadFiles)
        if (!isWaitUploadFilesExistInSp(currentWaitUploadFilesJSONArray, value)) {
            currentWaitUploadFilesJSONArray.put(value)
        }
        val editor = prefs.edit()
        editor.putString(WAIT_UPLOAD_FILE_PATH_LIST, currentWaitUploadFilesJSONArray.toString())
        LogPrinter.d(
            DefaultUploadStrategy.TAG,
            "currentWaitUploadFilesJSONArray: $currentWaitUploadFilesJSONArray"
        )
        editor.apply()
    }

    /**
     * Exact string comparison, so "/a/x.zip" and "/a/./x.zip" count as different entries.
     */
    fun isWaitUploadFilesExistInSp(
        jsonArray: JSONArray,
        value: String
    ): Boolean {
        if (jsonArray.length() > 0) {
            for (jsonArrayIndex in 0..<jsonArray.length()) {
                val currentWaitUploadFilesJSONArrayItem =
                    jsonArray.getString(jsonArrayIndex)
                if (currentWaitUploadFilesJSONArrayItem == value) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the first match is removed. Example: ["/a","/b","/a"] minus "/a" gives ["/b","/a"]. The
     * array is written back even when nothing matched.
     */
    fun removeWaitUploadFiles(context: Context, filePath: String) {
        val currentWaitUploadFiles = getString(context, WAIT_UPLOAD_FILE_PATH_LIST, "[]")

        val currentWaitUploadFilesJSONArray = JSONArray(currentWaitUploadFiles)
        if (currentWaitUploadFilesJSONArray.length() > 0) {
            for (jsonArrayIndex in 0..<currentWaitUploadFilesJSONArray.length()) {
                val currentWaitUploadFilesJSONArrayItem =
                    currentWaitUploadFilesJSONArray.getString(jsonArrayIndex)
                if (currentWaitUploadFilesJSONArrayItem == filePath) {
                    // Breaking right after remove also avoids reading indices that the removal has
                    // shifted down.
                    currentWaitUploadFilesJSONArray.remove(jsonArrayIndex)
                    break
                }
            }
        }
        putString(context, WAIT_UPLOAD_FILE_PATH_LIST, currentWaitUploadFilesJSONArray.toString())
    }

    /**
     * Stores an empty array instead of removing the key; readers get the same "[]" either way.
     */
    fun removeAllWaitUploadFiles(context: Context) {
        putString(context, WAIT_UPLOAD_FILE_PATH_LIST, "[]")
    }
}
