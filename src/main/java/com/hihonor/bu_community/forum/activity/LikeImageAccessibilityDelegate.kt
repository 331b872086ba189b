/*
 * Stops view-selected accessibility events from the bottom bar's like image by returning false, so
 * they are not sent on; any other child or event type goes to the default handling.
 */
package com.hihonor.bu_community.forum.activity

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding

class LikeImageAccessibilityDelegate(
    private val contentBinding: PostDetailBottomLayoutBinding
) : AccessibilityDelegateCompat() {
    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        return if (child == contentBinding.likeImage && event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
            false
        } else super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
