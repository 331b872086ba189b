/*
 * Looks up dialog fragments in a FragmentManager by tag or by scanning its fragments, and reports
 * whether they are attached or their Dialog is currently showing. Each check returns null or false
 * when the fragment is missing or is not a DialogFragment.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object DialogHelper {

    /**
     * Returns the fragment only when it is a DialogFragment that is currently added; otherwise it
     * returns null.
     */
    fun getDialog(tag: String, fragmentManager: FragmentManager): DialogFragment? {
        return fragmentManager.findFragmentByTag(tag)?.run {
            if (this is DialogFragment && this.isAdded) {
                this
            } else {
                null
            }
        }
    }

    /**
     * True as soon as any showing dialog's exact class differs from filterClass; subclasses of
     * filterClass still count. A null manager gives false.
     */
    fun isCurrentHaveDialog(fragmentManager: FragmentManager?, filterClass: Class<*>? = null): Boolean {
        val fragments: List<Fragment>? = fragmentManager?.fragments
        fragments?.forEach { fragment ->
            if (fragment is DialogFragment && fragment.dialog?.isShowing == true) {
                if (filterClass == null || fragment.javaClass != filterClass) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Unlike getDialog, this does not check isAdded and looks only at whether the Dialog is
     * showing.
     */
    fun targetDialogShowing(tag: String, fragmentManager: FragmentManager): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return false
        if (fragment is DialogFragment) {
            val dialog: Dialog? = fragment.getDialog()
            if (dialog != null && dialog.isShowing) {
                return true
            }
        }
        return false
    }


}
