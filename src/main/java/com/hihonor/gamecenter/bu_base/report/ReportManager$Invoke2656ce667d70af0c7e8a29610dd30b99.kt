/*
 * Forwards two positional arguments to the reportGameSpaceRenderingTime $$AndroidAOP method of a
 * ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2656ce667d70af0c7e8a29610dd30b99` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportGameSpaceRenderingTime$$ecfc189842532443cd8e58f824a43daa$$AndroidAOP`(Conversions.longValue(args[0]), Conversions.cast(args[1]))
    return null
  }
}
