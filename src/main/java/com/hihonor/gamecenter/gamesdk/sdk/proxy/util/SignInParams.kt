package com.hihonor.gamecenter.gamesdk.sdk.proxy.util

import com.hihonor.cloudservice.common.data.SignInOptionBuilder
import com.hihonor.cloudservice.common.data.SignInOptions

/**
 * This class is responsible for creating SignInOptions.
 *
 * @property appId The application ID for the user who is signing in.
 * @property subAppId The sub-application ID for the user who is signing in.
 * @property needAuthorization Whether authorization is needed for the sign-in.
 */
class SignInParams(private val appId: String, private val subAppId: String, private val needAuthorization: Boolean) {

    // Build the appropriate sign-in options based on whether authorization is needed or not.
    fun buildSignInOptions(): SignInOptions {
        // When needAuthorization is true the options carry no login level; when false, login level
        // "0" is added. All other fields are identical.
        return if (needAuthorization) {
            buildBasicOptions(appId, subAppId) // Build basic options if authorization is required.
        } else {
            buildAuthorizedOptions(appId, subAppId) // Build authorized options otherwise.
        }
    }

    companion object {

        // Build basic sign-in options with just the required fields filled in.
        private fun buildBasicOptions(appId: String, subAppId: String): SignInOptions {
            // "80000000".toInt() yields 80000000, which fits in Int (max 2147483647).
            return SignInOptionBuilder()
                .setAppId(appId)
                .setSubAppId(subAppId)
                .setLoginChannel("80000000".toInt())
                .setScopes(listOf("openid"))
                .createParams()
        }

        // Build authorized sign-in options with the login level filled in as well.
        private fun buildAuthorizedOptions(appId: String, subAppId: String): SignInOptions {
            // Matches buildBasicOptions except for setLoginLevel("0").
            return SignInOptionBuilder()
                .setAppId(appId)
                .setSubAppId(subAppId)
                .setLoginChannel("80000000".toInt())
                .setScopes(listOf("openid"))
                .setLoginLevel("0")
                .createParams()
        }
    }
}
