/*
 * Resolves a vendor flag string from a system string resource looked up by name, caching the first
 * non-empty result in flag and falling back to F_DEFAULT on any failure. It also reports whether
 * the platform SDK level meets a fixed threshold.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.utils

import android.content.Context
import android.text.TextUtils
import com.hihonor.android.os.Build
import com.hihonor.cloudservice.distribute.powerkit.compat.log.PowerKitLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CompatUtil : KoinComponent {

    private const val TAG = "CompatUtil"

    private const val STRING_RESOURCE = "string"
    private const val HW_KEY = "VENDOR"
    const val F_DEFAULT: String = "hihonor"

    /**
     * Injected through Koin, so the container must provide a Context before getCompatFlag first
     * runs.
     */
    private val mContext: Context by inject()

    private var flag = ""

    private fun getSystemResourceId(context: Context, resName: String, resType: String): Int {
        var resId: Int
        try {
            val resources = context.resources
            resId = resources.getIdentifier(resName, resType, "androidhwext")
            PowerKitLog.i(TAG, "$resName : $resId")
        } catch (throwable: Throwable) {
            PowerKitLog.e(TAG, "getSystemResourceId error : $throwable")
            throw throwable
        }
        return resId
    }

    fun getCompatFlag(): String {
        if (!TextUtils.isEmpty(flag)) {
            return flag
        }
        try {
            // If the name is not found, getIdentifier returns 0 and getString throws, so control
            // reaches the catch and the result becomes F_DEFAULT.
            var resId = getSystemResourceId(mContext, HW_KEY, STRING_RESOURCE)
            flag = mContext.resources.getString(resId)
            if (!TextUtils.isEmpty(flag)) {
                PowerKitLog.i(TAG, "type :$HW_KEY : $flag")
                return flag
            } else {
                PowerKitLog.i(TAG, "getCompatFlag but empty : $flag")
            }
        } catch (exception: Throwable) {
            PowerKitLog.e(TAG, "getCompatFlag error: $exception")
        }

        // The fallback is cached as well, so later calls skip the lookup.
        flag = F_DEFAULT
        return flag
    }

    /**
     * Any Throwable from reading the field, such as on builds that lack it, gives false.
     */
    fun isGreaterThanOrEqualToOS6(): Boolean {
        return try {
            Build.VERSION.MAGIC_SDK_INT >= 33
        } catch (_: Throwable) {
            false
        }
    }
}
