/*
 * Serves as the adapter for the child list inside a main assembly row, with one item provider for
 * each kind of child assembly. All providers and clickable view ids are registered in the
 * constructor, before any data arrives. The optional preInflater goes only to
 * SingleLineHScrollChildItemProvider. LoadMoreModule adds load-more support to this adapter.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.CommentWallChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.PictureInfoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RecommendSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ReserveChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ReserveNodeChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SingleBigImageChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SingleLineHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SubTitleChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareChildGameItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider
import com.hihonor.gamecenter.com_utils.preload.IPreInflater

/**
 * preInflater defaults to null, and MainAssemblyItemProvider.createChildAdapter builds this
 * adapter without one.
 */
class MainScrollChildAdapter(preInflater: IPreInflater? = null) : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    init {
        // Each provider handles the view type it declares, so a child item is drawn by whichever
        // registered provider matches its type.
        addItemProvider(SimpleHScrollChildItemProvider())
        addItemProvider(WelfareHScrollChildItemProvider())
        addItemProvider(ImageHScrollChildItemProvider())
        addItemProvider(ImageVScrollChildItemProvider())
        addItemProvider(PictureInfoHScrollChildItemProvider())
        addItemProvider(VideoVScrollChildItemProvider())
        addItemProvider(VideoHScrollChildItemProvider())
        addItemProvider(WelfareChildGameItemProvider())

        addItemProvider(ReserveChildItemProvider())

        //评论墙
        addItemProvider(CommentWallChildItemProvider())


        addItemProvider(RecommendSingleLineChildItemProvider())
        // This is the only provider that receives the preInflater passed to the constructor.
        addItemProvider(SingleLineHScrollChildItemProvider(preInflater))
        addItemProvider(RankingSingleLineChildItemProvider())


        addItemProvider(SubTitleChildItemProvider())
        //单图位
        addItemProvider(SingleBigImageChildItemProvider())

        addItemProvider(ReserveNodeChildItemProvider())

        // Taps on views with these ids inside any child item go to the adapter's item-child click
        // listener instead of the plain item click. An id that is absent from an item's layout has
        // no effect for that item.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.iv_video_play,
            R.id.video_cover_image,
            R.id.iv_video_volume,
            R.id.iv_video_fullscreen,
            R.id.view_point_item,
            R.id.layout_welfare,
            R.id.iv_image_cover,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_comment_layout,
            R.id.view_picture_top_layout,
            R.id.btn_link
        )
    }

}
