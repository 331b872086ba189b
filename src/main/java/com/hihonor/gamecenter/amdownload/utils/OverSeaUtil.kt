/*
 * Fixes overseas handling to constants: extra params are always null, no app is forbidden, and the
 * roaming country is always "cn".
 */
package com.hihonor.gamecenter.amdownload.utils

import com.hihonor.appmarket.oversea.IOverseaUtil

object OverSeaUtil : IOverseaUtil {
    override fun overseaExpandParams(source: String?, outParams: Map<String, Any>?): Map<String, Any>? =
        null

    override fun shouldForbiddenOverseaApp(any: Any): Boolean = false

    override fun getRoamingCountry(): String = "cn"
}
