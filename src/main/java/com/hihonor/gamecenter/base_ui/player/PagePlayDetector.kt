/*
 * Chooses which video item in a RecyclerView plays by itself and tracks one current target in
 * mPlayingTarget. Items register through addTarget into a map sorted by index. Scroll-idle, layout
 * passes, Wi-Fi and network LiveData changes, and lifecycle resume/pause all lead to autoPlay,
 * onVisible or onInvisible. A target may play only while its owner view's window y position sits
 * inside the playArea fractions of screen height. The constructor wires every listener, and
 * ON_DESTROY removes them, clears all state and releases the page through PagePlayManager.
 */
package com.hihonor.gamecenter.base_ui.player

import android.graphics.Rect
import android.text.TextUtils
import android.util.SizeF
import android.view.View
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.util.HashMap
import java.util.TreeMap

/**
 * 一个页面上有多个视频需要自动播放的时候，可以通过 [PagePlayDetector] 进行管理
 *
 * 绑定到 recyclerView 上，随 lifecycleOwner 的生命周期调用 onVisible() 和 onInvisible() 管理播放。
 */
class PagePlayDetector(
    owner: LifecycleOwner,
    recyclerView: RecyclerView,
    netConnectStateLiveData: MutableLiveData<Boolean>,
    wifiStateLiveData: MutableLiveData<Boolean>,
    pageId: Int,
    isSingleTarget: Boolean,
    isFirstAutoPlay: Boolean = true,
    isOwnDealVisibleEvent: Boolean = false
) {
    companion object {
        /**
         * Kept in the companion, so it is shared by every detector. Once the user confirms the
         * non-Wi-Fi dialog, later clickPlay and replaceIPlayTarget calls on any page skip the tip.
         */
        var isAlreadyPrompted = false
        private const val TAG = "PagePlayDetector"
    }

    private var isVisible = false
    /**
     * onInvisible sets this only when it actually paused a playing target. onVisible reads it once
     * to resume and clears it, even when Wi-Fi is off and nothing resumes.
     */
    var recovery = false

    private var mPlayingTarget: IPlayTarget? = null
    /**
     * Keys are item indexes. TreeMap order makes the multi-target search in getActiveTarget try
     * the lowest index first, and lets addTarget append after lastKey.
     */
    private val mTargets: TreeMap<Int, IPlayTarget>
    /**
     * Index to manual-pause flag for removed targets. removeTarget only ever stores true here, and
     * addTarget reads it back for the same index.
     */
    private val mManualPausedList: HashMap<Int, Boolean>

    /**
     * True when the last onScrolled call had a negative dy. Inside this class it is only written
     * to the log.
     */
    var isDownSlide = false

    private var isSingleTarget = true
    /**
     * getActiveTarget sets this in single-target mode to the visible item position whose view is
     * in bounds. autoPlay uses it once and resets it to -1.
     */
    private var targetPosition = -1
    private var isFirstAutoPlay = true
    var pageId = -1

    // 播放区域：width 为屏幕高度上边界比例，height 为下边界比例
    var playArea = SizeF(0.0f, 0.8f)

    /**
     * Reacts to scrolling. An idle state triggers a fresh choice of target, and movement can stop
     * the current one.
     */
    val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlay()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            isDownSlide = dy < 0
            // RecyclerView also calls onScrolled with zero deltas after a layout pass. That pass
            // starts autoPlay unless setFirstAutoPlay(false) was called. The flag is then forced
            // back to true, so a false value suppresses only one such pass.
            if (dx == 0 && dy == 0) {
                if (this@PagePlayDetector.isFirstAutoPlay) {
                    GCLog.d(TAG, "autoPlay " + this@PagePlayDetector.pageId)
                    autoPlay()
                }

                this@PagePlayDetector.isFirstAutoPlay = true
            } else if (isPlay()) {
                if (mPlayingTarget?.owner != null) {
                    if (!isTargetInBounds(mPlayingTarget)) {
                        GCLog.d(TAG, "scroll Stop")
                        mPlayingTarget?.onStop()
                    }
                }
            }
        }
    }

    private var mRecyclerView: RecyclerView?

    // RecyclerView 在窗口中的上下边界位置，首次使用时计算
    private var rvLocation: Pair<Int, Int>? = null

    /**
     * Reacts to Wi-Fi changes. A null value is ignored, false pauses the current target, and true
     * retries autoPlay only while the page is visible and NetworkHelper still reports Wi-Fi.
     */
    private val wifiStateObserver = Observer<Boolean?> { wifiState ->
        val netConnectState = NetworkHelper.isNetworkConnected()
        val isWifiNetWork = NetworkHelper.isWifiNetWork()
        GCLog.d(
            TAG,
            "wifiStateObserver, wifiState=" + wifiState + " , netConnectState=" + netConnectState + " , isWifiNetWork=" + isWifiNetWork
        )
        if (wifiState == null) { // 异常情况
            return@Observer
        }
        if (!wifiState) { // wifi changed false
            mPlayingTarget?.onPause()
        } else { // wifi changed true
            if (isVisible && NetworkHelper.isWifiNetWork()) {
                autoPlay()
            }
        }
    }

    private val netConnectStateObserver = Observer<Boolean?> { netConnectState ->
        val isWifiNetWork = NetworkHelper.isWifiNetWork()
        GCLog.d(
            TAG,
            "netConnectStateObserver, netConnectState=" + netConnectState + " , isWifiNetWork=" + isWifiNetWork
        )
        if (netConnectState == null) { // 异常情况 不处理
            return@Observer
        }
        if (!netConnectState && isVisible) { // net changed false
            // A missing target yields pauseTime 0, so the time check fails for it. For example,
            // with pauseTime 10000 and a current time of 11000, 11000 < 12500 holds, and the toast
            // appears if the network is still down.
            val targetPauseTime = if (mPlayingTarget == null) 0L else mPlayingTarget!!.pauseTime
            if (System.currentTimeMillis() < targetPauseTime + 2500 &&
                !NetworkHelper.isNetworkConnected()
            ) {
                XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            }
        }
        // Automatic playback resumes only on Wi-Fi. A connection on any other network does not
        // restart playback.
        if (netConnectState && NetworkHelper.isWifiNetWork()) { // net changed true
            if (isVisible) {
                GCLog.d(TAG, "netConnectStateObserver, autoPlay()")
                autoPlay()
            }
        }
    }

    init {
        mTargets = TreeMap()
        mManualPausedList = HashMap()
        this.pageId = pageId
        this.isSingleTarget = isSingleTarget
        this.isFirstAutoPlay = isFirstAutoPlay
        mRecyclerView = recyclerView
        // Tags the RecyclerView with this detector under play_item_tag_key, so code holding the
        // view can reach it.
        recyclerView.setTag(R.id.play_item_tag_key, this)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // With isOwnDealVisibleEvent true, the caller must call onVisible itself.
                        // ON_PAUSE still calls onInvisible regardless.
                        if (!isOwnDealVisibleEvent) {
                            onVisible()
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        onInvisible()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        netConnectStateLiveData.removeObserver(netConnectStateObserver)
                        wifiStateLiveData.removeObserver(wifiStateObserver)
                        recyclerView.removeOnScrollListener(mScrollListener)
                        owner.lifecycle.removeObserver(this)
                        mTargets.clear()
                        mManualPausedList.clear()
                        mPlayingTarget = null
                        PagePlayManager.release(this@PagePlayDetector.pageId.toString())
                    }

                    else -> {
                    }
                }
            }
        })
        recyclerView.addOnScrollListener(mScrollListener)
        wifiStateLiveData.observe(owner, wifiStateObserver)
        netConnectStateLiveData.observe(owner, netConnectStateObserver)
    }

    fun isPlay(): Boolean {
        // Loading counts as playing. A buffering target is therefore stopped, kept or paused
        // exactly like a playing one.
        return mPlayingTarget?.isPlaying() == true || mPlayingTarget?.isLoading() == true
    }

    private fun isPlay(target: IPlayTarget?): Boolean {
        return (target != null && target.isPlaying()) || (target != null && target.isLoading())
    }

    private fun isTargetInBounds(target: IPlayTarget?): Boolean {
        GCLog.d(
            TAG,
            "isTargetInBounds: target is null=" + (target == null) + "   target?.owner=" + target?.owner
        )
        if (target == null) {
            return false
        }
        return isTargetInBounds(target.owner)
    }

    /**
     * Example: with a screen height of 2000 and playArea (0, 0.8), top is 0 and bottom is 1600. A
     * view at y=1200 with height 200 ends at 1400 < 1600, so it can play. A view at y=1500 with
     * height 300 ends at 1800 and is shorter than 1600, so it cannot. A view taller than 1600
     * passes whenever y >= 0.
     */
    private fun isTargetInBounds(owner: View?): Boolean {
        if (owner == null) {
            return false
        }
        ensureRecyclerViewLocation()
        GCLog.d(
            TAG,
            "isShown:" + owner.isShown + "   isAttachedToWindow:" + owner.isAttachedToWindow
        )
        if (owner.isShown && owner.isAttachedToWindow) {
            val location = IntArray(2)
            owner.getLocationInWindow(location)
            val y = location[1]
            val top =
                SizeHelper.getScreenHeight(AppContext.appContext) * playArea.width
            val bottom =
                SizeHelper.getScreenHeight(AppContext.appContext) * playArea.height
            val canPlay = y >= top && (owner.height >= bottom || y + owner.height < bottom)
            GCLog.d(
                TAG,
                "canPlay = " + canPlay + " y=" + y + " top=" + top + " bottom=" + bottom + " owner.height=" + owner.height
            )
            return canPlay
        }
        return false
    }

    /**
     * On a non-Wi-Fi network without earlier consent, this only shows the tip, whose confirm
     * button calls back into clickPlay. Otherwise it stops the old target, clears the manual
     * pause, and calls onPlay 20 ms later on the RecyclerView's queue. That call never happens if
     * mRecyclerView is null.
     */
    fun clickPlay(clickTarget: IPlayTarget?) {
        if (clickTarget == null) {
            return
        }

        if (!NetworkHelper.isWifiNetWork() && !isAlreadyPrompted) {
            showVideoPlayTip(clickTarget)
            return
        }
        if (isPlay()) {
            mPlayingTarget?.onStop()
        }
        mPlayingTarget = clickTarget
        clickTarget.setManualPaused(false)

        mRecyclerView?.postDelayed(
            { clickTarget.onPlay() },
            20
        )
    }

    /**
     * Same flow as clickPlay, but it plays at the given position right away instead of posting a
     * delayed call.
     */
    fun clickPlay(clickTarget: IPlayTarget?, @IntRange(from = 0) position: Int) {
        if (clickTarget == null) {
            return
        }

        if (!NetworkHelper.isWifiNetWork() && !isAlreadyPrompted) {
            showVideoPlayTip(clickTarget, position)
            return
        }
        if (isPlay()) {
            mPlayingTarget?.onStop()
        }
        mPlayingTarget = clickTarget
        clickTarget.setManualPaused(false)
        clickTarget.onPlay(position)
    }

    /**
     * The bounds are measured only on the first call and then cached. Later moves or resizes of
     * the RecyclerView are not reflected.
     */
    private fun ensureRecyclerViewLocation(): Pair<Int, Int>? {
        if (rvLocation == null) {
            mRecyclerView?.let {
                val location = IntArray(2)
                it.getLocationInWindow(location)
                val top = location[1]
                val bottom = top + it.height
                rvLocation = Pair(top, bottom)
            }
        }
        return rvLocation
    }

    /**
     * In single-target mode, one target serves every item through getOwner(i). The current target,
     * or else the one at key 0, is checked against each visible position, and the first position
     * in bounds is kept in targetPosition. In multi-target mode, the first registered target in
     * bounds wins.
     */
    private fun getActiveTarget(): IPlayTarget? {
        var activeTarget: IPlayTarget? = null

        if (isSingleTarget) {
            val rv = mRecyclerView ?: return null
            // 获取到当前可见的 item 位置列表
            val visibleItem = RecyclerViewHelper.getVisibleItem(rv, false) ?: return null
            // 取到播放对象
            val target = (if (mPlayingTarget == null) mTargets[0] else mPlayingTarget)
            // 能找到播放对象，还没有被划出去，就是将播放的目标
            for (i in visibleItem) {
                if (isTargetInBounds(target?.getOwner(i))) {
                    activeTarget = target
                    targetPosition = i
                    break
                }
            }
        } else {
            GCLog.i(TAG, "getActiveTarget: isDownSlide=" + isDownSlide + "  mTargets.size=" + mTargets.size)
            for (target in mTargets.values) {
                if (isTargetInBounds(target)) {
                    activeTarget = target
                    break
                }
            }
        }
        return activeTarget
    }

    /**
     * Compares the simple class name of the current top activity with "HorizontalVideoActivity".
     */
    private fun isHorizontalActivityTop(): Boolean {
        val activity = ActivityManagerHelper.getCurrentActivity()
        return if (TextUtils.equals(
                activity?.javaClass?.simpleName,
                "HorizontalVideoActivity"
            )
        ) {
            true
        } else {
            false
        }
    }

    /**
     * The dialog is shown only when the RecyclerView's context resolves to a FragmentActivity.
     * Otherwise nothing appears and the requested play does not happen.
     */
    private fun showVideoPlayTip(clickTarget: IPlayTarget, position: Int? = null) {
        val context = AppContext.appContext
        val view = View.inflate(
            context,
            R.layout.dialog_only_title, null
        )
        (view.findViewById<View>(R.id.dialog_only_title_tv) as TextView).text =
            context.getString(R.string.zy_video_play_tip)
        val context1 = ContextUtils.scanForActivity(mRecyclerView?.context)
        val dialog = DialogCustomFragment.Builder()
            .setDialogType(9)
            .setCustomView(view)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(context.getString(R.string.zy_cancel)))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(context.getString(R.string.zy_play_continue)))
            .setOnClickPositiveListener { dialog ->
                isAlreadyPrompted = true
                dialog.dismiss()
                if (position == null) {
                    clickPlay(clickTarget)
                } else {
                    clickPlay(clickTarget, position)
                }
            }.build()
        if (context1 is FragmentActivity) {
            dialog.showInActivity(context1)
        }
    }

    /**
     * Pushes the page id and single-target mode into the target. It also restores any manual-pause
     * flag stored under this exact index, including -1. Example: with keys {0, 3}, an index of -1
     * stores the target under key 4.
     */
    fun addTarget(
        target: IPlayTarget,
        @IntRange(from = -1) index: Int
    ) { // index 为 -1 时追加到 mTargets 末尾
        target.setSingleTarget(isSingleTarget)
        target.setPageId(pageId)
        // 目标恢复时是否为手动暂停
        val manualPause = mManualPausedList[index]
        if (manualPause != null) {
            target.setManualPaused(manualPause)
        }
        // An index of -1 or less stores the target under the key after the current highest key.
        if (index <= -1) {
            mTargets[if (mTargets.isEmpty()) 0 else mTargets.lastKey() + 1] = target
        } else {
            mTargets[index] = target
        }
    }

    /**
     * Runs only on Wi-Fi with registered targets and a RecyclerView that is at least partly
     * visible on screen.
     */
    fun autoPlay() {
        if (!NetworkHelper.isWifiNetWork() || mRecyclerView == null || mTargets.isEmpty()) {
            return
        }
        val visibleRect = Rect()
        if (!mRecyclerView!!.getLocalVisibleRect(visibleRect)) {
            GCLog.d(TAG, "autoPlay() mRecyclerView invisible, return")
            return
        }
        val offsetY = mRecyclerView!!.computeVerticalScrollOffset()
        // When the list has scrolled away from its top and the current target is still playing in
        // bounds, it is simply told to play again. At offset 0, the choice is remade so an earlier
        // item can take over.
        if (isPlay() && isTargetInBounds(mPlayingTarget) && offsetY > 0) {
            GCLog.d(TAG, "isPlaying: " + isPlay())
            mPlayingTarget?.onPlay()
            return
        }
        val activeTarget = getActiveTarget()
        if (activeTarget != null) {
            if (mPlayingTarget != activeTarget && isPlay()) {
                mPlayingTarget?.onStop()
            }
            // A manually paused target still becomes the current one, so later resume and pause
            // calls act on it, but it is not started here.
            mPlayingTarget = activeTarget
            if (activeTarget.isManualPaused()) {
                return
            }
            if (targetPosition != -1) {
                activeTarget.onPlay(targetPosition)
                targetPosition = -1
            } else {
                activeTarget.onPlay()
            }
        }
    }

    /**
     * Starts the target at key 0 only when nothing is playing. Unlike autoPlay, it does not check
     * bounds or manual pause.
     */
    fun firstManualOperationPlay() {
        if (!NetworkHelper.isWifiNetWork() || mRecyclerView == null || mTargets.isEmpty()) {
            return
        }
        val visibleRect = Rect()
        if (!mRecyclerView!!.getLocalVisibleRect(visibleRect)) {
            return
        }
        if (mTargets.size == 0) {
            return
        }
        val firstTarget = mTargets[0]
        if (firstTarget == null || (mPlayingTarget == firstTarget && isPlay())) {
            return
        }
        if (isPlay()) {
            return
        }
        mPlayingTarget = firstTarget
        firstTarget.onPlay()
    }

    fun setFirstAutoPlay(isFirstAutoPlay: Boolean) {
        this.isFirstAutoPlay = isFirstAutoPlay
    }

    fun onConfigurationChanged() {
        // The state is captured before the delay. After 100 ms, a target that was playing resumes
        // on Wi-Fi, and any other current target that is not playing is stopped.
        val isPlaying: Boolean = isPlay()
        GCLog.d(TAG, "onConfigurationChanged() isPlay=" + isPlaying)
        mRecyclerView?.postDelayed(
            {
                if (isPlaying && NetworkHelper.isWifiNetWork()) {
                    mPlayingTarget?.onPlay()
                } else if (mPlayingTarget != null && !mPlayingTarget!!.isPlaying()) {
                    mPlayingTarget?.onStop()
                }
            },
            100
        )
    }

    // 界面不可见时暂停播放
    fun onInvisible() {
        // recovery becomes true only when a target was actually paused here. While the horizontal
        // video activity is on top, playback keeps going and nothing is recorded.
        GCLog.i(TAG, "onInvisible： isPlay=" + isPlay())
        isVisible = false
        // 横屏视频页位于顶部时不暂停播放
        if (isPlay() && !isHorizontalActivityTop()) {
            mPlayingTarget?.onPause()
            recovery = true
        }
    }

    // 界面可见时恢复播放
    fun onVisible() {
        GCLog.i(
            TAG,
            "onVisible： isRemovePlayer=" + (mPlayingTarget != null && mPlayingTarget!!.isRemovePlayer()) + " recovery=" + recovery
        )
        isVisible = true
        // A target whose player was removed is handled first, without checking Wi-Fi or recovery.
        // It plays again unless it is paused or finished, and otherwise only rebinds its player.
        if (mPlayingTarget != null && mPlayingTarget!!.isRemovePlayer()) {
            if (mPlayingTarget == null ||
                (!mPlayingTarget!!.isPause && !mPlayingTarget!!.isPlayEnd)
            ) {
                mPlayingTarget?.onPlay()
                recovery = false
            } else {
                mPlayingTarget?.bindPlayer()
                recovery = false
            }
            return
        }
        if (!recovery) {
            return
        }
        recovery = false
        if (!NetworkHelper.isWifiNetWork()) {
            return
        }
        mPlayingTarget?.onPlay()
    }

    /**
     * 开始播放
     */
    fun play() {
        mPlayingTarget?.onPlay()
    }

    /**
     * 暂停当前正在播放
     */
    fun pause() {
        mPlayingTarget?.onPause()
    }

    /**
     * 移除播放目标，并记录其手动暂停状态
     */
    fun removeTarget(target: IPlayTarget, index: Int) {
        // Removes every key that maps to this target, because the same instance may be stored
        // under several indexes.
        val entries = mTargets.entries.iterator()
        while (entries.hasNext()) {
            val (_, v) = entries.next()
            if (v == target) {
                entries.remove()
            }
        }
        // 手动暂停状态转存到 mManualPausedList，目标重新添加时恢复
        if (target.isManualPaused()) {
            mManualPausedList[index] = true
        } else {
            mManualPausedList.remove(index)
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        mPlayingTarget?.onStop()
    }

    /**
     * 对正在播放的目标进行切替操作，替换成其他播放器
     */
    fun replaceIPlayTarget(clickTarget: IPlayTarget?) {
        // Swaps the current target without starting the new one. Without Wi-Fi or earlier consent,
        // it stops the new target and shows the tip, whose confirm button plays it through
        // clickPlay.
        if (clickTarget == null || mPlayingTarget == clickTarget) return
        if (!NetworkHelper.isWifiNetWork() && !isAlreadyPrompted) {
            clickTarget.onStop()
            showVideoPlayTip(clickTarget)
            return
        }
        mPlayingTarget?.onStop()
        mPlayingTarget = clickTarget
    }

}
