package com.hihonor.hm.logger.upload.ocean.bean

/**
 * Specifies the CompletionResponseBean response body.
 */
data class CompletionResponseBean(
    /**
     * Response Code (resCode)
     */
    var resCode: Int = -1,
    /**
     * Error description
     */
    var reason: String,
) {
    /**
     * Same text as the generated data-class form. resCode prints -1 until it is set.
     */
    override fun toString(): String {
        return "CompletionResponseBean(" +
                "resCode=$resCode, " +
                "reason=$reason" +
                ")"
    }
}
