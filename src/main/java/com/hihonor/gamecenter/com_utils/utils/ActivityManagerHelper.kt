/*
 * Keeps a process-wide list of weak references to activities, filled by addActivity and trimmed by
 * removeActivity, and answers questions about it: the top activity, whether a given class or the
 * main screen is alive, and whether any activity outside an excluded set survives. The last
 * element counts as the top of the stack, so the order of addActivity calls decides what
 * getCurrentActivity returns. Listeners are told about each add, and about each removal before it
 * happens. Weak references can clear on their own, so every query skips entries whose get() is
 * null.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @desc Activity管理类
 */
object ActivityManagerHelper {

    const val TAG = "ActivityCollector"

    /**
     * No method of this object writes or reads this flag.
     */
    var isForeground: Boolean = false

    /**
     * 无效Activities
     */
    var invalidActivity = HashSet<String>()

    /**
     * Activity列表
     */
    var activities = CopyOnWriteArrayList<WeakReference<Activity>>()

    /**
     * 回调监听列表
     */
    private val listenerList = ArrayList<OnActivityListener>()
    /**
     * This is compared with the full javaClass.name, while the simple-name constants below are
     * compared with simpleName or used by callers.
     */
    const val mainActivityName = "com.hihonor.gamecenter.module.newmain.XMainActivity"
    private const val newAppDetailActivityName = "com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity"
    const val horizontalVideoActivity = "HorizontalVideoActivity"
    const val loginActivityName = "com.hihonor.cloudservice.common.apkimpl.DummyActivity" //登录页
    const val splashClassName = "SplashActivity"
    const val schemaClassName = "SchemeActivity"
    const val schemaDispatchClassName = "SchemeDispatchActivity"
    const val xMainActivityName = "XMainActivity"
    /**
     * hasFragments uses this as a package prefix.
     */
    const val GAME_CENTER_PACKAGE_NAME = "com.hihonor.gamecenter"

    /**
     * These are simple names, matched against javaClass.simpleName in hasAliveActivity.
     */
    init {
        invalidActivity.add(schemaClassName)
        invalidActivity.add(schemaDispatchClassName)
    }

    /**
     * Activity 回调监听
     */
    interface OnActivityListener {
        /**
         * Activity创建时回调
         */
        fun onCreateActivity(activity: Activity?)

        /**
         * Activity销毁时回调
         */
        fun onDestroyActivity(activity: Activity?)
    }


    /**
     * Counts entries whose full class name equals clazz.name and whose activity is not finishing.
     * Cleared references do not match.
     */
    fun activityExitSize(clazz: Class<*>): Int {
        val thisName = clazz.name
        var activityCount = 0
        for (weakRf in activities) {
            if (thisName == weakRf.get()?.javaClass?.name) {
                if (weakRf.get()?.isFinishing == false) {
                    activityCount++
                }
            }
        }
        return activityCount
    }

    /**
     * 获取Activity数量
     */
    fun activityNumber(): Int {
        // Cleared references are counted too, so this can be larger than the number of live
        // activities.
        return activities.size
    }

    /**
     * 添加Activity到集合
     */
    fun addActivity(activity: Activity) {
        val weakReference = WeakReference(activity)
        activities.add(weakReference)
        // Listeners receive the activity that was just added, after it is already in the list.
        for (listener in listenerList) {
            listener.onCreateActivity(weakReference.get())
        }
    }

    /**
     * 设置Activity回调监听
     */
    fun addListener(listener: OnActivityListener) {
        // A listener that is already registered, judged by equals, is not added a second time.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    /**
     * 根据context获取Activity
     */
    fun findActivity(context: Context?): Activity? {
        // Walks down the baseContext chain until it finds an Activity. A base that is neither an
        // Activity nor a ContextWrapper, or a null context, ends the walk with null.
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                findActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    fun finishAll() {
        // Only live, non-finishing activities are finished, but the whole list is then cleared,
        // including cleared references.
        for (weakRf in activities) {
            val activity = weakRf.get()
            if (activity != null && !activity.isFinishing) {
                GCLog.i(ActivityManagerHelper.TAG, "activity name is: ${activity.localClassName}")
                activity.finish()
            }
        }
        activities.clear()
    }

    /**
     * 获取栈顶的Activity
     */
    fun getCurrentActivity(): Activity? {
        return try {
            if (activities.isEmpty()) null
            else {
                // The top entry is not skipped when it is finishing; the method returns null
                // rather than looking further down the list. If the list empties after the isEmpty
                // check, last() throws and the catch turns that into null.
                val activity = activities.last()?.get()
                if (activity?.isFinishing == false && activity.isDestroyed == false)
                    activity
                else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 是否存在不在invalidActivity里面的存活Activity
     */
    fun hasAliveActivity(invalidActivity: HashSet<String> =
                             ActivityManagerHelper.invalidActivity): Boolean {
        return try {
            if (activities.isEmpty()) false
            else {
                for (weakRf in activities) {
                    val activity = weakRf.get()
                    // For example, if only SchemeActivity is alive, the result is false.
                    if (activity?.isFinishing == false
                        && activity.isDestroyed == false
                        && !invalidActivity.contains(activity.javaClass.simpleName)
                    ) {
                        return true
                    }
                }
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    fun hasFragments(activity: FragmentActivity?): Boolean {
        if (activity == null) return false
        // Only added fragments whose class package starts with the app package count, so library
        // fragments are ignored.
        return activity.supportFragmentManager.fragments.any {
            it.javaClass.`package`?.name?.startsWith(GAME_CENTER_PACKAGE_NAME) == true && it.isAdded
        }
    }

    fun isActivityActive(clazz: Class<*>?): Boolean {
        if (clazz == null) return false
        val thisName = clazz.name
        var isActive = false
        for (weakRf in activities) {
            // Stops at the first match; a null class returns false earlier.
            if (thisName == weakRf.get()?.javaClass?.name && weakRf.get()?.isFinishing == false) {
                isActive = true
                break
            }
        }
        return isActive
    }

    /**
     * appDetail Page是否在栈顶
     */
    fun isAppDetailActivityExistStackTop(): Boolean {
        val activity = getCurrentActivity()
        // When there is no usable top activity, the name is null and the result is false.
        return activity?.javaClass?.name == newAppDetailActivityName
    }

    /**
     * MainActivity是否存活
     */
    fun isMainActive(): Boolean {
        for (weakRf in activities) {
            // Any entry anywhere in the list counts, not only the top one.
            if (weakRf.get()?.javaClass?.name?.isEmpty() == false
                && weakRf.get()?.javaClass?.name == mainActivityName
            ) {
                if (weakRf.get()?.isFinishing == false) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断栈顶是否是MainActivity
     */
    fun isMainExistStackTop(): Boolean {
        val activity = getCurrentActivity()
        return activity?.javaClass?.name == mainActivityName
    }

    /**
     * 判断main是否在前台
     */
    fun isMainPageForeground(): Boolean {
        val currentActivity = ActivityManagerHelper.getCurrentActivity()
        return currentActivity != null
            && TextUtils.equals(currentActivity.javaClass.name, ActivityManagerHelper.mainActivityName)
            && !currentActivity.isFinishing
    }

    /**
     * 通知回调监听后，从集合中移除指定Activity
     */
    fun removeActivity(activity: Activity) {
        // Listeners run before the reference is removed, so during onDestroyActivity the activity
        // is still in the list.
        for (listener in listenerList) {
            listener.onDestroyActivity(activity)
        }
        var temp: WeakReference<Activity>? = null
        // If the same activity was added twice, the last matching reference is removed and the
        // earlier one stays.
        for (ref in activities) {
            if (activity == ref.get()) {
                temp = ref
            }
        }
        if (temp != null) {
            activities.remove(temp)
        }
    }

    /**
     * 反注册回调监听
     */
    fun removeListener(listener: OnActivityListener) {
        if (listenerList.contains(listener)) {
            listenerList.remove(listener)
        }
    }

}
