/*
 * Answers questions about processes and tasks on the device, mostly about this app's own processes
 * and about which package is in front. The current process name is looked up once by matching
 * Process.myPid() against the running process list. It is then cached in volatile fields, so
 * getCurrentProcessName, isMainProcess and isSubProcess all go through init first. Task-based
 * checks read the first one or two entries from getRunningTasks and compare their activities'
 * packages. When that is not enough, they fall back to a reflective importance query. Every public
 * query catches Throwable and returns an empty, null or false result instead of throwing.
 */
package com.hihonor.appmarket.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.TaskInfo
import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.os.SystemClock
import androidx.annotation.RequiresPermission
import com.hihonor.android.app.WindowManagerEx
import com.hihonor.appmarket.utils.coroutineScope.commonCoroutineScope
import com.hihonor.appmarket.utils.reflect.ReflectUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MiscHelperUtils.logMarketErrorMessage

object ProcessUtil {
    private const val TAG = "ProcessUtil"
    private const val DOWNLOADER_PROCESS_KEY = "remote"
    private const val PUSH_PROCESS_NAME = "com.hihonor.appmarket:push_remote"
    private const val OOBE_PROCESS_KEY = "oobe"
    @Volatile
    private var currentProcessName: String? = null
    @Volatile
    private var isMainProcess = true
    @Volatile
    private var isSubProcess = false
    private const val APP_MARKET_PACKAGE_NAME = "com.hihonor.appmarket"

    private const val PROCESS_MAIN = "1"
    private const val PROCESS_DOWNLOAD = "2"
    private const val PROCESS_PUSH_REMOTE = "3"

    /**
     * 保存主进程的Activity，用于判断主进程当前是否已经起来了
     */
    private val MAIN_PROCESS_ACTIVITIES = listOf(
        "com.hihonor.appmarket.module.main.MainActivity",
        "com.hihonor.appmarket.module.detail.AppDetailsActivity",
        "com.hihonor.appmarket.module.detail.HalfScreenAppDetailsActivity",
        "com.hihonor.appmarket.module.dispatch.page.NonTranslucentDispatchAppDetailsActivity",
        "com.hihonor.appmarket.module.dispatch.page.DispatchAppDetailsActivity"
    )

    /**
     * Class names checked by isOutSideActivity. Two of them also appear in
     * MAIN_PROCESS_ACTIVITIES.
     */
    private val OUT_SIDE_ACTIVITIES = listOf(
        "com.hihonor.appmarket.module.dispatch.page.NonTranslucentDispatchAppDetailsActivity",
        "com.hihonor.appmarket.module.dispatch.page.DispatchAppDetailsActivity",
        "com.hihonor.appmarket.module.dispatch.page.popularApps.PopularAppsDetailsActivity",
        "com.hihonor.appmarket.module.dispatch.page.BrowserAppDetailsActivity"
    )

    /**
     * elapsedRealtime, in milliseconds, of the last process query on Android 16 and above. It is
     * read and written only inside synchronized(this) in getRunningProcesses.
     */
    private var lastTimeGetRunningProcesses: Long = 0

    /**
     * Finds the component that shows packageName near the top of the task stack, given tasks in
     * the order getRunningTasks returns them. Returns at most one component, or an empty list when
     * nothing matches or anything throws.
     */
    private fun getTopComponent(
        context: Context,
        packageName: String,
        tasks: List<TaskInfo>?,
        onlyCheckTopActivity: Boolean = false
    ): List<ComponentName> {
        return try {
            if (tasks.isNullOrEmpty()) {
                MarketLog.w(TAG, "isAppRunOnTop: task info is null")
                return emptyList()
            }
            val taskInfo1 = tasks[0]
            MarketLog.d(TAG, "isAppRunOnTop: taskInfo1 = $taskInfo1")
            // In this mode only the first task's top activity counts. The real, base and original
            // activities and the second task are ignored.
            if (onlyCheckTopActivity) {
                val topActivity = taskInfo1.topActivity
                if (topActivity != null && topActivity.packageName == packageName) {
                    return listOf(topActivity)
                }
                return emptyList()
            }

            // listOfNotNull drops missing entries. The first matching component of the first task
            // wins, checked in the order top, real, base, original.
            listOfNotNull(
                taskInfo1.topActivity,
                getRealActivity(taskInfo1),
                taskInfo1.baseActivity,
                taskInfo1.origActivity
            ).forEach {
                if (it.packageName == packageName) {
                    MarketLog.i(TAG, "isAppRunOnTop: target activity $it")
                    return listOf(it)
                }
            }
            if ((tasks.size < 2)) {
                MarketLog.i(TAG, "isAppRunOnTop: only one task info")
                return emptyList()
            }
            val taskInfo2 = tasks[1]
            MarketLog.d(TAG, "isAppRunOnTop: taskInfo2 = $taskInfo2")

            //The second task info is not the target activity, continue to check if the activity is already in the second task info.
            val result = listOfNotNull(
                taskInfo2.topActivity,
                getRealActivity(taskInfo2),
                taskInfo2.baseActivity,
                taskInfo2.origActivity
            )
            // The second task is only considered when one of its components belongs to
            // packageName. Otherwise the package is treated as not on top.
            val resultPackage = result.map { it.packageName }
            if (!resultPackage.toSet().contains(packageName)) {
                // taskInfo2 not contain packageName
                return emptyList()
            }
            MarketLog.i(TAG, "isAppRunOnTop: taskInfo2 contains $packageName")

            var realActivity: ComponentName? = null
            // If taskInfo2 contains packageName, continue to check whether a package of taskInfo2 is running in the foreground.
            var lastActivity: String? = null
            // Asks isForeground once per run of adjacent equal packages, and the first foreground
            // package wins even if it is not packageName. Example: the components are b/X, b/Y,
            // c/Z and the target is b. Then b is queried once, b/Y is skipped, and if c is
            // foreground the result is c/Z.
            for (eachActivity in result) {
                if (eachActivity.packageName == lastActivity) {
                    // same package, goto next activity
                    continue
                }
                lastActivity = eachActivity.packageName
                if (isForeground(context, lastActivity)) {
                    realActivity = eachActivity
                    break
                }
            }
            return if (realActivity == null) emptyList() else listOf(realActivity)
        } catch (e: Throwable) {
            MarketLog.w(TAG, "isAppRunOnTop catch error ${e.message}")
            emptyList()
        }
    }

    /**
     * Fetches the two top tasks once and runs the single-package lookup for each name in range.
     * The result follows the order of range and holds at most one component per name. A failure
     * while fetching tasks yields an empty list.
     */
    @JvmStatic
    fun getTopComponent(context: Context, range: List<String>): List<ComponentName> {
        val allComponent = ArrayList<ComponentName>()
        try {
            val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(2)
            for (packageName in range) {
                val oneComponent = getTopComponent(context, packageName, tasks)
                if (oneComponent.isNotEmpty()) {
                    allComponent.addAll(oneComponent)
                }
            }
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getTopComponent catch error ${e.message}")
        }
        return allComponent
    }

    /**
     * Returns the top activity of the single most recent task. Returns null when there is no task,
     * the task has no top activity, or the call throws.
     */
    fun getTopComponent(context: Context): ComponentName? {
        try {
            val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(1)
            for (taskInfo in tasks) {
                val topActivity = taskInfo.topActivity
                if (topActivity != null) {
                    return topActivity
                }
            }
            return null
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getTopComponent catch error ${e.message}")
            return null
        }
    }

    /**
     * Falls back to the package name when the process name could not be determined.
     */
    @JvmStatic
    fun getCurrentProcessName(cxt: Context): String {
        init(cxt)
        return currentProcessName ?: APP_MARKET_PACKAGE_NAME
    }

    /**
     * Only the push process name maps to PROCESS_PUSH_REMOTE. Every other name, including the
     * fallback from getCurrentProcessName, maps to PROCESS_MAIN.
     */
    @JvmStatic
    fun getCurrentProcessType(cxt: Context): String {
        return if (getCurrentProcessName(cxt) == PUSH_PROCESS_NAME) {
            PROCESS_PUSH_REMOTE
        } else {
            PROCESS_MAIN
        }
    }

    /**
     * Calls getPackageImportance on the ActivityManager by reflection, using the canonical name of
     * the manager's runtime class. Returns -1 when the result is not an Int, the class has no
     * canonical name, or the call throws.
     */
    private fun getPackageImportance(am: ActivityManager, packageName: String): Int {
        try {
            val importance = am.javaClass.canonicalName?.let {
                ReflectUtils.invokeMethod(
                    target = am,
                    className = it,
                    methodName = "getPackageImportance",
                    arguments = arrayOf(String::class.java),
                    packageName
                )
            }
            return if (importance is Int) {
                importance.toInt()
            } else {
                MarketLog.w(TAG, "getPackageImportance: importance is not Integer, $importance")
                -1
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getPackageImportance: throwable $e ")
        }
        return -1
    }

    @SuppressLint("MissingPermission")
    private fun getProcessName(cxt: Context): String? {
        try {
            MarketLog.i(TAG, "getProcessName start, cxt:$cxt")
            val myPid = Process.myPid()
            for (processInfo in getRunningProcesses(cxt)) {
                if (processInfo.pid == myPid) {
                    return processInfo.processName
                }
            }
            return null
        } catch (e: Throwable) {
            logMarketErrorMessage("Get progress name ex! message is ", e.message, TAG)
            return null
        }
    }

    /**
     * Reads the realActivity field of TaskInfo by reflection. Returns null when the value is not a
     * ComponentName or reading it throws.
     */
    private fun getRealActivity(taskInfo: TaskInfo): ComponentName? {
        return try {
            ReflectUtils.readField(taskInfo, "realActivity") as? ComponentName
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getRealActivity: throwable $e ")
            null
        }
    }

    @JvmStatic
    @RequiresPermission(anyOf = ["android.permission.GET_TASKS", "android.permission.REAL_GET_TASKS"])
    fun getRunningProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo> {
        try {
            MarketLog.i(TAG, "getRunningProcesses: start")
            val am =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // On Android 16 and above, calls are serialized and spaced at least 3 ms apart.
            // Example: the last query ran at 1000 ms and this one starts at 1001 ms. Then
            // deltaTime is 1, and the thread sleeps 2 ms while holding the lock before querying.
            if (DeviceUtils.isAndroid16AndAbove) {
                synchronized(this) {
                    val deltaTime = SystemClock.elapsedRealtime() - lastTimeGetRunningProcesses
                    if (deltaTime < 3) {
                        SystemClock.sleep(3 - deltaTime)
                    }
                    // The timestamp is taken after any sleep, so the next caller measures its gap
                    // from the moment of this query.
                    lastTimeGetRunningProcesses = SystemClock.elapsedRealtime()
                    val runningAppProcesses = am.runningAppProcesses
                    MarketLog.i(TAG, "getRunningProcesses a16:${runningAppProcesses.size}")
                    return runningAppProcesses
                }
            } else {
                val runningAppProcesses = am.runningAppProcesses
                MarketLog.i(TAG, "getRunningProcesses:${runningAppProcesses.size}")
                return runningAppProcesses
            }
        } catch (e: Throwable) {
            logMarketErrorMessage("getRunningProcesses error:", e.message, TAG)
        }
        // Reached only after a throwable, so callers then see no processes.
        return emptyList()
    }

    /**
     * Resolves the process name only while it is still null, then derives both flags from it. When
     * the lookup fails, isMainProcess becomes false even though getCurrentProcessName reports the
     * package name.
     */
    @JvmStatic
    fun init(cxt: Context) {
        if (currentProcessName == null) {
            currentProcessName = getProcessName(cxt)
            MarketLog.i(TAG, "init, currentProcessName:$currentProcessName")
            isMainProcess = APP_MARKET_PACKAGE_NAME == currentProcessName
            isSubProcess = !isMainProcess
        }
    }

    /**
     * Fetches two tasks so the private lookup can fall back to the second one. Returns true when
     * that lookup finds any component.
     */
    @JvmStatic
    fun isAppRunOnTop(context: Context, packageName: String, onlyCheckTopActivity: Boolean = false): Boolean {
        return try {
            val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(2)
            getTopComponent(context, packageName, tasks, onlyCheckTopActivity).isNotEmpty()
        } catch (e: Throwable) {
            MarketLog.w(TAG, "isAppRunOnTop catch error ${e.message}")
            false
        }
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isAppRunning(context: Context, packageName: String): Boolean {
        try {
            for (processInfo in getRunningProcesses(context)) {
                val pkgList = processInfo?.pkgList
                if (pkgList == null) {
                    MarketLog.w(TAG, "process is null or pkgList is null")
                    continue
                }
                for (info in pkgList) {
                    if (info == packageName) {
                        return true
                    }
                }
            }
            return false
        } catch (e: Throwable) {
            MarketLog.w(TAG, "isAppRunning catch error ${e.message}")
            return false
        }
    }

    /**
     * Foreground means the importance equals IMPORTANCE_FOREGROUND. The -1 that
     * getPackageImportance returns on failure is treated as not foreground.
     */
    private fun isForeground(context: Context, packageName: String): Boolean {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val importance = getPackageImportance(am, packageName)
            if (importance == -1) {
                return false
            }
            MarketLog.d(TAG, "isForeground: $packageName, $importance")
            return importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isForeground: throwable", e)
            return false
        }
    }

    @JvmStatic
    fun isMainProcess(cxt: Context): Boolean {
        init(cxt)
        return isMainProcess
    }

    /**
     * Exact class-name match against MAIN_PROCESS_ACTIVITIES. A null or empty name never matches.
     */
    private fun isMainProcessActivity(className: String?): Boolean {
        if (className.isNullOrEmpty()) {
            return false
        }
        return MAIN_PROCESS_ACTIVITIES.contains(className)
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isMainProcessRealRunning(context: Context): Boolean {
        return try {
            if (isMainProcess(context)) {
                return true
            }
            MarketLog.i(TAG, "isMainProcessRealRunning start, context:$context")
            val list = getRunningProcesses(context)
            list.any {
                it.processName == APP_MARKET_PACKAGE_NAME
            }
        } catch (e: Throwable) {
            logMarketErrorMessage("isMainProcessRealRunning, catch error:", e.message, TAG)
            false
        }
    }

    /**
     * Compares the cached current process name with the push process name, so the first call may
     * run init.
     */
    @JvmStatic
    fun isPushProcess(context: Context): Boolean {
        val processName = getCurrentProcessName(context)
        return PUSH_PROCESS_NAME == processName
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isPushProcessRunning(context: Context): Boolean {
        try {
            if (isPushProcess(context)) {
                return true
            }
            MarketLog.i(TAG, "isPushProcessRunning start, context:$context")
            val list = getRunningProcesses(context)
            list.forEach {
                if (it.processName == PUSH_PROCESS_NAME) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            logMarketErrorMessage("isPushProcessRunning, catch error:", e.message, TAG)
            return false
        }
    }

    /**
     * Reads the flag that init sets, so the first call may query the running processes.
     */
    @JvmStatic
    fun isSubProcess(cxt: Context): Boolean {
        init(cxt)
        return isSubProcess
    }
    /**
     * Requests a garbage collection on the Default dispatcher so the caller does not wait.
     * runCatching discards any throwable.
     */
    fun asyncSystemGc() {
        commonCoroutineScope.launch(Dispatchers.Default) {
            runCatching {
                System.gc()
            }
        }
    }


    /**
     * Works like the single-task getTopComponent, but returns only the package name of the first
     * task's top activity.
     */
    fun getTopPackage(context: Context): String? {
        try {
            val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(1)
            for (taskInfo in tasks) {
                val topActivity = taskInfo.topActivity
                if (topActivity != null) {
                    topActivity.packageName?.let {
                        return it
                    }
                }
            }
            return null
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getTopPackage catch error ${e.message}")
            return null
        }
    }

    @SuppressLint("MissingPermission")
    fun isAppOnForeground(context: Context, pkg: String? = null): Boolean {
        try {
            val processName = pkg ?: context.packageName
            getRunningProcesses(context).forEach {
                if (it.processName == processName && it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        } catch (e: Throwable) {
            logMarketErrorMessage("isAppOnForeground ex! message is ", e.message, TAG)
        }
        return false
    }

    /**
     * Scans up to 20 recent tasks and returns true when any task's base or top activity class is
     * in MAIN_PROCESS_ACTIVITIES. A throwable gives false.
     */
    fun isMainProcessRunning(context: Context): Boolean {
        try {
            val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(20) ?: return false

            for (taskInfo in tasks) {
                val baseActivity = taskInfo.baseActivity
                val topActivity = taskInfo.topActivity

                if ((baseActivity != null && isMainProcessActivity(baseActivity.className))
                    || (topActivity != null && isMainProcessActivity(topActivity.className))
                ) {
                    return true
                }
            }
        } catch (e: Throwable) {
            logMarketErrorMessage("isMainProcessRunning()! message is ", e.message, TAG)
        }
        return false
    }

    /**
     * Exact class-name match against OUT_SIDE_ACTIVITIES. A null or empty name returns false.
     */
    fun isOutSideActivity(className: String?): Boolean {
        if (className.isNullOrEmpty()) {
            return false
        }
        return OUT_SIDE_ACTIVITIES.contains(className)
    }

    /**
     * Delegates to WindowManagerEx and returns false when that call throws.
     */
    fun isTopWindowFullscreen(): Boolean {
        try {
            return WindowManagerEx.isTopFullscreen()
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isTopWindowFullscreen: throwable", e)
        }
        return false
    }



}
