/*
 * Keeps the order risk-control values (flow code, home source link, home and details page IDs) in
 * shared mutable fields that setBaseValue copies onto a BaseMallReq. detailsPageExit clears only
 * the details page ID, while homePageExit clears all four, so values persist until one of these is
 * called.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_net.request.BaseMallReq

/**
 * 支付风控 字段逻辑处理
 */
object PayRiskControlHelper {

    /**流水号*/
    var flowCode = ""

    /**首页推荐位信息*/
    var homeSourceLink = ""

    /**当前首页页面ID**/
    var homePageId = ""

    /**详情页页面ID**/
    var detailsPageId = ""

    /**详情页返回*/
    fun detailsPageExit(){
        detailsPageId = ""
    }

    /**主页 返回*/
    fun homePageExit(){
        flowCode = ""
        homeSourceLink = ""
        homePageId = ""
        detailsPageId = ""
    }

    /**
     * 设置需要上传到服务端订单风控用到的参数
     */
    fun setBaseValue(baseMallReq: BaseMallReq, isHomePage :Boolean = true): BaseMallReq {
        baseMallReq.flowCode = PayRiskControlHelper.flowCode
        // isHomePage defaults to true, so callers that omit it get the home page ID and source
        // link.
        if (isHomePage){
            baseMallReq.pageId = PayRiskControlHelper.homePageId
            baseMallReq.sourceLink = PayRiskControlHelper.homeSourceLink
        }else{
            baseMallReq.pageId = PayRiskControlHelper.detailsPageId
            baseMallReq.sourceLink = PayRiskControlHelper.homePageId
        }
        return baseMallReq
    }
}
