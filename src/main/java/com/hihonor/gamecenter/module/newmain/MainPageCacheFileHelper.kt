/*
 * Caches two main-page server responses, the page frame and the page content, as JSON files under
 * the app cache directory, with one file per country and language pair. Loads rebuild that file
 * name, delete files older than VALIDITY_FILE and parse the rest with Gson, returning null on any
 * miss or error. Saves serialize with Gson and write only when the CPU frequency is at or below
 * MAIN_CPU_FREQ_LIMIT or the JSON is large enough; otherwise any old file is deleted. The
 * frequency is read once into mainCpuMaxFrequency, which saveFrameDataFile fills and
 * saveContentDataFile reuses.
 */
package com.hihonor.gamecenter.module.newmain

import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.uitls.FileOperationUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import java.io.File
import kotlin.io.readText
import kotlin.text.Charsets

object MainPageCacheFileHelper {
    const val TAG = "MainPageFileHelper"

    private const val DIR_NAME_FRAME_DATA = "main_frame_data"
    private const val DIR_NAME_CONTENT_DATA = "main_content_data"
    /**
     * Threshold in thousands of characters, compared with the JSON length divided by 1000 using
     * integer division, so 49,999 characters gives 49 and does not reach it.
     */
    private const val INFO_LENGTH_LIMIT = 50
    /**
     * Compared with mainCpuMaxFrequency on the scale getMainCpuMaxFrequency produces, for example
     * 2.8 for a raw reading of 2841600.
     */
    private const val MAIN_CPU_FREQ_LIMIT: Float = 2.2f
    /**
     * Milliseconds, matching System.currentTimeMillis in isFileExpire; 432,000,000 ms is 120
     * hours, the 5 days named in that method's comment.
     */
    private const val VALIDITY_FILE: Long = 432000000L

    /** cpu7最大频率 */
    private var mainCpuMaxFrequency: Float = 0f
    /**
     * Both directories sit under cacheDir, so the system may clear them; loads then find no file
     * and return null.
     */
    private val frameDataPath: String = AppContext.appContext.cacheDir.toString() +
        File.separator + DIR_NAME_FRAME_DATA
    private val contentDataPath: String = AppContext.appContext.cacheDir.toString() +
        File.separator + DIR_NAME_CONTENT_DATA

    /**
     * Yields names such as main_frame_data_CN_zh, so each country and language keeps its own
     * cache, and changing either one misses the cache instead of reading another region's data.
     */
    private fun getFrameDataFileName(country: String, language: String): String {
        return StringBuilder()
            .append(DIR_NAME_FRAME_DATA)
            .append("_")
            .append(country)
            .append("_")
            .append(language)
            .toString()
    }

    private fun getContentDataFileName(country: String, language: String): String {
        return StringBuilder()
            .append(DIR_NAME_CONTENT_DATA)
            .append("_")
            .append(country)
            .append("_")
            .append(language)
            .toString()
    }

    /**
     * Chooses the country the cache file name is built from: BootController once boot is ready,
     * the value saved in GcSPHelper while boot is pending but the user is logged in, and
     * BootController again otherwise.
     */
    private fun getCurCountryCode(): String {
        return if (BootController.isBootReady()) {
            BootController.countryCode
        } else if (GcAccountManager.isUserLogin) {
            GcSPHelper.countryCode
        } else {
            BootController.countryCode
        }
    }

    suspend fun loadFrameDataFile(): GameConfigFrameResp? {
        val curCountryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language
        GCLog.i("START_UP_PROCESS", "loadFrameDataFile() country:$curCountryCode ,language:$language")
        // runCatching is inline, so the return statements inside leave loadFrameDataFile directly;
        // only exceptions from reading or parsing reach onFailure and become a null result.
        return runCatching {
            val dir = frameDataPath
            val frameDataFileName = getFrameDataFileName(curCountryCode, language)
            val file = File(dir, frameDataFileName)
            if (!file.exists()) {
                GCLog.e(TAG, "loadFrameDataFile is not exist")
                return null
            }
            // The expired file is deleted here, so the next load reports it as missing rather than
            // expired.
            if (isFileExpire(file)) {
                GCLog.e(TAG, "loadFrameDataFile is expired")
                file.delete()
                return null
            }
            GCLog.d(TAG, "loadFrameDataFile")
            val mainStr = FileOperationUtils.readFileAsString(file)

            GCLog.d(TAG, "loadFrameDataFile, length=" + mainStr.length)
            return Gson().fromJson(mainStr, GameConfigFrameResp::class.java)
        }
            .onFailure {
                GCLog.e(TAG, "loadFrameDataFile error:${it.message}")
            }
            .getOrNull()
    }

    /**
     * Same steps as loadFrameDataFile, applied to the content directory and PageAssemblyListResp.
     */
    suspend fun loadContentDataFile(): PageAssemblyListResp? {
        val curCountryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language
        GCLog.i("START_UP_PROCESS", "loadContentDataFile() country:$curCountryCode ,language:$language")
        return runCatching {
            val dir = contentDataPath
            val contentDataFileName = getContentDataFileName(curCountryCode, language)
            val file = File(dir, contentDataFileName)
            if (!file.exists()) {
                GCLog.e(TAG, "loadContentDataFile is not exist")
                return null
            }
            if (isFileExpire(file)) {
                GCLog.e(TAG, "loadContentDataFile is expired")
                file.delete()
                return null
            }
            GCLog.d(TAG, "loadContentDataFile")
            val mainStr = FileOperationUtils.readFileAsString(file)

            GCLog.d(TAG, "loadContentDataFile, length=" + mainStr.length)
            return Gson().fromJson(mainStr, PageAssemblyListResp::class.java)
        }
            .onFailure {
                GCLog.e(TAG, "loadContentDataFile error:${it.message}")
            }
            .getOrNull()
    }

    suspend fun saveFrameDataFile(frameData: GameConfigFrameResp) {
        val curCountryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language
        GCLog.d(TAG, "saveFrameDataFile country:$curCountryCode ,language:$language")
        runCatching {
            // Fills mainCpuMaxFrequency on first use; if the read fails it stays 0, which passes
            // the frequency test below, so the file is still written.
            getMainCpuMaxFrequency()
            val jsonStr = Gson().toJson(frameData)
            // Integer division: a 123,456-character string gives 123 and is always saved, while
            // one of 20,000 characters gives 20 and is saved only when the frequency is at or
            // below 2.2.
            val jsonLength = jsonStr.length / 1000
            val dir = frameDataPath
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val frameDataFileName = getFrameDataFileName(curCountryCode, language)
            val frameDataFile = File(dir, frameDataFileName)
            // Writes when the CPU is at or below the limit or the JSON has at least 50 thousand
            // characters; a faster device with small data skips the write.
            if (mainCpuMaxFrequency <= MAIN_CPU_FREQ_LIMIT || jsonLength >= INFO_LENGTH_LIMIT) {
                FileOperationUtils.writeStringToFile(frameDataFile, jsonStr)
                GCLog.i(TAG, "saveFrameDataFile")
            } else {
                // Deleting the previous file keeps a later load from returning data older than the
                // response just received.
                if (frameDataFile.exists()) {
                    GCLog.e(TAG, "When the latest data cannot be saved, the old frame cache will be deleted")
                    frameDataFile.delete()
                }
            }
        }
            .onFailure {
                GCLog.e(TAG, "saveFrameDataFile error:${it.message}")
            }
    }

    /**
     * Does not read the CPU frequency itself but uses the value left by an earlier
     * saveFrameDataFile; while that value is still 0, the write condition holds.
     */
    suspend fun saveContentDataFile(contentData: PageAssemblyListResp) {
        val curCountryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language
        GCLog.d(TAG, "saveContentDataFile country:$curCountryCode ,language:$language")
        runCatching {
            val jsonStr = Gson().toJson(contentData)
            val jsonLength = jsonStr.length / 1000
            val dir = contentDataPath
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }

            val contentDataFileName = getContentDataFileName(curCountryCode, language)
            val contentDataFile = File(dir, contentDataFileName)
            if (mainCpuMaxFrequency <= MAIN_CPU_FREQ_LIMIT || jsonLength >= INFO_LENGTH_LIMIT) {
                FileOperationUtils.writeStringToFile(contentDataFile, jsonStr)
                GCLog.i(TAG, "saveContentDataFile")
            } else {
                if (contentDataFile.exists()) {
                    GCLog.e(TAG, "When the latest data cannot be saved, the old ContentData cache will be deleted")
                    contentDataFile.delete()
                }
            }
        }
            .onFailure {
                GCLog.e(TAG, "saveContentDataFile error:${it.message}")
            }
    }

    /**
     * Reads the text file whose path comes from the system_devices_cpu_info string resource, and
     * the check for 0 skips the read once a nonzero value is stored. A raw value of 2841600
     * becomes 2841600 / 100000 = 28, then 28 / 10f = 2.8, keeping one decimal. An unparsable or
     * zero value leaves 0, so the read is retried on the next call.
     */
    private fun getMainCpuMaxFrequency() {
        runCatching {
            if (mainCpuMaxFrequency == 0f) {
                val path = AppContext.appContext.getString(
                    R.string.system_devices_cpu_info
                )
                val cpuInfoMaxFreq = File(path).readText(Charsets.UTF_8).trim()
                val freq = cpuInfoMaxFreq.toLongOrNull() ?: 0L
                if (freq != 0L) {
                    mainCpuMaxFrequency = (freq / 100000).toInt() / 10f
                }
            }
            GCLog.d("getCpuMaxFrequency, cpu7 max frequency=$mainCpuMaxFrequency")
        }
        .onFailure {
            GCLog.e("getCpuMaxFrequency", "onFailure:${it.message}")
        }
    }

    /**
     * 验证文件是否超过5天有效期
     */
    private fun isFileExpire(file: File): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastModifiedTime = file.lastModified()
        GCLog.d(TAG, "isFileExpire, lastModifiedTime=$lastModifiedTime")
        // A timestamp in the future gives a negative difference and counts as fresh; lastModified
        // returns 0 for a file that vanished in the meantime, which counts as expired.
        return currentTime - lastModifiedTime > VALIDITY_FILE
    }
}
