/*
 * Carries a check outcome: resBoolean defaults to false and resType, the error type, to null.
 */
package com.hihonor.hm.logger.upload.ocean.bean

/**
 * ResultBean
 */
data class ResultBean(
    /**
     * Check result
     */
    var resBoolean: Boolean = false,
    /**
     * error type
     */
    var resType: String? = null
) {
    override fun toString(): String {
        return "ResultBean(resBoolean=$resBoolean, resType=$resType)"
    }
}
