/*
 * Builds a loading screen with a banner carousel chosen by device type, an app logo, rotating tip
 * text and an animated progress bar. The layout is inflated once at construction. The logo is
 * fetched on a background thread and applied on the main thread, and the load result for the
 * banner's first image switches the bottom area between masked and plain styles. Callers feed it
 * with setCloudGameInfo, setTips and startProgressAnimation, then call startLoading and
 * finishLoading. Tips advance through a main-looper handler every five seconds until they are
 * reset, finished or released.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameInfoBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.HonorDeviceUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.UIUtils2
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

class GameLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var loadingRootView: View? = null
    private var countdownContainer: ConstraintLayout? = null
    private var loadingProgressBar: HwProgressBar? = null
    private var maskView: View? = null
    private var tipsLayout: LinearLayout? = null
    private var tipsText: HwTextView? = null
    private var appLogo: HwImageView? = null
    private var appNameText: HwTextView? = null
    private var bannerViewPager: BannerViewPager? = null
    private var progressAnimator: ValueAnimator? = null
    private var cloudGameInfo: CloudGameInfoBean? = null
    private var tipsIndex = 0
    private var tips: List<String>? = null

    /**
     * Properties initialize in declaration order, so tipsHandler (declared further down) is still
     * null while this block runs; initViews must not touch it.
     */
    init {
        GcpLogger.logDebug(TAG, "loading view init")
        initViews()
    }

    private fun initViews() {
        loadingRootView =
            LayoutInflater.from(context).inflate(R.layout.game_sdk_loading_layout, this)
        countdownContainer = findViewById(R.id.countdown_container)
        loadingProgressBar = findViewById(R.id.loading_progress_bar)
        maskView = findViewById(R.id.view_mask)
        tipsLayout = findViewById(R.id.ll_game_tips)
        tipsText = findViewById(R.id.tv_game_tips)
        appLogo = findViewById(R.id.iv_app_logo)
        appNameText = findViewById(R.id.tv_app_name)
        bannerViewPager = findViewById(R.id.view_pager_banner)

        // Reading the icon happens off the main thread; requestAppIcon posts the result back
        // before touching the view.
        ThreadUtils.runInBackground {
            requestAppIcon()
        }
        // At construction cloudGameInfo is still null, so every branch of getImageUrls yields an
        // empty list until setCloudGameInfo supplies data.
        refreshBanner()
        bannerViewPager?.setOnLoadResultListener(object : BannerViewPager.LoadResultListener {
            override fun onLoadResult(isLoadSuccess: Boolean, position: Int) {
                // Only the first banner image decides whether the mask styling is shown; results
                // for later positions are just logged.
                if (position == 0) {
                    setBottomAreaStyle(isLoadSuccess)
                } else {
                    GcpLogger.logDebug(
                        TAG,
                        "load image result = $isLoadSuccess ;position = $position ;currentItem = ${bannerViewPager?.getCurrentItem()}"
                    )
                }
            }

        })
    }

    private fun refreshBanner() {
        bannerViewPager?.apply {
            setData(getImageUrls(cloudGameInfo))
            startAutoScroll()
        }
    }

    fun release() {
        bannerViewPager?.release()
        tipsHandler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()
    }

    fun stopBannerAutoScroll() {
        bannerViewPager?.stopAutoScroll()
    }

    fun resetTips() {
        // Clearing pending tip messages first keeps a single cycle alive, so calling startLoading
        // twice does not double the rotation speed.
        tipsHandler.removeMessages(TIPS_TAG)
        tipsIndex = 0
        // With no tips the layout is hidden and no message is queued, so the handler never runs.
        if (tips.isNullOrEmpty()) {
            tipsLayout?.visibility = View.GONE
        } else {
            tipsHandler.sendEmptyMessage(TIPS_TAG)
        }
    }

    /**
     * loading动画与提示 开始
     */
    fun startLoading() {
        resetTips()
        // The animator exists only after startProgressAnimation has been called; without that call
        // nothing animates here.
        progressAnimator?.start()
    }

    /**
     *  loading动画与提示 结束
     */
    fun finishLoading() {
        tipsHandler.removeMessages(TIPS_TAG)
        tipsIndex = 0
        // Cancelling stops the animator at its current value, and setProgress(100) then fills the
        // bar regardless of where it stopped.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        setProgress(100)
    }

    private val tipsHandler = TipsHandler(Looper.getMainLooper())

    fun updateBackground() {
        GcpLogger.logDebug(TAG, "updateBackground")

        // The order is: stop auto-scroll, restore the plain style, then reload and restart the
        // banner with the current info.
        stopBannerAutoScroll()
        setBottomAreaStyle(false)
        refreshBanner()
        countdownContainer?.background =
            context.applicationContext.getDrawable(R.drawable.game_sdk_bg_cloud_play_loading)
    }


    fun startBannerAutoScroll() {
        bannerViewPager?.startAutoScroll()
    }

    private fun requestAppIcon() {
        // If the package's icon cannot be read, null is passed on and setAppIcon falls back to a
        // bundled drawable.
        val appIcon = UIUtils2.getAppIcon("com.hihonor.gamecenter")
        // the icon is loaded in the background and applied on the main thread
        ThreadUtils.runOnMainThread {
            setAppIcon(appIcon)
        }
    }

    private fun setAppIcon(appIcon: Drawable?) {
        appIcon?.let { appLogo?.setImageDrawable(it) } ?: run {
            GcpLogger.logError(TAG, "initView getAppIcon drawable is null ")
            appLogo?.setImageResource(R.drawable.game_sdk_gamecenter_icon)
        }
    }


    fun startProgressAnimation(from: Int, to: Int, duration: Long) {
        // Any previous animator is cancelled so two animators never write to the bar. The new one
        // is only configured here and is started later by startLoading.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator().apply {
            interpolator = LinearInterpolator()
        }
        progressAnimator?.addUpdateListener { animation ->
            onProgressUpdate(animation)
        }
        // Progress is linear, so from 0 to 90 over 10000 ms the bar reads 45 at 5000 ms.
        progressAnimator?.setIntValues(from, to)
        progressAnimator?.duration = duration

    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        loadingProgressBar?.apply {
            // The cast holds because the values were set with setIntValues.
            val progress = animation.animatedValue as Int
            setProgress(progress)
        }
    }

    /**
     * 根据设备和状态sheng 不同的资源列表
     */
    private fun getImageUrls(bean: CloudGameInfoBean?): List<String> {
        return when {
            // Branch order matters. Device type 1 wins over the foldable check, and a foldable in
            // compact layout falls through to the phone list. A null bean gives an empty list in
            // every branch.
            HonorDeviceUtils.getDeviceType() == 1 -> {
                GcpLogger.logDebug(TAG, "ipad list")
                bean?.ipadMaterialUrlList ?: emptyList()
            }

            HonorDeviceUtils.isFoldable() && !HonorDeviceUtils.isCompactLayout() -> {
                GcpLogger.logDebug(TAG, "  isFold full list")
                bean?.foldScreenMaterialUrlList ?: emptyList()
            }

            else -> {
                GcpLogger.logDebug(TAG, "  phone list")
                 bean?.materialUrlList ?: emptyList()
            }
        }
    }

    fun setBottomAreaStyle(isShow: Boolean) {
        // True applies the mask colours, shadows and progress drawable for drawing over a loaded
        // image; false restores the plain set.
        if (isShow) {
            maskView?.visibility = View.VISIBLE
            appNameText?.apply {
                setTextColor(context.resources.getColor(R.color.game_sdk_loading_app_name_mask))
                setShadowLayer(
                    2f, 0f, 1f, resources.getColor(R.color.game_sdk_loading_app_name_shadow_mask)
                )
            }
            tipsText?.apply {
                setTextColor(context.resources.getColor(R.color.game_sdk_loading_tips_mask))
                setShadowLayer(
                    1f, 0f, 1f, resources.getColor(R.color.game_sdk_loading_tips_shadow_mask)
                )
            }
            loadingProgressBar?.progressDrawable = context.resources.getDrawable(
                R.drawable.game_sdk_progressbar_horizontal_loading_mask
            )
            GcpLogger.logDebug(TAG, "mask show")
        } else {
            maskView?.visibility = View.INVISIBLE
            appNameText?.apply {
                setTextColor(context.resources.getColor(R.color.game_sdk_magic_color_text_primary))
                setShadowLayer(
                    2f, 0f, 1f, resources.getColor(R.color.game_sdk_loading_app_name_shadow)
                )
            }
            tipsText?.apply {
                setTextColor(context.resources.getColor(R.color.game_sdk_magic_color_text_secondary))
                setShadowLayer(
                    1f, 0f, 1f, resources.getColor(R.color.game_sdk_loading_tips_shadow)
                )
            }
            loadingProgressBar?.progressDrawable = context.resources.getDrawable(
                R.drawable.game_sdk_progressbar_horizontal_loading
            )
            GcpLogger.logDebug(TAG, "mask hide")
        }
    }

    fun setCloudGameInfo(cloudGameInfo: CloudGameInfoBean?) {
        this.cloudGameInfo = cloudGameInfo
        // Setting new info reloads the banner right away and restarts its auto-scroll.
        refreshBanner()
    }

    fun setProgress(progress: Int) {
        loadingProgressBar?.setProgress(progress)
    }

    fun setTips(tips: List<String>) {
        // Storing the list does not start rotation. A running cycle reads it on its next tick, and
        // resetTips or startLoading begins a new one.
        this.tips = tips
    }

    @NBSInstrumented
    private inner class TipsHandler(looper: Looper) : Handler(looper) {
        @Transient
        @JvmField
        var nbsHandler: NBSRunnableInspect? = NBSRunnableInspect()
        override fun handleMessage(msg: Message) {
            NBSRunnableInstrumentation.preRunMethod(this)
            super.handleMessage(msg)
            when (msg.what) {
                TIPS_TAG -> {
                    tips?.takeIf { it.isNotEmpty() }?.let {
                        // Wrapping before use covers a list that shrank since the last tick: index
                        // 3 with a new list of 2 becomes 1.
                        tipsIndex %= it.size
                        GcpLogger.logDebug(TAG, "index=$tipsIndex")
                        tipsLayout?.visibility = View.VISIBLE
                        tipsText?.text = it.get(tipsIndex)
                        // After showing an item the index advances and wraps: with 3 tips, showing
                        // index 2 leaves the index at 0.
                        tipsIndex++;
                        tipsIndex %= it.size
                    }
                    // The next tick is scheduled even when the list is empty, so polling continues
                    // until removeMessages or release stops it.
                    sendEmptyMessageDelayed(TIPS_TAG, 5000)
                }

                else -> {}
            }
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    companion object {
        private const val TIPS_TAG = 1001
        private const val TAG = "GameLoadingView"
    }
}
