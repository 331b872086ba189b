/*
 * Full-screen video player screen that plays a clip and, when the clip carries ad app info, shows
 * an app card with a download button and a link to a web page or an app detail page. Launch values
 * travel as intent extras built by show() and land in the @Param fields, which then drive
 * orientation, player size, player ownership and the result returned on finish. With a page id the
 * player is borrowed from PagePlayManager and only detached on destroy; without one the view
 * plays, pauses and releases its own player. A one-second self-reposting runnable keeps the
 * position and duration labels current, while two LiveData observers react to Wi-Fi and
 * connectivity changes.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.app.Activity
import android.app.SharedElementCallback
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.transition.TransitionSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope

import com.google.android.exoplayer2.util.Util
import com.google.exoplayer.ui.StyledPlayerControlView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.databinding.ActivityHorizontalVideoBinding
import com.hihonor.gamecenter.bu_base.gallery.ChangeOutlineRadius
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.dalrarix.router.annotation.Param

import java.util.Formatter
import java.util.Locale

import kotlinx.coroutines.launch

class HorizontalVideoActivity : BaseBuDownloadActivity<EmptyViewModel, ActivityHorizontalVideoBinding>() {

    /**
     * Reposted every 1000 ms by updateProgress through postDelayed, so it forms a loop; playVideo
     * and onDestroy remove pending copies so only one chain runs.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    @Param(name = "key_video_info")
    @JvmField
    var assInfoBean: ImageAssInfoBean? = null

    /**
     * Start position in milliseconds for a self-owned player, seeked to only when greater than 0;
     * finish() returns the current position under the same key.
     */
    @Param(name = "periodCount")
    @JvmField
    var periodCount: Long = 0

    /**
     * Null or empty means the activity plays with its own player; otherwise it names the
     * PagePlayManager entry whose player is shared with the calling page.
     */
    @Param(name = "key_page_id")
    @JvmField
    var mPageId: String? = null

    /**
     * Stays -1 unless key_request_code is supplied, which show() does not do; any other value
     * makes finish() return the playback position as an OK result.
     */
    @Param(name = "key_request_code")
    @JvmField
    var requestCode: Int = -1

    /**
     * Forces portrait in compatRequestedOrientation whatever videoDirection is, unless that method
     * returns early for the device type.
     */
    @Param(name = "key_is_fix_orientation_portrait")
    @JvmField
    var isFixOrientationPortrait: Boolean = false

    /**
     * Read only on the shared-player path: true makes playVideo start the borrowed player after
     * attaching it.
     */
    @Param(name = "key_is_play")
    @JvmField
    var previousPageIsPlay: Boolean = false

    /**
     * Becomes true once the first pre-draw has started the postponed enter transition; until then
     * onMapSharedElements keeps the framework's mapping.
     */
    private var isStartEnterTransition: Boolean = false

    /**
     * Marks that onPause, not the user, paused playback, so onResume resumes only in that case.
     */
    private var isPausedOnPause = false

    /**
     * One buffer and formatter are reused for both time labels on every tick instead of allocating
     * new ones each second.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * One of the TYPE_VIDEO_DIRECTION constants; -1 leaves orientation to the device and ad rules
     * and makes resizePlayerView change nothing.
     */
    @Param(name = "KEY_VIDEO_DIRECTION")
    @JvmField
    var videoDirection: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is computed from the @Param fields as soon as the base creation has run.
        compatRequestedOrientation()
        if (supportSceneTransitionAnimation(videoDirection)) {
            postponeEnterTransition()
            setEnterSharedElementCallback(sharedElementCallback)
            // The enter transition waits until the player view is about to draw; the listener
            // removes itself so the transition is started once.
            binding.videoPlayerView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.videoPlayerView
                            .viewTreeObserver
                            .removeOnPreDrawListener(this)
                        startPostponedEnterTransition()
                        isStartEnterTransition = true
                        return true
                    }
                },
            )
        }
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // A new launch intent overwrites only the fields whose keys it carries; playback is not
        // restarted here.
        `HorizontalVideoActivity$$Param`.inject(this, bundle)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is recomputed before the base handling so the current fold display mode is
        // taken into account.
        compatRequestedOrientation()
        super.onConfigurationChanged(newConfig)
    }

    private fun compatRequestedOrientation() {
        val deviceType = HonorDeviceUtils.getDeviceType()
        val isVerticalInWardFoldDevice = FoldScreenManagerExManager.isVerticalInWardFoldDevice()
        val isVertical = deviceType == 2 && HonorDeviceUtils.getFoldDisplayMode() == 2
        // Device type 1, and type 2 outside the vertical fold modes, keep their current orientation
        if (deviceType == 1 || (deviceType == 2 && !isVerticalInWardFoldDevice && !isVertical)) {
            return
        }
        // Checks run in order: forced portrait or portrait direction, then landscape direction,
        // then the ad rule. Example: deviceType 0, videoDirection -1 and an ad app present gives
        // SENSOR_LANDSCAPE, while the same case without an ad app gives SENSOR. deviceType 2 with
        // fold display mode 2 follows the same rules as deviceType 0.
        requestedOrientation = if (isFixOrientationPortrait || videoDirection == TYPE_VIDEO_DIRECTION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            if (videoDirection == TYPE_VIDEO_DIRECTION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                if ((deviceType == 0 || isVertical || isVerticalInWardFoldDevice) && assInfoBean?.adAppInfo != null) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    /**
     * Null emissions are ignored. false pauses the player only if it is playing or buffering; true
     * calls play() on any attached player whatever its previous state.
     */
    private val wifiStateObserver: Observer<Boolean?> = Observer {
        if (it == null) {
            return@Observer
        }
        if (!it) {
            binding.videoPlayerView.getPlayer()?.let { player ->
                if (player.isPlaying() || player.isLoading()) {
                    player.pause()
                }
            }
        } else {
            binding.videoPlayerView.getPlayer()?.let {
                it.play()
            }
        }
    }

    /**
     * Example: with the player paused at t = 10 000 ms, a disconnect reported at 11 500 ms shows
     * the toast, but one at 12 500 ms does not. The toast also needs NetworkHelper to report no
     * connection at that moment.
     */
    private val netConnectStateObserver: Observer<Boolean?> = Observer { state ->
        if (state == null) {
            return@Observer
        }
        // Only warn when the disconnect happens within 2s of the player pausing
        if (!state && System.currentTimeMillis() < binding.videoPlayerView.pauseTime + 2000 && !NetworkHelper.isNetworkConnected()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
        }
    }

    private fun playVideo(url: String) {
        // Without a page id the view plays the URL itself with the global mute flag and seeks to
        // the handed-over position; 0 starts from the beginning.
        if (mPageId.isNullOrEmpty()) {
            binding.videoPlayerView.playVideo(url, VideoPlayerHelper.videoIsMute)
            if (periodCount > 0) {
                binding.videoPlayerView.getPlayer()?.seekTo(periodCount)
            }
        } else {
            // The shared player is detached from the view that held it before it is attached here,
            // so two views never hold it at once.
            val playManager = PagePlayManager.get(mPageId!!)
            playManager.playerView?.let {
                it.setPlayer(null)
            }
            binding.videoPlayerView.setPlayer(playManager.exoPlayer)
            if (previousPageIsPlay == true) {
                binding.videoPlayerView.getPlayer()?.play()
            }
        }
        // Clearing pending ticks before calling updateProgress keeps a single one-second loop even
        // when playVideo runs more than once.
        binding.videoPlayerView.removeCallbacks(updateProgressAction)
        updateProgress()
        // Both observers are bound to this activity's lifecycle and are also removed explicitly in
        // onDestroy.
        BaseConfigMonitor.wifiStateLiveData.observe(this, wifiStateObserver)
        BaseConfigMonitor.netConnectStateLiveData.observe(this, netConnectStateObserver)
    }

    private fun postDelayed() {
        binding.videoPlayerView.postDelayed(updateProgressAction, 1000)
    }

    override fun initData() {
        // Playback starts only when a video URL is present; the app card below is handled
        // independently of it.
        assInfoBean?.videoUrl?.let { playVideo(it) }
        val adAppInfo = assInfoBean?.adAppInfo
        if (adAppInfo == null) {
            binding.appInfoLayout.visibility = View.GONE
            return
        }
        GlideHelper.loadImage(this, binding.videoAppIcon, adAppInfo.imgUrl, 8, 0)
        binding.videoAppNameText.text = adAppInfo.name ?: ""
        // The brief description may contain HTML markup and is rendered as styled text; null or
        // empty gives an empty label.
        val briefDesc: CharSequence = if (assInfoBean?.adAppInfo?.briefDesc.isNullOrEmpty()) {
            ""
        } else {
            Html.fromHtml(assInfoBean?.adAppInfo?.briefDesc)
        }
        binding.videoAppTypeText.text = briefDesc
        // The card stays hidden until this coroutine, tied to the activity's lifecycle, has set
        // the download button text.
        lifecycle.coroutineScope.launch {
            binding.videoDownloadBtn.setText(
                DownloadInstallDataConvertHelper.syncItemAppInfo(adAppInfo)
            )
            binding.appInfoLayout.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // A fully transparent, non-clickable title mask lets touches reach the player under the
        // overlay top bar.
        setTitleMaskAlpha(0.0f)
        getTitleShow()?.maskView?.isClickable = false
        setTopBarStatusBarHeight()
        if (supportSceneTransitionAnimation(videoDirection)) {
            resizePlayerView()
            ViewCompat.setTransitionName(
                binding.videoPlayerView,
                AppContext.appContext.getString(R.string.app_shot_video)
            )
        }
        binding.videoPlayerView.setShowBottomBar(true)
        binding.videoPlayerView.showController()
        // Deferred until the player view runs its queued messages; the time bar is then made
        // visible and the back arrow shown.
        binding.videoPlayerView.post {
            val exoTimeBarLayout = binding.videoPlayerView.findViewById<View>(R.id.exo_timeBar_layout)
            exoTimeBarLayout.visibility = View.VISIBLE
            showBackNavBtn(
                true,
                R.drawable.title_icsvg_public_toolbar_previous,
                R.color.color_white_p_14
            )
        }

        binding.videoPlayerView.findViewById<View>(R.id.exo_fullscreen_exit)
            .setOnClickListener { onBackNavBtnClick() }

        // Slides the app card with the controller over 150 ms: a visible controller puts it at 0,
        // a hidden one moves it up by 70 dp, e.g. 210 px at density 3. Nothing moves when no video
        // info was passed.
        binding.videoPlayerView.setControllerVisibilityListener { visibility ->
            if (assInfoBean == null) {
                return@setControllerVisibilityListener
            }
            val offset = SizeHelper.dp2px(AppContext.appContext, 70.0f)
            binding.appInfoLayout.animate()
                .setDuration(150)
                .translationY(if (visibility == View.VISIBLE) 0.0f else -offset.toFloat())
                .start()
        }
        binding.videoDownloadBtn.setOnClickListener {
            dealDownloadClick(assInfoBean?.adAppInfo)
        }
        binding.appInfoLayout.setOnClickListener {
            assInfoBean?.adAppInfo?.let { adAppInfo ->
                GCLog.i(TAG, "app urlType = ${adAppInfo.urlType}")

                // urlType 4 opens the app's url in the in-app web view; any other type opens the
                // app detail page, with refId defaulting to 0 when missing.
                if (adAppInfo.urlType == 4) {
                    with(GoRouterHelper) {
                        val card = build("/bu_h5/WebViewCommonActivity")
                        card.withString("key_web_url", adAppInfo.url)
                        card.withString("key_web_title", adAppInfo.name)
                        card.withBoolean("key_is_inside", true)
                        card.safeGo()
                    }
                } else {
                    with(GoRouterHelper) {
                        val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                        AppDetailHeaderBean.getAppBaseInfoBean(adAppInfo)?.let { appBaseInfoBean ->
                            card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
                        }
                        card.withString("packageName", adAppInfo.packageName)
                        card.withString("key_channel_info", adAppInfo.channelInfo)
                        card.withString("appName", adAppInfo.name)
                        card.putInt(adAppInfo.refId ?: 0, "refId")
                        card.safeGo()
                    }
                }
            }
        }

        val mExoVolume = binding.videoPlayerView.findViewById<ImageView>(R.id.exo_volume)
        mExoVolume.setOnClickListener {
            // The mute flag lives in VideoPlayerHelper, so toggling it here also affects later
            // playVideo calls that read it.
            VideoPlayerHelper.videoIsMute = VideoPlayerHelper.videoIsMute.not()
            VideoPlayerHelper.volumeOperate(mExoVolume, binding.videoPlayerView.getPlayer())
        }
        // Applied once at setup so the icon and player match the current flag before any click.
        VideoPlayerHelper.volumeOperate(mExoVolume, binding.videoPlayerView.getPlayer())
    }

    /**
     * Sets up the bars as a side effect, with no system-window fitting, a navigation bar color and
     * non-dark icons, and always reports non-dark mode.
     */
    override fun isDarkMode(): Boolean {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.color_black_p_10)
            .navigationBarDarkIcon(false)
            .init()
        return false
    }
    override fun supportBlurTopAndBottomBar() = false

    private var sharedElementCallback: SharedElementCallback? =
        object : SharedElementCallback() {
            // The enter transition is added on the first shared-element start and the exit
            // transition when mapping on return; each replaces its predecessor in the window's
            // TransitionSet.
            var enterTransition: ChangeOutlineRadius? = null
            var exitTransition: ChangeOutlineRadius? = null
            // Stays true until onSharedElementEnd of the enter animation. On return,
            // onMapSharedElements sees false and adds the exit transition, then
            // onSharedElementStart sets it back to true.
            var isEnter: Boolean = true

            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                super.onMapSharedElements(names, sharedElements)
                val bt = System.currentTimeMillis()
                // Once entered, the mapping is reduced to the player view alone under its
                // transition name; a view without a name leaves the mapping empty.
                if (isStartEnterTransition == true) {
                    val view = binding.videoPlayerView
                    names.clear()
                    sharedElements.clear()
                    ViewCompat.getTransitionName(view)?.let {
                        names.add(it)
                        sharedElements[it] = view
                    }
                    if (!isEnter) {
                        addExitTransition(view)
                    }
                }
                GCLog.i(TAG, "onMapSharedElements , time:" + (System.currentTimeMillis() - bt))
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>,
                sharedElements: MutableList<View>,
                sharedElementSnapshots: MutableList<View>
            ) {
                GCLog.i(TAG, "onSharedElementStart")
                super.onSharedElementStart(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                // The empty-list check comes before element 0 is read.
                if (isEnter && sharedElements.isNotEmpty() && sharedElements.getOrNull(0) != null) {
                    addEnterTransition(sharedElements[0])
                }
                isEnter = true
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>,
                sharedElements: MutableList<View>,
                sharedElementSnapshots: MutableList<View>
            ) {
                GCLog.i(TAG, "onSharedElementEnd")
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                isEnter = false
            }

            private fun addEnterTransition(view: View) {
                val name = ViewCompat.getTransitionName(view)
                if (name.isNullOrEmpty()) {
                    return
                }
                val defaultRadius =
                    view.context.resources.getDimensionPixelOffset(R.dimen.magic_corner_radius_mediums)
                // The previous instance is removed before the new one is added, so repeated starts
                // do not stack outline transitions; nothing is added unless the window transition
                // is a TransitionSet.
                val oldTransition = enterTransition
                enterTransition = ChangeOutlineRadius(name, defaultRadius, 0)
                val transition = window.sharedElementEnterTransition ?: return
                GCLog.i(TAG, "addEnterTransition")
                if (transition is TransitionSet) {
                    oldTransition?.let {
                        transition.removeTransition(it)
                    }
                    transition.addTransition(enterTransition)
                }
            }

            private fun addExitTransition(targetImageView: View) {
                val name = ViewCompat.getTransitionName(targetImageView)
                if (name.isNullOrEmpty()) {
                    return
                }
                val defaultRadius =
                    targetImageView.context.resources.getDimensionPixelOffset(R.dimen.magic_corner_radius_mediums)

                val oldTransition = exitTransition
                // Built with the same radius arguments as the enter transition in reverse order,
                // and added only when the return transition is a TransitionSet.
                exitTransition = ChangeOutlineRadius(name, 0, defaultRadius)
                val transition = window.sharedElementReturnTransition ?: return
                if (transition is TransitionSet) {
                    GCLog.i(TAG, "addExitTransition")
                    oldTransition?.let {
                        transition.removeTransition(it)
                    }
                    transition.addTransition(exitTransition)
                }
            }
        }

    private fun resizePlayerView() {
        if (videoDirection == TYPE_VIDEO_DIRECTION_LANDSCAPE) {
            // Width is the screen width minus the side region paddings when those are known
            // (mPaddingStart != -1). Landscape uses 16:9, so 1080 px wide gives 1080 * 9 / 16 =
            // 607 px tall with integer division.
            var videoPlayerWidth = UIColumnHelper.screenWidth
            if (DisplaySideRegionCompat.mPaddingStart != -1) {
                videoPlayerWidth -= (
                    DisplaySideRegionCompat.mPaddingStart +
                        DisplaySideRegionCompat.mPaddingEnd
                    )
            }
            binding.videoPlayerView.getLayoutParams().width = videoPlayerWidth
            binding.videoPlayerView.getLayoutParams().height = videoPlayerWidth * 9 / 16
        } else if (videoDirection == TYPE_VIDEO_DIRECTION_PORTRAIT) {
            var videoPlayerWidth = UIColumnHelper.screenWidth
            if (DisplaySideRegionCompat.mPaddingStart != -1) {
                videoPlayerWidth -= (
                    DisplaySideRegionCompat.mPaddingStart +
                        DisplaySideRegionCompat.mPaddingEnd
                    )
            }
            binding.videoPlayerView.getLayoutParams().width = videoPlayerWidth
            // Portrait uses 9:16, e.g. 1080 px wide gives 1080 * 16 / 9 = 1920 px tall.
            binding.videoPlayerView.getLayoutParams().height = videoPlayerWidth * 16 / 9
            val mPlayerControlView = binding.videoPlayerView.findViewById<StyledPlayerControlView>(R.id.exo_controller)
            // Controller animation is off during the resize and switched back on in a posted
            // message handled afterwards.
            mPlayerControlView?.setAnimationEnabled(false)
            mPlayerControlView?.post {
                mPlayerControlView.setAnimationEnabled(true)
            }
        }
    }
    /**
     * Without a player both labels show 0. Every call schedules the next one, so one call keeps
     * the one-second refresh loop going.
     */
    private fun updateProgress() {
        var contentPosition: Long = 0
        var duration: Long = 0
        contentPosition = binding.videoPlayerView.getPlayer()?.contentPosition ?: 0
        duration = binding.videoPlayerView.getPlayer()?.duration ?: 0

        binding.tvPosition.text = Util.getStringForTime(formatBuilder, formatter, contentPosition)
        binding.tvDuration.text = Util.getStringForTime(formatBuilder, formatter, duration)
        postDelayed()
    }
    override fun onPause() {
        super.onPause()
        binding.videoPlayerView.getPlayer()?.let { player ->
            if ((player.isPlaying || player.isLoading) && mPageId.isNullOrEmpty()) {
                player.pause()
                isPausedOnPause = true
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Only playback that onPause paused is started again.
        if (isPausedOnPause) {
            isPausedOnPause = false
            binding.videoPlayerView.getPlayer()?.play()
        }
    }
    override fun onDestroy() {
        sharedElementCallback = null
        super.onDestroy()
        BaseConfigMonitor.wifiStateLiveData.removeObserver(wifiStateObserver)
        BaseConfigMonitor.netConnectStateLiveData.removeObserver(netConnectStateObserver)
        binding.videoPlayerView.removeCallbacks(updateProgressAction)
        // A self-owned player is released; a shared one is only detached, so the PagePlayManager
        // instance stays with its page.
        if (mPageId.isNullOrEmpty()) {
            binding.videoPlayerView.release()
        } else {
            binding.videoPlayerView.setPlayer(null)
        }
    }
    override fun getLayoutId(): Int {
        if (supportSceneTransitionAnimation(videoDirection)) {
            return R.layout.activity_horizontal_video
        }
        // The same layout is returned either way; without scene transitions the navigation and
        // status bars are hidden first.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        return R.layout.activity_horizontal_video
    }
    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun isSupportLandscape(): Boolean {
        return true
    }


    override fun finish() {
        overridePendingTransition(0, 0)
        // isPreventPause is set only for a shared player, before the finishing sequence runs.
        mPageId?.let {
            binding.videoPlayerView.isPreventPause = true
        }
        val currentPosition = binding.videoPlayerView.getPlayer()?.contentPosition ?: 0
        // The current position goes back in this activity's own intent under the same periodCount
        // key used at launch.
        if (requestCode != -1 && intent != null) {
            intent.putExtra("periodCount", currentPosition)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun finishAfterTransition() {
        if (supportSceneTransitionAnimation(videoDirection)) {
            setResult(RESULT_OK, Intent())
        }
        super.finishAfterTransition()
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        // Updates the download button progress for the ad app from each refresh event.
        refreshXBtnProgress(binding.videoDownloadBtn, assInfoBean?.adAppInfo, refreshBean)
    }

    companion object {

        private const val TAG = "HorizontalVideoActivity_"

        /**
         * Values for KEY_VIDEO_DIRECTION; -1 means no fixed direction.
         */
        const val TYPE_VIDEO_DIRECTION_DEFAULT = -1
        const val TYPE_VIDEO_DIRECTION_PORTRAIT = 1
        const val TYPE_VIDEO_DIRECTION_LANDSCAPE = 2

        fun show(
            activity: Activity?,
            assInfoBean: ImageAssInfoBean?,
            periodCount: Long = 0,
            pageId: String? = null,
            sharedView: View,
            isFixOrientationPortrait: Boolean = false,
            isPlay: Boolean = false,
            videoDirection: Int = TYPE_VIDEO_DIRECTION_DEFAULT
        ) {
            // A null activity means nothing is launched.
            if (activity == null) {
                return
            }
            val intent = Intent(
                activity,
                HorizontalVideoActivity::class.java
            )
            // Extra keys match the @Param names so the injector maps each back to its field;
            // key_request_code is not sent.
            intent.putExtra("key_video_info", assInfoBean)
            intent.putExtra("periodCount", periodCount)
            intent.putExtra("key_page_id", pageId)
            intent.putExtra("key_is_fix_orientation_portrait", isFixOrientationPortrait)
            intent.putExtra("KEY_VIDEO_DIRECTION", videoDirection)
            intent.putExtra("key_is_play", isPlay)
            // The scene-transition path gives the shared view the transition name the player view
            // gets in initView, and logs a failed launch instead of throwing. The other path
            // launches with no animation.
            if (supportSceneTransitionAnimation(videoDirection)) {
                val transitionName = AppContext.appContext.getString(R.string.app_shot_video)
                ViewCompat.setTransitionName(sharedView, transitionName)
                val androidxPair = Pair.create(sharedView, transitionName)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, androidxPair
                )
                runCatching {
                    ContextCompat.startActivity(activity, intent, options.toBundle())
                }.onFailure {
                    GCLog.e(TAG, "start Activity HorizontalVideoActivity fail")
                }
            } else {
                IntentUtils.safeStartActivity(activity, intent)
                activity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Returns false for every argument, including null.
         */
        fun supportSceneTransitionAnimation(videoDirection: Int?): Boolean {
            return false
        }

    }
}
