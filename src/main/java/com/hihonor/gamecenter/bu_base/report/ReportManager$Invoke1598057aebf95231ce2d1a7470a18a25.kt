/*
 * Forwards four positional arguments, each typed by Conversions.cast, to the
 * reportForumListVisible $$AndroidAOP method of a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke1598057aebf95231ce2d1a7470a18a25` : InvokeMethod {
  override fun invoke(o: Any?, args: Array<Any?>): Any? {
    (o as ReportManager).`reportForumListVisible$$1e3541184364832f398413b208e0dfb9$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.cast(args[2]), Conversions.cast(args[3]))
    return null
  }
}
