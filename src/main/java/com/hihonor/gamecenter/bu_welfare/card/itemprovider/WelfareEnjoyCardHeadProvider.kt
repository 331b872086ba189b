/*
 * Shows the user's avatar and nickname above a two-page horizontal pager that holds ordinary and
 * advanced versions of the same card bean. onViewHolderCreated sets up each holder once, adding
 * the horizontal layout, spacing, a snap helper and a page-change listener. showData runs on every
 * bind: it builds a fresh child adapter, picks the page to scroll to, and wires child clicks.
 * currentPage survives across binds, so a rebind returns to the page last swiped to unless the
 * bean's refresh flag resets it from cardInfoType. Clicks and page changes are not handled here;
 * they are passed on by tagging views of the outer holder and calling performClick on them.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardHeadAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwtextview.widget.HwTextView

import unnamed.MiscHelperUtils

class WelfareEnjoyCardHeadProvider : BaseItemProvider<WelfareEnjoyCardBean>() {
    /**
     * Replaced whenever a holder is created, so it always refers to the listener of the most
     * recently created holder.
     */
    private var pageChangeListenerHelper: RecyclerViewPageChangeListenerHelper? = null
    private var SHOW_ORDINARY_PAGE = 0
    private val SHOW_ADVANCED_PAGE = 1
    /**
     * Pager index, 0 or 1, shared by every holder this provider binds; set by onPageSelected and,
     * on refresh, by showData.
     */
    private var currentPage = SHOW_ORDINARY_PAGE
    /**
     * cardInfoType of the last bound item; on refresh 2 selects the advanced page and any other
     * value the ordinary page.
     */
    private var cardInfoType = 0

    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>,
    ) {
        showData(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.item_card_info_list

    /**
     * Both the status text and its tip icon are passed on through view_head_click_state_tips, and
     * the info tip through the outer holder's tv_card_info_tips. The tag is null when the bean has
     * no cardInfoBean.
     */
    private fun initClick(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        cardInfoAdapter: WelfareEnjoyCardHeadAdapter
    ) {
        cardInfoAdapter.addChildClickViewIds(R.id.iv_card_status_tips)
        cardInfoAdapter.addChildClickViewIds(R.id.tv_card_info_tips)
        cardInfoAdapter.addChildClickViewIds(R.id.tv_card_status)
        // Child clicks are forwarded to the host through views of the outer holder, tagged with the renewal state
        cardInfoAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.tv_card_status, R.id.iv_card_status_tips -> {
                    helper.getView<View>(R.id.view_head_click_state_tips).run {
                        this.tag = item.cardInfoBean?.isContinuousRenewal()
                        performClick()
                    }

                }

                R.id.tv_card_info_tips -> {
                    helper.getView<View>(R.id.tv_card_info_tips).run {
                        this.tag = item.cardInfoBean?.isContinuousRenewal()
                        performClick()
                    }
                }
            }
        }
    }

    /**
     * Example: a bean with cardInfoType 2 and refresh true produces the child list [copy typed 1,
     * copy typed 2], sets currentPage to 1 and scrolls to the advanced page. The flag is then
     * cleared, so later binds keep the page the user chose.
     */
    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        cardInfoType = item.cardInfoType
        // Empty fallback so showUserInfo always receives a non-null bean.
        val cardInfoBean = item.cardInfoBean ?: WelfareEnjoyCardInfoBean()
        showUserInfo(helper, cardInfoBean)
        val userInfoRecyclerView = helper.getView<HwRecyclerView>(R.id.recycler_view_child)
        // A new adapter is attached on each bind, so initClick registers its listener on this
        // adapter rather than on one from an earlier bind.
        val cardInfoAdapter = WelfareEnjoyCardHeadAdapter()
        userInfoRecyclerView.adapter = cardInfoAdapter
        val genericCardInfoList = ArrayList<WelfareEnjoyCardBean>()
        // The two pages differ only in cardInfoType: position 0 is the ordinary card (1) and
        // position 1 the advanced card (2), matching SHOW_ORDINARY_PAGE and SHOW_ADVANCED_PAGE.
        val genericCard = item.copy().apply {
            cardInfoType = 1
        }
        genericCardInfoList.add(genericCard)
        val advanceCard = item.copy().apply {
            cardInfoType = 2
        }
        genericCardInfoList.add(advanceCard)
        cardInfoAdapter.setList(genericCardInfoList)
        if (item.cardInfoBean?.refresh == true) {
            currentPage =
                if (cardInfoType == 2) SHOW_ADVANCED_PAGE else SHOW_ORDINARY_PAGE
            // Also resets the listener's stored position to match the forced page.
            pageChangeListenerHelper?.resetOldPosition()
        }
        // Cleared after use so a plain rebind, such as after scrolling, does not move the pager
        // back.
        item.cardInfoBean?.refresh = false


        userInfoRecyclerView.scrollToPosition(currentPage)
        initClick(helper, item, cardInfoAdapter)
    }

    private fun showUserInfo(helper: BaseViewHolder, item: WelfareEnjoyCardInfoBean) {
        val avatarView = helper.getView<ImageView>(R.id.iv_user_avatar)
        val nickNameView = helper.getView<HwTextView>(R.id.tv_nickname)
        // In right-to-left layouts, a nickname that is only digits once special characters are
        // removed is forced to left-to-right, so the digits keep their order.
        if (LayoutHelper.isRtl(AppContext.appContext)) {

            val originalName = item.nickName
            val cleaned = StringUtil.replaceSpacialChar(originalName, "")

            if (StringUtil.isNumeric(cleaned)) {

                nickNameView.textDirection = View.TEXT_DIRECTION_LTR
            }
        }
        nickNameView.text = item.nickName
        GlideHelper.loadCircleImage(
            mContext = context,
            imageView = avatarView,
            imgUrl = item.accountIcon,
            holderRes = R.drawable.zy_usercenter_unlogin_logo
        )
    }

    /**
     * Runs once per holder, before any bind, so the decoration, snap helper and scroll listener
     * are added a single time.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val recyclerView = viewHolder.getView<HwRecyclerView>(R.id.recycler_view_child)
        val layoutManager = LinearLayoutManager(AppContext.appContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            LinearCommonDecoration(
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp), 0,
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_12dp),
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_12dp)
            )
        )
        recyclerView.layoutManager = layoutManager
        val snapHelper = BannerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        pageChangeListenerHelper = RecyclerViewPageChangeListenerHelper(
            snapHelper,
            object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                // Records the selected page so the next bind restores it, and passes the position
                // on through the tag of view_head_click_change.
                override fun onPageSelected(position: Int) {
                    MiscHelperUtils.logDebugInt("onPageSelected ", position, TAG)
                    currentPage = position
                    viewHolder.getView<View>(R.id.view_head_click_change).run {
                        this.tag = position
                        performClick()
                    }

                }
            }
        )
        // Starts the child pager's visible-index tag at the first page.
        recyclerView.setTag(R.id.child_rv_visible_index, 0)
        pageChangeListenerHelper?.let {
            recyclerView.addOnScrollListener(it)
        }
    }

    companion object {
        const val TAG = "WelfareEnjoyCardHeadProvider"
    }
}
