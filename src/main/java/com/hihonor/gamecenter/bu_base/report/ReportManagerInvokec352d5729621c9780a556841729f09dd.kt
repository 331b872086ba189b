package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokec352d5729621c9780a556841729f09dd`: InvokeMethod {

  
  /**
   * Ten args. Index 4 is Int?, 6 and 7 are Long?, 8 and 9 use Conversions.intValue, and the rest use
   * Conversions.cast.
   */
  override fun invoke(aop_target: Any?, args: Array<Any?>): Any? {
    (aop_target as ReportManager).`reportNewClassificationPageExposure$$3338df4f378fbe6d3cc1b4dbc85353a8$$AndroidAOP`(Conversions.cast(args[0]),Conversions.cast(args[1]),Conversions.cast(args[2]),Conversions.cast(args[3]),args[4] as Int?,Conversions.cast(args[5]),args[6] as Long?,args[7] as Long?,Conversions.intValue(args[8]),Conversions.intValue(args[9]))
    return null
    
  }
}
