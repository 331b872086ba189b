/*
 * Forwards a two-argument call to ReportManager's reportMainNavDownloadingClick $$AndroidAOP
 * method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke07a77af3ac07592199cba240c17fd57b` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportMainNavDownloadingClick$$07ba259d4aada8718cba4cc322b25c59$$AndroidAOP`(args[0] as Int?, Conversions.cast(args[1]))
    return null
  }
}
