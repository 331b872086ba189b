/*
 * Extension helpers check whether an Activity is finishing or destroyed, fetch root views, and
 * list showing dialog fragments, turning exceptions into null, false, true or an empty list.
 * Dialogs come first from the activity's own FragmentManager, then from each top-level fragment's
 * child manager, through one shared filter.
 */
package com.hihonor.appmarket.ktext

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

val Activity.contentView: FrameLayout?
    get() {
        return try {
            window.decorView.findViewById<FrameLayout>(android.R.id.content)
        } catch (e: Exception) {
            null
        }
    }

fun Activity?.isDestroy(): Boolean =
    try {
        this == null || this.isFinishing || this.isDestroyed
    } catch (e: Exception) {
        // An exception here reports the activity as alive, the opposite of isDestroying.
        false
    }

fun FragmentActivity?.isDestroy(): Boolean =
    try {
        this == null || this.isFinishing || this.isDestroyed
    } catch (e: Exception) {
        false
    }

fun FragmentActivity?.isDestroying(): Boolean = try {
    (this == null || isFinishing || isDestroyed)
} catch (e: Exception) {
    true
}

val Fragment.contentView: View?
    get() = try {
        requireView()
    } catch (e: Exception) {
        null
    }

fun Activity?.getVisibleDialogFragments(): List<DialogFragment> {
    // A plain Activity has no support FragmentManager, so it yields an empty list.
    if (this !is FragmentActivity) return emptyList()
    val dialogFragments = mutableListOf<DialogFragment>()
    try {
        // 1. 查找 Activity 的直接 FragmentManager
        dialogFragments.addAll(getVisibleDialogFragmentsFromFragmentManager(supportFragmentManager))
        // 2. 遍历所有 Fragment，查找其 childFragmentManager
        supportFragmentManager.fragments.mapNotNull { fragment ->
            runCatching { fragment.childFragmentManager }.getOrNull()
        }.forEach { childFragmentManager ->
            dialogFragments.addAll(getVisibleDialogFragmentsFromFragmentManager(childFragmentManager))
        }
    } catch (_: Throwable) {
    }
    // A failure midway still returns the dialogs collected before it.
    return dialogFragments
}

private fun getVisibleDialogFragmentsFromFragmentManager(fragmentManager: FragmentManager): List<DialogFragment> =
    fragmentManager.fragments.filterIsInstance<DialogFragment>().filter {
        // Both must hold, so a DialogFragment shown as an embedded view is left out.
        it.dialog?.isShowing == true && it.showsDialog
    }

val Activity.decorView: FrameLayout?
    get() = try {
        // The cast throws when the decor view is not a FrameLayout, which gives null.
        window.decorView as FrameLayout
    } catch (e: Exception) {
        null
    }
