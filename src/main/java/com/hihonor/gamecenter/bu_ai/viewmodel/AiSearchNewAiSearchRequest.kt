/*
 * Sends one AI search request over a streamed connection and merges each streamed response into
 * the given item bean, posting updates through the view model's LiveData. The request fields are
 * copied from the view model's mRequestSearchAiBean before the call. Successful chunks either set
 * the bean's first response or add their choices and text to it. Failures and code "800" set a
 * status and error code on the bean and post an empty response that carries only the bean's
 * position.
 */
package com.hihonor.gamecenter.bu_ai.viewmodel

import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq
import com.hihonor.gamecenter.base_net.response.AiSearchResp
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper

/**
 * When bean is null, every bean update is skipped, but responses are still posted.
 */
class AiSearchNewAiSearchRequest(
    private val searchKey: String?,
    private val model: AiSearchDataViewModel,
    private val bean: AiSearchItemBean?,
) {
    suspend fun execute() {
        // Close any running stream before starting a new one
        NetRequestFactory.create<IAiSearch>().cancelSSEConnect()
        val aiRequestSearchReq = AiRequestSearchReq().apply {
            this.searchKey = this@AiSearchNewAiSearchRequest.searchKey
            this.uid = model.mRequestSearchAiBean.uid
            this.roundId = model.mRequestSearchAiBean.roundId
            this.sessionId = model.mRequestSearchAiBean.sessionId
            this.sysSessionId = model.mRequestSearchAiBean.sysSessionId
            this.qaMode = model.mRequestSearchAiBean.qaMode
            this.modelTraining = SettingSwitchHelper.isAiAssistantImprove()
        }

        // The lambda runs once for each response the stream delivers, so the bean changes step by
        // step across calls.
        NetRequestFactory.create<IAiSearch>().searchAiPost(aiRequestSearchReq) { resp ->
            if (resp.success == true) {
                if (resp.code == "800") {
                    bean?.status = 6
                    resp.code?.let { bean?.errorCode = it.toInt() }
                    model.mAiSearchDataLivedata.postValue(

                        AiSearchResp().apply {
                            position = bean?.poistion
                        }
                    )
                    return@searchAiPost
                }
                // The first successful chunk is stored whole as aiBean, together with its title,
                // and its text is not appended to aiContentSb.
                if (bean?.aiBean == null) {
                    bean?.aiBean = resp
                    bean?.aiTitleVo = resp.data?.titleVo
                } else {
                    resp.data?.choices?.let { choice ->
                        if (bean?.aiContentSb == null) {
                            bean?.aiContentSb = StringBuffer()
                        }
                        choice.firstOrNull()?.message?.richText?.text?.let {
                            if (bean?.aiBean?.data?.choices == null) {
                                bean?.aiBean?.data?.choices = resp.data?.choices
                            } else {
                                // While status is 3, choices and text from later chunks are
                                // dropped, and the block below posts nothing.
                                if (bean?.status != 3) {
                                    bean?.aiBean?.data?.choices?.addAll(choice)

                                }
                            }
                            if (bean?.status != 3) {
                                bean?.aiContentSb?.append(it)
                            }
                        }
                    }
                    // Post streamed updates every four choices, or once the stream ends
                    if (bean?.status != 3 && bean?.aiBean?.data?.choices != null) {
                        val size =
                            (bean?.aiBean?.data?.choices?.size ?: 0)


                        // Example: with 8 accumulated choices the response is posted, and with 6
                        // it is posted only if this chunk has isEnd set.
                        if (size % 4 != 0) {
                            if (resp.data?.isEnd == true) {
                                model.mAiSearchDataLivedata.postValue(resp)
                            }
                        } else {
                            model.mAiSearchDataLivedata.postValue(resp)
                        }
                    }
                }
            } else {
                // A failure while status is 1 is ignored, so status, error code and LiveData stay
                // unchanged.
                if (bean?.status == 1) {
                    return@searchAiPost
                }

                // For code "1000", status 2 becomes 4, status 3 or 4 is kept, and any other status
                // becomes 5; every other failure code sets 6.
                if (resp.code == "1000") {
                    if (bean?.status == 2) {
                        bean?.status = 4
                    } else if (bean?.status == 3 || bean?.status == 4) {
                        // status stays as it is
                    } else {
                        bean?.status = 5
                    }
                } else {
                    bean?.status = 6
                }
                resp.code?.let { bean?.errorCode = it.toInt() }
                model.mAiSearchDataLivedata.postValue(
                    AiSearchResp().apply {
                        position = bean?.poistion
                    }
                )
            }
        }
    }
}
