/*
 * Bottom-anchored dialog that asks whether to uninstall an app. A Builder collects the icon, text
 * and listener, and build() creates the fragment and hands it that Builder. bindViews then fills
 * the layout from the Builder and forwards cancel and uninstall taps to the listener, passing the
 * dialog itself.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper

/**
 * 应用卸载的弹框
 */

class AppUninstallDialogFragment : BaseDialogFragment(Gravity.BOTTOM) {

    /**
     * Set by [Builder.build] before bindViews runs; the `!!` reads below throw if it is null.
     */
    private var mBuilder: Builder? = null

    /**
     * Neither tap dismisses the dialog in this code, so any implementer that wants it closed must
     * do so through the dialog argument.
     */
    interface OnClickListener {
        fun onCancel(dialog: AppUninstallDialogFragment?)
        fun onUninstall(dialog: AppUninstallDialogFragment?)
    }

    class Builder {

        var appIcon: Drawable? = null

        var iconUrl: String? = null

        var content: CharSequence? = null

        var listener: OnClickListener? = null

        /**
         * The fragment keeps a reference to this Builder, not a copy. Changes made to it before
         * bindViews runs still show up.
         */
        fun build(): AppUninstallDialogFragment = AppUninstallDialogFragment().also { it.mBuilder = this }
    }

    override fun bindViews() {
        val view = getContentView() ?: return
        val ivAppIcon = view.findViewById<ImageView>(R.id.dialog_app_uninstall_iv_appIcon)
        val tvContent = view.findViewById<TextView>(R.id.dialog_app_uninstall_tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.dialog_app_uninstall_tv_cancel)
        val tvUninstall = view.findViewById<TextView>(R.id.dialog_app_uninstall_tv_uninstall)
        tvCancel.setOnClickListener { mBuilder?.listener?.onCancel(this) }
        tvUninstall.setOnClickListener { mBuilder?.listener?.onUninstall(this) }

        // A non-empty iconUrl takes priority. The local appIcon drawable is used only when iconUrl
        // is null or empty.
        if (!TextUtils.isEmpty(mBuilder!!.iconUrl)) {
            GlideHelper.loadImage(
                activity,
                ivAppIcon,
                mBuilder!!.iconUrl,
                0,
                0,
                8,
                intArrayOf(0)
            )
        } else {
            // no icon to show, close the dialog
            mBuilder!!.appIcon?.let { ivAppIcon.setImageDrawable(it) } ?: dismiss()
        }
        // The content text is set even on the path that dismisses the dialog for lack of an icon.
        tvContent.text = mBuilder!!.content
    }

    override fun getLayoutId(): Int = R.layout.dialog_app_uninstall

}
