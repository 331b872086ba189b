/*
 * String keys that name market events: the web config-change notification, configuration changes,
 * and package removed, added, refreshed, stopped and update-completed events.
 */
package com.hihonor.appmarket.constant

/**
 * @class EventKeys  常量定义
 *
 */
object EventKeys {
    // market 通知web 配置变更
    const val NOTIFY_WEB_CONFIG_CHANGE = "marketOnConfigChange"

    const val ON_CONFIGURATION_CHANGED = "onConfigurationChanged"

    const val PACKAGE_REMOVED = "package_removed"

    const val PACKAGE_ADDED = "package_added"

    const val PACKAGE_REFRESH = "package_refresh"

    const val PACKAGE_STOPPED = "package_stopped"

    const val PACKAGE_UPDATE_COMPLETED = "package_update_completed"

}
