/*
 * Forwards five positional arguments to the reportWelfareGiftVisible $$AndroidAOP method of a
 * ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke22cb8454cb8aad5b4b28884f21e78a10` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportWelfareGiftVisible$$256aa6036f5f93b59021f53f42f7e00d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.intValue(args[3]), Conversions.cast(args[4]))
    return null
  }
}
