/*
 * Open base class giving subclasses AccessibilityHelper's nullable accessibility flag.
 */
package com.hihonor.gamecenter.bu_base.uitls

open class BaseAccessibility {
    fun isAccessibility(): Boolean? {
        return AccessibilityHelper.isAccessibility
    }
}
