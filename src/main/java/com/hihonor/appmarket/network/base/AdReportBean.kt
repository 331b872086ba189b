/*
 * Pairs an app entry with its optional ad request and an error code; toString prints only the
 * request's trackId.
 */
package com.hihonor.appmarket.network.base

import com.hihonor.appmarket.network.data.AppInfoBto

class AdReportBean(val assId: String, val appInfoBto: AppInfoBto, val adReqInfo: AdReqInfo?,
                        val errCode: String) {
    override fun toString(): String {
        return "AdReportBean(assId='$assId', appInfoBto=$appInfoBto, errCode='$errCode', adReqInfo=${adReqInfo?.trackId}')"
    }
}
