/*
 * Immutable record for one trial game entry: its identity, developer, icon, version, platform
 * needs, status, and install, open and play times (play time nullable).
 */
package com.hihonor.gamecenter.bu_base.bean

data class TrialBeanItem(
    val briefDesc: String,
    val developer: String,
    val developerId: String,
    val icon_url: String,
    val id: Int,
    val install_time: Long,
    val last_open_time: Long,
    val minPlatformVersion: Int,
    val open_app_id: String,
    val package_name: String,
    val status: Int,
    val title_zh: String,
    val version_code: Int,
    val version_name: String,
    val play_time: Long?
)
