/*
 * Holds process-wide login settings in a companion object that LiteSdkLoginImp reads directly:
 * appId, scopes, redirectUrl, language, countryCode and isOnline. One of the initLoginSdk
 * overloads must run first. appId, redirectUrl and applicationContext are lateinit, so reading
 * them earlier throws UninitializedPropertyAccessException. Both overloads and every setter return
 * the companion, so calls can be chained after init.
 */
package com.hihonor.hm.login.config

import android.content.Context

import com.hihonor.hm.login.utils.LogUtil

import org.json.JSONException
import org.json.JSONObject

class LoginSdkConfig {
    companion object {
        lateinit var appId: String

        lateinit var redirectUrl: String

        var loginChannel = 22000500
        /**
         * Zero means unset; getKeyLoginChannelPriority then falls back to loginChannel, so 0 and
         * 22000500 yields 22000500, while 5 and 22000500 yields 5.
         */
        var keyLoginChannel = 0
        var clientType = 7
        var isDebug = false
        var isOnline = true
        var language = "zh-cn"
        var countryCode = "CN"
        /**
         * A single shared list mutated in place. setScopes and the JSON overload replace its
         * contents rather than the reference.
         */
        val scopes = ArrayList<String>()

        lateinit var applicationContext: Context

        /**
         * Sets only these five values; isDebug, isOnline, language, countryCode and scopes keep
         * whatever they held. Unlike setDebugFlag, it does not call LogUtil.init.
         */
        fun initLoginSdk(
            context: Context,
            appId: String,
            redirectUrl: String,
            loginChannel: Int,
            clientType: Int,
        ): Companion {
            applicationContext = context
            this.appId = appId
            this.redirectUrl = redirectUrl
            this.loginChannel = loginChannel
            this.clientType = clientType
            return this
        }

        @Throws(JSONException::class)
        fun initLoginSdk(
            context: Context,
            jsonObject: JSONObject,
        ): Companion {
            applicationContext = context
            // optString yields "" for a missing key, so the lateinit appId and redirectUrl are
            // always assigned here, even from an empty object.
            this.appId = jsonObject.optString("appId")
            this.redirectUrl = jsonObject.optString("redirectUrl")
            // No default is passed, so a missing key resets isDebug to false. LogUtil.init is not
            // called here, unlike in setDebugFlag.
            this.isDebug = jsonObject.optBoolean("isDebug")
            // The opt* getters fall back to false, 0 or "" when a key is missing. A missing
            // "isOnline", "loginChannel", "clientType", "language" or "countryCode" keeps the current
            // value.
            this.isOnline = jsonObject.optBoolean("isOnline", this.isOnline)
            this.loginChannel = jsonObject.optInt("loginChannel", this.loginChannel)
            this.clientType = jsonObject.optInt("clientType", this.clientType)
            this.language = jsonObject.optString("language", this.language)
            this.countryCode = jsonObject.optString("countryCode", this.countryCode)
            // When "scopes" is present it replaces the entries already there, as setScopes does.
            jsonObject.optJSONArray("scopes")?.let {
                scopes.clear()
                repeat(it.length()) { location ->
                    scopes.add("${it[location]}")
                }
            }
            return this
        }

        /**
         * keyLoginChannel 优先，未设置（为0）时使用 loginChannel
         */
        fun getKeyLoginChannelPriority() =
            if (keyLoginChannel == 0) {
                loginChannel
            } else {
                keyLoginChannel
            }

        /**
         * Besides storing the flag, this reinitializes LogUtil with it.
         */
        fun setDebugFlag(isDebug: Boolean) = apply {
            this@Companion.isDebug = isDebug
            LogUtil.init(isDebug)
        }

        fun setOnlineFlag(isOnline: Boolean) = apply {
            this@Companion.isOnline = isOnline
        }

        fun setLang(language: String) = apply {
            this@Companion.language = language
        }

        fun setNationCode(countryCode: String) = apply {
            this@Companion.countryCode = countryCode
        }

        fun setScopes(scopes: List<String>) = apply {
            this.scopes.clear()
            this.scopes.addAll(scopes)
        }
    }
}
