/*
 * A timer task that both coverage schedulers repeat; its run body is empty.
 */
package com.hihonor.gamecenter.bu_mine.setting.jacoco

import androidx.annotation.Keep
import java.util.TimerTask

@Keep
class WorkTask(val versionName: String, private val needUpload: Boolean) : TimerTask() {

    override fun run() {
    }
}
