/*
 * Calls the suffixed reportGameSpaceGameItemClick body on a GCReportManager target with args[0]
 * and args[1] through Conversions.cast, and always returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invokea3b955e05404848707af06e932bd8e4c` : InvokeMethod {
  override fun invoke(target: Any, `args`: Array<Any>): Any? {
    val manager = target as GCReportManager
    manager.`reportGameSpaceGameItemClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(Conversions.cast(`args`[0]), Conversions.cast(`args`[1]))
    return null
  }
}
