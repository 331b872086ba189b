/*
 * Opens a mini program through the OpenSDK's IWXAPI. Each call builds an IWXAPI for
 * ShareChannelFactory.wxAppId and checks that the app is installed. If it is missing, the call
 * shows a short toast, logs an error and returns false. isWXAppInstalled performs only that check,
 * while jumpApplet also builds a WXLaunchMiniProgram.Req and returns the result of sendReq.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.factory.ShareChannelFactory
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @Description： 跳转小程序辅助类
 */
object WXAppletHelper {
    private const val TAG = "WXAppletHelper"


    fun isWXAppInstalled(): Boolean{

        val api: IWXAPI = WXAPIFactory.createWXAPI(AppContext.appContext, ShareChannelFactory.wxAppId)
        val isWxInstalled: Boolean = api.isWXAppInstalled()
        if (!isWxInstalled){
            XToast.showShortToast(R.string.not_installed_wechat)
            GCLog.e(TAG, "isWXAppInstalled = false jump failed, return")
            return false
        }
        return true
    }

    /**
     * path and query are joined as path?query=query. For example, path "pages/a" with query "id=1"
     * gives "pages/a?query=id=1", and an empty query leaves path as given.
     */
    fun jumpApplet(appletId : String, path: String="",query: String=""): Boolean{
        val api: IWXAPI = WXAPIFactory.createWXAPI(AppContext.appContext, ShareChannelFactory.wxAppId)
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = appletId// 填小程序原始id
        req.miniprogramType = 0// 0-正式版 1-测试版 2-体验版
        req.path = if (query.isNotEmpty()) "$path?query=$query" else path // 拉起的小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar&orderId=xxxx"，开发者可以在小游戏的页面 onLoad (options) 中取到 foo=bar 和 orderId=xxxx 字段。
        val isWxInstalled: Boolean = api.isWXAppInstalled()
        if (!isWxInstalled){
            XToast.showShortToast(R.string.not_installed_wechat)
            GCLog.e(TAG, "isWXAppInstalled = false jump failed, return")
            return false
        }
        // The result only says whether the request was handed to the SDK; the mini program's own
        // outcome does not come back here.
        return api.sendReq(req)
    }

}
