/*
 * Switch states ON and OFF with integer result codes 1 and 2.
 */
package com.hihonor.gamecenter.base_report.utils

enum class FloatingLayerSwiftResult(var result: Int) {
    ON(1),
    OFF(2)
}
