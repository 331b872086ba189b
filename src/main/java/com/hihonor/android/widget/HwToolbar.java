package com.hihonor.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * HwToolbar component is the navigation header view: the platform Toolbar with its title,
 * navigation icon and menu.
 */
public class HwToolbar extends Toolbar {
    private Drawable savedBackground;
    private boolean immersiveEffect;

    public HwToolbar(Context context) {
        super(context);
    }

    public HwToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HwToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Immersive effect: the toolbar drops its background so the content under it shows through;
     * turned off, the background comes back.
     */
    public void setImmersiveEffectEnable(boolean enable) {
        if (enable == immersiveEffect) {
            return;
        }
        immersiveEffect = enable;
        if (enable) {
            savedBackground = getBackground();
            setBackground(null);
        } else {
            setBackground(savedBackground);
            savedBackground = null;
        }
    }
}
