/*
 * Drives a download button from an app's state: it turns an AppInfoBean, or a raw download status
 * plus progress, into button text, progress, background style and an accessibility description.
 * setText(appInfo) handles the special cases first: age limits, missing data, instant-open games,
 * zone, reserve and GP-link entries. Every other case goes to the status-based setText, which sets
 * progress and text per DownloadStatus and records a numeric mBtnCurrentStatus. It then restyles
 * in a fixed order: initItemBg, setDescription, changeImmersiveBtnBg, setBtnIceBreakerBg and
 * finally setDownloadFrame. mBackgroundType picks the styling branch everywhere, and
 * mCustomColorMap and immersiveDrawable hold caller-supplied colors that later calls reapply. For
 * some states a looping scale pulse with a scrolling lightning overlay starts; it is bound to a
 * Lifecycle observer that resumes, pauses and tears it down.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Process
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.StreamlinedInstallBean
import com.hihonor.gamecenter.base_ui.view.SimpleScrollLightningView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.hwprogressbutton.widget.HwProgressButton
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import java.util.Locale

/**
 * Extends the toolkit progress button, receives download callbacks as an IXProgressButtonObserver
 * and animation lifecycle events as a LifecycleEventObserver. The init block reads styled
 * attributes and looks up the toolkit's child views; every later restyle goes through those cached
 * children.
 */
open class XProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwProgressButton(context, attrs, defStyleAttr), IXProgressButtonObserver,
    LifecycleEventObserver {
    /**
     * Selects the styling branch in initItemBg, setBtnBackground, setDownloadFrame and the text
     * and background helpers. It comes from the backgroundType attribute (0 when absent, which is
     * BACKGROUND_TYPE_DEFAULT) and can be replaced later by setBackgroundType.
     */
    private var mBackgroundType = BACKGROUND_TYPE_DEFAULT

    /**
     * Text color used by setOpenWhiteStyle when mBtnCurrentStatus is 3, the value setText stores
     * alongside the zy_app_open text. setOpenWhiteTextColor(null) puts it back to game_accent.
     */
    @Suppress("DEPRECATION")
    private var mOpenWhiteTextColor = AppContext.getColor(R.color.game_accent)

    /**
     * Text color used by setInstallWhiteStyle when mBtnCurrentStatus is 1 or 16, the values stored
     * with the install texts and the open-in-seconds text. setInstallWhiteTextColor(null) puts it
     * back to game_accent.
     */
    @Suppress("DEPRECATION")
    private var mInstallWhiteTextColor = AppContext.getColor(R.color.game_accent)
    /**
     * True while the pulse should keep looping. The set's end listener restarts it only while this
     * is true, so stopAnimation must clear it before cancelling.
     */
    private var mAnimating = false
    /**
     * Stroke width and corner radius for the frame drawn by getFrameDrawable in the CUSTOM style;
     * both are read from dimens once, at construction.
     */
    private val mFrameStrokeWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_1dp)
    private val mFrameCornerRadius = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_badge).toFloat()
    /**
     * Last non-null info given to setText(appInfo). A null call returns before reaching the
     * assignment and leaves the old bean here. The status-based setText reads it for the
     * cloud-game and lightning checks and writes its buttonShowType.
     */
    var mAppInfoBean: AppInfoBean? = null
    /**
     * The lightning overlay starts as a ViewStub. startButtonScrollLightning inflates it on first
     * use and caches the result here.
     */
    private var mSimpleScrollLightningView: SimpleScrollLightningView? = null
    /**
     * Set by initAnimation so the pulse animators are built only the first time it runs.
     */
    private var isInitSimpleScrollLightningView = false
    private var scaleIn: ValueAnimator? = null
    private var scaleOut: ValueAnimator? = null
    /**
     * The minWidth attribute in pixels. initTvContent uses it as the lower width bound, and
     * startButtonScrollLightning uses it as the smallest width for the lightning overlay.
     */
    private var minWidth: Float = 0f
    private var animatorSet: AnimatorSet? = null
    /**
     * Guards against registering this view twice on a Lifecycle; addObserver sets it and
     * removeObserver clears it.
     */
    private var isObserverAdded: Boolean = false
    /**
     * Enables the pulse. Only startButtonScrollLightning sets it, and hideInstantPlayButton clears
     * it; startAnimation, addObserver and removeObserver do nothing while it is false.
     */
    private var isOpenInstantPlayAnimation: Boolean = false
    /**
     * Status after the cloud-game rule in the status-based setText, or the raw state from
     * setText(appInfo). getText, setCustomProgressStyle and setBg read it.
     */
    private var mDownloadStatus: Int? = null
    /**
     * Numeric state recorded by each setText branch, for example 13 while downloading and 3 when
     * the open text is shown. It is exposed through btnCurrentStatus, and the two white styles
     * read it.
     */
    private var mBtnCurrentStatus: Int? = null
    /**
     * Statuses for which changeImmersiveBtnBg applies immersiveDrawable. The init block fills it
     * with NONE, INSTALL_FAILED, INSTALLED, UPDATE and CANCELED, and setChangeImmersiveBtnBgStatus
     * replaces it.
     */
    private var changeImmersiveBtnStatusSet: MutableSet<Int> = hashSetOf()
    /**
     * Tinted background created by setBg; while it is null, changeImmersiveBtnBg does nothing.
     */
    private var immersiveDrawable: Drawable? = null
    /**
     * Colors kept by setCustomTextColorAndBg even when the style is not CUSTOM_TEXT_AND_BG, so
     * that setBtnBackground can reapply them after the type changes.
     */
    private var mCustomBgColor = 0
    private var mCustomTextColor = 0
    /**
     * Per-status colors for the CUSTOM style, filled by setCustomStyleColor and read by
     * setCustomProgressStyle and setDownloadFrame.
     */
    private var mCustomColorMap: MutableMap<Int, CustomColorBean>? = null
    /**
     * Children from the toolkit layout, found by id once in init. All text, icon and background
     * changes go through these references, so a missing id makes the related calls do nothing.
     */
    var mTvContent: HwTextView? = null
    private var mIvLeftIcon: HwImageView? = null
    private var mLayoutBtn: ConstraintLayout? = null
    private var mHwProgressBar: HwProgressBar? = null
    /**
     * Created lazily by setButtonBlurBg the first time the blur branch runs.
     */
    private var hnBlurSwitch: HnBlurSwitch? = null


    /**
     * The order matters. Status defaults and attributes come first, then the children are looked
     * up and the text view is sized. The default NONE text comes last, because setText works
     * through mTvContent and mHwProgressBar.
     */
    init {
        changeImmersiveBtnStatusSet.add(DownloadStatus.NONE.status)
        changeImmersiveBtnStatusSet.add(DownloadStatus.INSTALL_FAILED.status)
        changeImmersiveBtnStatusSet.add(DownloadStatus.INSTALLED.status)
        changeImmersiveBtnStatusSet.add(DownloadStatus.UPDATE.status)
        changeImmersiveBtnStatusSet.add(DownloadStatus.CANCELED.status)

        // Attribute defaults: backgroundType 0, defaultText true, minWidth and maxWidth 0,
        // autoTextSizeMin 0. A maxWidth of 0 makes initTvContent skip the width range, and an
        // autoTextSizeMin of 0 skips auto sizing.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.XProgressButton)
        mBackgroundType = ta.getInteger(R.styleable.XProgressButton_backgroundType, 0)
        val isDefaultText = ta.getBoolean(R.styleable.XProgressButton_defaultText, true)
        minWidth = ta.getDimension(R.styleable.XProgressButton_minWidth, 0f)
        val maxWidth = ta.getDimension(R.styleable.XProgressButton_maxWidth, 0f)
        val autoTextSizeMin = ta.getInteger(R.styleable.XProgressButton_autoTextSizeMin, 0)
        ta.recycle()

        mTvContent =
            findViewById(com.hihonor.uikit.hwprogressbutton.R.id.hwprogressbutton_percentage_text_view)
        mIvLeftIcon = findViewById(R.id.iv_left_icon)
        mLayoutBtn = findViewById(R.id.layout_button)
        // The left icon starts hidden; only streamlined installs and the instant-play state show
        // it.
        resetTvContent()
        mHwProgressBar = findViewById(com.hihonor.uikit.hwprogressbutton.R.id.hwprogressbutton_progress_bar)

        initTvContent(autoTextSizeMin, minWidth.toInt(), maxWidth.toInt())

        // With defaultText true (the default), the button starts as NONE with progress 0, which
        // shows the install text; setting the attribute to false leaves the toolkit's own text.
        if (isDefaultText) {
            setText(DownloadStatus.NONE.status, PROGRESS_INIT)
        }

        // Makes the view focusable and reports it to accessibility services as a button, so the
        // contentDescription values set by setDescription are read out.
        isFocusable = true
        AccessibilityHelper.setClassTypeButton(this)

    }

    /**
     * Builds the pulse once. The button shrinks from scale 1.0 to 0.9 over 500 ms, grows back over
     * 500 ms, then waits through a 300 ms animator that moves nothing, so each cycle takes 1300
     * ms. Looping comes from the end listener, not from a repeat count.
     */
    private fun initAnimation() {
        if (isInitSimpleScrollLightningView) {
            return
        }

        isInitSimpleScrollLightningView = true
        // Writes scaleX and scaleY together so the button shrinks evenly around its pivot.
        scaleIn = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            duration = 500
            this.addUpdateListener {
                val scale = it.animatedValue as Float
                this@XProgressButton.scaleX = scale
                this@XProgressButton.scaleY = scale
            }
        }

        scaleOut = ValueAnimator.ofFloat(0.9f, 1.0f).apply {
            duration = 500
            this.addUpdateListener {
                val scale = it.animatedValue as Float
                this@XProgressButton.scaleX = scale
                this@XProgressButton.scaleY = scale
            }
        }

        animatorSet = AnimatorSet().apply {
            // The third animator has no update listener; it only adds a 300 ms pause before the
            // next cycle.
            this.playSequentially(scaleIn, scaleOut, ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 300
            })
            this.addListener(object :
                Animator.AnimatorListener {
                // Runs at the start of every cycle, so the lightning sweep restarts in step with
                // each pulse.
                override fun onAnimationStart(animation: Animator) {
                    mSimpleScrollLightningView?.visibility = VISIBLE
                    mSimpleScrollLightningView?.restartAnimation()
                }

                // Cancelling an Animator also calls onAnimationEnd, which is why stopAnimation
                // clears mAnimating first; otherwise this listener would start the set again right
                // away.
                override fun onAnimationEnd(animation: Animator) {
                    if (mAnimating) {
                        animatorSet?.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Applies the highlight background and emphasized text only when the style is BLUE; for any
     * other type the call changes nothing.
     */
    private fun initBlueItemBg() {
        if (mBackgroundType == BACKGROUND_TYPE_BLUE) {
            setButtonBg(R.drawable.button_highlight_game_style)
            setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
        }
    }

    /**
     * @param isLight 是否使用浅色背景
     */
    fun initCoverItemBg(isLight: Boolean = false, backgroundType: Int = -1) {
        // The CUSTOM type uses the immersive banner shape. Any other type uses the light
        // translucent shape when isLight is true and the progress selector otherwise.
        if (mBackgroundType == BACKGROUND_TYPE_CUSTOM) {
            setButtonBg(R.drawable.shape_bg_btn_immersive_banner_download)
        } else {
            setButtonBg(
                when (isLight) {
                    true -> R.drawable.shape_button_translucent_light_bg
                    else -> R.drawable.xhwprogressbutton_widget_progress_selector
                }
            )
        }
    }

    /**
     * Sets the emphasized text color for every type. For COVER and COVER_LIGHT it also clears the
     * bar background and swaps in the immersive progress layer; initItemBg then sets the cover
     * background right after this call.
     */
    private fun initCoverItemTextColor() {
        setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
        if (mBackgroundType == BACKGROUND_TYPE_COVER || mBackgroundType == BACKGROUND_TYPE_COVER_LIGHT) {
            setButtonBg(null)
            val layer: Drawable? =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                )
            mHwProgressBar?.progressDrawable = layer
        }
    }

    /**
     * 自定义各下载状态的样式颜色
     */
    @Suppress("UNUSED", "LongParameterList")
    fun initCustomStyleColor(
        @ColorInt defaultBackgroundColor: Int? = null,
        @ColorInt progressColor: Int? = null,
        @ColorInt downloadBackgroundColor: Int? = null,
        @ColorInt downloadFrameColor: Int? = null,
        @ColorInt defaultTextColor: Int? = null,
        @ColorInt downloadTextColor: Int? = null,
        @ColorInt openTextColor: Int? = null,
        @ColorInt openBackgroundColor: Int? = null
    ) {

        // Fills mCustomColorMap for every status. NONE and CANCELED get the default background and
        // text colors with no progress color. The download-flow statuses get the progress,
        // download background, text and frame colors. COMPLETED and INSTALLING drop the frame.
        // This only stores colors; they show after the next setText or refreshCustomStyleColor.
        setCustomStyleColor(
            DownloadStatus.NONE.status,
            backgroundColor = defaultBackgroundColor,
            textColor = defaultTextColor
        )

        setCustomStyleColor(
            DownloadStatus.WAITING.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.START.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.DOWNLOADING.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.PAUSED.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.CANCELED.status,
            backgroundColor = defaultBackgroundColor,
            textColor = defaultTextColor
        )
        setCustomStyleColor(
            DownloadStatus.COMPLETED.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor
        )
        setCustomStyleColor(
            DownloadStatus.FAILED.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.PAUSE_ALL.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.PEND.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor,
            frameColor = downloadFrameColor
        )
        setCustomStyleColor(
            DownloadStatus.INSTALLING.status,
            progressColor = progressColor,
            backgroundColor = downloadBackgroundColor,
            textColor = downloadTextColor
        )
        // INSTALLED fills its progress layer with openBackgroundColor when one is given and falls
        // back to progressColor otherwise. For example, openBackgroundColor null with
        // progressColor 0xFF0000FF stores 0xFF0000FF.
        setCustomStyleColor(
            DownloadStatus.INSTALLED.status,
            progressColor = openBackgroundColor ?: progressColor,
            backgroundColor = defaultBackgroundColor,
            textColor = openTextColor
        )
        setCustomStyleColor(
            DownloadStatus.INSTALL_FAILED.status,
            progressColor = progressColor,
            backgroundColor = defaultBackgroundColor,
            textColor = defaultTextColor
        )
        setCustomStyleColor(
            DownloadStatus.UPDATE.status,
            progressColor = progressColor,
            backgroundColor = defaultBackgroundColor,
            textColor = defaultTextColor
        )
    }

    /**
     * 用于设置自定义的样式颜色。
     * @param downloadStatus 下载状态。
     * @param progressColor 进度条颜色，如果为null则使用默认值。
     * @param backgroundColor 背景颜色，如果为null则使用默认值。
     * @param textColor 文本颜色，如果为null则使用默认值。
     * @param frameColor 边框颜色，如果为null则使用默认值。
     */
    fun setCustomStyleColor(
        downloadStatus: Int, @ColorInt progressColor: Int? = null,
        @ColorInt backgroundColor: Int? = null,
        @ColorInt textColor: Int? = null,
        @ColorInt frameColor: Int? = null
    ) {
        // Creates the map on first use; an empty map is replaced by a new empty one, which has the
        // same effect. put overwrites any earlier entry for the same status, and null colors are
        // kept as null.
        if (mCustomColorMap.isNullOrEmpty()) {
            mCustomColorMap = mutableMapOf()
        }
        mCustomColorMap?.put(
            downloadStatus,
            CustomColorBean(progressColor, backgroundColor, textColor, frameColor)
        )
    }

    /**
     * The INSTALLED status is handled first, except in OPEN_WHITE. Only CUSTOM and INSTALL_WHITE
     * restyle it here. The other types keep what the INSTALLED branch of setText just applied:
     * highlight, blur or the INSTALLED_BLUE background.
     */
    private fun initItemBg(downloadStatus: Int?) {
        if (downloadStatus == DownloadStatus.INSTALLED.status && mBackgroundType != BACKGROUND_TYPE_OPEN_WHITE) {
            if (mBackgroundType == BACKGROUND_TYPE_CUSTOM) {
                setCustomProgressStyle()
            }
            if (mBackgroundType == BACKGROUND_TYPE_INSTALL_WHITE) {
                setInstallWhiteStyle()
            }
            return
        }
        when (mBackgroundType) {
            BACKGROUND_TYPE_DEFAULT -> {
                // In the DEFAULT style, INSTALLING is left alone, so the installed background and
                // text set by setText stay. Every other status gets the accent text, the small
                // default background and the standard progress layer.
                if (downloadStatus != DownloadStatus.INSTALLING.status) {
                    setTextColor(R.color.game_accent)
                    setButtonBg(R.drawable.button_default_small_game_style)
                    val layer: Drawable? =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.xprogressbutton_widget_game_progress_layer
                        )
                    progressBar?.progressDrawable = layer
                    return
                }
            }

            // The background layer inside the progress drawable becomes transparent, so only the
            // progress fill is drawn over the cover.
            BACKGROUND_TYPE_COVER -> {
                initCoverItemTextColor()
                initCoverItemBg()
                //替换进度条图层中的背景
                setProgressbarProgressBackground(ColorDrawable(Color.TRANSPARENT))
            }

            BACKGROUND_TYPE_COVER_LIGHT -> {
                initCoverItemTextColor()
                initCoverItemBg(true)
            }

            // Every BLUE status gets the standard progress layer. INSTALLING and PAUSED stop there
            // and keep their current background.
            BACKGROUND_TYPE_BLUE -> {
                val layer: Drawable? =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xprogressbutton_widget_game_progress_layer
                    )
                progressBar?.progressDrawable = layer
                if (downloadStatus == DownloadStatus.INSTALLING.status ||
                    downloadStatus == DownloadStatus.PAUSED.status
                ) {
                    return
                }
                // All strings are uppercased with Locale.ROOT and compared with contains, so the
                // match ignores case and allows extra text. For example, an install text with a
                // size appended still matches the zy_app_install string and gets the blue
                // background.
                val buttonText = mTvContent?.text.toString().uppercase(Locale.ROOT)
                val openText = context.getString(R.string.zy_app_install).uppercase(Locale.ROOT)
                val updateText = context.getString(R.string.app_update).uppercase(Locale.ROOT)
                val testText = context.getString(R.string.app_detail_test_button).uppercase(Locale.ROOT)
                val appPreDownloadText =
                    context.getString(R.string.app_pre_download).uppercase(Locale.ROOT)
                val cloudPlayText = context.getString(R.string.cloud_play_btn).uppercase(Locale.ROOT)

                if (((!TextUtils.isEmpty(buttonText)) &&
                            ((buttonText.contains(openText)) || (buttonText.contains(updateText)) ||
                                    buttonText.contains(testText))) ||
                    buttonText.contains(appPreDownloadText) ||
                    buttonText.contains(cloudPlayText)
                ) {
                    initBlueItemBg()
                }
            }

            BACKGROUND_TYPE_WHITE -> {
                setButtonBg(R.drawable.hwprogressbutton_widget_progress_bg)
                setTextColor(R.color.game_accent)
            }

            // The blur style sets the emphasized text color and then the blur background, which
            // falls back to the cover look on devices without blur.
            BACKGROUND_TYPE_BLUR -> {
                setTextColorByColor(resources.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
                setButtonBlurBg()
            }

            BACKGROUND_TYPE_CUSTOM -> {
                setCustomProgressStyle()
            }

            BACKGROUND_TYPE_OPEN_WHITE -> {
                setOpenWhiteStyle()
            }

            BACKGROUND_TYPE_INSTALL_WHITE -> {
                setInstallWhiteStyle()
            }

        }
    }

    /**
     * Replaces only the layer with id android.R.id.background. If the current progress drawable is
     * not a LayerDrawable, nothing changes.
     */
    private fun setProgressbarProgressBackground(bg: Drawable) {
        mHwProgressBar?.let {
            (it.progressDrawable as? LayerDrawable)?.let { layerDrawable ->
                layerDrawable.setDrawableByLayerId(android.R.id.background, bg)
            }
        }
    }


    /**
     * Centers the text on one line and cuts off overflow at the end. When FontCompatUtils asks for
     * a font-scale change and the system language code is "bo", a fixed auto text size from
     * compat_text_1sp is used. Otherwise a positive autoTextSizeMin turns on the toolkit's auto
     * sizing.
     */
    private fun initTvContent(autoTextSizeMin: Int, minWidth: Int, maxWidth: Int) {
        mTvContent?.let {
            it.gravity = Gravity.CENTER
            it.ellipsize = TextUtils.TruncateAt.END
            it.setSingleLine()
            val configuration = resources.configuration
            if (FontCompatUtils.shouldChangeFontScale(configuration) && LanguageHelper.getSystemLanguage() == "bo") {
                it.setAutoTextSize(resources.getDimension(R.dimen.compat_text_1sp))
            } else if (autoTextSizeMin > 0) {
                it.setAutoTextInfo(autoTextSizeMin, 1, 2)
            }

            var tvMin: Int = minWidth
            var tvMax: Int = maxWidth

            // The range is applied only when max > 0 and min <= max, and the button's own
            // minimumWidth raises either bound. Example: minWidth 60, maxWidth 120 and
            // minimumWidth 80 give 80..120; with minimumWidth 150 both bounds become 150.
            if (tvMin >= 0 && tvMax > 0 && tvMin <= tvMax) {
                val buttonMin = minimumWidth
                if (buttonMin >= tvMin) {
                    tvMin = buttonMin
                }

                if (buttonMin >= tvMax) {
                    tvMax = buttonMin
                }
                setTvContentWidthRange(tvMin, tvMax)

                // The progress bar gets the same bounds as the text area, so the drawn button and
                // its label stay the same width.
                mHwProgressBar?.let { progressBar ->
                    progressBar.maxWidth = tvMax
                    progressBar.minWidth = tvMin
                }
            }
        }
    }

    /**
     * The default argument reads mBtnCurrentStatus at call time. States 1 and 16 (install and
     * open-in-seconds) get the white background with mInstallWhiteTextColor; every other state
     * gets the emphasized text, the selector background and the immersive progress layer.
     */
    private fun setInstallWhiteStyle(status: Int? = mBtnCurrentStatus) {
        if (status == 1 || status == 16) {
            setTextColorByColor(mInstallWhiteTextColor)
            setButtonBg(R.drawable.button_default_small_white_game_style)
        } else {
            setTextColorByColor(AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
            setButtonBg(R.drawable.xhwprogressbutton_widget_progress_selector)
            val layer: Drawable? =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                )
            progressBar?.progressDrawable = layer
        }
    }

    /**
     * Checks whether this process holds INSTALL_PACKAGES. When it does, the COMPLETED branch of
     * setText does not set the install text.
     */
    private fun isSilentPermission(): Boolean {
        val context = AppContext.appContext
        val granted = (PackageManager.PERMISSION_GRANTED == PermissionChecker.checkPermission(
            context,
            "android.permission.INSTALL_PACKAGES", Process.myPid(), Process.myUid(), context.packageName
        ))
        return granted
    }

    /**
     * Only state 3, stored with the open text, gets the white background with mOpenWhiteTextColor;
     * all other states use the immersive look.
     */
    private fun setOpenWhiteStyle(status: Int? = mBtnCurrentStatus) {
        if (status == 3) {
            setTextColorByColor(mOpenWhiteTextColor)
            setButtonBg(R.drawable.button_default_small_white_game_style)
        } else {
            setTextColorByColor(AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
            setButtonBg(R.drawable.xhwprogressbutton_widget_progress_selector)
            val layer: Drawable? =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                )
            progressBar?.progressDrawable = layer
        }
    }

    /**
     * The ICE_BREAKER style skips resource-based text colors, so the fixed color set by
     * setBtnIceBreakerBg stays.
     */
    @Suppress("DEPRECATION")
    private fun setTextColor(@ColorRes textColor: Int) {
        if (mBackgroundType == BACKGROUND_TYPE_ICE_BREAKER) {
            return
        }
        setTextColorByColor(ContextCompat.getColor(AppContext.appContext, textColor))
    }

    /**
     * Every text color change also tints the left icon with the text view's color state list, so
     * both change color together.
     */
    private fun setTextColorByColor(@ColorInt textColor: Int) {
        mTvContent?.setTextColor(textColor)
        syncInstantPlayIconColor()
    }

    private fun syncInstantPlayIconColor() {
        mIvLeftIcon?.imageTintList = mTvContent?.textColors
    }

    /**
     * The ICE_BREAKER style skips resource-based backgrounds. The Drawable overload below has no
     * such check, so the ice-breaker and frame code can still set or clear the background
     * directly.
     */
    private fun setButtonBg(@DrawableRes drawable: Int) {
        if (mBackgroundType != BACKGROUND_TYPE_ICE_BREAKER) {
            setButtonBg(ContextCompat.getDrawable(context, drawable))
        }
    }

    /**
     * The background is set on the progress bar child, not on this view; the view's own background
     * is changed only in the blur branch.
     */
    private fun setButtonBg(bg: Drawable?) {
        mHwProgressBar?.background = bg
    }

    /**
     * Without device blur support it uses the cover look: emphasized text, the translucent or
     * selector background and the immersive progress layer. With support, it clears this view's
     * own background, enables blur through a single cached HnBlurSwitch and clips to a pill
     * outline whose corner radius is half the height, for example 32 px for a 64 px tall button.
     */
    private fun setButtonBlurBg() {
        val isDeviceBlurAbilityOn = HnBlurSwitch.isDeviceBlurAbilityOn(context)
        if (!isDeviceBlurAbilityOn) {
            setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
            initCoverItemBg()
            val layer: Drawable? =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                )
            progressBar?.progressDrawable = layer
        } else {
            // The old background is made fully transparent and then replaced, so no solid fill
            // shows under the blurred area.
            background.alpha = 0
            background = ColorDrawable(Color.TRANSPARENT)
            val layer: Drawable? =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                )
            progressBar?.progressDrawable = layer
            if (hnBlurSwitch == null) {
                hnBlurSwitch = HnBlurSwitch(context, this, 103)
            }
            hnBlurSwitch?.setBlurRadius(10f, 10f)
            hnBlurSwitch?.setContainerBlurParm(false)
            hnBlurSwitch?.setViewBlurEnable(true)
            //裁切成圆角
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, width, height, height / 2.0f)
                }
            }
        }
    }

    /**
     * Applies only when layout_button has FrameLayout params. The start and end margins are taken
     * off both bounds. Example: min 80, max 120 and margins 8 + 8 give a layout minimum of 64 and
     * a text maximum of 104. A bound smaller than the margin sum is left unchanged.
     */
    private fun setTvContentWidthRange(minWidth: Int, maxWidth: Int): Unit {
        val layoutParams: ViewGroup.LayoutParams? = mLayoutBtn?.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is FrameLayout.LayoutParams) {
            marginLayoutParams = layoutParams
        }

        if (marginLayoutParams != null) {
            val marginSum: Int = marginLayoutParams.marginStart + marginLayoutParams.marginEnd
            if (minWidth >= marginSum) {
                mLayoutBtn?.minWidth = minWidth - marginSum
            }
            if (maxWidth >= marginSum) {
                mTvContent?.maxWidth = maxWidth - marginSum
            }
        }
    }

    /**
     * 获取文案
     */
    fun getText(isShowProgress: Boolean): String {
        // During START or DOWNLOADING, passing isShowProgress false returns the localized
        // downloading string instead of whatever the text view shows. In every other state the
        // current text is returned.
        return if (mDownloadStatus == DownloadStatus.START.status
            || mDownloadStatus == DownloadStatus.DOWNLOADING.status
        ) {
            if (isShowProgress) {
                mTvContent?.text.toString()
            } else {
                LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.zy_download_downloading_now)
                )
            }
        } else {
            mTvContent?.text.toString()
        }
    }

    fun getText(): String {
        return getText(true)
    }

    /**
     * Exposes getText(true) as a read-only property; JvmName gives Java callers a getter named
     * text.
     */
    val text: String
        @JvmName("text") get() = getText()

    fun getTextView(): HwTextView? {
        return mTvContent
    }

    /**
     * 设置文案状态
     */
    open fun setText(
        appInfo: AppInfoBean?,
        showLinkGP: Boolean = false,
        lifecycle: Lifecycle? = null
    ) {
        // Clears the download frame and any instant-play state first, so nothing from the previous
        // state stays visible on a reused button.
        mHwProgressBar?.foreground = null
        hideInstantPlayButton(lifecycle)
        // Recorded before the null check, so a null appInfo leaves mDownloadStatus null.
        mDownloadStatus = appInfo?.downloadState
        // 年龄限制逻辑
        if (appInfo != null && appInfo.ageForbidden) {
            // Age-restricted apps are drawn at 30% opacity and disabled; all other apps are
            // restored to full opacity and enabled, which matters when a view is reused.
            alpha = 0.3f
            isEnabled = false
        } else {
            alpha = 1f
            isEnabled = true
        }
        //无数据时隐藏
        if (appInfo == null) {
            // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
            visibility = INVISIBLE
            return
        }

        visibility = VISIBLE
        mAppInfoBean = appInfo


        //游戏类型为1时，按钮展示秒开文案
        if (appInfo.gameType == 1) {
            // gameType 1 shows the open-in-seconds text whatever the download state is, stores 16
            // and removes the progress layer, except in CUSTOM, so no fill is drawn.
            resetUpdate()
            mTvContent?.let {
                it.text = LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.app_open_in_seconds)
                )
            }
            mBtnCurrentStatus = 16
            setBtnBackground()
            if (mBackgroundType != BACKGROUND_TYPE_CUSTOM) {
                mHwProgressBar?.progressDrawable = null
            }
            return
        }

        if (appInfo.proType == AppType.APP_TYPE_ZONE_RESERVE_SHOW) {
            // The zone show entry (9) and the community entry (10) both show fixed text, restyle
            // through setBtnBackground and remove the progress layer outside CUSTOM.
            resetUpdate()
            mTvContent?.let {
                it.text = LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.app_welfare_gift_show)
                )
            }
            mBtnCurrentStatus = 9
            setBtnBackground()
            if (mBackgroundType != BACKGROUND_TYPE_CUSTOM) {
                mHwProgressBar?.progressDrawable = null
            }
        } else if (appInfo.proType == AppType.APP_TYPE_ZONE_COMMUNITY) {
            resetUpdate()
            mTvContent?.let {
                it.text = LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.zy_forum)
                )
            }
            mBtnCurrentStatus = 10
            setBtnBackground()
            if (mBackgroundType != BACKGROUND_TYPE_CUSTOM) {
                mHwProgressBar?.progressDrawable = null
            }
        } else if (ReserveHelper.isReserveButtonType(appInfo)) {
            //根据订单信息展示预约状态
            setProgress(PROGRESS_INIT)
            // Reserve entries show booked (7) or reserve (6) text, and an unbooked entry may start
            // the lightning sweep. The contentDescription reads the toolkit's percentage text
            // view, and a tinted immersive background from setBg is applied whatever the status
            // set holds.
            if (appInfo.orderInfo?.isReserved() == true) {
                mTvContent?.let {
                    it.text = LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.zy_Booked)
                    )
                }
                mBtnCurrentStatus = 7
            } else {
                mTvContent?.let {
                    it.text = LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.zy_reserve)
                    )
                }
                appInfo.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()?.let { data ->
                    if (data.isShowLightning()) {
                        startButtonScrollLightning(lifecycle)
                    }
                }
                mBtnCurrentStatus = 6
            }
            if (mBackgroundType == BACKGROUND_TYPE_COVER) {
                val layer: Drawable? =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xprogressbutton_widget_game_progress_layer_immersive
                    )
                mHwProgressBar?.progressDrawable = layer
            }
            setBtnBackground()
            contentDescription = percentage.text.toString()
            immersiveDrawable?.let {
                setButtonBg(it)
            }
            if (mBackgroundType != BACKGROUND_TYPE_CUSTOM) {
                mHwProgressBar?.progressDrawable = null
            }

        } else if (showLinkGP && appInfo.isLinkGP()) {
            // GP-linked apps: UPDATE shows update_from_gp with the file size (2). INSTALLED shows
            // open (3), or open-in-seconds (16) when gameType is 2. Every other state shows
            // install_from_gp with the size (1).
            TransToAppInfoHelper.initAppInfoBean(appInfo, showLinkGP)
            when (appInfo.downloadState) {
                DownloadStatus.UPDATE.status -> {
                    setIdleText(
                        String.format(
                            LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.update_from_gp)
                            ), appInfo.fileSizeString
                        )
                    )
                    mBtnCurrentStatus = 2
                }

                DownloadStatus.INSTALLED.status -> {
                    if (appInfo.gameType != 2) {
                        //展示打开文案
                        mTvContent?.let {
                            it.text = LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.zy_app_open)
                            )
                        }
                        mBtnCurrentStatus = 3
                    } else {
                        //展示秒开文案
                        mTvContent?.let {
                            it.text = LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.app_open_in_seconds)
                            )
                        }
                        mBtnCurrentStatus = 16
                    }
                }

                else -> {
                    setIdleText(
                        String.format(
                            LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.install_from_gp)
                            ), appInfo.fileSizeString
                        )
                    )
                    mBtnCurrentStatus = 1
                }
            }

            // ICE_BREAKER gets its own styling; every other type goes through initBlueItemBg,
            // which only changes anything in the BLUE style.
            if (mBackgroundType == BACKGROUND_TYPE_ICE_BREAKER) {
                setBtnBackground()
            } else {
                initBlueItemBg()
            }

            contentDescription = percentage.text.toString()
        } else {
            // initAppInfoBean runs before the beta check. A beta app with changeText false returns
            // without touching the text, so the previous text and state stay.
            TransToAppInfoHelper.initAppInfoBean(appInfo, showLinkGP)

            if (appInfo.isBeta() && !appInfo.changeText) {
                return
            }
            val appFileSize = appInfo.fileSizeString
            // Derives the flags for the status-based setText: an empty size when none is known,
            // the diff size from diffApk, the pre-download check from AppType, and streamlined
            // when streamlinedType equals STREAMLINED_1.
            setText(
                isBeta = appInfo.isBeta(),
                downloadStatus = appInfo.downloadState,
                progress = appInfo.downloadProgress,
                showLinkGP = showLinkGP,
                fileSize = appFileSize ?: "",
                diffFileSize = appInfo.diffApk?.fileSizeString ?: "",
                isReplacedUp = appInfo.isReplacedUpEnabled(),
                isReserveDownload = AppType.isPreDownloadApp(appInfo),
                isStreamlined = (appInfo.streamlinedType == STREAMLINED_1),
                streamlinedInstallVO = appInfo.streamlinedInstallVO,
                lifecycle = lifecycle
            )
        }
    }


    /**
     * Styles the fixed-text states such as open-in-seconds, zone, reserve and the GP link under
     * ICE_BREAKER. INSTALLED_BLUE has no branch here, so its current background stays.
     */
    private fun setBtnBackground() {
        when (mBackgroundType) {
            BACKGROUND_TYPE_DEFAULT -> {
                setTextColor(R.color.game_accent)
                setButtonBg(R.drawable.button_default_small_game_style)
            }

            BACKGROUND_TYPE_COVER -> {
                setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
                initCoverItemBg()
            }

            BACKGROUND_TYPE_BLUE -> {
                initBlueItemBg()
            }

            BACKGROUND_TYPE_WHITE -> {
                setButtonBg(R.drawable.hwprogressbutton_widget_progress_bg)
                setTextColor(R.color.game_accent)
            }

            BACKGROUND_TYPE_COVER_LIGHT -> {
                setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
                initCoverItemBg(true)
            }

            BACKGROUND_TYPE_CUSTOM -> {
                setCustomProgressStyle()
            }

            BACKGROUND_TYPE_ICE_BREAKER -> {
                setBtnIceBreakerBg()
            }

            BACKGROUND_TYPE_CUSTOM_TEXT_AND_BG -> {
                setCustomTextColorAndBg(mCustomTextColor, mCustomBgColor)
            }

            BACKGROUND_TYPE_BLUR -> {
                setTextColorByColor(resources.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
                setButtonBlurBg()
            }

            BACKGROUND_TYPE_OPEN_WHITE -> {
                setOpenWhiteStyle()
            }

            BACKGROUND_TYPE_INSTALL_WHITE -> {
                setInstallWhiteStyle()
            }

        }
    }


    /**
     * Does nothing unless the style is ICE_BREAKER. START and DOWNLOADING get no background and
     * the ice-breaker progress drawable; every other status, including the default NONE used by
     * setBtnBackground, gets the ice-breaker background with no progress layer.
     */
    private fun setBtnIceBreakerBg(downloadStatus: Int? = DownloadStatus.NONE.status) {
        if (mBackgroundType != BACKGROUND_TYPE_ICE_BREAKER) {
            return
        }
        setTextColorByColor(ContextCompat.getColor(AppContext.appContext, R.color.color_blue_256))
        if (downloadStatus == DownloadStatus.START.status ||
            downloadStatus == DownloadStatus.DOWNLOADING.status
        ) {
            setButtonBg(null)
            mHwProgressBar?.setProgressDrawable(
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.hwprogressbutton_widget_ice_breaker_progress_drawable
                )
            )
        } else {
            setButtonBg(
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.hwprogressbutton_widget_ice_breaker_bg
                )
            )
            mHwProgressBar?.setProgressDrawable(null)
        }

    }

    /**
     * Does nothing unless the style is CUSTOM. The layer is mutated so that recoloring it does not
     * change other drawables loaded from the same resource.
     */
    private fun setCustomProgressColor(
        @ColorInt progressColor: Int,
        @ColorInt backgroundColor: Int
    ) {
        if (mBackgroundType != BACKGROUND_TYPE_CUSTOM) {
            return
        }
        val layer = ContextCompat.getDrawable(
            context,
            R.drawable.xhwprogressbutton_widget_progress_layer_custom
        )?.mutate()
        if (layer is LayerDrawable) {
            // The background, secondaryProgress and progress layers are looked up by id. A missing
            // layer (index -1) or a layer of another drawable type is skipped, and the rest are
            // still colored.
            val backgroundIndex = layer.findIndexByLayerId(android.R.id.background)
            if (backgroundIndex != -1) {
                val backgroundDrawable = layer.getDrawable(backgroundIndex)
                if (backgroundDrawable is GradientDrawable) {
                    backgroundDrawable.setColor(getColorStateList(backgroundColor))
                }
            }

            val secondaryProgressIndex = layer.findIndexByLayerId(android.R.id.secondaryProgress)
            if (secondaryProgressIndex != -1) {
                val secondaryProgressDrawable = layer.getDrawable(secondaryProgressIndex)
                if (secondaryProgressDrawable is ClipDrawable) {
                    val clipDrawable = secondaryProgressDrawable.drawable
                    if (clipDrawable is GradientDrawable) {
                        clipDrawable.setColor(getColorStateList(progressColor))
                    }
                }
            }

            val progressIndex = layer.findIndexByLayerId(android.R.id.progress)
            if (progressIndex != -1) {
                val progressDrawable = layer.getDrawable(progressIndex)
                if (progressDrawable is ClipDrawable) {
                    val clipDrawable = progressDrawable.drawable
                    if (clipDrawable is GradientDrawable) {
                        clipDrawable.setColor(getColorStateList(progressColor))
                    }
                }
            }
        }

        // The bar's own background is cleared so that only the colored layer is drawn.
        mHwProgressBar?.setProgressDrawable(layer)
        mHwProgressBar?.background = null
    }

    /**
     * Gives checked and unchecked the same color; between them the two entries match every state,
     * so the fill does not change with state.
     */
    private fun getColorStateList(@ColorInt color: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        return ColorStateList(states, intArrayOf(color, color))
    }

    /**
     * 自定义边框样式
     */
    private fun getFrameDrawable(@ColorInt color: Int): Drawable {
        // A GradientDrawable with no fill color, so only the stroke is drawn, with the rounded
        // corners used by the custom frame.
        val frameDrawable = GradientDrawable()
        frameDrawable.cornerRadius = mFrameCornerRadius
        frameDrawable.setStroke(mFrameStrokeWidth, color)
        return frameDrawable
    }

    private fun setCustomProgressStyle(downloadStatus: Int? = mDownloadStatus) {
        // An empty or unset map leaves the current style. A null status is looked up as NONE, and
        // a status with no entry falls back to the NONE entry. Example: with only a NONE entry,
        // DOWNLOADING uses the NONE colors. Null fields become color 0, which is fully
        // transparent.
        if (mCustomColorMap.isNullOrEmpty()) {
            return
        }

        val key = downloadStatus ?: DownloadStatus.NONE.status
        val bean = mCustomColorMap?.getOrDefault(
            key,
            mCustomColorMap?.getOrDefault(DownloadStatus.NONE.status, null)
        )
        bean?.let {
            setTextColorByColor(it.textColor ?: 0)
            setCustomProgressColor(it.progressColor ?: 0, it.backgroundColor ?: 0)
        }


    }

    /**
     * Reapplies the CUSTOM colors for the last recorded status, for example after
     * initCustomStyleColor, without changing text or progress.
     */
    fun refreshCustomStyleColor() {
        setCustomProgressStyle()
    }

    /**
     * 自定义文字颜色和进度背景颜色  8
     */
    fun setCustomTextColorAndBg(@ColorInt textColor: Int, @ColorInt bgColor: Int) {
        // The colors are stored before the type check, so a later setBtnBackground under
        // CUSTOM_TEXT_AND_BG can apply them. When the style matches, a mutated copy of the normal
        // background is filled with bgColor, the progress layer is removed and the text is
        // recolored.
        mCustomTextColor = textColor
        mCustomBgColor = bgColor
        if (mBackgroundType != BACKGROUND_TYPE_CUSTOM_TEXT_AND_BG) {
            return
        }
        val bacBg = ContextCompat.getDrawable(
            context,
            R.drawable.hwprogressbutton_widget_normal_bg
        )?.mutate() as GradientDrawable
        bacBg.setColor(bgColor)
        setButtonBg(bacBg)
        mHwProgressBar?.setProgressDrawable(null)
        setTextColorByColor(textColor)
    }

    /**
     * 下载相关状态的边框样式
     */
    private fun setDownloadFrame(downloadStatus: Int?) {
        // WAITING, START, DOWNLOADING, PAUSED and FAILED get a frame as the progress bar's
        // foreground. COVER, COVER_LIGHT, OPEN_WHITE and INSTALL_WHITE use the immersive frame.
        // CUSTOM uses that status's frameColor and gets no frame when none is stored. All other
        // types use the standard frame.
        if (downloadStatus == DownloadStatus.WAITING.status ||
            downloadStatus == DownloadStatus.START.status ||
            downloadStatus == DownloadStatus.DOWNLOADING.status ||
            downloadStatus == DownloadStatus.PAUSED.status ||
            downloadStatus == DownloadStatus.FAILED.status
        ) {

            val imageDrawable = when (mBackgroundType) {
                BACKGROUND_TYPE_COVER, BACKGROUND_TYPE_COVER_LIGHT -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xprogressbutton_widget_game_frame_immersive
                    )
                }

                BACKGROUND_TYPE_CUSTOM -> {
                    mCustomColorMap?.getOrDefault(downloadStatus, null)?.frameColor?.let {
                        getFrameDrawable(it)
                    }
                }

                BACKGROUND_TYPE_OPEN_WHITE, BACKGROUND_TYPE_INSTALL_WHITE -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xprogressbutton_widget_game_frame_immersive
                    )
                }

                else -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.xprogressbutton_widget_game_frame
                    )
                }
            }
            mHwProgressBar?.foreground = imageDrawable
            // This runs last in setText, so during these statuses its background choice replaces
            // what the earlier steps set: white for BLUE, none for every other type. DEFAULT also
            // switches to black text.
            if (mBackgroundType == BACKGROUND_TYPE_BLUE) {
                setButtonBg(R.drawable.shape_common_bg_white_c_14)
            } else {
                setButtonBg(null)
            }
            if (mBackgroundType == BACKGROUND_TYPE_DEFAULT) {
                setTextColor(R.color.common_color_black)
            }
        } else {
            mHwProgressBar?.foreground = null
        }
    }

    /**
     * 设置闪电滚动动画
     */
    private fun startButtonScrollLightning(owner: Lifecycle?) {
        // On first use the ViewStub is inflated by making it visible. The overlay width is
        // adjusted only when minWidth > 0: the text width is capped at the text view's maxWidth,
        // three 8dp gaps and one 4dp gap are added, and the result is never less than minWidth.
        if (null == mSimpleScrollLightningView) {
            findViewById<ViewStub>(R.id.view_stub_lightningView)?.visibility = View.VISIBLE
            mSimpleScrollLightningView = findViewById(R.id.lightningView)
            mSimpleScrollLightningView?.let { lightningView ->
                lightningView.setCornerRadius(BUTTON_RADIUS)
                if (minWidth > 0) {
                    //按钮字符串文本长度
                    val textWidth = mTvContent?.paint?.measureText(
                        mTvContent?.text.toString()
                    )?.toInt() ?: 0
                    //按钮字符串文本最大值
                    val maxTextSize = mTvContent?.maxWidth ?: 0
                    val shownTextWidth = if (textWidth <= maxTextSize) textWidth else maxTextSize
                    if (shownTextWidth > 0) {
                        // Example at 3 px per dp: text 100 px gives 100 + 72 + 12 = 184 px; with
                        // minWidth 160 the overlay is 184 px wide, and with minWidth 200 it is 200
                        // px.
                        val desiredWidth = shownTextWidth +
                                resources.getDimensionPixelOffset(R.dimen.compat_width_height_8dp) * 3 +
                                resources.getDimensionPixelOffset(R.dimen.dp_4)
                        val layoutParams = lightningView.layoutParams
                        if (layoutParams is FrameLayout.LayoutParams) {
                            val minViewWidth = minWidth.toInt()
                            layoutParams.width = if (desiredWidth < minViewWidth) minViewWidth else desiredWidth
                            lightningView.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
        // Each call shows the overlay, builds the animators once, turns the pulse on and starts
        // it. It then registers for lifecycle events on the given Lifecycle or, failing that, on
        // the hosting ComponentActivity, so pause and destroy stop the animation.
        mSimpleScrollLightningView?.visibility = View.VISIBLE
        initAnimation()
        isOpenInstantPlayAnimation = true
        startAnimation()
        owner?.let {
            addObserver(it)
        } ?: kotlin.run {
            (ContextUtils.scanForActivity(context) as? ComponentActivity)?.let {
                addObserver(it.lifecycle)
            }
        }
    }

    private fun setDescription(downloadStatus: Int?) {
        // Paused and failed downloads are announced with the continue string, running downloads
        // with the pause title, and every other status with the toolkit's percentage text.
        contentDescription = when (downloadStatus) {
            DownloadStatus.PAUSED.status -> {
                resources.getString(R.string.zy_app_download_continue)
            }

            DownloadStatus.FAILED.status -> {
                resources.getString(R.string.zy_app_download_continue)
            }

            DownloadStatus.START.status -> {
                resources.getString(R.string.zy_noti_downloadPause_title)
            }

            DownloadStatus.DOWNLOADING.status -> {
                resources.getString(R.string.zy_noti_downloadPause_title)
            }

            else -> {
                percentage.text.toString()
            }
        }
    }

    /**
     * 设置闪电图标
     */
    private fun showFlashingLightningIcon() {
        // Tints the icon before showing it, so it matches the current text color from the start.
        syncInstantPlayIconColor()
        mIvLeftIcon?.visibility = View.VISIBLE
    }

    /**
     * 隐藏左侧图标
     */
    private fun resetTvContent() {
        // Despite its name, this only hides the left icon; the text itself is not changed.
        mIvLeftIcon?.visibility = View.GONE
    }

    /**
     * 设置状态
     */
    fun setText(
        status: Int? = DownloadStatus.NONE.status,
        progress: Int? = PROGRESS_INIT
    ) {
        // Used by the init block and onRefreshProgress. It carries no size, GP, beta or
        // streamlined information, so those statuses get the plain texts.
        setText(
            isBeta = false,
            downloadStatus = status,
            progress = progress,
            showLinkGP = false
        )
    }

    /**
     * 设置状态
     */
    @Suppress("LongParameterList", "UNUSED")
    open fun setText(
        isBeta: Boolean,
        downloadStatus: Int?,
        progress: Int?,
        showLinkGP: Boolean,
        fileSize: String = "",
        diffFileSize: String = "",
        isReplacedUp: Boolean = false,
        isReserveDownload: Boolean = false,
        isStreamlined: Boolean = false,
        streamlinedInstallVO: StreamlinedInstallBean? = null,
        lifecycle: Lifecycle? = null
    ) {
        //云游戏未展示秒玩按钮时，只保留未安装与已安装状态
        val status = if (CloudGameHelper.isCloudGameApp(mAppInfoBean) &&
            mAppInfoBean?.buttonShowType != 1 &&
            downloadStatus != DownloadStatus.NONE.status &&
            downloadStatus != DownloadStatus.INSTALLED.status
        ) {
            DownloadStatus.NONE.status
        } else {
            downloadStatus
        }
        // Clears instant-play state first; only the NONE branch for a non-beta, non-GP cloud game
        // shows it again.
        hideInstantPlayButton(lifecycle)
        // Stores the status after the cloud-game rule; for example, a cloud game reporting
        // DOWNLOADING with buttonShowType 3 is handled and stored as NONE.
        mDownloadStatus = status
        visibility = VISIBLE
        // A null progress counts as 0.
        val currentProgress = progress ?: PROGRESS_INIT
        when (status) {
            DownloadStatus.WAITING.status -> {
                setProgress(currentProgress)
                incrementProgressBy(0)
                setPauseText(
                    LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.download_waiting)
                    )
                )
                stop()
                // WAITING and PAUSED/FAILED keep the bar at the reported progress and show a
                // pause-style text (states 12 and 5). START and DOWNLOADING only update progress
                // (13) and leave the text to the toolkit.
                mBtnCurrentStatus = 12
            }

            DownloadStatus.START.status -> {
                setProgress(currentProgress)
                incrementProgressBy(0)
                mBtnCurrentStatus = 13
            }

            DownloadStatus.DOWNLOADING.status -> {
                setProgress(currentProgress)
                incrementProgressBy(0)
                mBtnCurrentStatus = 13
            }

            DownloadStatus.PAUSED.status -> {
                setProgress(currentProgress)
                incrementProgressBy(0)
                setPauseText(
                    LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.download_continue)
                    )
                )
                stop()
                mBtnCurrentStatus = 5
            }

            DownloadStatus.FAILED.status -> {
                setProgress(currentProgress)
                incrementProgressBy(0)
                setPauseText(
                    LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.download_continue)
                    )
                )
                stop()
                mBtnCurrentStatus = 5
            }

            // Fills the bar to 100. Without install permission it shows the install text (1), with
            // the size when GP links are shown. With the permission, the previous text stays
            // unless it is empty, in which case the bar resets to 0 and the install text is shown.
            DownloadStatus.COMPLETED.status -> {
                setProgress(PROGRESS_COMPLETED)
                resetUpdate()
                if (!isSilentPermission()) {
                    if (showLinkGP) {
                        setInstallTextWithSize(fileSize, streamlinedInstallVO)
                    } else {
                        setIdleTextAndLeftDrawable(
                            LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.zy_app_install)
                            ), isStreamlined
                        )
                    }
                    mBtnCurrentStatus = 1
                }

                if (mTvContent?.text.isNullOrEmpty()) {
                    setProgress(PROGRESS_INIT)
                    setIdleTextAndLeftDrawable(
                        LanguageHelper.lowercaseWithFirstCaps(
                            context.getString(R.string.zy_app_install)
                        ), isStreamlined
                    )
                    mBtnCurrentStatus = 1
                }
            }

            // Fills the bar to 100 and shows the install-now text on the installed background
            // (14). initItemBg later leaves this untouched in the DEFAULT style.
            DownloadStatus.INSTALLING.status -> {
                setProgress(PROGRESS_COMPLETED)
                resetUpdate()

                setButtonBg(R.drawable.btn_installed_back)
                setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
                setIdleText(
                    LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.zy_app_install_now)
                    )
                )

                mBtnCurrentStatus = 14
            }

            DownloadStatus.INSTALLED.status -> {
                resetUpdate()
                setProgress(PROGRESS_COMPLETED)
                // The BLUR style reapplies blur. INSTALLED_BLUE keeps its current background.
                // Every other type gets the highlight background with emphasized text, and the
                // open text is stored as 3.
                setState(0)

                if (mBackgroundType == BACKGROUND_TYPE_BLUR) {
                    setTextColorByColor(
                        resources.getColor(R.color.hwprogressbutton_selector_button_text_emphasize)
                    )
                    setButtonBlurBg()
                } else if (mBackgroundType != BACKGROUND_TYPE_INSTALLED_BLUE) {
                    setButtonBg(R.drawable.button_highlight_game_style)
                    setTextColor(R.color.hwprogressbutton_selector_button_text_emphasize)
                }

                mTvContent?.let {
                    it.text = LanguageHelper.lowercaseWithFirstCaps(
                        context.getString(R.string.zy_app_open)
                    )
                }
                mBtnCurrentStatus = 3
            }

            DownloadStatus.UPDATE.status -> {
                // When GP links are shown, the update text includes the size, with the full size
                // struck out if a diff size exists; otherwise it shows the plain update text. Both
                // store 2.
                setProgress(PROGRESS_INIT)
                resetUpdate()
                if (showLinkGP) {
                    diffUpdateText(fileSize, diffFileSize)
                } else {
                    setIdleText(
                        LanguageHelper.lowercaseWithFirstCaps(
                            context.getString(R.string.app_update)
                        )
                    )
                }

                mBtnCurrentStatus = 2
            }

            else -> {
                // Covers NONE, CANCELED, INSTALL_FAILED, null and any other status, with progress
                // reset to 0. Pre-download apps show pre-download (11). Beta apps show install and
                // may start the lightning sweep. GP apps show install with the size. All other
                // apps show install, and cloud games switch to the instant-play text with
                // buttonShowType 3, else 0; all of these store 1.
                setProgress(PROGRESS_INIT)
                resetUpdate()

                if (isReserveDownload) {
                    setIdleText(
                        LanguageHelper.lowercaseWithFirstCaps(
                            context.getString(R.string.app_pre_download)
                        )
                    )
                    mBtnCurrentStatus = 11
                } else {
                    if (isBeta) {
                        setIdleTextAndLeftDrawable(
                            LanguageHelper.lowercaseWithFirstCaps(
                                context.getString(R.string.zy_app_install)
                            ), isStreamlined
                        )
                        mAppInfoBean?.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()
                            ?.let { data ->
                                if (data.isShowLightning()) {
                                    startButtonScrollLightning(lifecycle)
                                }
                            }
                        mBtnCurrentStatus = 1
                    } else {
                        if (showLinkGP) {
                            setInstallTextWithSize(fileSize, streamlinedInstallVO)
                            mBtnCurrentStatus = 1
                        } else {
                            setIdleTextAndLeftDrawable(
                                LanguageHelper.lowercaseWithFirstCaps(
                                    context.getString(R.string.zy_app_install)
                                ), isStreamlined
                            )
                            if (CloudGameHelper.isCloudGameApp(mAppInfoBean)) {
                                showInstantPlayButton(lifecycle)
                                mAppInfoBean?.buttonShowType = 3
                            } else {
                                mAppInfoBean?.buttonShowType = 0
                            }
                            mAppInfoBean?.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()
                                ?.let { data ->
                                    if (data.isShowLightning()) {
                                        startButtonScrollLightning(lifecycle)
                                    }
                                }
                            mBtnCurrentStatus = 1
                        }
                    }
                }
            }
        }
        // Styling runs after the text is set: the per-type style first, then the description, the
        // immersive background, the ice-breaker look, and the frame last, so the frame's
        // background choice wins for download statuses.
        initItemBg(status)
        setDescription(status)
        changeImmersiveBtnBg(status)
        setBtnIceBreakerBg(status)
        //设置下载相关状态的边框样式
        setDownloadFrame(status)
    }

    /**
     * 按状态设置沉浸式的按钮背景
     */
    private fun changeImmersiveBtnBg(downloadStatus: Int?) {
        // Applies the tinted background from setBg only for statuses in
        // changeImmersiveBtnStatusSet; for any other status the background from the earlier steps
        // stays.
        if (immersiveDrawable == null) {
            //如果没有传过来沉浸式的drawable，则不需要沉浸式的处理
            return
        }
        if (changeImmersiveBtnStatusSet.contains(downloadStatus)) {
            immersiveDrawable?.let {
                setButtonBg(it)
            }
        }
    }

    /**
     * Formats zy_app_install_size with fileSize. The method is open, so subclasses can change how
     * the install text with size is built.
     */
    open fun setInstallTextWithSize(
        fileSize: String,
        streamlinedInstallVO: StreamlinedInstallBean?
    ) {
        setIdleText(
            String.format(
                LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.zy_app_install_size)
                ), fileSize
            )
        )
    }

    /**
     * Streamlined installs show the lightning icon next to the idle text; otherwise the icon stays
     * as hideInstantPlayButton left it.
     */
    private fun setIdleTextAndLeftDrawable(
        idleText: String,
        isStreamlined: Boolean
    ) {
        if (isStreamlined) {
            showFlashingLightningIcon()
        }
        setIdleText(idleText)
    }

    /**
     * 获取并设置云游戏 按钮状态
     */
    private fun showInstantPlayButton(owner: Lifecycle?) {
        // Writes the cloud play text straight to the text view. The sweep starts only when
        // displayAnimation equals OPEN_INSTANT_PLAY_ANIMATION and BaseConfigMonitor allows it.
        showFlashingLightningIcon()
        mTvContent?.text = resources.getString(R.string.cloud_play_btn)
        if (mAppInfoBean?.displayAnimation == OPEN_INSTANT_PLAY_ANIMATION && BaseConfigMonitor.checkShowCloudGameScrollLightning()) {
            startButtonScrollLightning(owner)
        }
    }

    /**
     * 更改宽度
     */
    fun setButtonWidth(width: Int) {
        // Throws when the view has no layout params yet, for example before it is added to a
        // parent. It gives the lightning overlay the same width and throws too if the overlay has
        // no layout params.
        val layoutParams = layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.width = width
        setLayoutParams(layoutParams)
        mSimpleScrollLightningView?.let { lightningView ->
            lightningView.layoutParams?.let {
                it.width = width
                lightningView.layoutParams = it
            } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    /**
     * 更新按钮文案，有差分包大小时划掉原包大小
     */
    private fun diffUpdateText(fileSize: String, diffFileSize: String) {
        // Example: fileSize "50 MB" and diff "10 MB" fill the template with "50 MB 10 MB", and the
        // first "50 MB" is struck through. If fileSize is not found, or is found only at position
        // 0, the plain template with the full size is shown instead.
        if (diffFileSize.isNotEmpty()) {
            val text = context.getString(R.string.zy_app_update_size, "$fileSize $diffFileSize")
            val span = SpannableString(text)
            val firstIndex = text.indexOf(fileSize)
            if (firstIndex > 0) {
                span.setSpan(
                    StrikethroughSpan(),
                    firstIndex,
                    firstIndex + fileSize.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvContent?.text = span
                return
            }
        }

        setIdleText(
            String.format(
                LanguageHelper.lowercaseWithFirstCaps(
                    context.getString(R.string.zy_app_update_size)
                ), fileSize
            )
        )
    }

    /**
     * 清除文本span
     */
    fun textClearSpans() {
        (mTvContent?.text as? SpannableStringBuilder)?.clearSpans()
    }

    /**
     * The numeric state last recorded by setText, for callers that react to clicks.
     */
    val btnCurrentStatus: Int?
        get() = mBtnCurrentStatus

    /**
     * Returns the live set, so changes the caller makes apply to later restyles.
     */
    fun getChangeImmersiveBtnBgStatus(): MutableSet<Int> {
        return changeImmersiveBtnStatusSet
    }

    /**
     * Keeps the caller's set by reference rather than copying it.
     */
    fun setChangeImmersiveBtnBgStatus(statusSet: MutableSet<Int>) {
        changeImmersiveBtnStatusSet = statusSet
    }

    /**
     * 设置沉浸式按钮背景色，statusSet 不为空时仅在当前状态包含其中时生效
     */
    @Suppress("DEPRECATION")
    fun setBg(btnColor: Int, statusSet: Set<Int>? = null) {
        // Loads a mutated copy of the immersive background and tints it with SRC_IN, which keeps
        // the drawable's shape and replaces its color. It is stored in every case. With a
        // statusSet it is applied now only if the current status is in it; later setText calls use
        // changeImmersiveBtnStatusSet instead.
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.hwprogressbutton_btn_normal_bg_immersive
        )?.mutate()
        immersiveDrawable = drawable
        drawable?.setColorFilter(btnColor, PorterDuff.Mode.SRC_IN)
        if (statusSet != null) {
            if (statusSet.contains(mDownloadStatus)) {
                setButtonBg(immersiveDrawable)
            }
        } else {
            setButtonBg(immersiveDrawable)
        }
    }

    /**
     * Turns off clipping on this view and its first child so the decoration can draw outside the
     * bounds. A view that already has a parent is only made visible. Otherwise it fills the group
     * and is inserted below the last child when that child is a TextView, so the text stays on
     * top.
     */
    fun setDecorate(view: View?) {
        setClipChildren(false)
        clipToPadding = false
        view?.visibility = VISIBLE
        if (view?.parent != null) {
            return
        }
        if (view != null) {
            val group: ViewGroup = getChildAt(0) as? ViewGroup ?: this
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            group.clipChildren = false
            group.clipToPadding = false
            if (group.getChildAt(group.childCount - 1) is TextView) {
                group.addView(view, group.childCount - 1, params)
            } else {
                group.addView(view, params)
            }
        }
    }

    /**
     * Does nothing if no view with the id is found. Otherwise it turns clipping back on and hides
     * the view without removing it, so a later setDecorate with the same view only shows it again.
     */
    fun removeDecorate(viewId: Int) {
        val group: ViewGroup = getChildAt(0) as? ViewGroup ?: this
        val view = group.findViewById<View>(viewId) ?: return
        setClipChildren(true)
        clipToPadding = true
        group.clipChildren = true
        group.clipToPadding = true
        view.visibility = GONE
    }

    /**
     * Updates only the progress; the text, state and style stay as the last setText left them.
     */
    override fun onDownloadSpeed(progress: Int) {
        GCLog.i(TAG, "onDownloading() progress is: $progress")
        setProgress(progress)
        incrementProgressBy(0)
    }

    /**
     * Runs a full status restyle through the short setText, with no size or GP information.
     */
    override fun onRefreshProgress(refreshBean: AssemblyRefreshBean) {
        GCLog.i(
            TAG,
            "onRefreshProgress() refreshBean are: ${refreshBean.downloadState}, ${refreshBean.downloadProgress}"
        )
        setText(refreshBean.downloadState, refreshBean.downloadProgress)
    }

    /**
     * ON_RESUME restarts the pulse if it is enabled and the view is visible. ON_PAUSE stops the
     * pulse and the lightning sweep. ON_DESTROY cancels and releases the animators, ends the sweep
     * and unregisters from the source lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                GCLog.d(TAG, "onStateChanged: ON_RESUME")
                startAnimation()
            }

            Lifecycle.Event.ON_PAUSE -> {
                GCLog.d(TAG, "onStateChanged: ON_PAUSE")
                stopAnimation()
                mSimpleScrollLightningView?.stopAnimation()
            }

            Lifecycle.Event.ON_DESTROY -> {
                GCLog.d(TAG, "onStateChanged: ON_DESTROY")
                mSimpleScrollLightningView?.onLifecycleOnDestroy()
                mAnimating = false
                animatorSet?.cancel()
                scaleIn?.cancel()
                scaleOut?.cancel()
                animatorSet?.removeAllListeners()
                scaleIn?.removeAllListeners()
                scaleOut?.removeAllListeners()
                animatorSet = null
                scaleIn = null
                scaleOut = null
                source.lifecycle.removeObserver(this)
            }

            else -> {
                // 其他生命周期事件
            }
        }
    }

    /**
     * 注册生命周期监听，用于控制动画的启动与停止
     */
    fun addObserver(viewLifecycleOwner: Lifecycle) {
        // Does nothing unless the pulse is enabled, so calls made before
        // startButtonScrollLightning register nothing.
        if (!isObserverAdded && isOpenInstantPlayAnimation) {
            viewLifecycleOwner.addObserver(this)
            isObserverAdded = true
        }
    }

    /**
     * 移除生命周期监听
     */
    fun removeObserver(viewLifecycleOwner: Lifecycle) {
        // Unregisters only if this view registered earlier and the pulse is still enabled;
        // hideInstantPlayButton calls it before turning the pulse off.
        if (isObserverAdded && isOpenInstantPlayAnimation) {
            viewLifecycleOwner.removeObserver(this)
            isObserverAdded = false
        }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        // Starts only when the view is visible, the pulse is enabled and it is not already
        // running; mAnimating is set only when an animator set exists.
        if (visibility == VISIBLE && isOpenInstantPlayAnimation && !mAnimating) {
            animatorSet?.apply {
                mAnimating = true
                start()
            }
        }
    }

    /**
     * 结束动画
     */
    fun stopAnimation() {
        // Does nothing while the view is not visible. The flag is cleared before cancel because
        // cancelling triggers the end listener, which restarts the set while the flag is set.
        if (visibility == VISIBLE) {
            mAnimating = false
            animatorSet?.cancel()
        }
    }

    /**
     * 隐藏云游戏按钮
     */
    fun hideInstantPlayButton(viewLifecycleOwner: Lifecycle?) {
        // Restores the bar and text, unregisters from the lifecycle, turns the pulse off, resets
        // buttonShowType to 0, hides the left icon, stops the pulse and hides the lightning
        // overlay. setText calls it before every state change.
        mHwProgressBar?.visibility = VISIBLE
        mTvContent?.visibility = VISIBLE
        viewLifecycleOwner?.let {
            removeObserver(it)
        }
        isOpenInstantPlayAnimation = false
        mAppInfoBean?.buttonShowType = 0
        resetTvContent()
        stopAnimation()
        mSimpleScrollLightningView?.visibility = GONE
    }

    /**
     * Takes effect at the next OPEN_WHITE restyle, not right away.
     */
    fun setOpenWhiteTextColor(color: Int?) {
        mOpenWhiteTextColor = color ?: AppContext.getColor(R.color.game_accent)
    }

    /**
     * Takes effect at the next INSTALL_WHITE restyle, not right away.
     */
    fun setInstallWhiteTextColor(color: Int?) {
        mInstallWhiteTextColor = color ?: AppContext.getColor(R.color.game_accent)
    }


    /**
     * Only stores the type; the new style appears after the next setText or
     * refreshCustomStyleColor.
     */
    fun setBackgroundType(backgroundType: Int) {
        mBackgroundType = backgroundType
    }

    companion object {
        /**
         * Values of the backgroundType attribute and of setBackgroundType; each one picks a branch
         * in initItemBg, setBtnBackground and the other style helpers.
         */
        const val BACKGROUND_TYPE_DEFAULT = 0
        const val BACKGROUND_TYPE_COVER = 1
        const val BACKGROUND_TYPE_BLUE = 2
        const val BACKGROUND_TYPE_WHITE = 3
        const val BACKGROUND_TYPE_COVER_LIGHT = 4
        const val BACKGROUND_TYPE_CUSTOM = 5
        const val BACKGROUND_TYPE_INSTALLED_BLUE = 6
        const val BACKGROUND_TYPE_ICE_BREAKER = 7
        const val BACKGROUND_TYPE_CUSTOM_TEXT_AND_BG = 8
        const val BACKGROUND_TYPE_BLUR = 9
        const val BACKGROUND_TYPE_OPEN_WHITE = 10
        const val BACKGROUND_TYPE_INSTALL_WHITE = 11

        /**
         * Progress bounds: setText resets to 0 for idle states and fills to 100 for completed,
         * installing and installed states.
         */
        private const val PROGRESS_INIT = 0
        private const val PROGRESS_COMPLETED = 100
        /**
         * Corner radius given to the lightning overlay so its sweep matches the rounded button.
         */
        private const val BUTTON_RADIUS = 16f
        private val TAG = XProgressButton::class.simpleName
        /**
         * Compared with AppInfoBean.displayAnimation to decide whether the instant-play button
         * starts the lightning sweep.
         */
        const val OPEN_INSTANT_PLAY_ANIMATION = 1

        /**
         * An app whose streamlinedType equals this value is treated as streamlined, which adds the
         * lightning icon to its install text.
         */
        const val STREAMLINED_1 = 1
    }

}
