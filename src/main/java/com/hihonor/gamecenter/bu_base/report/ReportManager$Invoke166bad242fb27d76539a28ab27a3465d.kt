/*
 * Unpacks seven positional arguments into the reportWebPageStart $$AndroidAOP method on a
 * ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke166bad242fb27d76539a28ab27a3465d` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportWebPageStart$$d38e1571e7f36d04ecfd160ff0528149$$AndroidAOP`(Conversions.longValue(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.intValue(args[3]), Conversions.booleanValue(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]))
    return null
  }
}
