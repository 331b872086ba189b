/*
 * Contract a download button implements: it exposes bound app info, download state and report
 * model, and takes app data through bindData.
 */
package com.hihonor.appmarket.download.buttoninterface

import android.content.Context
import android.view.View
import com.hihonor.appmarket.network.data.BaseAppInfo

interface DownloadButtonInterface {
    val baseAppInfo: BaseAppInfo?
    fun putExtendReport(extendReport: String?)

    val downLoadState: Int

    // 普通app是否是更新数据请求
    val isUpdate: Boolean
        get() = false

    /**
     * Default getters return false or null and both bindData overloads do nothing, so
     * implementations override only what applies.
     */
    val isPreinstalled: Boolean
        get() = false

    val from: String?
        get() = null

    val reportModel: Any?

    // h5 按钮的视图获取上下文
    val webPageView: View?
        get() = null

    val isH5Button: Boolean
        get() = false

    val webContext: Context?

    fun bindData(appInfo: BaseAppInfo?) {}

    fun bindData(from: String?, appInfo: BaseAppInfo?) {}
}
