/*
 * Runs the startup dialogs one at a time, in the fixed sequence given by AppStartupDialogOrder.
 * Producers call addDialog as each dialog's data becomes ready. A dialog is shown at once if it is
 * the current slot and nothing is on screen; otherwise it is parked in dialogQueue at its order
 * index. Dismissal callbacks from showDialogManager and the wait timeout both drive
 * findNextDialog, which advances currentOrder, skips entries marked not to show, and arms the
 * timeout when a slot is still DEFAULT. Once exit or activityOnDestroy empties dialogQueue, both
 * addDialog and findNextDialog return without doing anything.
 */
package com.hihonor.gamecenter.appstartup

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.com_utils.utils.AppExecutors

class AppStartUpDialogQueueProxy(var showDialogManager: AppStartUpShowDialogManager) {

    private val TAG = "MainDialogQueue"
    /**
     * Length of both lists, so every dialogOrder.order used as an index must lie in 0 until
     * queueSize.
     */
    private val queueSize = AppStartupDialogOrder.getDialogSize()

    /**
     * The slot currently being waited on or shown. It becomes null when findNextDialog runs past
     * the last order, which makes addDialog and findNextDialog return early.
     */
    private var currentOrder: AppStartupDialogOrder? = AppStartupDialogOrder.COUNTRY_CHANGE

    /**
     * Dialogs indexed by their order. A slot still holding DEFAULT means the data for that
     * dialog has not arrived yet, so the queue waits for it.
     */
    private var dialogQueue: MutableList<AppStartupDialogOrder> =
            ArrayList<AppStartupDialogOrder>(queueSize).apply {
                repeat(queueSize) {
                    add(AppStartupDialogOrder.DEFAULT)
                }
            }

    /**
     * Holds each dialog accepted by addDialog, whether shown or not. exit leaves it intact; only
     * activityOnDestroy clears it.
     */
    var recordDialogQueue: MutableList<AppStartupDialogOrder> =
            ArrayList<AppStartupDialogOrder>(queueSize).apply {
                repeat(queueSize) {
                    add(AppStartupDialogOrder.DEFAULT)
                }
            }
        private set

    init {
        // Each dismissal tries to advance the queue. findNextDialog still returns early if the
        // manager reports another dialog on screen.
        showDialogManager.onDismissListener = object : AppStartUpShowDialogManager.OnDialogDismissListener {
            override fun onDialogDismiss() {
                GCLog.d(TAG, "onDialogDismiss")
                findNextDialog()
            }
        }
    }

    /**
     * Set to true only by the exit body, and sent along with the lifecycle reports.
     */
    var isDialogExit = false
        private set

    // fired when the data of the current dialog does not arrive in time; moves on to the next dialog
    private val waitRunnable = Runnable {
        GCLog.e(TAG, "waitRunnable: DialogOrder timeout: $currentOrder, next")

        // Both reporters receive the time since ReportArgsHelper.createMainActivityTime and the
        // order that never got its data.
        reportDialogWaitTimeout(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order
        )
        XTechEventReportManager.reportDialogWaitTimeout(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order
        )

        // currentOrder still names the order that timed out, so this skips it and moves on to
        // order + 1.
        findNextDialog()
    }

    private fun getNextPosition(): AppStartupDialogOrder? {
        // Example: with currentOrder at order 3 this looks up order 4. A null result, either from
        // a null currentOrder or from the lookup, is treated by callers as the end of the
        // sequence.
        return currentOrder?.order?.plus(1)?.let { AppStartupDialogOrder.getDialogOrder(it) }
    }

    private fun waitDataInsertion() {
        // Posts the timeout with a delay of 15000. It is cancelled when addDialog receives the
        // awaited order, and also by exit and activityOnDestroy.
        AppExecutors.mainThread().execute(waitRunnable, 15000)
    }

    fun activityOnDestroy() {
        reportMainActivityLifeCycle(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order,
            isDialogExit,
            "LIFECYCLE_DESTROY"
        )
        XTechEventReportManager.reportMainActivityLifeCycle(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order,
            isDialogExit,
            "LIFECYCLE_DESTROY"
        )

        // Cancelling the timeout and emptying both lists makes late addDialog and findNextDialog
        // calls return at their guards. The addDialog guard also keeps it from indexing the
        // emptied recordDialogQueue.
        AppExecutors.mainThread().removeCallbacks(waitRunnable)
        dialogQueue.clear()
        recordDialogQueue.clear()
    }

    fun activityOnStop() {
        reportMainActivityLifeCycle(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order,
            isDialogExit,
            "LIFECYCLE_STOP"
        )
        XTechEventReportManager.reportMainActivityLifeCycle(
            System.currentTimeMillis() - ReportArgsHelper.createMainActivityTime,
            currentOrder?.order,
            isDialogExit,
            "LIFECYCLE_STOP"
        )
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000088")
    fun reportMainActivityLifeCycle(
        spend_time: Long?,
        currentOrder: Int?,
        isDialogExit: Boolean?,
        lifecycle: String?,
        is_api: String? = "1"
    ) {
        // The join point carries the method name, the target and the name of the real body.
        // AndroidAOP reaches that body through the Invoke object passed to setArgs.
        val point = AndroidAopJoinPoint(
            "reportMainActivityLifeCycle",
            this,
            "reportMainActivityLifeCycle\$\$00a74d366d7f40d5cd45f8cb188f2ab1\$\$AndroidAOP",
            AppStartUpDialogQueueProxy::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        // Classes are boxed to match the nullable parameters. Their order must match the arg
        // names, the args array and the indices read by the Invoke class.
        point.setArgClasses(
            arrayOf<Class<*>>(
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java
            )
        )
        point.setArgNames(arrayOf("spend_time", "currentOrder", "isDialogExit", "lifecycle", "is_api"))
        point.setReturnType(Void.TYPE)
        point.setArgs(
            arrayOf<Any?>(spend_time, currentOrder, isDialogExit, lifecycle, is_api),
            AppStartUpDialogQueueProxyReportMainActivityLifeCycleInvoke()
        )
        point.execute()
    }

    @AopKeep
    fun `reportMainActivityLifeCycle$$00a74d366d7f40d5cd45f8cb188f2ab1$$AndroidAOP`(
        spend_time: Long?,
        currentOrder: Int?,
        isDialogExit: Boolean?,
        lifecycle: String?,
        is_api: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000089")
    fun reportDialogWaitTimeout(
        spend_time: Long?,
        currentOrder: Int?,
        is_api: String? = "1"
    ) {
        // Same join point setup as reportMainActivityLifeCycle, but with three arguments in the
        // order spend_time, currentOrder, is_api.
        val point = AndroidAopJoinPoint(
            "reportDialogWaitTimeout",
            this,
            "reportDialogWaitTimeout\$\$7f8c613ab92fa1c89f93b44406c48fb7\$\$AndroidAOP",
            AppStartUpDialogQueueProxy::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        point.setArgClasses(arrayOf<Class<*>>(Long::class.javaObjectType, Int::class.javaObjectType, String::class.java))
        point.setArgNames(arrayOf("spend_time", "currentOrder", "is_api"))
        point.setReturnType(Void.TYPE)
        point.setArgs(
            arrayOf<Any?>(spend_time, currentOrder, is_api),
            AppStartUpDialogQueueProxyReportDialogWaitTimeoutInvoke()
        )
        point.execute()
    }

    @AopKeep
    fun `reportDialogWaitTimeout$$7f8c613ab92fa1c89f93b44406c48fb7$$AndroidAOP`(
        spend_time: Long?,
        currentOrder: Int?,
        is_api: String?
    ) {
    }

    fun addDialog(dialogOrder: AppStartupDialogOrder) {
        GCLog.i(TAG, "addDialog start:$dialogOrder  dialogOrder.isShow ${dialogOrder.isShow},currentDialog=$currentOrder")
        // Drops the dialog after exit or destroy, or once the sequence has run past its end.
        if (dialogQueue.isEmpty() || currentOrder == null) {
            GCLog.e(TAG, "addDialog: add return, $dialogOrder")
            return
        }
        // Recorded before any show decision, so it also includes dialogs that are skipped or shown
        // straight away.
        recordDialogQueue[dialogOrder.order] = dialogOrder
        GCReportManager.reportAppStartUpDialogAdd(dialogOrder.order, currentOrder?.order ?: -1, dialogOrder.isShow, showDialogManager.isCurrentHaveDialog())
        XTechEventReportManager.reportAppStartUpDialogAdd(dialogOrder.order, currentOrder?.order ?: -1, dialogOrder.isShow, showDialogManager.isCurrentHaveDialog())
        if (dialogOrder == currentOrder) {
            GCLog.d(TAG, "dialogOrder $dialogOrder .. dialogOrder.isShow ${dialogOrder.isShow}  dialogManager.isCurrentHaveDialog ${showDialogManager.isCurrentHaveDialog()}")
            // A current dialog marked not to show: cancels the wait and advances at once.
            if (!dialogOrder.isShow) {
                AppExecutors.mainThread().removeCallbacks(waitRunnable)
                findNextDialog()
                return
            } else if (!showDialogManager.isCurrentHaveDialog()) {
                AppExecutors.mainThread().removeCallbacks(waitRunnable)
                showDialogManager.showDialog(dialogOrder)
                // If this was the final order there is nothing left to wait for, so the queue
                // exits right after showing it.
                val next = getNextPosition()
                if (next == null) {
                    GCLog.d(TAG, "next: unable to find the next dialog")
                    // finish because the last dialog is already displayed
                    exit()
                }
                return
            }
        }
        // Reached for a later order, or for the current order while another dialog is on screen;
        // findNextDialog picks it up from its slot.
        GCLog.d(TAG, "addDialog: add " + dialogOrder + ", need show:" + dialogOrder.isShow)
        dialogQueue[dialogOrder.order] = dialogOrder
    }

    /**
     * last dialog has been displayed
     * */
    @AopKeep
    @GCVarReportPoint(eventId = "8810016078")
    fun exit() {
        // exit takes no arguments, so its class and name arrays are empty and setArgs receives
        // null.
        val point = AndroidAopJoinPoint(
            "exit",
            this,
            "exit\$\$8bb90cdaa5b107ac720bcf111aa56994\$\$AndroidAOP",
            AppStartUpDialogQueueProxy::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        point.setArgClasses(arrayOf<Class<*>>())
        point.setArgNames(arrayOf<String>())
        point.setReturnType(Void.TYPE)
        point.setArgs(null, AppStartUpDialogQueueProxyExitInvoke())
        point.execute()
    }

    /**
     * last dialog has been displayed
     * */
    @AopKeep
    fun `exit$$8bb90cdaa5b107ac720bcf111aa56994$$AndroidAOP`() {
        GCLog.d(TAG, "DialogOrder exit")
        // The flag is set and the queue cleared, so later dismissals and addDialog calls stop at
        // their guards.
        isDialogExit = true
        AppExecutors.mainThread().removeCallbacks(waitRunnable)
        dialogQueue.clear()
        XTechEventReportManager.reportAppStartUpDialogExit()
    }

    fun findNextDialog() {
        GCLog.d(TAG, "findNextDialog")
        val hasDialog = showDialogManager.isCurrentHaveDialog()
        // No advance while a dialog is showing; the dismissal callback will call this again.
        if (dialogQueue.isEmpty() || hasDialog || currentOrder == null) {
            GCLog.e(TAG, "currentOrder:$currentOrder, isCurrentHaveDialog:$hasDialog,return")
            return
        }
        val next = getNextPosition()
        // currentOrder moves before the slot is checked, so the timeout and later addDialog calls
        // compare against the new order.
        currentOrder = next
        if (next == null) {
            GCLog.d(TAG, "next: unable to find the next dialog")
            // finish because the last dialog is already displayed
            exit()
            return
        }
        val dialogOrder = dialogQueue[next.order]
        if (dialogOrder == AppStartupDialogOrder.DEFAULT) {
            GCLog.d(TAG, "next waiting $currentOrder")
            // data for this dialog has not arrived yet
            if (currentOrder?.order != AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.order && currentOrder?.order != AppStartupDialogOrder.CHILD_MODE_WITH_NOT_LOGIN.order) {
                waitDataInsertion() // array in wait mode
            }
            return
        } else if (!dialogOrder.isShow) {
            GCLog.d(TAG, "next next $currentOrder")
            // dialog is ready, but control is not displayed, continue to find in order
            findNextDialog()
            return
        } else if (getNextPosition() == null) { // this is the last dialog
            GCLog.e(TAG, "next: unable to find the next dialog :$dialogOrder")
            exit()
        }
        GCLog.d(TAG, "to showDialog start")
        showDialogManager.showDialog(dialogOrder)
        GCLog.d(TAG, "to showDialog end")
    }

    /*
    * The negative feedback of the  guardian account dialog box on the home page
    * */
    fun onClickNegativeButtonInGuardianVerificationDialog() {
        // Only forwards the click to showDialogManager; the queue state is left unchanged.
        showDialogManager.onClickNegativeButtonInGuardianVerificationDialog()
    }

    /*
      * The positive feedback of the  guardian account dialog box on the home page
      * */
    fun onClickPositiveButtonInGuardianVerificationDialog() {
        showDialogManager.onClickPositiveButtonInGuardianVerificationDialog()
    }

}
