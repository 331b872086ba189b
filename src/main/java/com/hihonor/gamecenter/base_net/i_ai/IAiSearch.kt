/*
 * Contract for AI search: a one-shot query-words call, a callback-driven streamed post search, and
 * a way to stop that stream.
 */
package com.hihonor.gamecenter.base_net.i_ai

import com.hihonor.gamecenter.base_net.request.AiQueryWordsReq
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq
import com.hihonor.gamecenter.base_net.response.AiQueryWordsResp
import com.hihonor.gamecenter.base_net.response.AiSearchResp

interface IAiSearch {

    /**
     * 获取查询词
     * @param req 请求参数
     */
    suspend fun getQueryWords(req: AiQueryWordsReq): AiQueryWordsResp?

    /**
     * 发起搜索ai帖子
     * @param req 具体请求
     * @param dealData 处理回调
     */
    suspend fun searchAiPost(req: AiRequestSearchReq, dealData: (AiSearchResp) -> Unit = {})

    /**
     * Ends the stream that searchAiPost opened, if one is still held.
     */
    suspend fun cancelSSEConnect()

}
