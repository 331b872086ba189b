/*
 * Fetches preview data for the scanned market, records its id, adds a preview sub-menu entry for
 * each scanned page id to the first page, broadcasts the result, then opens the preview main
 * activity; callers must be in a coroutine.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_eventbus.XEventBus

/**
 * 跳转至预览页面
 */
suspend fun previewImmersivePage(
    bean: ImitateScanCodeBean,
    activity: ImitateParamActivity
) {
    //获取预览数据
    val imitate = ImitateReqImpl.singleton as IImitate
    val preview: GameConfigFrameResp = imitate.previewMarketInfo(bean.marketId)
    // Takes the id from the response rather than bean.marketId.
    BaseConfigMonitor.marketId = preview.marketId
    //在第一个页面的子菜单前插入预览页
    preview.pageList?.getOrNull(0)?.let { pageInfo ->
        pageInfo.subMenu?.run {
            // Nothing is inserted when there is no first page, its subMenu is null, or pageIdList
            // is empty.
            bean.pageIdList.forEach {
                val subMenu = SubMenuBean().apply {
                    pageId = it
                    pageName = activity.getString(R.string.text_setting_imitate_scan_qr_preview)
                    secondDefaultShowPage = 1
                }
                // Each entry goes to index 0, so order reverses: pageIdList [a, b] gives [b, a,
                // ...existing].
                this.add(0, subMenu)
            }
        }
    }

    // Posted after the inserts, so receivers get the modified response.
    XEventBus.post(
        "REFRESH_HOME_PAGE_DATA",
        preview
    )

    //跳转到预览主页
    val card = GoRouterHelper.build("/gameCenter/XMainPreviewActivity")
    // The preview route bypasses router interceptors.
    card.skipInterceptor()
    with(GoRouterHelper) { card.safeGo() }
}
