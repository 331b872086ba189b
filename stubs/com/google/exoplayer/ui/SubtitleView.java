/*
 * Shows only the text of the cues, joined by newlines, in white at the bottom centre; ExoPlayer's
 * SubtitleView instead places each cue by its position, keeps its styling and draws bitmap cues,
 * all of which this stub drops.
 */
package com.google.exoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Stand-in for the player UI fork's SubtitleView: shows the player's current subtitle cues as
 * text at the bottom of the video.
 */
public final class SubtitleView extends FrameLayout {
    private final TextView text;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void setCues(List<Cue> cues) {
        StringBuilder builder = new StringBuilder();
        if (cues != null) {
            for (Cue cue : cues) {
                if (cue.text != null) {
                    builder.append(builder.length() == 0 ? "" : "\n").append(cue.text);
                }
            }
        }
        text.setText(builder);
    }
}
