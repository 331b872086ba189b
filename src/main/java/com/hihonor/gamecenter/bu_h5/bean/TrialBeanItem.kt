/*
 * Holds one entry parsed from the quick game engine's JSON reply. Property names match its keys,
 * and QuickGameHelper reads only package_name.
 */
package com.hihonor.gamecenter.bu_h5.bean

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
    val version_name: String
)
