/*
 * Calls reportCouponGameResultDownload$$8361efb4417897178d40d44ee7eaa4ff$$AndroidAOP on a
 * MineFragmentReportManager target, mapping args[0] to args[19] to its twenty parameters by
 * position. Slot 19 is the only one given a collection type, and no slot here uses a plain Int
 * cast. The target is cast before any slot is read, and the slots are then unpacked left to right.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Slot 19 is cast to kotlin.collections.HashMap<String, Any>, which on the JVM is
 * java.util.HashMap. Generic arguments are erased, so only the map's class is checked: a
 * LinkedHashMap passes, while a TreeMap or null throws. Keys that are not strings, or values of
 * any type, are not caught at this point. An array of nineteen elements throws
 * ArrayIndexOutOfBoundsException at args[19], after slots 0 to 18 have already been converted.
 */
class `MineFragmentReportManager$Invokeb1ba232e247fa79b8bff063c25f25fe7` : InvokeMethod {
  /**
   * reportCouponGameResultDownload takes twenty arguments: Conversions.cast for slots 0 to 15 and 18,
   * Conversions.longValue at 16, and Conversions.intValue at 17.
   */
  override fun invoke(target: Any?, args: Array<Any?>): Any? {
    (target as com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager).`reportCouponGameResultDownload$$8361efb4417897178d40d44ee7eaa4ff$$AndroidAOP`(
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[0]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[1]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[2]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[3]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[4]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[5]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[6]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[7]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[8]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[9]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[10]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[11]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[12]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[13]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[14]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[15]),
        com.flyjingfish.android_aop_annotation.Conversions.longValue(args[16]),
        com.flyjingfish.android_aop_annotation.Conversions.intValue(args[17]),
        com.flyjingfish.android_aop_annotation.Conversions.cast(args[18]),
        args[19] as kotlin.collections.HashMap<kotlin.String, kotlin.Any>)
    // The call's result is not passed back, and null is returned every time.
    return null
  }
}
