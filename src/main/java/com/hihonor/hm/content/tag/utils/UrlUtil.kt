package com.hihonor.hm.content.tag.utils

import com.hihonor.hm.content.tag.Env

object UrlUtil {

    private var sitUrl =
        EncryptionUtil.decodeBase64ToString("")
    private var proUrl = EncryptionUtil.decodeBase64ToString("")
    private var sitDomain = EncryptionUtil.decodeBase64ToString("")
    private var proDomain = EncryptionUtil.decodeBase64ToString("")

    fun getBaseUrl(env: Env) =
        when (env) {
            Env.SIT -> sitUrl
            Env.PRO -> proUrl
        }

    fun getDomain(env: Env) =
        when (env) {
            Env.SIT -> sitDomain
            Env.PRO -> proDomain
        }
}
