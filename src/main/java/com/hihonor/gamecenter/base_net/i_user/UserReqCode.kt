/*
 * Holds fixed integer request codes for getting and uploading user info.
 */
package com.hihonor.gamecenter.base_net.i_user

object UserReqCode {
    const val GET_USERINFO: Int = 104013
    const val UPLOAD_USERINFO: Int = 104014
}
