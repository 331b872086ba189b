/*
 * Unpacks nine positional arguments into the reportShareDialogExposure $$AndroidAOP method on a
 * ReportManager, returning null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke2234ee86354cfc98b58c801779177a3e` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportShareDialogExposure$$9b0a6ffff91adf888611e742618e57f6$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, args[3] as Int?, Conversions.cast(args[4]), args[5] as Int?, args[6] as Int?, Conversions.cast(args[7]), Conversions.cast(args[8]))
    return null
  }
}
