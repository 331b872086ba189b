/*
 * Callback contract for one log upload: start receives the temporary zip file, file selection
 * hands over the chosen files, success may get a null file, and any failure arrives as a
 * Throwable.
 */
package com.hihonor.hm.logger.upload

import java.io.File

interface LogUploadListener {

    /**
     * 上传开始
     * [zipTempFile] 用于上传日志压缩的临时文件
     */
    fun onUploadStart(zipTempFile: File)

    /**
     * 上传成功
     * [zipTempFile] 用于上传日志压缩的临时文件
     */
    fun onUploadSuccess(zipTempFile: File?)

    /**
     * 文件选中成功，可以压缩文件
     */
    fun onFilesSelected(files: Array<File>)

    /**
     * 上传完成
     */
    fun onUploadComplete()

    /**
     * 上传错误时回调
     */
    fun onError(tr: Throwable)
}
