/*
 * Walks a Context's wrapper chain to find the FragmentActivity that hosts it.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object ActivityUtil {
    /**
     * 从 Context（含其包装链）中找到所在的 FragmentActivity，没有则返回 null
     */
    @JvmStatic
    fun findFragmentActivity(context: Context?): FragmentActivity? {
        var current = context
        // The loop stops at the first context that is not a ContextWrapper, null included, so a
        // chain that ends in a bare Context returns null.
        while (current is ContextWrapper) {
            if (current is FragmentActivity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
