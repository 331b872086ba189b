/*
 * Process-wide holder for four risk-control strings that callers fill through the setters before
 * calling applyRiskControl, which copies them onto a mall request. All values start empty and
 * persist between requests until clear() resets all four, or clearFallbackPageId() resets only the
 * fallback id.
 */
package com.hihonor.gamecenter.bu_mall.utils

import com.hihonor.gamecenter.base_net.request.BaseMallReq

object MallRiskControlHelper {

    private var flowCode: String = ""
    private var sourceLink: String = ""
    private var pageId: String = ""
    private var fallbackPageId: String = ""

    fun clearFallbackPageId() {
        fallbackPageId = ""
    }

    fun getFlowCode(): String = flowCode

    fun clear() {
        flowCode = ""
        sourceLink = ""
        pageId = ""
        fallbackPageId = ""
    }

    /**
     * Writes the stored flow code onto [req]. When [useResPageId] is true, pageId = [pageId] and
     * sourceLink = [sourceLink]; otherwise pageId = [fallbackPageId] and sourceLink = [pageId].
     */
    fun applyRiskControl(req: BaseMallReq, useResPageId: Boolean): BaseMallReq {
        // The flow code is copied in both branches.
        req.flowCode = flowCode
        if (useResPageId) {
            req.pageId = pageId
            req.sourceLink = sourceLink
        } else {
            req.pageId = fallbackPageId
            req.sourceLink = pageId
        }
        // The same request object is mutated and returned, so calls can be chained.
        return req
    }

    fun setFallbackPageId(pageId: String) {
        fallbackPageId = pageId
    }

    fun setFlowCode(flowCode: String) {
        this.flowCode = flowCode
    }

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    fun setSourceLink(sourceLink: String) {
        this.sourceLink = sourceLink
    }
}
