/*
 * A source-retained annotation that holds integer codes for agreement signing states.
 */
package com.hihonor.gamecenter.boot.ams

/**
 * @desc 同意协议状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AgtState {
    companion object {
        var SIGN_UNDO = 0
        var SIGN_SUCCESS = 1
        var SIGN_FAIL = 2
        var SIGN_PENDING = 3
    }
}
