/*
 * Builds and starts Glide image loads into ImageViews or custom targets, and paints solid or
 * fading gradient backgrounds on views. Most public overloads fill in defaults and forward to a
 * few full versions. Those full versions resolve a Context through getContext and stop early when
 * ContextUtils.assertValidRequest rejects it or the view or model is missing. They then take a
 * RequestManager from getRequestManager and stack transformations, size overrides, placeholders
 * and error images on the request. String models are trimmed and routed to a GIF path, an animated
 * WebP path or a static path. The gradient helpers build three alpha stops with getColorWithAlpha,
 * and loadPaletteImage links both halves by painting a background once its image is ready.
 */
package com.hihonor.gamecenter.com_utils.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Holds no state besides the log tag, so every call builds its own request or drawable from its
 * arguments alone.
 */
object GlideHelper {

    private const val TAG = "GlideUtils"

    /**
     * Rounds all four corners by passing CornerType.ALL to the cornerType overload, which in turn
     * loads with no size override.
     */
    fun <T> getBitmap(
        mContext: T?,
        imgUrl: String?,
        roundingRadius: Int,
        holderRes: Int,
        target: SimpleTarget<Bitmap>
    ) {
        getBitmap(mContext, imgUrl, roundingRadius, holderRes, RoundedCornersTransformation.CornerType.ALL, target)
    }

    /**
     * Width and height of 0 fail the > 0 check in the full version, so Glide picks the size from
     * the target.
     */
    fun <T> getDrawable(
        mContext: T?,
        imgUrl: String?,
        roundingRadius: Int,
        holderRes: Int,
        target: SimpleTarget<Drawable>
    ) {
        getDrawable(mContext, imgUrl, 0, 0, roundingRadius, holderRes, target)
    }

    /**
     * A params array of just 0 means the full version sets no placeholder or error image, and a
     * null model leaves the view unchanged; center crop stays on by default.
     */
    fun <T, M> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: M?
    ) {
        loadImage(mContext, imageView, imgUrl, 0, 0, 0, intArrayOf(0))
    }

    /**
     * cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so the four leading zeros keep the top corners square. The radius is used in
     * raw pixels with no density conversion; a radius of 12 gives 0,0,0,0,12,12,12,12.
     */
    fun setColorDrawable(rlPalette: View, color: Int, roundingRadius: Int) {
        setColorDrawable(rlPalette, color, floatArrayOf(0.toFloat(), 0.toFloat(), 0.toFloat(), 0.toFloat(),
                roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat()))
    }

    /**
     * Set a solid color background with rounded corners
     *
     * @param rlPalette     target view
     * @param color         target color
     * @param round         corner radii
     */
    fun setColorDrawable(rlPalette: View, color: Int, round: FloatArray) {
        // A new GradientDrawable is made on each call, so views never share one background
        // instance; cornerRadii expects eight values.
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadii = round
        rlPalette.background = drawable
    }

    /**
     * Set gradient drawable
     *
     * @param rlPalette     Target view
     * @param color     target color
     * @param roundingRadius     radius of the bottom corners; the top corners stay square
     */
    @SuppressLint("WrongConstant")
    fun setGradientDrawableRound(rlPalette: View, color: Int, roundingRadius: Int) {
        // Uses the full gradient version with its defaults: alpha stops 1, 0.5 and 0 and
        // BOTTOM_TOP orientation.
        setGradientDrawableRound(
            rlPalette,
            color,
            floatArrayOf(
                0.toFloat(), 0.toFloat(), 0.toFloat(), 0.toFloat(),
                roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat()
            )
        )
    }

    /**
     * holderRes becomes params[0], which the full version uses as both placeholder and error image
     * when it is above zero. isCenterCrop false with no radius leaves the image untransformed.
     */
    fun <T, M> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: M?,
        holderRes: Int,
        isCenterCrop: Boolean = true
    ) {
        loadImage(mContext, imageView, imgUrl, 0, 0, 0, intArrayOf(holderRes), isCenterCrop)
    }

    /**
     * Width and height of 0 skip the size override in the full version.
     */
    fun <T> getBitmap(
        mContext: T?,
        imgUrl: String?,
        roundingRadius: Int,
        holderRes: Int,
        cornerType: RoundedCornersTransformation.CornerType,
        target: SimpleTarget<Bitmap>
    ) {
        getBitmap(mContext, imgUrl, 0, 0, roundingRadius, holderRes, cornerType, target)
    }

    fun <T> getBitmap(
        mContext: T?,
        imgUrl: String?,
        width: Int,
        height: Int,
        roundingRadius: Int,
        holderRes: Int,
        cornerType: RoundedCornersTransformation.CornerType,
        target: SimpleTarget<Bitmap>
    ) {
        // getContext unwraps fragments to their activity. A rejected context or a null URL returns
        // before Glide is called, so the target gets no callback at all.
        val context = getContext(mContext)
        if (!ContextUtils.assertValidRequest(context) || imgUrl == null) {
            return
        }
        // Any exception from building or starting the load is logged under TAG and not rethrown.
        try {
            // asBitmap makes Glide decode to a Bitmap so the SimpleTarget<Bitmap> receives one.
            var builder = getRequestManager(mContext).asBitmap().load(imgUrl)

            // Both dimensions must be positive; zero or a negative value in either skips the
            // override.
            if (width > 0 && height > 0) {
                builder = builder.override(width, height)
            }

            // CenterCrop runs first, so corners are cut on the already cropped bitmap. The radius
            // goes through SizeHelper.dp2px, the margin is 0, and cornerType picks which corners
            // are rounded.
            builder = if (roundingRadius > 0) {
                builder.transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(SizeHelper.dp2px(roundingRadius), 0, cornerType)
                    )
                )
            } else {
                builder.transform(MultiTransformation(CenterCrop()))
            }

            // Resource ids of 0 or below mean no placeholder.
            if (holderRes > 0) {
                builder.apply(RequestOptions().placeholder(holderRes))
            }

            builder.into(target)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    fun <T> getDrawable(
        mContext: T?,
        imgUrl: String?,
        width: Int,
        height: Int,
        roundingRadius: Int,
        holderRes: Int,
        target: SimpleTarget<Drawable>
    ) {
        val context = getContext(mContext)
        if (!ContextUtils.assertValidRequest(context) || imgUrl == null) {
            return
        }
        try {
            // asDrawable yields a Drawable for the SimpleTarget<Drawable>; unlike getBitmap, the
            // rounding here always covers all four corners.
            var builder = getRequestManager(mContext).asDrawable().load(imgUrl)

            if (width > 0 && height > 0) {
                builder = builder.override(width, height)
            }

            builder = if (roundingRadius > 0) {
                builder.transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(SizeHelper.dp2px(roundingRadius), 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                )
            } else {
                builder.transform(MultiTransformation(CenterCrop()))
            }

            if (holderRes > 0) {
                builder.apply(RequestOptions().placeholder(holderRes))
            }

            builder.into(target)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    /**
     * Sizes pass through with radius 0, so the full version only center-crops and uses holderRes
     * as placeholder and error image when it is above zero.
     */
    fun <T> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        width: Int,
        height: Int,
        holderRes: Int
    ) {
        loadImage(mContext, imageView, imgUrl, width, height, 0, intArrayOf(holderRes))
    }

    /**
     * Rounds with the given radius, with no size override and with holderRes as the single params
     * entry.
     */
    fun <T, M> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: M?,
        roundingRadius: Int,
        holderRes: Int
    ) {
        loadImage(mContext, imageView, imgUrl, 0, 0, roundingRadius, intArrayOf(holderRes))
    }

    fun <T, M> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: M?,
        roundingRadius: Int,
        holderRes: Int,
        isWebpDynamic: Boolean = false,
        isSkipMemoryCache: Boolean = true
    ) {
        // Named arguments carry isWebpDynamic and isSkipMemoryCache into the full version, and
        // isCenterCrop keeps its default of true.
        loadImage(
            mContext = mContext,
            imageView = imageView,
            model = imgUrl,
            width = 0,
            height = 0,
            roundingRadius = roundingRadius,
            params = intArrayOf(holderRes),
            isWebpDynamic = isWebpDynamic,
            isSkipMemoryCache = isSkipMemoryCache
        )
    }

    fun <T> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        priority: Priority,
        holderRes: Int
    ) {
        // Checks the raw mContext rather than the result of getContext. The given Glide Priority
        // orders this request against others queued at the same time, and holderRes is applied
        // with no > 0 check.
        if (!ContextUtils.assertValidRequest(mContext) || imageView == null || imgUrl == null) {
            return
        }
        try {
            getRequestManager(mContext).load(imgUrl).priority(priority)
                .apply(RequestOptions().placeholder(holderRes))
                .into(imageView)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    fun setGradientDrawableRound(rlPalette: View, shadowTop: View? = null, color: Int, roundingRadius: Int) {
        // Paints rlPalette a solid color with only the bottom corners rounded, in raw pixels. When
        // shadowTop is given, it gets the default fading gradient of the same color through the
        // full gradient version, with no corner radii.
        val drawable = GradientDrawable()
        drawable.cornerRadii = floatArrayOf(
            0.toFloat(), 0.toFloat(), 0.toFloat(), 0.toFloat(),
            roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat(), roundingRadius.toFloat()
        )
        drawable.setColor(color)
        rlPalette.background = drawable
        shadowTop?.let {
            setGradientDrawableRound(it, color)
        }
    }

    /**
     * Set gradient drawable
     *
     * @param rlPalette     target view
     * @param color         target color
     * @param round         corner radii
     * @param firstAlpha    start alpha value
     * @param middleAlpha   center alpha value
     * @param orientation   gradient direction
     */
    @SuppressLint("WrongConstant")
    fun setGradientDrawableRound(
        rlPalette: View?,
        color: Int,
        round: FloatArray? = null,
        firstAlpha: Float = 1f,
        middleAlpha: Float = 0.5f,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
    ) {
        // A null view returns quietly, so callers may pass views that are not yet bound.
        if (rlPalette == null) {
            return
        }
        // The three stops share the RGB of color and differ only in alpha: firstAlpha,
        // middleAlpha, then fully transparent. With the defaults and color 0xFF3366CC the stops
        // are 0xFF3366CC, 0x7F3366CC and 0x003366CC, since 0.5 × 255 truncates to 127.
        val startColor = getColorWithAlpha(firstAlpha, color)
        val centerColor = getColorWithAlpha(middleAlpha, color)
        val endColor = getColorWithAlpha(0f, color)
        val colors = intArrayOf(startColor, centerColor, endColor)
        // LEFT_RIGHT here is replaced by the orientation setter below, so the orientation
        // parameter decides the direction.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // A null round keeps the drawable's default square corners.
        if (round != null) {
            gradientDrawable.cornerRadii = round
        }
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = orientation
        rlPalette.background = gradientDrawable
    }

    fun <T> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        holderRes: Int?,
        options: BaseRequestOptions<*>
    ) {
        // An empty or missing URL, a missing view or a rejected mContext shows holderRes directly
        // when one is given, instead of starting a load.
        if (!ContextUtils.assertValidRequest(mContext) || imageView == null || imgUrl == null || imgUrl.isEmpty()) {
            holderRes?.let {
                imageView?.setImageResource(it)
            }
            return
        }
        try {
            // The caller's options go on first and the placeholder after, so holderRes overrides
            // any placeholder already in options.
            getRequestManager(mContext).load(imgUrl).apply(options).run {
                holderRes?.let {
                    apply(RequestOptions().placeholder(it))
                }
                into(imageView)
            }
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    /**
     * Load a round corner image
     *
     * @param mContext Context
     * @param imageView Image control
     * @param imgUrl    Image path
     * @param roundingRadius    Size of radian
     * @param holderRes     Default Image
     * @param listener  Request listener
     */
    fun <T> loadImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        roundingRadius: Int,
        holderRes: Int,
        listener: RequestListener<Drawable>
    ) {
        // Nothing happens at all unless the context check passes and the view exists.
        val context = getContext(mContext)
        if (ContextUtils.assertValidRequest(context) && imageView != null) {
            // A null or empty URL sets holderRes on the view directly, without checking it against
            // zero.
            if (imgUrl.isNullOrEmpty()) {
                imageView.setImageResource(holderRes)
                return
            }
            try {
                getRequestManager(mContext)
                    .load(imgUrl)
                    .apply(
                        if (roundingRadius > 0) {
                            // Glide's RoundedCorners rounds all four corners; the radius goes
                            // through SizeHelper.dp2px first.
                            RequestOptions().transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(SizeHelper.dp2px(roundingRadius))
                                )
                            )
                        } else {
                            RequestOptions().transform(MultiTransformation(CenterCrop()))
                        }.run {
                            if (holderRes > 0) {
                                placeholder(holderRes)
                            } else {
                                this
                            }
                        }
                    )
                    .listener(listener)
                    .into(imageView)
            } catch (e: Exception) {
                GCLog.e(TAG, e.message)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun <T, M> loadImage(
        mContext: T?,
        imageView: ImageView?,
        model: M?,
        width: Int,
        height: Int,
        roundingRadius: Int,
        params: IntArray,
        isCenterCrop: Boolean = true,
        isWebpDynamic: Boolean = false,
        isSkipMemoryCache: Boolean = true // 是否跳过内存, true 跳过，false不跳过
    ) {
        val context = getContext(mContext)
        // The early return leaves the view untouched, so it keeps whatever it showed before.
        if (!ContextUtils.assertValidRequest(context) || imageView == null) {
            return
        }
        // params[1] is the error image and wins over the placeholder params[0] when the model is
        // null. A params of [0] sets nothing.
        if (model == null) {
            when {
                params.size > 1 -> imageView.setImageResource(params[1])
                params.isNotEmpty() && params[0] > 0 -> imageView.setImageResource(params[0])
            }
            return
        }

        if (model is String) {
            // This predicate trims every leading and trailing char with code up to 32, including
            // control characters.
            var finalImgUrl = model.trim { it <= ' ' }
            // URLs without an http(s) scheme get "http:" prepended
            if (!finalImgUrl.startsWith("http:") && !finalImgUrl.startsWith("https:")) {
                // A scheme-relative value starting with "//" becomes an http URL this way.
                finalImgUrl = "http:$finalImgUrl"
            }
            // The GIF check runs on the prefixed URL and hands loadGif a copy of params. Rounding,
            // isCenterCrop and isWebpDynamic play no part on that path.
            if (isGif(finalImgUrl)) {
                loadGif(
                    mContext, finalImgUrl, imageView, width, height,
                    IntArray(params.size).also {
                        for (i in params.indices) {
                            it[i] = params[i]
                        }
                    }
                )
                return
            }
            // For animated WebP an explicit size wins; otherwise the view's measured size is used,
            // else its layout params. Layout params can hold MATCH_PARENT (-1) or WRAP_CONTENT
            // (-2), which fail loadDynamicWebp's positive check and load with no override.
            if (isWebpDynamic) {
                val layoutParams = imageView.layoutParams
                if (width > 0 && height > 0) {
                    loadDynamicWebp(
                        imageView,
                        width,
                        height,
                        roundingRadius,
                        mContext,
                        finalImgUrl,
                        isSkipMemoryCache
                    )
                } else {
                    loadDynamicWebp(
                        imageView,
                        if (imageView.width > 0) {
                            imageView.width
                        } else {
                            layoutParams.width
                        },
                        if (imageView.height > 0) {
                            imageView.height
                        } else {
                            layoutParams.height
                        },
                        roundingRadius,
                        mContext,
                        finalImgUrl,
                        isSkipMemoryCache
                    )
                }
                return
            }
            // This is created before the try, so an exception from getRequestManager reaches the
            // caller instead of being logged.
            val requestManager = getRequestManager(mContext).load(finalImgUrl)
            val options = RequestOptions()
            try {
                // With a radius, isCenterCrop chooses between CenterCrop plus all-corner
                // RoundedCornersTransformation and Glide's RoundedCorners alone, which rounds
                // without cropping. With no radius and no center crop, no transformation is added.
                if (roundingRadius > 0) {
                    if (isCenterCrop) {
                        options.transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(SizeHelper.dp2px(roundingRadius), 0)
                            )
                        )
                    } else {
                        options.transform(RoundedCorners(SizeHelper.dp2px(roundingRadius)))
                    }
                } else {
                    if (isCenterCrop) {
                        options.transform(MultiTransformation(CenterCrop()))
                    }
                }
            } catch (e: Exception) {
                GCLog.e(TAG, e.message)
                return
            }
            // Animation is turned off, so a GIF that reaches this path, such as one whose URL
            // lacks a .gif ending, shows only its first frame. ALL keeps both the source data and
            // the transformed result on disk.
            options.set(GifOptions.DISABLE_ANIMATION, true)
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            // The override is applied only when both width and height are nonzero.
            if (width != 0 && height != 0) {
                options.override(width, height)
            }
            // params[0] is the placeholder when positive. params[1], if present, is the error
            // image, else a positive params[0] doubles as the error image. So [5, 7] gives
            // placeholder 5 and error 7, [5] gives 5 for both, and [0] sets neither.
            if (params.isNotEmpty()) {
                if (params[0] > 0) {
                    options.placeholder(params[0])
                }
                if (params.size > 1) {
                    options.error(params[1])
                } else {
                    if (params[0] > 0) {
                        options.error(params[0])
                    }
                }
            }
            requestManager.apply(options)
                .into(imageView)
        } else {
            // Non-String models, for example resource ids or Uris, go through asDrawable. They get
            // no placeholder, error image, size override or isCenterCrop handling, and a radius
            // always pairs with CenterCrop.
            val options = RequestOptions()
            val builder: RequestBuilder<Drawable>
            try {
                builder = getRequestManager(mContext).asDrawable().load(model)
                if (roundingRadius > 0) {
                    options.transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(SizeHelper.dp2px(roundingRadius), 0)
                        )
                    )
                } else {
                    options.transform(MultiTransformation(CenterCrop()))
                }
            } catch (e: Exception) {
                GCLog.e(TAG, e.message)
                return
            }
            builder.apply(options).into(imageView)
        }
    }

    private fun <T> loadDynamicWebp(
        imageView: ImageView,
        width: Int,
        height: Int,
        roundingRadius: Int,
        mContext: T,
        url: String,
        isSkipMemoryCache: Boolean
    ) {
        // DATA caches only the downloaded bytes on disk, and isSkipMemoryCache true keeps the
        // decoded result out of the memory cache. The override applies only when both sizes are
        // positive.
        if (width > 0 && height > 0) {
            getRequestManager(mContext).load(url).skipMemoryCache(isSkipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.DATA).override(width, height).into(imageView)
        } else {
            getRequestManager(mContext).load(url).skipMemoryCache(isSkipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView)
        }
    }

    /**
     * circleCropTransform crops to a circle. Going through the options overload means a missing
     * URL still shows holderRes when one is given.
     */
    fun <T> loadCircleImage(mContext: T?, imageView: ImageView?, imgUrl: String?, holderRes: Int? = null) {
        val options = RequestOptions.circleCropTransform()
        loadImage(mContext, imageView, imgUrl, holderRes, options)
    }

    fun <T> loadCropImage(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        width: Int,
        height: Int,
        holderRes: Int,
        cropType: CropTransformation.CropType
    ) {
        // CropTransformation cuts the image to width by height at the position cropType picks.
        // holderRes is always non-null here, so a missing URL sets it on the view even when it is
        // 0.
        val options = RequestOptions.bitmapTransform(CropTransformation(width, height, cropType))
        loadImage(mContext, imageView, imgUrl, holderRes, options)
    }

    @SuppressLint("CheckResult")
    fun <T> loadPaletteImage(
        context: T?,
        url: String?,
        imageView: ImageView?,
        rlPalette: View,
        paletteColor: String?,
        roundingRadius: Int,
        placeholder: Int,
        drawableId: Int? = 0,
        shadowTop: View? = null
    ) {
        // The color is stored on rlPalette under palette_color_tag before any check. The listener
        // reads the tag back later, so a newer call on the same view can replace the color this
        // load ends up using.
        rlPalette.setTag(R.id.palette_color_tag, paletteColor)
        // Clearing the background first means a rejected call, an empty URL or a failed load
        // leaves rlPalette with no background.
        rlPalette.setBackgroundResource(0)
        if (!ContextUtils.assertValidRequest(context) || imageView == null || url == null || url.isEmpty()) {
            return
        }
        val options = RequestOptions()
        // A converted radius of 0 picks a plain CenterCrop. The same converted radius is reused
        // for the bottom corners of the palette background.
        val radius = SizeHelper.dp2px(roundingRadius)
        options.transform(
            if (radius == 0) {
                MultiTransformation(CenterCrop())
            } else {
                MultiTransformation(CenterCrop(), RoundedCorners(radius))
            }
        )
        options.placeholder(placeholder)
        getRequestManager(context).load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide, and the background stays
                // cleared.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // drawableId 0, the default, means the background is painted from the palette
                    // color. Any other value sets that drawable, and a null drawableId sets no
                    // background.
                    if (drawableId == null || drawableId != 0) {
                        runCatching {
                            rlPalette.background = drawableId?.let { ContextCompat.getDrawable(AppContext.appContext, it) }
                        }.exceptionOrNull()?.let {
                            GCLog.e(TAG, "getDrawable error:${it.message}")
                        }
                    } else {
                        // The tag is read first; the paletteColor captured by this call is only a
                        // fallback when the tag is null, empty or not a String.
                        var color = rlPalette.getTag(R.id.palette_color_tag) as? String
                        if (color.isNullOrEmpty()) {
                            color = paletteColor
                        }
                        if (!color.isNullOrEmpty()) {
                            // The color string must be in a form Color.parseColor accepts, such as
                            // "#RRGGBB" or "#AARRGGBB"; other strings are logged and leave the
                            // background cleared.
                            val parsedColor = runCatching { Color.parseColor(color) }.getOrElse {
                                GCLog.e(TAG, "parseColor error:${it.message}")
                                return false
                            }
                            // With shadowTop, the four-argument version paints a solid
                            // bottom-rounded background plus a gradient on shadowTop. Without it,
                            // the three-argument version paints a fading gradient on rlPalette
                            // with its bottom corners rounded.
                            if (shadowTop != null) {
                                setGradientDrawableRound(rlPalette, shadowTop, parsedColor, radius)
                            } else {
                                setGradientDrawableRound(rlPalette, parsedColor, radius)
                            }
                        }
                    }
                    // Returning false lets Glide still set the loaded image on imageView.
                    return false
                }
            })
            .apply(options)
            .into(imageView)
    }

    /**
     * Load a round corner image
     *
     * @param context Context
     * @param imageView Image control
     * @param drawable    Image Drawable
     * @param roundingRadius    Size of radian
     * @param params    Placeholder image, optionally followed by the error image
     */
    @SuppressLint("CheckResult")
    fun <T> loadRoundImage(
        context: T?,
        imageView: ImageView?,
        drawable: Drawable?,
        roundingRadius: Int,
        vararg params: Int
    ) {
        if (!ContextUtils.assertValidRequest(getContext(context)) || imageView == null) {
            return
        }
        // A null drawable shows params[1] if present, else a positive params[0], and starts no
        // load.
        if (drawable == null) {
            when {
                params.size > 1 -> imageView.setImageResource(params[1])
                params.isNotEmpty() && params[0] > 0 -> imageView.setImageResource(params[0])
            }
            return
        }
        val options = RequestOptions()
        try {
            val builder = getRequestManager(context).load(drawable)
            if (roundingRadius > 0) {
                options.transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(SizeHelper.dp2px(roundingRadius))
                    )
                )
            } else {
                options.transform(MultiTransformation(CenterCrop()))
            }
            // Unlike the full loadImage, params[0] is set as placeholder even when it is 0, and it
            // is also the error image when no second entry exists.
            if (params.isNotEmpty()) {
                options.placeholder(params[0])
                if (params.size > 1) {
                    options.error(params[1])
                } else {
                    options.error(params[0])
                }
            }
            builder.apply(options).into(imageView)
        } catch (e: Exception) {
            GCLog.e(TAG, "loadRoundImage exception e message is: ${e.message}")
        }
    }

    /**
     * AndroidX and framework Fragments both resolve to their activity, which is null while the
     * fragment is detached. Anything that is neither a Fragment nor a Context gives null.
     */
    fun <T> getContext(context: T): Context? {
        return when {
            context is Fragment -> context.activity
            context is android.app.Fragment -> context.activity
            context is Activity -> context
            context is Context -> context
            else -> null
        }
    }

    fun getDrawableByUrl(context: Context, imageUrl: String?): Drawable? {
        return runCatching {
            // submit().get() blocks the calling thread until the load finishes, and Glide refuses
            // to wait this way on the main thread. Any failure, including that one, is logged and
            // yields null.
            Glide.with(context).load(imageUrl).submit().get()
        }.getOrElse { throwable ->
            GCLog.e(TAG, "getDrawableByUrl error message:${throwable.message}")
            null
        }
    }

    /**
     * AndroidX fragments and plain Contexts get Glide managers tied to them. An Activity, or the
     * activity of a framework Fragment, uses the application context, so those loads follow the
     * application rather than the screen.
     */
    fun <T> getRequestManager(context: T): RequestManager {
        return when {
            context is Fragment -> {
                Glide.with(context)
            }

            context is android.app.Fragment -> {
                // A framework Fragment with no activity throws NullPointerException to the caller.
                val activity = context.activity ?: throw NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                            "returns null (which usually occurs when getActivity() is called before the " +
                            "Fragment is attached or after the Fragment is destroyed)."
                )
                Glide.with(activity.applicationContext)
            }

            context is Activity -> {
                Glide.with(context.applicationContext)
            }

            context is Context -> {
                Glide.with(context)
            }

            else -> {
                // Any other type, null included, fails this cast and throws.
                Glide.with(context as Context)
            }
        }
    }

    fun isGif(imageUrl: String?): Boolean {
        return imageUrl?.let {
            // Matches only a lower-case .gif or upper-case .GIF ending. A mixed-case ending or a
            // query string after the extension is not treated as a GIF, and null returns false.
            it.endsWith(".gif", false) || it.endsWith(".GIF", false)
        } ?: false
    }

    @SuppressLint("CheckResult")
    fun <T> loadGif(
        context: T,
        url: String?,
        imageView: ImageView?,
        width: Int,
        height: Int,
        params: IntArray = IntArray(0)
    ) {
        try {
            imageView?.let {
                // The view's own context is checked here, while the context argument still picks
                // the RequestManager.
                val curContext = imageView.context
                if (!ContextUtils.assertValidRequest(curContext) || url == null) {
                    return
                }
                val options = RequestOptions()
                if (width != 0 && height != 0) {
                    options.override(width, height)
                }
                // DATA caches only the original GIF bytes, so frames are decoded again on each
                // display. GIF animation is left enabled so the frames play.
                options.diskCacheStrategy(DiskCacheStrategy.DATA)
                    .set(GifOptions.DISABLE_ANIMATION, false)
                // params[0] is the placeholder even when it is 0, and it doubles as the error
                // image when no second entry exists.
                if (params.isNotEmpty()) {
                    options.placeholder(params[0])
                    if (params.size > 1) {
                        options.error(params[1])
                    } else {
                        options.error(params[0])
                    }
                }
                // asGif fails on data that is not a GIF, which leads to onLoadFailed below.
                getRequestManager(context).asGif().load(url)
                    .addListener(object : RequestListener<GifDrawable> {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The fallback reuses the same options as a plain load and is posted
                            // through AppExecutors.mainThread, the thread on which Glide requires
                            // into to be called. Returning false either way leaves the current
                            // failure to Glide's normal handling.
                            val viewContext = imageView.context
                            return if (!ContextUtils.assertValidRequest(viewContext)) {
                                false
                            } else {
                                // Retry as a regular image request on the main thread
                                AppExecutors.mainThread().execute {
                                    getRequestManager(context).load(url).apply(options).into(imageView)
                                }
                                false
                            }
                        }
                    }).apply(options)
                    .into(imageView)
            }
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    fun <T> loadImageByUnknownSize(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        holderRes: Int?,
        options: BaseRequestOptions<*>,
        viewWith: Int
    ) {
        // The early exits match the options overload: holderRes is shown when one is given, and no
        // load starts.
        if (!ContextUtils.assertValidRequest(mContext) || imageView == null || imgUrl == null || imgUrl.isEmpty()) {
            holderRes?.let {
                imageView?.setImageResource(it)
            }
            return
        }
        runCatching {
            getRequestManager(mContext).asBitmap().load(imgUrl).apply(options).run {
                holderRes?.let {
                    apply(RequestOptions().placeholder(it))
                }
                // The custom target replaces normal view handling: it resizes the view and then
                // sets the bitmap itself.
                into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val width = resource.width
                        val height = resource.height
                        // Keeps the image's aspect ratio at a fixed width. A 400x300 bitmap with
                        // viewWith 1080 gives 1080 / 400 × 300 = 810, and toInt truncates any
                        // fraction.
                        val vh = (viewWith.toFloat() / width * height)
                        val params = imageView.layoutParams
                        params.width = viewWith //修改ImageView宽度值
                        params.height = vh.toInt() //修改ImageView高度值
                        imageView.layoutParams = params
                        imageView.setImageBitmap(resource)
                    }
                })
            }
        }
    }

    fun <T> loadImageListener(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        holderRes: Int?,
        listener: RequestListener<Drawable>?
    ) {
        runCatching {
            // runCatching is inline, so this return leaves the whole function. Exceptions from
            // building or starting the load are logged with their message.
            if (!ContextUtils.assertValidRequest(mContext) || imageView == null || imgUrl == null) {
                return
            }
            val request = getRequestManager(mContext).load(imgUrl)
            listener?.run { request.listener(this) }
            holderRes?.let {
                request.apply(RequestOptions().placeholder(it))
            }
            request.into(imageView)
        }.exceptionOrNull()?.run {
            GCLog.e(TAG, message)
        }
    }

    fun <T> loadImageRoundedCorners(
        mContext: T?,
        imageView: ImageView?,
        imgUrl: String?,
        width: Int,
        height: Int,
        roundingRadius: Int,
        cornerType: RoundedCornersTransformation.CornerType
    ) {
        if (!ContextUtils.assertValidRequest(mContext) || imageView == null || imgUrl == null) {
            return
        }
        try {
            // Unlike the other rounded loaders, this radius is used as given, without
            // SizeHelper.dp2px, and no placeholder is set.
            val namager = getRequestManager(mContext).load(imgUrl).transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(roundingRadius, 0, cornerType)
                )
            )
            if (width > 0 && height > 0) {
                namager.override(width, height)
            }
            namager.into(imageView)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
        }
    }

    fun pauseRequests(context: Context?) {
        if (!ContextUtils.assertValidRequest(context)) {
            return
        }
        // Pauses queued and running loads of the manager that getRequestManager picks. An Activity
        // maps to the application-level manager, so pausing from an Activity affects every load on
        // that manager.
        getRequestManager(context!!).pauseRequests()
    }

    fun resumeRequests(context: Context?) {
        if (!ContextUtils.assertValidRequest(context)) {
            return
        }
        // A pause is undone only when this is given a context that resolves to the same
        // RequestManager that was paused.
        getRequestManager(context!!).resumeRequests()
    }

    fun setGradientDrawable(rlPalette: View, color: Int) {
        // Stops use alpha 1, 0.7 and 0, which truncate to 255, 178 and 0. The gradient fades from
        // bottom to top with all corners square.
        val startColor = getColorWithAlpha(1f, color)
        val centerColor = getColorWithAlpha(0.7f, color)
        val endColor = getColorWithAlpha(0f, color)
        val colors = intArrayOf(startColor, centerColor, endColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gradientDrawable.cornerRadii = floatArrayOf(0.toFloat(), 0.toFloat(), 0.toFloat(), 0.toFloat(),
                0.toFloat(), 0.toFloat(), 0.toFloat(), 0.toFloat())
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
        rlPalette.background = gradientDrawable
    }

    fun setGradientDrawableLeftToRight(
        rlPalette: View,
        color: Int,
        round: FloatArray? = null
    ) {
        // Stops use alpha 1, 0.5 and 0. The opaque end follows layout direction: the gradient runs
        // right to left when LayoutHelper.isRtl() is true, else left to right.
        val startColor = getColorWithAlpha(1f, color)
        val centerColor = getColorWithAlpha(0.5f, color)
        val endColor = getColorWithAlpha(0f, color)
        val colors = intArrayOf(startColor, centerColor, endColor)
        val gradientDrawable = GradientDrawable(
            when {
                LayoutHelper.isRtl() -> {
                    GradientDrawable.Orientation.RIGHT_LEFT
                }

                else -> {
                    GradientDrawable.Orientation.LEFT_RIGHT
                }
            },
            colors
        )
        if (round != null) {
            gradientDrawable.cornerRadii = round
        }
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        rlPalette.background = gradientDrawable
    }

    fun <T> loadDrawableIcon(mContext: T, imageView: ImageView, resId: Int) {
        // DiskCacheStrategy.NONE keeps resource icons out of the disk cache. No context or view
        // checks run, so exceptions reach the caller.
        getRequestManager(mContext).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
    }

    /**
     * Clear the image request of the image control
     *
     * @param context Context
     * @param imageView Image control to clear
     */
    fun clearImage(context: Context, imageView: ImageView) {
        // clear cancels the view's request and releases its resource; nulling the drawable
        // afterwards also drops any placeholder the clear put back.
        Glide.with(context).clear(imageView)
        imageView.setImageDrawable(null)
    }

    /**
     * Memory cache cleaning
     *
     * @param context Context
     */
    fun clearMemory(context: Context?) {
        if (ContextUtils.assertValidRequest(context)) {
            context?.let {
                // Drops Glide's in-memory cache for the whole app, not just for this context, and
                // leaves the disk cache intact.
                Glide.get(it).clearMemory()
            }
        }
    }

    /**
     * Clear the request for the target
     * @param context Context
     * @param target Target to clear
     */
    fun clearTarget(context: Context, target: Target<*>?) {
        // A null target is accepted and does nothing.
        Glide.with(context).clear(target)
    }

    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Scales alpha from 0..1 to 0..255 with truncation, clamps it to that range and replaces
        // the top byte of baseColor. Alpha 0.5 gives 127 (0x7F), 1.2 gives 306 clamped to 255, and
        // a negative alpha gives 0.
        val alpha2 = (alpha * 255).toInt()
        val alpha3 = if (alpha2 > 0) alpha2 else 0
        val a = if (255 > alpha3) alpha3 else 255
        // Adding works as a bit join because the mask clears the top byte; with a = 255 the Int is
        // negative, as opaque ARGB colors are.
        return (a shl 24) + (baseColor and 0x00FFFFFF)
    }
}
