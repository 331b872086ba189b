/*
 * Holds the string keys used by the coverage code; each key's value is the same as its own name.
 */
package com.hihonor.gamecenter.bu_mine.setting.jacoco

internal const val KEY_FILE_NAME = "KEY_FILE_NAME"

internal const val KEY_FILE_PATH = "KEY_FILE_PATH"

internal const val KEY_ERROR = "KEY_ERROR"

internal const val KEY_VERSION = "KEY_VERSION"

internal const val KEY_RESET = "KEY_RESET"
