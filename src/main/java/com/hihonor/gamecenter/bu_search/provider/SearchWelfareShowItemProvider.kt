/*
 * Binds the single-row welfare card in search results: an app row with a gift and activity panel
 * and, for some cards, a larger media area with a video, a horizontal banner or a grid of images,
 * plus an activity tile. A full bind runs convert, which resets the gift panel in
 * refreshReservedGift and then picks either the compact layout or the big-card layout in
 * initWelfareData, moving the download button with setXProgressUp or setXProgressDown. Each view
 * holder gets its own banner adapter at creation. Attach and detach keep bannerViewList current,
 * so the page-level onPause, onResume and onConfigurationChanged reach only the banners on screen.
 * A "payload_reserve" partial bind refreshes just the gift panel and the button text.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BigCardInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.HomeChildBannerAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.bu_search.FocusGalleryHelp
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchResultChildBannerAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchResultVerticalImageChildAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.MiscHelperUtils

/**
 * 1. 搜索 -> 搜索结果页
 * 2. 福利入口，单排卡片 ItemType= 100
 * */
class SearchWelfareShowItemProvider :
    SingleLineItemProvider<SearchAssemblyInfoBean>(0, false, null, null, true) {
    /**
     * Banner RecyclerViews whose item is on screen. Entries are added on attach and removed on
     * detach, and only when the banner holds a SearchResultChildBannerAdapter. onDestroy empties
     * the list.
     */
    private val bannerViewList = mutableListOf<RecyclerView>()

    /**
     * Returns the same resource as layout, so the two values cannot drift apart.
     */
    override val layoutId: Int
        get() = layout

    override val layout: Int
        get() = R.layout.item_search_welfare_provider_single_line

    override val itemViewType: Int
        get() = 100

    override fun isNeedPressing(): Boolean = true

    /**
     * These sizes are read once, from the application context, when the provider is built. They
     * keep those values for the provider's whole life, even if resources change later.
     */
    private val dp28 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_28dp)
    private val dp36 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_36dp)
    private val dp12 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2)
    private val dp24 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start)
    private val dp60 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)

    /**
     * On attach, a banner with a SearchResultChildBannerAdapter is tracked and resumed. The row's
     * video view is then registered with the PagePlayDetector kept as a tag on the parent
     * RecyclerView, keyed by layout position. If there is no such detector, nothing is registered.
     */
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // A holder without a banner view, or whose banner has no adapter yet, returns here, and
        // its video is never registered.
        val viewInfoBanner = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        viewInfoBanner.adapter ?: return
        when (viewInfoBanner.adapter) {
            is SearchResultChildBannerAdapter -> {
                // Tracking the banner here is what lets the page-level onPause and onResume reach
                // it later.
                bannerViewList.add(viewInfoBanner)
                (viewInfoBanner.adapter as HomeChildBannerAdapter).onResume()
            }

            else -> {}
        }
        (getAdapter()?.recyclerView?.getTag(R.id.play_item_tag_key) as? PagePlayDetector)
            ?.addTarget(
                viewHolder.getView<View>(R.id.gc_video_player_view) as IPlayTarget,
                viewHolder.layoutPosition
            )
    }

    //item滑出屏幕时，相关销毁逻辑
    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        // Mirrors onViewAttachedToWindow: it untracks and pauses the banner, then removes the
        // video target at the same layout position it was added with.
        super.onViewDetachedFromWindow(viewHolder)
        val viewInfoBanner = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        viewInfoBanner.adapter ?: return
        when (viewInfoBanner.adapter) {
            is SearchResultChildBannerAdapter -> {
                // Removing the banner on detach keeps the page-level pause and resume from
                // touching banners that are off screen.
                bannerViewList.remove(viewInfoBanner)
                (viewInfoBanner.adapter as HomeChildBannerAdapter).onPause()
            }

            else -> {}
        }
        (getAdapter()?.recyclerView?.getTag(R.id.play_item_tag_key) as? PagePlayDetector)
            ?.removeTarget(
                viewHolder.getView<View>(R.id.gc_video_player_view) as IPlayTarget,
                viewHolder.layoutPosition
            )
    }

    /**
     * Asks every tracked banner to rebind all its pages after a configuration change. Banners with
     * a null adapter are skipped.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        for (recyclerView in bannerViewList) {
            if (recyclerView.adapter == null)
                continue
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only drops the references. It does not pause any banner adapter.
     */
    fun onDestroy() {
        bannerViewList.clear()
    }

    /**
     * Marks the page as hidden in the inherited flag, then pauses each tracked banner whose
     * adapter is a SearchResultChildBannerAdapter.
     */
    fun onPause() {
        mIsPageVisible = false
        for (recyclerView in bannerViewList) {
            val bannerAdapter = recyclerView.adapter ?: return
            if (bannerAdapter is SearchResultChildBannerAdapter) {
                (bannerAdapter as HomeChildBannerAdapter).onPause()
            }
        }
    }

    /**
     * Marks the page as visible, then resumes each tracked banner whose adapter is a
     * SearchResultChildBannerAdapter.
     */
    fun onResume() {
        mIsPageVisible = true
        for (recyclerView in bannerViewList) {
            val bannerAdapter = recyclerView.adapter ?: return
            if (bannerAdapter is SearchResultChildBannerAdapter) {
                (bannerAdapter as HomeChildBannerAdapter).onResume()
            }
        }
    }

    /**
     * Full bind. initWelfareData sets the layout first, and the fire mark is applied afterwards.
     */
    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        initWelfareData(viewHolder, item)
        setFireMark(viewHolder, item)
    }

    /**
     * Partial bind. After super, only the first payload is examined, and only when it is a String.
     * Any other payload gets nothing beyond the super call.
     */
    override fun convert(
        viewHolder: BaseViewHolder,
        item: SearchAssemblyInfoBean,
        payloads: List<Any>
    ) {
        SellingPointLayout.getPageType(1)
        super.convert(viewHolder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is String) {
            when (payloads[0] as String) {
                // A reservation change redraws the gift panel and the download button text from
                // appInfo. It leaves the layout, the media and the banner as they are.
                PAYLOAD_RESERVE -> {
                    refreshReservedGift(viewHolder, item)
                    viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.setText(
                        item.appInfo
                    )
                }
            }
        }
    }


    /**
     * Each holder gets its own SearchResultChildBannerAdapter, bound to its banner RecyclerView
     * once. Both initHorizontalBanner and onViewAttachedToWindow later read that adapter back from
     * the view, so it must exist before the first bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.recycler_view_banner).run {
            val searchResultChildBannerAdapter = SearchResultChildBannerAdapter()
            searchResultChildBannerAdapter.bindingRecyclerView(this)
        }
    }

    /**
     * Only SINGLE cards get a bottom gap. TOP, MIDDLE and BOTTOM cards get zero margins so they
     * sit flush with each other, and any other card type leaves the params as they were.
     */
    override fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        // toInt truncates the pixel dimension. For example, 12.75 px becomes 12.
        val bottomMargin =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2).toInt()
        when (itemType) {
            CardType.SINGLE -> layoutParams.setMargins(0, 0, 0, bottomMargin)
            CardType.BOTTOM -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.TOP -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.MIDDLE -> layoutParams.setMargins(0, 0, 0, 0)
            else -> {}
        }
    }

    /**
     * Chooses the row layout. It resets the gift panel first, then works out whether the app
     * counts as installed. From that it shows either the compact row, with the button on the right
     * and no media, or the big-card media from bigCardInfoBean. It ends by re-anchoring the bottom
     * divider.
     */
    private fun initWelfareData(helper: BaseViewHolder, data: SearchAssemblyInfoBean) {
        val mFlWelfarePop = helper.getView<FrameLayout>(R.id.fl_welfare_pop)
        val mFlVideoImages = helper.getView<FrameLayout>(R.id.fl_video_images)
        val mIvAtmosphere = helper.getView<HwImageView>(R.id.iv_atmosphere)
        // The gift panel is refreshed before the welfare check, so a recycled holder is reset even
        // when this item has no welfare data.
        refreshReservedGift(helper, data)
        // With no appInfo, the package name is empty and the install check below runs on "".
        val pkgName = data.appInfo?.let { it.packageName.toString() } ?: ""
        // Without welfare data, only the divider is re-anchored. The button position and media
        // visibility from the holder's previous bind stay as they were.
        val welfareData = data.appInfo?.welfareSearchShowBean ?: run {
            setLine(helper)
            return
        }
        var isInstall = true
        var result = false
        data.appInfo?.let {
            // A reservation-type app that is already reserved always counts as installed here,
            // whatever its package state.
            if (it.isReserveType() && it.isReserved()) {
                result = true
            }
        }
        //是否安装
        val isInstalledPkg = PackageHelper.checkApkIsInstalledWithPkg(pkgName)
        // The install decision also depends on the button's current text. For example, an
        // installed app whose button reads the app_update string counts as not installed, so it
        // can show the big card.
        val button = helper.getView<XProgressButton>(R.id.btn_download)
        //升级（有升级按钮）也视为未安装  是安装并且没有升级按钮
        if (!result && (!isInstalledPkg || button.text ==
                AppContext.appContext.resources.getString(R.string.app_update))
        ) {
            // This is reached only when the app is not reserved and is either missing or showing
            // the update text.
            isInstall = false
        }

        //焦点图类型不处理安装
        val fousGral = (getAdapter() as? SearchAppProviderMultiAdapter)?.isShowFocusGallery

        // The compact row is used when big-card preview is off and either the app counts as
        // installed with filterInstalled 0, or the focus gallery is shown. For example, with
        // filterInstalled 0, an installed app and no preview, the row is compact; the same app
        // with filterInstalled 1 takes the big-card path.
        if (!welfareData.isBigCardPreview && ((welfareData.filterInstalled == 0 && isInstall) || fousGral == true)) {
            mFlVideoImages.visibility = View.GONE
            mIvAtmosphere.visibility = View.GONE
            setXProgressUp(helper)
            val layoutRankContent =
                helper.getViewOrNull<LinearLayout>(R.id.view_rankin2g)?.layoutParams as ConstraintLayout.LayoutParams
            // In compact mode, the ranking block ends at the button spacer, because the atmosphere
            // image is hidden.
            layoutRankContent.endToStart = R.id.btn_download_space
        } else {
            // Big-card path. Media appear only when bigCardInfoBean exists; otherwise the row
            // falls back to the compact button layout with media hidden.
            val bigCardInfoBean = welfareData.bigCardInfoBean
            if (bigCardInfoBean != null) {
                mFlVideoImages.visibility = View.VISIBLE
                mFlWelfarePop.visibility = View.GONE
                // The button is placed before initBigCard runs, because setAtmosphereImage inside
                // it may re-anchor the ranking block to the atmosphere image.
                setXProgressBtnLocation(helper, bigCardInfoBean)
                initBigCard(helper, bigCardInfoBean, data)
            } else {
                mFlVideoImages.visibility = View.GONE
                mIvAtmosphere.visibility = View.GONE
                setXProgressUp(helper)
            }
        }
        // setLine runs last because it reads the visibility of the media and the welfare card set
        // above.
        setLine(helper)
    }

    /**
     * 设置对应的中图
     * */
    private fun setAtmosphereImage(helper: BaseViewHolder, data: BigCardInfoBean) {
        // Always starts with the image hidden and the ranking block anchored to the button spacer,
        // so a recycled holder never keeps a stale image.
        val mIvAtmosphere = helper.getView<HwImageView>(R.id.iv_atmosphere)
        val layoutRankContent =
            helper.getViewOrNull<LinearLayout>(R.id.view_rankin2g)?.layoutParams as ConstraintLayout.LayoutParams
        layoutRankContent.endToStart = R.id.btn_download_space
        mIvAtmosphere.visibility = View.GONE
        data.atmosphereImgUrl?.run {
            if (data.buttonPosition == 2) {
                // The image is shown only for the item at layout position 0, only with
                // buttonPosition 2, and only when atmosphereImgUrl is non-null.
                if (helper.layoutPosition == 0) {
                    mIvAtmosphere.visibility = View.VISIBLE
                    GlideHelper.loadImage(
                        context,
                        mIvAtmosphere,
                        this,
                        8,
                        0,
                        true
                    )
                    // With the image shown, the ranking block ends at the image instead of the
                    // spacer.
                    layoutRankContent.endToStart = R.id.iv_atmosphere
                }
            }
        }
    }

    /**
     * The bottom divider starts under the app icon when the media block or the welfare card is
     * visible. Otherwise it starts at the ranking block. A missing view counts as not visible.
     */
    private fun setLine(helper: BaseViewHolder) {
        val videoLayout = helper.getViewOrNull<FrameLayout>(R.id.fl_video_images)
        val welfareCard = helper.getViewOrNull<HwCardView>(R.id.cardView_welfare_show)
        val line = helper.getView<View>(R.id.line_view_bottom)
        val lineParams = line.layoutParams as ConstraintLayout.LayoutParams

        if ((videoLayout?.visibility == View.VISIBLE) || (welfareCard?.visibility == View.VISIBLE)) {
            lineParams.startToStart = R.id.iv_app_icon
        } else {
            lineParams.startToStart = R.id.view_rankin2g
        }
    }

    //设置领取按钮的可用状态和颜色
    private fun setTvReceiveBtnColor(
        tvReceiveBtn: HwTextView,
        receiveIcon: HwImageView,
        enable: Boolean
    ) {
        (tvReceiveBtn.parent as LinearLayout).isEnabled = enable
        // Enabling also sets the parent LinearLayout of the text as enabled, so that parent is
        // assumed to be a LinearLayout. The icon's background is tinted with SRC_IN, which keeps
        // the drawable's shape and replaces its colour; a null background is skipped.
        val imgColor = if (enable) R.color.magic_color_secondary else R.color.magic_color_tertiary
        val drawable = receiveIcon.background
        val colorMatrix = PorterDuffColorFilter(AppContext.getColor(imgColor), PorterDuff.Mode.SRC_IN)
        drawable?.colorFilter = colorMatrix
        tvReceiveBtn.setTextColor(AppContext.getColor(imgColor))
    }

    /**
     * Sets the receive button's state. Reservation-type apps and installed packages are always
     * enabled. Any other app follows a one-shot tag first, then its download state.
     */
    private fun initReceiveBt(
        appInfoBean: AppInfoBean?,
        tvReceiveBtn: HwTextView,
        receiveIcon: HwImageView
    ) {
        // With no app info, the button keeps whatever state it had.
        appInfoBean ?: return
        if (appInfoBean.isReserveType()) {
            setTvReceiveBtnColor(tvReceiveBtn, receiveIcon, true)
        } else if (PackageHelper.checkApkIsInstalledWithPkg(appInfoBean.packageName)) {
            // An installed package enables the button without looking up any download record.
            setTvReceiveBtnColor(tvReceiveBtn, receiveIcon, true)
        } else {
            //下载安装按钮
            val downloadInfoEntity = XDownloadInstallHelper.findDownloadInfo(
                appInfoBean.packageName
            )
            // Logs the state of the download record, which is null when there is no record.
            MiscHelperUtils.logDebugInteger(
                "downloadInfoEntity state:",
                downloadInfoEntity?.state, "SingleLineItemProvider"
            )
            // The state is null both when there is no record and when the record has no state;
            // both cases enable the button below.
            val downloadState = downloadInfoEntity?.state
            //下载或安装中状态
            val receiveBtnLayout = tvReceiveBtn.parent as LinearLayout
            // A non-null tag on the button's parent forces one greyed render. The tag is then
            // cleared, so the next bind falls back to the download state.
            if (receiveBtnLayout.tag != null) {
                //按钮置灰
                setTvReceiveBtnColor(tvReceiveBtn, receiveIcon, false)
                receiveBtnLayout.tag = null
            } else {
                when (downloadState) {
                    // No record, NONE or INSTALLED enable the button. Every other state, such as a
                    // download or install in progress, greys it out.
                    null, DownloadStatus.NONE.status, DownloadStatus.INSTALLED.status -> {
                        //按钮亮起
                        setTvReceiveBtnColor(tvReceiveBtn, receiveIcon, true)
                    }

                    else -> {
                        //按钮置灰
                        setTvReceiveBtnColor(tvReceiveBtn, receiveIcon, false)
                    }
                }
            }
        }
    }

    /**
     * 初始化礼包数据
     * */
    private fun refreshReservedGift(helper: BaseViewHolder, data: SearchAssemblyInfoBean) {
        //领取相关
        val receiveIcon = helper.getView<HwImageView>(R.id.receive_icon)
        // Resets the welfare card, gift content and activity row to hidden, lets the adapter style
        // the reserve button, and then rebuilds the welfare panel from welfareSearchShowBean when
        // it is present. The red background is the default; the blue one marks a reserved app, a
        // gift already received, or no gift data.
        val tvReceiveBtn = helper.getView<HwTextView>(R.id.tv_receive_btn)
        //礼包内容相关
        val giftName = helper.getView<HwTextView>(R.id.zy_welfare_gift_name)
        val giftInfo = helper.getView<HwTextView>(R.id.zy_welfare_gift_info)
        //活动相关
        val acticityLayout = helper.getView<ConstraintLayout>(R.id.cl_activities)
        val tvActicities = helper.getView<HwTextView>(R.id.tv_activities)
        val welfareShowLayout = helper.getView<ConstraintLayout>(R.id.cl_welfare_show)
        val welfarePopLayout = helper.getView<FrameLayout>(R.id.fl_welfare_pop)
        val welfarePopImg = helper.getView<HwImageView>(R.id.welfare_pop)
        val giftContentLayout = helper.getView<ConstraintLayout>(R.id.gift_content)
        val cardView = helper.getView<HwCardView>(R.id.cardView_welfare_show)
        //1.初始化福利
        cardView.visibility = View.GONE
        // These hide calls undo any state left from the holder's previous item before the data
        // below applies.
        acticityLayout.visibility = View.GONE
        giftContentLayout.visibility = View.GONE
        //2.初始化领取按钮
        (getAdapter() as SearchAppProviderMultiAdapter).setReserveBtnBg(
            helper, data.appInfo
        )


        //3.请求数据规则覆盖上面处理
        data.appInfo?.welfareSearchShowBean?.run {
            // With welfare data, the card and the pop badge start visible on the red style. The
            // branches below may switch to blue or hide them again.
            cardView.visibility = View.VISIBLE
            welfarePopLayout.visibility = View.VISIBLE
            welfareShowLayout.setBackgroundResource(R.drawable.bg_search_result_welfare_red)
            welfarePopImg.setImageResource(R.drawable.ic_search_result_welfare_pop_red)
            // Same reserved check as initWelfareData. A reserved app never shows gift content,
            // only the blue style.
            var result = false
            data.appInfo?.let {
                if (it.isReserveType() && it.isReserved()) {
                    result = true
                }
            }
            //礼包内容
            var showLine = true
            // Gift content is listed only for an app that is not reserved and whose gift has not
            // been received. In that case showLine becomes false.
            this.giftInfoBean?.run {
                if (result) {
                    //已预约
                    welfareShowLayout.setBackgroundResource(R.drawable.bg_search_result_welfare_blue)
                    welfarePopImg.setImageResource(R.drawable.ic_search_result_welfare_pop_blue)
                } else if (!this.giftReceived) {
                    // Only in this branch is the receive button's state worked out by
                    // initReceiveBt.
                    giftContentLayout.visibility = View.VISIBLE
                    showLine = false
                    giftName.text = giftNameWithPrefix
                    //赠品列表拼接礼包描述
                    giftContent?.run {
                        // Joins the gift item names with COMMA and then drops the leading
                        // separator. For example, items "A" and "B" build "、A、B", which becomes
                        // "A、B". An empty list gives "".
                        val sb = StringBuilder()
                        for (goodsBean in this) {
                            sb.append(COMMA).append(goodsBean.merchName)
                        }
                        sb.run {
                            if (length > 0) {
                                deleteCharAt(0)// 删除开头的顿号
                            }
                        }
                        // This overwrites giftDescription on the bean itself, so the joined text
                        // replaces any description the bean carried.
                        giftDescription = sb.toString()
                    }

                    //礼包介绍
                    giftInfo.text = giftDescription
                    initReceiveBt(data.appInfo, tvReceiveBtn, receiveIcon)
                } else {
                    //已领取过礼包
                    welfareShowLayout.setBackgroundResource(R.drawable.bg_search_result_welfare_blue)
                    welfarePopImg.setImageResource(R.drawable.ic_search_result_welfare_pop_blue)
                }
            } ?: run {
                welfareShowLayout.setBackgroundResource(R.drawable.bg_search_result_welfare_blue)
                welfarePopImg.setImageResource(R.drawable.ic_search_result_welfare_pop_blue)
            }
            // When gift content is shown (showLine false), the divider between the gift and
            // activity rows is visible. Otherwise it is hidden.
            if (showLine) {
                helper.getView<View>(R.id.view_divide_line).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.view_divide_line).visibility = View.VISIBLE
            }
            //活动
            this.activityInfoBean?.run {
                // The activity row is shown whenever activity data exists, even if no gift content
                // is shown.
                acticityLayout.visibility = View.VISIBLE
                //活动
                tvActicities.text = titleWithPrefix
            } ?: run {
                //没有活动且没有礼包内容时隐藏福利卡片
                if (showLine) {
                    // With no activity and no gift content, the whole welfare card and its pop
                    // badge are hidden, even though welfare data exists.
                    cardView.visibility = View.GONE
                    welfarePopLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills the big-card media in order: video, then banner, then atmosphere image, then activity
     * tile. Each step sets its own visibility, so a recycled holder is fully overwritten.
     */
    private fun initBigCard(
        helper: BaseViewHolder,
        data: BigCardInfoBean,
        searchAssemblyInfoBean: SearchAssemblyInfoBean
    ) {
        initVideo(helper, data)
        initBanner(helper, data, searchAssemblyInfoBean)
        setAtmosphereImage(helper, data)
        initActivity(helper, data)
    }

    /**
     * Shows the activity tile only when activityInfoBean and its image are both non-null.
     * Otherwise the tile is hidden and nothing else is touched.
     */
    private fun initActivity(helper: BaseViewHolder, data: BigCardInfoBean) {
        val vActivity = helper.getView<View>(R.id.view_activity)
        if (data.activityInfoBean == null) {
            vActivity.visibility = View.GONE
            return
        }
        val image = data.activityInfoBean?.image
        if (image == null) {
            vActivity.visibility = View.GONE
            return
        }
                // The tile and its shadow are stretched to full width, and the inner item loses
                // its top and bottom margins, so it fits inside the card.
                vActivity.layoutParams.width =
                    ConstraintLayout.LayoutParams.MATCH_PARENT  //设置宽为父布局
        vActivity.visibility = View.VISIBLE
        //活动标题 隐藏
        val ivImageTitle = helper.getView<HwTextView>(R.id.iv_image_title)
        ivImageTitle.visibility = View.GONE
        //视频 隐藏
        val vVideoImage = helper.getView<View>(R.id.view_image_video)
        vVideoImage.visibility = View.GONE
        //上下边距
        val clWelfareActivitiesContent =
            helper.getView<ConstraintLayout>(R.id.layout_welfare_activities_item)
        val paramsWra =
            clWelfareActivitiesContent.layoutParams as ConstraintLayout.LayoutParams
        paramsWra.topMargin = 0
        paramsWra.bottomMargin = 0
        val ivImageCover = vActivity.findViewById<ClickImageView>(R.id.iv_image_cover)
        val shadowImgView = vActivity.findViewById<View>(R.id.view_image_shadow)
        shadowImgView.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // The cover image is loaded through the palette helper, which also receives the shadow
        // view.
        ivImageCover?.let {
            MainPageItemHelper.loadPaletteImage(
                it.context,
                image, it, shadowImgView, true,
                12, R.drawable.shape_icon_stroke_mediums
            )
        }
        // Title and description are copied from the activity data as they are and may be null.
        vActivity.findViewById<HwTextView>(R.id.tv_app_name)?.run {
            text = data.activityInfoBean?.title
        }
        vActivity.findViewById<HwTextView>(R.id.tv_desc)?.run {
            text = data.activityInfoBean?.description
        }
    }

    /**
     * Shows the player only when videoUrl is set. The volume, fullscreen, play controls and player
     * controller are all turned off, so the video plays as a silent looping preview.
     */
    private fun initVideo(helper: BaseViewHolder, data: BigCardInfoBean) {
        val gcVideoPlayerView = helper.getView<ComListVideoPlayerView>(R.id.gc_video_player_view)
        val videoUrl = data.videoUrl
        if (videoUrl != null) {
            //判断是否有视频
            gcVideoPlayerView.visibility = View.VISIBLE
            // With a cover image, the play button is hidden. Without one, the play button shows
            // and the image URL is set to an empty string.
            data.videoImgUrl?.run {
                gcVideoPlayerView.isShowPlayBtn = false
                gcVideoPlayerView.imageUrl = this
            } ?: run {
                gcVideoPlayerView.isShowPlayBtn = true
                gcVideoPlayerView.imageUrl = ""
            }
            gcVideoPlayerView.videoUrl = videoUrl
            gcVideoPlayerView.getVolumeView()?.visibility = View.GONE//关闭声音按钮
            gcVideoPlayerView.setVideoFullscreenVisibility(View.GONE)//关闭全屏按钮
            gcVideoPlayerView.setVideoPlayVisibility(View.GONE) //关闭播放按钮
            gcVideoPlayerView.getPlayerView()?.useController = false//无控制器
            //重复模式
            gcVideoPlayerView.repeatMode = 1
            // A tap on the video area is forwarded to the row, so it behaves like tapping the
            // item.
            helper.getView<View>(R.id.view_image_video)
                .setOnClickListener { helper.itemView.performClick() }
        } else {
            gcVideoPlayerView.visibility = View.GONE
        }
    }

    /**
     * Fills the horizontal carousel when imageList is present: it sets the padding, dots and data,
     * then returns to the first page after layout. With no list, the banner container is hidden.
     */
    private fun initHorizontalBanner(
        helper: BaseViewHolder,
        data: BigCardInfoBean,
        searchAssemblyInfoBean: SearchAssemblyInfoBean
    ) {
        val bannerView = helper.getView<ConstraintLayout>(R.id.cl_view_banner)
        data.imageList?.let { list ->
            val bannerRecyclerView = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_banner)
            // Returns when the banner RecyclerView is missing, leaving the container's visibility
            // unchanged.
            bannerRecyclerView ?: return
            // With more than one column, the carousel gets 8 dp of side padding. With one column,
            // it has none.
            if (UIColumnHelper.getCommCount() > 1) {
                bannerRecyclerView.setPadding(
                    SizeHelper.dp2px(8f),
                    0,
                    SizeHelper.dp2px(8f),
                    0
                )
            } else {
                bannerRecyclerView.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }

            // The adapter is read back from the view where onViewHolderCreated installed it, so it
            // is never created here.
            val searchResultChildBannerAdapter =
                bannerRecyclerView.adapter as SearchResultChildBannerAdapter
            val pointLayout = helper.getView<LinearLayout>(R.id.view_banner_point)
            pointLayout?.run {
                // The dots are rebuilt for the list size, then highlighted at the adapter's
                // current real position until the post below resets them.
                searchResultChildBannerAdapter.initPoint(list.size, this)
                searchResultChildBannerAdapter.switchToPoint(
                    searchResultChildBannerAdapter.getRealPosition(),
                    this
                )
            }
            bannerView.visibility = View.VISIBLE
            // The images are converted to banner URLs before being handed to the adapter.
            searchResultChildBannerAdapter.setData(
                FocusGalleryHelp.getBannerUrlList(list)
            )
            //回到第一页
            bannerRecyclerView.post {
                // Posted so it runs after the new data is laid out. It then moves the carousel to
                // its centre page and highlights dot 0.
                searchResultChildBannerAdapter.toCenterPage()
                searchResultChildBannerAdapter.switchToPoint(0, pointLayout)
            }
            //banner内部点击事件
            searchResultChildBannerAdapter.setOnItemClickListener(object :
                BaseBannerAdapter.OnItemClickListener<BannerImageBean> {
                // A tap on a banner page is forwarded to the row.
                override fun onItemClick(data: BannerImageBean?, position: Int) {
                    helper.itemView.performClick()
                }
            })
            searchResultChildBannerAdapter.setOnPageChangeListener(object :
                BaseBannerAdapter.OnPageChangeListener {
                // Every page change moves the highlighted dot to the new page.
                override fun onPage(sum: Int, page: Int) {
                    pointLayout?.run {
                        searchResultChildBannerAdapter.switchToPoint(page, this)
                    }
                }

                override fun firstViewisVisable(page: Int) {
                }
            })
        } ?: run {
            bannerView.visibility = View.GONE
        }
    }

    /**
     * Fills the vertical image grid when imageList is present. It installs a new adapter on each
     * bind, with child clicks forwarded to the row, and hides the grid when there is no list.
     */
    private fun initVerticalBanner(
        helper: BaseViewHolder,
        data: BigCardInfoBean,
        searchAssemblyInfoBean: SearchAssemblyInfoBean
    ) {
        val recyclerView =
            helper.getViewOrNull<RecyclerView>(R.id.recycler_view_banner_vertical)
        data.imageList?.let { list ->
            recyclerView?.visibility = View.VISIBLE
            if (recyclerView != null) {
                val searchVerticalChildBannerAdapter =
                    SearchResultVerticalImageChildAdapter().apply {
                        this.setOnItemChildClickListener { _, _, _ ->
                            helper.itemView.performClick()
                        }
                    }
                recyclerView.adapter = searchVerticalChildBannerAdapter
            }
            // Columns per row: one common column gives 3, a pad in landscape gives 7, and anything
            // else gives 5.
            val spanNum = if (UIColumnHelper.getCommCount() == 1) {
                3
            } else if (UIColumnHelper.isPadLand()) {
                7
            } else {
                5
            }
            recyclerView?.layoutManager =
                WrapGridLayoutManager(context, spanNum)
            // The spacing decoration is added only when none exists, so rebinding does not stack
            // spacing.
            if (recyclerView?.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridCommonDecoration().apply {
                        initParam(SizeHelper.dp2px(8f))
                    }
                )
            }
            (recyclerView?.adapter as SearchResultVerticalImageChildAdapter).setList(list)
        } ?: run {
            recyclerView?.visibility = View.GONE
        }
    }

    /**
     * An imageArrangement of "2" shows the vertical grid and hides the carousel container. Any
     * other value, including null, shows the carousel and hides the grid.
     */
    private fun initBanner(
        helper: BaseViewHolder,
        data: BigCardInfoBean,
        searchAssemblyInfoBean: SearchAssemblyInfoBean
    ) {
        if (data.imageArrangement == "2") {
            //竖排图片
            helper.getView<ConstraintLayout>(R.id.cl_view_banner).visibility = View.GONE
            initVerticalBanner(helper, data, searchAssemblyInfoBean)
        } else {
            //横向轮播
            helper.getView<RecyclerView>(R.id.recycler_view_banner_vertical).visibility =
                View.GONE
            initHorizontalBanner(helper, data, searchAssemblyInfoBean)
        }
    }

    /**
     * Moves the button to a full-width bar 36 dp tall, pinned to the bottom of the parent with 12
     * dp below and 24 dp at the start. Constraint id 0 means the parent. The welfare card is then
     * anchored above the button.
     */
    private fun setXProgressDown(helper: BaseViewHolder) {
        val button = helper.getViewOrNull<XProgressButton>(R.id.btn_download)
        val paramsButton = button?.layoutParams as ConstraintLayout.LayoutParams
        paramsButton.topToTop = ConstraintLayout.LayoutParams.UNSET
        paramsButton.startToStart = 0
        paramsButton.bottomToBottom = 0
        paramsButton.bottomMargin = dp12
        paramsButton.marginStart = dp24
        button.getTextView()?.setAutoTextSize(16f)
        paramsButton.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        paramsButton.height = dp36

        val btnRec = helper.getViewOrNull<HwCardView>(R.id.cardView_welfare_show)
        val recParams = btnRec?.layoutParams as ConstraintLayout.LayoutParams
        recParams.bottomToTop = R.id.btn_download
        recParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
    }

    /**
     * buttonPosition 2 places the button below the media. Null data, or any other value, keeps it
     * on the right.
     */
    private fun setXProgressBtnLocation(
        helper: BaseViewHolder,
        data: BigCardInfoBean? = null
    ) {
        //下载按钮重构
        data?.run {
            if (this.buttonPosition == 2) {
                //下方 按钮样式
                setXProgressDown(helper)
            } else {
                //右方 样式
                setXProgressUp(helper)
            }
        } ?: run {
            //右方 按钮样式
            setXProgressUp(helper)
        }
    }

    /**
     * Puts the button back at 60 by 28 dp on the right, vertically centred on the app icon, and
     * clears the bottom-layout constraints. The welfare card's bottom is then anchored to the
     * bottom divider.
     */
    private fun setXProgressUp(helper: BaseViewHolder) {

        helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.run {
            this.getTextView()?.setAutoTextSize(14f)
        }
        val button = helper.getViewOrNull<XProgressButton>(R.id.btn_download)

        val paramsButton = button?.layoutParams as ConstraintLayout.LayoutParams
        paramsButton.endToEnd = 0
        paramsButton.topToTop = R.id.iv_app_icon
        paramsButton.bottomToBottom = R.id.iv_app_icon
        paramsButton.startToStart = ConstraintLayout.LayoutParams.UNSET
        paramsButton.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        paramsButton.bottomMargin = 0
        paramsButton.width = dp60
        paramsButton.height = dp28

        val btnRec = helper.getViewOrNull<HwCardView>(R.id.cardView_welfare_show)
        val recParams = btnRec?.layoutParams as ConstraintLayout.LayoutParams
        recParams.bottomToBottom = R.id.line_view_bottom
        recParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
    }

    companion object {
        /**
         * COMMA separates gift item names in the joined gift description.
         */
        const val COMMA = "、"
        const val ATTACH_INDEX_4 = 4
        /**
         * Payload key that makes the partial convert refresh only the gift panel and the button
         * text.
         */
        const val PAYLOAD_RESERVE = "payload_reserve"
    }
}
