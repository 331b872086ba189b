/*
 * Defines three integer request codes for the categorize list queries as compile-time constants,
 * which are inlined wherever they are used.
 */
package com.hihonor.gamecenter.base_net.i_categorize

object CategorizeReqCode {
    const val GET_CATEGORIZE_SECOND_LIST = 101161
    const val GET_CATEGORIZE_THIRD_LIST = 101162
    const val GET_CATEGORIZE_THIRD_MORE_APP_LIST = 101052
}
