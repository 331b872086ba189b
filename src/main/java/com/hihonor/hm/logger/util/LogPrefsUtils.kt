package com.hihonor.hm.logger.util

/**
 * Declared with no members.
 */
object LogPrefsUtils
