/*
 * Bottom-anchored dialog showing the install-management layout; initView binds no views, and
 * Builder and OnClickListener are declarations with no members.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import android.view.Gravity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_mine.R

/**
 * 安装管理弹窗
 */
class AppInstallManageDialogFragment : BaseDialogFragment(Gravity.BOTTOM) {

    override fun getLayoutId(): Int = R.layout.dialog_app_install_manage

    override fun initView() {}

    /**
     * Close requests go straight to dismiss().
     */
    fun dismissDialog() {
        dismiss()
    }

    /**
     * 弹窗构建器
     */
    class Builder

    /**
     * 按钮点击监听器
     */
    interface OnClickListener
}
