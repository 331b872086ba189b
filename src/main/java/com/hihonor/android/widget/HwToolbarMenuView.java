package com.hihonor.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The menu view of an HwToolbar: an ActionMenuView whose item icons and texts take the colours
 * given to onSetSmartColor.
 */
public class HwToolbarMenuView extends ActionMenuView {
    public HwToolbarMenuView(Context context) {
        super(context);
    }

    public HwToolbarMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tints the icons of the item views with iconColor and their texts with titleColor.
     */
    public void onSetSmartColor(ColorStateList iconColor, ColorStateList titleColor) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageTintList(iconColor);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextColor(titleColor);
                for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        drawable.setTintList(iconColor);
                    }
                }
            }
        }
    }
}
