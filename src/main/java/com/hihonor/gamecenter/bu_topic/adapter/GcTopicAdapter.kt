/*
 * Topic page adapter built on MainAssembliesAdapter. Its init block registers eight providers
 * covering HTML text, banners, single-line rows, a horizontal scroller, images, mall banners,
 * video and voting, along with the view ids whose taps go to the child-click listener. It
 * overrides nothing, so view type mapping and any lifecycle handling come from the base class.
 */
package com.hihonor.gamecenter.bu_topic.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.MainAssembliesAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GcTopicVoteItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.HtmlTextItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleOnlyImageItemProvider
import com.hihonor.gamecenter.bu_topic.R
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicBannerItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicSingleLineItemProvider
import com.hihonor.gamecenter.bu_topic.itemprovider.GcTopicVideoItemProvider

class GcTopicAdapter : MainAssembliesAdapter() {
    init {
        addItemProvider(HtmlTextItemProvider())
        addItemProvider(GcTopicBannerItemProvider())
        addItemProvider(GcTopicSingleLineItemProvider())
        addItemProvider(GcTopicSimpleHScrollItemProvider())
        addItemProvider(SingleOnlyImageItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(GcTopicVideoItemProvider())
        addItemProvider(GcTopicVoteItemProvider())
        // Video controls (play, volume, fullscreen, cover) and the vote button are included so
        // that their taps reach the child-click listener. A newly added provider with tappable
        // views needs its ids added here as well.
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
            R.id.iv_video_play,
            R.id.video_cover_image,
            R.id.view_point_mall_reservation,
            R.id.btn_vote
        )
    }
}
