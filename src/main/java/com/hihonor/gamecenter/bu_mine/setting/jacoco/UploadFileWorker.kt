/*
 * Exposes coverage-task and single-upload entry points whose bodies are empty, so calling them has
 * no effect.
 */
package com.hihonor.gamecenter.bu_mine.setting.jacoco

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object UploadFileWorker {

    /**
     * 非Jacoco版本，采用假的函数
     */
    fun startCoverageTask() {
    }

    /**
     * 非Jacoco版本，采用假的函数
     */
    fun uploadFileOnce(versionName: String) {
    }


}
