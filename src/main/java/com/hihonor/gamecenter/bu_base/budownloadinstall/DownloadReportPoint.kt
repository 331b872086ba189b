/*
 * Runtime-retained function marker that DownloadReportAspect intercepts.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DownloadReportPoint
