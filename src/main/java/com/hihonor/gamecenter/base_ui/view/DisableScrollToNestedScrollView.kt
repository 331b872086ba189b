/*
 * Scroll view whose scrollTo catches any exception thrown by the parent's scrollTo and logs its
 * message under TAG, so the call returns normally to the caller.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet

import unnamed.LogRegistryHelper

class DisableScrollToNestedScrollView : MultiListenerNestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun scrollTo(x: Int, y: Int) {
        // Exceptions thrown while scrolling are logged instead of propagated
        runCatching { super.scrollTo(x, y) }.onFailure {
            LogRegistryHelper.logError("scrollTo error: ", it.message, TAG)
        }
    }

    companion object {
        private const val TAG = "DisableScrollToNestedScrollView"
    }
}
