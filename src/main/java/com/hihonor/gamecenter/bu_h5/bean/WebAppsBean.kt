/*
 * Wraps a list of WebAppInfo entries as one kept data object.
 */
package com.hihonor.gamecenter.bu_h5.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WebAppsBean(val webApps: ArrayList<WebAppInfo>)
