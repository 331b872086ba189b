/*
 * Extension helpers for Android views. They throttle clicks using a timestamp kept in a view tag,
 * and they read flags that the hosting Activity stores as tags on its content view. They find a
 * LifecycleOwner from the view tree or the context chain, and they run work on Dispatchers.Default
 * inside that owner's lifecycleScope, then deliver results on Main. When no owner is found, the
 * task helpers run everything at once on the calling thread.
 */
package com.hihonor.appmarket.ktext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.cloudservice.distribution.ext.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T : View> T.clickWithTrigger(
    interval: Long = 600,
    block: (T) -> Unit,
) {
    // Ignored clicks do not update the stored timestamp, so the window counts from the last
    // accepted click: with 600 ms, clicks at 1000, 1500 and 1700 run, skip, then run.
    setOnClickListener {
        val lastClickTs = getTag(R.id.tag_view_click_trigger_ts) as? Long
        val currentTimeMs = System.currentTimeMillis()
        if (lastClickTs == null || currentTimeMs - lastClickTs > interval) {
            setTag(R.id.tag_view_click_trigger_ts, currentTimeMs)
            block(it as T)
        }
    }
}

/**
 * Follows baseContext through ContextWrappers to the first Activity and returns false if there is
 * no Activity, no tag, or a tag that is not a Boolean.
 */
fun View.exportNeedWaiteSplashRemove(): Boolean =
    generateSequence(context) {
        (it as? ContextWrapper)?.baseContext
    }.filterIsInstance<Activity>()
        .firstOrNull()
        ?.contentView
        ?.getTag(R.id.need_waite_splash_finish) as? Boolean
        ?: false

fun View.getActivityPageState(): Int? =
    generateSequence(context) {
        (it as? ContextWrapper)?.baseContext
    }.filterIsInstance<Activity>()
        .firstOrNull()
        ?.contentView
        ?.getTag(R.id.tag_activity_page_state) as? Int

/**
 * Clears the tag after reading it, so a second call for the same key returns null.
 */
fun View.getAndResetTag(key: Int): Any? {
    val tag = getTag(key)
    setTag(key, null)
    return tag
}

fun View.getLifecycleOwner(): LifecycleOwner? = this.findViewTreeLifecycleOwner()

/**
 * 安全获取LifecycleOwner
 */
fun View.getLifecycleOwnerSafe(): LifecycleOwner? =
    runCatching {
        // Tries the view tree first, then the context itself, then each wrapped baseContext; any
        // exception yields null.
        this.findViewTreeLifecycleOwner()
            ?: context as? LifecycleOwner
            ?: run {
                var found: LifecycleOwner? = null
                var ctx = context
                while (ctx is ContextWrapper) {
                    if (ctx is LifecycleOwner) {
                        found = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                found
            }
    }.getOrNull()

fun <T : View, VT> T.runAsyncTask(
    asyncTask: () -> VT,
    uiTask: (asyncTaskResult: VT) -> Unit,
) {
    val owner = runCatching { this.findViewTreeLifecycleOwner() }.getOrNull()
    if (owner == null) {
        uiTask.invoke(asyncTask.invoke())
        return
    }
    // The job belongs to the owner's lifecycleScope, so if the lifecycle is destroyed first,
    // uiTask may never run.
    owner.lifecycleScope.launch(Dispatchers.Default) {
        val method = asyncTask.invoke()
        withContext(Dispatchers.Main) {
            uiTask.invoke(method)
        }
    }
}

fun <T : View, VT1: Any?, VT2: Any?, VT3: Any?> T.runMultiAsyncTask(
    asyncTask1: () -> VT1,
    asyncTask2: () -> VT2,
    asyncTask3: () -> VT3,
    uiTask: (asyncTask1Result: VT1, asyncTask2Result: VT2, asyncTask3Result: VT3) -> Unit,
) {
    val owner = runCatching { this.findViewTreeLifecycleOwner() }.getOrNull()
    if (owner == null) {
        // Without an owner, the three tasks run one after another on the calling thread.
        uiTask.invoke(asyncTask1.invoke(), asyncTask2.invoke(), asyncTask3.invoke())
        return
    }
    owner.lifecycleScope.launch(Dispatchers.Default) {
        // The three tasks start concurrently as child coroutines; if one throws, uiTask is not
        // reached.
        val deferred1 = async { asyncTask1.invoke() }
        val deferred2 = async { asyncTask2.invoke() }
        val deferred3 = async { asyncTask3.invoke() }

        val result1 = deferred1.await()
        val result2 = deferred2.await()
        val result3 = deferred3.await()

        withContext(Dispatchers.Main) {
            uiTask.invoke(result1, result2, result3)
        }
    }
}

fun <T : View, VT> T.runSyncTask(
    syncTask: () -> VT,
    uiTask: (syncTaskResult: VT) -> Unit,
) {
    // Both tasks run immediately on the calling thread, with no lifecycle lookup.
    uiTask.invoke(syncTask.invoke())
}

/**
 * 安全加载 ViewStub
 */
@SuppressLint("SoonBlockedPrivateApi")
fun ViewStub.safeInflate(): View? {
    // A ViewStub leaves its parent once inflated, so having no parent means it was already
    // inflated, and the view is read from the private weak reference; the result is null if that
    // field is absent or the view was collected.
    if (parent != null) {
        return inflate()
    }
    return runCatching {
        val mInflatedViewRef =
            ViewStub::class.java
                .getDeclaredField("mInflatedViewRef")
        mInflatedViewRef.isAccessible = true
        (mInflatedViewRef.get(this) as? WeakReference<View?>)?.get()
    }.getOrNull()
}
