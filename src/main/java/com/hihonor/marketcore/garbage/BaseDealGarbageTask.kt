/*
 * Holds the deletion step shared by the garbage-cleaning tasks. It deletes a path, logs the result
 * and reports it tagged with the subclass's directory type. Subclasses supply getDirType and the
 * directory scan that decides which files reach deleteFile.
 */
package com.hihonor.marketcore.garbage

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.FileUtil
import com.hihonor.cloudclient.utils.LogUtil
import com.hihonor.marketcore.core.getDlReportManage

import java.io.File

abstract class BaseDealGarbageTask : IDealGarbageTask {
    override fun deleteFile(file: File?) {
        if (file == null) {
            MarketLog.w(
                TAG,
                "deleteFile: file is null"
            )
            return
        }
        val filePath = file.canonicalPath
        // The size is read before deletion, because once the path is gone it can no longer be
        // measured.
        val fileSize = FileUtil.getFileSize(file)
        val isSuccess = FileUtil.deletePath(filePath)
        // The full path is logged only when debug logging is on; otherwise only the name and size
        // are logged.
        if (LogUtil.isEnable()) {
            MarketLog.d(TAG) { "deleteFile: path is $filePath, isSuccess is $isSuccess" }
        } else {
            MarketLog.i(TAG, "deleteFile: file name is ${file.name}, size is $fileSize, isSuccess is $isSuccess")
        }
        // In the report, delete_state is "1" or "0", and dir_type comes from getDirType, for
        // example "normal" or "share".
        val map = linkedMapOf<String, String>()
        map["file_name"] = file.name
        map["delete_state"] = if (isSuccess) "1" else "0"
        map["file_size"] = fileSize.toString()
        map["dir_type"] = getDirType()
        MarketLog.d(TAG) { "deleteFile: map is $map" }
        getDlReportManage().reportGarbageTask(map)
    }

    companion object {
        private const val TAG = "BaseDealGarbageTask"
    }
}
