/*
 * Gives a floating layer the roles of lifecycle owner and view-model store owner, so Android's
 * ViewModelProvider can return a view model that the subclass builds. Construction calls onCreate,
 * which asks createViewModel for an instance and wraps it in a factory that returns that same
 * object. Subclasses supply createViewModel and the init hooks, while the lifecycle callbacks do
 * nothing by default. The coroutine helpers launch work on appScope.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.scope.appScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
abstract class BaseFloatingLayer<VM : BaseDataViewModel<*>>  : LifecycleOwner, ViewModelStoreOwner {
    private var mViewModelStore: ViewModelStore? = null
    lateinit var viewModel: VM
    private var viewModelId: Int = 0

    private val mLifecycleRegistry = LifecycleRegistry(this)
    /**
     * This runs during construction, so createViewModel is called before subclass fields are
     * initialized and must not read them.
     */
    init {
        onCreate()
    }
    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory(val viewModel: BaseViewModel):
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and the held instance is cast to whatever type was asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    private fun initViewModel() {
        val model = createViewModel()
        // The lookup key is the model's runtime class, cast to Class<VM>.
        viewModel = ViewModelProvider(this,createViewModelFactory(model))
            .get(model.javaClass as Class<VM>)
    }

    protected abstract fun createViewModel():VM

    /**
     * The outer job runs on the IO dispatcher and is returned. The block runs as its child, so
     * cancelling the returned Job also cancels the block.
     */
    protected fun asyncOnIO(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(Dispatchers.IO) {
        launch {
            block()
        }
    }

    protected fun asyncOnUI(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(Dispatchers.Main) {
        launch {
            block()
        }
    }

    companion object {
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory {
            return ViewModelFactory(viewModel)
        }

    }

    open fun onPause() {

    }

    open fun onResume() {

    }

    open fun onStart() {

    }

    open fun onCreate() {
        initViewModel()
    }
    open fun onStop() {

    }

    open fun onDestroy() {}


    abstract fun initParam()
    abstract fun initView()

    abstract fun initData()

    abstract fun initObserve()


    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

}
