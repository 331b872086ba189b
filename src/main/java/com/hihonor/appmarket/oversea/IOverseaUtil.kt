/*
 * Contract to judge whether an item is forbidden, read the roaming country and expand parameter
 * maps by source.
 */
package com.hihonor.appmarket.oversea

interface IOverseaUtil {
    fun shouldForbiddenOverseaApp(any: Any): Boolean

    fun getRoamingCountry(): String

    fun overseaExpandParams(source: String?, outParams: Map<String, Any>? = null): Map<String, Any>?
}
