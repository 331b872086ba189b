/*
 * Immutable payload that carries a title, an APK count and an APK size.
 */
package com.hihonor.marketcore.event

class MobileDLTipEventData(val titleName: String, val apkCount: Int, val apkSize: Long)
