/*
 * Shows a full-screen splash promotion: either a looping video with a still first-frame cover, or
 * a still image, under a skip button with a countdown, a slogan and a tip. setData is the entry
 * point: it stores the bean, starts the countdown and picks the media path. pause and resume
 * freeze and restart both the video and the countdown, and reloadSplashResource repeats setData
 * after a short wait. Each ending (countdown end, skip click, tap or vertical swipe on the ad,
 * video error, missing file) calls an ISplashClickListener method and clearMsgAndAnim, and is
 * reported through both reportAdClick and XAppStartReportManager. Countdown ticks, the delayed
 * click callback and the delayed reload all share mHandle on the main looper.
 */
package com.hihonor.gamecenter.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.appmarket.utils.StatusBarUtil
import com.hihonor.gamecenter.bu_games_display.splash.ISplashClickListener
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlin.math.abs

@NBSInstrumented
class SplashOperationView : ConstraintLayout {
    /**
     * Set by reloadSplashResource and never set back to false in this class; while true, each
     * prepared video is cropped a second time VIDEO_RELOAD_RESOURCE_RECORP_DURATION later.
     */
    private var isReloadRes = false
    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for swipe detection; they start
     * at 0, so the non-null assertions in onInterceptTouchEvent cannot fail.
     */
    private var previousX: Int? = 0
    private var previousY: Int? = 0
    /**
     * System touch slop in pixels; a vertical move must exceed it before a swipe opens the ad.
     */
    private val mTouchslop: Int = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here; Kotlin runs every property initializer after the super
     * call and before this body, so mHandle, mRunnable and the media listeners exist when initView
     * uses them.
     */
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private val TAG = "SplashOperationView"

    private var mTvAppName: HwTextView? = null
    private var mTvSkip: HwTextView? = null
    private var mTvDpTip: HwTextView? = null
    private var mIvOperation: HwImageView? = null
    private var mVideoOperation: VideoView? = null
    private var mTvOperationTip: HwTextView? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var mListener: ISplashClickListener? = null
    private var mStatusBarProxy: View? = null
    /**
     * Current promotion, set by setData; reports fall back to id 0 while it is null, and pause and
     * resume do nothing.
     */
    internal var mSplashOperationBean: SplashOperationBean? = null
    /**
     * Holds the countdown ticks, the delayed clickAd and the delayed reload, so clearMsgAndAnim
     * can drop all three with one call.
     */
    internal val mHandle = Handler(Looper.getMainLooper())
    private var mClickZone: LinearLayout? = null

    /**
     * True from a video pause until resume, so a second pause cannot overwrite the saved position
     * and resume only seeks after a real pause.
     */
    private var isVideoPause = false

    /**
     * Playback position in milliseconds, captured in pause and restored with seekTo in resume.
     */
    private var mVideoCurrentPosition = 0

    private var isIntercept = false

    /**
     * Lottie file name, which setAnimation looks up among the app's assets.
     */
    private val PATH_LOTTIE_ANIMATION_JSON = "splash_operation_tip_anim.json"

    private val DEVICE_TYPE_TRANSFORMATION_BUFFER_DURATION = 1000L

    /**
     * Time the first-frame cover stays up after the player is prepared.
     */
    private val VIDEO_FIRST_FRAME_MIN_DURATION = 60L

    /**
     * Upper bound for the cover: updateVideoView hides it this long after starting playback, even
     * if preparation is still running, so whichever delay ends first removes it.
     */
    private val VIDEO_FIRST_FRAME_MAX_DURATION = 200L

    /**
     * Delay of the second videoCrop after a reload.
     */
    private val VIDEO_RELOAD_RESOURCE_RECORP_DURATION = 800L

    /**视频裁剪模式*/
    private val VIDEO_CENTRAL_CROP = "VIDEO_CENTRAL_CROP"

    /**
     * Every call to videoCrop here uses the default VIDEO_CENTRAL_CROP, so the branches for this
     * mode run only if a caller passes it.
     */
    private val VIDEO_SCALE_FULL = "VIDEO_SCALE_FULL"

    /**
     * Countdown length in seconds; with the extra 100 ms before the first tick, the splash ends
     * about 5.1 s after initSkipTimer.
     */
    private val TOTAL_TIME = 5
    internal val DELAY_MILLIS = 1000L

    /**
     * Number shown on the skip button; mRunnable lowers it once per tick, and restartSkipTimer
     * restores it from mRemainTime.
     */
    internal var mTotalTime = TOTAL_TIME

    private val END_TIME = 0

    /**
     * Count saved by pauseSkipTimer so that restartSkipTimer can continue from it.
     */
    private var mRemainTime = mTotalTime

    /**
     * Inflates the layout into this view, finds the children and sets the static parts; the
     * countdown does not start until setData.
     */
    private fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_splash_promotion_layout, this, true)
        mStatusBarProxy = view.findViewById(R.id.view_status_bar_proxy)
        mTvAppName = view.findViewById<HwTextView>(R.id.tv_app_name)
        mTvSkip = view.findViewById<HwTextView>(R.id.btn_skip)
        mTvDpTip = view.findViewById<HwTextView>(R.id.tv_dp_tip)
        mTvOperationTip = view.findViewById<HwTextView>(R.id.tv_operation_hint)
        mIvOperation = view.findViewById<HwImageView>(R.id.iv_operation)
        mVideoOperation = view.findViewById<VideoView>(R.id.video_operation)
        lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        mClickZone = view.findViewById<LinearLayout>(R.id.click_zone)
        AppContext.safeSetImageResource(
            view.findViewById<HwImageView>(R.id.iv_logo),
            LauncherIconUtils.getLauncherIcon()
        )
        initStatusProxyParam()
        initCommonParam()
        initOperationTipAnim()
        updateSkipText()
        initListener()
    }

    /**
     * 设置状态栏占位高度
     */
    private fun initStatusProxyParam() {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            StatusBarUtil.getStatusBarHeight(context)
        )
        mStatusBarProxy?.layoutParams = layoutParams
    }

    /**
     * Compares the current activity's mode with the free-form mode; any exception gives false,
     * which keeps the normal layout.
     */
    private fun isFloatingWindowMode(): Boolean {
        return runCatching {
            HonorDeviceUtils.getActivityMode(ActivityManagerHelper.getCurrentActivity()) ==
                    HonorDeviceUtils.getActivityFreeFormMode()
        }.onFailure {
            GCLog.e(TAG, "get current activity whether floating window mode fail.")
        }.getOrDefault(false)
    }

    /**
     * 初始化和悬浮窗模式不同的Param
     */
    private fun initCommonParam() {
        if (isFloatingWindowMode()) {
            //悬浮窗模式下隐藏文字
            mTvDpTip?.visibility = View.GONE
            mTvOperationTip?.visibility = View.GONE
        }
    }

    /**
     * Posts a new tick chain without removing any pending one; the first tick comes 1100 ms later,
     * so the starting number stays up slightly longer than one tick.
     */
    private fun initSkipTimer() {
        updateSkipText()
        mHandle.postDelayed(mRunnable, DELAY_MILLIS + 100)
    }

    /**
     * Saves the number still on screen (for example 3 after two ticks) and removes the pending
     * tick.
     */
    private fun pauseSkipTimer() {
        GCLog.i(TAG, "pauseSkipTimer, remain time=$mRemainTime")
        mRemainTime = mTotalTime
        kotlin.runCatching { mHandle.removeCallbacks(mRunnable) }
    }

    /**
     * Restarts only when no tick is pending, so a resume without a pause, or a second resume,
     * starts no parallel chain. Example: paused at 3, resume sets mTotalTime to 3, shows 3, and
     * ticks to 2 after 1100 ms.
     */
    private fun restartSkipTimer() {
        val hasCallbacks = mHandle.hasCallbacks(mRunnable)
        if (!hasCallbacks) {
            GCLog.i(TAG, "restartSkipTimer, remain time=$mRemainTime")
            mTotalTime = mRemainTime
            updateSkipText()
            mHandle.postDelayed(mRunnable, DELAY_MILLIS + 100)
        }
    }

    /**
     * Restarts the count from TOTAL_TIME; if any step throws, the count and label are still reset
     * but no tick is posted.
     */
    fun resetTotalTimer() {
        kotlin.runCatching {
            mHandle.removeCallbacks(mRunnable)
            mTotalTime = TOTAL_TIME
            initSkipTimer()
        }.onFailure {
            mTotalTime = TOTAL_TIME
            updateSkipText()
        }
    }

    /**
     * Needs mSplashOperationBean set first, because the skip background follows its isDark flag; a
     * null bean or a false flag gives the light style.
     */
    private fun initTextColor() {
        // All three texts get the same 30% black shadow with radius 2 and a y offset of 2.
        mTvAppName?.setShadowLayer(
            2f, 0f, 2f,
            AppContext.appContext.getColor(R.color.color_black_p_30)
        )
        mTvDpTip?.setShadowLayer(
            2f, 0f, 2f,
            AppContext.appContext.getColor(R.color.color_black_p_30)
        )
        mTvOperationTip?.setShadowLayer(
            2f, 0f, 2f,
            AppContext.appContext.getColor(R.color.color_black_p_30)
        )
        GCLog.i(TAG, "mSplashOperationBean?.isDark:" + mSplashOperationBean?.isDark)
        if (mSplashOperationBean?.isDark == true) {
            mTvSkip?.setBackgroundResource(R.drawable.shape_grey_btn_small_radius_dark)
        } else {
            mTvSkip?.setBackgroundResource(R.drawable.shape_grey_btn_small_radius_light)
        }
    }

    /**
     * Each run lowers the count by one; above zero it reposts itself after one second, and at zero
     * it ends the splash and reports the countdown end. Trace from 5: runs at 1.1, 2.1, 3.1 and
     * 4.1 s show 4, 3, 2 and 1, and the run at 5.1 s reaches 0 and finishes.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (--mTotalTime > END_TIME) {
                mHandle.postDelayed(this, DELAY_MILLIS)
            } else {
                mTotalTime = END_TIME
                forceFinishSplash()
                reportAdClick(ReportClickType.SPLASH_OPERATION_COUNTDOWN_ENDS.code)
                XAppStartReportManager.reportAdClick(
                    ReportClickType.SPLASH_OPERATION_COUNTDOWN_ENDS.code,
                    mSplashOperationBean?.id ?: 0
                )
            }
            // Runs in both branches, so after the end the label shows the skip text without a
            // number.
            updateSkipText()
        }
    }

    /**
     * Any playback error ends the splash and is reported; returning true tells VideoView the error
     * was handled, so it skips its own error dialog and the completion callback.
     */
    private val mVideoErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
        mVideoOperation?.stopPlayback()
        forceFinishSplash()
        reportAdClick(ReportClickType.SPLASH_OPERATION_VIDEO_ERROR.code)
        XAppStartReportManager.reportAdClick(
            ReportClickType.SPLASH_OPERATION_VIDEO_ERROR.code,
            mSplashOperationBean?.id ?: 0L
        )
        GCLog.i(TAG, "play video error, enter home page")
        true
    }

    /**
     * Runs on each prepare: clears the earlier size and offset, crops to the new video's size, and
     * hides the first-frame cover VIDEO_FIRST_FRAME_MIN_DURATION later.
     */
    private val mVideoPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        resetVideoCoordinate()
        videoCrop(mp)
        // This repeat goes through the view's own queue, not mHandle, so clearMsgAndAnim does not
        // cancel it.
        if (isReloadRes) {
            postDelayed(
                { videoCrop(mp) },
                VIDEO_RELOAD_RESOURCE_RECORP_DURATION
            )
        }
        mIvOperation?.postDelayed(
            {
                mIvOperation?.visibility = View.GONE
                GCLog.i(TAG, "OnPreparedListener hide video first frame")
            },
            VIDEO_FIRST_FRAME_MIN_DURATION
        )
        GCLog.i(TAG, "OnPreparedListener")
    }

    /**
     * With a count above zero the label is the skip string, a space and the number, for example
     * the skip text followed by 3; at zero only the skip string shows.
     */
    internal fun updateSkipText() {
        val buttonText =
            if (mTotalTime > END_TIME) {
                String.format(
                    "%s %d", context.getString(R.string.zy_necessary_skip),
                    mTotalTime
                )
            } else {
                context.getString(R.string.zy_necessary_skip)
            }
        mTvSkip?.text = buttonText
    }

    /**
     * If the ROM OS version string contains 4.0, no animation runs and the tip asks for a tap; on
     * any other or unknown version a looping Lottie animation plays and the tip asks for an upward
     * swipe.
     */
    private fun initOperationTipAnim() {
        val rOMOSVersion = RomOSUtils.getROMOSVersion(Build.BRAND)
        if (rOMOSVersion != null && rOMOSVersion.contains("4.0")) {
            if (lottieAnimationView?.isAnimating == true) {
                lottieAnimationView?.cancelAnimation()
            }
            mTvOperationTip?.text =
                AppContext.appContext.getString(R.string.splash_click_jump_to_detail_page)
        } else {
            lottieAnimationView?.setAnimation(PATH_LOTTIE_ANIMATION_JSON)
            lottieAnimationView?.loop(true)
            lottieAnimationView?.playAnimation()
            mTvOperationTip?.text = AppContext.appContext.getString(R.string.splash_scroll_up)
        }
    }

    /**
     * These two click paths go with the swipe path in onInterceptTouchEvent; the video listeners
     * are set once here and serve every later setVideoPath.
     */
    private fun initListener() {
        mTvSkip?.setOnClickListener {
            clickSkip()
        }
        mClickZone?.setOnClickListener {
            clickZone()
        }
        mVideoOperation?.setOnErrorListener(mVideoErrorListener)
        mVideoOperation?.setOnPreparedListener(mVideoPreparedListener)
    }

    /**
     * On a missing file the splash ends at once and is reported as a device status change.
     * Otherwise video and timer are paused, and after 1000 ms setData restarts everything, unless
     * the splash has ended by then (clearMsgAndAnim drops the restart). setData posts a tick and
     * resetTotalTimer removes it and posts again, so only one chain is left.
     */
    fun reloadSplashResource(splashData: SplashOperationBean) {
        isReloadRes = true
        if (!SplashAdFloatBallHelper.isLoadSplashAdFileExists(splashData)) {
            forceFinishSplash()
            reportAdClick(ReportClickType.SPLASH_OPERATION_DEVICE_STATUS_CHANGE.code)
            XAppStartReportManager.reportAdClick(
                ReportClickType.SPLASH_OPERATION_DEVICE_STATUS_CHANGE.code,
                mSplashOperationBean?.id ?: 0L
            )
            GCLog.i(TAG, "reloadSplashResource, resource file is null")
            return
        }
        // Pausing first keeps the old video and countdown still during the wait; setData then
        // replaces the video and resetTotalTimer starts again from TOTAL_TIME.
        pause()
        mHandle.postDelayed(
            {
                setData(splashData)
                resetTotalTimer()
            },
            DEVICE_TYPE_TRANSFORMATION_BUFFER_DURATION
        )
    }

    /**
     * Shared by every ending path: forceFinishSplash, clickSkip and the delayed step of
     * goToActivity.
     */
    fun clearMsgAndAnim() {
        lottieAnimationView?.cancelAnimation()
        // Only callbacks on mHandle are cleared: the countdown, the delayed clickAd and the delayed
        // reload. Delays posted through View.postDelayed use the view's own queue and still run.
        mHandle.removeCallbacksAndMessages(null)
        // stopPlayback releases the player, so only a new setVideoPath brings video back.
        mVideoOperation?.stopPlayback()
    }

    /**
     * The bean is stored before initTextColor reads isDark. mediaType 6 takes the video path and 7
     * the image path; any other value leaves the media views as they were, while the countdown
     * still runs. The show time is stored per id through SplashAdFloatBallHelper.
     */
    fun setData(splashOperationBean: SplashOperationBean) {
        GCLog.i(TAG, "setData")
        XAppStartReportManager.reportShowSplashAd(splashOperationBean.id)
        mSplashOperationBean = splashOperationBean
        initTextColor()
        initSkipTimer()
        updateSlogan()
        val isImage =
            mSplashOperationBean?.mediaType == 7
        if (mSplashOperationBean?.mediaType == 6) {
            updateVideoView()
        } else if (isImage) {
            updateIvOperation()
        }
        mSplashOperationBean?.let {
            SplashAdFloatBallHelper.setSplashLastShowTime(it.id, System.currentTimeMillis())
        }
    }

    /**
     * 视频开屏
     */
    private fun updateVideoView() {
        // Decoding the cover is best effort: if the file is missing or unreadable, the image view
        // keeps its current drawable, and errors are only logged.
        kotlin.runCatching {
            val firstFrameMediaFile = mSplashOperationBean?.firstFrameFile
            val firstFrameFilePath =
                if (mSplashOperationBean != null && firstFrameMediaFile != null) {
                    firstFrameMediaFile.path
                } else {
                    null
                }
            val bitmap = BitmapFactory.decodeFile(firstFrameFilePath)
            if (bitmap != null) {
                GCLog.i(TAG, "updateVideoView first frame bitmap not null,on Success")
                mIvOperation?.setImageBitmap(bitmap)
            }
        }.onFailure {
            GCLog.i(TAG, "updateVideoView show first frame,exception=" + it.message)
        }
        mIvOperation?.visibility = View.VISIBLE
        GCLog.i(TAG, "updateVideoView show video first frame")
        mIvOperation?.postDelayed(
            {
                mIvOperation?.visibility = View.GONE
                GCLog.i(TAG, "updateVideoView hide video first frame")
            },
            VIDEO_FIRST_FRAME_MAX_DURATION
        )
        // The video takes this container's current visibility, not a fixed VISIBLE.
        mVideoOperation?.visibility = visibility
        GCLog.i(TAG, "updateVideoView show video")
        mVideoOperation?.setVideoPath(mSplashOperationBean?.mediaFile?.path)
        mVideoOperation?.requestFocus()
        mVideoOperation?.start()
        isVideoPause = false
        GCLog.i(TAG, "updateVideoView play video")
        // Restarts on completion, so the video loops until the countdown or a user action ends the
        // splash.
        mVideoOperation?.setOnCompletionListener { mp ->
            mVideoOperation?.start()
        }
    }

    /**
     * 图片开屏
     */
    private fun updateIvOperation() {
        // Hides the video and makes this container visible; the image view copies the container's
        // visibility as read before that.
        mVideoOperation?.visibility = View.GONE
        mIvOperation?.visibility = visibility
        visibility = View.VISIBLE
        GCLog.i(
            TAG,
            "onLoad url:" + mSplashOperationBean?.mediaFile + "}"
        )
        // If decoding returns null or throws, the image view keeps what it showed before.
        kotlin.runCatching {
            val bitmap = BitmapFactory.decodeFile(mSplashOperationBean?.mediaFile?.path)
            if (bitmap != null) {
                GCLog.i(TAG, "bitmap not null,on Success")
                mIvOperation?.setImageBitmap(bitmap)
            }
        }.onFailure {
            GCLog.i(TAG, "updateIvOperation,exception=" + it.message)
        }
    }

    private fun updateSlogan() {
        mTvDpTip?.text = mSplashOperationBean?.slogan
    }

    /**
     * 强制结束开屏
     */
    internal fun forceFinishSplash() {
        // Tells the listener the countdown ended, then stops the ticks, the animation and the
        // video; the countdown end, a video error and a missing file all take this path.
        mListener?.countDownEnd()
        clearMsgAndAnim()
        GCLog.i(TAG, "forceFinishSplash")
    }

    /**
     * 点击广告
     * 跳转链接
     */
    private fun goToActivity() {
        // Does nothing when the link is empty or linkType is null. Otherwise it first tries the
        // app detail page, with the flag set when linkType is 13, and falls back to an H5 page or
        // deep link when that returns false. clickAd and the clear run 500 ms later on mHandle; if
        // a clear runs first (for example on the countdown's final tick), clickAd is dropped and
        // countDownEnd is the only callback.
        val linkUrl = mSplashOperationBean?.linkUrl
        if (linkUrl.isNullOrEmpty()) {
            return
        }
        if (mSplashOperationBean?.linkType != null) {
            GCLog.d(TAG, "goToActivity")
            val trackingParameter: String? = TrackingChannelHelper.generateNonStdTrackingParameter(
                reuseOriginChannelInfo = mSplashOperationBean?.channelInfo
            )
            val isJumpDetailPage = DeepLinkUtils.jumpToAppDetailPage(
                mSplashOperationBean?.linkUrl,
                mSplashOperationBean?.linkType == 13,
                mSplashOperationBean?.channelInfo,
                trackingParameter
            )
            if (!isJumpDetailPage) {
                DeepLinkUtils.jumpH5orDeeplink(
                    mSplashOperationBean?.linkUrl,
                    mSplashOperationBean?.linkType,
                    null,
                    false,
                    mSplashOperationBean?.channelInfo,
                    originChannelInfo = trackingParameter
                )
            }
            mHandle.postDelayed({
                mListener?.clickAd()
                clearMsgAndAnim()
            }, 500)
        }
    }

    /**
     * 点击广告
     */
    private fun clickZone() {
        // The click is reported even when goToActivity returned early because the link was empty;
        // the tracking parameter is generated again here, apart from the one used for navigation.
        goToActivity()
        val trackingParameter: String? = TrackingChannelHelper.generateNonStdTrackingParameter(
            reuseOriginChannelInfo = mSplashOperationBean?.channelInfo
        )
        reportAdClick(
            operation_type = ReportClickType.SPLASH_OPERATION_CLICK.code,
            trackingParameter_pre = trackingParameter
        )
        XAppStartReportManager.reportAdClick(
            ReportClickType.SPLASH_OPERATION_CLICK.code,
            mSplashOperationBean?.id ?: 0L
        )
    }

    /**
     * Without a listener, each ending still clears this view, but nothing outside it is told.
     */
    fun setListener(iSplashClickListener: ISplashClickListener) {
        mListener = iSplashClickListener
    }

    /**
     * 恢复视频播放和倒计时
     */
    fun resume() {
        // A missing media file ends the splash before anything resumes. A paused video restarts
        // from the saved position only while it is visible; the countdown restarts for either
        // media type.
        mSplashOperationBean?.let {
            if (it.mediaFile == null || it.mediaFile?.exists() == false) {
                forceFinishSplash()
                reportAdClick(ReportClickType.SPLASH_OPERATION_RESOURCE_NOT_FOUND.code)
                XAppStartReportManager.reportAdClick(
                    ReportClickType.SPLASH_OPERATION_RESOURCE_NOT_FOUND.code,
                    mSplashOperationBean?.id ?: 0L
                )
                GCLog.i(TAG, "play video not found, enter home page")
                return
            }
            if (it.mediaType == 6 &&
                mVideoOperation?.visibility == View.VISIBLE && isVideoPause
            ) {
                mVideoOperation?.seekTo(mVideoCurrentPosition)
                mVideoOperation?.start()
                isVideoPause = false
            }
            restartSkipTimer()
        }
    }

    /**
     * 暂停视频播放和倒计时
     */
    fun pause() {
        // A video is paused at most once until resume, and its position is saved; the countdown
        // pauses for either media type, and pausing the countdown is what makes mRemainTime valid
        // for restartSkipTimer.
        mSplashOperationBean?.let {
            if (it.mediaType == 6) {
                GCLog.i(
                    TAG, "pause, mediaType=video, visibility=${mVideoOperation?.visibility}," +
                            " isPlaying=${mVideoOperation?.isPlaying}, isVideoPause=$isVideoPause"
                )
                if (mVideoOperation?.visibility == View.VISIBLE && !isVideoPause) {
                    mVideoOperation?.pause()
                    mVideoCurrentPosition = mVideoOperation?.currentPosition ?: 0
                    isVideoPause = true
                }
            } else {
                GCLog.i(TAG, "pause, mediaType=image")
            }
            pauseSkipTimer()
        }
    }

    /**
     * Detects a vertical swipe in either direction, since only absolute distances count. Example
     * with a slop of 24: a move 40 px up and 10 px across gives diffY 40 > 24 and 40 > 10, so the
     * ad opens and a slide is reported. Returning true sends the rest of the gesture to this view,
     * so the intercept check does not run again for that gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val currentY = ev.rawY.toInt()
        val currentX = ev.rawX.toInt()
        isIntercept = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN ->  //为down事件时进行赋值
            {
                previousX = currentX
                previousY = currentY
            }

            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the last DOWN; before any DOWN, the origin is the
                // screen corner at 0, 0.
                val diffY = abs(currentY - previousY!!)
                val diffX = abs(currentX - previousX!!)
                GCLog.d(TAG, "diffY:$diffY,diffX:$diffX,mTouchslop:$mTouchslop")
                if (diffY > mTouchslop && diffY > diffX) {
                    isIntercept = true
                    goToActivity()
                    val trackingParameter: String? =
                        TrackingChannelHelper.generateNonStdTrackingParameter(
                            reuseOriginChannelInfo = mSplashOperationBean?.channelInfo
                        )
                    reportAdClick(
                        operation_type = ReportClickType.SPLASH_OPERATION_SLIDE.code,
                        trackingParameter_pre = trackingParameter
                    )
                    XAppStartReportManager.reportAdClick(
                        ReportClickType.SPLASH_OPERATION_SLIDE.code,
                        mSplashOperationBean?.id ?: 0L
                    )
                }
            }

            else -> {}
        }
        return isIntercept
    }

    // 等比缩放，超出部分裁剪
    private fun videoFitXY(mp: MediaPlayer) {
        // Reached when the aspect ratios match or the type is unknown; the player's crop-to-fill
        // scaling is used instead of resizing the view.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
    }

    /**
     * The body does nothing by itself; callers pass operation_type and at most
     * trackingParameter_pre, and the other parameters default to fields of the current bean, with
     * task_id 0 when no bean is set.
     */
    @GCVarReportPoint(eventId = "8810186603")
    private fun reportAdClick(
        operation_type: Int,
        task_id: Long = mSplashOperationBean?.id ?: 0,
        app_package: String? = DeepLinkUtils.getPackageName(mSplashOperationBean?.linkUrl),
        trackingParameter: String? = mSplashOperationBean?.channelInfo,
        material_tracking: String? = mSplashOperationBean?.materialEventTracking,
        ex_item_report_info: String? = mSplashOperationBean?.exItemReportInfo,
        trackingParameter_pre: String? = null
    ) {
    }

    /**
     * cropWidthVideo
     */
    private fun videoCrop(mediaPlayer: MediaPlayer, type: String = VIDEO_CENTRAL_CROP) {
        // Central crop makes the view match the screen on one side and shifts the overflow half
        // off each edge. Example: a 1080x1920 video (0.5625) on a 1080x2400 screen (0.45) is
        // wider, so the view becomes 2400*0.5625 = 1350 px wide with translationX -(1350-1080)/2 =
        // -135. Equal ratios use fitXY, as does a 0x0 video, whose NaN ratio fails both
        // comparisons; any exception is only logged.
        GCLog.i(TAG, "videoCrop")
        try {
            val videoWidth = mediaPlayer.videoWidth
            val videoHeight = mediaPlayer.videoHeight
            val videoProportion = videoWidth / videoHeight.toFloat()
            //屏幕尺寸信息
            val w = SizeHelper.getScreenWidth(AppContext.appContext)
            val h = SizeHelper.getScreenHeight(AppContext.appContext)
            val screenProportion = w / h.toFloat()
            // The video is narrower than the screen, so widths match and the height overflows; for
            // example, a 1080x2400 video on a 1080x1920 screen gets height 2400 and translationY
            // -240.
            if (videoProportion < screenProportion) {
                val params =
                    mVideoOperation?.layoutParams as ConstraintLayout.LayoutParams
                if (type == VIDEO_CENTRAL_CROP) {
                    val videoHeight1 = (w / videoProportion).toInt()
                    params.width = LayoutParams.MATCH_PARENT
                    params.height = videoHeight1
                    mVideoOperation?.layoutParams = params
                    mVideoOperation?.run {
                        // The offset is set only on overflow; otherwise it stays at 0 from
                        // resetVideoCoordinate.
                        if (videoHeight1 > h) {
                            translationY = -((videoHeight1 - h) / 2.0f)
                        }
                    }
                    GCLog.i(
                        TAG,
                        "videoCrop, scale type: VIDEO_CENTRAL_CROP, with the same width. VideoWidth=$w," +
                                " VideoHeight=$videoHeight1, ScreenWidth=$w," +
                                " ScreenHeight=$h, translationY=${mVideoOperation?.translationY}"
                    )
                } else if (type == VIDEO_SCALE_FULL) {
                    val videoWidth1 = (h * videoProportion).toInt()
                    params.width = videoWidth1
                    params.height = LayoutParams.MATCH_PARENT
                    mVideoOperation?.layoutParams = params
                    mVideoOperation?.run {
                        if (videoWidth1 < w) {
                            translationX = (w - videoWidth1) / 2.0f
                        }
                    }
                    GCLog.i(
                        TAG,
                        "videoCrop, scale type: VIDEO_SCALE_FULL, with the same height. width= $videoWidth1," +
                                " height=$h, ScreenWidth=$w, ScreenHeight=$h, translationX=${mVideoOperation?.translationX}"
                    )
                } else {
                    videoFitXY(mediaPlayer)
                    GCLog.i(TAG, "videoCrop, scale type: fitXY.")
                }
            } else if (videoProportion > screenProportion) {
                val params =
                    mVideoOperation?.layoutParams as ConstraintLayout.LayoutParams
                if (type == VIDEO_CENTRAL_CROP) {
                    val videoWidth1 = (h * videoProportion).toInt()
                    params.width = videoWidth1
                    params.height = LayoutParams.MATCH_PARENT
                    mVideoOperation?.layoutParams = params
                    mVideoOperation?.run {
                        if (videoWidth1 > w) {
                            translationX = -((videoWidth1 - w) / 2.0f)
                        }
                    }
                    GCLog.i(
                        TAG,
                        "videoCrop, scale type: VIDEO_CENTRAL_CROP, with the same height. width= $videoWidth1," +
                                " height=$h, ScreenWidth=$w, ScreenHeight=$h, translationX=${mVideoOperation?.translationX}"
                    )
                } else if (type == VIDEO_SCALE_FULL) {
                    val videoHeight1 = (w / videoProportion).toInt()
                    params.width = LayoutParams.MATCH_PARENT
                    params.height = videoHeight1
                    mVideoOperation?.layoutParams = params
                    mVideoOperation?.run {
                        if (videoHeight1 < h) {
                            translationY = (h - videoHeight1) / 2.0f
                        }
                    }
                    GCLog.i(
                        TAG,
                        "videoCrop, scale type: VIDEO_SCALE_FULL, with the same width. width=$w," +
                                " height=$h, ScreenWidth=$w, ScreenHeight=$h, translationY=${mVideoOperation?.translationY}"
                    )
                } else {
                    videoFitXY(mediaPlayer)
                    GCLog.i(TAG, "videoCrop, scale type: fitXY.")
                }
            } else {
                videoFitXY(mediaPlayer)
                GCLog.i(TAG, "videoCrop, scale type: fitXY.")
            }
        } catch (exception: Throwable) {
            GCLog.i(TAG, "videoCrop, fail:" + exception.message)
        }
    }

    /**
     * 重置视频的位移和尺寸
     */
    private fun resetVideoCoordinate() {
        // Clears the previous crop's offset and size so that videoCrop starts from a full-screen
        // view; without this, an offset from an earlier video would remain where the new crop sets
        // none.
        GCLog.i(TAG, "videoCrop")
        mVideoOperation?.translationX = 0F
        mVideoOperation?.translationY = 0f
        val params =
            mVideoOperation?.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        mVideoOperation?.layoutParams = params
    }

    /**
     * 关闭开屏
     */
    private fun clickSkip() {
        // Tells the listener before clearing, and reports a close rather than a countdown end.
        mListener?.clickSkipBtn()
        clearMsgAndAnim()
        reportAdClick(ReportClickType.SPLASH_OPERATION_CLOSE.code)
        XAppStartReportManager.reportAdClick(
            ReportClickType.SPLASH_OPERATION_CLOSE.code,
            mSplashOperationBean?.id ?: 0L
        )
    }
}
