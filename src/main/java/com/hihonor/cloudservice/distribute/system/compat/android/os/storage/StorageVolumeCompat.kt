/*
 * Resolves a storage volume's path through a vendor extension class found by reflection, and
 * returns an empty string when the class, the method or the call fails.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.os.storage

import android.os.storage.StorageVolume
import com.hihonor.cloudservice.distribute.system.compat.CommonUtils
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 * 基于[android.os.storage.StorageVolume]封装的一些兼容方案
 *
 */
object StorageVolumeCompat {
    private const val TAG = "StorageVolumeCompat"

    /**
     * Retrieve external storage path by storage volume.
     * @param storageVolume StorageVolume
     * @return String
     */
    fun getPath(storageVolume: StorageVolume): String {
        return try {
            // The package segment comes from CommonUtils.getCompatFlag(), so the class looked up
            // depends on that flag. The receiver passed to invoke is ignored because the method is
            // static.
            val staticClass = Class.forName("com.${CommonUtils.getCompatFlag()}.android.os.storage.StorageVolumeEx")
            staticClass.getMethod("getPath", StorageVolume::class.java).invoke(staticClass, storageVolume) as String
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "getPath with honor error return empty")
            ""
        }
    }
}
