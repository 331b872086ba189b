/*
 * Pairs a log level with the text LogFormatter puts for {level}.
 */
package com.hihonor.hm.logger.printer.format

data class LevelLabel(val level: Int, val label: String)
