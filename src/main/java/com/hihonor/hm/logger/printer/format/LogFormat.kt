/*
 * Names a template whose placeholders LogFormatter fills in when selected.
 */
package com.hihonor.hm.logger.printer.format

data class LogFormat(val name: String, val format: String)
