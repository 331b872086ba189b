/*
 * Builds the main-page multi-type list adapter: on construction it registers one item provider per
 * assembly layout and the child-view ids whose taps it reports, and each row is drawn by the
 * provider matching its item type. pageType and preInflater go only to the two single-line child
 * providers, while itemStyle and immersiveBtnColor go to the base class. getItemType stamps
 * itemTheme on items when a nonzero style is set, then lets the base pick the type. bind,
 * notifyProviderChanged and onConfigurationChanged let callers tune a RecyclerView's cache and
 * refresh specific providers.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.content.res.Configuration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.CommentWallHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GameWallItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImmersiveBannerProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.LitterBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NavigationBarScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewGameZoneHListScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewGameZoneHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewGameZoneMyReserveScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewSearchVerticalRecommendProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.PictureInfoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.PlayedQuickGameSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.QuickGamePictureHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankFilterRuleSwitchProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveOnlineTimeItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SincerelyRecommendHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleBigImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ThreePictureHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopRankCardItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopicPagerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopicRecommendHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.VideoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.VideoVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.WelfareHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.AssembleTitleChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.GridSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneVChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendFirstImageChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare.IceBreakerCardItemProvider
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.NewRecommendFirstHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.XImgVideoHScrollItemProvider
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.preload.PreInflater

/**
 * 多子元素多布局adapter
 */
open class MainPageAssembliesProviderMultiAdapter(
    private val pageType: Int? = -1,
    private val preInflater: IPreInflater? = null,
    itemStyle: Int = 0,
    immersiveBtnColor: Int = 0x0
) : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(itemStyle,
    immersiveBtnColor = immersiveBtnColor), LoadMoreModule {

    /**
     * Runs from the initializer, so an override in a subclass executes before that subclass's own
     * property initializers and must not rely on them.
     */
    init {
        addItemProviders()
    }

    /**
     * Open so subclasses can register another set; an override that skips super leaves none of
     * these providers or click ids registered.
     */
    open fun addItemProviders() {
        // The library keys each provider by its item type, so a later provider with the same type
        // replaces an earlier one; only then does the order of these calls matter.
        addItemProvider(NoneItemProvider())
        addItemProvider(SingleHImageItemProvider())
        addItemProvider(WelfareHScrollItemProvider())
        addItemProvider(VideoHScrollItemProvider())
        addItemProvider(VideoVScrollItemProvider())
        addItemProvider(SingleBigImageItemProvider())
        addItemProvider(SimpleHScrollItemProvider())
        addItemProvider(ImageHScrollItemProvider())
        addItemProvider(ImageVScrollItemProvider())
        addItemProvider(PictureInfoHScrollItemProvider())
        addItemProvider(BannerItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(NavigationBarScrollItemProvider())
        addItemProvider(TopicPagerItemProvider())
        addItemProvider(ReserveItemProvider())
        addItemProvider(CommentWallHScrollItemProvider())
        addItemProvider(RankingHScrollItemProvider())
        // pageType and preInflater reach only this provider and
        // RecommendSingleLineChildItemProvider below, and may still hold their defaults, -1 and
        // null.
        addItemProvider(GridSingleLineChildItemProvider(pageType, preInflater))
        addItemProvider(ReserveOnlineTimeItemProvider())
        addItemProvider(MallBenefitsHScrollItemProvider())
        addItemProvider(ReserveNodeScrollItemProvider())
        addItemProvider(NewGameZoneHScrollItemProvider())
        addItemProvider(NewGameZoneVChildItemProvider())
        addItemProvider(NewGameZoneMyReserveScrollItemProvider())
        addItemProvider(NewGameZoneHListScrollItemProvider())
        addItemProvider(XImgVideoHScrollItemProvider())
        addItemProvider(RecommendSingleLineChildItemProvider(pageType, preInflater))
        addItemProvider(AssembleTitleChildItemProvider())
        addItemProvider(LitterBannerItemProvider())
        addItemProvider(ThreePictureHScrollItemProvider())
        addItemProvider(ImmersiveBannerProvider())   // 沉浸式 顶部banner
        addItemProvider(NewSearchVerticalRecommendProvider())
        addItemProvider(IceBreakerCardItemProvider())
        addItemProvider(SincerelyRecommendHScrollItemProvider()) //诚意推荐卡片
        addItemProvider(GameWallItemProvider())
        addItemProvider(TopicRecommendHScrollItemProvider()) //专题推荐卡片
        addItemProvider(QuickGamePictureHScrollItemProvider()) //即点即玩前置卡片
        addItemProvider(TopRankCardItemProvider()) //榜单卡片
        addItemProvider(RankFilterRuleSwitchProvider()) //榜单筛选卡片
        addItemProvider(PlayedQuickGameSimpleHScrollItemProvider())// 最近玩过的快游列表
        addItemProvider(NewRecommendSingleLineChildItemProvider())// 新版推荐列表单列
        addItemProvider(NewRecommendFirstImageChildItemProvider())// 新版推荐列表方图
        addItemProvider(NewRecommendFirstHScrollItemProvider())
        // Registered adapter-wide: when an item child click listener is set, the library attaches
        // click handling to views with these ids in each row, and ids a row's layout lacks are
        // skipped.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.tv_more,
            R.id.tv_title,
            R.id.view_point_download,
            R.id.view_point_video_play,
            R.id.view_point_video_volume,
            R.id.iv_video_fullscreen,
            R.id.iv_video_volume,
            R.id.view_point_video_fullscreen,
            R.id.view_point_item,
            R.id.view_point_welcome_detail,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_point_load_more,
            R.id.view_point_mall_reservation,
            R.id.view_comment_wall_proxy,
            R.id.view_comment_wall_pic_top_proxy,
            R.id.view_point_btn_link,
            R.id.btn_link,
            R.id.tv_mall_reserve,
            R.id.view_point_mall_btn_buy,
            R.id.view_point_mall_detail,
            R.id.layout_online_time_line,
            R.id.tv_node_name,
            R.id.view_point_node_name,
            R.id.iv_video_play,
            R.id.video_cover_image,
            R.id.video_app_icon,
            R.id.iv_immersive_app_icon,
            R.id.immersive_video_volume_view,
            R.id.ice_breaker_card,
            R.id.check_rank_filter,
            R.id.cl_play_while_download_style_1,
            R.id.view_play_while_down_style_1,
        )
    }

    /**
     * Only the item view cache size is set here; recycled view pool limits are left untouched.
     */
    fun bind(recyclerView: RecyclerView) {
        // A fixed size from PreInflater, the same for every RecyclerView passed in.
        val size = PreInflater.RECYCLED_ITEM_VIEW_CACHE_SIZE
        recyclerView.setItemViewCacheSize(size)
        GCLog.d("setMaxRecycledViews $size")
    }

    /**
     * Called for each position the list queries, so the itemTheme change happens as rows are
     * typed, not when data is set.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        // itemStyle is read on every call, so a later change to it affects only items typed
        // afterwards.
        if (itemStyle != 0) {
            // Writes into the data item itself; with itemStyle 0, existing itemTheme values are
            // left as they are.
            data[position].itemTheme = 2
        }
        // The view type itself is still chosen by the base class.
        return super.getItemType(data, position)
    }

    /**
     * Routes a fresh bean to the provider registered for viewType; only
     * PlayedQuickGameSimpleHScrollItemProvider acts on it, through refreshData, and every other
     * provider is ignored.
     */
    fun notifyProviderChanged(
        viewType: Int, assemblyInfoBean: AssemblyInfoBean
    ) {
        // For an unregistered type the lookup yields no provider and the empty else branch is
        // taken.
        when (val provider = getItemProvider(viewType)) {
            is PlayedQuickGameSimpleHScrollItemProvider -> {
                provider.refreshData(assemblyInfoBean)
            }

            else -> {}
        }
    }

    /**
     * Base handling runs first, then notifyProvider is called for view types 23, 24, 21 and 35 in
     * that order; other providers get nothing extra here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        notifyProvider(23)
        notifyProvider(24)
        notifyProvider(21)
        notifyProvider(35)
    }
}
