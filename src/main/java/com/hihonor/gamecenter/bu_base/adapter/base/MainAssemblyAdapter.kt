/*
 * Concrete page adapter whose initializer registers every item provider the page can show, from
 * single images and scrolling lists to banners, reservation and mall cards. It also lists the
 * child view ids whose clicks reach the adapter's item-child click listener. getItemType picks the
 * provider straight from each bean's itemViewType and, in immersive mode, also forces the bean's
 * theme. Construction settings flow one way into providers: isImmersive goes to three of them, and
 * pageType and preInflater go to the single-line providers, so all must be known when the adapter
 * is created.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.content.res.Configuration
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.CommentWallHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NavigationBarProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.PictureInfoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RecommendVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveOnlineTimeItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleBigImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopicPagerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.VideoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.VideoVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.WelfareHScrollItemProvider
import com.hihonor.gamecenter.com_utils.preload.IPreInflater

/**
 * Only isImmersive is kept as a property, since getItemType reads it on every call; pageType
 * (nullable, defaulting to -1) and preInflater are used only while the initializer runs.
 */
class MainAssemblyAdapter constructor(pageType : Int? = -1, preInflater: IPreInflater? = null, private val isImmersive: Boolean = false) : MainAssembliesAdapter(), LoadMoreModule {
    init {
        // Providers are created once here, before any binding, and every adapter instance gets its
        // own set.
        addItemProvider(NoneItemProvider())
        //小图
        addItemProvider(SingleHImageItemProvider())
        //福利大图
        addItemProvider(WelfareHScrollItemProvider())
        //横滑视频
        addItemProvider(VideoHScrollItemProvider())
        addItemProvider(VideoVScrollItemProvider())
        addItemProvider(SingleBigImageItemProvider())
        //横滑列表
        addItemProvider(SimpleHScrollItemProvider(isImmersive = isImmersive))
        //横滑图片
        addItemProvider(ImageHScrollItemProvider())
        addItemProvider(ImageVScrollItemProvider())
        addItemProvider(PictureInfoHScrollItemProvider())
        //轮播Banner
        addItemProvider(BannerItemProvider())

        //商城轮播Banner
        addItemProvider(MallBannerItemProvider())

        //分类导航
        addItemProvider(NavigationBarProvider())
        //合集
        addItemProvider(TopicPagerItemProvider())
        //预约卡片
        addItemProvider(ReserveItemProvider(isImmersive))
        //评论墙
        addItemProvider(CommentWallHScrollItemProvider())
        //日排行
        addItemProvider(RankingHScrollItemProvider())
        //推荐
        addItemProvider(RecommendVScrollItemProvider())
        //单级列表
        addItemProvider(SingleLineItemProvider(pageType = pageType, preInflater = preInflater, isImmersive = isImmersive))
        //单级横列表
        addItemProvider(SingleLineHScrollItemProvider(preInflater))
        //预约上线时间
        addItemProvider(ReserveOnlineTimeItemProvider())
        //商城福利
        addItemProvider(MallBenefitsHScrollItemProvider())
        //预约竖向列表
        addItemProvider(ReserveNodeScrollItemProvider())

        // Clicks on a view with one of these ids inside a row go to the item-child click listener;
        // a row layout without a given id just has nothing attached for it.
        addChildClickViewIds(
            R.id.btn_download,//下载按钮
            R.id.tv_more,//更多按钮
            R.id.tv_title,//打开列表
            R.id.view_point_download,//点位下载按钮
            R.id.view_point_video_play,//横版视频播放按钮
            R.id.view_point_video_volume,//横版视频静音按钮
            R.id.view_point_video_fullscreen,//横版视频全屏按钮
            R.id.view_point_item,//点位子项
            R.id.view_point_welcome_detail,//点位子项---预约
            R.id.view_image_shadow,//图片阴影,词遮罩上面有点击事件
            R.id.view_app_info_desc,//应用信息----游戏描述
            R.id.view_point_load_more,//子卡片打开更多
            R.id.view_point_mall_reservation,//点位---商城商详
            R.id.view_comment_wall_proxy,// 评论卡片点击
            R.id.view_comment_wall_pic_top_proxy,// 点评上方图片点击
            R.id.view_point_btn_link,//点位跳转链接
            R.id.btn_link,//  点位跳转链接
            R.id.tv_mall_reserve,//  商城预约到货通知
            R.id.view_point_mall_btn_buy,//  商品卡片下方的按钮--立即购买
            R.id.view_point_mall_detail,//  商品卡片点位--跳转到商详
            R.id.layout_online_time_line,
        )
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        // The write persists in the shared list: in immersive mode every item that is asked for
        // its type keeps itemTheme 2 afterwards.
        if (isImmersive){//沉浸式状态下，底图模板主题也是沉浸式
            data[position].itemTheme = 2
        }
         // Example: with immersive on, the item at position 3 has itemViewType 11; its itemTheme
         // becomes 2 and 11 is returned, so the provider registered for 11 binds it.
         return data[position].itemViewType
    }

    /**
     * super runs first so the type 11 banner still gets the new configuration. Then the child
     * lists of types 23, 24 and 21 are fully rebound, each only when its provider is a
     * BaseParentItemProvider with an adapter attached.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        refreshChildAdapter(23)
        refreshChildAdapter(24)
        refreshChildAdapter(21)
    }
}
