/*
 * Creates ViewBinding objects by calling the generated binding class's static inflate or bind
 * method through reflection, with reified inline wrappers supplying the class. The Lazy variants
 * hand unLeakLazy two lambdas: one that finds the lifecycle owner from the view tree, and one that
 * makes the reflective call only on first access. The adapter variants always pass false for
 * attaching, so the caller adds the view itself. mergeInflate targets bindings whose generated
 * inflate takes only an inflater and a parent.
 */
package com.hihonor.mh.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hihonor.mh.delegate.unleak.unLeakLazy
import java.lang.reflect.InvocationTargetException

/**
 * 以当前ViewGroup为parent延迟创建ViewBinding
 */
inline fun <reified VB : ViewBinding> ViewGroup.inflate(): Lazy<VB> =
    inflate<VB>({ this })

/**
 * 以container为parent创建Adapter条目的ViewBinding，不加入parent中
 */
inline fun <reified VB : ViewBinding> adapterInflate(
    container: ViewGroup
): VB = inflate<VB>(inflater = LayoutInflater.from(container.context), parent = container, isAttachParent = false)

/**
 * 通过反射调用ViewBinding的inflate方法
 * @param isAttachParent 是否自动加入parentViewGroup中
 */
inline fun <reified VB : ViewBinding> inflate(
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    isAttachParent: Boolean = false
): VB = inflate(VB::class.java, inflater, parent, isAttachParent)

/**
 * 初始化ViewBinding
 * @param root 根View，一定要有findViewTreeLifecycleOwner
 */
fun <VB : ViewBinding> viewBind(
    clazz: Class<VB>,
    root: () -> View
): Lazy<VB> =
    unLeakLazy({ root().findViewTreeLifecycleOwner() }) {
        // root() here is a separate call from the one in the owner lambda, so the supplier can run
        // more than once.
        bind(clazz, root())
    }

/**
 * 初始化ViewBinding
 * @param root 根View，一定要有findViewTreeLifecycleOwner
 */
fun <VB : ViewBinding> viewBind(
    clazz: Class<VB>,
    root: View
): Lazy<VB> =
    unLeakLazy({ root.findViewTreeLifecycleOwner() }) {
        bind(clazz, root)
    }

/**
 * These are the names of the static factory methods that generated binding classes expose.
 */
const val METHOD_INFLATE = "inflate"

const val METHOD_BIND = "bind"

fun <VB : ViewBinding> adapterInflate(
    clazz: Class<VB>,
    container: ViewGroup
): VB =
    inflate(
        clazz = clazz,
        inflater = LayoutInflater.from(container.context),
        parent = container,
        isAttachParent = false
    )

/**
 * Boolean::class.java is the primitive boolean class, which matches the generated signature
 * inflate(LayoutInflater, ViewGroup, boolean); the receiver is null because the method is static.
 */
fun <VB : ViewBinding> inflate(
    clazz: Class<VB>,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    isAttachParent: Boolean = false
): VB = clazz.getMethod(
    METHOD_INFLATE,
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
).invoke(null, inflater, parent, isAttachParent) as VB

/**
 * This looks up the two-argument inflate overload, which has no attach flag.
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <VB : ViewBinding> mergeInflate(
    clazz: Class<VB>,
    inflater: LayoutInflater,
    parent: ViewGroup? = null
): VB = clazz.getMethod(
    METHOD_INFLATE,
    LayoutInflater::class.java,
    ViewGroup::class.java
).invoke(null, inflater, parent) as VB

/**
 * bind only looks up child views inside an existing root and never inflates.
 */
fun <VB : ViewBinding> bind(
    clazz: Class<VB>,
    root: View
): VB = clazz.getMethod(
    METHOD_BIND,
    View::class.java
).invoke(null, root) as VB


inline fun <reified VB : ViewBinding> viewBind(root: View): Lazy<VB> =
    unLeakLazy({ root.findViewTreeLifecycleOwner() }) {
        // The reified type stands in for the Class argument of the non-inline overload.
        bind(VB::class.java, root)
    }

inline fun <reified VB : ViewBinding> viewBind(crossinline root: () -> View): Lazy<VB> =
    unLeakLazy({ root().findViewTreeLifecycleOwner() }) {
        bind(VB::class.java, root())
    }

/**
 * 延迟创建ViewBinding，parent由container提供
 * @param isAttachParent 是否自动加入parentViewGroup中
 */
inline fun <reified VB : ViewBinding> inflate(
    crossinline container: () -> ViewGroup?, isAttachParent: Boolean = false
): Lazy<VB> =
    unLeakLazy({ container()?.findViewTreeLifecycleOwner() }) {
        // The container is read again when the value is first accessed, not when the Lazy is
        // created.
        val parent = container()
        inflate<VB>(LayoutInflater.from(parent?.context), parent, isAttachParent)
    }

/**
 * 解决根布局为merge标签的ViewBinding新建
 */
inline fun <reified VB : ViewBinding> mergeInflate(crossinline container: () -> ViewGroup?): Lazy<VB> =
    unLeakLazy({ container()?.findViewTreeLifecycleOwner() }) {
        val parent = container()
        mergeInflate(VB::class.java, LayoutInflater.from(parent?.context), parent)
    }

/**
 * This form is eager and returns the binding at once, not a Lazy.
 */
inline fun <reified VB : ViewBinding> bind(root: View): VB =
    bind(VB::class.java, root)
