/*
 * Registers, for the android_aop library, a pointcut that links every function annotated with
 * DownloadReportPoint to DownloadReportAspect. It also supplies the factory that creates that
 * aspect.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

@AopClass
class `DownloadReportPoint$$AndroidAopClass` : BasePointCutCreator {
    @AopPointCut(
        pointCutClassName = "com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadReportAspect",
        value = "@com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadReportPoint"
    )
    /**
     * Empty body; only its AopPointCut annotation carries the configuration.
     */
    fun aopConfigMethod() {
    }

    /**
     * Builds a new aspect on every call, since no instance is cached here.
     */
    override fun newInstance(): BasePointCut<DownloadReportPoint> {
        return DownloadReportAspect()
    }
}
