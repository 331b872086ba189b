/*
 * Declares a public class whose only member is an empty companion object.
 */
package com.hihonor.hm.logger.printer.system

public class SystemLog {

    companion object

}
