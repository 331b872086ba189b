/*
 * Picks a representative color from an image with AndroidX Palette, reshapes it in HSV according
 * to an HsvType, and reports it through onColorListener as a color plus, for some types, a
 * GradientDrawable. The URL entry points load the bitmap through Glide, or through BitmapUtil in
 * the suspend variant, and look in an in-memory color cache keyed by the url joined with enum
 * names. On a miss they run Palette with the filters chosen by changeFilter, then pass the result
 * through onPaletteReady, getSwatch and callbackByColor. On these palette paths the cache holds
 * the raw swatch color, and callbackByColor re-applies the HSV change on every hit. Colors stored
 * with the persist flag also go into a 100-entry LRU that saveImagePaletteFromCache writes out and
 * initImagePaletteFromCache reads back into both maps.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extracts palette colors from images and builds gradient backgrounds from them.
 */
object PaletteForHeaderImageHelper {
    /**
     * 渐变蒙层效果，修饰透明度
     */
    const val GRADIENT_COLOR = 0x26ffffff

    /**
     * Holds only the colors stored with the persist flag of setCacheColor, and is the map handed
     * to GcSPHelper for saving; once more than 100 keys are stored, the least recently used
     * entries drop out.
     */
    private val TOP_IMAGE_CACHE_MAP = LruCache<String, Int>(100)
    /**
     * Unbounded in-memory cache holding every stored color for the life of the process, keyed by
     * url plus enum names or a suffix; it is read on every cache check.
     */
    private val IMAGE_CACHE_MAP: MutableMap<String, Int> = mutableMapOf()

    /**
     * Used only by changeFilter for IMAGE_SHADOW and IMAGE_TOP_SHADOW, where it replaces Palette's
     * default filter; the HSL array holds hue in degrees, then saturation and lightness from 0 to
     * 1.
     */
    private val SHADOW_FILTER = object : Palette.Filter {
        // We want colors that are dark, but not totally black
        private val BLACK_MAX_LIGHTNESS = 0.1f

        // We only exclude totally white color
        private val WHITE_MIN_LIGHTNESS = 0.95f

        /**
         * Excludes white, black and near-red colors.
         */
        override fun isAllowed(rgb: Int, hsl: FloatArray): Boolean {
            return !isWhite(hsl) && !isBlack(hsl) && !isNearRedILine(hsl)
        }

        /**
         * @param hslColor The color to test in HSL format.
         * @return true if color is black
         */
        private fun isBlack(hslColor: FloatArray): Boolean {
            return hslColor[2] <= BLACK_MAX_LIGHTNESS
        }

        /**
         * @param hslColor The color to test in HSL format.
         * @return true if color is near red
         */
        private fun isNearRedILine(hslColor: FloatArray): Boolean {
            // Rejects hues from 10 to 37 degrees unless they are strongly saturated, e.g. hue 20
            // with saturation 0.5 is dropped while hue 20 with saturation 0.9 is kept.
            return hslColor[0] in 10f..37f && hslColor[1] <= 0.82f
        }

        /**
         * @param hslColor The color to test in HSL format.
         * @return true if color is white
         */
        private fun isWhite(hslColor: FloatArray): Boolean {
            // Beyond lightness 0.95 and above, this also rejects hue exactly 0 and saturation
            // under 0.1, which removes grays of any lightness; pure reds, whose hue is 0, are
            // rejected as well.
            return hslColor[2] >= WHITE_MIN_LIGHTNESS || hslColor[0] == 0f || hslColor[1] < 0.1f
        }
    }

    /**
     * Hue-only filter shared by setHeaderImage and getSaleInfoColorByPalette; despite its
     * parameter name, the array it receives is the HSL triple, not a swatch.
     */
    val APP_DETAIL_BG_COLOR_FILTER: Palette.Filter = object : Palette.Filter {
        override fun isAllowed(rgb: Int, swatch: FloatArray): Boolean {
            return filterByHue(swatch)
        }

        private fun filterByHue(swatch: FloatArray): Boolean {
            // Each range is inclusive, so hue 150 is rejected while 151 passes; for example, hue
            // 30 or 240 is allowed and hue 120 or 200 is not.
            return !((swatch[0] in 90.0f..150.0f)
                    || (swatch[0] in 50.0f..65.0f)
                    || (swatch[0] in 180.0f..210.0f)
                    || (swatch[0] in 270.0f..300.0f)
                    || (swatch[0] in 330.0f..360.0f))

        }
    }

    /**
     * Sentinel meaning "no color": it is what checkImageColorFromCache returns on a miss and the
     * default passed to getVibrantColor, and callers compare against it to decide whether to run
     * Palette.
     */
    private const val DEFAULT_UN_GET_COLOR = -1

    /**
     * isSwatches counts a swatch only when its pixel population is strictly above this value.
     */
    private const val MIN_POPULATION = 20

    // 标记跟有颜色一定要有合理的数量
    private const val IS_EMPTY = "isEmpty"

    private const val TAG = "PaletteForHeaderImageHelper"

    /**
     * Looks up a stored color for the exact key string; a key that was never stored returns
     * DEFAULT_UN_GET_COLOR.
     */
    fun checkImageColorFromCache(key: String): Int {
        return if (IMAGE_CACHE_MAP.containsKey(key)) {
            IMAGE_CACHE_MAP[key] ?: -1
        } else {
            DEFAULT_UN_GET_COLOR
        }
    }

    /**
     * Adjusts the color with resetColorByHSV, then chooses the companion drawable by type. For
     * example, if the adjusted color is 0xFF3366CC, the default branch reports 0x263366CC and a
     * top-to-bottom gradient from 0x263366CC to 0x003366CC. NONE, BUTTON and a null type all take
     * that default branch, while IMAGE_SHADOW passes no drawable.
     */
    private fun callbackByColor(mColor: Int, hsvType: HsvType?, listener: onColorListener) {
        @ColorInt val newColor = resetColorByHSV(mColor, hsvType)
        when (hsvType) {
            HsvType.IMAGE_SHADOW -> {
                listener.onBgColor(newColor, null)
            }

            HsvType.IMAGE_TOP_SHADOW -> {
                listener.onBgColor(newColor, getGradientDrawableStartTop(newColor))
            }

            HsvType.IMAGE_FULL_COLOR_SHADOW -> {
                listener.onBgColor(
                    newColor,
                    getGradientDrawable(newColor, GRADIENT_COLOR)
                )
            }

            HsvType.TOP_PAGE -> {

                // In dark theme, TOP_PAGE behaves like the default branch, with alpha forced to
                // 0x26. In light theme it reports the opaque color and a gradient from that color
                // to transparent, because alphaColor 0 leaves the start color untouched.
                if (DarkThemeHelper.isDarkTheme(AppContext.appContext)) {
                    // GRADIENT_COLOR 透明度 0x26
                    val lastColor = (GRADIENT_COLOR and newColor)
                    var bgDrawable =
                        getGradientDrawable(newColor, GRADIENT_COLOR)
                    listener.onBgColor(lastColor, bgDrawable)
                } else {
                    var bgDrawable = getGradientDrawable(newColor, 0, 0)
                    val lastColor = newColor
                    listener.onBgColor(lastColor, bgDrawable)
                }
            }

            else -> {
                listener.onBgColor(
                    (newColor and GRADIENT_COLOR),
                    getGradientDrawable(newColor, GRADIENT_COLOR)
                )
            }
        }
    }

    /**
     * changeFilter
     *
     * @param palette the builder whose filters are adjusted
     * @param hsvType decides which filters are applied
     */
    private fun changeFilter(
        palette: Palette.Builder,
        hsvType: HsvType? = HsvType.NONE
    ) {
        // Mutates the builder in place and must run before generate. Types not listed keep
        // Palette's default filter and color count. IMAGE_FULL_COLOR_SHADOW clears every filter
        // and adds none, so near-white and near-black colors can also be picked.
        when (hsvType) {
            HsvType.IMAGE_SHADOW -> {
                palette.clearFilters()
                palette.addFilter(SHADOW_FILTER)
            }

            HsvType.IMAGE_TOP_SHADOW -> {
                palette.clearFilters()
                palette.addFilter(SHADOW_FILTER)
                palette.maximumColorCount(10)
            }

            HsvType.IMAGE_FULL_COLOR_SHADOW -> {
                palette.clearFilters()
            }

            else -> {}
        }
    }

    /**
     * Creates an image background with rounded corners.
     *
     * @param color - the background color that you want to get
     * @param radius - the rounded radius that you want to set
     */
    public fun cornerBackground(@ColorInt color: Int, radius: Float = 0f): GradientDrawable {
        // Fills a solid rectangle and rounds all four corners with the same radius; a radius of 0
        // leaves the corners square.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(color)
        shape.cornerRadius = radius
        return shape
    }

    @JvmStatic
    private fun onPaletteReady(
        key: String,
        hsvType: HsvType?,
        listener: onColorListener,
        colorType: ColorType?,
        palette: Palette?
    ) {

        // A null palette is reported as an error whose message contains IS_EMPTY, which
        // onImageResourceReady's listener reacts to.
        if (null == palette) {
            listener.onError("palette $IS_EMPTY")
        } else {
            // A true result means no swatch has more than MIN_POPULATION pixels, including the
            // case of an empty list; the first swatch is then taken whatever colorType asks for,
            // and an empty list ends in onError. Both branches cache the raw swatch rgb before
            // adjusting it, and persist it only for IMAGE_FULL_COLOR_SHADOW.
            val isSwatches: Boolean = isSwatches(palette.swatches)
            if (isSwatches) {
                palette.swatches.getOrNull(0)?.let {
                    @ColorInt val appBgColor = it.rgb
                    setCacheColor(key, appBgColor, hsvType == HsvType.IMAGE_FULL_COLOR_SHADOW)
                    callbackByColor(appBgColor, hsvType, listener)
                } ?: listener.onError("$colorType swatches $IS_EMPTY")
                return
            } else {
                GCLog.d(
                    TAG,
                    " " + palette.swatches.size.toString() + "  " + palette.swatches + " "
                        + colorType + "  " + hsvType
                )
                getSwatch(colorType, palette)?.let {
                    @ColorInt val appBgColor = it.rgb
                    setCacheColor(key, appBgColor, hsvType == HsvType.IMAGE_FULL_COLOR_SHADOW)
                    callbackByColor(appBgColor, hsvType, listener)
                } ?: listener.onError("$colorType swatches $IS_EMPTY")
                return
            }
        }
    }

    /**
     * FIRST, a null type and any unlisted type index position 0 directly. When the requested
     * target swatch is missing, the first swatch in the list is returned instead, so null comes
     * back only when the list is empty.
     */
    private fun getSwatch(colorType: ColorType?, palette: Palette): Palette.Swatch? {
        var selectedSwatch: Palette.Swatch? = when (colorType) {
            ColorType.MAIN -> palette.dominantSwatch
            ColorType.FIRST -> palette.swatches[0]
            ColorType.LIGHT_VIBRANT -> palette.lightVibrantSwatch
            ColorType.VIBRANT -> palette.vibrantSwatch
            ColorType.LIGHT_DARK -> palette.lightMutedSwatch
            ColorType.DRAT_VIBRANT -> palette.darkVibrantSwatch
            else -> palette.swatches[0]
        }
        GCLog.d(TAG, "$colorType ->  Select swatch: $selectedSwatch size  = ${palette.swatches.size}")
        if(selectedSwatch == null) {
            palette.swatches.getOrNull(0)?.let {
                selectedSwatch = it
            }
        }
        return selectedSwatch
    }

    /**
     * Returns true when the filtered list ends up empty, so a palette whose swatches all have 20
     * pixels or fewer, or one with no swatches at all, yields true.
     */
    private fun isSwatches(swatches: List<Palette.Swatch>): Boolean {

        val newSwatches: MutableList<Palette.Swatch> = ArrayList()
        for (swatch in swatches) {
            if (swatch.getPopulation() > MIN_POPULATION) {
                newSwatches.add(swatch)
            }
        }
        if (newSwatches.isEmpty()) {
            GCLog.e(TAG, "swatches $IS_EMPTY show default color")
            return true
        } else {
            return false
        }
    }

    /**
     * Keeps the hue and overwrites saturation and value per type. For example, with
     * IMAGE_TOP_SHADOW an input of HSV (200, 0.3, 0.9) becomes (200, 0.7, 0.7). NONE, null and any
     * unlisted type leave the color as it is apart from alpha.
     */
    private fun resetColorByHSV(
        @ColorInt mColor: Int,
        hsvType: HsvType? = HsvType.NONE
    ): Int {
        val mHsv = FloatArray(3)
        Color.colorToHSV(mColor, mHsv)
        when (hsvType) {
            HsvType.TOP_PAGE -> {
                if (DarkThemeHelper.isDarkTheme(AppContext.appContext)) {
                    mHsv[1] = 1F
                    mHsv[2] = 0.5F
                } else {
                    mHsv[1] = 0.08F
                    mHsv[2] = 1F
                }
            }

            HsvType.IMAGE_SHADOW -> {
                mHsv[1] = 0.7F
                mHsv[2] = 0.45F
            }

            HsvType.IMAGE_TOP_SHADOW -> {
                mHsv[1] = 0.7F
                // Value is clamped only at the extremes: 0.3 becomes 0.2, 0.5 stays 0.5, and 0.9
                // becomes 0.7.
                if (mHsv[2] < 0.4) {
                    mHsv[2] = 0.2F
                } else if (mHsv[2] > 0.6) {
                    mHsv[2] = 0.7F
                }
            }

            HsvType.IMAGE_FULL_COLOR_SHADOW -> {
                mHsv[1] = 0.7F
                if (mHsv[2] < 0.4) {
                    mHsv[2] = 0.2F
                } else if (mHsv[2] > 0.6) {
                    mHsv[2] = 0.7F
                }
            }

            HsvType.BUTTON -> {
                mHsv[1] = 0.7F
                mHsv[2] = 0.45F
            }

            else -> {}
        }

        // HSVToColor produces a fully opaque color, so any alpha in the input is dropped here.
        val newColor = Color.HSVToColor(mHsv)
        return newColor
    }

    /**
     * Extracts a color from [resource] and reports it to [listener]; a color cached under [key] is used first.
     *
     * @param resource
     * @param listener
     * @param colorType
     * @param hsvType
     * @param key
     */
    fun getColorByPalette(
        resource: Bitmap,
        listener: onColorListener,
        colorType: ColorType? = ColorType.MAIN,
        hsvType: HsvType? = HsvType.NONE,
        key: String = "",
    ) {
        val newKey = key
        // An empty key skips the cache read, and setCacheColor also ignores empty keys, so calls
        // without a key never touch the cache.
        val result = if (newKey.isEmpty()) DEFAULT_UN_GET_COLOR else checkImageColorFromCache(newKey)
        if (result != DEFAULT_UN_GET_COLOR){
            // On a hit the listener is called synchronously on the caller's thread; on a miss it
            // is called later, from the Palette callback.
            callbackByColor(result, hsvType, listener)
            GCLog.d(TAG, "getColorByPalette form cache color")
            return
        }else{
            val builder: Palette.Builder = Palette.from(resource)
            changeFilter(builder, hsvType)
            // generate with a listener runs the extraction in the background and delivers the
            // palette on the main thread; the palette may be null when extraction fails.
            builder.generate { palette ->
                onPaletteReady(
                    newKey,
                    hsvType,
                    listener,
                    colorType,
                    palette
                )
            }
        }
    }

    /**
     * getColorByPalette
     *
     * @param url
     * @param target
     * @return the color of the selected swatch, or null
     */
    suspend fun getColorByPalette(
        url: String,
        target: Target = Target.LIGHT_VIBRANT
    ): Int? {
        // A null bitmap skips extraction and returns null. Otherwise Palette.generate runs
        // synchronously on the current thread, which is why onImageMainColorFromUrl calls this on
        // Dispatchers.Default. No cache is read or written here.
        val bitmap = BitmapUtil.urlToBitmap(url)
        var appBgColor: Int? = null
        bitmap?.let { value ->
            val palette = Palette.from(value).generate()
            GCLog.d(
                TAG,
                " " + palette.swatches.size.toString() + "  " + palette.swatches
            )
            // The target is matched against Palette's predefined Target constants; any other
            // Target instance falls through to the dominant swatch.
            val swatches: Palette.Swatch? = when (target) {
                Target.LIGHT_VIBRANT -> {
                    palette.lightVibrantSwatch
                }

                Target.VIBRANT -> {
                    palette.vibrantSwatch

                }

                Target.DARK_VIBRANT -> {
                    palette.darkVibrantSwatch
                }

                Target.LIGHT_MUTED -> {
                    palette.lightMutedSwatch
                }

                Target.MUTED -> {
                    palette.mutedSwatch
                }

                Target.DARK_MUTED -> {
                    palette.darkMutedSwatch
                }

                else -> {
                    palette.dominantSwatch
                }
            }
            when {
                swatches != null -> {
                    GCLog.i("PaletteForHeaderImageHelper", "getColorByPalette synchronously swatches $swatches")
                    appBgColor = swatches.rgb
                }

                else -> {
                    GCLog.e("PaletteForHeaderImageHelper", "getColorByPalette synchronously swatches $IS_EMPTY")
                    // When the chosen target has no swatch, the first swatch is used; null is
                    // returned only when the palette has no swatches at all.
                    if (palette.swatches.size > 0) {
                        GCLog.e("PaletteForHeaderImageHelper", "getColorByPalette synchronously swatches by first color")
                        palette.swatches.getOrNull(0)?.let {
                            appBgColor = it.rgb
                        }
                    }
                }
            }

        }
        return appBgColor
    }

    /***
     * @param mThemeColor
     * @return a gradient fading out from bottom to top
     */
    @SuppressLint("WrongConstant")
    fun getGradientDrawableStartBottom(@ColorInt mThemeColor: Int): GradientDrawable {

        // The orientation passed to the constructor is replaced at the orientation line below, so
        // the final gradient runs bottom to top: the stop with alpha factor 1 sits at the bottom,
        // 0.8 in the middle, and 0 at the top.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向(从左向右)，除此之外还有拐角渐变、颜色渐变、径向渐变等
            intArrayOf(
                GlideHelper.getColorWithAlpha(1F, mThemeColor),
                GlideHelper.getColorWithAlpha(0.8F, mThemeColor),
                GlideHelper.getColorWithAlpha(0F, mThemeColor)
            )
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP

        return drawable
    }

    /***
     * @param color
     * @return a gradient from transparent to [color] along the top-right to bottom-left diagonal
     */
    @SuppressLint("WrongConstant")
    fun getRankingGradientDrawableStartBottom(@ColorInt color: Int): GradientDrawable {
        // With orientation TR_BL, the first entry, at alpha factor 0, is drawn at the top-right
        // corner, and the second, at factor 1, at the bottom-left.
        val gradientColors = IntArray(2)
        gradientColors[0] = GlideHelper.getColorWithAlpha(0F, color) // 开始颜色
        gradientColors[1] = GlideHelper.getColorWithAlpha(1F, color)
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            gradientColors
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT

        drawable.orientation = GradientDrawable.Orientation.TR_BL
        return drawable
    }

    /***
     * 取顶部颜色 逐渐透明
     *
     * @param mThemeColor
     * @return a gradient fading out from top to bottom
     */
    @SuppressLint("WrongConstant")
    fun getGradientDrawableStartTop(@ColorInt mThemeColor: Int): GradientDrawable {

        // Same three stops as getGradientDrawableStartBottom but with orientation TOP_BOTTOM, so
        // the strongest stop sits at the top; callbackByColor uses this for IMAGE_TOP_SHADOW.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向(从左向右)，除此之外还有拐角渐变、颜色渐变、径向渐变等
            intArrayOf(
                GlideHelper.getColorWithAlpha(1F, mThemeColor),
                GlideHelper.getColorWithAlpha(0.8F, mThemeColor),
                GlideHelper.getColorWithAlpha(0F, mThemeColor)
            )
        )

        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        return drawable
    }

    /***
     * @param mImageMainColor
     * @param alphaColor mask applied to the start color, 0 keeps it unchanged
     * @param roundingRadius
     * @return a top to bottom gradient ending fully transparent
     */
    fun getGradientDrawable(
        @ColorInt mImageMainColor: Int, @ColorInt alphaColor: Int = GRADIENT_COLOR, roundingRadius:Int = 0
    ): GradientDrawable {

        // A non-zero alphaColor is ANDed over the whole ARGB value. For example, GRADIENT_COLOR
        // with 0xFF3366CC gives a start of 0x263366CC. The end always keeps the RGB bits and
        // clears alpha, e.g. 0x003366CC.
        val colorArray: IntArray =
            if (alphaColor == 0) intArrayOf(mImageMainColor, 0x00FFFFFF and mImageMainColor)
            else intArrayOf(
                (alphaColor and mImageMainColor), 0x00FFFFFF and mImageMainColor
            )
        return getGradientDrawable(colorArray,roundingRadius)
    }

    /***
     * @param colors
     * @param roundingRadius radius of the top corners
     * @return a top to bottom gradient
     */
    fun getGradientDrawable(colors: IntArray, roundingRadius:Int = 0): GradientDrawable {
        val drawable = GradientDrawable()
       // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
       // only the two top corners are rounded; a radius of 0 or less leaves every corner square.
       if (roundingRadius > 0){
           val radius = roundingRadius.toFloat()
           val cornerRadii = floatArrayOf(radius, radius, radius, radius,0F,0F,0F,0F)
           drawable.cornerRadii = cornerRadii
       }
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.colors = colors
        return drawable
    }


    /**
     * @see GradientDrawable.setColors
     */
    fun getGradientDrawable(colors: IntArray, positions: FloatArray, roundingRadius:Int = 0): GradientDrawable {

        // Same shape as the two-argument overload, but positions place each color along the
        // top-to-bottom axis, from 0 at the top to 1 at the bottom.
        val drawable = GradientDrawable()
        if (roundingRadius > 0){
            val radius = roundingRadius.toFloat()
            val cornerRadii = floatArrayOf(radius, radius, radius, radius,0F,0F,0F,0F)
            drawable.cornerRadii = cornerRadii
        }
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.setColors(colors,positions)
        return drawable
    }


    /**
     *
     * @param context
     * @param url
     * @param view
     * @param radius
     * @param filter when set, the app detail background filter is applied
     * @description 获取 Bitmap
     */
    fun setHeaderImage(
        context: Context, url: String,
        view: View,
        radius:Int = 0,
        filter: Palette.Filter? = null
    ) {
        // The view's background is replaced only when a palette is produced; on a load failure or
        // a null palette, the view keeps whatever background it had.
        GlideHelper.getBitmap(context, url, 0, 0, object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val builder: Palette.Builder = Palette.from(bitmap)
                // Only whether filter is non-null matters: any non-null value swaps Palette's
                // defaults for APP_DETAIL_BG_COLOR_FILTER, and the passed filter itself is never
                // added.
                if (null != filter) {
                    builder.clearFilters()
                    builder.addFilter(APP_DETAIL_BG_COLOR_FILTER)
                }
                builder.generate { palette ->
                    if (palette != null) {
                        // With no vibrant swatch, the fallback -1 is opaque white, so the
                        // background becomes a gradient from faint white to transparent.
                        val vibrantColor = palette.getVibrantColor(-1)
                        if (radius > 0) {
                            view.background = getGradientDrawable(vibrantColor, roundingRadius = radius)
                        } else {
                            view.background = getGradientDrawable(vibrantColor)
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads url into imageView, or into customTarget when one is given, and derives a shadow
     * background for rlPalette from the loaded bitmap. The request listener runs in both cases.
     * bgColor, when present, receives the color that was applied.
     */
    fun <T> onImageShadowFromUrl(
        context: T?,
        url: String?,
        imageView: HwImageView?,
        rlPalette: View,
        showShadow: Boolean,
        @DrawableRes placeholder: Int,
        @DrawableRes drawableId: Int? = 0,
        shadowTop: View? = null,
        remoteMaskColor: String = "",
        bgColor: ObservableInt?,
        @ColorInt backupColor: Int?,
        colorType: ColorType = ColorType.MAIN,
        customTarget: CustomTarget<Bitmap>? = null

    ) {
        // Nothing is loaded unless the context passes ContextUtils.assertValidRequest, imageView
        // is non-null and url is non-empty; otherwise only an error is logged.
        if (ContextUtils.assertValidRequest(context) && imageView != null && !url.isNullOrEmpty()) {
            // Clears any earlier shadow before loading starts, so a view that needs no shadow does
            // not keep a color from a previous image.
            if (!showShadow) {
                rlPalette.setBackgroundResource(0)
            }
            val requestOptions = RequestOptions()
            requestOptions.placeholder(placeholder)
            val request = GlideHelper.getRequestManager(context)
                .asBitmap()
                .load(url)
                .addListener(object : RequestListener<Bitmap> {
                    // onImageResourceReady always returns false, which lets Glide go on to deliver
                    // the bitmap to the view or custom target.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return onImageResourceReady(
                            drawableId,
                            rlPalette,
                            showShadow,
                            remoteMaskColor,
                            shadowTop,
                            url,
                            resource,
                            model,
                            bgColor,
                            colorType
                        )
                    }

                    // On failure the url is retried as a plain load into imageView, and when
                    // backupColor is given rlPalette gets its bottom-to-top gradient; returning
                    // false leaves Glide's own error handling in place.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadImageFailed(e, context, url, requestOptions, imageView)
                        if (null != backupColor) {
                            rlPalette.background = getGradientDrawableStartBottom(backupColor)
                        }
                        return false
                    }
                })
            // With a customTarget, imageView is used only by the failure retry and not as the load
            // destination.
            if (customTarget != null) {
                request.apply(requestOptions).into(customTarget)
            } else {
                request.apply(requestOptions).into(imageView)
            }
        } else {

            GCLog.e(
                TAG,
                "onImageShadowFromUrl $imageView" + "  " + "isNullOrEmpty = " + (url.isNullOrEmpty())
            )
        }
    }

    /**
     * Same as the overload above with backupColor fixed to null, so a failed load leaves rlPalette
     * without a fallback background.
     */
    fun <T> onImageShadowFromUrl(
        context: T?,
        url: String?,
        imageView: HwImageView?,
        rlPalette: View,
        showShadow: Boolean,
        @DrawableRes placeholder: Int,
        @DrawableRes drawableId: Int? = 0,
        shadowTop: View? = null,
        remoteMaskColor: String = "",
        bgColor: ObservableInt? = null,
        colorType: ColorType = ColorType.MAIN,
        customTarget: CustomTarget<Bitmap>? = null
    ) {
        onImageShadowFromUrl(
            context,
            url,
            imageView,
            rlPalette,
            showShadow,
            placeholder,
            drawableId,
            shadowTop,
            remoteMaskColor,
            bgColor,
            null,
            colorType,
            customTarget
        )
    }

    /**
     * Logs the Glide error, then reloads url without asBitmap, using the same placeholder options.
     */
    private fun onLoadImageFailed(
        e: GlideException?,
        context: Any?,
        url: String?,
        requestOptions: RequestOptions,
        imageView: HwImageView
    ) {
        GCLog.e(TAG, "onImageShadowFromUrl onLoadFailed:" + e?.message)
        // The reload is posted to the main thread, and the context is checked again there because
        // it may have become invalid by the time the task runs.
        AppExecutors.mainThread().execute {
            if (ContextUtils.assertValidRequest(context)) {
                GlideHelper.getRequestManager(context)
                    .load(url)
                    .apply(requestOptions).into(imageView)
            } else {
                GCLog.i("PaletteForHeaderImageHelper", "onImageShadowFromUrl assertValidRequest false")
            }
        }
    }

    /**
     * Chooses rlPalette's background after a bitmap loads and always returns false. A drawableId
     * of 0 takes the shadow path, in this order: no shadow, then remote mask color, then cached
     * color, then Palette. Any other drawableId sets that drawable instead.
     */
    private fun onImageResourceReady(
        drawableId: Int?,
        rlPalette: View,
        showShadow: Boolean,
        remoteMaskColor: String,
        shadowTop: View?,
        url: String?,
        bitmap: Bitmap,
        model: Any?,
        bgColorObservable: ObservableInt?,
        colorType: ColorType,
    ): Boolean {

        // A null drawableId is not 0, so it goes to the else branch, where the let yields null and
        // rlPalette's background is cleared.
        if (drawableId == 0) {
            if (!showShadow) {
                GCLog.d(TAG, "this image does not need showShadow")
                return false // 关闭
            }

            // 先取远程蒙层颜色， 没有取缓存颜色
            if (ColorUtils.isValidColorString(remoteMaskColor)) {
                // 后台配置蒙层颜色
                @ColorInt val appBgColor = Color.parseColor(remoteMaskColor)
                // A valid remote mask color is applied exactly as parsed: no HSV change, nothing
                // cached, and bgColorObservable left untouched.
                if (null != shadowTop) {
                    setGradientDrawableRound(rlPalette, shadowTop, appBgColor)
                } else {
                    rlPalette.background = getGradientDrawableStartBottom(appBgColor)
                }

                return false
            }

            val lastHsvType = HsvType.IMAGE_SHADOW


            // The key is the url followed by the enum names IMAGE_SHADOW and colorType, and
            // getColorByPalette caches under the same key. Renaming either constant makes stored
            // colors unreachable.
            val key = url + lastHsvType + colorType

            // 先取本地缓存
            val cacheColor = checkImageColorFromCache(key)
            // The cache holds the raw swatch color, so it is adjusted with IMAGE_SHADOW here to
            // match what the Palette path would report.
            if (cacheColor != DEFAULT_UN_GET_COLOR) {
                @ColorInt val appBgColor: Int = resetColorByHSV(cacheColor, lastHsvType)

                if (null != shadowTop) {
                    setGradientDrawableRound(rlPalette, shadowTop, appBgColor)
                } else {
                    rlPalette.background = getGradientDrawableStartBottom(appBgColor)
                }

                bgColorObservable?.set(appBgColor)
                return false
            }

            // On a miss this runs Palette with IMAGE_SHADOW; getColorByPalette checks the same key
            // again before generating and stores the raw swatch under it. The lastHsvType.let
            // expression evaluates to colorType.
            getColorByPalette(
                bitmap,
                object : onColorListener {
                    override fun onBgColor(
                        @ColorInt bgColor: Int,
                        bgDrawable: GradientDrawable?
                    ) {
                        // For IMAGE_SHADOW callbackByColor sends no drawable, so the background is
                        // built here from the adjusted color.
                        if (null != shadowTop) {
                            setGradientDrawableRound(rlPalette, shadowTop, bgColor)
                        } else {
                            rlPalette.background = getGradientDrawableStartBottom(bgColor)
                        }
                        bgColorObservable?.set(bgColor)
                    }

                    override fun onError(msg: String) {
                        GCLog.i("PaletteForHeaderImageHelper", " $model   onError -> $msg")
                        // Every error message coming from onPaletteReady contains IS_EMPTY, so
                        // those errors fall back to the default gradient resource and the default
                        // mask start color.
                        if (msg.contains("$IS_EMPTY", false)) {
                            rlPalette.setBackgroundResource(R.drawable.shape_gradient_cc_0b)
                            bgColorObservable?.set(AppContext.getColor(R.color.sincerely_recommend_mask_default_start_color))
                        }

                    }

                },
                lastHsvType.let { colorType }, //获取指定颜色
                lastHsvType,
                key
            )
        } else {
            // The try guards lookups of a resource id that cannot be resolved; the error is logged
            // and the background left as it was.
            try {
                val drawable =
                    drawableId?.let { ContextCompat.getDrawable(AppContext.appContext, it) }
                rlPalette.background = drawable
            } catch (e: Throwable) {
                GCLog.e(TAG, "getDrawable error:" + e.message)
            }
        }
        return false
    }

    /**
     * Fills rlPalette with the solid color and gives shadowTop a bottom-to-top fade of the same
     * color, so the two views meet without a visible edge; either view may be null.
     */
    fun setGradientDrawableRound(rlPalette: View?, shadowTop: View?, appBgColor: Int) {
        val drawable = GradientDrawable()
        drawable.setColor(appBgColor)
        rlPalette?.background = drawable
        shadowTop?.background = getGradientDrawableStartBottom(appBgColor)
    }
    /**
     * @param url
     * @param listener
     * @param target
     */
    fun onImageMainColorFromUrl(
        url: String?,
        listener: onColorListener,
        target: Target = Target.LIGHT_VIBRANT
    ) {
        // An empty or null url is reported through onError and no work is started.
        if (url.isNullOrEmpty()) {
            listener.onError("url is null")
            return
        }
        // Keys are the url followed by "BUTTON", e.g. "a.png" becomes "a.pngBUTTON"; the stored
        // value is the raw swatch color, reported without any HSV change.
        val staffValue =  url + "" + HsvType.BUTTON
        // A cache hit calls the listener synchronously on the caller's thread with no drawable.
        IMAGE_CACHE_MAP[staffValue]?.also {
            listener.onBgColor(it,null)
        } ?: kotlin.run {
            // A new scope on Dispatchers.Default runs the blocking extraction off the main thread.
            // Both the success and the failure callbacks switch to Dispatchers.Main.
            CoroutineScope(Dispatchers.Default).launch {
                val color = getColorByPalette(url, target)
                color?.also {
                    withContext(Dispatchers.Main) {

                        listener.onBgColor(it,null)
                        // The color is stored with the persist flag, so it also enters the LRU
                        // written by saveImagePaletteFromCache.
                        setCacheColor(staffValue,it, true)
                    }
                } ?: run {
                    withContext(Dispatchers.Main) {
                        listener.onError("color is null")
                    }
                }
            }
        }
    }

    /**
     * onPageTopBgByFromUrl
     *
     * @param mContext
     * @param url
     * @param listener
     * @param hsvType
     * @param colorType
     */
    fun <T> onPageTopBgByFromUrl(
        mContext: T?,
        url: String,

        listener: onColorListener,
        hsvType: HsvType = HsvType.TOP_PAGE,
        colorType:  ColorType = ColorType.MAIN,
    ) {
        // The key joins url, hsvType and colorType names, e.g. "a.pngTOP_PAGEMAIN", matching the
        // key getColorByPalette later stores the raw swatch under.
        val staffValue =  url + "" + hsvType + colorType


        val checkImageColorFromCache = checkImageColorFromCache(staffValue)
        // A hit goes through callbackByColor, which re-applies the HSV change for hsvType and
        // builds the drawable, so cached and fresh results look the same.
        if (checkImageColorFromCache != DEFAULT_UN_GET_COLOR) {
            callbackByColor(checkImageColorFromCache, hsvType, listener)
            GCLog.i(TAG, "onPageTopBgByFromUrl ImmersiveBannerHelper from cacheColor $checkImageColorFromCache")
            return
        }
        GCLog.d(TAG, "onPageTopBgByFromUrl ImmersiveBannerHelper to palette ")
        // On a miss the bitmap is loaded and handed to getColorByPalette with the same key; that
        // call checks the cache once more before running Palette.
        GlideHelper.getBitmap(
            mContext,
            url,
            0,
            0,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    getColorByPalette(
                        bitmap,
                        listener,
                        colorType,
                        hsvType,
                        staffValue,
                    )
                }

                // This error message lacks IS_EMPTY, so listeners that check for that marker can
                // tell a load failure from an empty palette.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    listener.onError("onPageTopBgByFromUrl: onLoadFailed")
                }
            }
        )



    }

    /**
     * Saves only TOP_IMAGE_CACHE_MAP, that is colors stored with the persist flag, up to 100 of
     * them; colors cached only in IMAGE_CACHE_MAP are not saved.
     */
    fun saveImagePaletteFromCache() {
        GcSPHelper.saveImagePaletteCache(TOP_IMAGE_CACHE_MAP)
    }

    fun initImagePaletteFromCache() {
        // Loads only while the in-memory map is empty, so once any color has been cached, later
        // calls do nothing.
        if (IMAGE_CACHE_MAP.isEmpty()) {
            val imagePaletteCache = GcSPHelper.getImagePaletteCache()
            GCLog.d(
                TAG,
                "initImagePaletteFromCache size = " + imagePaletteCache?.size()
            )
            // Each persisted entry is copied into both maps, so loaded colors are found by lookups
            // and also kept for the next save.
            imagePaletteCache?.snapshot()?.forEach {
                IMAGE_CACHE_MAP[it.key] = it.value
                TOP_IMAGE_CACHE_MAP.put(it.key, it.value)
            }
        }

    }

    // notice 如果有更新枚举的地方需要确认会导致缓存颜色不一致的需求
    enum class HsvType {
        /**
         * Each constant selects a branch in changeFilter, resetColorByHSV and callbackByColor, and
         * its name becomes part of cache keys, including persisted ones; renaming a constant
         * leaves stored colors under keys that no longer match.
         */
        NONE,
        TOP_PAGE,
        IMAGE_SHADOW,
        IMAGE_TOP_SHADOW,
        BUTTON,
        IMAGE_FULL_COLOR_SHADOW;
    }

    enum class ColorType {
        /**
         * getSwatch maps these to Palette swatches: LIGHT_DARK picks the light muted swatch and
         * DRAT_VIBRANT the dark vibrant one. The names also form part of cache keys.
         */
        MAIN,
        FIRST,
        LIGHT_VIBRANT,
        LIGHT_DARK,
        VIBRANT,
        DRAT_VIBRANT
    }

    /**
     * An empty key stores nothing. Every other key goes into IMAGE_CACHE_MAP, replacing an earlier
     * value, and into the persisted LRU only when isSpCache is true.
     */
    private fun setCacheColor(key: String, bgColor: Int ,isSpCache: Boolean) {
        if (key.isEmpty()) return
        IMAGE_CACHE_MAP[key] = bgColor
        if (isSpCache) {
            TOP_IMAGE_CACHE_MAP.put(key, bgColor)
        }
    }

    /**
     * @param context
     * @param url
     * @param isCache
     * @param listener
     */
    fun getSaleInfoColorByPalette(
        context: Context?,
        url: String,
        isCache: Boolean = false,
        listener: onColorListener
    ) {
        // With an invalid context the call returns without calling the listener at all.
        if (!ContextUtils.assertValidRequest(context)) {
            return
        }
        // The "_SaleInfo" suffix keeps these colors apart from the enum-based keys used elsewhere.
        val key = "${url}_SaleInfo"
        // isCache controls both reading and writing, so with false the cache is neither consulted
        // nor updated.
        if (isCache) {
            // 先取本地缓存
            val cacheColor = checkImageColorFromCache(key)
            if (cacheColor != DEFAULT_UN_GET_COLOR) {
                listener.onBgColor(cacheColor, null)
                return
            }
        }
        GlideHelper.getBitmap(
            context,
            url,
            0,
            0,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The context is checked again because it may have become invalid while the
                    // image was loading; in that case the listener is not called.
                    if (!ContextUtils.assertValidRequest(context)) {
                        return
                    }
                    // Palette's default filters are replaced by the hue filter, and the vibrant
                    // color is reported as extracted, with no HSV change.
                    val builder = Palette.from(bitmap)
                    builder.clearFilters()
                    builder.addFilter(APP_DETAIL_BG_COLOR_FILTER)
                    builder.generate {
                        if (it != null) {
                            // DEFAULT_UN_GET_COLOR is the fallback here, so a missing vibrant
                            // swatch takes the error branch instead of reporting a color.
                            val appBgColor = it.getVibrantColor(DEFAULT_UN_GET_COLOR)
                            if (appBgColor != DEFAULT_UN_GET_COLOR) {
                                listener.onBgColor(appBgColor, null)
                                if (isCache) {
                                    setCacheColor(key,appBgColor, true)
                                }
                            } else {
                                listener.onError("getSaleInfoColorByPalette: palette $IS_EMPTY")
                            }
                        } else {
                            listener.onError("getSaleInfoColorByPalette: palette $IS_EMPTY")
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    listener.onError("getSaleInfoColorByPalette: onLoadFailed")
                }
            })
    }
}
