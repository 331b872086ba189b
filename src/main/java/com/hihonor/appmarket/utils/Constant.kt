/*
 * Holds the shared default value for a download id.
 */
package com.hihonor.appmarket.utils

/**
 * 公共常量
 *
 */
class Constant {
    companion object {
        /**
         * 下载id 默认值 -1
         */
        const val X_DOWNLOADID_DEFAULT: Int = -1
    }
}
