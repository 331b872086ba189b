/*
 * Lets a named preferences file migrate from the given context's storage into device-protected
 * storage, keeping one boolean per file name in a records file there. After the first successful
 * move sets that flag, each call skips the move and opens the file from the device-protected
 * context; until then each call retries the move.
 */
package com.hihonor.cloudclient.utils.sp

import android.content.Context
import android.content.SharedPreferences
import com.hihonor.appmarket.utils.MarketLog

object SpMoveDeUtil {
    private const val TAG = "SpMoveUtil"

    private const val MOVE_TO_DE_RECORDS = "move_to_de_records"

    // Moves the preferences file into device-protected storage once and records the move,
    // falling back to the original context when the move fails.
    fun getSharedPreferences(
        context: Context?,
        spFileName: String,
        mode: Int,
    ): SharedPreferences? {
        if (context == null) {
            MarketLog.d(TAG, "getSharedPreferences context is null")
            return null
        }
        var actualCtx: Context = context
        val deviceProtectedContext = actualCtx.createDeviceProtectedStorageContext()
        val records = deviceProtectedContext.getSharedPreferences(MOVE_TO_DE_RECORDS, Context.MODE_PRIVATE)
        val isMoved = records.getBoolean(spFileName, false)
        if (!isMoved) {
            // On failure actualCtx stays the original context and no record is written, so the
            // file opens where it was and the move is retried on the next call.
            val isSuccess = deviceProtectedContext.moveSharedPreferencesFrom(actualCtx, spFileName)
            if (!isSuccess) {
                MarketLog.i(TAG, "Failed to move shared preference")
            } else {
                MarketLog.i(TAG, "success to move shared preference")
                // The flag is saved with apply, so the write completes asynchronously.
                records.edit().apply {
                    putBoolean(spFileName, true)
                }.apply()
                actualCtx = deviceProtectedContext
            }
        } else {
            actualCtx = deviceProtectedContext
        }
        return actualCtx.getSharedPreferences(spFileName, mode)
    }
}
