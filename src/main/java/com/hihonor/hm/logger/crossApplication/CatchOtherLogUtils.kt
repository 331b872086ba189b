/*
 * Declares a singleton object with no members.
 */
package com.hihonor.hm.logger.crossApplication

object CatchOtherLogUtils
