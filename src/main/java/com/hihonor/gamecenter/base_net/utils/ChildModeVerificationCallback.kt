/*
 * Runs a deferred action after a verification activity returns RESULT_OK.
 * registerForActivityResult stores the launcher on the callback, and the caller launches an Intent
 * through it. getActivity unwraps ContextWrapper layers to reach an Activity.
 */
package com.hihonor.gamecenter.base_net.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class ChildModeVerificationCallback : ActivityResultCallback<ActivityResult> {
  var pendingAction: (() -> Unit)?
  var launcher: ActivityResultLauncher<Intent>?

  constructor(
    pendingAction: (() -> Unit)?,
    launcher: ActivityResultLauncher<Intent>?,
  ) {
    this.pendingAction = pendingAction
    this.launcher = launcher
  }

  override fun onActivityResult(result: ActivityResult) {
    // Any other result code, including cancel, drops the action without running it.
    if (result.resultCode == Activity.RESULT_OK) {
      pendingAction.let {
        it?.invoke()
      }
    }
  }

  companion object {
    /**
     * 适配封装的context 获取activity
     */
    fun getActivity(context: Context): Activity? {
      return when (context) {
        is Activity -> context
        is ContextWrapper -> if (context.baseContext != null) getActivity(context.baseContext) else null
        else -> null
      }
    }

    /**
     * AndroidX requires registration before the activity reaches STARTED. Registering again
     * replaces any launcher the callback already holds.
     */
    fun registerForActivityResult(
      activity: AppCompatActivity,
      childModeVerificationCallback: ChildModeVerificationCallback,
    ) {
      val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        childModeVerificationCallback
      )
      childModeVerificationCallback.launcher = launcher
    }
  }
}
