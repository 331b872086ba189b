/*
 * Fetches mall login data and login status through McApiRepo. Each request is built from the
 * cached access token and user id plus the system country and language, all reread on every
 * property access. Both calls are suspend functions and turn a missing or failed response into
 * null or false.
 */
package com.hihonor.membercard.viewmodel

import androidx.lifecycle.ViewModel
import com.hihonor.membercard.datasource.McApiRepo
import com.hihonor.membercard.datasource.request.McRequest
import com.hihonor.membercard.datasource.response.McResponse
import com.hihonor.membercard.internal.CacheSingle
import com.hihonor.membercard.utils.ToolsUtil

class WebViewModel : ViewModel() {
    private val repo = McApiRepo()

    private val accessToken: String
        get() {
            return CacheSingle.cache.getAccessToken()
        }

    private val uid: String
        get() {
            return CacheSingle.cache.getUserId()
        }

    private val country: String
        get() {
            return ToolsUtil.getSystemCountry()
        }
    private val lang: String
        get() {
            return ToolsUtil.getSystemLanguage()
        }

    suspend fun mallLogin(): McResponse.MallLoginInfo? {
        // Without a cached token, no request is sent and null is returned.
        if (accessToken.isEmpty()) {
            return null
        }
        val request = McRequest.MallLogin(accessToken, lang, country, uid)
        val response = repo.mallLogin(request)
        // Data is returned only when isSuccess reports true; a null response or null data also
        // gives null.
        return if (response?.responseData?.isSuccess() == true) {
            response.responseData
        } else {
            null
        }
    }

    suspend fun queryLoginStatus(isMall: Boolean, euid: String): Boolean {
        val type = if (isMall) {
            "2"
        } else {
            "21"
        }
        val request = McRequest.LoginStatus(euid, type, lang, country)
        val response = repo.queryLoginStatus(request)
        // A null response, null data or a null login flag all count as not logged in.
        return response?.responseData?.login ?: false
    }
}
