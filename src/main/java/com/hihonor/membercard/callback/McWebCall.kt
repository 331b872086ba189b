package com.hihonor.membercard.callback

import android.app.Activity
import android.content.Context

/**
 * 页面打开回调，由接入方实现
 */
interface McWebCall {
    /**
     * 在接入方的网页中打开url
     */
    fun openWebPage(context: Context, url: String)

    /**
     * 打开接入方的原生页面
     * @param page 页面名，如RealNamePage
     * @param param 页面参数
     */
    fun openNativePage(activity: Activity, page: String, param: McWebParam)
}
