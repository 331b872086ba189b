/*
 * Assigns each notification kind a distinct integer id, 101 through 113 in declaration order.
 */
package com.hihonor.gamecenter.bu_base.notification

/**
 * Since id is a var, reassigning it changes that constant's number for every later reader.
 */
enum class NotificationIds(var id: Int) {
    SEARCH_NO_DOWNLOAD(101),
    UNINSTALL_COMPLETE(102),
    DOWNLOAD_FAIL(103),
    INSTALL_COMPLETE_RESERVE_GIFT(104),
    CHECK_SELF_UPDATE(105),
    SELF_UPDATE_SUCCESS(106),
    ACTIVATION_GAME(107),
    EXIT_GAME_GIFT(108),
    EXIT_GAME_COMMUNITY(109),
    GAME_USE_TIME(110),
    DOWNLOAD_FAIL_SILENT_WIFI_TO_FLOW(111),
    DOWNLOAD_FAIL_WIFI_TO_FLOW(112),
    INSTALL_COMPLETE(113);
}
