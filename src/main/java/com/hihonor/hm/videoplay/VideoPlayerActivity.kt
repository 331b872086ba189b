/*
 * Full-screen video player screen that builds an ExoPlayer from a parcelled PlayerParams and plays
 * that object's list of paths. onCreate takes the params from the saved state when there is one,
 * otherwise from the launching intent's extras. initView then creates the player and wires the
 * controller buttons, and playByParams loads the media and applies speed, looping, start position,
 * background, volume and brightness. onSaveInstanceState writes the live position, item index,
 * speed, brightness and volume back into the same params object, so a recreated activity resumes
 * where it stopped. Reflection into PlayerControlView reaches its settings popup.
 */
package com.hihonor.hm.videoplay

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class VideoPlayerActivity : AppCompatActivity(), PlayerView.ControllerVisibilityListener {

    /**
     * Read once in onCreate and mutated in place by onSaveInstanceState, so the object saved is
     * the one that drives the next playByParams.
     */
    private lateinit var playerParams: PlayerParams
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var playerView: PlayerView
    private lateinit var controlView: PlayerControlView
    private lateinit var screenDirectionSetView: ImageView

    /**
     * Must run after playerParams is set and before playByParams, because exoPlayer and
     * screenDirectionSetView are first assigned here.
     */
    private fun initView() {
        playerView = findViewById(R.id.player_view)
        playerView.setControllerVisibilityListener(this)
        playerView.setErrorMessageProvider(PlayerErrorMessageProvider())
        playerView.requestFocus()

        val resizeMode = playerParams.resizeMode
        // Only these four AspectRatioFrameLayout modes are copied over; any other value leaves the
        // view's own resize mode in place.
        if (RESIZE_MODE_FIT == resizeMode || RESIZE_MODE_FILL == resizeMode || RESIZE_MODE_FIXED_WIDTH == resizeMode || RESIZE_MODE_FIXED_HEIGHT == resizeMode) {
            playerView.resizeMode = playerParams.resizeMode
        }

        val playerBuilder = ExoPlayer.Builder(this)
        // A zero or negative increment keeps the builder's default seek step.
        if (playerParams.backIncrementMs > 0L) {
            playerBuilder.setSeekBackIncrementMs(playerParams.backIncrementMs)
        }
        if (playerParams.forwardIncrementMs > 0L) {
            playerBuilder.setSeekForwardIncrementMs(playerParams.forwardIncrementMs)
        }
        exoPlayer = playerBuilder.build()
        playerView.player = exoPlayer
        // Playback starts by itself once the prepare call in playByParams has buffered enough.
        exoPlayer.playWhenReady = true

        controlView = findViewById(R.id.exo_controller)
        controlView.findViewById<ImageView>(R.id.img_back)
            .setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
        controlView.setAnimationEnabled(false)
        controlView.findViewById<ImageView>(R.id.exo_settings)
            .setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Asks PlayerUtils.invoke to call PlayerControlView's onSettingViewClicked by
                // name, passing the int argument 0.
                PlayerUtils.invoke(
                    PlayerControlView::class.java,
                    controlView,
                    "onSettingViewClicked",
                    arrayOf<Class<*>>(Int::class.java),
                    arrayOf(0)
                )
                NBSActionInstrumentation.onClickEventExit()
            }
        // Assigned before setLayoutParamsByOrientation below, which reads this view's layout
        // params.
        screenDirectionSetView = controlView.findViewById<ImageView>(R.id.screen_direction_img)
            .apply {
                setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    PlayerUtils.changeOrientation(this@VideoPlayerActivity)
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        requestedOrientation = playerParams.screenDirection
        // For a screenDirection of 0 the controller layout is rearranged right away instead of
        // waiting for onConfigurationChanged.
        if (playerParams.screenDirection == 0) {
            setLayoutParamsByOrientation()
        }
    }

    private fun playByParams() {
        val mediaItems = mutableListOf<MediaItem>()
        // Each path becomes one MediaItem in the same order, so startIndex counts positions in
        // paths.
        playerParams.paths.forEach {
            mediaItems.add(MediaItem.fromUri(it))
        }
        exoPlayer.setMediaItems(mediaItems)
        exoPlayer.prepare()
        exoPlayer.setPlaybackSpeed(playerParams.speed.value)
        if (playerParams.recycle) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        }
        // startTime is in seconds and seekTo takes milliseconds; for example startIndex 1 and
        // startTime 12 seek to 12000 ms in the second item.
        exoPlayer.seekTo(playerParams.startIndex, (playerParams.startTime * 1000).toLong())
        findViewById<View>(R.id.play_root_view).setBackgroundColor(playerParams.bgColor)
        // A negative volume or brightness means leave the current setting alone.
        if (playerParams.volume >= 0f) {
            PlayerUtils.setPlayVolume(baseContext, playerParams.volume)
        }
        if (playerParams.brightness >= 0f) {
            // The attributes are assigned back to the window, because the window applies a
            // brightness change only when its attributes are set again.
            window.attributes = window.attributes.apply {
                screenBrightness = playerParams.brightness
            }
        }
        if (playerParams.closeController) {
            playerView.useController = false
        }
    }

    /**
     * In landscape, position and duration are centred vertically with the progress bar between
     * them on one row, and the orientation button sits 56 dp from the right. In portrait, both
     * labels drop below the bar and the margin becomes 16 dp.
     */
    private fun setLayoutParamsByOrientation() {
        val positionTv = findViewById<TextView>(R.id.exo_position)
        val durationTv = findViewById<TextView>(R.id.exo_duration)
        val progressBar =
            findViewById<DefaultTimeBar>(R.id.exo_progress)

        val positionLayoutParams = positionTv.layoutParams as RelativeLayout.LayoutParams
        val durationLayoutParams = durationTv.layoutParams as RelativeLayout.LayoutParams
        val progressLayoutParams = progressBar.layoutParams as RelativeLayout.LayoutParams
        val setsLayoutParams = screenDirectionSetView.layoutParams as RelativeLayout.LayoutParams

        if (PlayerUtils.isLandscape(this)) {
            setsLayoutParams.rightMargin = PlayerUtils.dp2px(this, 56f)
            positionLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            durationLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            // Rules stay on the params across calls, so each branch removes the other branch's
            // rules before adding its own.
            positionLayoutParams.removeRule(RelativeLayout.BELOW)
            durationLayoutParams.removeRule(RelativeLayout.BELOW)
            progressLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.exo_duration)
            progressLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.exo_position)
        } else {
            progressLayoutParams.removeRule(RelativeLayout.LEFT_OF)
            progressLayoutParams.removeRule(RelativeLayout.RIGHT_OF)
            positionLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            durationLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            positionLayoutParams.addRule(RelativeLayout.BELOW, R.id.exo_progress)
            durationLayoutParams.addRule(RelativeLayout.BELOW, R.id.exo_progress)
            setsLayoutParams.rightMargin = PlayerUtils.dp2px(this, 16f)
        }
        // Setting the params back makes each view lay itself out again with the changed rules.
        positionTv.layoutParams = positionLayoutParams
        durationTv.layoutParams = durationLayoutParams
        progressBar.layoutParams = progressLayoutParams
        screenDirectionSetView.layoutParams = setsLayoutParams
    }

    /**
     * Starts from the generic message and replaces it only when the cause is a decoder
     * initialisation failure. For example, with no codec found and a secure decoder required, the
     * text is error_no_secure_decoder filled with the stream's MIME type.
     */
    private inner class PlayerErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
        override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
            var errorString: String = getString(R.string.error_generic)

            val cause: Throwable? = e.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                errorString =
                    if (cause.codecInfo == null) {
                        if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                            getString(R.string.error_querying_decoders)
                        } else if (cause.secureDecoderRequired) {
                            getString(
                                R.string.error_no_secure_decoder,
                                cause.mimeType
                            )
                        } else {
                            getString(
                                R.string.error_no_decoder,
                                cause.mimeType
                            )
                        }
                    } else {
                        getString(
                            R.string.error_instantiating_decoder,
                            cause.codecInfo!!.name
                        )
                    }
            }
            return Pair.create(0, errorString)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The player view sees keys first so the controller can act on them; the activity handles
        // only what it leaves unconsumed.
        return playerView.dispatchKeyEvent(event!!) || super.dispatchKeyEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, PlayerUtils.isLandscape(this).toString())
        // Runs on each rotation so the controller row matches the new orientation.
        setLayoutParamsByOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_activity)
        val extras = intent.extras
        // Saved state wins, so after recreation the values written in onSaveInstanceState replace
        // the original intent's.
        val bundle = savedInstanceState ?: extras
        // The class-typed getParcelable overload exists from API 33; older releases use the
        // untyped form.
        playerParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle!!.getParcelable(KEY_PARAMS, PlayerParams::class.java)!!
        } else {
            bundle!!.getParcelable<PlayerParams>(KEY_PARAMS)!!
        }
        initView()
        playByParams()
        PlayerUtils.controlBottomNavigation(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // exoPlayer was built in initView; releasing it frees the decoders and other player
        // resources.
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.play()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        playerParams.apply {
            brightness = window.attributes.screenBrightness
            volume = PlayerUtils.getPlayVolume(baseContext)
            // Integer division drops the milliseconds: a position of 12750 ms is stored as 12 and
            // later resumes at 12000 ms.
            startTime = (exoPlayer.currentPosition / 1000).toInt()
            startIndex = exoPlayer.currentMediaItemIndex
            // Speed is replaced only when the player's rate differs, converted through
            // PlayerSpeed.parseFromFloat.
            if (exoPlayer.playbackParameters.speed != speed.value) {
                speed = PlayerSpeed.parseFromFloat(exoPlayer.playbackParameters.speed)
            }
        }
        outState.putParcelable(KEY_PARAMS, playerParams)
    }

    override fun onVisibilityChanged(visibility: Int) {
        // dismiss the settings window whenever the controller visibility changes
        val field = PlayerControlView::class.java.getDeclaredField("settingsWindow")
        field.isAccessible = true
        val settingsWindow = field[controlView]
        PlayerUtils.invoke(PopupWindow::class.java, settingsWindow, "dismiss", null, null)
    }

    companion object {
        /**
         * Key under which the params are read from the intent extras and the saved state, and
         * written on save.
         */
        const val KEY_PARAMS = "keyParams"
        const val TAG = "VideoPlayerActivity"
    }
}
