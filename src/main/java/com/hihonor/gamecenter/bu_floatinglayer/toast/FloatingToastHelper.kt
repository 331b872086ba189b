/*
 * Queues toast texts and shows them one at a time through a single FloatingToast. The head of
 * mToastList is the text on screen. showToast appends and starts display only when nothing is
 * showing, and the dismiss listener removes the head and shows the next entry. After clear, both
 * fields are null and showToast returns at once.
 */
package com.hihonor.gamecenter.bu_floatinglayer.toast

import java.util.ArrayList

class FloatingToastHelper {

    private var mToastList: MutableList<String>? = ArrayList()
    private var mFloatingToast: FloatingToast? = null

    init {
        mFloatingToast = FloatingToast()
        mFloatingToast!!.setDismissListener(object : FloatingToast.DismissListener {
            override fun onDismiss() {
                mToastList?.removeAt(0)
                if (!mToastList.isNullOrEmpty()) {
                    mFloatingToast?.showToast(mToastList!![0])
                }
            }
        })
    }

    fun showToast(text: String) {
        if (mToastList == null || mFloatingToast == null) {
            return
        }
        mToastList!!.add(text)
        // A text added while another is showing waits in the list until the dismiss listener
        // reaches it.
        if (mFloatingToast != null && !mFloatingToast!!.isShowing) {
            mFloatingToast!!.showToast(text)
        }
    }

    fun clear() {
        if (mToastList != null) {
            mToastList!!.clear()
            mToastList = null
        }
        if (mFloatingToast != null) {
            mFloatingToast!!.clear()
            mFloatingToast = null
        }
    }
}
