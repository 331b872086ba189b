/*
 * Shows a video full screen, using a URL, a start position and an isHaveApp flag that newInstance
 * packs into the fragment arguments. onViewCreated finds the player view, sets up its controls
 * according to the flag, starts playback and seeks to the saved position. The fragment's lifecycle
 * then drives the player: onPause pauses it, onResume plays it again and onDestroyView releases
 * it. Leaving full-screen mode from the controller finishes the host activity, and mute changes
 * are stored in VideoPlayerHelper and posted on XEventBus.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 功能描述：视频全屏播放页面
 */
@NBSInstrumented
class FullScreenVideoFragment : Fragment() {

    /**
     * Assigned in onViewCreated and released in onDestroyView; it is null until the view exists,
     * so every use goes through safe calls.
     */
    private var fullPlayerView: SafeStyledPlayerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val view = inflater.inflate(R.layout.fragment_fullscreen_video, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定播放器
        fullPlayerView = view.findViewById(R.id.zy_video_player_view)
        // This screen has no inline mode, so any full-screen toggle from the controller closes the
        // whole host activity.
        fullPlayerView?.setControllerOnFullScreenModeChangedListener {
            activity?.finish()
        }

        // 获取参数
        val videoUrl = arguments?.getString("videoUrl")
        // With no arguments Bundle this is null, and the seek below falls back to 0; with a Bundle
        // that lacks the key, getLong itself returns 0.
        val currentPlayVideoPeriod = arguments?.getLong("periodCount")
        val isHaveApp = arguments?.getBoolean("isHaveApp")

        // 视频播放地址不为空时才播放
        if (!videoUrl.isNullOrEmpty()) {
            // A null isHaveApp takes the else branch. When it is true, only playback starts: no
            // bottom bar, time bar or mute listener is set up.
            if (isHaveApp == true) {
                fullPlayerView?.playVideo(videoUrl, false)
                fullPlayerView?.setShowBottomBar(false)
            } else {
                fullPlayerView?.playVideo(videoUrl, false)
                fullPlayerView?.setShowBottomBar(true)
                // The bottom bar gets margins of 24dp left, 0 top, 24dp right and 35dp bottom,
                // each converted to pixels with the player view's context.
                fullPlayerView?.setBottomBarMargin(SizeHelper.dp2px(fullPlayerView?.context, 24f), 0, SizeHelper.dp2px(fullPlayerView?.context, 24f), SizeHelper.dp2px(fullPlayerView?.context, 35f))
                fullPlayerView?.setShowTimeBar(true)
                // 绑定静音状态切换监听
                fullPlayerView?.setControllerOnIsMutedStateChangedListener { isMuted ->
                    VideoPlayerHelper.videoIsMute = isMuted
                    // Other listeners receive the new mute state under the
                    // "video_sound_status_change" key; the volume button and player are then
                    // passed to VideoPlayerHelper.volumeOperate with that state.
                    XEventBus.post("video_sound_status_change", isMuted)
                    val muteToggleButton = fullPlayerView?.findViewById<View>(R.id.exo_volume) as? ImageView
                    VideoPlayerHelper.volumeOperate(muteToggleButton, fullPlayerView?.player, isMuted)
                }
            }
            // Runs only when a URL was given. Volume is set to 1f here whatever
            // VideoPlayerHelper.videoIsMute holds.
            fullPlayerView?.player?.apply {
                // 跳转播放
                seekTo(currentPlayVideoPeriod ?: 0)
                // 设置音量
                volume = 1f
            }
        }
        // 延迟更新按钮的无障碍描述
        fullPlayerView?.postDelayed({
            // Runs 100 ms after view creation, even when no URL was given, and looks the
            // controller buttons up by id at that moment.
            val volumeBtn = fullPlayerView?.findViewById<View>(R.id.exo_volume)
            VideoPlayerHelper.setVolumeAccessibilityDescription(volumeBtn)
            fullPlayerView?.findViewById<View>(R.id.exo_fullscreen)?.apply {
                // The full-screen button is labelled as an exit button, because pressing it leaves
                // this screen.
                contentDescription = fullPlayerView?.resources?.getString(R.string.exo_controls_fullscreen_exit_description)
            }
        }, 100)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with play() in onResume, so playback stops while the fragment is not in the
        // foreground.
        fullPlayerView?.player?.pause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        fullPlayerView?.player?.apply {
            play()
            fullPlayerView?.updateFullScreenButtonForState(false)
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released when the view is destroyed, matching the view-scoped setup in
        // onViewCreated.
        fullPlayerView?.release()
    }

    companion object {

        /**
         * The Bundle keys used here must match the keys that onViewCreated reads.
         */
        fun newInstance(videoUrl: String?, periodCount: Long, isHaveApp: Boolean): FullScreenVideoFragment {
            val args = Bundle().apply {
                putString("videoUrl", videoUrl)
                putLong("periodCount", periodCount)
                putBoolean("isHaveApp", isHaveApp)
            }

            return FullScreenVideoFragment().apply {
                arguments = args
            }
        }
    }
}
