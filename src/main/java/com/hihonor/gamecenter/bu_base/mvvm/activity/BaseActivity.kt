/*
 * Base activity, generic over its view model type, that adds shared behaviour to every screen. It
 * wraps activity launches and touch dispatch so that exceptions are logged instead of crashing. A
 * touch outside the focused EditText hides the keyboard. Intent extras reach subclasses through
 * onNewIntentParams on both create and new intent. The font scale recorded at create is restored
 * on each resume, until a configuration change clears it. The view model is not built in this
 * class's onCreate; subclasses call initViewModel, and until then viewModel, getViewModel and
 * getViewModelScope throw, while isViewModelCreated reports false.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.ChildModeVerificationCallback
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.app.GcFragmentLifecycleCallBacks
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.WebviewUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.LogRegistryHelper
import java.lang.reflect.ParameterizedType

/**
 * Description : BaseActivity
 */

abstract class BaseActivity<VM : BaseDataViewModel<*>> : AppCompatActivity() {
    /**
     * This is true only between onResume and onPause. It is set after super.onResume, so it still
     * reads false while super.onResume runs.
     */
    protected var mResumed: Boolean = false

    /**
     * The JvmName gives the getter the Java name viewModel(), so it does not clash with the
     * explicit getViewModel() below. Reading this property before initViewModel assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        @JvmName("viewModel") get
        protected set

    fun getViewModel(): VM = viewModel

    private var mFragmentLifecycleCallBack: GcFragmentLifecycleCallBacks? = null

    /**
     * onCreate 时记录的字体缩放，配置变化后置为0.0f
     */
    private var originalFontScale = 0f
    /**
     * This is built with null arguments when the activity is constructed, and onCreate registers
     * it after super.onCreate.
     */
    val childModeVerificationCallback = ChildModeVerificationCallback(null, null)

    private fun initARouter() {

    }

    /**
     * Launch failures are logged and swallowed. A toast appears only when the intent names a
     * package other than this app's, so an implicit intent or one aimed at this app fails
     * silently.
     */
    override fun startActivity(intent: Intent?) {
        try {
            super.startActivity(intent)
        } catch (throwable: Throwable) {
            LogRegistryHelper.logErrorThrowable("startActivity onFailure:", throwable, TAG)
                var pkg = intent?.`package`
                if (pkg.isNullOrEmpty() || intent?.`package` == AppContext.appContext.packageName) {
                    return
                }
                XToast.showShortToast(R.string.open_app_exception)

        }
    }

    /**
     * Only ACTION_DOWN triggers the keyboard check. Any Exception during dispatch is logged, and
     * false is returned, which leaves the event unconsumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val focusView = currentFocus
                if (isShouldHideKeyboard(focusView, ev)) {
                    hideKeyboard(focusView)
                }
            }
            return super.dispatchTouchEvent(ev)
        } catch (exception: java.lang.Exception) {
            GCLog.e(TAG, exception.message)
            return false
        }
    }

    /**
     * 不做任何处理的父类dispatchTouchEvent
     * */
    protected fun dispatchTouchEventFromSuper(ev: MotionEvent): Boolean {
        // This skips both the keyboard handling and the exception guard of the override above.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This returns true only for a focused EditText touched outside a band: x outside (0, screen
     * width), or y outside (top - 100, bottom). For example, with top 400, height 100 and a status
     * bar of 80, a rawY of 450 gives y 370 (keep the keyboard), while a rawY of 700 gives y 620
     * (hide it). Any x inside the screen counts as inside, whatever the EditText's width.
     */
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val top: Int = location[1]
            val bottom: Int = location[1] + v.height
            val x = event.rawX
            val y = event.rawY - SizeHelper.getStatusBarHeight(this)
            return if (x > 0 && x < SizeHelper.getScreenWidth(this) && y > top - 100 && y < bottom) {
                false
            } else {
                true
            }
        }
        return false
    }

    /**
     * This hook is called from onCreate before super.onCreate, and from onNewIntent before
     * super.onNewIntent. Anything it throws is caught and only logged.
     */
    open fun onNewIntentParams(bundle: Bundle?) {}

    override fun onResume() {
        UIColumnHelper.initColumn(this)
        // 恢复之前记录的字体大小
        if (originalFontScale != 0f) {
            val configuration = resources.configuration
            configuration.fontScale = originalFontScale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.onResume()
        mResumed = true
    }

    override fun onPause() {
        super.onPause()
        mResumed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 捕获注入参数时的异常
        try {
            // This runs before super.onCreate, and before any view model has been created.
            onNewIntentParams(intent?.extras)
        } catch (ex: Throwable) {
            GCLog.e(TAG, "error inject onCreate param in class " + this.javaClass.name)
        }

        // store default font scale
        originalFontScale = resources.configuration.fontScale

        initARouter()
        // isLimitParentRotate is read here, so it must be set before this onCreate runs to affect
        // the initial orientation.
        if (!isSupportLandscape() && !isLimitParentRotate) {
            DeviceCompatUtils.compatRequestedOrientation(this)
        }
        super.onCreate(savedInstanceState)
        ChildModeVerificationCallback.registerForActivityResult(this, childModeVerificationCallback)

        //fragment生命周期监听
        if (needMonitorFragment()) {
            if (mFragmentLifecycleCallBack == null) {
                mFragmentLifecycleCallBack = GcFragmentLifecycleCallBacks()
            }
            supportFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallBack!!, true)
        }
        UIColumnHelper.initColumn(this)
        // 同步设备类型至SizeHelper
        SizeHelper.setDeviceType(HonorDeviceUtils.getDeviceType())
    }

    /**
     * 通过泛型参数创建 ViewModel
     */
    open fun initViewModel() {
        // This reads the first type argument of the direct superclass, so it works for class X :
        // BaseActivity<FooViewModel>. If an intermediate generic class passes a type variable, the
        // cast to Class throws. A non-parameterized superclass only logs, and viewModel stays
        // unassigned.
        if (this.javaClass.genericSuperclass is ParameterizedType) {
            val genericSuperclass = this.javaClass.genericSuperclass
            val vmClass =
                (genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
            // ViewModelProvider(this) scopes the instance to this activity, so a recreated
            // activity gets the same view model back.
            viewModel = ViewModelProvider(this).get(vmClass)
        } else {
            GCLog.i(
                TAG,
                ("javaClass.genericSuperclass is: " + (this.javaClass.genericSuperclass).toString() + "is not ParameterizedType")
            )
        }
    }

    fun getViewModelScope(): CoroutineScope {
        return viewModel.viewModelScope
    }

    /**
     * 是否监听fragment生命周期
     */
    private fun needMonitorFragment(): Boolean {
        return false
    }

    open fun isViewModelCreated(): Boolean {
        return this::viewModel.isInitialized
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        UIColumnHelper.initColumn(this)
        // 配置变化后清除记录的字体缩放
        originalFontScale = 0f
        if (!isSupportLandscape() && !isLimitParentRotate) {
            DeviceCompatUtils.compatRequestedOrientation(this)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent?) {
        try {
            onNewIntentParams(intent?.extras)
        } catch (ex: Throwable) {
            GCLog.e(TAG, "error inject param onNewIntent in class " + this.javaClass.name)
        }
        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //解决 Class not found when unmarshalling 问题
        outState.classLoader = classLoader
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // WebViews tied to this activity are released before the framework teardown in
        // super.onDestroy.
        WebviewUtils.releaseWebViewByActivity(this)
        super.onDestroy()
        //fragment生命周期监听
        mFragmentLifecycleCallBack?.let {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
    }

    open fun isSupportLandscape(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 获得焦点且已同意UDID时检查剪切板深链
        val isUdidAgreed = BootController.getAmsServiceContext().isUdidAgreed()
        if (hasFocus && isUdidAgreed) {
            GCLog.d(TAG, "onWindowFocusChanged clipboardDeeplink()")
            DeepLinkUtils.clipboardDeeplink()
        }
    }

    /**
     * Both onCreate and onConfigurationChanged read this flag before applying orientation
     * compatibility.
     */
    var isLimitParentRotate: Boolean = false

    /***
     * 自动弹出软键盘
     */
    open fun showKeyboard(editText: EditText?) {
        // Failures from requestFocus or showing the keyboard are swallowed. A null EditText does
        // nothing.
        runCatching {
            editText?.let {
                it.requestFocus()
                KeyboardHelper.showSoftInput(it)
            }
        }
    }

    /**
     * Focus is cleared by default. Pass false to hide the keyboard but keep the view focused.
     */
    open fun hideKeyboard(view: View?, isClearFocus: Boolean = true) {
        KeyboardHelper.hideSoftInput(view)
        if (isClearFocus) view?.clearFocus()
    }

    companion object {
        const val TAG = "BaseActivity"
    }

    /**
     * 检查网络是否可用，无网时提示
     * @return true:有网，false:无网
     */
    fun isNetAvailable(): Boolean {
        // A toast is shown when there is no network, so callers only branch on the result.
        if (!NetworkHelper.isNetAvailable()) {
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
            return false
        }

        return true
    }
}
