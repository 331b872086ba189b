/*
 * Sets up the topic page's list adapter for AssemblyInfoBean entries. On construction it registers
 * eleven item providers, one per kind of assembly the topic page can show, and the shared base
 * adapter picks among them when an entry is bound. It also registers the view ids whose taps are
 * reported as child clicks.
 */
package com.hihonor.gamecenter.bu_topic.adapter

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicPlaceholderItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicTitleAndContentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicTitleAndDescItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicVoteItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.HtmlTextItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleOnlyImageItemProvider
import com.hihonor.gamecenter.bu_topic.R
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicBannerItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicSingleLineItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicVideoItemProvider

/**
 * Adapter for the topic page's assembly list.
 */
class GcTopicProviderMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>() {
    /**
     * Registration runs in the initializer, so every instance already holds its providers and
     * click ids before any data is supplied or bound.
     */
    init {
        // HtmlTextItemProvider, SingleOnlyImageItemProvider, MallBannerItemProvider and the last
        // four come from the shared base module, while the other four are topic-specific
        // providers.
        addItemProvider(HtmlTextItemProvider())
        addItemProvider(GcTopicBannerItemProvider())
        addItemProvider(GcTopicSingleLineItemProvider())
        addItemProvider(GcTopicSimpleHScrollItemProvider())
        addItemProvider(SingleOnlyImageItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(GcTopicVideoItemProvider())
        addItemProvider(GcTopicVoteItemProvider())
        addItemProvider(GcTopicTitleAndDescItemProvider())
        addItemProvider(GcTopicTitleAndContentItemProvider())
        addItemProvider(GcTopicPlaceholderItemProvider())
        // Only views with these ids inside an item report taps through the adapter's child click
        // listener. A new clickable view in any provider's layout needs its id added here.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.tv_more,
            R.id.tv_title,
            R.id.view_point_download,
            R.id.view_point_video_play,
            R.id.view_point_video_volume,
            R.id.view_point_video_fullscreen,
            R.id.iv_video_fullscreen,
            R.id.view_point_item,
            R.id.view_point_welcome_detail,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_point_load_more,
            R.id.iv_item_video_play,
            R.id.item_video_cover_image,
            R.id.view_point_mall_reservation,
            R.id.btn_vote
        )
    }
}
