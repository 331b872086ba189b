/*
 * Adjusts what screen readers such as TalkBack announce for a view by installing an
 * AccessibilityDelegateCompat whose onInitializeAccessibilityNodeInfo edits the node after the
 * default setup. Each public method ignores a null view, except setButtonTips, which takes a
 * non-null one. ViewCompat.setAccessibilityDelegate replaces any earlier delegate, so only the
 * last of these calls on a view takes effect. To combine a role, a description and a traversal
 * order, one delegate must set them all.
 */
package com.hihonor.appmarket.utils

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object TalkBackUtil {
    /**
     * Reports the node as className. Super runs first, so the default node data stays and only the
     * class is overridden.
     */
    private fun setClassType(view: View?, className: CharSequence) {
        if (view == null) return

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.let {
                    it.className = className
                    // Only a ViewGroup announced as Button also gets ACTION_CLICK and clickable
                    // set. Other views keep the clickable state that the default setup gave them.
                    if (view is ViewGroup && className == Button::class.java.name) {
                        // 辅助功能通过布局意识到元素是可点击的。
                        it.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                        it.isClickable = true
                    }
                }
            }
        })
    }

    /**
     * 设置view的东西意图为：Button
     */
    @JvmStatic
    fun setClassTypeButton(view: View?) {
        view ?: return
        setClassType(view, Button::class.java.name)
    }

    /**
     * Announces the view as a clickable, non-checkable Button regardless of its actual type or
     * state.
     */
    fun setButtonTips(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.isCheckable = false
                info?.isClickable = true
                info?.className = Button::class.java.name
            }
        })
    }

    /**
     * 设置view的东西意图为：CheckBox
     */
    fun setClassTypeCheckBox(view: View?, isChecked: Boolean = false, isClickable: Boolean = true) {
        view ?: return

        // isChecked and isClickable are captured when this method runs, so the announced state
        // stays fixed. Call it again after the check state changes.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.let {
                    it.isCheckable = true
                    it.isChecked = isChecked
                    it.isClickable = isClickable
                    it.className = CheckBox::class.java.name
                }
            }
        })
    }

    fun setClassTypeTextView(view: View?) {
        view ?: return
        setClassType(view, TextView::class.java.name)
    }

    /**
     * Works like the CheckBox variant but announces the view as a ToggleButton, with the same
     * captured checked and clickable state.
     */
    fun setClassTypeToggleButton(
        view: View?,
        isChecked: Boolean = false,
        isClickable: Boolean = true
    ) {
        view ?: return

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.let {
                    it.isCheckable = true
                    it.isChecked = isChecked
                    it.isClickable = isClickable
                    it.className = ToggleButton::class.java.name
                }
            }
        })
    }

    fun setCustomContentDescription(view: View?, content: String) {
        view ?: return

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Prepends content to any existing description: content "Rating" and description
                // "4.5 stars" give "Rating, 4.5 stars". With no description, the node gets content
                // alone.
                info?.contentDescription = info?.contentDescription?.let { "$content, $it" } ?: content
            }
        })
    }

    fun setRoleDescription(view: View?, content: String) {
        view ?: return

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.roleDescription = content
            }
        })
    }

    fun setViewTraversalAfter(view: View?, afterView: View?) {
        if (view == null || afterView == null) return

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Screen readers visit view right after afterView in traversal order, whatever
                // their positions in the layout.
                info.setTraversalAfter(afterView)
            }
        })
    }

}
