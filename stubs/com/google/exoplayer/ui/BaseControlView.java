/*
 * Reads the layout id and the hide timeout from the PlayerControlView attributes, inflates the
 * layout, and binds each control it finds by id; ids that are not there are skipped. A click acts
 * on the current player, and it toggles full screen even with no player. It then passes the view
 * to the extra click listener, refreshes the controls and restarts the hide timer. updateAll runs
 * on player events, attach, show and player change, and sets the buttons, the time bar and the
 * texts. updateProgress reposts itself each second while playing and attached. Detaching cancels
 * both posted actions.
 */
package com.google.exoplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.hihonor.gamecenter.R;

import java.util.Locale;

/**
 * The controls shared by the fork's control views: the buttons and time bar of the layout given
 * by controller_layout_id (play, pause, play/pause, volume, full screen, progress, position and
 * duration), kept in step with the player; the controls hide themselves a while after showing.
 */
abstract class BaseControlView extends FrameLayout {
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    private static final long PROGRESS_UPDATE_MS = 1000L;

    private final Runnable hideAction = this::hide;
    private final Runnable updateProgressAction = this::updateProgress;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            updateAll();
        }
    };
    private final int showTimeoutMs;
    private Player player;
    private View.OnClickListener extraClickListener;
    private VisibilityListener visibilityListener;
    private boolean animationEnabled = true;
    private boolean fullScreen;
    OnFullScreenModeListener fullScreenListener;
    OnMutedListener mutedListener;

    BaseControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerControlView);
        int layoutId = a.getResourceId(R.styleable.PlayerControlView_controller_layout_id, 0);
        showTimeoutMs = a.getInt(R.styleable.PlayerControlView_show_timeout, DEFAULT_SHOW_TIMEOUT_MS);
        a.recycle();
        inflateControls(layoutId);
    }

    /**
     * Puts the controls of the layout into this view and wires its buttons.
     */
    void inflateControls(int layoutId) {
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        bindButtons();
    }

    private void bindButtons() {
        View.OnClickListener click = this::onControlClick;
        for (int id : new int[] {R.id.exo_play, R.id.exo_pause, R.id.exo_play_pause,
                R.id.exo_volume, R.id.exo_fullscreen, R.id.exo_fullscreen_exit}) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(click);
            }
        }
        View progress = findViewById(R.id.exo_progress);
        if (progress instanceof DefaultTimeBar) {
            ((DefaultTimeBar) progress).setOnScrubListener(position -> {
                if (player != null) {
                    player.seekTo(position);
                }
            });
        }
    }

    private void onControlClick(View view) {
        int id = view.getId();
        if (player != null) {
            if (id == R.id.exo_play) {
                player.play();
            } else if (id == R.id.exo_pause) {
                player.pause();
            } else if (id == R.id.exo_play_pause) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            } else if (id == R.id.exo_volume) {
                boolean muted = player.getVolume() > 0f;
                player.setVolume(muted ? 0f : 1f);
                if (mutedListener != null) {
                    mutedListener.onMuted(muted);
                }
            }
        }
        if (id == R.id.exo_fullscreen || id == R.id.exo_fullscreen_exit) {
            fullScreen = !fullScreen;
            updateFullScreenButtonForState(fullScreen);
            if (fullScreenListener != null) {
                fullScreenListener.onFullScreen(fullScreen);
            }
        }
        if (extraClickListener != null) {
            extraClickListener.onClick(view);
        }
        updateAll();
        show();
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updateAll();
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    void setExtraClickListener(View.OnClickListener listener) {
        extraClickListener = listener;
    }

    void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    void updateFullScreenButtonForState(boolean isFullScreen) {
        fullScreen = isFullScreen;
        setVisible(R.id.exo_fullscreen, !isFullScreen);
        setVisible(R.id.exo_fullscreen_exit, isFullScreen);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (animationEnabled) {
                setAlpha(0f);
                animate().alpha(1f).start();
            }
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(VISIBLE);
            }
        }
        updateAll();
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    public void hide() {
        removeCallbacks(hideAction);
        if (isVisible()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(GONE);
            }
        }
    }

    private void updateAll() {
        boolean playing = player != null && player.isPlaying();
        setVisible(R.id.exo_play, !playing);
        setVisible(R.id.exo_pause, playing);
        View playPause = findViewById(R.id.exo_play_pause);
        if (playPause != null) {
            playPause.setSelected(playing);
        }
        View volume = findViewById(R.id.exo_volume);
        if (volume != null && player != null) {
            volume.setSelected(player.getVolume() == 0f);
        }
        updateProgress();
    }

    private void updateProgress() {
        removeCallbacks(updateProgressAction);
        if (player == null) {
            return;
        }
        long duration = Math.max(0, player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration());
        View progress = findViewById(R.id.exo_progress);
        if (progress instanceof DefaultTimeBar) {
            DefaultTimeBar bar = (DefaultTimeBar) progress;
            bar.setDuration(duration);
            bar.setPosition(player.getCurrentPosition());
            bar.setBufferedPosition(player.getBufferedPosition());
        }
        setText(R.id.exo_position, player.getCurrentPosition());
        setText(R.id.exo_duration, duration);
        if (player.isPlaying() && isAttachedToWindow()) {
            postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    private void setText(int id, long millis) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            long seconds = millis / 1000;
            ((TextView) view).setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    interface OnFullScreenModeListener {
        void onFullScreen(boolean isFullScreen);
    }

    interface OnMutedListener {
        void onMuted(boolean isMuted);
    }
}
