/*
 * Shows a paged list of AssemblyInfoBean rows, drawing each row with the item provider registered
 * for that row's itemViewType. The init block registers the providers and lists the child view ids
 * whose clicks the adapter forwards. getItemType and getItemProviderByPosition both read the same
 * itemViewType field, so each value that appears in the data needs a matching registered provider.
 * LoadMoreModule, from the BaseRecyclerViewAdapterHelper library, adds load-more paging at the end
 * of the list.
 */
package com.hihonor.gamecenter.module.newmain

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NavigationBarProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RecommendVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeTimeItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineClassificationItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ImageVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.PictureInfoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SingleBigImageChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareChildGameItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.reservation.SingleLineOnlineTimeItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider

class AssemblyMoreListAdapter :
    BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {
    /**
     * The library looks up each provider by the view type it declares, so this set decides which
     * itemViewType values the list can draw. Adding a new row type means adding its provider here.
     */
    init {

        addItemProvider(SimpleHScrollChildItemProvider())
        addItemProvider(WelfareHScrollChildItemProvider())
        addItemProvider(ImageHScrollChildItemProvider())
        addItemProvider(ImageVScrollChildItemProvider())
        addItemProvider(PictureInfoHScrollChildItemProvider())
        addItemProvider(VideoVScrollChildItemProvider())
        addItemProvider(VideoHScrollChildItemProvider())
        addItemProvider(WelfareChildGameItemProvider())
        addItemProvider(SingleLineItemProvider())
        addItemProvider(SingleLineOnlineTimeItemProvider())
        addItemProvider(NoneItemProvider())
        addItemProvider(SingleHImageItemProvider())
        addItemProvider(SingleBigImageChildItemProvider())
        addItemProvider(BannerItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(NavigationBarProvider())
        addItemProvider(RecommendVScrollItemProvider())
        addItemProvider(SingleLineClassificationItemProvider())
        addItemProvider(HotWelfareItemProvider())
        addItemProvider(ReserveNodeTimeItemProvider())

        // Clicks on views with these ids inside any row go to the adapter's child click listener
        // instead of the row click. A clickable view whose id is missing here sends no child click
        // event.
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
            R.id.view_point_btn_link,
            R.id.layout_online_time_line,
        )
    }

    /**
     * The row type is read straight from the bean, with no mapping step. A position outside data
     * throws IndexOutOfBoundsException.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int =
        data[position].itemViewType

    /**
     * Resolves the provider for a row with the same itemViewType lookup the adapter uses, so
     * callers reach the provider that drew that row. The result is null when no provider is
     * registered for that type, and an out-of-range position throws.
     */
    fun getItemProviderByPosition(position: Int): BaseItemProvider<AssemblyInfoBean>? {
        return getItemProvider(data[position].itemViewType)
    }
}
