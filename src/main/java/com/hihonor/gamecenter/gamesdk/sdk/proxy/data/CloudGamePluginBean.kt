/*
 * Holds a plugin's download URL, version code and MD5 string as a Parcelable bundle.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudGamePluginBean(
    val pluginDownloadUrl: String,
    val pluginVersionCode: Int,
    val pluginMD5: String
) : Parcelable
