/*
 * Looks up the vendor flag string by name in the "androidhwext" resource package, using a Context
 * resolved lazily from Koin. Only a non-empty result is cached. On failure or an empty read it
 * returns the default string without storing it, so every later call repeats the lookup.
 */
package com.hihonor.gamecenter.compat

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.LogRegistryHelper.Companion.logErrorThrowable

object CompatUtil:KoinComponent {
    private const val HW_KEY = "VENDOR"

    private const val TAG = "CompatUtil"

    /**
     * 资源文件读取参数类型
     */
    private const val STRING_RESOURCE = "string"

    private var flag: String = ""

    private val mContext: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }
    fun getCompatFlag(): String {
        if (flag.isNotEmpty()) {
            return flag
        }
        runCatching {
            val id = getSystemResourceId(mContext, HW_KEY, STRING_RESOURCE)
            // An empty read leaves flag as "", which fails the isNotEmpty check above, so the
            // lookup runs again next time.
            flag = mContext.resources.getString(id)
            if (!TextUtils.isEmpty(flag)) {
                GCLog.d(TAG, "type :$HW_KEY : $flag")
                return flag

            } else {
                GCLog.d(TAG, "getCompatFlag but empty : $flag")
            }
        }.onFailure { e ->
            logErrorThrowable("getCompatFlag error: ", e, TAG)
        }
        return "hihonor"
    }

    //
    // 获取系统资源包的资源id
    //
    // @param resourceType (string, drawable等)
    //
    private fun getSystemResourceId(context: Context, name: String, resourceType: String): Int {
        // Any failure is logged and then rethrown by getOrElse, and getCompatFlag's runCatching
        // catches it.
        return runCatching {
            val drawableResouceId =
                context.resources.getIdentifier(name, resourceType, "androidhwext")
            GCLog.d(TAG, "$name : $drawableResouceId")
            drawableResouceId
        }.onFailure { e ->
            logErrorThrowable("getSystemResourceId error : ", e, TAG)
        }.getOrElse { throw it }
    }
}
