package com.hihonor.uikit.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.hwprogressbutton.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Stand-in for the UI kit's HwProgressButton: a download button whose face is a horizontal
 * progress bar with text over it (layout hnprogressbutton_layout). Idle, it shows its idle text;
 * downloading, the percentage; paused (stopped), its pause text.
 */
public class HwProgressButton extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;

    private final HwProgressBar progressBar;
    private final HwTextView percentage;
    private int state = STATE_IDLE;
    private CharSequence idleText = "";
    private CharSequence pauseText = "";

    public HwProgressButton(Context context) {
        this(context, null);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.hnprogressbutton_layout, this, true);
        progressBar = findViewById(R.id.hwprogressbutton_progress_bar);
        percentage = findViewById(R.id.hwprogressbutton_percentage_text_view);
    }

    public HwProgressBar getProgressBar() {
        return progressBar;
    }

    public HwTextView getPercentage() {
        return percentage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        updateText();
    }

    /**
     * Shows the progress; the button is downloading from then on, whether it was idle or paused.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        state = STATE_DOWNLOADING;
        updateText();
    }

    public void incrementProgressBy(int diff) {
        progressBar.incrementProgressBy(diff);
        updateText();
    }

    public CharSequence getIdleText() {
        return idleText;
    }

    public void setIdleText(CharSequence text) {
        idleText = text;
        state = STATE_IDLE;
        updateText();
    }

    public void setPauseText(CharSequence text) {
        pauseText = text;
        updateText();
    }

    /**
     * Pauses: the button shows its pause text.
     */
    public void stop() {
        state = STATE_PAUSED;
        updateText();
    }

    /**
     * Back to idle with no progress.
     */
    public void resetUpdate() {
        progressBar.setProgress(0);
        state = STATE_IDLE;
        updateText();
    }

    private void updateText() {
        if (percentage == null) {
            return;
        }
        switch (state) {
            case STATE_DOWNLOADING:
                percentage.setText(progressBar.getProgress() * 100 / Math.max(1, progressBar.getMax()) + "%");
                break;
            case STATE_PAUSED:
                percentage.setText(pauseText);
                break;
            default:
                percentage.setText(idleText);
                break;
        }
    }
}
