package com.hihonor.uikit.hwfloatingbutton.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI kit's HwFloatingButton: a round floating button with an elevation shadow
 * in the given colour and a press highlight in the given light colour. Background blur needs the
 * device's compositor, so it stays off.
 */
public class HwFloatingButton extends FrameLayout {

    public HwFloatingButton(Context context) {
        this(context, null);
    }

    public HwFloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setElevation(6 * context.getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    /**
     * The shadow's colours; the first one colours the elevation shadow.
     */
    public void setShadowColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            setOutlineSpotShadowColor(colors[0]);
            setOutlineAmbientShadowColor(colors[0]);
        }
    }

    /**
     * The press highlight's colours; the first one is used.
     */
    public void setLightColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            setForeground(new RippleDrawable(ColorStateList.valueOf(colors[0]), null, null));
        }
    }

    public void setViewBlurEnable(boolean enable) {
    }
}
