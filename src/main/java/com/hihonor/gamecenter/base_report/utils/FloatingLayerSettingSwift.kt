/*
 * Maps the two floating-layer settings to integer codes 1 and 2.
 */
package com.hihonor.gamecenter.base_report.utils

enum class FloatingLayerSettingSwift(var swiftCode: Int) {
    FloatDisplay(1),

    ActivityDialog(2)
}
