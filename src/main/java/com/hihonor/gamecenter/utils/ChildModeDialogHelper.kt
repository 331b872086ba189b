/*
 * Shows one non-cancelable child-mode notice on a given activity. A FragmentActivity host gets a
 * DialogCustomFragment; any other activity gets a platform AlertDialog. Each show first dismisses
 * any previous dialog, so at most one reference is held. Confirming clears that reference, and
 * childModeDismiss dismisses it explicitly.
 */
package com.hihonor.gamecenter.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.ResourcesIdHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

object ChildModeDialogHelper {

    /**
     * The dialog currently shown; null when none was shown, or after confirm or dismiss.
     */
    private var ChildModeDialog: Dialog? = null

    /**
     * Hash code of the activity hosting the dialog; -1 when none.
     */
    private var activityHashCode = -1

    fun showChildModeDialog(context: Activity) {
        childModeDismiss()
        if (context is FragmentActivity) {
            fragmentActivityShowChildModeDialog(context)
        } else {
            activityShowChildModeDialog(context)
        }
        // Set only after the new dialog is shown, because childModeDismiss at the start resets it
        // to -1.
        activityHashCode = context.hashCode()
    }

    private fun fragmentActivityShowChildModeDialog(context: FragmentActivity) {
        ChildModeDialog = DialogCustomFragment.Builder()
            .setContent(AppContext.appContext.getString(R.string.child_mode_need_turn_off_tips))
            .setPositive(AppContext.appContext.getString(R.string.confirm))
            .isCancelByBackPress(false).isCancelable(false)
            .setOnClickPositiveListener { dialog: DialogCustomFragment ->
                dialog.dismiss()
                childModePositiveButtonClick()
            }.build().showInActivity(context).dialog
    }

    private fun activityShowChildModeDialog(context: Activity) {
        val dialog = AlertDialog.Builder(context, ResourcesIdHelper.getMagicDialogThemeAlert())
            .setMessage(context.getString(R.string.child_mode_need_turn_off_tips))
            .setPositiveButton(R.string.confirm) { di: DialogInterface?, _ ->
                di?.dismiss()
                childModePositiveButtonClick()
            }
            .setCancelable(false)
            .show()
        dialog?.let {
            // LinkMovementMethod makes any links in the message text clickable.
            it.findViewById<TextView>(android.R.id.message)?.movementMethod =
                LinkMovementMethod.getInstance()
        }
        ChildModeDialog = dialog
    }

    /**
     * Clears only the dialog reference; activityHashCode keeps the old host's value.
     */
    private fun childModePositiveButtonClick() {
        ChildModeDialog = null
    }

    /**
     * Safe to call with no dialog showing: the dismiss is skipped, and both fields are reset.
     */
    fun childModeDismiss() {
        ChildModeDialog?.dismiss()
        activityHashCode = -1
        ChildModeDialog = null
    }
}
