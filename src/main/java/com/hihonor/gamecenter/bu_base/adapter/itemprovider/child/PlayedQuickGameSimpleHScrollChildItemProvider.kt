/*
 * Binds a horizontal-scroll quick-game card and treats locally played quick games
 * (isLocalQuickGame true) differently from other quick games. Local games show their play duration
 * instead of the category name, get no additional sale text, use muted text colours, and report
 * only the horizontal icon id while recording the additional id in sellingFilterReason. Every
 * extra element depends on isShowQuickGameAdditional, which is true only for non-big-icon cards in
 * a Chinese locale. setFontWeight and getAdditionalTextColor each repeat the same highlight test
 * (hilight equals HIGH_LIGHT_VALUE, description non-empty, horizontal icon sale info hidden), so
 * change both together to keep bold text and highlight colour matched.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 已玩快游戏的简版横滑子卡ItemProvider
 */
class PlayedQuickGameSimpleHScrollChildItemProvider : SimpleHScrollChildItemProvider() {

    companion object {
        const val TAG = "PlayedQuickGameSimpleHScrollChildItemProvider"
        /**
         * Compared both with the hilight field of the first horizontal additional sale info and
         * with additionalSaleInfoType in getAdditionalSaleText.
         */
        const val HIGH_LIGHT_VALUE = 1
    }

    /**
     * Fixed view type that routes items to this provider, so it must differ from the types of
     * other providers in the same adapter.
     */
    override val itemViewType: Int get() = 140

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // The base binding runs first, and the code below then overwrites the sell-point icon
        // visibility and the tips typeface on the same views.
        super.convert(viewHolder, item)
        val tvAppTips = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_tips)

        val ivSellPointRecommend = viewHolder.getViewOrNull<View>(R.id.iv_sell_point_recommend)
        // Reset to GONE before the check because view holders are reused, and a VISIBLE state from
        // an earlier item would otherwise remain.
        ivSellPointRecommend?.visibility = View.GONE
        //非本地快游戏时展示卖点推荐图标
        if (item.appInfo?.isLocalQuickGame == false && isShowQuickGameAdditional(item)) {
            // Requires isLocalQuickGame to be exactly false, so a null flag keeps the icon hidden.
            ivSellPointRecommend?.visibility = View.VISIBLE
        }

        setFontWeight(tvAppTips, item)
    }

    /**
     * 是否展示快游戏官方运营位
     */
    private fun isShowQuickGameAdditional(assemblyInfoBean: AssemblyInfoBean) =
        !assemblyInfoBean.isBigIcon() && LanguageHelper.isZHLanguage()

    /**
     * 设置文字粗体
     */
    private fun setFontWeight(tvAppTips: HwTextView?, assemblyInfoBean: AssemblyInfoBean) {
        if (!isShowQuickGameAdditional(assemblyInfoBean)) {
            GCLog.d(TAG, "setFontWeight do not show additional info")
            // The early returns leave the typeface as the base binding or a previous item left it.
            return
        }
        val appInfo = assemblyInfoBean.appInfo
        if (appInfo == null) {
            GCLog.d(TAG, "setFontWeight appInfo is null")
            return
        }
        val isAtImmersive = isAtImmersive()
        val horAdditionalSaleInfo = appInfo.saleInfo?.horizontalAdditionalSaleInfos?.firstOrNull()
        // Here a null flag counts as a non-local game and can still turn bold, unlike the
        // visibility check in convert.
        val isLocalQuickGame = appInfo.isLocalQuickGame ?: false
        val hilight = horAdditionalSaleInfo?.hilight
        val horAdditionalSaleDesc = horAdditionalSaleInfo?.saleDesc
        val isHorAdditionalEmpty = horAdditionalSaleDesc.isNullOrEmpty()
        val isShowHorIconSaleInfo = appInfo.saleInfo?.isShowHorIconSaleInfo() ?: false
        // Example: a non-local game that is not immersive, with hilight 1, a description such as
        // "abc" and the icon sale info hidden, gives bold. If the icon sale info is shown, it
        // gives the default weight. When immersive, only a non-empty description is needed.
        val showBold =
            !isLocalQuickGame
                    && if (isAtImmersive) !isHorAdditionalEmpty
                    else {
                        hilight == HIGH_LIGHT_VALUE && !isShowHorIconSaleInfo && !isHorAdditionalEmpty
                    }
        tvAppTips?.typeface = if (showBold) mMedium else mDefault

    }

    /**
     * 本地快游戏或附加卖点类型不为高亮时不展示附加卖点文案
     */
    override fun getAdditionalSaleText(
        saleInfo: BriefIntroductionSaleInfos,
        assemblyInfoBean: AssemblyInfoBean,
        additionalSaleInfoType: Int
    ): String? {
        // Returns an empty string rather than null, for example for a local game, or when
        // additionalSaleInfoType is 0 on a non-local game. Otherwise it returns the sale
        // description, which may itself be null.
        return if (assemblyInfoBean.appInfo?.isLocalQuickGame == true || additionalSaleInfoType != HIGH_LIGHT_VALUE) {
            ""
        } else {
            saleInfo.saleDesc
        }
    }

    /**
     * 覆写文字颜色
     */
    override fun getAdditionalTextColor(
        isAtImmersive: Boolean,
        assemblyInfoBean: AssemblyInfoBean
    ): Int? {
        // Local games always use the muted colour for their mode and skip the highlight test.
        if (assemblyInfoBean.appInfo?.isLocalQuickGame == true) {
            return if (isAtImmersive) {
                AppContext.getColor(R.color.color_white_p_40)
            } else {
                AppContext.getColor(R.color.textColorSecondary)
            }
        }

        val horAdditionalSaleInfo = assemblyInfoBean.appInfo?.saleInfo?.horizontalAdditionalSaleInfos?.firstOrNull()
        val hilight = horAdditionalSaleInfo?.hilight
        // A missing sale info and a null description both count as empty.
        val isHorAdditionalEmpty = horAdditionalSaleInfo?.saleDesc?.isEmpty() ?: true
        val isShowHorIconSaleInfo = assemblyInfoBean.appInfo?.saleInfo?.isShowHorIconSaleInfo() ?: false
        // In immersive mode, non-local games always get white_p_20, whatever the highlight state.
        val textColor = if (isAtImmersive) AppContext.getColor(R.color.color_white_p_20)
        else {
            if (hilight == HIGH_LIGHT_VALUE && !isShowHorIconSaleInfo && !isHorAdditionalEmpty) {
                AppContext.getColor(R.color.quick_game_sale_info_high_color)
            } else {
                AppContext.getColor(R.color.textColorSecondary)
            }
        }
        return textColor
    }

    /**
     * Lets the base class hide or show its additional info under the same locale and icon-size
     * condition used in this class.
     */
    override fun isShowAdditionalInfo(item: AssemblyInfoBean) = isShowQuickGameAdditional(item)


    override fun getExternalElements(item: AssemblyInfoBean): String? {
        // Example: a non-local game returns its third-level category name. A local game with a
        // play time of 0 or null returns the formatted duration of 0 instead. Both return null
        // when additional info is not shown.
        var gameTypeStr = item.appInfo?.thirdLevelCategory?.classifyName
        if (item.appInfo?.isLocalQuickGame == true) {
            val playedTime = item.appInfo?.quickGamePlayTime ?: 0L
            gameTypeStr = DateTimeUtils.formatTimeDuration(playedTime)
        }
        return if (isShowQuickGameAdditional(item)) gameTypeStr else null
    }

    /**
     * 返回上报用的横向icon位id，多个id以逗号分隔
     *
     * 本地快游戏只上报横向icon位id，并将附加位id记录为卖点过滤原因
     */
    override fun getHorIconReportId(item: AssemblyInfoBean, isHorIconBorder: Boolean): String {
        // Example: icon id 5 and additional id 9 give "5,9" for a non-local game. A local game
        // returns "5" and sets sellingFilterReason to "9_2". With no ids the result is "". This
        // method changes appInfo as well as returning a value.
        val isLocalQuickGame = item.appInfo?.isLocalQuickGame
        val horIconId = item.appInfo?.saleInfo?.horizontalIconSaleInfos?.firstOrNull()?.id
        val horAdditionalId = item.appInfo?.saleInfo?.horizontalAdditionalSaleInfos?.firstOrNull()?.id
        if (isLocalQuickGame == true) {
            item.appInfo?.sellingFilterReason = if (horAdditionalId != null) "${horAdditionalId}_2" else null
            return listOfNotNull(horIconId).joinToString(",")
        } else {
            return listOfNotNull(horIconId, horAdditionalId).joinToString(",")
        }
    }
}
