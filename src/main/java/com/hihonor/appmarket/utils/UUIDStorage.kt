/*
 * Stores one UUID string in the Koin-injected IMultiLightStorage under a fixed group and key. When
 * the object is first initialized, it moves any UUID left in a legacy SharedPreferences file into
 * that storage and deletes the old entry. getUUID and setUUID therefore always run after the
 * migration.
 */
package com.hihonor.appmarket.utils

import android.app.Application
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object UUIDStorage : KoinComponent {
    private const val TAG = "UUIDStorage"
    private const val GROUP_NAME_UUID_DATA = "uuidData"

    /**
     * Injected lazily, so it is first resolved during the migration in init.
     */
    private val multiStorage: IMultiLightStorage by inject()

    private const val UUID_SP_FILE_NAME = "loadinstall"
    private const val KEY_UUID = "KYE_UUID"

    /**
     * Runs once when the object is first used. Any failure is only logged, and getUUID then sees
     * whatever the new storage already holds.
     */
    init {
        runCatching {
            dataMigration()
            MarketLog.i(TAG, "dataMigration end")
        }.onFailure {
            MarketLog.i(TAG, "init,error:$it")
        }
    }

    private fun dataMigration() {
        MarketLog.i(TAG, "dataMigration")
        val application: Application by inject()
        val spFile = application.getSharedPreferences(UUID_SP_FILE_NAME, Context.MODE_PRIVATE)
        if (!spFile.contains(KEY_UUID)) {
            return
        }
        MarketLog.i(TAG, "dataMigration, has history key")
        // The old value is copied before it is removed. A stored null is skipped by setUUID, but
        // the key is still deleted.
        setUUID(spFile.getString(KEY_UUID, null))
        spFile.edit().remove(KEY_UUID).apply()
    }

    @JvmStatic
    fun getUUID(): String? {
        return multiStorage.getString(GROUP_NAME_UUID_DATA, KEY_UUID, null)
    }

    @JvmStatic
    fun setUUID(uuid: String?) {
        // Null never overwrites a stored UUID.
        if (uuid != null) {
            multiStorage.putString(GROUP_NAME_UUID_DATA, KEY_UUID, uuid)
        }
    }
}
