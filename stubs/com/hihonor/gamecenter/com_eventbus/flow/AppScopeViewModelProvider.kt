// Stand-in for the app's event-bus module (com.hihonor.gamecenter.com_eventbus), not in the
// sources: view models that live as long as the application.
package com.hihonor.gamecenter.com_eventbus.flow

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object AppScopeViewModelProvider : ViewModelStoreOwner {

    private val store = ViewModelStore()
    private var application: Application? = null

    override val viewModelStore: ViewModelStore
        get() = store

    fun init(application: Application) {
        this.application = application
    }

    /**
     * The application's instance of modelClass; null before init.
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T? {
        val app = application ?: return null
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[modelClass]
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return getApplicationScopeViewModel(modelClass)
            ?: throw IllegalStateException("FlowEventBus.init was not called")
    }

    fun getViewModel(): FlowEventBusCore? = getApplicationScopeViewModel(FlowEventBusCore::class.java)

    fun getEventBusCore(): FlowEventBusCore? = getApplicationScopeViewModel(FlowEventBusCore::class.java)
}
