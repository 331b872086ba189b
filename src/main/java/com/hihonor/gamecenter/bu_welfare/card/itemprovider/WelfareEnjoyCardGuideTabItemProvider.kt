/*
 * Binds one welfare card row: two tier titles with their discount amounts, a style for the
 * selected tier, that tier's coupon, gift and game rows, and a promotional label. Both convert
 * overloads lead to bindCardInfo, which reads the item's card type and picks the advanced branch
 * for type 2 or the ordinary branch for anything else. Each branch calls its style method first,
 * for colors and drawables only, and then bindPrivilege or clearPrivilege, which set texts,
 * visibility and the game list. The label is handled last and does not depend on which branch ran.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardEquityStatementGameAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx.getColorById
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * Provider for item view type 1. Its only state is cardInfoType, which is overwritten at the start
 * of every bind, so it holds the type from the most recent bind on this instance and not a value
 * kept per row.
 */
open class WelfareEnjoyCardGuideTabItemProvider() : BaseItemProvider<WelfareEnjoyCardBean>() {

    // 当前展示的卡片类型
    private var cardInfoType: Int = 0

    /**
     * maxLines values for the two tier titles: one for right-to-left layouts and two for all
     * others.
     */
    companion object {
        private const val SINGLE_LINE_MAX_LINES: Int = 1
        private const val TWO_LINE_MAX_LINES: Int = 2
    }

    /**
     * 统一绑定卡片信息主方法
     */
    private fun bindCardInfo(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // 记录当前卡片类型
        cardInfoType = item.cardInfoType
        // 获取卡片详细信息
        val cardInfo = item.cardInfoBean ?: return
        // The titles are fetched as HwTextView but held as TextView, because only maxLines and
        // text are set on them through these references.
        val tvOrdinary: TextView = helper.getView<HwTextView>(R.id.tv_tb_title_ordinary)
        val tvAdvanced: TextView = helper.getView<HwTextView>(R.id.tv_tb_title_advanced)

        // Each title is the prefix with the formatted amount appended: the discount goes through
        // convertToYuan, then welfare_enjoy_coupon_amount_short, then welfare_card_mark_tips.
        // Nothing is placed between the prefix and the appended text, so any spacing has to come
        // from the string resources.
        val ordinaryTextPrefix = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
        val advancedTextPrefix = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)

        // Both amounts are built whichever tier is shown, because both titles are always visible
        // and only their colors and fonts mark the selected one.
        val ordinaryText =
            WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_coupon_amount_short,
                WelfareEnjoyCardEx.convertToYuan(cardInfo.activeOrdinaryDiscount))
        val advancedText =
            WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_coupon_amount_short,
                WelfareEnjoyCardEx.convertToYuan(cardInfo.activeAdvancedDiscount))

        // Right-to-left layouts get one line, all others get two. The direction is read on each
        // bind, so a change of locale takes effect on the next bind.
        tvOrdinary.maxLines = if (LayoutHelper.isRtl())
            SINGLE_LINE_MAX_LINES else TWO_LINE_MAX_LINES
        tvAdvanced.maxLines = if (LayoutHelper.isRtl())
            SINGLE_LINE_MAX_LINES else TWO_LINE_MAX_LINES

        tvOrdinary.text = ordinaryTextPrefix +
            WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips, ordinaryText)
        tvAdvanced.text = advancedTextPrefix +
            WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips, advancedText)

        // 更新整体背景
        val isAdvanced = cardInfoType == 2
        // Only type 2 picks the advanced branch. The default 0, type 1 and any unknown value all
        // fall through to the ordinary branch. Each branch writes both version backgrounds, making
        // one transparent and giving the other a drawable, so a recycled row that last showed the
        // other tier keeps none of its old background.
        if (isAdvanced) {
            helper.setBackgroundColor(R.id.ordinary_version_background,
                AppContext.context.getColor(R.color.transparent))
            helper.setBackgroundResource(R.id.advanced_version_background,
                R.drawable.ic_card_advanced_right_background)
            helper.setBackgroundResource(R.id.title_middle,
                R.drawable.ic_card_advanced_middle_background)
            helper.setBackgroundResource(R.id.ll_welfare_card_right_content_bg,
                R.drawable.ic_card_advanced_bottom_background)
            // The selected tier's title gets its tier color and the medium font. The other title
            // gets the secondary color and the 55ST face, so the two titles always differ in
            // weight.
            helper.setTextColor(R.id.tv_tb_title_ordinary, getColorById(R.color.textColorSecondary))
            helper.setTextColor(R.id.tv_tb_title_advanced,
                getColorById(R.color.welfare_card_info_text_advanced_color))
            helper.getView<HwTextView>(R.id.tv_tb_title_advanced).typeface =
                TypeFaceUtil.getTextFontFamilyMedium()
            helper.getView<HwTextView>(R.id.tv_tb_title_ordinary).typeface =
                TypeFaceUtil.getType55ST()
            // The style step sets only colors and drawables, and bindPrivilege sets only text and
            // visibility. The two therefore do not overwrite each other, even though they work on
            // the same views.
            applyAdvancedStyle(helper)
            val advancedPrivilege = cardInfo.advancedRight
            // A missing privilege logs, and the coupon, gift and game rows are then hidden and
            // emptied for this item.
            if (advancedPrivilege != null) {
                bindPrivilege(helper, advancedPrivilege)
            } else {
                GCLog.e("GuideCardItemProvider", "setAdvancedPrivilege with null data")
                clearPrivilege(helper)
            }
        } else {
            helper.setBackgroundColor(R.id.advanced_version_background,
                AppContext.context.getColor(R.color.transparent))
            helper.setBackgroundResource(R.id.ordinary_version_background,
                R.drawable.ic_card_ordinary_left_background)
            helper.setBackgroundResource(R.id.title_middle,
                R.drawable.ic_card_ordinary_middle_background)
            helper.setBackgroundResource(R.id.ll_welfare_card_right_content_bg,
                R.drawable.ic_card_ordinary_bottom_background)
            // This mirrors the advanced branch with the roles of the two titles swapped.
            helper.setTextColor(R.id.tv_tb_title_advanced, getColorById(R.color.textColorSecondary))
            helper.setTextColor(R.id.tv_tb_title_ordinary,
                getColorById(R.color.welfare_card_info_text_ordinary_color))
            helper.getView<HwTextView>(R.id.tv_tb_title_advanced).typeface =
                TypeFaceUtil.getType55ST()
            helper.getView<HwTextView>(R.id.tv_tb_title_ordinary).typeface =
                TypeFaceUtil.getTextFontFamilyMedium()
            // Like the advanced branch, this shows only the ordinary tier's privileges. A null
            // ordinaryRight hides every privilege row through clearPrivilege.
            applyOrdinaryStyle(helper)
            val ordinaryPrivilege = cardInfo.ordinaryRight
            if (ordinaryPrivilege != null) {
                bindPrivilege(helper, ordinaryPrivilege)
            } else {
                GCLog.e("GuideCardItemProvider", "setOrdinaryPrivilege with null data")
                clearPrivilege(helper)
            }
        }
        // 根据月卡状态设置优惠标签可见性
        setPreferentialLabelVisibility(helper, cardInfo.userMonthlyCardStatus)
        // 根据是否曾经激活过设置优惠标签文案
        if (cardInfo.isActiveBefore()) {
            // The label text is chosen here and its visibility is chosen separately, so the text
            // is still updated when the status has hidden the label.
            helper.setText(R.id.preferential_label,
                R.string.welfare_card_limited_time_discount)
        } else {
            helper.setText(R.id.preferential_label,
                R.string.welfare_card_newcomer_discounts)
        }
    }

    /**
     * This value must equal the type the adapter assigns to these items, or this provider will not
     * be used for them.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_card_guide_tab_card

    /**
     * 完整更新数据
     */
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // A full bind does no extra preparation and relies on bindCardInfo to overwrite every view
        // it manages.
        bindCardInfo(helper, item)
    }

    /**
     * 局部更新
     */
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean, payloads: List<Any>) {
        // The payload contents are never read, so every partial update redraws the whole card. The
        // three backgrounds are cleared first and bindCardInfo sets them again. If the item has no
        // card info, bindCardInfo returns early and those three backgrounds stay empty.
        super.convert(helper, item, payloads)
        helper.getView<View>(R.id.ordinary_version_background).background = null
        helper.getView<View>(R.id.title_middle).background = null
        helper.getView<View>(R.id.advanced_version_background).background = null

        // 局部更新时也重新绑定所有数据
        bindCardInfo(helper, item)
    }

    /**
     * Gives the privilege area the advanced look. It sets the same list of views as
     * applyOrdinaryStyle, so switching a recycled row between tiers leaves nothing of the previous
     * style behind. It changes no text or visibility.
     */
    fun applyAdvancedStyle(helper: BaseViewHolder) {
        helper.setBackgroundResource(R.id.applicable_content,
            R.drawable.shape_welfare_enjoy_card_guide_ordinary_game_list_bg)
        helper.setBackgroundResource(R.id.btn_submit,
            R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced)
        helper.setTextColor(R.id.applicable_title,
            getColorById(R.color.welfare_card_info_text_advanced_color))

        helper.setBackgroundResource(R.id.ll_unconditional_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical)
        helper.setBackgroundResource(R.id.ll_threshold_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical)
        helper.setBackgroundResource(R.id.ll_discount_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical)

        // Each icon view gets a background shape here and its picture through setImageResource
        // below. The two are separate layers, so both must be set for each tier.
        helper.setBackgroundResource(R.id.iv_unconditional_icon,
            R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg)
        helper.setBackgroundResource(R.id.iv_threshold_icon,
            R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg)
        helper.setBackgroundResource(R.id.iv_discount_icon,
            R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg)
        helper.setBackgroundResource(R.id.iv_gift_icon,
            R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg)

        helper.setBackgroundResource(
            R.id.applicable_content,
            R.drawable.shape_welfare_enjoy_card_guide_advanced_game_list_bg
        )
        helper.setImageResource(R.id.iv_unconditional_icon,
            R.drawable.welfare_enjoy_card_privilege_advanced_unconditional)
        helper.setImageResource(R.id.iv_threshold_icon,
            R.drawable.welfare_enjoy_card_privilege_advanced_threshold)
        helper.setImageResource(R.id.iv_discount_icon,
            R.drawable.welfare_enjoy_card_privilege_advanced_discount)
        helper.setImageResource(R.id.iv_gift_icon,
            R.drawable.welfare_enjoy_card_privilege_advanced_gift)

        // In the advanced style the amount and currency views share one color, and the coupon and
        // name labels share a second color.
        helper.setTextColor(R.id.tv_money_unconditional,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
        helper.setTextColor(R.id.tv_money_threshold,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
        helper.setTextColor(R.id.tv_money_discount,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
        helper.setTextColor(R.id.tv_price_unconditional,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
        helper.setTextColor(R.id.tv_price_threshold,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
        helper.setTextColor(R.id.tv_price_discount,
            getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))

        // These coupon labels and the name labels below take the advanced secondary color, while
        // the ordinary style splits them across two colors.
        helper.setTextColor(R.id.tv_coupon_unconditional,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_coupon_threshold,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_coupon_discount,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_unconditional_name,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_threshold_name,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_discount_name,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
        helper.setTextColor(R.id.tv_gift_name,
            getColorById(R.color.welfare_card_guide_text_second_advanced_color))
    }

    /**
     * Gives the privilege area the ordinary look. It is the counterpart of applyAdvancedStyle and
     * sets the same views with ordinary resources.
     */
    fun applyOrdinaryStyle(helper: BaseViewHolder) {

        helper.setBackgroundResource(R.id.applicable_content,
            R.drawable.shape_welfare_enjoy_card_sigle_ordinary_game_list_bg_f46629_10_24)
        helper.setTextColor(R.id.applicable_title,
            getColorById(R.color.welfare_card_info_text_ordinary_color))

        helper.setBackgroundResource(R.id.btn_submit,
            R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)

        helper.setBackgroundResource(R.id.ll_unconditional_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical)
        helper.setBackgroundResource(R.id.ll_threshold_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical)
        helper.setBackgroundResource(R.id.ll_discount_coupon_content,
            R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical)

        helper.setBackgroundResource(
            R.id.applicable_content,
            R.drawable.shape_welfare_enjoy_card_guide_ordinary_game_list_bg
        )
        helper.setBackgroundResource(R.id.iv_unconditional_icon,
            R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg)
        helper.setBackgroundResource(R.id.iv_threshold_icon,
            R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg)
        helper.setBackgroundResource(R.id.iv_discount_icon,
            R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg)
        helper.setBackgroundResource(R.id.iv_gift_icon,
            R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg)

        helper.setImageResource(R.id.iv_unconditional_icon,
            R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional)
        helper.setImageResource(R.id.iv_threshold_icon,
            R.drawable.welfare_enjoy_card_privilege_ordinary_threshold)
        helper.setImageResource(R.id.iv_discount_icon,
            R.drawable.welfare_enjoy_card_privilege_ordinary_discount)
        helper.setImageResource(R.id.iv_gift_icon,
            R.drawable.welfare_enjoy_card_privilege_ordinary_gift)

        // In the ordinary style the amount and currency views share the first ordinary text color.
        helper.setTextColor(R.id.tv_money_unconditional,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))
        helper.setTextColor(R.id.tv_money_threshold,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))
        helper.setTextColor(R.id.tv_money_discount,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))
        helper.setTextColor(R.id.tv_price_unconditional,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))
        helper.setTextColor(R.id.tv_price_threshold,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))
        helper.setTextColor(R.id.tv_price_discount,
            getColorById(R.color.welfare_card_guide_text_first_ordinary_color))


        helper.setTextColor(R.id.tv_coupon_unconditional,
            getColorById(R.color.welfare_card_guide_text_second_ordinary_color))
        helper.setTextColor(R.id.tv_coupon_threshold,
            getColorById(R.color.welfare_card_guide_text_second_ordinary_color))
        helper.setTextColor(R.id.tv_coupon_discount,
            getColorById(R.color.welfare_card_guide_text_second_ordinary_color))
        // Unlike the advanced style, the ordinary name labels use the same color as the ordinary
        // title, not the color of the coupon labels.
        helper.setTextColor(R.id.tv_unconditional_name,
            getColorById(R.color.welfare_card_info_text_ordinary_color))
        helper.setTextColor(R.id.tv_threshold_name,
            getColorById(R.color.welfare_card_info_text_ordinary_color))
        helper.setTextColor(R.id.tv_discount_name,
            getColorById(R.color.welfare_card_info_text_ordinary_color))
        helper.setTextColor(R.id.tv_gift_name,
            getColorById(R.color.welfare_card_info_text_ordinary_color))
    }

    /**
     * 根据月卡状态设置优惠标签（preferential_label）可见性
     *
     * 状态为 0、2、3、4 时显示标签，其余状态隐藏
     *
     * @param helper ViewHolder 用于设置视图
     * @param userMonthlyCardStatus 用户月卡状态
     */
    fun setPreferentialLabelVisibility(helper: BaseViewHolder, userMonthlyCardStatus: Int) {
        // setGone(id, false) makes the label visible and setGone(id, true) removes it from the
        // layout. For example, status 2 shows the label, while status 1, a negative value or 5
        // hides it. The three visible branches do the same thing.
        when (userMonthlyCardStatus) {
            0 -> {
                helper.setGone(R.id.preferential_label, false)
            }

            2 -> {
                helper.setGone(R.id.preferential_label, false)
            }

            3, 4 -> {
                helper.setGone(R.id.preferential_label, false)
            }

            else -> {
                // 其余状态：隐藏标签
                helper.setGone(R.id.preferential_label, true)
            }
        }
    }

    /**
     * Hides every privilege row, both the content block and the header of each coupon kind plus
     * the gift view. The texts inside those rows are left as they were, since the rows are hidden.
     */
    private fun clearPrivilege(helper: BaseViewHolder) {
        helper.setGone(R.id.ll_unconditional_coupon_content, true)
        helper.setGone(R.id.ll_unconditional_coupon, true)
        helper.setGone(R.id.ll_threshold_coupon_content, true)
        helper.setGone(R.id.ll_threshold_coupon, true)
        helper.setGone(R.id.ll_discount_coupon_content, true)
        helper.setGone(R.id.ll_discount_coupon, true)
        helper.setGone(R.id.ll_gift_view, true)
        // The game list gets a new adapter that has been given no list, so games from an earlier
        // bind of this row are not carried over.
        helper.getView<HwRecyclerView>(R.id.applicable_recyclerview).init(
            AppContext.context,
            WelfareEnjoyCardEquityStatementGameAdapter(),
            LinearLayoutManager(AppContext.context, RecyclerView.HORIZONTAL, false)
        )
    }

    /**
     * 绑定权益详细信息
     */
    fun bindPrivilege(
        helper: BaseViewHolder,
        privilegeInfo: WelfareEnjoyCardPrivilegeBean
    ) {
        // A missing coupon object gives an empty currency symbol rather than a stale one from an
        // earlier bind.
        helper.setText(
            R.id.tv_price_unconditional,
            privilegeInfo.unconditionalCoupon?.currencySymbol ?: ""
        )
        helper.setText(
            R.id.tv_price_threshold,
            privilegeInfo.thresholdCoupon?.currencySymbol ?: ""
        )
        helper.setText(
            R.id.tv_price_discount,
            privilegeInfo.discountCoupon?.currencySymbol ?: ""
        )

        // 设置适用游戏范围
        helper.setText(
            R.id.applicable_title,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_applicable_game_range_by_num,
                "1000+"
            )
        )

        // One game list is shown for the whole card: the first non-empty list found in the order
        // unconditional, threshold, discount. For example, if unconditional is empty, threshold
        // has two games and discount has five, the threshold's two games are used. If all three
        // are null or empty, gamesList stays null.
        var gamesList: List<String>? = null
        if (!privilegeInfo.unconditionalCoupon?.gameList.isNullOrEmpty()) {
            gamesList = privilegeInfo.unconditionalCoupon?.gameList
        } else if (!privilegeInfo.thresholdCoupon?.gameList.isNullOrEmpty()) {
            gamesList = privilegeInfo.thresholdCoupon?.gameList
        } else if (!privilegeInfo.discountCoupon?.gameList.isNullOrEmpty()) {
            gamesList = privilegeInfo.discountCoupon?.gameList
        }

        // A missing coupon counts as 0, which hides both its content block and its header. The
        // count and amount texts are still written, and a null totalAmount is formatted as 0, so
        // the hidden views never keep old values.
        val unconditionalCount = privilegeInfo.unconditionalCoupon?.getListCouponCount() ?: 0
        helper.setGone(R.id.ll_unconditional_coupon_content, unconditionalCount == 0)
        helper.setGone(R.id.ll_unconditional_coupon, unconditionalCount == 0)
        helper.setText(R.id.tv_coupon_unconditional_num,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num,
                unconditionalCount.toString()
            ))
        helper.setText(R.id.tv_money_unconditional,
            WelfareEnjoyCardEx.convertToYuan(privilegeInfo.unconditionalCoupon?.totalAmount ?: 0))
        // 绑定满减券
        val thresholdCount = privilegeInfo.thresholdCoupon?.getListCouponCount() ?: 0
        helper.setGone(R.id.ll_threshold_coupon_content, thresholdCount == 0)
        helper.setGone(R.id.ll_threshold_coupon, thresholdCount == 0)
        helper.setText(R.id.tv_coupon_threshold_num,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num,
                thresholdCount.toString()
            ))
        helper.setText(R.id.tv_money_threshold,
            WelfareEnjoyCardEx.convertToYuan(privilegeInfo.thresholdCoupon?.totalAmount ?: 0))
        // 绑定折扣券
        val discountCount = privilegeInfo.discountCoupon?.getListCouponCount() ?: 0
        helper.setGone(R.id.ll_discount_coupon_content, discountCount == 0)
        helper.setGone(R.id.ll_discount_coupon, discountCount == 0)
        helper.setText(R.id.tv_coupon_discount_num,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num,
                discountCount.toString()
            ))
        helper.setText(R.id.tv_money_discount,
            WelfareEnjoyCardEx.convertToYuan(privilegeInfo.discountCoupon?.totalAmount ?: 0))


        // 设置礼包内容
        val gift = privilegeInfo.gift
        // The gift row's visibility depends only on the size of giftList. A null gift or a null
        // list counts as zero gifts, and no gift text is set here.
        val giftCount = gift?.giftList?.size ?: 0
        helper.setGone(R.id.ll_gift_view, giftCount == 0)

        // A new adapter is built on every bind, even when gamesList is null, so the list never
        // shows another item's games.
        val applicableGameAdapter = WelfareEnjoyCardEquityStatementGameAdapter()
        gamesList?.let {
            applicableGameAdapter.setList(it)
        }
        // The list is initialized before the listener is attached. The listener belongs to this
        // new adapter and is replaced whenever the row is bound again.
        val applicableRecyclerView = helper.getView<HwRecyclerView>(R.id.applicable_recyclerview)
        applicableRecyclerView.init(
            AppContext.context,
            applicableGameAdapter,
            LinearLayoutManager(AppContext.context, RecyclerView.HORIZONTAL, false)
        )

        // A tap on a game opens the coupon the same way as a tap on the game list area.
        applicableGameAdapter.setOnItemClickListener { _, _, _ ->
            helper.getView<View>(R.id.applicable_content).performClick()
        }

    }

}
