/*
 * Maps a placeholder name to the text LogFormatter puts in its place.
 */
package com.hihonor.hm.logger.printer.format

data class LogVariableReplacement(val variable: String, val replacement: String)
