package com.hihonor.gamecenter.com_utils.utils

import android.content.pm.PackageManager
import com.hihonor.base_logger.GCLog

object MetaUtil {
    private const val TAG = "MetaUtil"
    fun getBooleanMetaData(packageName: String, key: String, defVal: Boolean): Boolean {
        return runCatching {
            val flags = PackageManager.GET_META_DATA
            val info = AppContext.appContext.packageManager.getApplicationInfo(packageName, flags)
            // A key that is absent from the bundle gives defVal, as does a lookup that throws, for
            // example for an unknown package or a null metaData bundle.
            info.metaData.getBoolean(key, defVal)
        }.getOrElse {
            GCLog.e(TAG, "get meta data fail by key : $key on package $packageName")
            null
        } ?: defVal
    }
}
