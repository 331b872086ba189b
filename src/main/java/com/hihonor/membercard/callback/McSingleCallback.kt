/*
 * Contract of the SDK facade. It covers environment and version queries, setters for extras and
 * whitelists, and login, login-failure and logout events. It also takes profile data and offers
 * level and asset callbacks. setLevelCall and queryAssetInfo each accept either a Kotlin lambda or
 * a nullable fun-interface callback.
 */
package com.hihonor.membercard.callback

import com.hihonor.membercard.datasource.response.McResponse

/**
 * 会员SDK对接入方开放的能力
 */
interface McSingleCallback {
    fun getSdkEnv(): String

    fun getSdkVersion(): String

    fun getSdkVersionCode(): Int

    fun getMemberLevel(): Int

    fun isProEnv(): Boolean

    fun setMcExtras(map: Map<String, String>)

    fun setMcJsBridgeWhiteList(white: String)

    fun setMcWebWhiteList(white: String)

    fun onLoginFail()

    fun onLoginSuccess(userId: String?, accessToken: String?)

    fun onLogout()

    fun setLevelCall(block: (Int) -> Unit)

    fun setLevelCall(call: McLevelCall?)

    fun setUserInfo(nickName: String?, userPhone: String?, userAvatar: String?)

    fun queryAssetInfo(assetType: String, block: (McResponse.AssetInfo?) -> Unit)

    fun queryAssetInfo(assetType: String, call: McAssetInfoCall?)
}
