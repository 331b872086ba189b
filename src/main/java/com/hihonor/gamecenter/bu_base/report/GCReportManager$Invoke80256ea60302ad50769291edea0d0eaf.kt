/*
 * Forwards one nullable Int argument to GCReportManager's AndroidAOP-suffixed
 * reportDesktopBadgeRefresh method and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke80256ea60302ad50769291edea0d0eaf` : InvokeMethod{
   /**
    * An empty args array throws ArrayIndexOutOfBoundsException.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportDesktopBadgeRefresh$$f4256063494f5d6f4b54b1dc8dd1a024$$AndroidAOP`(args[0] as Int?)
   return null
   }
}
