/*
 * Shows a video full screen in a dialog by moving an existing player out of a source player view
 * into this dialog's own view, then back when the dialog closes. A caller passes the source view
 * with setSrcPlayer before the view is created; onViewCreated then calls play, which moves the
 * player and sets up its controls. Lifecycle callbacks pause and resume playback through
 * dealScrollPlay, which remembers whether the video was playing. On dismiss, that remembered state
 * goes back to the caller through CanDirectPlayCallback.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.exoplayer2.Player
import com.google.exoplayer.ui.StyledPlayerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment
import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class NewFullScreenVideoFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "NewFullScreenVideoFragment"
    }

    /**
     * Latest root window insets of the host activity, refreshed by the listener set in getInsets
     * and read by setMarginBottom.
     */
    private var mInsets: WindowInsetsCompat? = null
    /**
     * Set by setSrcPlayer; when true, play starts playback and loops it after moving the player.
     */
    private var isNeedStartPlay = false
    private var fullPlayerView: SafeStyledPlayerView? = null
    private var srcPlayer: SafeStyledPlayerView? = null
    /**
     * Whether the player was playing when it was last paused here; it gates resuming and is
     * reported on dismiss.
     */
    private var isCanDirectPlay: Boolean = false
    private var canDirectPlayCallback: CanDirectPlayCallback? = null

    /**
     * Pausing records isPlaying before the pause, so resuming restarts only a video that was
     * running. For example, if the user paused it, onPause stores false and the next onResume
     * leaves it paused. It starts as false, so the first onResume never starts playback on its
     * own; play does that.
     */
    private fun dealScrollPlay(isVisible: Boolean, player: Player?) {
        if (player == null) {
            GCLog.d(TAG, "video_tag dealScrollPlay,play is null")
            return
        }
        if (isVisible) {
            if (!isCanDirectPlay) {
                return
            }
            if (player.isPlaying) {
                return
            }
            GCLog.d(TAG, "video_tag initScrollView,play")
            player.play()
        } else {
            isCanDirectPlay = player.isPlaying
            GCLog.d(TAG, "video_tag initScrollView,pause")
            player.pause()
        }
    }

    /**
     * Reads the insets once, then keeps them current. Each time insets are applied to the decor
     * view, the listener reloads them and re-applies the bottom margin. It returns the insets
     * unchanged.
     */
    private fun getInsets() {
        activity?.window?.decorView?.also {
            mInsets = ViewCompat.getRootWindowInsets(it)
            it.setOnApplyWindowInsetsListener { _, insets ->
                activity?.window?.decorView?.also { decorView ->
                    mInsets = ViewCompat.getRootWindowInsets(decorView)
                }
                setMarginBottom()
                insets
            }
        }
    }

    /**
     * Pushes the player view above the navigation bar. With a 48px bottom nav bar inset,
     * bottomMargin becomes 48. If no insets are known yet, the params are set back unchanged. This
     * assumes the player view's parent is a ConstraintLayout.
     */
    private fun setMarginBottom() {
        fullPlayerView?.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            mInsets?.also { insets ->
                params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            layoutParams = params
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.GalleryDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            dialog!!.window?.statusBarColor = resources.getColor(R.color.common_color_black)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        return inflater.inflate(R.layout.fragment_fullscreen_video_new, container)
    }

    /**
     * Removes the insets listener from the activity's decor view so it stops touching this
     * fragment after detach.
     */
    override fun onDetach() {
        activity?.window?.decorView?.also {
            it.setOnApplyWindowInsetsListener(null)
        }
        super.onDetach()
    }

    /**
     * Order matters here. The pause first captures isCanDirectPlay. Next, the player is switched
     * back to the source view before the full view is released. Only then is the captured state
     * reported to the callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dealScrollPlay(false, fullPlayerView?.player)
        if (fullPlayerView != null && srcPlayer != null) StyledPlayerView.switchTargetView(fullPlayerView?.player, fullPlayerView, srcPlayer)
        fullPlayerView?.release()
        srcPlayer = null
        canDirectPlayCallback?.canPlay(isCanDirectPlay)
        canDirectPlayCallback = null
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        dealScrollPlay(false, fullPlayerView?.player)
    }

    override fun onResume() {
        super.onResume()
        dealScrollPlay(true, fullPlayerView?.player)
    }

    /**
     * The window gets no dim, fills the screen, is anchored at the bottom and may draw into
     * short-edge cutouts. The layout flags let content sit under the status bar, which the top
     * padding set in onViewCreated offsets.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window?.let {
                val attributes = it.attributes
                attributes?.dimAmount = 0.0f
                attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes?.gravity = Gravity.BOTTOM
                it.attributes = attributes
                val lp = it.attributes
                lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = lp

                it.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this).transparentNavigationBar().init()
        }
        // The view exists by now, so the margin from any insets read at attach can be applied.
        setMarginBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so it runs after the view is attached. The top padding equals the status bar
        // height, because the window lays out full screen.
        view.post {
            if (activity != null) {
                view.setPadding(
                    0, SizeHelper.getStatusBarHeight(
                        AppContext.appContext
                    ), 0, 0
                )
            }
            // Tint the back arrow white and show it
            val closeView = view.findViewById<HwImageView>(R.id.iv_close)
            AppContext.appContext.getDrawable(R.drawable.title_icsvg_public_toolbar_previous)?.let {
                val drawable: Drawable = DrawableCompat.wrap(it).mutate()
                drawable.setTint(AppContext.appContext.getColor(R.color.color_white_p_14))
                closeView.setImageDrawable(drawable)
            }
            closeView.visibility = View.VISIBLE
        }

        fullPlayerView = view.findViewById(R.id.zy_video_player_view)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val volumnView = fullPlayerView?.findViewById<ImageView>(R.id.exo_volume)
        val fullScreenView = fullPlayerView?.findViewById<ImageView>(R.id.exo_fullscreen)
        // The volume and fullscreen icons inside the player are hidden from accessibility
        // services.
        fullScreenView?.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO
        volumnView?.importantForAccessibility=View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // Does nothing unless setSrcPlayer was called before this point.
        play()
    }

    /**
     * Needs both views to be non-null. It moves the source view's player into fullPlayerView and
     * then sets up the controller: bottom bar with margins in dp, time bar and listeners.
     */
    fun play() {
        if (fullPlayerView != null && srcPlayer != null) {
            srcPlayer?.player?.run {
                GCLog.i(TAG, "PLAY")
                StyledPlayerView.switchTargetView(this, srcPlayer, fullPlayerView)

                val volumnView = fullPlayerView?.findViewById<View>(R.id.exo_volume)
                fullPlayerView?.isPreventPause = true
                fullPlayerView?.updateFullScreenButtonForState(false)
                fullPlayerView?.setShowBottomBar(true)
                fullPlayerView?.setBottomBarMargin(
                    SizeHelper.dp2px(context, 24f),
                    0,
                    SizeHelper.dp2px(context, 24f),
                    SizeHelper.dp2px(context, 35f)
                )
                fullPlayerView?.setShowTimeBar(true)
                fullPlayerView?.updateFullScreenButtonForState(false)
                // Any fullscreen toggle in the controller closes the dialog, which hands the
                // player back in onDismiss.
                fullPlayerView?.setControllerOnFullScreenModeChangedListener { _: Boolean ->
                    dismiss()
                }
                // The mute state is stored in shared VideoPlayerHelper state, so the next
                // full-screen open reads it back when it sets the sound status.
                fullPlayerView?.setControllerOnIsMutedStateChangedListener { isMuted: Boolean ->
                    VideoPlayerHelper.videoIsMute = isMuted
                    VideoPlayerHelper.volumeOperate(
                        volumnView as? ImageView, fullPlayerView?.player, isMuted
                    )
                }
                fullPlayerView?.performClick()
                fullPlayerView?.videoSoundStatusChange(VideoPlayerHelper.videoIsMute)
                fullPlayerView?.player?.run {
                    // Only when requested does it start playback, loop the whole playlist and sync
                    // the volume icon with the stored mute state.
                    if (isNeedStartPlay) {
                        play()
                        repeatMode = Player.REPEAT_MODE_ALL

                        VideoPlayerHelper.volumeOperate(
                            volumnView as? ImageView, fullPlayerView?.player, VideoPlayerHelper.videoIsMute
                        )
                    }
                }
            }
        }
    }

    /**
     * Must be called before the view is created for play to move the player. It only stores the
     * values and does not start anything.
     */
    fun setSrcPlayer(srcPlayer: SafeStyledPlayerView?, isNeedStartPlay: Boolean) {
        this.isNeedStartPlay = isNeedStartPlay
        this.srcPlayer = srcPlayer
    }

    /**
     * The callback is cleared after it is invoked once in onDismiss.
     */
    fun setCanDirectPlayCallback(canDirectPlayCallback: CanDirectPlayCallback) {
        this.canDirectPlayCallback = canDirectPlayCallback
    }

    /**
     * Receives, on dismiss, whether the video was playing when the dialog closed.
     */
    interface CanDirectPlayCallback {
        fun canPlay(canPlay: Boolean)
    }
}
