/*
 * Hooks into a power kit module by installing an IEventReport that sends every event on to
 * dlEventReport after some event-specific work, then gives the module its config. On the
 * job-create event it first reports a cold launch when no launch type is known yet. On the
 * job-destroy event it adds the count of unfinished download tasks to the map before forwarding
 * it. None of this takes effect until init is called.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudservice.distribute.powerkit.compat.PowerKitModule
import com.hihonor.cloudservice.distribute.powerkit.compat.setEventReporter
import com.hihonor.cloudservice.distribute.powerkit.compat.alive.report.IEventReport
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.dlEventReport
import com.hihonor.marketcore.configProvider
import com.hihonor.marketcore.statistic.DlReportConstants
import com.hihonor.marketcore.util.api.PowerKitConfig
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.LinkedHashMap

@NBSInstrumented
object PowerKitInjection {
    private val TAG = "PowerKitInjection"

    private val START_TYPE_KEEP_ALIVE_JOB = "19_1"
    private var LAUNCH_PACK_NAME_SYSTEM = "com.android.server.am"

    private val EVENT_ID_COLD_LAUNCH = "88110000214"
    private val EVENT_ID_CREATE_JOB = "88110000197"
    private val EVENT_ID_DESTROY_JOB = "88110000199"

    private val KEY_UNFINISHED_TASKS_COUNT = "key_unfinished_tasks_count"

    /**
     * Sends the extra start event only when the recorded launch type is empty or equals
     * START_TYPE_UNKNOWN.
     */
    private fun onCreate() {
        val launchType = dlEventReport.getLaunchType()
        if (launchType.isEmpty() ||
            launchType == DlReportConstants.START_TYPE_UNKNOWN
        ) {
            reportCloudLaunchEvent()
        }
    }

    /**
     * Writes into the caller's map, so the count travels with the destroy event that is forwarded
     * right after this returns. The count is the size of DataHolder's downloadInstallList at that
     * moment.
     */
    private fun onDestroy(values: LinkedHashMap<String, String>) {
        val  unfinishedTasksCount  = DataHolder.getHolder().downloadInstallList.size

        MarketLog.i(TAG, "unfinishedTasksCount:$unfinishedTasksCount")

        values[KEY_UNFINISHED_TASKS_COUNT] = unfinishedTasksCount.toString()
    }

    private fun reportCloudLaunchEvent() {
        val map = LinkedHashMap<String, String>()
        // Reports the start with no extra fields, using the keep-alive job start type and the
        // system package name as launcher.
        dlEventReport.reportStart(
            EVENT_ID_COLD_LAUNCH,
            START_TYPE_KEEP_ALIVE_JOB,
            LAUNCH_PACK_NAME_SYSTEM,
            map
        )
    }

    fun init() {
        setEventReporter(object : IEventReport {
            override fun reportEvent(eventId: String, map: LinkedHashMap<String, String>) {
                if (EVENT_ID_CREATE_JOB == eventId) {
                    onCreate()
                } else if (EVENT_ID_DESTROY_JOB == eventId) {
                    onDestroy(map)
                }
                // Every event, including the two handled above, is forwarded after its hook has
                // run.
                dlEventReport.reportEvent(eventId, map)
            }
        })
        // The module config is built from configProvider's config through PowerKitConfig's
        // convert.
        PowerKitModule.setConfig(PowerKitConfig.run { configProvider.getConfig().convert() })
    }
}
