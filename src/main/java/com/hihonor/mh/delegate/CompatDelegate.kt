/*
 * Gathers Context, View, Resources, Activity and Fragment extension helpers for the delegate
 * package. The Context helpers all go through contextWrapper, which removes one ContextWrapper
 * layer so that asActivity, asLifecycleOwner and isInMultiWindowMode can reach the hosting
 * Activity. The theme checks use checkThemeAttr to decide whether an AppCompat theme must be
 * wrapped in before inflating. The resource getters catch any Throwable and return a fallback
 * value. The binding lazies pass an owner producer and an inflation block to unLeakLazy, and the
 * ViewModel lazies choose which ViewModelStore and factory back the instance.
 */
package com.hihonor.mh.delegate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

import com.hihonor.mh.delegate.unleak.unLeakLazy

fun Context.asActivity(): Activity? {
    // Only one wrapper layer is removed, so an Activity nested two wrappers deep yields null.
    return contextWrapper() as? Activity
}

fun Context.asAppCompatActivity(): AppCompatActivity? {
    return asActivity() as? AppCompatActivity
}

fun Context.isInMultiWindowMode(): Boolean {
    val activity = asActivity()
    return if (activity != null) {
        // Any context with no reachable Activity, such as the application context, reports false.
        activity.isInMultiWindowMode
    } else {
        false
    }
}

/**
 * 视图是否是从右到左布局
 */
fun View.isRtl(): Boolean {
    // Apps whose manifest lacks RTL support always get false, even when layoutDirection is RTL.
    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) != 0) {
        return ViewCompat.LAYOUT_DIRECTION_RTL == layoutDirection
    }
    return false
}

/**
 * A null context falls back to the system Resources, which hold only framework resources and
 * system display metrics.
 */
fun Context?.safeResource(): Resources = this?.resources ?: Resources.getSystem()


fun Context.getAppCompatInflater(@StyleRes themeId: Int = R.style.Theme_AppCompat): LayoutInflater {
    return LayoutInflater.from(this).let {
        // A new themed inflater is cloned only when colorPrimary is missing; an AppCompat-themed
        // context keeps its own inflater.
        if (!isAppCompatTheme()) {
            it.cloneInContext(ContextThemeWrapper(this, themeId))
        } else it
    }
}

val View.appCompatInflater: LayoutInflater
    get() = context.getAppCompatInflater()


/**
 * Divides by density and rounds half up: 45px at density 2.0 gives 22.5 + 0.5 = 23.
 */
fun Resources.dp(px: Float): Int = (px / displayMetrics.density + 0.5f).toInt()

fun Context.dp(px: Float): Int = safeResource().dp(px)

/**
 * Multiplies by density and rounds half up: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun Resources.px(dp: Float): Int = (dp * displayMetrics.density + 0.5f).toInt()

fun Context.px(dp: Float): Int = safeResource().px(dp)

fun Resources.stringRes(@StringRes string: Int): String {
    return try {
        getString(string)
    } catch (e: Throwable) {
        ""
    }
}

fun Resources.colorRes(@ColorRes color: Int): Int {
    return try {
        // The fallback 0 is also the value of fully transparent black, so a failed lookup cannot
        // be told apart from that color.
        getColor(color, null)
    } catch (e: Throwable) {
        0
    }
}

fun Resources.dimenRes(@DimenRes dimen: Int): Float {
    return try {
        // This returns the unrounded float, while dimenPxRes below returns a rounded whole pixel
        // size.
        getDimension(dimen)
    } catch (e: Throwable) {
        0f
    }
}

fun Resources.dimenPxRes(@DimenRes dimen: Int): Int {
    return try {
        getDimensionPixelSize(dimen)
    } catch (e: Throwable) {
        0
    }
}


/**
 * 非Activity的ContextWrapper取一层baseContext，其余原样返回
 */
fun Context.contextWrapper(): Context {
    var result: Context = this
    // Activity is itself a ContextWrapper, and this check keeps it from being unwrapped to its
    // base context.
    if (result !is Activity && result is ContextWrapper) {
        result = result.baseContext
    }
    return result
}

fun View.asLifecycleOwner(): LifecycleOwner? {
    // The view tree owner, for example a fragment's view lifecycle, takes priority over the
    // context's owner.
    return findViewTreeLifecycleOwner() ?: context.asLifecycleOwner()
}

/**
 * 当前Context是否使用[Theme.AppCompat]或其子类
 */
fun Context.isAppCompatTheme(): Boolean {
    return checkThemeAttr(intArrayOf(R.attr.colorPrimary))
}

/**
 * 检查Context主题是否存在[themeAttributes]中的所有属性，如存在则返回`true`，否则`false`
 */
fun Context.checkThemeAttr(themeAttributes: IntArray): Boolean {
    val array = obtainStyledAttributes(themeAttributes)
    var valued = true
    for (i in themeAttributes.indices) {
        // The loop stops at the first missing attribute; an empty array leaves valued true.
        if (!array.hasValue(i)) {
            valued = false
            break
        }
    }
    // The TypedArray is recycled before returning, whatever the outcome of the loop.
    array.recycle()
    return valued
}

fun Context.getAppCompatContext(@StyleRes themeId: Int = R.style.Theme_AppCompat): Context {
    return if (!isAppCompatTheme()) ContextThemeWrapper(this, themeId) else this
}

/**
 * 将Context（经[contextWrapper]处理后）转换为[LifecycleOwner]，不是则返回null
 */
fun Context.asLifecycleOwner(): LifecycleOwner? {
    return contextWrapper() as? LifecycleOwner
}

/**
 * Reified VB lets the binding class be taken at the call site; the activity itself is given as the
 * owner.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.activityInflate(): Lazy<VB> =
    unLeakLazy({ this }, initializer = {
        inflate(VB::class.java, layoutInflater, null, false)
    })

/**
 * viewLifecycleOwner is valid only between onCreateView and onDestroyView. container is called
 * inside the initializer, so the parent is looked up only on first access.
 */
inline fun <reified VB : ViewBinding> Fragment.fragmentInflate(
    noinline container: () -> ViewGroup,
    isAttachParent: Boolean = false,
): Lazy<VB> = unLeakLazy({ viewLifecycleOwner }, initializer = {
    inflate(VB::class.java, layoutInflater, container(), isAttachParent)
})

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> ComponentActivity.activityInflate(clazz: Class<VB>): Lazy<VB> =
    unLeakLazy({ this }, initializer = {
        inflate(
            clazz,
            layoutInflater,
            null,
            false,
        )
    })

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.fragmentInflate(
    clazz: Class<VB>,
    parent: () -> ViewGroup,
): Lazy<VB> {
    // Unlike the reified overload, this variant always passes false for attaching to the parent.
    return unLeakLazy({ viewLifecycleOwner }, initializer = {
        inflate(
            clazz,
            layoutInflater,
            parent(),
            false,
        )
    })
}

@MainThread
fun <VM : ViewModel> Fragment.viewModels(clazz: Class<VM>): Lazy<VM> {
    // The owner defaults to the fragment itself, and a null factory lets createViewModelLazy use
    // the fragment's default factory.
    return viewModels(clazz, { this }, null)
}

@MainThread
fun <VM : ViewModel> Fragment.viewModels(
    clazz: Class<VM>,
    ownerProducer: () -> ViewModelStoreOwner = { this },
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    return createViewModelLazy(
        clazz.kotlin,
        { ownerProducer().viewModelStore },
        factoryProducer = factoryProducer
    )
}

/**
 * 获取Fragment需要与View所在Activity共享的[androidx.lifecycle.ViewModel]实现
 */
@MainThread
fun <VM : ViewModel> Fragment.activityViewModels(clazz: Class<VM>): Lazy<VM> {
    return activityViewModels(clazz, null)
}

/**
 * 获取Fragment需要与View所在Activity共享的[androidx.lifecycle.ViewModel]实现
 */
@MainThread
fun <VM : ViewModel> Fragment.activityViewModels(
    clazz: Class<VM>,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // requireActivity throws if the fragment is not attached when the lazy is first read.
    return createViewModelLazy(
        clazz.kotlin,
        { requireActivity().viewModelStore },
        factoryProducer = factoryProducer ?: { requireActivity().defaultViewModelProviderFactory }
    )
}

@MainThread
fun <VM : ViewModel> ComponentActivity.viewModels(clazz: Class<VM>): Lazy<VM> {
    return viewModels(clazz, null)
}

@MainThread
fun <VM : ViewModel> ComponentActivity.viewModels(
    clazz: Class<VM>,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // ViewModelLazy reads the store and factory lambdas only on first access, so the lookup must
    // wait until the Activity is attached.
    return ViewModelLazy(
        clazz.kotlin,
        { viewModelStore },
        factoryProducer ?: { defaultViewModelProviderFactory }
    )
}
