/*
 * Keyboard state comes from layout passes, not from the input method. setListener watches the
 * decor view's global layouts and measures how far the visible frame falls short of the window's
 * height. setListenerSearch feeds those reports into one shared flag that isShowKeyboardSearch
 * reads, so every page registered through it writes the same flag.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard, and tells a page when its keyboard opens or closes: the
 * keyboard counts as open while it covers more than a quarter of the window.
 */
object KeyboardHelper {

    /**
     * Whether the keyboard of the page passed to setListenerSearch is open.
     */
    private var isShowKeyboardSearch = false

    interface OnKeyBoardListener {
        fun onkeyBoardChanged(show: Boolean, changedHeight: Int)
    }

    /**
     * Focus comes first because the input method opens for the focused view. A null view or a
     * missing input method service does nothing.
     */
    fun showSoftInput(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showKeyboard(view: View?) {
        showSoftInput(view)
    }

    fun hideSoftInput(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(activity: Activity?) {
        // Falls back to the decor view when nothing has focus, since any view of the window
        // carries its token.
        hideSoftInput(activity?.currentFocus ?: activity?.window?.decorView)
    }

    fun isShowKeyboardSearch(): Boolean = isShowKeyboardSearch

    fun setListenerSearch(activity: Activity) {
        setListener(activity, object : OnKeyBoardListener {
            override fun onkeyBoardChanged(show: Boolean, changedHeight: Int) {
                isShowKeyboardSearch = show
            }
        })
    }

    fun setListener(activity: Activity, listener: OnKeyBoardListener) {
        val rootView = activity.window.decorView
        // Each registration keeps its own state and starts closed, so layouts with the keyboard
        // closed report nothing.
        var shown = false
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val visible = Rect()
                rootView.getWindowVisibleDisplayFrame(visible)
                val keyboardHeight = rootView.height - visible.bottom
                // Example: a 2400 px window whose visible frame ends at 1400 gives 1000, which is
                // over 600, so the listener hears true and 1000. A frame ending at 2280 gives 120,
                // which counts as closed and reports 0.
                val show = keyboardHeight > rootView.height / 4
                if (show != shown) {
                    shown = show
                    listener.onkeyBoardChanged(show, if (show) keyboardHeight else 0)
                }
            }
        })
    }
}
