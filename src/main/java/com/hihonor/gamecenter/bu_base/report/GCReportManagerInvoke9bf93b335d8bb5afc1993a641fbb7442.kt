/*
 * Lets AndroidAOP run the suffixed reportGameSpaceGameModeDialogClick body on a GCReportManager
 * target; args is never read, because that method takes none, and null is returned.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke9bf93b335d8bb5afc1993a641fbb7442` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportGameSpaceGameModeDialogClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`()
    return null
  }
}
