/*
 * Forwards four positional arguments to the reportUpgradeCouponListItemClick $$AndroidAOP method
 * of a ReportManager and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke192e19bcde19a247ae8b9a9981e351a5` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportUpgradeCouponListItemClick$$4f690e7d74693269687dd2ee953bc56d$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), args[2] as Int?, args[3] as Int?)
    return null
  }
}
