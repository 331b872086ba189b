/*
 * Collects string key names for stored values: notification switches and times, kids mode, content
 * limit, age levels, a backup DNS config list and intelligent recommendation.
 */
package com.hihonor.gamecenter.base_net.constant

object Keys {
    const val SP_SETTING_ACTIVE_NOTIFICATION_SWITCH = "settingActiveNotificationSwitch"
    const val SP_MESSAGE_NOTIFY_TIME = "sp_message_notify_time"
    const val SP_NEXT_MESSAGE_NOTIFY_TIME = "sp_next_message_notify_time"
    const val SP_KIDS_MODE = "kids_mode"
    const val SP_CONTENT_LIMIT = "content_limit"
    const val SP_AGE_LEVEL = "age_level"
    const val SP_ACCOUNT_AGE_LEVEL = "account_age_level"
    const val SP_KEY_BACKUP_DNS_CONFIG_LIST = "sp_key_backup_dns_config_list"
    const val SP_RETRY_INIT_ACCOUNT_AGE_LEVEL = "retry_init_account_age_level"
    const val SP_INTELLIGENT_RECOMMEND_SWITCH = "sp_intelligent_recommend_switch"
}
