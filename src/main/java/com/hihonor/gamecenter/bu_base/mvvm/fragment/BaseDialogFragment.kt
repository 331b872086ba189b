/*
 * Base for dialogs whose look is set by constructor arguments: gravity picks the dialog style and
 * the window position, and isCovered makes the window full screen with a mask. show(activity)
 * skips finishing activities, dialogs already showing and calls too close together. It then goes
 * through show(manager, tag), which adds the fragment in a transaction allowed after state loss.
 * onCreateView sets up the window before it inflates getLayoutId and calls initView. dismiss goes
 * through dismissAllowingStateLoss and swallows any exception.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import java.lang.reflect.Field

/**
 * 所有dialogfragment的基类
 */
abstract class BaseDialogFragment(
    var gravity: Int?,
    var isCovered: Boolean = false
) : DialogFragment() {

    /**
     * Inflated layout, set in onCreateView and null after onDestroyView.
     */
    var rootView: View? = null

    /**
     * Time in milliseconds of the last show(activity) that passed the throttle; it starts at 0, so
     * the first call always passes.
     */
    var lastShowTimestamp = 0L

    /**
     * False while no dialog has been created yet.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe fields to false by
            // reflection before adding. If a lookup or a write throws, the catch retries the plain
            // add without them.
            val mDismissField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField[this] = false
            val mShownByMeField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = false
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                // If the plain add also fails, the show is abandoned with no error.
                return
            }
        }
    }

    fun show(activity: FragmentActivity?) {
        activity ?: return
        if (activity.isFinishing) return
        if (isShowing()) return
        val currentTimeMillis = System.currentTimeMillis()
        // Example: calls at 1000 ms and 1500 ms; the second is ignored, since 500 < 800. A call at
        // 1800 ms passes and resets the timestamp.
        if (currentTimeMillis - lastShowTimestamp >= 800L) {
            lastShowTimestamp = currentTimeMillis
            if (activity.isFinishing) return
            // If already added, removes any fragment under this class's tag and commits, then adds
            // again under the same tag.
            if (isAdded) {
                val trasaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag(javaClass.simpleName)?.let {
                    trasaction.remove(it)
                }
                trasaction.commit()
            }
            // The tag is the subclass's simple name, so all instances of one subclass share it.
            show(activity.supportFragmentManager, javaClass.simpleName)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * Hook run in onCreateView after the window setup, only when a dialog exists.
     */
    open fun dialogSetting() {}

    /**
     * Defaults to true; setStatusBar applies the bar styling only when this returns true.
     */
    open fun isDarkMode(): Boolean = true

    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only Gravity.BOTTOM gets the BottomDialog style; null and every other gravity use the
     * default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (gravity) {
            Gravity.BOTTOM -> Dialog(requireActivity(), R.style.BottomDialog)
            else -> super.onCreateDialog(savedInstanceState)
        }
    }

    private fun initWindow(window: Window) {
        // requestFeature must run before content is added, which holds because onCreateView calls
        // this before inflating.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // Covered mode fills the screen with no padding, centers the window and paints the mask
        // color behind the content.
        if (isCovered) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.magic_mask_regular))
            )
        } else {
            // Otherwise the window gets 16dp padding on the left, right and bottom, full width and
            // wrapped height, and a null gravity falls back to BOTTOM.
            window.decorView.setPadding(
                SizeHelper.dp2px(context, 16f), 0, SizeHelper.dp2px(
                    context, 16f
                ), SizeHelper.dp2px(context, 16f)
            )
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = gravity ?: Gravity.BOTTOM
            window.attributes = lp
        }
        setStatusBar()
        // The gray layer applies only when gray mode is on and the host activity's simple name is
        // XMainActivity.
        if (GrayManager.getInstance().isGrayModel() && requireActivity().javaClass.simpleName == "XMainActivity") {
            GrayManager.getInstance().setLayerGrayType(window.decorView)
        }
    }

    open fun setStatusBar() {
        if (isDarkMode()) {
            activity?.let {
                ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar()
                    .navigationBarColor(R.color.magic_color_bg_cardview)
                    .statusBarColor(R.color.magic_color_bg_cardview).apply {
                        // Bar icons are dark exactly when ImmersionBarHelper reports that dark
                        // mode is off.
                        statusBarDarkFont(
                            !ImmersionBarHelper.isDarkMode(
                                it
                            )
                        )
                        navigationBarDarkIcon(
                            !ImmersionBarHelper.isDarkMode(
                                it
                            )
                        )
                        init()
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When there is no dialog, window setup and the cancel listener are skipped, but the
        // layout is still inflated.
        dialog?.let {
            it.window?.let { window ->
                initWindow(window)
            }
            // Cancelling goes through the dismiss override, so it never throws.
            it.setOnCancelListener { dismiss() }
            dialogSetting()
        }
        rootView = inflater.inflate(getLayoutId(), container, false)
        initView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the view can be released.
        this.rootView = null
    }
}
