/*
 * Maps a throwable from the download path to an integer code from DownloadErrorCode. The
 * exception's type decides first, and for socket, SSL handshake and generic I/O failures,
 * substrings of its message also decide. The when branches are tested top to bottom, so a subclass
 * must sit above its supertype's branch or that branch takes it. A null or unrecognised throwable
 * falls through to the unknown-exception code.
 */
package com.hihonor.gamecenter.download.utils

import android.database.sqlite.SQLiteFullException

import com.hihonor.gamecenter.download.exception.HttpResponseException
import com.hihonor.gamecenter.download.exception.OutputStreamNullException
import com.hihonor.gamecenter.download.exception.PacketLossException

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

import okhttp3.internal.http2.StreamResetException

/**
 * 异常转换
 */
object ExceptionConvertHelper {

    /**
     * 根据异常获得状态码
     */
    fun getErrorCodeByException(e: Throwable?) = when (e) {
        is UnknownHostException -> {
            // The same exception gives the unknown-host code when isNetworkAvailable() is true and
            // the generic network code otherwise.
            if (isNetworkAvailable()) {
                DownloadErrorCode.DOWNLOAD_FAILED_UNKNOWN_HOST.code
            } else {
                DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code
            }
        }

        is ConnectException -> {
            // ConnectException is a SocketException, so this branch must stay above the socket
            // branch to keep its own code.
            DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code
        }

        is SocketException -> {//具体错误码可根据errno区分
            // Message checks run in order and the first match wins. For example, "Connection reset
            // by peer" hits the reset check, while a null message becomes the text "null", matches
            // nothing and gives the generic network code. When isInteractive() is false, every
            // socket error gets the screen-off code.
            if (isInteractive()) {
                when {
                    e.message.toString().contains("Connection refused: connect") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_REFUSED.code
                    e.message.toString().contains("Socket closed") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CLOSED.code
                    e.message.toString().contains("Connection reset") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_RESET.code
                    e.message.toString().contains("Connect reset by peer:Socket write error") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_WRITE_ERROR.code
                    e.message.toString().contains("Broken pipe") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_BROKEN_PIPE.code
                    e.message.toString().contains("Software caused connection abort") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_ABORT.code
                    e.message.toString().contains("recvfrom failed") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_RECVFROM_FAILED.code
                    e.message.toString().contains("socket failed") -> DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_FAILED.code
                    else -> DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code
                }
            } else {
                DownloadErrorCode.DOWNLOAD_FAILED_SCREEN_OFF_NET_ERROR.code
            }
        }

        is PacketLossException -> {
            DownloadErrorCode.DOWNLOAD_FAILED_APK_PACKET_LOSS.code
        }

        is SocketTimeoutException -> {
            // SocketTimeoutException is an InterruptedIOException, so catching it here keeps the
            // IOException branch from mapping it to the write-interrupted code.
            DownloadErrorCode.DOWNLOAD_FAILED_HTTP_REQUEST_TIMEOUT.code
        }

        is SSLException -> {
            // SSLException extends IOException, so testing it here keeps SSL failures out of the
            // generic I/O codes below.
            when (e) {
                is SSLPeerUnverifiedException -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_SSL_PEER_UNVERIFIED.code
                }

                is SSLHandshakeException -> {
                    // A handshake error whose message contains "connection closed" counts as a
                    // handshake failure. Any other handshake error, including one with no message,
                    // counts as a validation failure.
                    if (e.message.toString().contains("connection closed")) {
                        DownloadErrorCode.DOWNLOAD_FAILED_SSL_HAND_FAILED.code
                    } else {
                        DownloadErrorCode.DOWNLOAD_FAILED_SSL_VALIDATION_FAILED.code
                    }
                }

                is SSLProtocolException -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_SSL_PROTOCOL_ERROR.code
                }

                else -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_SSL_OTHER_ERROR.code
                }
            }
        }

        is HttpResponseException -> {
            DownloadErrorCode.DOWNLOAD_FAILED_HTTP_RESPONSE_ERROR.code
        }

        is IOException -> {
            // Only IOExceptions not claimed by an earlier branch reach here, for example a
            // ProtocolException, okhttp's StreamResetException or any other
            // InterruptedIOException.
            when (e) {
                is ProtocolException -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_PROTOCOL_ERROR.code
                }

                is StreamResetException -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_IO_RESET.code
                }

                is InterruptedIOException -> {
                    DownloadErrorCode.DOWNLOAD_FAILED_IO_WRITE_INTERRUPTED.code
                }

                else -> {
                    when {
                        // With no specific subtype, the message decides: an ENOSPC write failure
                        // gives the no-space code, an unexpected end of stream gives its own code,
                        // and anything else gives the general I/O code.
                        e.message.toString().contains("write failed: ENOSPC") -> DownloadErrorCode.DOWNLOAD_FAILED_IO_NO_SPACE.code
                        e.message.toString().contains("unexpected end of stream") -> DownloadErrorCode.DOWNLOAD_FAILED_IO_UNEXPECTED_END.code
                        else -> DownloadErrorCode.DOWNLOAD_FAILED_IO_ERROR.code
                    }
                }
            }
        }

        is SQLiteFullException -> {
            DownloadErrorCode.DOWNLOAD_FAILED_SQ_LITE_FULL.code
        }

        is OutputStreamNullException -> {
            DownloadErrorCode.DOWNLOAD_FAILED_OUTPUT_STREAM_NULL.code
        }

        else -> {
            DownloadErrorCode.DOWNLOAD_FAILED_HTTP_UNKNOWN_EXCEPTION.code
        }
    }
}
