package com.hihonor.mh.arch.core.adapter

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Callback run by BindingAdapter.afterBindItemCallback; either view may be null.
 */
public fun interface AfterBindItemCallback {
    /**
     * Perform custom operations after binding each element
     * @param viewGroup ViewGroup where the item is located
     * @param ivCover target ImageView
     */
    public fun afterBindItem(viewGroup: ViewGroup?, ivCover: ImageView?, position : Int)
}
