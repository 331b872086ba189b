/*
 * Binds one single-line "my reservation" row in the new game zone. initItemTheme picks the divider
 * colour from itemStyle and marks the item's theme before the parent theme runs. convert fills the
 * node name and tip, then builds a download/reservation line and a description whose content
 * depends on the app's proType. After that it hides the rating views, sizes the content by view
 * type 53 and adds the fire mark.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.StringUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 我的预约模块（新游专区）
 */
class NewGameZoneMyReserveChildItemProvider :
    SingleLineItemProvider<AssemblyInfoBean>(R.layout.item_provider_zone_my_reserve) {

    override val itemViewType: Int get() {
        return 53
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * setProviderBackground chooses between the opaque and translucent single-card drawables
     * according to itemStyle.
     */
    override fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        CommonImmersiveProviderUtils.setProviderBackground(
            helper,
            itemStyle,
            R.drawable.card_layout_single_background_no_margin,
            R.drawable.card_layout_single_background_translucent_no_margin
        )
    }

    override fun initItemTheme(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // itemTheme is set to 2 before super.initItemTheme runs, so the parent sees the immersive
        // theme when it applies its own colours.
        if (itemStyle != 0) {
            item.itemTheme = 2
            helper.getViewOrNull<View>(R.id.line_view_node)
                ?.setBackgroundColor(AppContext.getColor(R.color.color_white_p_85))
        } else {
            helper.getViewOrNull<View>(R.id.line_view_node)
                ?.setBackgroundColor(AppContext.getColor(R.color.common_color_33000000))
        }
        super.initItemTheme(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // Without appInfo only the base binding happens, and the node, download and description
        // views keep whatever this holder last displayed.
        val appInfo = item.appInfo ?: return
        val tvNodeName = helper.getViewOrNull<HwTextView>(R.id.tv_node_name)
        val tvNodeTip = helper.getViewOrNull<HwTextView>(R.id.tv_node_tip)
        val nodeName = appInfo.appNodeInfo?.nodeName
        val nodeBrief = StringUtils.pureTextReturn(appInfo.appNodeInfo?.nodeBrief)
        tvNodeName?.text = nodeName
        tvNodeTip?.text = nodeBrief
        var downloadInfo = ""
        var tip = ""
        var desc = ""
        when (appInfo.proType) {
            // For proType 6 and 67, downloadInfo stays empty, so the download line shows only the
            // test tip and the description shows the formatted test end date.
            6, 67 -> {
                // 测试类游戏：下载信息显示测试提示，描述显示测试结束时间
                val innerInfo = appInfo.innerTestInfo
                tip = innerInfo?.tip ?: ""
                desc = String.format(
                    StringUtil.deleteSpaceInCN(AppContext.appContext.getString(R.string.provide_test_end_time)),
                    DateTimeUtils.getDateLocalization(innerInfo?.overTm ?: "", AppContext.appContext)
                )
            }
            7, 8, 9 -> {
                // The formatted count is parsed back with str2Int to choose the plural form and is
                // also the format argument; tip stays empty here.
                val sNum = DiffLanguageMatchNumUtils.getDownNum(appInfo.orderInfo?.num ?: 0L)
                downloadInfo =
                    StringUtil.deleteSpaceInCN(
                        context.resources.getQuantityString(
                            R.plurals.Number_of_reservations,
                            StringUtil.str2Int(
                                sNum
                            ),
                            sNum
                        )
                    )
                desc = appInfo.classifyAndLabel ?: ""
            }
            else -> {
                // initAppInfoBean runs on appInfo before downTimes is read for the installed-count
                // text.
                TransToAppInfoHelper.initAppInfoBean(appInfo)
                downloadInfo = AppContext.appContext.resources.getString(
                    R.string.rank_top_already_install,
                    DiffLanguageMatchNumUtils.getDownNum(
                        appInfo.downTimes
                            ?: 0L
                    )
                )
                desc = appInfo.classifyAndLabel ?: ""
            }
        }
        helper.setGone(R.id.app_detail_rate_bar, true).setGone(R.id.game_detail_score_num, true)
        // With downloadInfo "A" and an empty tip, the text becomes "A" followed by two spaces;
        // with empty downloadInfo, only the tip is shown.
        if (downloadInfo.isEmpty()) {
            helper.setText(R.id.tv_download_info, tip)
        } else {
            helper.setText(R.id.tv_download_info, "$downloadInfo  $tip")
        }
        helper.setText(R.id.tv_desc, desc)
        // The node name view is hidden when nodeName is null or empty, but the tip view stays
        // visible either way.
        helper.setGone(R.id.tv_node_name, TextUtils.isEmpty(nodeName))
        MainPageItemHelper.setItemWidth(
            helper.getView(R.id.layout_provider_content),
            itemViewType
        )
        setFireMark(helper, item)
    }
}
