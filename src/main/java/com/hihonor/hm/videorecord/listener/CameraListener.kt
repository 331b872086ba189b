/*
 * Callbacks for taking pictures and for video recording start, end, cancel or too-short.
 */
package com.hihonor.hm.videorecord.listener

interface CameraListener {
    fun takePictures()
    fun recordStart()
    fun recordEnd(time: Long)
    fun recordCancel()
    fun recordTooShort(time: Long)
}
