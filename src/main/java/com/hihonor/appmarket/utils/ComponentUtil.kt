/*
 * Turns an app component on or off through PackageManager. It returns false when no change could
 * be made: a null argument is logged as a warning, and a thrown error is logged through
 * LogRegistryHelper.
 */
package com.hihonor.appmarket.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import unnamed.LogRegistryHelper

object ComponentUtil {

    private const val TAG = "ComponentUtil"

    /**
     * 修改组件的启用状态
     *
     * @param context 上下文
     * @param cls Class对象
     * @param isEnabled true 启用 / false 禁用
     */
    fun setComponentEnabledSetting(
        context: Context?,
        cls: Class<*>?,
        isEnabled: Boolean
    ): Boolean {
        // Both null checks return false before PackageManager is touched.
        if (null == context) {
            MarketLog.w(TAG, "setComponentEnabledSetting context is null")
            return false
        }
        if (null == cls) {
            MarketLog.w(TAG, "setComponentEnabledSetting cls isEmpty")
            return false
        }
        // Any exception, from building the ComponentName or from PackageManager, is caught and
        // gives false. True only means the call did not throw.
        return runCatching {
            MarketLog.i(TAG, "setComponentEnabledSetting cls=$cls,isEnabled=$isEnabled")
            val componentName = ComponentName(
                context,
                cls
            )
            val componentEnabledFlag = if (isEnabled) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            context.packageManager.setComponentEnabledSetting(
                componentName,
                componentEnabledFlag,
                PackageManager.DONT_KILL_APP
            )
            true
        }.getOrElse {
            LogRegistryHelper.logErrorThrowable("setComponentEnabledSetting error ", it, TAG)
            false
        }
    }
}
