/*
 * A DialogFragment base that adds itself through an immediate, state-loss-tolerant transaction,
 * grays its window when hosted by the main activity in gray mode, and swallows errors from showing
 * and dismissing. Subclasses build their dialog with builderAlertDialog, whose theme comes from
 * the overridable getThemeId. Cancel and dismiss listeners run after the framework's own handling,
 * and onStart adapts the standard buttons and window gravity to the device type.
 */
package com.hihonor.gamecenter.base_ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.NonHonorDeviceUtils
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment() {
    var fragmentCancelListener: DialogInterface.OnCancelListener? = null
    var fragmentDismissListener: DialogInterface.OnDismissListener? = null
    var fragmentOnShowListener: DialogInterface.OnShowListener? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            try {
                // Clears DialogFragment's private mDismissed and mShownByMe flags by reflection
                // before adding; getDeclaredField throws if a field is missing, which leads to the
                // fallback below.
                val mDismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed.set(this, false)
                val mShownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe.set(this, false)
                val ft: FragmentTransaction = manager.beginTransaction()
                ft.add(this, tag)
                // The commit runs synchronously and does not throw after the host has saved its
                // state.
                ft.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                // Fallback that adds without touching the flags; any error here is dropped, so the
                // dialog may silently not appear.
                try {
                    val ft: FragmentTransaction = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commitNowAllowingStateLoss()
                } catch (ignored: Throwable) {
                }
            }
        } catch (throwable: Throwable) {
            // 主页面处于灰色模式时，弹窗同样置灰
            if (GrayManager.getInstance().isGrayModel() && MAIN_TAG == requireActivity().javaClass.simpleName) {
                dialog?.window?.decorView?.let {
                    GrayManager.getInstance().setLayerGrayType(it)
                }
            }
            throw throwable
        }

        // 主页面处于灰色模式时，弹窗同样置灰
        if (GrayManager.getInstance().isGrayModel() && MAIN_TAG == requireActivity().javaClass.simpleName) {
            dialog?.window?.decorView?.let {
                GrayManager.getInstance().setLayerGrayType(it)
            }
        }
    }

    /**
     * Returns without showing for a null or finishing activity or an already visible dialog; an
     * instance that is still added is first removed by its class-name tag so the show below can
     * add it again.
     */
    fun show(context: FragmentActivity?) {
        context ?: return
        if (context.isFinishing) return
        if (isShowing) return
        if (context.isFinishing) return
        if (isAdded) {
            val ft =
                context.supportFragmentManager.beginTransaction()
            val prev =
                context.supportFragmentManager.findFragmentByTag(this.javaClass.simpleName)
            if (null != prev) {
                ft.remove(prev)
            }
            ft.commitNowAllowingStateLoss()
        }
        val manager = context.supportFragmentManager
        show(manager, this.javaClass.simpleName)
    }

    /**
     * A theme id of 0, which getThemeId gives on non-Honor devices, selects the builder without an
     * explicit theme.
     */
    fun builderAlertDialog(): AlertDialog.Builder {
        val resource = getThemeId()
        if (resource == 0)
            return AlertDialog.Builder(requireActivity())
        return AlertDialog.Builder(requireActivity(), resource)
    }

    /**
     * Always dismisses allowing state loss and ignores any error, so this never throws.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Override to supply another theme; 0 means no explicit theme.
     */
    open fun getThemeId(): Int {
        return if (DeviceUtils.isHonorDevice()) {
            ResourcesIdHelper.getMagicDialogThemeAlert()
        } else {
            0
        }
    }

    /**
     * False until the dialog has been created.
     */
    val isShowing: Boolean
        get() = if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }

    /**
     * The caller's listener runs after the framework's cancel handling; a null listener is
     * skipped.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.fragmentCancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.fragmentDismissListener?.onDismiss(dialog)
    }

    //隐藏状态变化时会被调用的方法
    @NBSInstrumented//NBS代码无侵埋动态插桩,fragment生命周期方法注解
    override fun onHiddenChanged(hidden: Boolean) {
        // Each tracking callback calls super first, then reports to FragmentTrackHelper.
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStart() {
        super.onStart()
        // On Honor devices the three standard buttons keep their text casing; elsewhere all three
        // are hidden.
        if (DeviceUtils.isHonorDevice()) {
            val button1: TextView? = dialog?.findViewById<TextView?>(android.R.id.button1)
            button1?.setAllCaps(false)
            val button2: TextView? = dialog?.findViewById<TextView?>(android.R.id.button2)
            button2?.setAllCaps(false)
            val button3: TextView? = dialog?.findViewById<TextView?>(android.R.id.button3)
            button3?.setAllCaps(false)
        } else {
            val button1: View? = dialog?.findViewById<TextView?>(android.R.id.button1)
            button1?.visibility = View.GONE
            val button2: View? = dialog?.findViewById<TextView?>(android.R.id.button2)
            button2?.visibility = View.GONE
            val button3: View? = dialog?.findViewById<TextView?>(android.R.id.button3)
            button3?.visibility = View.GONE
        }

        val activity: Activity? = ContextUtils.scanForActivity(context)
        if (activity == null) {
            return
        }
        // On non-Honor tablets or expanded foldables the window is centered; other layouts keep
        // their gravity.
        if (!DeviceUtils.isHonorDevice()) {
            if (NonHonorDeviceUtils.isTablet(activity) ||
                NonHonorDeviceUtils.isFoldableExpandedByRatio(activity)) {
                dialog?.window?.let {
                    var params = it.attributes
                    params.gravity = Gravity.CENTER
                    it.attributes = params
                }
            }
        }
    }

    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }

    companion object {
        const val MAIN_TAG = "XMainActivity"
    }
}
