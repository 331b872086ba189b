/*
 * Gives the config inspector a Retrofit client for NewIConfigHttpApi and the JSON body for its
 * requests. providerBody copies the current terminal details from ReqUrlHelper into the request
 * before serializing it.
 */
package com.hihonor.gamecenter.common.provider

import com.google.gson.GsonBuilder
import com.hihonor.baselib.BaseReq
import com.hihonor.baselib.IDataProvider
import com.hihonor.baselib.TerminalInfo
import com.hihonor.config.api.IConfigHttpApi
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.common.api.NewIConfigHttpApi
import unnamed.NetworkLoggerHelper

class WhitelistConfigProvider : IDataProvider<IConfigHttpApi> {

    override fun providerClient(): IConfigHttpApi {
        // A new client is built on each call, and the created NewIConfigHttpApi is returned as
        // IConfigHttpApi.
        val retrofit = NetworkLoggerHelper.createRetrofit(
            GameCenterDomain,
            GcxhttpManager,
            30L,
            false
        )
        return retrofit.create(NewIConfigHttpApi::class.java)
    }

    override fun providerBody(baseReq: BaseReq?): String {
        val terminalInfo = ReqUrlHelper.generateTerminalInfo()
        // If either object is null, the request is serialized unchanged; a missing terminalInfo is
        // created first so the field copies below have a target.
        if (baseReq != null && terminalInfo != null) {
            if (baseReq.terminalInfo == null) {
                baseReq.terminalInfo = TerminalInfo()
            }
            baseReq.terminalInfo.accessToken = terminalInfo.accessToken
            // Some names differ between the two types: deviceOnlyId goes to androidId, isDark to
            // dark and openId to openid.
            baseReq.terminalInfo.androidId = terminalInfo.deviceOnlyId
            baseReq.terminalInfo.apkVerName = terminalInfo.apkVerName
            baseReq.terminalInfo.apkVersion = terminalInfo.apkVersion
            baseReq.terminalInfo.language = terminalInfo.language
            baseReq.terminalInfo.packageName = terminalInfo.packageName
            baseReq.terminalInfo.channelId = terminalInfo.channelId
            baseReq.terminalInfo.hsman = terminalInfo.hsman
            baseReq.terminalInfo.dark = terminalInfo.isDark
            baseReq.terminalInfo.osVer = terminalInfo.osVer
            baseReq.terminalInfo.openid = terminalInfo.openId
            baseReq.terminalInfo.hstype = terminalInfo.hstype
        }
        // Only fields annotated with @Expose are written, so any unannotated field on the request
        // is left out of the body.
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(baseReq)
    }

    override fun providerHeader(type: Int): String {
        return ""
    }
}
