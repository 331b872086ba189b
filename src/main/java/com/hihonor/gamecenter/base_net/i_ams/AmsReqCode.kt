/*
 * Holds five consecutive integer codes, 105210 through 105214, named after the sign and country
 * calls.
 */
package com.hihonor.gamecenter.base_net.i_ams

object AmsReqCode {

    const val ADD_SIGN_UDID = 105210

    const val ADD_SIGN_UID = 105211

    const val QUERY_SIGN_BY_UDID = 105212

    const val QUERY_SIGN_BY_UID = 105213

    const val QUERY_COUNTRY_AVAILABILITY = 105214

}
