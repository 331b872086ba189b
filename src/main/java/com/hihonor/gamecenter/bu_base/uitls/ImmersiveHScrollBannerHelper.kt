/*
 * Sizes a top banner image to the screen and column layout, then loads the banner picture through
 * Glide (blur, center crop, mask-colour gradient) and lays translucent mask-colour gradients over
 * it on both the top image and the tab container's foreground. initView must run first, because
 * every load reads the image size from the top image's layout params, which initViewHeight sets.
 * setImmersiveHScrollBannerHead picks a mask colour, either the bean's own colour or one taken
 * from the picture by PaletteForHeaderImageHelper. It can paint plain gradients at once through
 * preSetMaskColor, then starts the two-stage load in loadImmersiveHScrollBannerBg. lastMaskColor,
 * currentImageAssInfoBean and the two visibility flags are shared by these steps and by the
 * asynchronous Glide and palette callbacks, which check the flags again before they touch any
 * view.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Size
import android.view.View
import androidx.palette.graphics.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.hwimageview.widget.HwImageView
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImmersiveHScrollBannerHelper {
    /**
     * Set when a background change starts and used only to log how long the load took.
     */
    var startTime: Long = 0L
    var currentImmersiveHScrollBannerMaskColor: String? = null
    /**
     * Set by preSetMaskColor and again after a finished load. While it is null,
     * needToChangeImmersiveBg returns true, and it is the start colour of the tab colour
     * animation.
     */
    var lastMaskColor: String? = null
    var currentImageAssInfoBean: ImageAssInfoBean? = null
    /**
     * The layered tab drawable from the last finished load. The animator recolours its layer at
     * index 1.
     */
    var currentImmersiveHScrollBannerDrawable: Drawable? = null
    private var mHnBlurBasePattern: HnBlurBasePattern? = null

    /**
     * Async callbacks read this when they finish: if it is false they hide the top image instead
     * of applying the result.
     */
    var isImmersiveHScrollBannerShow: Boolean = false
    /**
     * When true, gradients are not put on the tab container, and a finished load hides the top
     * image.
     */
    var isImmersiveHScrollBannerScrollOutOfScreen: Boolean = false
    private var mTabContainerView: View? = null
    private var mTopImmersiveImage: HwImageView? = null
    var mainShareViewModel: MainShareViewModel? = null
    var pageId: Int? = null
    var loadBannerBgListener: ImmersiveHScrollBannerLoadBannerBgListener? = null

    companion object {
        private const val TAG = "ImmersiveHScrollBannerHelper"

        // 高斯模糊半径
        private const val BLUR_RADIUS = 80

        // 渐变从上到下起始点80%透明度
        private const val ALPHA_MASK_COLOR = 0.8f

        // 不同尺寸屏幕下的顶部banner图片比例
        // phone- 6：5
        private val IMAGE_SCALE_PHONE = Size(6, 5)

        // pad-port-2columns- 27：9
        private val IMAGE_SCALE_PAD_PORT = Size(27, 9)

        // pad-land-3columns- 5：1
        private val IMAGE_SCALE_PAD_LAND = Size(5, 1)

        /**
         * Stops for the three background gradient colours: the mask colour stays solid from the
         * top to 70% of the height, then fades to the transparent colour at the bottom.
         */
        private val MASK_OFFSETS = floatArrayOf(0f, 0.7f, 1f)
    }

    /**
     * Keeps the views that later loads paint into. The tab container's context is used to find the
     * activity whose width sizes the image.
     */
    fun initView(
        topImmersiveImage: HwImageView,
        tabContainerView: View?,
        hnBlurBasePattern: HnBlurBasePattern?
    ) {
        this.mTopImmersiveImage = topImmersiveImage
        this.mTabContainerView = tabContainerView
        this.mHnBlurBasePattern = hnBlurBasePattern
        initViewHeight()
    }

    /**
     * 设置或更新头部数据
     */
    fun setImmersiveHScrollBannerHead(
        imageAssInfoBean: ImageAssInfoBean?,
        needPreLoad: Boolean = false,
        forceChangeBg: Boolean = false
    ) {
        // Worked out before currentImageAssInfoBean is replaced, because the check compares
        // against the previous bean's URL.
        val needToChangeImmersiveBg = needToChangeImmersiveBg(imageAssInfoBean)
        currentImageAssInfoBean = imageAssInfoBean

        // A null bean still clears currentImageAssInfoBean, so the next non-null bean with a URL
        // always counts as a change.
        imageAssInfoBean ?: return
        mTabContainerView ?: return

        val imageUrl = imageAssInfoBean.imageUrl ?: return
        val maskColor = imageAssInfoBean.maskColor
        // For example, a second call with the same URL after a mask colour is recorded returns
        // here, unless forceChangeBg is set.
        if (!needToChangeImmersiveBg && !forceChangeBg) {
            return // 背景未变化则不做更新
        }
        startTime = System.currentTimeMillis()
        // Auto beans with a valid colour use it directly, and auto beans without one take a colour
        // from the picture. Non-auto beans are shown only when their colour is valid; otherwise
        // only the log below runs.
        if (imageAssInfoBean.needAutoMaskColor()) {
            if (imageAssInfoBean.isValidMaskColor()) {
                preSetMaskColor(maskColor, needPreLoad)
                loadImmersiveHScrollBannerBg(imageUrl, maskColor)
                val darkColor = ColorUtils.isDarkColor(ColorUtils.getColorFormStringColor(maskColor))
                // Tells the shared view model whether the mask is dark so page content can change
                // style; pageId falls back to 0.
                mainShareViewModel?.setContentStyle(darkColor, pageId ?: 0, false)
            } else {
                PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                    imageUrl,
                    object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            // The palette result comes back later, so the show flag is checked
                            // again at that point.
                            if (!isImmersiveHScrollBannerShow) {
                                mTopImmersiveImage?.setVisibility(View.GONE)
                                return
                            }
                            GCLog.d(
                                TAG,
                                "setImmersiveHScrollBannerHead: name: " +
                                        "${imageAssInfoBean.adAppInfo?.name}" + ", bgColor: $bgColor"
                            )
                            val maskColorString = ColorUtils.intToHexColor(bgColor)
                            preSetMaskColor(maskColorString, needPreLoad)
                            loadImmersiveHScrollBannerBg(imageUrl, maskColorString)
                            val darkColor = ColorUtils.isDarkColor(bgColor)
                            mainShareViewModel?.setContentStyle(darkColor, pageId ?: 0, false)
                        }

                        // Palette errors change nothing, so whatever background is shown stays as
                        // it is.
                        override fun onError(errorMsg: String) {}
                    },
                    Target.VIBRANT
                )
            }
        } else {
            if (imageAssInfoBean.isValidMaskColor()) {
                preSetMaskColor(maskColor, needPreLoad)
                loadImmersiveHScrollBannerBg(imageUrl, maskColor)
                val darkColor = ColorUtils.isDarkColor(ColorUtils.getColorFormStringColor(maskColor))
                mainShareViewModel?.setContentStyle(darkColor, pageId ?: 0, false)
            }
        }
        GCLog.d(
            TAG,
            "setImmersiveHScrollBannerHead: name: ${imageAssInfoBean.adAppInfo?.name}" +
                    ", needAutoMaskColor: " + imageAssInfoBean.needAutoMaskColor() +
                    "\uff0c maskColor: $maskColor"
        )
    }

    // 预加载头部图片，按遮罩色生成对应的背景缓存
    fun preloadImmersiveHScrollBannerHead(imageAssInfoBean: List<ImageAssInfoBean>?) {
        // Works on a new IO coroutine scope, so the caller is not blocked while the list is
        // walked.
        CoroutineScope(Dispatchers.IO).launch {
            imageAssInfoBean?.forEach { bean ->
                val imageUrl = bean.imageUrl ?: return@forEach
                if (bean.needAutoMaskColor()) {
                    if (bean.isValidMaskColor()) {
                        preloadImmersiveHScrollBannerImg(
                            imageUrl,
                            ColorUtils.setAlphaComponent(
                                ColorUtils.getColorFormStringColor(bean.maskColor),
                                ALPHA_MASK_COLOR
                            )
                        )
                    } else {
                        PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                            bean.imageUrl,
                            object : onColorListener {
                                override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                                    // The palette colour gets the same 0.8 alpha that
                                    // loadImmersiveHScrollBannerBg gives the mask colour.
                                    val alphaMaskColor = ColorUtils.setAlphaComponent(bgColor, ALPHA_MASK_COLOR)
                                    preloadImmersiveHScrollBannerImg(imageUrl, alphaMaskColor)
                                }

                                override fun onError(msg: String) {}
                            },
                            Target.DARK_VIBRANT
                        )
                    }
                } else if (bean.isValidMaskColor()) {
                    preloadImmersiveHScrollBannerImg(
                        imageUrl,
                        ColorUtils.setAlphaComponent(
                            ColorUtils.getColorFormStringColor(bean.maskColor),
                            ALPHA_MASK_COLOR
                        )
                    )
                }
            }
        }
    }

    /**
     * Because && binds tighter than ||, this runs unless the device is a phone or is folded while
     * commCount is 2. For example, a phone with commCount 1 still resizes and forces a reload of
     * the current bean.
     */
    fun onConfigurationChanged() {
        val isFolded = HonorDeviceUtils.isFoldable() && HonorDeviceUtils.isFold()
        if (!HonorDeviceUtils.isPhoneDevice() && !isFolded || UIColumnHelper.commCount != 2) {
            initViewHeight()
            setImmersiveHScrollBannerHead(currentImageAssInfoBean, forceChangeBg = true)
        }
    }

    /**
     * True when the image URL differs from the current bean's, including a change to or from null,
     * or when no mask colour has been recorded yet.
     */
    fun needToChangeImmersiveBg(imageAssInfoBean: ImageAssInfoBean?) =
        currentImageAssInfoBean?.imageUrl != imageAssInfoBean?.imageUrl || lastMaskColor == null

    private fun initViewHeight() {
        // Uses the activity's screen width and falls back to the global screen width when no
        // activity is found or the width is 0.
        val activity = ContextUtils.scanForActivity(mTabContainerView?.context)
        var imageWidth = activity?.let { SizeHelper.getScreenWidthAct(it) } ?: 0
        // 异常兼容
        if (imageWidth == 0) {
            imageWidth = SizeHelper.getScreenWidth()
        }
        val imageHeight = getImageHeight(imageWidth)
        GCLog.d(TAG, "imageWidth: $imageWidth, imageHeight: $imageHeight")

        // Changes only the top image's height and width; the tab container keeps its size.
        val layoutParams = mTopImmersiveImage?.layoutParams
        layoutParams?.let {
            it.width = imageWidth
            it.height = imageHeight
            mTopImmersiveImage?.layoutParams = it
        }
    }

    /**
     * Does nothing unless needPreLoad is set. The posted runnables run on the UI thread later and
     * check the scroll flag at that time. lastMaskColor is updated right away, so the finished
     * load of the same colour will see no change and will not animate.
     */
    fun preSetMaskColor(maskColor: String?, needPreLoad: Boolean) {
        if (!needPreLoad) return
        // 预设遮罩
        val tabGradientDrawable = getTabGradientDrawable(maskColor)
        val bgGradientDrawable = getBgGradientDrawable(maskColor)
        mTabContainerView?.post {
            if (!isImmersiveHScrollBannerScrollOutOfScreen)
                mTabContainerView?.foreground = tabGradientDrawable
        }
        mTopImmersiveImage?.post {
            if (!isImmersiveHScrollBannerScrollOutOfScreen)
                mTopImmersiveImage?.setImageDrawable(bgGradientDrawable)
        }
        lastMaskColor = maskColor // 更新当前遮罩色记录
    }

    /**
     * Chooses the aspect ratio by column count: 2 gives 27:9, 3 gives 5:1, and any other count
     * gives the phone ratio of 6:5.
     */
    private fun getImageHeight(imageWidth: Int) = when {
        UIColumnHelper.commCount == 2 -> SizeHelper.getScaleHeight(
            imageWidth,
            IMAGE_SCALE_PAD_PORT
        )

        UIColumnHelper.commCount == 3 -> SizeHelper.getScaleHeight(
            imageWidth,
            IMAGE_SCALE_PAD_LAND
        )

        else -> SizeHelper.getScaleHeight(imageWidth, IMAGE_SCALE_PHONE)
    }

    /**
     * All three stops use the same 0.8-alpha mask colour, so the result is an even tint. It still
     * has three stops so the animator can rewrite them in the same shape.
     */
    private fun getTabGradientDrawable(maskColor: String?): Drawable {
        val startColor = ColorUtils.getColorFormStringColor(maskColor) // 起始颜色
        val alphaStartColor = ColorUtils.setAlphaComponent(startColor, ALPHA_MASK_COLOR) // 起始颜色
        val colors = intArrayOf(alphaStartColor, alphaStartColor, alphaStartColor)
        return GradientDrawable().apply {
            setColors(colors)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    /**
     * The third stop comes from a colour resource, so the bottom of the banner fades into that
     * colour along MASK_OFFSETS.
     */
    private fun getBgGradientDrawable(maskColor: String?): Drawable {
        val startColor = ColorUtils.getColorFormStringColor(maskColor) // 起始颜色
        val startColorAfterAlpha = ColorUtils.setAlphaComponent(startColor, ALPHA_MASK_COLOR)
        val colors = intArrayOf(
            startColorAfterAlpha,
            startColorAfterAlpha,
            AppContext.getColor(R.color.immersive_banner_transparent_bg)
        )
        return GradientDrawable().apply {
            setColors(colors, MASK_OFFSETS)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    // 加载沉浸式banner bg相关的资源
    private fun loadImmersiveHScrollBannerBg(imageUrl: String?, maskColorString: String?) {
        // An invalid colour string or an empty URL stops here, before
        // currentImmersiveHScrollBannerMaskColor is recorded.
        if (!ColorUtils.isValidColorString(maskColorString) || imageUrl.isNullOrEmpty()) {
            return
        }
        currentImmersiveHScrollBannerMaskColor = maskColorString
        // 起始颜色
        val maskColor = ColorUtils.getColorFormStringColor(maskColorString)
        val alphaMaskColor = ColorUtils.setAlphaComponent(maskColor, ALPHA_MASK_COLOR)
        // These are the sizes initViewHeight set; they are 0 if the view has no layout params yet.
        val imageWidth = mTopImmersiveImage?.layoutParams?.width ?: 0
        var imageHeight = mTopImmersiveImage?.layoutParams?.height ?: 0
        GCLog.d(TAG, "mTopImmersiveImage:  width: ${imageWidth}, height: ${imageHeight}")
        // The first stage runs its transforms in order: the picture is blurred with radius 80,
        // center-cropped to the image view's size, and then given the mask-colour gradient.
        Glide.with(AppContext.appContext)
            .load(imageUrl)
            .transform(
                BlurTransformation(BLUR_RADIUS),
                CropTransformation(
                    imageWidth,
                    imageHeight,
                    CropTransformation.CropType.CENTER
                ),
                AlphaAndColorGradientTransformation(
                    alphaMaskColor,
                    imageWidth,
                    imageHeight
                )
            )
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Posted to the tab container so the blur pattern can be measured on the UI
                    // thread before the tab area is cropped.
                    mTabContainerView?.post {
                        val activity = ContextUtils.scanForActivity(mTabContainerView?.context)
                        // The width falls back to the blur pattern's measured width. The height
                        // comes from the blur pattern kept by initView, or from one found by id in
                        // the root view, and stays 0 if there is neither.
                        var tabWidth = activity?.let { SizeHelper.getScreenWidthAct(it) } ?: 0
                        var tabHeight = 0
                        mHnBlurBasePattern?.let {
                            if (tabWidth == 0) {
                                tabWidth = it.measuredWidth
                            }
                            tabHeight = it.topContainerHeight
                        } ?: run {
                            mTabContainerView?.rootView?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern)
                                .let {
                                    it?.let {
                                        if (tabWidth == 0) {
                                            tabWidth = it.measuredWidth
                                        }
                                        tabHeight = it.topContainerHeight
                                    }
                                }
                        }
                        GCLog.d(TAG, "tabWidth: $tabWidth, tabHeight: $tabHeight")

                        // The second stage cuts the tab-sized area out of the first-stage picture,
                        // using the full banner height for reference, so the tab shows the same
                        // part of the picture as the top image.
                        var bgColorTransformation = ImmersiveHScrollBannerBgTransformation(
                            tabWidth, tabHeight,
                            imageHeight
                        )
                        GCLog.d(TAG, "loadImmersiveHScrollBannerBg cost time: ${System.currentTimeMillis() - startTime}")
                        Glide.with(AppContext.appContext)
                            .load(resource)
                            .transform(bgColorTransformation)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    cropResourse: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // The show flag is checked again, because both load stages
                                    // finish asynchronously.
                                    if (!isImmersiveHScrollBannerShow) {
                                        mTopImmersiveImage?.setVisibility(View.GONE)
                                        return
                                    }
                                    // 顶部渐变
                                    if (!isImmersiveHScrollBannerScrollOutOfScreen && lastMaskColor != maskColorString)
                                        // The animator reads the view's foreground and
                                        // currentImmersiveHScrollBannerDrawable on every frame,
                                        // and these are replaced synchronously just below. So the
                                        // tween recolours the new layered drawables from the old
                                        // colour to the new one.
                                        animateImmersiveTabGradientDrawable(lastMaskColor, maskColorString)
                                    var tabGradientDrawable = getImmersiveTabGradientDrawable(
                                        maskColorString,
                                        cropResourse
                                    )
                                    // 不在顶部则不进行渐变
                                    if (!isImmersiveHScrollBannerScrollOutOfScreen) {
                                        mTabContainerView?.foreground = tabGradientDrawable
                                        // A card background colour is set behind the layered
                                        // foreground.
                                        mTabContainerView?.background = ColorDrawable(
                                            AppContext.getColor(R.color.magic_color_bg_cardview)
                                        )
                                    } else {
                                        // When the banner is scrolled off screen, the top image is
                                        // hidden, but it still gets the new drawable below so it
                                        // is ready to show again.
                                        mTopImmersiveImage?.setVisibility(View.GONE)
                                    }

                                    // 背景渐变
                                    val bgGradientDrawable = getImmersiveGradientDrawable(
                                        maskColorString,
                                        resource
                                    )
                                    mTopImmersiveImage?.setImageDrawable(bgGradientDrawable)
                                    // Recorded only after both stages succeed, so the animator and
                                    // later change checks use the colour that is actually shown.
                                    currentImmersiveHScrollBannerDrawable = tabGradientDrawable
                                    lastMaskColor = maskColorString
                                    loadBannerBgListener?.onLoadSuccessCallback()
                                    GCLog.d(TAG, "loadImmersiveHScrollBannerBg cost time2: ${System.currentTimeMillis() - startTime}")
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Warms Glide's cache using the same blur, crop and gradient settings as the first load stage.
     * DiskCacheStrategy.RESOURCE keeps the transformed result on disk. It reads the top image's
     * layout params, so it needs initView to have run.
     */
    internal fun preloadImmersiveHScrollBannerImg(imageUrl: String?, alphaMaskColor: Int) {
        val imageWidth = mTopImmersiveImage?.layoutParams?.width ?: 0
        val imageHeight = mTopImmersiveImage?.layoutParams?.height ?: 0

        Glide.with(AppContext.appContext)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(
                BlurTransformation(BLUR_RADIUS),
                CropTransformation(
                    imageWidth,
                    imageHeight,
                    CropTransformation.CropType.CENTER
                ),
                AlphaAndColorGradientTransformation(
                    alphaMaskColor,
                    imageWidth,
                    imageHeight
                )
            )
            .preload()
    }

    /**
     * Returns if either colour is null. Otherwise it runs a 400 ms ArgbEvaluator tween and, on
     * each frame, writes the 0.8-alpha colour into the gradient at layer 1 of up to three
     * LayerDrawables. Drawables that are not layered, such as the plain gradients from
     * preSetMaskColor, fail the safe casts and are left as they are; runCatching swallows anything
     * else thrown.
     */
    fun animateImmersiveTabGradientDrawable(startMaskColor: String?, endMaskColor: String?) {
        startMaskColor ?: return
        endMaskColor ?: return

        // 起始颜色
        val startColor = ColorUtils.getColorFormStringColor(startMaskColor)
        // 结束颜色
        val endColor = ColorUtils.getColorFormStringColor(endMaskColor)

        val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        animator.duration = 400

        animator.addUpdateListener { animator1 ->
            val color = animator1.animatedValue as Int
            val alphaColor = ColorUtils.setAlphaComponent(
                color,
                ALPHA_MASK_COLOR
            )
            val alphaEndColor = AppContext.getColor(R.color.immersive_banner_transparent_bg)
            runCatching {
                ((mTabContainerView?.foreground as? LayerDrawable)?.getDrawable(1) as? GradientDrawable)?.colors =
                    intArrayOf(alphaColor, alphaColor, alphaColor)
                (((currentImmersiveHScrollBannerDrawable as? LayerDrawable)?.getDrawable(1) as? GradientDrawable))?.colors =
                    intArrayOf(alphaColor, alphaColor, alphaColor)
                (((mTopImmersiveImage?.drawable as? LayerDrawable)
                    ?.getDrawable(1) as? GradientDrawable))
                    ?.setColors(intArrayOf(alphaColor, alphaColor, alphaEndColor), MASK_OFFSETS)
            }
        }
        animator.start()
    }

    /**
     * The picture is layer 0 and the gradient is layer 1; animateImmersiveTabGradientDrawable
     * depends on that index.
     */
    fun getImmersiveGradientDrawable(maskColor: String?, resource: Drawable): Drawable {
        val bgGradientDrawable = getBgGradientDrawable(maskColor)
        val layerDrawable =
            LayerDrawable(arrayOf(resource, bgGradientDrawable))
        return layerDrawable
    }

    /**
     * Same layer order as getImmersiveGradientDrawable, with the even tint from
     * getTabGradientDrawable on top.
     */
    fun getImmersiveTabGradientDrawable(
        maskColor: String?,
        resource: Drawable
    ): Drawable {
        val tabGradientDrawable = getTabGradientDrawable(maskColor)
        return LayerDrawable(
            arrayOf(
                resource,
                tabGradientDrawable
            )
        )
    }

    /**
     * Called only after both load stages have put their drawables on the views and the mask colour
     * is recorded.
     */
    interface ImmersiveHScrollBannerLoadBannerBgListener {
        fun onLoadSuccessCallback()
    }
}
