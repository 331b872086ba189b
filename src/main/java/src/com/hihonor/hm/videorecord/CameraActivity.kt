/*
 * Runs a capture screen configured by a CameraParams extra: onCreate sets up the camera view from
 * those parameters, and the result listener turns a finished photo or video into a file path for
 * the caller. When the compress factor is above zero, a recorded video is first compressed, with
 * progress shown on a progress bar, and the uncompressed file is deleted once compression reaches
 * 100. Every success path ends in sendResult, which sets RESULT_OK with the path under OUTPUT_PATH
 * and finishes; errors are only logged or shown as a toast.
 */
package com.hihonor.hm.videorecord

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.otaliastudios.cameraview.controls.Facing
import com.hihonor.hm.videorecord.listener.CameraResultListener
import java.io.File
import unnamed.CameraClickListener

@NBSInstrumented
class CameraActivity : AppCompatActivity() {

    private val tag = CameraActivity::class.java.simpleName

    companion object {
        /**
         * These are ordinals of the library's Facing enum, so they follow that enum's declaration
         * order rather than fixed values.
         */
        var CAMERA_BACK = Facing.BACK.ordinal

        var CAMERA_FRONT = Facing.FRONT.ordinal

        const val KEY_PARAMS = "keyParams"

        /**
         * 拍照和摄像可以供选择的模式
         */
        const val TYPE_ONLY_CAPTURE = 0x0001// 只能拍照
        const val TYPE_ONLY_RECORDER = 0x0002// 只能摄像
        /**
         * This equals the bitwise OR of the two single modes, 0x0001 | 0x0002.
         */
        const val TYPE_BOTH = 0x0003// 二者都可以

        const val OUTPUT_PATH = "outputPath"// 输出视频地址

        @JvmStatic
        fun onCloseClick(activity: CameraActivity, view: View){
            NBSActionInstrumentation.onClickEventEnter(view)
            activity.finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun updateProgress(activity: CameraActivity, integer: Int?) {
            activity.progressBar.progress = integer!!
        }
    }

    lateinit var recordParams: CameraParams
    lateinit var cameraView: CameraView
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.record_activity_camera)
        // Falls back to default parameters when the launching intent carries no KEY_PARAMS extra.
        recordParams = intent.getParcelableExtra(KEY_PARAMS) ?: CameraParams()
        cameraView = findViewById(R.id.record_camera_view)
        if (recordParams.isFacingFront) {
            cameraView.setFacing(Facing.FRONT)
        }
        progressBar = findViewById(R.id.compress_progress_bar)
        cameraView.setBindToLifecycle(this)
        cameraView.setCaptureMode(recordParams.type)
        cameraView.setRecordVideoMaxTime(recordParams.recordMaxTime)
        // 设置视频最小录制时长
        cameraView.setMinRecordTime(recordParams.recordMinTime)
        cameraView.setSaveDir(recordParams.saveDir)
        //设置进度條顏色
        cameraView.setProgressColor(recordParams.progressColor)
        initCameraListener()
        // Closes the activity when the left button is clicked
        cameraView.setLeftClickListener(CameraClickListener(this, 2))
    }

    private fun initCameraListener() {
        cameraView.setFlowCameraListener(object : CameraResultListener {

            override fun recordSuccess(file: File) {
                if (recordParams.compress > 0f) {
                    var lastProgress = 0
                    // The compressed output goes to a new path from the camera view, separate from
                    // the recorded file, which is deleted only after compression finishes.
                    val outputPath = cameraView.initStartRecordingPath().absolutePath
                    progressBar.visibility = View.VISIBLE
                    Utils.compressVideo(
                        baseContext,
                        file.absolutePath,
                        outputPath,
                        recordParams.compress,
                        {
                            // Repeated values are skipped, so a callback sequence of 10, 10, 11
                            // updates the bar twice; the update is posted so it runs on the UI
                            // thread.
                            if (it == null || it != lastProgress) {
                                progressBar.post { updateProgress(this@CameraActivity, it) }
                                lastProgress = it
                            }
                            // Only a report of exactly 100 returns the compressed path and removes
                            // the original recording.
                            if (it == 100) {
                                sendResult(outputPath)
                                Utils.deletedFile(file.absolutePath)
                            }
                        },
                        {
                            // When compression fails, the activity stays open and the user only
                            // sees the error message.
                            Toast.makeText(this@CameraActivity, it.message, Toast.LENGTH_SHORT)
                                .show()
                        })
                } else {
                    sendResult(file.absolutePath)
                }
            }

            override fun captureSuccess(file: File) {
                sendResult(file.absolutePath)
            }

            // Errors are only logged; no result is set and the activity is not finished here.
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                Log.e(
                    tag,
                    "onError:$videoCaptureError;$message;${cause?.toString()}"
                )
            }
        })
    }

    fun sendResult(filePath: String) {
        val intent = Intent()
        intent.putExtra(OUTPUT_PATH, filePath)
        setResult(RESULT_OK, intent)
        finish()
    }
}
