/*
 * Declares a singleton object that, as written, holds no members.
 */
package com.hihonor.gamecenter.com_utils.utils

object ConstantUtil {
}
