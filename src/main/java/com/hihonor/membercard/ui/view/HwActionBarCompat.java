/*
 * Helpers for an action bar whose custom view holds a title HwTextView. findViewById caches child
 * lookups in a SparseArray kept as the root view's tag. setTitle and updateTitleStyle change the
 * title only once that tag exists, so findViewById must first have run on the custom view.
 * initTitleStyle copies a text view's colors and size into static fields and applies them to the
 * custom title. setTitle keeps the last title in a static field as well.
 */
package com.hihonor.membercard.ui.view;

import android.app.ActionBar;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import com.hihonor.membercard.R;
import com.hihonor.membercard.utils.DevicePropUtil;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * actionbar 兼容类
 */
public class HwActionBarCompat {
    private static final String TAG = "HwActionBarCompat";

    /**
     * Static style state is shared by every action bar in the process and is set only by
     * initTitleStyle.
     */
    private static ColorStateList mColorList;

    private static CharSequence mTitle;

    private static float mTextSize;

    /**
     * The root's tag must be unset or already hold this cache, because it is cast to SparseArray.
     * A null lookup result is stored but reads back as null, so the next call searches the
     * hierarchy again.
     */
    public static <T extends View> T findViewById(View root, int id) {
        SparseArray<View> viewArray = (SparseArray<View>) root.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<>();
            root.setTag(viewArray);
        }
        View result = viewArray.get(id);
        if (result == null) {
            result = root.findViewById(id);
            viewArray.put(id, result);
        }
        return (T) result;
    }

    public static void initTitleStyle(ActionBar actionBar, HwTextView title) {
        if (actionBar == null || title == null) {
            return;
        }
        // Colors and size come from the given text view, not from the action bar, and later style
        // updates reuse them.
        mColorList = title.getTextColors();
        mTextSize = title.getTextSize();
        updateTitleStyle(actionBar);
    }

    public static void setDisplayOptions(ActionBar actionBar, int options) {
        if (actionBar == null || !DevicePropUtil.isAboveMagic90()) {
            return;
        }
        actionBar.setDisplayOptions(options);
    }

    public static void setDisplayShowCustomEnabled(ActionBar actionBar, boolean showCustom) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(showCustom);
        }
    }

    public static void setTitle(ActionBar actionBar, CharSequence title) {
        if (actionBar == null) {
            return;
        }
        // The title is remembered even when no custom view is ready yet.
        mTitle = title;
        View customView = actionBar.getCustomView();
        // A null tag means findViewById never ran on this custom view, so the title is not
        // touched.
        if (customView == null || customView.getTag() == null) {
            return;
        }
        HwTextView titleTextView = findViewById(customView, R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(mTitle);
        }
    }

    public static void setTitleBold(HwTextView textView) {
        if (!DevicePropUtil.isAboveMagic90()) {
            return;
        }
        textView.getPaint().setFakeBoldText(true);
    }

    private static void updateTitleStyle(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        View customView = actionBar.getCustomView();
        if (customView == null || customView.getTag() == null) {
            return;
        }
        HwTextView titleTextView = findViewById(customView, R.id.title);
        if (mColorList != null) {
            titleTextView.setTextColor(mColorList);
        }
        // Zero is the field's default, meaning no size has been captured yet.
        if (mTextSize != 0) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }
}
