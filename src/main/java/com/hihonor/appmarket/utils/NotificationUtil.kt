/*
 * Opens system-manager settings screens for this app and reports notification state. Both open
 * methods build explicit Intents aimed at PKG_SYSTEM_MANAGER and pick the action or class name
 * from device-version checks. They add FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity,
 * and they catch and log any launch failure instead of throwing. The notification-settings path
 * falls back to the standard app-details screen if its first launch fails. isNewHnNotification
 * caches its reflective lookup in a volatile field, so later calls skip the reflection.
 */
package com.hihonor.appmarket.utils

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.hihonor.cloudservice.distribute.system.compat.CommonUtils
import unnamed.CodeHelpers

object NotificationUtil {
    private const val  TAG = "NotificationUtil"
    const val PKG_SYSTEM_MANAGER = "com.hihonor.systemmanager"

    private val MAGIC_UI_VERSION_KEY = "ro.build.version.magic"
    private val CHAR_DOT = "."
    private val CHAR_LINE = "_"
    private val KEY_UID = "uid"
    const val KEY_PACKAGE = "package"

    // 系统接口-应用通知管理
    const val SYS_SETTING_ACTION = "hihonor.intent.action.NOTIFICATIONALLCHANNELSETTINGS"
    const val CLASS_NAME_NOTIFICATION = "com.hihonor.notificationmanager.ui.NotificationAllChannelSettingsActivity"
    const val KEY_PACKAGE_NAME = "packageName"
    private const val KEY_HONOR = "hihonor"

    private val SYS_SETTING_DISABLE_NET_ACTION = "$KEY_HONOR.intent.action.NETWORK_SETTING"
    private val SYS_SETTING_DISABLE_NET_ACTION2 = "$KEY_HONOR.intent.action.TRAFFIC_APP_DETAIL"

    /**
     * 获取荣耀UI版本号
     */
    private fun getMagicUIVersionCompat(): String {
        var magicUIVersion = SysPropUtil.getProperty(MAGIC_UI_VERSION_KEY)
        if (magicUIVersion.contains(CHAR_LINE)) {
            val split = magicUIVersion.split(CHAR_LINE)
            if (split.size > 1) {
                magicUIVersion = split[1]
            }
        }
        val split = magicUIVersion.split(CHAR_DOT)
        if (split.size <= 1) {
            return "$magicUIVersion.0.0"
        }
        return if (split.size == 2) {
            "$magicUIVersion.0"
        } else "${split[0]}.${split[1]}.${split[2]}"
    }


    /**
     * 判断是否为4.x或5.x设备
     */
    private fun is4xOr5xDevice(): Boolean {
        val versionName = getMagicUIVersionCompat()
        // Only the leading major number and its dot count here. "4.0.0" and "5.1.0" match, while
        // "40.0.0" and ".0.0" do not.
        return versionName.startsWith("4.")  // 4.x设备
                || versionName.startsWith("5.") // 5.x设备
    }


    /**
     * Null means the value has not been computed yet; once it is set, it stays fixed for the
     * process. Volatile makes the stored value visible to all threads, but two threads calling at
     * the same time may both run the lookup.
     */
    @Volatile
    private var isNewHnNotify: Boolean? = null

    /**
     * 是否为新版荣耀通知管理
     * 通过反射Notification类的 私有静态常量来判断
     */
    @JvmStatic
    fun isNewHnNotification(): Boolean {
        if (isNewHnNotify != null) {
            return isNewHnNotify == true
        }

        // Reads the static field by reflection. A missing field, an access failure or a value that
        // is not a Boolean throws inside runCatching; the error is logged and false is stored.
        val result = runCatching {
            val notificationClass = Notification::class.java
            val hnFeatureField = notificationClass.getDeclaredField("HN_NOTIFICATION_FEATURE")
            hnFeatureField.isAccessible = true
            hnFeatureField.get(null) as Boolean
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            MarketLog.e(TAG, "isNewHnNotification", error)
        }
        isNewHnNotify = result.getOrDefault(false)
        return isNewHnNotify == true
    }

    /**
     * [ctx] context to check if notification are enabled.
     *
     * @return  true - if notifications are enabled. false - if notifications are disabled.
     */
    fun areNotificationsEnabled(ctx: Context): Boolean {
        // A NullPointerException from the compat lookup is reported as notifications disabled; any
        // other exception still propagates to the caller.
        return try {
            NotificationManagerCompat.from(ctx).areNotificationsEnabled()
        } catch (e: NullPointerException) {
            false
        }
    }


    /**
     * 打开系统管家中的应用联网设置界面
     */
    fun openSysManageLimitNetSetting(context: Context) {
        runCatching {
            val intentFilter = Intent()
            var action = SYS_SETTING_DISABLE_NET_ACTION
            // Before OS 6, as CommonUtils reports it, the action's KEY_HONOR prefix is replaced
            // with the compat flag, and the package name and uid are passed as extras. From OS 6
            // on, the plain action is sent with no extras.
            if (!CommonUtils.isGreaterThanOrEqualToOS6()) {
                action = SYS_SETTING_DISABLE_NET_ACTION2.replace(
                    KEY_HONOR, CommonUtils.getCompatFlag()
                )
                intentFilter.putExtra(KEY_PACKAGE, context.packageName)
                intentFilter.putExtra(KEY_UID, Process.myUid())
            }
            intentFilter.action = action
            intentFilter.setPackage(PKG_SYSTEM_MANAGER)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TOP is added along with it.
            if (context !is Activity) {
                intentFilter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intentFilter, null)
        }.onFailure {
            CodeHelpers.logMarketError("openSysManageLimitNetSetting onFailure error:", it, TAG)
        }
    }


    /**
     *  打开荣耀通知管理中的[应用通知]界面
     */
    fun openSysNotificationSetting(context: Context) {
        runCatching {
            val intentFilter = Intent()
            intentFilter.action = SYS_SETTING_ACTION
            intentFilter.putExtra(KEY_PACKAGE_NAME, context.packageName)
            // Only 4.x and 5.x devices with a non-empty compat flag build the class name from that
            // flag. All other devices, and an empty flag, use CLASS_NAME_NOTIFICATION.
            if (is4xOr5xDevice()) {
                val flag = CommonUtils.getCompatFlag()

                if (flag.isNotEmpty()) {
                    intentFilter.setClassName(
                        PKG_SYSTEM_MANAGER,
                        "com.${flag}.notificationmanager.ui.NotificationAllChannelSettingsActivity"
                    )
                } else {
                    intentFilter.setClassName(
                        PKG_SYSTEM_MANAGER, CLASS_NAME_NOTIFICATION
                    )
                }
            } else {
                intentFilter.setClassName(
                    PKG_SYSTEM_MANAGER, CLASS_NAME_NOTIFICATION
                )
            }

            if (context !is Activity) {
                intentFilter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            ContextCompat.startActivity(context, intentFilter, null)
        }.onFailure {
            CodeHelpers.logMarketError("openSysNotificationSetting onFailure e=",it, TAG)
            // Fallback that opens the standard Android app-details screen for this package through
            // a package URI. It sets NEW_TASK whatever the context type, and a second failure is
            // only logged.
            kotlin.runCatching {
                val localIntent = Intent()
                localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", context.packageName, null)
                localIntent.data = uri
                ContextCompat.startActivity(context, localIntent, null)
            }.onFailure {
                CodeHelpers.logMarketError("openSysNotificationSetting e=",it, TAG)
            }
        }
    }
}
