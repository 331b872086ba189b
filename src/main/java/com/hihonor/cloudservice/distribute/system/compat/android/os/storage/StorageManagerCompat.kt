/*
 * Wraps three StorageManagerEx calls so that callers get a fallback value instead of an exception
 * when the extension is missing or fails. getVolumeList falls back to an empty array, while isSd
 * and isUsb look up the volume by filesystem UUID and fall back to false. Each method catches
 * every Throwable and logs only what the unwrap helper hands back.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.os.storage

import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.hihonor.android.os.storage.StorageManagerEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * 基于[android.os.storage.StorageManager]封装的一些兼容方案
 *
 */
object StorageManagerCompat {
    private const val TAG = "StorageManagerCompat"

    /**
     * gets volumeList
     * @param storageManager StorageManager
     * @return Array<out StorageVolume>
     */
    fun getVolumeList(storageManager: StorageManager): Array<out StorageVolume> {
        return try {
            StorageManagerEx.getVolumeList(storageManager)
        } catch (e: Throwable) {
            // Nothing is logged when the helper returns null, but the fallback value is returned
            // either way.
            var resExcept = MiscHelperUtils.unwrapResultException(e)
            if (resExcept != null) {
                LogRegistryHelper.logThrowableCompat("getVolumeList with honor error ", resExcept, SystemCompatLog, TAG)
            }
            emptyArray()
        }
    }

    /**
     * Is the sd card.
     * @param storageManager StorageManager
     * @param fsUuid String
     * @return Boolean true:sd card
     */
    fun isSd(storageManager: StorageManager, fsUuid: String): Boolean {
        return try {
            // Any failure, including a lookup that yields no volume or disk, ends in the catch and
            // reads as false, so false does not prove the volume is not an SD card.
            val storageVolume = StorageManagerEx.findVolumeByUuid(storageManager, fsUuid)
            storageVolume.disk.isSd
        } catch (e: Throwable) {
            var resExcept = MiscHelperUtils.unwrapResultException(e)
            if (resExcept != null) {
                LogRegistryHelper.logThrowableCompat("isSd error with honor ", resExcept, SystemCompatLog, TAG)
            }
            false
        }
    }

    /**
     * Is USB disk
     * @param storageManager StorageManager
     * @param fsUuid String
     * @return Boolean
     */
    fun isUsb(storageManager: StorageManager, fsUuid: String): Boolean {
        return try {
            // Same lookup as isSd, reading isUsb instead, and false again covers both failure and
            // a non-USB disk.
            val storageVolume = StorageManagerEx.findVolumeByUuid(storageManager, fsUuid)
            storageVolume.disk.isUsb
        } catch (e: Throwable) {
            var resExcept = MiscHelperUtils.unwrapResultException(e)
            if (resExcept != null) {
                LogRegistryHelper.logThrowableCompat("isUsb with honor error ", resExcept, SystemCompatLog, TAG)
            }
            false
        }
    }
}
