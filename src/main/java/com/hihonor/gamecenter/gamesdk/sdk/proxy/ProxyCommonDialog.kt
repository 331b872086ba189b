/*
 * Wraps an AlertDialog built from a fluent Builder. The Builder collects texts, listeners,
 * cancelability and theme, and the constructor copies them into an AlertDialog.Builder and creates
 * the dialog at once. After show, the message and the positive or negative buttons can be changed
 * through the dialog's standard view ids. show displays the dialog only when the context is a live
 * Activity.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ProxyCommonDialog(builder: Builder){
    /**
     * Assigned from create() in init, so it is set once construction finishes.
     */
    var dialog: AlertDialog? = null
        private set
    private val context: Context = builder.context

    /**
     * Each setter stores a value and returns the same Builder for chaining. The string-resource
     * overloads resolve text at once with context.getString.
     */
    class Builder(val context: Context) {
        var view: View? = null
            private set
        var title: CharSequence? = null
            private set
        var message: CharSequence? = null
            private set
        var positiveText: String? = null
            private set
        var negativeText: String? = null
            private set
        var neutralText: String? = null
            private set
        var positiveListener: DialogInterface.OnClickListener? = null
            private set
        var negativeListener: DialogInterface.OnClickListener? = null
            private set
        var neutralListener: DialogInterface.OnClickListener? = null
            private set
        var dismissListener: DialogInterface.OnDismissListener? = null
            private set
        var cancelListener: DialogInterface.OnCancelListener? = null
            private set
        /**
         * While false, a back-key release goes to onKeycodeBackClickListener and is consumed by
         * the key listener set in init.
         */
        var backHandled: Boolean = false
            private set
        /**
         * Does nothing by default, so with the default settings a back-key release is consumed
         * with no further effect.
         */
        var onKeycodeBackClickListener: () -> Unit = {}
            private set
        var cancelable: Boolean = true
            private set
        var theme: DialogHelper.DialogTheme = DialogHelper.DialogTheme.NORMAL
            private set
        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            this.title = context.getString(titleId)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder {
            this.message = context.getString(messageId)
            return this
        }

        fun setPositiveButton(positive: String, dialogBtnClick: DialogInterface.OnClickListener?): Builder {
            this.positiveText = positive
            this.positiveListener = dialogBtnClick
            return this
        }

        fun setPositiveButton(@StringRes positiveId: Int, dialogBtnClick: DialogInterface.OnClickListener?): Builder {
            this.positiveText = context.getString(positiveId)
            this.positiveListener = dialogBtnClick
            return this
        }

        fun setNegativeButton(negative: String, dialogBtnClick: DialogInterface.OnClickListener?): Builder {
            this.negativeText = negative
            this.negativeListener = dialogBtnClick
            return this
        }

        fun setNegativeButton(@StringRes negativeId: Int, dialogBtnClick: DialogInterface.OnClickListener?): Builder {
            this.negativeText = context.getString(negativeId)
            this.negativeListener = dialogBtnClick
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setTheme(theme: DialogHelper.DialogTheme): Builder {
            this.theme = theme
            return this
        }

        fun build(): ProxyCommonDialog {
            return ProxyCommonDialog(this)
        }
    }

    init {
        // DialogHelper maps the theme to a style resource, which is passed to the
        // AlertDialog.Builder constructor.
        val dialogBuilder = AlertDialog.Builder(builder.context, DialogHelper.getThemeResId(builder.theme))

        // A custom view replaces all text and button fields, so title, message and button texts
        // are ignored when view is set.
        if (builder.view != null) {
            dialogBuilder.setView(builder.view)
        } else {
            // Null or empty text leaves that part out. For example, only a message and positive
            // text give a dialog with one button and no title.
            if (!builder.title.isNullOrEmpty()) {
                dialogBuilder.setTitle(builder.title)
            }
            if (!builder.message.isNullOrEmpty()) {
                dialogBuilder.setMessage(builder.message)
            }
            if (!builder.positiveText.isNullOrEmpty()) {
                dialogBuilder.setPositiveButton(builder.positiveText, builder.positiveListener)
            }
            if (!builder.negativeText.isNullOrEmpty()) {
                dialogBuilder.setNegativeButton(builder.negativeText, builder.negativeListener)
            }
            if (!builder.neutralText.isNullOrEmpty()) {
                dialogBuilder.setNeutralButton(builder.neutralText, builder.neutralListener)
            }
        }

        // These settings apply with or without a custom view, and null listeners are passed
        // through as given.
        dialogBuilder.setOnDismissListener(builder.dismissListener)
        dialogBuilder.setOnCancelListener(builder.cancelListener)
        dialogBuilder.setCancelable(builder.cancelable)
        // Only the back key's release (ACTION_UP) is examined; other keys and the press return
        // false and keep default handling.
        dialogBuilder.setOnKeyListener { _, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!builder.backHandled) {
                    builder.onKeycodeBackClickListener()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        dialog = dialogBuilder.create()
    }

    /**
     * Replaces the AlertDialog's own click handling for button1, so it calls dismiss itself after
     * the callback. If the button is not found, nothing changes.
     */
    fun setPositiveButton(positive: CharSequence, dialogBtnClick: DialogInterface.OnClickListener?) {
        dialog?.findViewById<android.widget.Button>(android.R.id.button1)?.let {
            it.setOnClickListener {
                dialogBtnClick?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
            it.text = positive
        }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun show() {
        // Any context other than an Activity that is neither finishing nor destroyed, including an
        // application context, makes show do nothing.
        context.let {
            if (it is Activity && (!it.isFinishing && !it.isDestroyed)) {
                dialog?.show()
                // Runs after show because the buttons are looked up in the shown layout. Turning
                // off all-caps keeps each button text in the case given.
                dialog?.findViewById<android.widget.Button>(android.R.id.button1)?.isAllCaps = false
                dialog?.findViewById<android.widget.Button>(android.R.id.button2)?.isAllCaps = false
                dialog?.findViewById<android.widget.Button>(android.R.id.button3)?.isAllCaps = false
            }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setMessage(message: CharSequence) {
        dialog?.findViewById<TextView>(android.R.id.message)?.text = message
    }

    /**
     * Same as setPositiveButton, but for button2 with BUTTON_NEGATIVE.
     */
    fun setNegativeButton(negative: CharSequence, dialogBtnClick: DialogInterface.OnClickListener?) {
        dialog?.findViewById<android.widget.Button>(android.R.id.button2)?.let {
            it.setOnClickListener {
                dialogBtnClick?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
            it.text = negative
        }
    }
}
