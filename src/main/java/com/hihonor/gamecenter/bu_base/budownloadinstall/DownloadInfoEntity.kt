/*
 * Marker annotation for function parameters, kept at run time so reflection can find it.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DownloadInfoEntity()
