/*
 * Writes the work spec id from WorkParameters into job extras with put and reads it back from
 * JobParameters with getWorkSpecId, which returns null when absent.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive

import android.app.job.JobParameters
import android.os.BaseBundle

import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkParameters

internal object SystemJobInfoConverter {

    private const val EXTRA_WORK_SPEC_ID = "EXTRA_WORK_SPEC_ID"
    const val EXTRA_EXPECTED_END_TIME = "EXTRA_EXPECTED_END_TIME"

    fun JobParameters.getWorkSpecId(): String? = extras.getString(EXTRA_WORK_SPEC_ID)

    fun put(parameters: WorkParameters, extras: BaseBundle) {
        extras.putString(EXTRA_WORK_SPEC_ID, parameters.workSpecId)
    }
}
