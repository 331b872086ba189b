/*
 * Parses the ignored-update JSON array stored in GcSPHelper and appends one pNameDiv key, built
 * from package name and version code, per entry to the caller's list.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import org.json.JSONArray

internal suspend fun getIgnoreUpdatePkgList(pkgNameList: MutableList<String>) {
    val jArr = JSONArray(GcSPHelper.ignoreUpdateJson)
    for (it in 0 until jArr.length()) {
        val jObj = jArr.getJSONObject(it)
        // An entry may hold the object under appInfoBean or appInfo; an entry with neither is
        // skipped.
        val appInfoBean = jObj.optJSONObject("appInfoBean") ?: jObj.optJSONObject("appInfo")
        if ((appInfoBean != null)) {
            val pName = appInfoBean.getString("pName")
            pkgNameList.add(with(TransToAppInfoHelper) { pName.pNameDiv(appInfoBean.getInt("verCode")) })
        }
    }
}
