/*
 * Fetches the current market's page data, puts a preview tab for the scanned page at the front of
 * the first page's sub-menu, posts the changed response as a home-page refresh event, and then
 * opens the preview activity.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_eventbus.XEventBus

internal suspend fun previewImmersiveHScrollBanner(bean: ImitateScanCodeBean, activity: ImitateParamActivity) {
    // Nothing is requested, posted or opened when no market id is configured.
    val marketId = BaseConfigMonitor.marketId ?: return
    val resp = NetRequestFactory.create<IImitate>().previewMarketInfo(marketId)
    // Insert the scanned page as the default tab of the first page
    resp.pageList?.getOrNull(0)?.subMenu?.run {
        forEach {
            // Zeroing every existing entry leaves the inserted preview entry as the only sub-menu
            // item marked 1.
            it.secondDefaultShowPage = 0
        }
        add(
            0,
            SubMenuBean().apply {
                pageId = bean.pageId.toInt()
                pageName = activity.getString(R.string.text_setting_imitate_scan_qr_preview)
                secondDefaultShowPage = 1
                isImitatePreView = true
                scene = ImitateScene.IMMERSIVE_HSCROLL_BANNER
            }
        )
    }
    // The posted response already holds the inserted preview tab.
    XEventBus.post("REFRESH_HOME_PAGE_DATA", resp)
    with(GoRouterHelper) {
        val card = build("/gameCenter/XMainPreviewActivity")
        // Route interceptors are bypassed for this jump.
        card.skipInterceptor()
        card.safeGo()
    }
}
