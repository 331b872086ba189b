package com.hihonor.uikit.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.hwprogressbutton.R;

/**
 * Stand-in for the UI kit's HwProgressButton: a download button whose face is a horizontal
 * progress bar with the state or percentage text over it (layout hnprogressbutton_layout).
 */
public class HwProgressButton extends FrameLayout {
    private final HwProgressBar progressBar;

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
    }

    public HwProgressBar getProgressBar() {
        return progressBar;
    }
}
