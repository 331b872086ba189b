/*
 * Enumerates three self-update request origins, listed in declaration order.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

enum class SelfUpdateFrom {
    SELF_UPDATE_REQ_FROM_MAINACTIVITY_RESUME,
    SELF_UPDATE_REQ_FROM_SETTING_USER,
    SELF_UPDATE_REQ_FROM_NOTIFICATION_SILENT
}
