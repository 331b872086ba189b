/*
 * Carries an APK's update details read from a JSON response: a forced-update flag, the download
 * URL, a signature, and the version name and code.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key absent from the JSON stays null.
 */
data class AccountApkInfoBean(
    @Expose
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean? = null,
    @Expose
    @SerializedName("downloadUrl")
    var downloadUrl: String? = null,
    @Expose
    @SerializedName("sign")
    var sign: String? = null,
    @Expose
    @SerializedName("versionName")
    var versionName: String? = null,
    @Expose
    @SerializedName("versionCode")
    var versionCode: Int? = null
)
