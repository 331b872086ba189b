/*
 * Compresses a video on a background thread. It reads the source width, height and bitrate, scales
 * the width and height by a clamped ratio, and passes the values to VideoProcessor.Processor.
 * Progress and errors are posted to the consumers on the main dispatcher. ProgressForwarder sends
 * each progress fraction to reportProgress, which uses two shared IntRef counters to drop repeated
 * percentages. Small helpers delete a file and convert dp to pixels.
 */
package com.hihonor.hm.videorecord

import android.content.Context
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.core.util.Consumer
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Utils {

    fun compressVideo(
        context: Context,
        videoPath: String,
        outVideoPath: String,
        compressRatio: Float,
        @MainThread consumer: Consumer<Int>?,
        @MainThread consumerException: Consumer<Exception>?
    ) {
        val scope = CoroutineScope(Dispatchers.Main)
        // Ratios outside 0..1 are rejected before the file is opened, and the error still reaches
        // consumerException through a coroutine on the main dispatcher.
        if (compressRatio < 0 || compressRatio > 1) {
            scope.launch {
                consumerException?.accept(IllegalArgumentException("params is error"))
            }
            return
        }
        // Ratios below 0.15 are raised to 0.15, so 0.1 on a 1920x1080 source gives 288x162 instead
        // of 192x108.
        val videoCompressRadio =
            if (compressRatio < 0.15f) 0.15f else compressRatio
        scope.launch(Dispatchers.IO) {
            val progressInt = Ref.IntRef()
            val lastProgressInt = Ref.IntRef()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                // If a metadata key is missing, the !! throws; if the value is not numeric, toInt
                // throws. The catch below reports either error to consumerException.
                val originWidth =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                val originHeight =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                        .toInt()
                val originBitrate =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                        .toInt()
                // The result is truncated, so 1080 * 0.33 = 356.4 becomes 356.
                val outWidth = (originWidth * videoCompressRadio).toInt()
                val outHeight = (originHeight * videoCompressRadio).toInt()
                VideoProcessor.Processor(context).apply {
                    b(videoPath)
                    // output bitrate is half of the source bitrate
                    a(originBitrate / 2)
                    d(outWidth)
                    c(outHeight)
                    e(outVideoPath)
                    g(
                        ProgressForwarder(
                            progressInt,
                            lastProgressInt,
                            scope,
                            consumer
                        )
                    )
                    f()
                }
            } catch (e: Exception) {
                scope.launch {
                    consumerException?.accept(e)
                }
                // Returning here skips the final 100 after a failure, while the finally block
                // still releases the retriever.
                return@launch
            } finally {
                retriever.release()
            }
            // 100 is only reported once processing has finished
            scope.launch {
                consumer?.accept(100)
            }

        }
    }

    private fun reportProgress(
        progressInt: Ref.IntRef, lastProgressInt: Ref.IntRef,
        scope: CoroutineScope,
        consumer: Consumer<Int>?, progress: Float
    ) {
        // A fraction of 0.456 becomes 45. The same percentage twice is not reported, and 100 is
        // held back so that it is only sent once processing completes.
        progressInt.element = (progress * 100).toInt()
        if (progressInt.element != lastProgressInt.element && progressInt.element != 100) {
            // The value is copied before launching because the next callback may change
            // progressInt before the coroutine runs.
            val value = progressInt.element
            scope.launch {
                consumer?.accept(value)
            }
        }
        lastProgressInt.element = progressInt.element
    }

    /**
     * An empty path or a file that does not exist does nothing, and the result of delete is
     * ignored.
     */
    fun deletedFile(path: String) {
        if (TextUtils.isEmpty(path)) return
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }
    /**
     * For example, density 2.0 and 16 dp give 32f.
     */
    fun dp2px(context: Context,dp: Int): Float {
        return context.resources.displayMetrics.density*dp
    }

    /**
     * Holds the counters and scope of one compressVideo call, so each call filters its own
     * progress separately.
     */
    private class ProgressForwarder(
        private val progressInt: Ref.IntRef,
        private val lastProgressInt: Ref.IntRef,
        private val scope: CoroutineScope,
        private val consumer: Consumer<Int>?
    ) : VideoProgressListener {
        override fun onProgress(progress: Float) {
            reportProgress(progressInt, lastProgressInt, scope, consumer, progress)
        }
    }
}
