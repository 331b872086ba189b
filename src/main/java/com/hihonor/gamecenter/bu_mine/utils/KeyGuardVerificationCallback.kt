/*
 * Runs a stored action only after an activity launched for a result returns RESULT_OK.
 * registerForActivityResult stores the launcher on the callback, and the caller then launches an
 * intent such as a device credential check. getActivity finds the hosting Activity from a Context.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class KeyGuardVerificationCallback(
    var pendingAction: (() -> Unit)?,
    var launcher: ActivityResultLauncher<Intent>?
) : ActivityResultCallback<ActivityResult> {

    companion object {
        /**
         * Recursively unwraps ContextWrapper base contexts until an Activity is found, returning
         * null when the chain ends without one.
         */
        fun getActivity(context: Context): Activity? {
            return when (context) {
                is Activity -> context
                is ContextWrapper ->
                    context.baseContext?.let { getActivity(it) }
                else -> null
            }
        }

        fun registerForActivityResult(
            activity: AppCompatActivity,
            callback: KeyGuardVerificationCallback
        ) {
            // The Activity Result API requires this registration before the activity reaches
            // STARTED, otherwise it throws IllegalStateException.
            callback.launcher = activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                callback
            )
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result drops the action; pendingAction is not cleared, so a later
        // OK result runs it again.
        if (result.resultCode == Activity.RESULT_OK) {
            pendingAction?.invoke()
        }
    }
}
