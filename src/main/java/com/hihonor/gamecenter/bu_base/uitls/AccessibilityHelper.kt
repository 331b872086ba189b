/*
 * Sets how screen readers announce views by installing an AccessibilityDelegateCompat whose node
 * info gets a class name and, for buttons and radio items, a clickable or checkable state. Every
 * setter goes through setDelegate, so the most recent call on a view replaces its earlier
 * delegate. isAccessibility is only stored here for others to read, and content descriptions are
 * set on the view directly.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * 无障碍：isAccessibility 为系统无障碍服务是否开启（启动时及设置变化时写入），其余方法设置控件的朗读类型
 */
object AccessibilityHelper {

    @JvmStatic
    var isAccessibility: Boolean = false

    /**
     * A null view is ignored. The block runs after the default node info is filled, so its values
     * win.
     */
    private fun setDelegate(view: View?, block: (AccessibilityNodeInfoCompat) -> Unit) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                block(info)
            }
        })
    }

    /**
     * 朗读类型为传入的类名，空串时不读类型
     */
    @JvmStatic
    fun setClassTypeString(view: View?, className: String) {
        setDelegate(view) { it.className = className }
    }

    @JvmStatic
    fun setClassTypeButton(view: View?) {
        setDelegate(view) {
            it.className = Button::class.java.name
            it.isClickable = true
        }
    }

    /**
     * setButtonAccessibility, applyAccessibility and configureTextView all give the same button
     * announcement.
     */
    @JvmStatic
    fun setButtonAccessibility(view: View?) {
        setClassTypeButton(view)
    }

    @JvmStatic
    fun applyAccessibility(view: View?) {
        setClassTypeButton(view)
    }

    @JvmStatic
    fun configureTextView(view: TextView?) {
        setClassTypeButton(view)
    }

    @JvmStatic
    fun removeClassType(view: View?) {
        setClassTypeString(view, "")
    }

    /**
     * 单选项：读出是否选中
     */
    @JvmStatic
    fun setSelfStatus(view: View?, isSelected: Boolean) {
        setDelegate(view) {
            it.className = RadioButton::class.java.name
            it.isCheckable = true
            // The checked state is captured when the delegate is set, so call again when the
            // selection changes.
            it.isChecked = isSelected
        }
    }

    @JvmStatic
    fun setContentDescription(view: View?, description: String?) {
        view?.contentDescription = description
    }
}
