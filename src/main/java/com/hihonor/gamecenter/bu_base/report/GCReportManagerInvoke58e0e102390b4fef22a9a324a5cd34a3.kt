/*
 * Casts _this to GCReportManager and calls reportSettingBadgeStatus with p[0] and p[1]; entries
 * after index 1 are ignored, and a p with fewer than two entries throws.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Forwards two arguments, both through Conversions.intValue, to reportSettingBadgeStatus.
 */
class `GCReportManager$Invoke58e0e102390b4fef22a9a324a5cd34a3` : InvokeMethod {
  override fun invoke(_this: Any?, p: Array<Any?>): Any? {
    (_this as GCReportManager).`reportSettingBadgeStatus$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(Conversions.intValue(p[0]), Conversions.intValue(p[1]))
    return null
  }
}
