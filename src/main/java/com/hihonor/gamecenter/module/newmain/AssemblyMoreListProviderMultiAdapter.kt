/*
 * Builds the multi-type list adapter for the component "more" page, with load-more support. The
 * constructor registers one item provider per row kind and a set of child view ids whose clicks
 * are reported, and the base adapter then binds each row through the provider that matches its
 * item type. getChildItemProvider resolves that provider for a given position. The game-wall
 * progress query and the onDestroy and stopWork calls fetch the provider registered under type 122
 * and act only if it is a GameWallHeadItemProvider. Otherwise they return null or do nothing, so
 * the header provider must keep reporting type 122 for them to reach it.
 */
package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GameWallHeadItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicPlaceholderItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NavigationBarScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.QuickGamePictureHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeTimeItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineClassificationItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemImplProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneMoreChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneVListChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.PictureInfoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SincerelyRecommendHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SingleBigImageChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SpecialAreaPictureChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.TopicRecommendHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareChildGameItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.reservation.SingleLineOnlineTimeItemProvider
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider

/**
 * 组件更多页面adapter
 */
@SuppressLint("NotifyDataSetChanged")
class AssemblyMoreListProviderMultiAdapter @JvmOverloads constructor(
    reportPageParamBean: ReportPageParamBean? = null
) : BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    /**
     * This runs once for each adapter during construction, so the providers and click ids are
     * fixed before any data is bound. A row whose item type matches none of these providers gets
     * null from getChildItemProvider.
     */
    init {
        // The base adapter keeps each provider under the item type it reports. A new row kind only
        // needs its provider registered here, and rows of that type are then routed to it with no
        // other change in this class.
        addItemProvider(SimpleHScrollChildItemProvider())
        addItemProvider(WelfareHScrollChildItemProvider())
        addItemProvider(ImageHScrollChildItemProvider())
        addItemProvider(ImageVScrollChildItemProvider())
        addItemProvider(PictureInfoHScrollChildItemProvider())
        addItemProvider(VideoVScrollChildItemProvider())
        addItemProvider(VideoHScrollChildItemProvider())
        addItemProvider(WelfareChildGameItemProvider())
        addItemProvider(SingleLineItemImplProvider(true, true))
        SellingPointLayout.getPageType(1)
        addItemProvider(SingleLineOnlineTimeItemProvider())
        addItemProvider(NoneItemProvider())
        addItemProvider(SingleHImageItemProvider())
        addItemProvider(SingleBigImageChildItemProvider())
        addItemProvider(BannerItemProvider())//banner
        addItemProvider(MallBannerItemProvider())//商城banner
        addItemProvider(NavigationBarScrollItemProvider())
        addItemProvider(RecommendSingleLineChildItemProvider())
        addItemProvider(SingleLineClassificationItemProvider())
        // Only this provider receives the page report parameters. Through the no-argument
        // constructor that @JvmOverloads generates, it is handed null.
        addItemProvider(HotWelfareItemProvider(reportPageParamBean))
        addItemProvider(ReserveNodeTimeItemProvider())
        addItemProvider(NewGameZoneMoreChildItemProvider())
        addItemProvider(NewGameZoneVListChildItemProvider())
        addItemProvider(SpecialAreaPictureChildItemProvider())
        addItemProvider(SincerelyRecommendHScrollChildItemProvider())

        /** 游戏墙首tab */
        addItemProvider(GameWallHeadItemProvider())
        /** 游戏墙活动话题 */
        addItemProvider(TopicRecommendHScrollChildItemProvider())
        addItemProvider(GcTopicPlaceholderItemProvider())
        addItemProvider(QuickGamePictureHScrollChildItemProvider())
        addItemProvider(NewRecommendSingleLineChildItemProvider())
        // Clicks on views with these ids inside any row go to the adapter's item-child click
        // listener, so the screen that owns the adapter handles them. A clickable view left out of
        // this list raises no child-click event.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.iv_video_play,
            R.id.video_cover_image,
            R.id.iv_video_volume,
            R.id.iv_video_fullscreen,
            R.id.view_point_item,
            R.id.layout_welfare,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_point_btn_link,
            R.id.layout_online_time_line,
            R.id.iv_image_cover
        )
    }

    /**
     * Resolves the row's item type from the current data list, then looks up the provider
     * registered for that type. For example, if the row at position 3 resolves to type 122, this
     * returns the game-wall header provider; if no provider has that type, it returns null.
     */
    fun getChildItemProvider(pos: Int): BaseItemProvider<AssemblyInfoBean>? {
        return getItemProvider(getItemType(data, pos))
    }

    /** 获取更新游戏墙中进度的view和p值 */
    fun getGameViewProgress(): Pair<Int, Int>? =
        // 122: 游戏墙头部组件的itemType
        (getItemProvider(122) as? GameWallHeadItemProvider)?.getGameViewProgress()

    /** 释放游戏墙的资源 */
    fun onDestroy() {
        (getItemProvider(122) as? GameWallHeadItemProvider)?.onDestroy()
    }

    /** 停止工作 */
    fun stopWork() {
        (getItemProvider(122) as? GameWallHeadItemProvider)?.stopWork()
    }
}
