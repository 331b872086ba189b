/*
 * Calls GCReportManager's no-argument AndroidAOP-suffixed reportGameSpaceGameModeClick method and
 * returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke6b997266581c4eac6ab1ea38a705e4e1` : InvokeMethod{
   /**
    * args is never read, so its length does not matter.
    */
   override fun invoke(target: Any?, args: Array<Any?>): Any? {
       (target as GCReportManager).`reportGameSpaceGameModeClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
   return null
   }
}
