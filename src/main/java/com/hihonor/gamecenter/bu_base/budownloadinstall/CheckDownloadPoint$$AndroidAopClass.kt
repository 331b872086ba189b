/*
 * Binds methods annotated with CheckDownloadPoint to CheckDownloadAspect for the android_aop
 * framework; the @AopPointCut values name the annotation to match and the aspect class.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint

@AopClass
class `CheckDownloadPoint$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint",
        pointCutClassName = "com.hihonor.gamecenter.bu_base.budownloadinstall.CheckDownloadAspect"
    )
    fun aopConfigMethod() {

    }

    /**
     * Each call builds a new CheckDownloadAspect, so no aspect state is shared between instances.
     */
    override fun newInstance(): BasePointCut<CheckDownloadPoint> {
        return CheckDownloadAspect()
    }

}
