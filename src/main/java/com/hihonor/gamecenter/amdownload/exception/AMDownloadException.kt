/*
 * An Exception subclass that carries only a message, with no cause.
 */
package com.hihonor.gamecenter.amdownload.exception

class AMDownloadException(message: String): Exception(message) {
}
