/*
 * Message-centre request layer: a lazily created singleton implements IMessage by building a
 * request body, calling the Retrofit MessageApi and turning any failure into a response object
 * rather than an exception. The MessageApi is also created on the first request, through
 * NetworkLoggerHelper.createRetrofit, and reused afterwards. All four methods share one shape: try
 * the API call, and on any Throwable unwrap it and let netErrorHandle fill an empty response, or
 * return a plain empty response when unwrapping yields null.
 */
package com.hihonor.gamecenter.base_net.i_message

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.MyMessageListReq
import com.hihonor.gamecenter.base_net.response.BadgeExperimentalStrategyResp
import com.hihonor.gamecenter.base_net.response.MsgCenterFrameResp
import com.hihonor.gamecenter.base_net.response.MyMsgListResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

class MessageReqImpl private constructor() : BaseReqImpl(), IMessage {

    companion object {
        /**
         * The JVM name singletonOf keeps this function apart from the singleton property's getter,
         * whose JVM name is also getSingleton.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var messageReqImpl: MessageReqImpl? = null
        private var messageApi: MessageApi? = null

        val singleton: MessageReqImpl
            get() {
                // Created on first access and returned again on every later access.
                if (messageReqImpl == null) {
                    messageReqImpl = MessageReqImpl()
                }
                return messageReqImpl!!
            }

        private fun getMessageApi(): MessageApi {
            if (messageApi == null) {
                // Built once on first use and cached in messageApi for later calls.
                messageApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                    .create(MessageApi::class.java)
            }
            return messageApi!!
        }
    }

    override suspend fun getMyMsgList(pageNum: Int, pageSize: Int, tabType: Int): CommonDataResponse<MyMsgListResp> {
        return try {
            getMessageApi().getMyMsgList(buildReqBody(MyMessageListReq(pageNum, pageSize, tabType)))
        } catch (e: Throwable) {
            // When unwrapResultException gives null, netErrorHandle is skipped and a fresh empty
            // response is returned.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse<MyMsgListResp>()) }
                ?: CommonDataResponse()
        }
    }

    override suspend fun getMyMsgLayout(): CommonDataResponse<MsgCenterFrameResp> {
        return try {
            getMessageApi().getMyMsgLayout(buildReqBody(BaseRequestInfo()))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse<MsgCenterFrameResp>()) }
                ?: CommonDataResponse()
        }
    }

    override suspend fun getDetailByTab(tabType: Int): BaseResponseInfo {
        return try {
            // Unlike the other calls, this body comes from buildReqMap with the single key
            // tabType.
            getMessageApi().getDetailByTab(buildReqMap(hashMapOf("tabType" to tabType)))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, BaseResponseInfo()) }
                ?: BaseResponseInfo()
        }
    }

    override suspend fun getBadgeExperimentalStrategy(): CommonDataResponse<BadgeExperimentalStrategyResp> {
        return try {
            getMessageApi().getBadgeExperimentalStrategy(buildReqBody(BaseRequestInfo()))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CommonDataResponse<BadgeExperimentalStrategyResp>()) }
                ?: CommonDataResponse()
        }
    }
}
