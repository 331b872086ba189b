/*
 * Declares an empty class whose only member is an empty companion.
 */
package com.hihonor.hm.logger

class Logger {
    companion object
}
