/*
 * Shows a dialog asking to uninstall an app. getLayoutId supplies the layout. initView finds the
 * icon, message and two buttons in the content view, attaches click listeners that hold this
 * fragment, and fills the icon and message from the fragment arguments. An icon string is
 * required: without one the dialog dismisses itself.
 */
package com.hihonor.gamecenter.bu_mine.manager.uninstall

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AppUninstallDialogFragment : BaseDialogFragment(80) {
    /**
     * Callbacks for the two buttons; each receives the dialog, which may be null.
     */
    interface OnClickListener {
        fun onCancel(dialog: AppUninstallDialogFragment?)
        fun onUninstall(dialog: AppUninstallDialogFragment?)
    }

    class Builder

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_uninstall
    }

    override fun initView() {
        // Without a content view, initView returns early and no views or listeners are set up.
        val root = getContentView() ?: return
        val ivAppIcon = root.findViewById<ImageView>(R.id.dialog_app_uninstall_iv_appIcon)
        val tvContent = root.findViewById<TextView>(R.id.dialog_app_uninstall_tv_content)
        val tvCancel = root.findViewById<TextView>(R.id.dialog_app_uninstall_tv_cancel)
        val tvInstall = root.findViewById<TextView>(R.id.dialog_app_uninstall_tv_uninstall)
        tvCancel.setOnClickListener(CancelClickListener(this))
        tvInstall.setOnClickListener(UninstallClickListener(this))
        val appIcon = arguments?.getString(MineConstant.BundleKey.APP_ICON)
        // A null or empty icon string fails this check and leads to dismiss().
        if (!TextUtils.isEmpty(appIcon)) {
            GlideHelper.loadImage(activity, ivAppIcon, appIcon, 0, 0, 8, intArrayOf(0))
        } else {
            dismiss()
        }
        tvContent.text = arguments?.getString(MineConstant.BundleKey.APP_NAME)
    }

}
