/*
 * Tracks whether this fragment is really visible to the user by combining the resumed state, the
 * hidden flag and the user-visible hint, and passes that state down to nested BaseFragment
 * children. The lifecycle callbacks (onResume, onStop, onHiddenChanged, setUserVisibleHint) all
 * call checkFragmentVisible or checkFragmentInvisible. These flip mIsFragmentVisibleToUser, call
 * onVisible or onInvisible, and then recurse into the children. onVisible calls lazyLoad once per
 * view, guarded by isLoaded, which onDestroyView resets. The view model is created in onCreate,
 * either from provideViewModel or from the subclass's first generic type argument.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

import unnamed.LogRegistryHelper

@NBSInstrumented
abstract class BaseFragment<VM : BaseDataViewModel<*>> : Fragment() {

    /**
     * Changed only by the check methods, so onVisible and onInvisible fire once per real
     * transition, not once per callback.
     */
    var mIsFragmentVisibleToUser = false
        protected set
    protected var mPreviousPage: String? = null
    /**
     * Assigned in initViewModel during onCreate; if that fails, the field stays unset and reading
     * it throws, so callers can test viewModelInitialized first.
     */
    lateinit var viewModel: VM
        @JvmName("viewModel") get
        protected set

    fun getViewModel(): VM = viewModel

    /**
     * Mainly used to record the status of the page init layout
     */
    var isInitLayoutError = false
        protected set

    /**
     * Ensures lazyLoad runs once per created view; onDestroyView clears it so a recreated view
     * loads again.
     */
    protected var isLoaded = false

    protected var mActivity: WeakReference<Activity>? = null

    /**
     * Records whether the page is visible.
     */
    protected var mIsPageVisible = false
    var viewPageSelected = true

    var isImmersivePage = false
    var tabBackgroundColor = AppContext.appContext.getColor(R.color.magic_color_bg_cardview)


    /**
     * initViewModel swallows failures, so this is the only way to tell whether viewModel may be
     * read.
     */
    fun viewModelInitialized() = ::viewModel.isInitialized
    fun viewModelIsInitialized() = ::viewModel.isInitialized


    fun isVisibleToUser(): Boolean {
        return mIsFragmentVisibleToUser
    }

    /**
     * child fragment invisible
     */
    private fun checkChildFragmentInvisible() {
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }

        // Only BaseFragment children are notified; other fragment types are skipped.
        childFragmentManager.fragments.forEach {
            if (it is BaseFragment<*>) {
                it.checkFragmentInvisible()
            }
        }

    }

    /**
     * 先子后父，检查子fragment可见
     */
    private fun checkChildFragmentVisible() {
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }

        childFragmentManager.fragments.forEach {
            if (it is BaseFragment<*>) {
                it.checkFragmentVisible()
            }
        }

    }

    /**
     * 先子后父，检查子fragment不可见
     */
    private fun checkFragmentInvisible() {
        // The parent is marked invisible and notified before its children, and nothing happens if
        // it was already invisible.
        if (mIsFragmentVisibleToUser) {
            mIsFragmentVisibleToUser = false
            onInvisible()
            checkChildFragmentInvisible()
        }
    }

    /**
     * 先父后子，检查fragment可见.
     */
    private fun checkFragmentVisible() {
        // A child cannot become visible before its parent; a skipped child is reached later
        // through the parent's checkChildFragmentVisible.
        parentFragment?.let {
            if (it is BaseFragment<*>) {
                if (!it.isVisibleToUser()) {
                    GCLog.i(
                        LOGTAG,
                        "parent is ${it.javaClass.simpleName} invisible,return"
                    )
                    return
                }
            }
        }
        // All four must hold; for example, a resumed fragment hidden by a transaction stays
        // invisible until onHiddenChanged(false).
        if (isResumed && !isHidden && userVisibleHint && !mIsFragmentVisibleToUser) {
            mIsFragmentVisibleToUser = true
            onVisible()
            checkChildFragmentVisible()
        }
    }

    /**
     * 子类实现必须在mIsPageVisible == true 执行
     */
    abstract fun lazyLoad()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The weak reference lets the activity be collected even while this fragment object is
        // still referenced.
        mActivity = WeakReference<Activity>(activity)
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here makes the next onVisible for a new view run lazyLoad again.
        mIsPageVisible = false
        isLoaded = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            checkFragmentInvisible()
        } else {
            checkFragmentVisible()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    protected open fun onInvisible() {
        // Stores the class name of the foreground activity when this page is hidden, or null if
        // there is none.
        mPreviousPage =
            ActivityManagerHelper.getCurrentActivity()?.let { it::class.java.name }
        GCLog.i(LOGTAG, "${javaClass.simpleName} is onInvisible")
        mIsPageVisible = false
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        checkFragmentVisible()
    }

    override fun onStop() {
        super.onStop()
        checkFragmentInvisible()
    }

    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    protected open fun onVisible() {
        GCLog.i(LOGTAG, "${javaClass.simpleName} is onVisible")
        // After a layout error the page is neither marked visible nor loaded.
        if (isInitLayoutError) {
            return
        }
        mIsPageVisible = true
        if (!isLoaded) {
            lazyLoad()
            // Set only after lazyLoad returns, so an exception from lazyLoad leaves the load to be
            // retried on the next onVisible.
            isLoaded = true
        }
    }

    open fun provideViewModel(): VM? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Makes the view visible on every hint change, including a change to false.
        view?.visibility = View.VISIBLE
        if (isVisibleToUser) {
            checkFragmentVisible()
        } else {
            checkFragmentInvisible()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun startActivity(intent: Intent) {
        // Any Throwable from launching, such as a missing target activity, is logged and the call
        // returns normally.
        try {
            super.startActivity(intent)
        } catch (e: Throwable) {
            LogRegistryHelper.logErrorThrowable("startActivity onFailure:", e, "BaseFragment")
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        GCLog.i(LOGTAG, "initViewModel start")
        kotlin.runCatching {
            provideViewModel()?.let {
                viewModel = it
                GCLog.i(LOGTAG, "initViewModel has execute")
                // Non-local return from the inline lambda ends initViewModel and skips the
                // reflective path.
                return
            }
            // For class GameFragment : BaseFragment<GameViewModel>(), actualTypeArguments[0] is
            // GameViewModel. If the direct superclass has no type arguments, the cast throws and
            // onFailure logs it.
            val type = javaClass.genericSuperclass

            viewModel = ViewModelProvider(this).get(
                ((type as ParameterizedType)
                        .actualTypeArguments[0] as Class<VM>)
            )
            GCLog.i(LOGTAG, "initViewModel create suc")
        }.onFailure {
            val errorMsg = it.message
            LogRegistryHelper.logInfoString("initViewModel fail -> ", errorMsg, LOGTAG)
            // 防止崩溃
        }
    }

    /**
     * Returns true silently when the network is available; otherwise it shows a toast unless
     * showToast is false.
     */
    fun isNetAvailable(showToast: Boolean = true): Boolean {
        if (NetworkHelper.isNetAvailable()) {
            return true
        }
        if (showToast) {
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
        }
        return false
    }

    private var LOGTAG = "_BaseFragment_"
}
