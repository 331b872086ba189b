/*
 * Static helpers for dp conversion, storage state, removing picked items by path and building the
 * done-button label.
 */
package com.hihonor.hm.imagepicker.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Description: 图片选择器工具类
 */
public class Utils {

    /** dp 转 px */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 判断 SD 卡是否可用 */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 按路径移除, 有移除时返回 true */
    public static boolean remove(List<MediaItem> items, String path) {
        boolean removed = false;
        if (items == null || path == null) {
            return false;
        }
        Iterator<MediaItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            // Every match is removed, and paths are compared case-sensitively, unlike
            // ImageItem.equals. Removing through the iterator avoids
            // ConcurrentModificationException.
            if (path.equals(iterator.next().getPath())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** 完成按钮的自定义文案 (按系统语言取中文或英文), 有选中时带上数量 */
    public static String getOptionText(Context context, int count) {
        PickOption option = ImagePicker.getInstance().getPickOption();
        if (option == null) {
            return null;
        }
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language code is compared, so any Chinese locale gets the CN text.
        String text = Locale.CHINESE.getLanguage().equals(locale.getLanguage())
                ? option.getBtnTextCN() : option.getBtnTextEN();
        // Example: the text Done with count 2 gives Done(2), while a count of 0 or an empty text
        // is returned as is.
        if (TextUtils.isEmpty(text) || count <= 0) {
            return text;
        }
        return text + "(" + count + ")";
    }
}
