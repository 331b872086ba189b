/*
 * Builds an immersive banner layer that sits beneath a container's content, sizes its background,
 * video and shadow views for the current column layout, and colors the shadows. initView inflates
 * the layout once and inserts it at index 0, or detaches it when a later call passes no detail.
 * initViewHeight then sizes the views and hands off to showBannerBgContent. That method picks
 * material through getMaterialDetail, registers or drops the video with the PagePlayDetector, and
 * colors the shadows from a palette taken from the image or from a server color. Both color paths
 * write the detail into adapter item 1 and refresh items 0–1.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveBannerDetailBean
import com.hihonor.gamecenter.base_net.data.MaterialDetail
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.databinding.ImmersiveBannerViewBinding
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class ImmersiveBannerHelper {

    private val TAG = "ImmersiveBannerHelper"

    /**
     * 用于监听颜色回调，通知外部刷新
     * */
    var autoPickColorListener: ImmersiveBannerAutoPickColorListener? = null

    /**
     * Replaced on every initView call; once a color is resolved, its item at position 1 receives
     * the banner detail and items 0 and 1 are refreshed.
     */
    var mAdapter: MainPageAssembliesProviderMultiAdapter? = null

    /**
     * PagePlayDetector实例
     */
    var pagePlayDetector: PagePlayDetector? = null

    /**
     * Set by initView before sizing; when it is null, initViewHeight returns early and
     * getMaterialDetail yields null, so no content is shown.
     */
    var immersiveBannerDetail: ImmersiveBannerDetailBean? = null
    /**
     * Non-null only while the banner layout is attached; initView uses it to tell the first call
     * from later ones, and clears it when it removes the layout.
     */
    var binding: ImmersiveBannerViewBinding? = null


    /**
     * Does nothing until both a detail and a binding exist, so it only has an effect after
     * initView has stored them.
     */
    private fun initViewHeight() {
        if (immersiveBannerDetail == null) {
            return
        }

        // These values are only logged; the video's actual size comes from the dimension ratio set
        // below.
        val imageWidth = SizeHelper.getScreenWidth()
        val imageHeight = getImageHeight(imageWidth)

        GCLog.i(
            TAG,
            "initViewHeight(), imageWidth=$imageWidth imageHeight=$imageHeight"
        )
        val binding = binding ?: return

        val context = binding.root.context ?: return

        // 顶部留出状态栏+标题栏的间隔
        binding.bgView.layoutParams.height = getImageTopPadding(context)
        // Assigning the params back is what makes the view apply the changed height and request a
        // new layout.
        binding.bgView.layoutParams = binding.bgView.layoutParams

        (binding.videoPlayerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Zero width and height mean match-constraints, so the dimensionRatio derives the
            // size; for example, a 1200px constrained width with "2:1" gives 600px.
            it.width = 0
            it.height = 0
            it.dimensionRatio = getImageScale()
            binding.videoPlayerView.layoutParams = it
        }
        (binding.videoPlayerView.binding?.videoPlayerView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = 0
            it.height = 0
            it.dimensionRatio = getImageScale()
            binding.videoPlayerView.binding?.videoPlayerView?.layoutParams = it
        }
        binding.videoPlayerView.videoVolumeTopMargin = (
            SizeHelper.getPxFromDp(
                if (UIColumnHelper.isPhoneColumn()) {
                    R.dimen.compat_margin_padding_80dp
                } else {
                    R.dimen.compat_margin_padding_42dp
                }
            )
        )
        binding.videoPlayerView.initVideoVolumeLayoutParams()

        (binding.topShadowView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // 顶部阴影高度：手机100dp，pad 80dp
            it.height = SizeHelper.getPxFromDp(
                if (UIColumnHelper.isPhoneColumn()) {
                    R.dimen.compat_width_height_100dp
                } else {
                    R.dimen.compat_width_height_80dp
                }
            )
            binding.topShadowView.layoutParams = it
        }

        // Runs last so content loads into views that already have their final sizes.
        showBannerBgContent()
    }

    /**
     * 设置背景色
     */
    private fun setShadowColor(bgColor: Int) {
        // The solid background and all three gradient shadows use one color so they blend
        // together; the top shadow passes 0.85f on phone columns and 0.5f otherwise.
        binding?.bgView?.setBackgroundColor(bgColor)
        GlideHelper.setGradientDrawableRound(
            binding?.topShadowView,
            bgColor,
            null,
            0f,
            if (UIColumnHelper.isPhoneColumn()) {
                0.85f
            } else {
                0.5f
            },
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        GlideHelper.setGradientDrawableRound(
            binding?.middleShadowView,
            bgColor,
            null,
            0f,
            0.85f
        )
        GlideHelper.setGradientDrawableRound(
            binding?.bottomShadowView,
            bgColor,
            null,
            0f,
            0f,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    /**
     * 设置背景内容
     * [immersiveBannerDetail]
     */
    private fun showBannerBgContent() {
        // Returns without changes when no material fits, leaving any earlier video and colors in
        // place.
        val detail = getMaterialDetail(immersiveBannerDetail) ?: return
        val binding = binding ?: return
        val context = binding.root.context ?: return
        val imageUrl = detail.imageUrl
        val videoUrl = detail.videoUrl

        binding.videoPlayerView.apply {
            this.imageUrl = imageUrl
            if (videoUrl.isNullOrEmpty()) {
                setVideoVolumeVisibility(View.GONE)
                // 之前设置过视频时，停止播放并移除播放目标
                if (this.videoUrl.length > 0) {
                    pagePlayDetector?.stopPlay()
                    pagePlayDetector?.removeTarget(this, 0)
                }
            } else {
                setVideoVolumeVisibility(View.VISIBLE)
                this.videoUrl = videoUrl
                // 视频一开始先暂停
                pagePlayDetector?.pause()
                pagePlayDetector?.addTarget(this, 0)
            }
        }

        // The palette is used when smart color is on, when the detail is null (a null result is
        // not false), or when no color string exists. A server color is used only when smart color
        // is explicitly off and a string is present.
        if (immersiveBannerDetail?.isUseSmartColor() != false || immersiveBannerDetail?.backgroundColor?.isNullOrEmpty() != false) {
            // With a null image URL this path does nothing, so the shadows keep their previous
            // color.
            imageUrl?.let { url ->
                PaletteForHeaderImageHelper.onPageTopBgByFromUrl(context,
                    url,
                    object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            GCLog.d(TAG, " onBgColor $bgColor")
                            setShadowColor(bgColor)
                            // The picked color is stored on the detail before the detail is handed
                            // to adapter item 1.
                            immersiveBannerDetail?.smartColorValue = bgColor
                            mAdapter?.run {
                                val item = getItemOrNull(1)
                                if (item is AssemblyInfoBean) {
                                    item.immersiveBannerDetail =
                                        immersiveBannerDetail
                                }
                            }
                            mAdapter?.notifyItemRangeChanged(0, 2)
                            autoPickColorListener?.onBgColorCallback()
                        }

                        override fun onError(msg: String) {
                            GCLog.e(TAG, " onPageTopBgByFromUrl  onError $msg")
                        }

                    },
                    PaletteForHeaderImageHelper.HsvType.IMAGE_FULL_COLOR_SHADOW)
            }
        } else {
            // 使用服务端颜色值
            setShadowColor(
                ColorUtils.getColorFormStringColor(
                    immersiveBannerDetail?.backgroundColor,
                    AppContext.getColor(R.color.magic_color_bg_cardview)
                )
            )
            mAdapter?.run {
                val item = getItemOrNull(1)
                if (item is AssemblyInfoBean) {
                    item.immersiveBannerDetail =
                        immersiveBannerDetail
                }
            }
            mAdapter?.notifyItemRangeChanged(0, 2)
        }
    }


    /**
     * 封面页逻辑处理封装
     * 首次调用时使用[containerView]的addView()方法，把封面布局插入到最底层
     * 已初始化且[immersiveBannerDetail]为空时，移除封面布局
     */
    fun initView(
        containerView: ViewGroup,
        immersiveBannerDetail: ImmersiveBannerDetailBean?,
        pagePlayDetector: PagePlayDetector?,
        adapter: MainPageAssembliesProviderMultiAdapter?
    ) {
        // Adapter and detector are replaced on every call, even one that ends by removing the
        // banner.
        mAdapter = adapter
        this.pagePlayDetector = pagePlayDetector
        val context = containerView.context ?: return

        GCLog.i(TAG, "initView(), binding:" + (binding != null))

        this.immersiveBannerDetail = immersiveBannerDetail
        var binding = binding
        if (binding == null) {
            binding =
                ImmersiveBannerViewBinding.inflate(LayoutInflater.from(context))

            // Index 0 places the banner below every existing child, so it draws behind the page
            // content.
            containerView.addView(binding?.root, 0)
            this.binding = binding

            binding.videoPlayerView.isLoadingShowCover = true
            binding.videoPlayerView.isShowPlayBtn = false
            binding.videoPlayerView.repeatMode = 1
            binding.videoPlayerView.setVideoRound(0f)
            binding.videoPlayerView.binding?.ivItemVideoFullscreen?.visibility = View.GONE
            // The play area is set only on first inflation, not on later calls.
            pagePlayDetector?.playArea = SizeF(0.05F, 0.85F)
        } else {
            // A null detail on a later call detaches everything. On the first call, a null detail
            // still inflates the layout, and initViewHeight then returns without sizing.
            if (immersiveBannerDetail == null) {
                binding.videoPlayerView?.let { videoPlayerView ->
                    pagePlayDetector?.run {
                        removeTarget(videoPlayerView, 0)
                    }
                }
                binding.root?.let { containerView.removeView(it) }
                this.binding = null
                return
            }
        }
        initViewHeight()
    }

    fun onConfigurationChanged() {
        // Recomputes ratios, heights and the chosen material, relying on UIColumnHelper already
        // reflecting the new configuration.
        initViewHeight()
    }

    companion object {
        private val IMAGE_SCALE_PHONE: Size = Size(1, 1)
        private val IMAGE_SCALE_PAD_PORT: Size = Size(2, 1)
        private val IMAGE_SCALE_PAD_LAND: Size = Size(27, 9)

        fun getImageHeight(imageWidth: Int): Int {
            // Any count other than 1 or 2, including 0 or more than 3, uses 27:9, whereas
            // getImageScale falls back to 2:1.
            val imageHeight: Int = when (UIColumnHelper.commCount) {
                1 -> { // 手机竖屏
                    val imageScale = IMAGE_SCALE_PHONE
                    SizeHelper.getScaleHeight(imageWidth, imageScale)
                }
                2 -> { // pad竖屏
                    val imageScale = IMAGE_SCALE_PAD_PORT
                    SizeHelper.getScaleHeight(imageWidth, imageScale)
                }
                else -> { // pad横屏
                    val imageScale = IMAGE_SCALE_PAD_LAND
                    SizeHelper.getScaleHeight(imageWidth, imageScale)
                }
            }
            return imageHeight
        }

        /**
         * 获取图片高度减去固定偏移后的高度
         */
        fun getAssHeight(): Int {
            val imageWidth = SizeHelper.getScreenWidth()
            val imageHeight = getImageHeight(imageWidth)
            // Subtracts 92dp on phone columns and 36dp otherwise; if the image height is 1080px at
            // 3x density, a phone gets 1080 − 276 = 804px.
            val assCoverHeight = imageHeight - SizeHelper.getPxFromDp(
                when {
                    UIColumnHelper.isPhoneColumn() -> {
                        R.dimen.compat_width_height_92dp
                    }
                    else ->{
                        R.dimen.compat_width_height_36dp
                    }
                }
            )
            return assCoverHeight
        }

        /**
         * 返回banner的背景ImageView到屏幕顶部的间隔
         * 此函数传入的[context]不可为空
         */
        fun getImageTopPadding(context: Context): Int {
            // The activity's own status bar height is preferred; the generic height is used when
            // the context is not a BaseUIActivity or its value is null.
            val statusBarHeight = (context as? BaseUIActivity<*, *>)?.getPageTopBarStatusBarHeight()
                ?: ImmersionBarUtils.getStatusBarHeight(context)
            // 手机端间隔为0，其他为10dp
            val deviation = if (UIColumnHelper.isPhoneColumn()) 0 else
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_10dp)
            // 固定下移的间隔距离
            val fixedDeviation = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_48dp)
            // With a 24dp status bar this gives 72dp on phone columns and 62dp elsewhere.
            return statusBarHeight + fixedDeviation - deviation
        }

        fun getImageScale(): String {
            val imageScale: Size = when (UIColumnHelper.commCount) {
                1 -> { // 手机竖屏
                    IMAGE_SCALE_PHONE
                }
                2 -> { // pad竖屏
                    IMAGE_SCALE_PAD_PORT
                }
                3 -> { // pad横屏
                    IMAGE_SCALE_PAD_LAND
                }
                else -> {
                    IMAGE_SCALE_PAD_PORT
                }
            }
            // Formatted for ConstraintLayout dimensionRatio, for example "27:9" for three columns.
            return "${imageScale.width}:${imageScale.height}"
        }

        /**
         * 获取[immersiveBannerDetail]详情里的最终使用的素材数据[MaterialDetail]
         */
        fun getMaterialDetail(data: ImmersiveBannerDetailBean?): MaterialDetail? {
            // 没有匹配当前列数的素材时，使用adaptType为2的素材兜底
            var defaultMaterialDetail: MaterialDetail? = null
            // Returns the first material whose adaptType equals the column count (1, 2 or 3);
            // otherwise, the last adaptType-2 entry seen. For example, three columns with [type 1,
            // type 2] yields the type 2 entry; a null or empty list yields null.
            data?.materialDetail?.forEach { materialDetail ->
                val adaptType = materialDetail.adaptType
                when {
                    UIColumnHelper.commCount == 1 && adaptType == 1 -> { // 手机竖屏
                        return materialDetail
                    }
                    UIColumnHelper.commCount == 2 && adaptType == 2 -> { // pad竖屏
                        return materialDetail
                    }
                    UIColumnHelper.commCount == 3 && adaptType == 3 -> { // pad横屏
                        return materialDetail
                    }
                    adaptType == 2 ->{
                        defaultMaterialDetail =  materialDetail
                    }
                }
            }
            return defaultMaterialDetail
        }
    }

    /**
     * 当ImmersiveBannerView颜色请求有结果时，会回调
     */
    interface ImmersiveBannerAutoPickColorListener{
        /**
         * Called only after a palette color is applied, not when a server color is used.
         */
        fun onBgColorCallback()
    }
}
