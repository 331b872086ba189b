/*
 * Builds CameraParams from a JSON object. parseFromJson overwrites the builder's private fields
 * from the object and returns the builder for chaining, and build copies those fields into a new
 * CameraParams. The defaults match those of CameraParams, and a null object leaves them unchanged.
 */
package com.hihonor.hm.videorecord

import android.graphics.Color
import android.util.Log
import org.json.JSONObject

class PlayerConfigBuilder {

    companion object {
        private const val KEY_SAVE_DIR = "saveDir"
        private const val KEY_RECORD_MAX_TIME = "recordMaxTime"
        private const val KEY_RECORD_MIN_TIME = "recordMinTime"
        private const val KEY_TYPE = "type"
        private const val KEY_COMPRESS = "compress"
        private const val KEY_IS_FACING_FRONT = "isFacingFront"
        private const val KEY_PROGRESS_COLOR = "progressColor"

        private const val TAG = "PlayerConfigBuilder"
    }

    private var saveDir: String? = ""
    private var recordMaxTime: Int = 15
    private var recordMinTime: Int = 1
    private var type: Int = CameraActivity.TYPE_BOTH
    private var compress: Float = 0f
    private var isFacingFront: Boolean = false
    private var progressColor: Int = Color.parseColor("#16AE16")

    fun build(): CameraParams {
        return CameraParams(
            saveDir,
            recordMaxTime,
            recordMinTime,
            type,
            compress,
            isFacingFront,
            progressColor
        )
    }

    fun parseFromJson(jsonObject: JSONObject?): PlayerConfigBuilder {
        if (jsonObject == null) {
            return this
        }
        saveDir = jsonObject.optString(KEY_SAVE_DIR)
        recordMaxTime = jsonObject.optInt(KEY_RECORD_MAX_TIME, 15)
        recordMinTime = jsonObject.optInt(KEY_RECORD_MIN_TIME, 1)
        type = jsonObject.optInt(KEY_TYPE, CameraActivity.TYPE_BOTH)
        // There is no fallback here, so a missing or non-numeric compress value yields NaN;
        // because NaN > 0f is false, CameraActivity then skips compression.
        compress = jsonObject.optDouble(KEY_COMPRESS).toFloat()
        isFacingFront = jsonObject.optBoolean(KEY_IS_FACING_FRONT)
        val colorStr = jsonObject.optString(KEY_PROGRESS_COLOR)
        // An absent or unparsable color makes parseColor throw; the exception is caught and the
        // previous color is kept, so a bad value does not stop the builder from being returned.
        try {
            this.progressColor = Color.parseColor(colorStr)
        } catch (e: Exception) {
            Log.e(TAG, "Invalid progressColor value: $colorStr")
        }
        return this
    }
}
