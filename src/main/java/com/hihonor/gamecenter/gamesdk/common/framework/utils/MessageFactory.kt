/*
 * Assembles the Message sent over IPC from two parts: a header bundle with client, SDK and session
 * state, and a body bundle holding the request parcelable. buildMessage hands the header to
 * buildBundle. buildBundle first writes the app's version info through putVersionInfo, then copies
 * each argument under a fixed string key.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.utils

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message

object MessageFactory {

    /**
     * 组装请求消息
     * @param messageType 消息类型
     * @param parcelable 请求包体
     * @return 请求消息
     */
    fun buildMessage(
        context: Context,
        messageType: String,
        parcelable: Parcelable,
        openid: String,
        token: String,
        gameSdkVersionName: String,
        gameSdkVersionCode: String,
        welComeHasFinished: Boolean,
        isFirstInit: Boolean,
        hasNotifyFinished: Boolean,
        isGameUpdateCanceled: Boolean,
        isUserClickInit: Boolean,
        sessionId:String,
        unionId:String,
        extendedJsonStringData: String,
        activityWindowMode:String,
        useDummyPackageInfo: Boolean,
        channel:String
    ): Message {
        val bundle = buildBundle(
            context = context,
            openid = openid,
            token = token,
            gameSdkVersionName = gameSdkVersionName,
            gameSdkVersionCode = gameSdkVersionCode,
            welComeHasFinished = welComeHasFinished,
            isFirstInit = isFirstInit,
            hasNotifyFinished = hasNotifyFinished,
            isGameUpdateCanceled = isGameUpdateCanceled,
            isUserClickInit = isUserClickInit,
            sessionId = sessionId,
            unionId = unionId,
            extendedJsonStringData = extendedJsonStringData,
            activityWindowMode = activityWindowMode,
            useDummyPackageInfo = useDummyPackageInfo,
            channel= channel
        )
        // The body is a separate bundle, so the payload travels under msg_body_data, the key
        // Dispatcher2 also uses when it wraps a response body.
        val body = Bundle().apply {
            this.putParcelable("msg_body_data", parcelable)
        }
        // header carries the metadata and bundle carries the payload.
        return Message(messageType = messageType, header = bundle, bundle = body)
    }

    /**
     * 组装请求包头
     */
    fun buildBundle(
        context: Context,
        openid: String,
        token: String,
        gameSdkVersionName: String,
        gameSdkVersionCode: String,
        welComeHasFinished: Boolean,
        isFirstInit: Boolean,
        hasNotifyFinished: Boolean,
        isGameUpdateCanceled: Boolean,
        isUserClickInit: Boolean,
        sessionId:String,
        unionId:String,
        extendedJsonStringData: String,
        activityWindowMode:String,
        useDummyPackageInfo: Boolean,
        channel: String
    ): Bundle {
        return Bundle().apply {
            // Written first. The later puts use different keys, so nothing overwrites the version
            // entries.
            putVersionInfo(context, useDummyPackageInfo)
            // Always the package of the given context, not a caller-supplied value.
            putString("client_package_name", context.packageName)
            putString("game_sdk_version_code", gameSdkVersionCode)
            putString("game_sdk_version_name", gameSdkVersionName)
            putString("game_sdk_token", token)
            putString("game_sdk_openid", openid)
            // Flags and strings are copied unchanged. Empty strings are stored as given, not left
            // out.
            putBoolean("welcome_has_finished", welComeHasFinished)
            putBoolean("isFirstInit", isFirstInit)
            putBoolean("hasNotifyFinished", hasNotifyFinished)
            putBoolean("isGameUpdateCanceled", isGameUpdateCanceled)
            putBoolean("game_sdk_user_click_init", isUserClickInit)
            putString("sdk_report_data_session_id", sessionId)
            putString("sdk_report_data_union_id", unionId)
            putString("extended_data", extendedJsonStringData)
            putString("sdk_activity_window_mode", activityWindowMode)
            putString("channel", channel)
        }
    }

    /**
     * 包头放入版本信息
     */
    private fun Bundle.putVersionInfo(context: Context, useDummyPackageInfo: Boolean) {
        // Dummy mode sends version code "0" and an empty name instead of asking the package
        // manager.
        if (useDummyPackageInfo) {
            this.putString("client_version_code", "0")
            this.putString("client_version_name", "")
        } else {
            // Failures, such as a package that cannot be resolved, are swallowed. The version keys
            // are then missing from the header instead of the whole build failing.
            kotlin.runCatching {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // The numeric versionCode is turned into a string, so 12 becomes "12", matching
                // the string form of the dummy value.
                this.putString("client_version_code", "${info.versionCode}")
                this.putString("client_version_name", info.versionName)
            }
        }
    }

}
