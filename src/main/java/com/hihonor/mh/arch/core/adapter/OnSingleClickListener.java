/*
 * Forwards a click to onSingleClick only if more than getLimitTime() milliseconds, 750 by default,
 * passed since the last accepted click on that view, whose time is kept in a view tag.
 */
package com.hihonor.mh.arch.core.adapter;

import android.view.View;

import com.hihonor.mh.arch.R;

public interface OnSingleClickListener extends View.OnClickListener {

    /**
     * Nanoseconds per millisecond.
     */
    long NA_MILLS = 1000L * 1000L;

    default long getLimitTime() {
        return 750;
    }

    @Override
    default void onClick(View v) {
        long lastClickTime = v.getTag(R.id.arch_view_single_click) == null ? 0 : (long) v.getTag(R.id.arch_view_single_click);
        long nowClickTime = System.nanoTime() / NA_MILLS;
        if (nowClickTime - lastClickTime > getLimitTime()) {
            v.setTag(R.id.arch_view_single_click, nowClickTime);
            onSingleClick(v);
        }
    }

    void onSingleClick(View view);


}
