/*
 * The constructor reads the PlayerView attributes and inflates player_layout_id. It takes the
 * content frame from that layout or creates one, puts a new TextureView at the frame's back, and
 * takes exo_controller or builds a controller through createController. setPlayer moves the
 * texture, the listener and the controller over to the new player and replays its video size and
 * playback state, so the aspect ratio and the buffering indicator match at once. playVideo builds
 * a SimpleExoPlayer when none is set, and release detaches the player and releases it. With a
 * controller, the view consumes every touch and each lift toggles the controller.
 */
package com.google.exoplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;
import com.hihonor.gamecenter.R;

import java.util.List;

/**
 * The player view shared by the fork's PlayerView and StyledPlayerView: the video of an
 * ExoPlayer (served exoplayer-core) drawn on a texture in an {@link AspectRatioFrameLayout},
 * with subtitles, a buffering indicator and a control view that a tap shows or hides. The view's
 * parts come from the layout given by player_layout_id (exo_content_frame, exo_shutter,
 * exo_subtitles, exo_buffering, exo_controller) or, without one, a plain content frame.
 */
abstract class BasePlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final TextureView textureView;
    private final BaseControlView controller;
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize size) {
            if (size.height > 0) {
                contentFrame.setAspectRatio(size.width * size.pixelWidthHeightRatio / size.height);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            setVisible(R.id.exo_shutter, false);
        }

        @Override
        public void onCues(List<Cue> cues) {
            View subtitles = findViewById(R.id.exo_subtitles);
            if (subtitles instanceof SubtitleView) {
                ((SubtitleView) subtitles).setCues(cues);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            setVisible(R.id.exo_buffering, state == Player.STATE_BUFFERING);
        }
    };
    private Player player;
    private boolean useController;

    BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        int playerLayoutId = a.getResourceId(R.styleable.PlayerView_player_layout_id, 0);
        int controllerLayoutId = a.getResourceId(R.styleable.PlayerView_controller_layout_id, 0);
        int resizeMode = a.getInt(R.styleable.PlayerView_resize_mode, AspectRatioFrameLayout.RESIZE_MODE_FIT);
        useController = a.getBoolean(R.styleable.PlayerView_use_controller, true);
        a.recycle();
        if (playerLayoutId != 0) {
            LayoutInflater.from(context).inflate(playerLayoutId, this, true);
        }
        View frame = findViewById(R.id.exo_content_frame);
        if (frame instanceof AspectRatioFrameLayout) {
            contentFrame = (AspectRatioFrameLayout) frame;
        } else {
            contentFrame = new AspectRatioFrameLayout(context);
            addView(contentFrame, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
        contentFrame.setResizeMode(resizeMode);
        textureView = new TextureView(context);
        contentFrame.addView(textureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View found = findViewById(R.id.exo_controller);
        if (found instanceof BaseControlView) {
            controller = (BaseControlView) found;
        } else if (useController && controllerLayoutId != 0) {
            controller = createController(context);
            controller.setId(R.id.exo_controller);
            controller.inflateControls(controllerLayoutId);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            controller = null;
        }
        if (controller != null && !useController) {
            controller.hide();
        }
    }

    abstract BaseControlView createController(Context context);

    BaseControlView getController() {
        return controller;
    }

    public boolean getUseController() {
        return useController;
    }

    /** Turning the controller off hides it; the player keeps playing. */
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (controller != null && !useController) {
            controller.hide();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(listener);
            this.player.clearVideoTextureView(textureView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoTextureView(textureView);
            player.addListener(listener);
            VideoSize size = player.getVideoSize();
            listener.onVideoSizeChanged(size);
            listener.onPlaybackStateChanged(player.getPlaybackState());
        }
        if (controller != null) {
            controller.setPlayer(player);
        }
    }

    /**
     * Plays the video at the URL, creating the player on first use.
     */
    public void playVideo(String videoUrl) {
        if (player == null) {
            setPlayer(new SimpleExoPlayer.Builder(getContext()).build());
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
        player.prepare();
        player.play();
    }

    public void playVideo(String videoUrl, boolean mute) {
        playVideo(videoUrl);
        videoSoundStatusChange(mute);
    }

    /**
     * Releases the player this view created or was given.
     */
    public void release() {
        Player old = player;
        setPlayer(null);
        if (old != null) {
            old.release();
        }
    }

    public void videoSoundStatusChange(boolean mute) {
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
        }
        View volume = findViewById(R.id.exo_volume);
        if (volume != null) {
            volume.setSelected(mute);
        }
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void showController() {
        if (controller != null) {
            controller.show();
        }
    }

    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    public void setPlayerControlOnclickListener(View.OnClickListener listener) {
        if (controller != null) {
            controller.setExtraClickListener(listener);
        }
    }

    public void updateFullScreenButtonForState(boolean isFullScreen) {
        if (controller != null) {
            controller.updateFullScreenButtonForState(isFullScreen);
        }
    }

    public void setShowTimeBar(boolean show) {
        setVisible(R.id.exo_timeBar_layout, show);
        setVisible(R.id.exo_progress, show);
    }

    public void setShowBottomBar(boolean show) {
        setVisible(R.id.exo_bottom_bar, show);
    }

    public void setBottomBarMargin(int left, int top, int right, int bottom) {
        View bar = findViewById(R.id.exo_bottom_bar);
        if (bar != null && bar.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) bar.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            bar.setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return controller != null;
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return performClick();
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
