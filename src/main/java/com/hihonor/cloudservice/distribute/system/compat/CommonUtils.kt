/*
 * Answers questions about the running system: OS-level checks on Build.VERSION.MAGIC_SDK_INT,
 * vendor and brand strings read from a system extension resource package, and whether a user id is
 * a parallel-space user. Each level check catches Throwable and returns a fixed fallback instead
 * of throwing: true for is4x, -1 for getOsVersion and false for the others. The vendor and brand
 * strings are cached in fields after the first lookup. They read resources through a Context
 * injected by Koin, so Koin must be started before either is called.
 */
package com.hihonor.cloudservice.distribute.system.compat

import android.content.Context
import android.text.TextUtils
import com.hihonor.android.os.Build
import com.hihonor.android.os.UserHandleEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object CommonUtils: KoinComponent {
    private const val TAG = "CommonUtils"
    private const val HW_KEY = "VENDOR"
    private const val BRAND_KEY = "BRAND"
    private const val STRING_RESOURCE = "string"
    private const val F_DEFAULT = "hihonor"
    /**
     * Cached vendor string, where empty means it has not been looked up yet. After the first call
     * it always holds either the resource value or F_DEFAULT, so the resource is read at most
     * once.
     */
    private var flag: String = ""
    /**
     * Cached brand, where null means it has not been looked up yet. A failed or empty lookup
     * stores "", which is non-null, so later calls return it without retrying.
     */
    private var brand: String? = null
    /**
     * Resolved from Koin on first access, so only the vendor and brand lookups depend on Koin.
     */
    private val mContext: Context by inject()

    // MAGIC_SDK_INT小于31或获取失败时视为4.x系统
    val is4x: Boolean by lazy {
        // Evaluated once on first access. For example, level 30 gives true, level 31 gives false,
        // and a missing field also gives true.
        try {
            Build.VERSION.MAGIC_SDK_INT < 31
        } catch (e: Throwable) {
            true
        }
    }

    private fun getSystemResourceId(
        context: Context,
        resourceName: String,
        type: String
    ): Int {
        try {
            // getIdentifier returns 0 when no such resource exists. The callers' getString(0) then
            // throws Resources.NotFoundException, which they catch before falling back.
            val identifier = context.resources.getIdentifier(resourceName, type, "androidhwext")
            SystemCompatLog.e(TAG, "$resourceName : $identifier")
            return identifier
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "getSystemResourceId error : " + e.message)
            throw e
        }
    }

    /**
     * 获取框架品牌信息
     */
    fun getCompatBrandFlag(): String? {
        // Any cached value, including the "" stored after a failure, short-circuits the lookup.
        brand?.let {
            return it
        }
        try {
            val hwBrandResId = getSystemResourceId(mContext, BRAND_KEY, STRING_RESOURCE)
            brand = mContext.resources.getString(hwBrandResId)
            if (!TextUtils.isEmpty(brand)) {
                SystemCompatLog.e(TAG, "BRAND : $brand")
                return brand
            }
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "getCompatBrandFlag error: " + e.message)
        }
        brand = ""
        return ""
    }

    /**
     * 获取框架厂商信息
     *
     * @return 用来替换com.hihonor或com.huawei中hihonor或huawei.
     */
    fun getCompatFlag(): String {
        if (!TextUtils.isEmpty(flag)) {
            return flag
        }
        try {
            val hwVendorResId = getSystemResourceId(mContext, HW_KEY, STRING_RESOURCE)
            flag = mContext.resources.getString(hwVendorResId)
            if (!TextUtils.isEmpty(flag)) {
                SystemCompatLog.e(TAG, "VENDOR : $flag")
                return flag
            }
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "getCompatFlag error: " + e.message)
        }
        flag = F_DEFAULT
        return F_DEFAULT
    }

    /**
     * 获取系统版本号，如果异常返回-1
     */
    fun getOsVersion(): Int {
        val version = try {
            Build.VERSION.MAGIC_SDK_INT
        } catch (e: Throwable) {
            -1
        }
        return version
    }

    /**
     * api33到api37之间
     */
    fun isEqualOs6ToOs8(): Boolean {
        // The range is inclusive: levels 33 through 37 give true, while 32 and 38 give false.
        val result = try {
            (Build.VERSION.MAGIC_SDK_INT in 33..37)
        } catch (e: Throwable) {
            false
        }
        return result
    }

    /**
     * 是否大于表6.0 api33
     */
    fun isGreaterThanOS6(): Boolean {
        val result = try {
            // The comparison is strict, so level 33 itself gives false here but true in
            // isGreaterThanOrEqualToOS6.
            Build.VERSION.MAGIC_SDK_INT > 33
        } catch (e: Throwable) {
            false
        }
        return result
    }

    /**
     * 是否大于或等于表6.0 api33
     */
    fun isGreaterThanOrEqualToOS6(): Boolean {
        val result = try {
            Build.VERSION.MAGIC_SDK_INT >= 33
        } catch (e: Throwable) {
            false
        }
        return result
    }

    /**
     * 是否大于或等于表8 api38
     */
    fun isGreaterThanOrEqualToOS8(): Boolean {
        val result = try {
            Build.VERSION.MAGIC_SDK_INT >= 38
        } catch (e: Throwable) {
            false
        }
        return result
    }

    /**
     * api34以及之前的小于等于
     */
    fun isLessThanOS6_1(): Boolean {
        val result = try {
            // Levels 34 and below give true, and 35 gives false.
            Build.VERSION.MAGIC_SDK_INT <= 34
        } catch (e: Throwable) {
            false
        }
        return result
    }


    /**
     * 是否分身空间userid
     */
    fun isParallelSpaceUserId(userId: Int): Boolean {
        var result = false
        try {
            // Only a custom label of exactly 1 counts. Any other label, or an exception from the
            // call, leaves the result false.
            if (UserHandleEx.getCustomLabel(userId) == 1) {
                result = true
            }
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, " isParallelSpaceUserId, err.msg: ${e.message}")
        }
        return result
    }
}
