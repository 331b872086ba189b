/*
 * Drives a top banner on the main navigation header that may play at most once per day.
 * loadTopBannerImage sizes the banner to the screen width, parks it above the screen and starts an
 * image load whose success sets mIsTopBannerLoadSuccess. executeTopBannerAnimFlow then polls once
 * a second until the page is loaded and that flag is set, and unfolds the banner. When the unfold
 * ends, a posted runnable collapses it three seconds later, and the search bar animation follows.
 * The animators, the runnable and the flow job are kept in fields so stopAnim, directCollapseAnim
 * and release can cancel them.
 */
package com.hihonor.gamecenter.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.response.Capsule
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.widgets.MainNavHeadLayout
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class MainNavTopBannerAnimHelper(val context: Context?,var  capsule: Capsule?, val hnBlurTopView: MainNavHeadLayout
                                 , val hnBlurPattern: HnBlurBasePattern, val ivTopBanner: HwImageView) {
    /**
     * Both animators are rebuilt on each start; a non-null mTopBannerUnfoldAnim is what stopAnim
     * and directCollapseAnim take as proof the banner flow has begun.
     */
    private var mTopBannerCollapseAnim: ValueAnimator? = null
    private var mTopBannerUnfoldAnim: ValueAnimator? = null
    private var mTopBannerAnimFlowJob: Job? = null

    /**
     * A single instance is posted both delayed and immediately, so removeCallbacks with this same
     * reference drops whichever post is pending.
     */
    private val mTopBannerCollapseAnimRunnable = Runnable {
        startTopBannerCollapseAnim()
    }

    //广告图片是否成功加载
    private var mIsTopBannerLoadSuccess: Boolean? = null

    //福利中心沉浸式头部
    private var mWelfareCenterImmersiveHead = false


    /**
     * Falls back to 24dp when the context is not a BaseUIActivity.
     */
    private fun getPageTopBarStatusBarHeight(): Int {
        return (context as? BaseUIActivity<*, *>)?.getPageTopBarStatusBarHeight()
            ?: SizeHelper.dp2px(24f)
    }


    /**
     * Three gates in order: the header supports the banner, no start was stored today (0 means
     * never started), and the header's capsule expiration check passes.
     */
    private fun isCanStartTopBannerAnim(): Boolean {
        if (!hnBlurTopView.isSupportBannerAnim()) {
            return false
        }

        val lastStartedTime = GcSPHelper.lastStartedTopBarAnimTime
        if (lastStartedTime != 0L && TimeManager.isTimestampFromToday(lastStartedTime)) {
            GCLog.d(TAG, "lastTime isTimestampFromToday lastStartedTime:$lastStartedTime")
            return false
        }

        return hnBlurTopView.isCapsuleExpirationDate()
    }

    /**
     * 开始顶部自动隐藏动画
     */
    private fun startTopBannerCollapseAnim() {
        //位移距离
        val moveDistance = ivTopBanner.height.toFloat()
        // Runs from 0 to 1 with the default interpolator over TOP_BAR_ANIM_DURATION.
        mTopBannerCollapseAnim = ValueAnimator.ofFloat(0f, 1f)
        mTopBannerCollapseAnim?.duration = TOP_BAR_ANIM_DURATION
        mTopBannerCollapseAnim?.start()

        // The bottom bar's offset is captured once, so it blends from that offset to the banner's.
        // Example: height 300 and offset 70 at progress 0.5 give banner -150 and pattern -150 + 35
        // = -115.
        val bottomBarTranslationY = hnBlurPattern.translationY
        mTopBannerCollapseAnim?.addUpdateListener { animation: ValueAnimator ->
            val progress = animation.animatedValue as Float
            val ivTopBannerTranslationY = -progress * moveDistance
            ivTopBanner.translationY = ivTopBannerTranslationY
            hnBlurPattern.translationY = ivTopBannerTranslationY + (1 - progress) * bottomBarTranslationY
        }
        mTopBannerCollapseAnim?.addListener(object : AnimatorListenerAdapter() {
            // Android also calls this after cancel(), so a cancelled collapse still hides the
            // banner and starts the search bar animation.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ivTopBanner.visibility = View.GONE
                hnBlurPattern.translationY = 0f
                hnBlurTopView.startSearchBarAnim()
            }
        })
    }

    /**
     * 开始顶部展示动画
     */
    fun startTopBannerUnfoldAnim() {
        val moveDistance = ivTopBanner.height.toFloat()
        // Runs from 1 to 0, so the banner slides from one full height above the screen to 0; the
        // interpolator with factor 3 starts slowly and speeds up.
        mTopBannerUnfoldAnim = ValueAnimator.ofFloat(1f, 0f)
        mTopBannerUnfoldAnim?.duration = TOP_BAR_ANIM_DURATION
        mTopBannerUnfoldAnim?.interpolator = AccelerateInterpolator(3f)
        mTopBannerUnfoldAnim?.start()
        //底部需要移动的距离
        val bottomBarTranslationYDistance = getPageTopBarStatusBarHeight() - SizeHelper.dp2px(2f)

        mTopBannerUnfoldAnim?.addUpdateListener { animation: ValueAnimator ->
            //当福利中心进入沉浸式头部时，不展示顶部Banner
            if (mWelfareCenterImmersiveHead) {
                // Cancelling here fires onAnimationCancel before onAnimationEnd, so the listener's
                // flag stops the collapse from being scheduled.
                stopAnim()
                hnBlurTopView.startSearchBarHideAnim()
                return@addUpdateListener
            }
            val progress = animation.animatedValue as Float
            val ivTopBannerTranslationY = -progress * moveDistance
            ivTopBanner.translationY = ivTopBannerTranslationY
            // At progress 0 the pattern rests at minus the distance. Example: banner 300, distance
            // 74 at progress 0.5 give banner -150 and pattern -150 - 37 = -187.
            hnBlurPattern.translationY = ivTopBannerTranslationY - (1 - progress) * bottomBarTranslationYDistance
        }
        mTopBannerUnfoldAnim?.addListener(object : AnimatorListenerAdapter() {
            // Kept per listener because onAnimationEnd also runs after a cancel and must not then
            // schedule the collapse or report exposure.
            private var isCancelled = false

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                isCancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isCancelled) {
                    return
                }
                // Schedules the auto-collapse 3000 ms after a completed unfold; exposure is
                // reported only when the capsule has a non-empty id.
                AppExecutors.mainThread().execute(mTopBannerCollapseAnimRunnable, 3000L)
                if (!capsule?.capsuleId.isNullOrEmpty()) {
                    val reportParam = TrackingChannelHelper.generateNonStdTrackingParameter(null, capsule?.channelInfo)
                    GCReportManager.reportMainNavCapsuleExposure(capsule?.capsuleId, "1", DeepLinkUtils.getPackageName(capsule?.linkUrl), capsule?.channelInfo, null, capsule?.linkUrl,
                        capsule?.pageId, capsule?.exItemReportInfo, reportParam)
                }
            }
        })
    }

    /**
     * 立即缩起顶部广告
     */
    fun directCollapseAnim() {
        //顶部广告未完全展开或展示动画未开始时不需要收起
        if(ivTopBanner.translationY != 0F || mTopBannerUnfoldAnim == null || ivTopBanner.visibility != View.VISIBLE){
            // Only acts when the banner is fully unfolded (translationY 0), visible, and an unfold
            // has been created.
            return
        }
        // The pending delayed post is removed first so the collapse does not run a second time
        // three seconds later.
        AppExecutors.mainThread().removeCallbacks(mTopBannerCollapseAnimRunnable)
        AppExecutors.mainThread().execute(mTopBannerCollapseAnimRunnable)
    }

    /**
     * 执行顶部栏动画流程
     */
    fun executeTopBannerAnimFlow(isPageLoading: () -> Boolean) {
        //当前无法播放广告时，直接返回
        if (!isCanStartTopBannerAnim()) {
            GCLog.i(TAG, "can not executeTopBannerAnimFlow")
            return
        }
        // The start time is stored before polling, so a second call on the same day is refused
        // even if the banner never plays.
        var reTryCount = 20
        GcSPHelper.lastStartedTopBarAnimTime = System.currentTimeMillis()
        mTopBannerAnimFlowJob = flow {
            //广告图片加载成功且主页数据加载完成后再开启动画
            if (isPageLoading() || mIsTopBannerLoadSuccess != true) {
                if (reTryCount == 0) {
                    emit(false)
                } else {
                    // Throwing makes retryWhen wait a second and run this block again.
                    throw ReTryException()
                }

            } else {
                emit(true)
            }
        }.retryWhen { cause, attempt ->
            //最多重试20次
            reTryCount--
            delay(1000)
            // attempt counts from 0, so twenty retries pass (attempts 0 to 19) while reTryCount
            // falls from 20 to 0; the next run then emits false and polling ends.
            attempt < 20
        }.onEach {
            GCLog.i(TAG, "executeTopBannerAnimFlow reTryCount:$reTryCount")
            if (it) {
                startTopBannerUnfoldAnim()
            } else {
                // The banner never unfolds, so the views are put back as after a collapse.
                ivTopBanner.visibility = View.GONE
                hnBlurPattern.translationY = 0f
                hnBlurTopView.startSearchBarAnim(View.VISIBLE)
            }
        }.flowOn(Dispatchers.Main).launchIn(getAppScope())
    }


    /**
     * 加载顶部图片
     */
    suspend fun loadTopBannerImage() {
        // When the header has no banner support, the capsule is shown only if the header allows
        // it.
        if (!hnBlurTopView.isSupportBannerAnim()) {
            if (hnBlurTopView.isCanShowCapsule()) {
                hnBlurTopView.startSearchBarAnim(View.VISIBLE)
            }
            return
        }

        //当前无法播放广告时，显示胶囊区域
        if (!isCanStartTopBannerAnim()) {
            hnBlurTopView.startSearchBarAnim(View.VISIBLE)
            return
        }

        var width =  AppContext.appContext.resources.displayMetrics.widthPixels
        // When mPaddingStart is not -1, both side paddings are added so the image also spans those
        // regions.
        if (DisplaySideRegionCompat.mPaddingStart != -1) {
            width = DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd + width
        }
        //广告图片同比例拉伸适配不同宽度的屏幕
        val topBannerUrl = hnBlurTopView.getBannerUrl()
        // The scaled bitmap fixes the view's size and fills it at once; the Glide load of the same
        // URL below is what sets the success flag.
        val topBitmap = BitmapUtil.scaleBitmapToScreenWidth(topBannerUrl, width)

        if (topBitmap != null) {
            ivTopBanner.visibility = View.VISIBLE
            val bitmapHeight = topBitmap.height
            val bitmapWidth = topBitmap.width
            val layoutParams = ivTopBanner.layoutParams
            layoutParams.height = bitmapHeight
            layoutParams.width = bitmapWidth
            ivTopBanner.layoutParams = layoutParams
            ivTopBanner.setImageBitmap(topBitmap)

            val requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Returning false lets Glide set the drawable on the view as usual.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    GCLog.d(TAG, "ivTopBanner Load successful")
                    mIsTopBannerLoadSuccess = true
                    return false
                }

            }
            //加载到此View中
           context?.run {
               // With a null context no load starts, so the flag is never set and the flow ends by
               // emitting false.
               Glide.with(this)
                   .load(topBannerUrl)
                   .listener(requestListener)
                   .into(ivTopBanner)
           }

            //广告图片默认隐藏在屏幕顶部
            val bitmapHeightTranslationY = -bitmapHeight.toFloat()
            // Both views start one banner height above their resting place, matching the unfold
            // animation's first frame.
            ivTopBanner.translationY = bitmapHeightTranslationY
            hnBlurPattern.translationY = bitmapHeightTranslationY
        }
    }


    /**
     * 释放资源
     */
    fun release() {
        // Cancelling a running collapse runs its end listener, which hides the banner and starts
        // the search bar animation.
        mTopBannerAnimFlowJob?.cancel()
        mTopBannerCollapseAnim?.cancel()
        mTopBannerUnfoldAnim?.cancel()
        AppExecutors.mainThread().removeCallbacks(mTopBannerCollapseAnimRunnable)
    }

    /**
     * A null isVisible is treated as hidden.
     */
    fun setTopBannerVisible(isVisible: Boolean? = true, isCommunityPage: Boolean = false) {
        if (isVisible == true) {
            hnBlurTopView.startSearchBarShowAnim(isCommunityPage)
        } else {
            hnBlurTopView.startSearchBarHideAnim()
        }
    }

    /**
     * 设置福利中心是否是沉浸式
     */
    fun setWelfareCenterImmersiveHead(isImmersive: Boolean = false) {
        // Read on every unfold frame, so setting it mid-unfold stops the banner at the next frame.
        mWelfareCenterImmersiveHead = isImmersive
    }

    /**
     * 直接停止动画
     */
    fun stopAnim() {
        //停止动画
        mTopBannerUnfoldAnim?.cancel()
        mTopBannerCollapseAnim?.cancel()
        // Cancelling runs onAnimationEnd, so the removal below comes after both cancels and drops
        // any collapse runnable an ended unfold has posted. A null unfold animator
        // means the banner flow never started, so the views are left alone.
        if (mTopBannerUnfoldAnim == null) {
            return
        }
        //移掉广告动画后续回调
        AppExecutors.mainThread().removeCallbacks(mTopBannerCollapseAnimRunnable)

        // Views are put back as a finished collapse would leave them; the capsule animation starts
        // only if the header allows it.
        if (ivTopBanner.visibility == View.VISIBLE) {
            ivTopBanner.visibility = View.GONE
        }
        if (hnBlurPattern.translationY != 0f) {
            hnBlurPattern.translationY = 0f
        }
        if (hnBlurTopView.canStartCapsuleAnim()) {
            hnBlurTopView.startSearchBarAnim(View.VISIBLE)
        }
    }

    companion object {
        private const val TAG = "MainNavTopBannerAnimHelper"
        /**
         * Shared by the unfold and collapse animations, in milliseconds.
         */
        private const val TOP_BAR_ANIM_DURATION: Long = 400
    }
}
