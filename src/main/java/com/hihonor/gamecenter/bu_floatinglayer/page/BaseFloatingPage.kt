/*
 * Base for floating-layer pages that pair a layer with a view model; construction runs the setup
 * hooks in a fixed order, and helpers launch coroutines tied to the view model's lifetime.
 */
package com.hihonor.gamecenter.bu_floatinglayer.page

import android.view.View
import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_floatinglayer.layer.BaseFloatingLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFloatingPage<LY : BaseFloatingLayer<*>, VM : BaseDataViewModel<*>>(
    ly: LY,
    vm: VM,
) {

    var layer: LY = ly
    var viewModel: VM = vm


    companion object {
        private const val TAG = "BaseFloatingPage"
    }

    init {
        // Runs inside the base constructor, so subclass property initializers have not run yet
        // when the hooks execute.
        onCreate()
    }

    open fun onResume() {
    }

    open fun onDestroy() {
    }

    /**
     * Parameters come first, then views, then observers, then data, so data loading starts only
     * after observers are set up.
     */
    open fun onCreate() {
        //初始化参数
        initParam()
        //初始化视图
        initView()
        //初始化观察者
        initObserve()
        //初始化数据
        initData()
    }

    abstract fun getPageView(): View?

    /***
     * 初始化参数
     */
    abstract fun initParam()

    /***
     * 初始化视图
     */
    abstract fun initView()

    /***
     * 初始化观察者
     */
    abstract fun initObserve()

    /***
     * 初始化数据
     */
    abstract fun initData()

    /**
     * Returns the outer job, which completes only after its IO child finishes; both are cancelled
     * when the view model's scope is cleared.
     */
    protected fun asyncOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        val coroutineScope: CoroutineScope = viewModel.viewModelScope
        return coroutineScope.launch {
            launch(Dispatchers.IO) {
                block.invoke(this)
            }
        }
    }

    /**
     * Same structure as asyncOnIO, but the child runs on the main dispatcher.
     */
    protected fun asyncOnUI(block: suspend CoroutineScope.() -> Unit): Job {
        val coroutineScope: CoroutineScope = viewModel.viewModelScope
        return coroutineScope.launch {
            launch(Dispatchers.Main) {
                block.invoke(this)
            }
        }
    }


}
