/*
 * Adds Fragment helpers: one styles the status and navigation bars through ImmersionBar, and the
 * others build lazily resolved ViewModels. viewModels turns an owner producer into a store
 * producer and passes it, with the reified class, to createViewModelLazy, which falls back to the
 * fragment's default factory.
 */
package com.hihonor.gamecenter.bu_base.ext

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.immersionbar.ImmersionBar
import kotlin.reflect.KClass

/**
 * set colorful status bar
 */
fun Fragment.setStatusBarTransparent(isDark: Boolean) {
    // A dark status-bar font is paired with light navigation icons, and the reverse; the
    // navigation bar colour is given as a resource id.
    ImmersionBar.with(this).statusBarDarkFont(isDark).navigationBarDarkIcon(
        !isDark
        ).navigationBarColor(
        com.hihonor.gamecenter.bu_base.R.color.magic_color_bg_cardview
        ).init()
}

/**
 * 委托函数属性，支持范型
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    // The owner, and so its store, is looked up only when the lazy value is first read.
    val viewModelStorage: () -> ViewModelStore = { ownerProducer().viewModelStore }
    return createViewModelLazy(VM::class, viewModelStorage, factoryProducer)
}

@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    // The default factory is read on first access, not when the delegate is created.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }

    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
