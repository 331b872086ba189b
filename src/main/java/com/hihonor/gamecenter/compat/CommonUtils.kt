/*
 * Reads vendor brand and flag strings and compares Build.VERSION.MAGIC_SDK_INT against fixed
 * thresholds. Both strings are looked up by name in the "androidhwext" resource package through a
 * Context resolved from Koin, then cached in fields so later calls skip the lookup. The version
 * helpers return -1 or false when the field can't be read.
 */
package com.hihonor.gamecenter.compat

import android.content.Context
import android.text.TextUtils
import com.hihonor.android.os.Build
import com.hihonor.base_logger.GCLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.LogRegistryHelper.Companion.logError
import unnamed.LogRegistryHelper.Companion.logErrorThrowable

object CommonUtils:KoinComponent {

    const val DEVICE_TYPE_PAD_VERTICAL = "pad_vertical"
    const val DEVICE_TYPE_PAD_HORIZONTAL = "pad"
    const val DEVICE_TYPE_FOLD = "fold"
    const val DEVICE_TYPE_PHONE = "phone"
    private const val BRAND_KEY = "BRAND"
    private const val HW_KEY = "VENDOR"
    private const val F_DEFAULT = "hihonor"
    private const val MAGIC_10_0 = 42
    private const val MAGIC_9_0 = 40
    private const val STRING_RESOURCE = "string"

    private const val TAG = "CommonUtils"

    private var brand: String? = null
    private var flag: String = ""

    /**
     * Resolved from Koin on first access. If that throws, the throw happens inside the callers'
     * runCatching, so they fall back to their defaults.
     */
    private val mContext: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }

    /**
     * getIdentifier returns 0 for an unknown name rather than throwing, so the caller's
     * getString(0) throws and is caught there. getOrElse rethrows, so this method only logs
     * failures and never absorbs them.
     */
    private fun getSystemResourceId(context: Context, name: String, resourceType: String): Int {
        return runCatching {
            val drawableResouceId =
                context.resources.getIdentifier(name, resourceType, "androidhwext")
            GCLog.e(TAG, "$name : $drawableResouceId")
            drawableResouceId
        }.onFailure { e ->
            logErrorThrowable("getSystemResourceId error : ", e, TAG)
        }.getOrElse { throw it }
    }


    // 获取品牌标识，读取失败或为空时返回空字符串
    fun getCompatBrandFlag(): String? {
        if (brand != null) {
            return brand
        }
        // runCatching is inline, so the return inside it leaves getCompatBrandFlag at once with a
        // non-empty brand. An empty or failed read falls through to the code below.
        runCatching {
            val brand_Id = getSystemResourceId(mContext, BRAND_KEY, STRING_RESOURCE)
            brand = mContext.resources.getString(brand_Id)
            if (!brand.isNullOrEmpty()) {
                GCLog.e(TAG, "BRAND : $brand")
                return brand
            }
        }.onFailure { e ->
            logErrorThrowable("getCompatBrandFlag error: ", e, TAG)
        }
        // Once brand holds "" it is non-null, so later calls return "" without retrying the
        // lookup.
        brand = ""
        return brand
    }

    /**
     * 获取OEM标签
     */
    fun getCompatFlag(): String {
        if (flag.isNotEmpty()) {
            return flag
        }
        runCatching {
            val id = getSystemResourceId(mContext, HW_KEY, STRING_RESOURCE)
            flag = mContext.resources.getString(id)
            if (!TextUtils.isEmpty(flag)) {
                GCLog.e(TAG, "VENDOR : $flag")
                return flag
            }
        }.onFailure { e ->
            logErrorThrowable("getCompatFlag error: ", e, TAG)
        }
        // The default is stored so that flag is non-empty, and later calls skip the lookup.
        flag = F_DEFAULT
        return F_DEFAULT
    }

    fun getOsVersion(): Int {
        return try {
            Build.VERSION.MAGIC_SDK_INT
        } catch (t: Throwable) {
            -1
        }
    }

    fun isGreaterThanOrEqualToOS9(): Boolean {
        return try {
            Build.VERSION.MAGIC_SDK_INT >= MAGIC_9_0
        } catch (t: Throwable) {
            false
        }
    }

    fun isGreaterThanOS6(): Boolean {
        return try {
            // This test is strict, so 33 gives false here but true in isGreaterThanOrEqualToOS6.
            Build.VERSION.MAGIC_SDK_INT > 33
        } catch (t: Throwable) {
            false
        }
    }

    fun isEqualOs6ToOs8(): Boolean {
        return try {
            // The range is half-open: 33 through 37 give true, and 38 gives false.
            Build.VERSION.MAGIC_SDK_INT in 33..<38
        } catch (t: Throwable) {
            false
        }
    }


    fun isGreaterThanOrEqualToOS10(): Boolean {
        // Also logs the value it read and any failure message, and any Throwable yields false.
        val result = runCatching {
            val version = Build.VERSION.MAGIC_SDK_INT
            GCLog.d(TAG, "version:$version")
            version >= MAGIC_10_0
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logError("getVersion onFailure ", fail.message, TAG)
        }
        return result.getOrDefault(false)
    }

    fun isGreaterThanOrEqualToOS6(): Boolean {
        return try {
            Build.VERSION.MAGIC_SDK_INT >= 33
        } catch (t: Throwable) {
            false
        }
    }

    fun isGreaterThanOrEqualToOS8(): Boolean {
        return try {
            Build.VERSION.MAGIC_SDK_INT >= 38
        } catch (t: Throwable) {
            false
        }
    }
}
