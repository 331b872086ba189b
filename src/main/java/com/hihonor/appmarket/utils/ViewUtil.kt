/*
 * Searches a view tree depth-first until a caller-supplied checker accepts a view.
 */
package com.hihonor.appmarket.utils

import android.view.View
import android.view.ViewGroup

object ViewUtil {

    interface ViewChecker {
        fun check(view: View?): Boolean
    }

    /**
     * Checks the view itself before its children and visits children in index order. Returns true
     * at the first match in the whole subtree, and false only after every view is rejected.
     */
    fun traverseViewHierarchy(view: View, checker: ViewChecker): Boolean {
        if (checker.check(view)) {
            return true
        }

        if (view is ViewGroup) {
            val viewGroup = view
            for (i in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                if (traverseViewHierarchy(childView, checker)) {
                    return true
                }
            }
        }

        return false
    }
}
