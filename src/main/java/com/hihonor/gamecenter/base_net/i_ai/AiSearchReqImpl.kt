/*
 * Runs AI search requests from a lazily created singleton. Query words go through a cached
 * Retrofit service. Post search opens an OkHttp server-sent-events stream and returns without
 * waiting for it. Each stream event is cleaned, parsed and passed to the dealData callback. The
 * one open stream is kept in eventSource, so a new search or cancelSSEConnect can cancel it.
 * Setup, parse and connection failures all reach the callback as a response with code "1000" and
 * success false.
 */
package com.hihonor.gamecenter.base_net.i_ai

import com.google.gson.GsonBuilder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.AISearchHttpManager
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.AiQueryWordsReq
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq
import com.hihonor.gamecenter.base_net.response.AiQueryWordsResp
import com.hihonor.gamecenter.base_net.response.AiSearchResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.com_utils.GsonUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import unnamed.NetworkLoggerHelper

class AiSearchReqImpl private constructor() : BaseReqImpl(), IAiSearch {

    companion object {
        @JvmName("singletonOf") fun getSingleton() = singleton
        val singleton: AiSearchReqImpl
            get() = getAiReqImpl()!!
        const val TAG = "AiSearchReqImpl"
        const val AI_URL = "/game/community/ai/search"

        private var aiReqImpl: AiSearchReqImpl? = null
        private var aiSearchApi: AiSearchApi? = null

        /**
         * Synchronized so that concurrent first accesses create one instance. It never returns
         * null after the check, so the !! in singleton cannot throw.
         */
        @Synchronized
        private fun getAiReqImpl(): AiSearchReqImpl? {
            if (aiReqImpl == null) {
                aiReqImpl = AiSearchReqImpl()
            }
            return aiReqImpl
        }

        /**
         * Builds the Retrofit service on first use and returns the cached instance afterwards.
         */
        private fun getAiSearchApi(): AiSearchApi? {
            if (aiSearchApi == null) {
                aiSearchApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false).create(AiSearchApi::class.java)
            }
            return aiSearchApi
        }
    }


    override suspend fun getQueryWords(req: AiQueryWordsReq): AiQueryWordsResp? {
        return try {
            getAiSearchApi()!!.queryWords(req)
        } catch (e: Throwable) {
            // Any Throwable from the call is passed with an empty AiQueryWordsResp to
            // netErrorHandle, and that result is returned instead of the exception.
            netErrorHandle(e, AiQueryWordsResp())
        }
    }

    private var eventSource: EventSource? = null

    override suspend fun searchAiPost(req: AiRequestSearchReq, dealData: (AiSearchResp) -> Unit) {
        try {
            val okHttpClient = AISearchHttpManager.initDefaultNetworkKitClient(GameCenterDomain.GAMECENTER_URL).httpClient

            // Attached before serialization so the JSON built below can carry the terminal info.
            req.mReqWithTerminalInfo = req.generateTerminalInfo()

            // Only fields marked with Gson's @Expose are written, so unannotated request fields
            // are left out of the body.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            val json = gson.toJson(req)

            val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url(GameCenterDomain.GAMECENTER_URL + AI_URL)
                .post(requestBody)
                .build()

            val factory = EventSources.createFactory(okHttpClient)

             // Cancels any stream still open from an earlier search, so this instance holds one
             // stream at a time.
             eventSource?.cancel()
             eventSource = factory.newEventSource(request, object : EventSourceListener() {
                // SSE 连接建立
                override fun onOpen(eventSource: EventSource, response: Response) {
                    GCLog.d(TAG, "onOpen SSE Connected")
                }

                // 生产数据
                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    try {
                        GCLog.d(TAG, "onEvent id = $id type = $type data = $data")
                        // Edits run on the raw JSON text, where a newline is still the escape \n.
                        // Every \n\n--- is removed. Two spaces, \n, three spaces and a dash become
                        // \n-, so "a  \n   - b" parses to "a", a newline, then "- b".
                        var dataJson = data
                        if (dataJson.contains("\\n\\n---")) {
                            dataJson = dataJson.replace("\\n\\n---", "")
                        }

                        if (dataJson.contains("  \\n   -")) {
                            dataJson = dataJson.replace("  \\n   -", "\\n-")
                        }
                        // Each event is parsed on its own. A null result is skipped without
                        // calling dealData.
                        val aiSearchResp = GsonUtil.fromJson(dataJson, AiSearchResp::class.java)

                        aiSearchResp?.let {
                            dealData(it)
                        }
                    } catch (t: Throwable) {
                        val errMsg = "onEvent : Data parsing failure id = $id type = $type ${t.message}"
                        GCLog.e(TAG, errMsg)
                        // The error is caught inside onEvent, so the stream stays open. The caller
                        // gets a failure response for this event, and later events still arrive.
                        dealData(
                            AiSearchResp().apply {
                                code = "1000"
                                success = false
                            }
                        )
                    }

                }

                // 事件流关闭
                override fun onClosed(eventSource: EventSource) {
                    // A normal close only logs; dealData is not called here.
                    GCLog.d(TAG, "The SSE connection is closed")
                }

                // SSE 连接失败
                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    GCLog.d(TAG, "onFailure SSE connection failure: ${t?.message}")
                    // Connection errors reach the caller as the same failure response used for
                    // parse errors.
                    dealData(
                        AiSearchResp().apply {
                            code = "1000"
                            success = false
                        }
                    )
                }
            })
        } catch (e: Throwable) {
            GCLog.e(TAG, "searchAiPost 请求异常: ${e.message}")
            // Errors while building the client, body or request end here, before any stream
            // exists.
            dealData(
                AiSearchResp().apply {
                    code = "1000"
                    success = false
                }
            )
        }
    }

    override suspend fun cancelSSEConnect() {
        GCLog.d(TAG, "cancelSSE")
        eventSource?.cancel()
        // Clearing the field means a later searchAiPost has no earlier stream to cancel.
        eventSource = null
    }
}
