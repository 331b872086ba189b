/*
 * Reads the share dialog's appearance attributes from a style resource into a SparseArray keyed by
 * attribute id, so callers unpack each setting by looking up the same attribute id.
 */
package com.hihonor.share.component.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.StyleRes;

import com.hihonor.share.component.R;
import com.hihonor.share.component.ShareDialogStyle;

/**
 * 布局工具类。<br/>
 * <br/>
 *  
 */
public class UIUtils {
  
    public static SparseArray getDialogAttrFromStyle(Context context, @StyleRes int styleResId) {
        int[] attrIds = new int[] {R.attr.shareDialogStyle,
                R.attr.shareCancelBtnTextColor,
                R.attr.shareListItemTextColor,
                R.attr.sharePaneBackground,
                R.attr.shareCancelButtonVisible
        };
        SparseArray attrMap = new SparseArray();
        TypedArray ta = context.obtainStyledAttributes(styleResId, attrIds);
        // Indices 0 to 4 follow the order of attrIds; missing attributes fall back to
        // STYLE_SINGLE, color 0 for both texts, a null background and a visible cancel button.
        int dialogStyle = ta.getInteger(0, ShareDialogStyle.STYLE_SINGLE);
        int cancelColor =  ta.getColor(1, 0); //取消按钮文字颜色
        int listTextColor = ta.getColor(2, 0); //列表项文字颜色
        Drawable paneBackground = ta.getDrawable(3);
        boolean cancelBtnVisible = ta.getBoolean(4, true);//默认取消按钮可见

        // Values are boxed by type (Byte, Drawable, Integer, Boolean), so each reader must cast to
        // the type stored for its key; the int style is narrowed to a byte to match
        // ShareDialogStyle.
        attrMap.put(R.attr.shareDialogStyle, Byte.valueOf((byte) dialogStyle));
        attrMap.put(R.attr.sharePaneBackground, paneBackground);
        attrMap.put(R.attr.shareCancelBtnTextColor, Integer.valueOf(cancelColor));
        attrMap.put(R.attr.shareListItemTextColor, Integer.valueOf(listTextColor));
        attrMap.put(R.attr.shareCancelButtonVisible, Boolean.valueOf(cancelBtnVisible));
        // Recycled only after every read, since a TypedArray can't be used once it is recycled.
        ta.recycle();

        return attrMap;
    }

}
