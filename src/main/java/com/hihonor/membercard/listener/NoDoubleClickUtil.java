package com.hihonor.membercard.listener;

import android.util.LruCache;
import android.view.MenuItem;
import android.view.View;

/**
 * DoubleClickUtils
 */
public class NoDoubleClickUtil {

    /**
     * Last click map set
     */
    private static final LruCache<Integer, Long> LAST_CLICK_MAP = new LruCache<>(10);

    /**
     * Minimum interval between two clicks in milliseconds
     */
    private static final int BREAK_TIME = 800;

    /**
     * Whether the view is clicked repeatedly
     *
     * @param viewObj objects that may be clicked repeatedly
     * @return true if the view is null or was clicked again within the break time
     */
    public static boolean isDoubleClick(View viewObj) {
        boolean flag = true;
        if (viewObj != null) {
            // Keyed by view id, so views that share an id share one timer. The cache keeps 10
            // keys, and an evicted view's next click counts as a first click.
            Integer key = viewObj.getId();
            Long lastTime = LAST_CLICK_MAP.get(key);
            // nanoTime is monotonic, so changing the wall clock does not affect the interval.
            long currentTime = System.nanoTime() / 1000000;
            if (lastTime != null) {
                // A click must come strictly more than 800 ms after the last accepted one, so
                // exactly 800 ms still counts as a double click. Rejected clicks leave the stored
                // time unchanged.
                if (currentTime - lastTime > BREAK_TIME) {
                    LAST_CLICK_MAP.put(key, currentTime);
                    flag = false;
                }
            } else {
                LAST_CLICK_MAP.put(key, currentTime);
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Whether the view is clicked repeatedly
     *
     * @param viewObj objects that may be clicked repeatedly
     * @return true if the item is null or was clicked again within the break time
     */
    public static boolean isDoubleClick(MenuItem viewObj) {
        // Keyed by hashCode in the same cache as view ids, so a matching view id shares its timer.
        return viewObj == null || setDoubleClick(true, viewObj.hashCode(), BREAK_TIME);
    }

    /**
     * 设置不响应双击
     *
     * @param firstResponse  重复点击时的返回值
     * @param cacheCode      缓存key
     * @param effectiveTimes 有效响应时长
     */
    private static boolean setDoubleClick(final boolean firstResponse, int cacheCode, int effectiveTimes) {
        boolean flag = false;
        Long lastTime = LAST_CLICK_MAP.get(cacheCode);
        long currentTime = System.nanoTime() / 1000000;
        if (lastTime != null) { // 操作过
            // firstResponse is returned only for a repeat click inside the window. A first-ever
            // click always returns false.
            flag = firstResponse;
            if (currentTime - lastTime > effectiveTimes) { // 可以响应
                LAST_CLICK_MAP.put(cacheCode, currentTime);
                flag = false; // 不属于连续点击
            }
        } else {
            LAST_CLICK_MAP.put(cacheCode, currentTime);
        }

        return flag;
    }

}
