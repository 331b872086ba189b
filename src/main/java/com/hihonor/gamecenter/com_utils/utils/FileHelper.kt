/*
 * Stateless file, hashing and download helpers, grouped in a singleton object. The hash methods
 * stream a file through a MessageDigest and then turn the digest into hex. getFileSHA256 goes
 * through getFileHash and toHex, and calculateFileMD5 goes through bytesToHex. checkFileSha256
 * builds on getFileSHA256 to compare a file against an expected value. Most methods catch
 * exceptions and report failure as null, false or an empty result, and some failures are logged
 * through LogRegistryHelper. readStreamAsBytes and readAssetFileAsBytes instead let read errors
 * reach the caller.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileHelper {
    private const val TAG = "FileHelp"

    /**
     * 删除file及其下所有目录。
     *
     * @param file
     */
    fun deleteFile(file: File) {
        // Does nothing unless external storage reports MEDIA_MOUNTED, even when the file lives in
        // internal storage.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return
        }
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                // Children are removed depth-first, so the directory is already empty when it is
                // deleted below.
                for (child in files) {
                    deleteFile(child)
                }
            }
            // Plain files were already deleted above, so this call matters only for directories,
            // which File.delete removes only once they are empty.
            file.delete()
        }
    }


    /**
     * 根据文件路径删除文件
     *
     * @param filepath
     */
    fun deleteFile(filepath: String?): Boolean {
        if (filepath.isNullOrEmpty()) {
            return false
        }
        return try {
            val file = File(filepath)
            // A missing path returns false, and a non-empty directory is not removed because
            // File.delete only removes empty ones.
            if (file.exists()) file.delete() else false
        } catch (e: Exception) {
            false
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits; for example, byte 10 gives "0a" and byte -1
        // gives "ff".
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun getFileHash(file: File): ByteArray? {
        // Any I/O or algorithm failure yields null instead of an exception.
        return runCatching {
            FileInputStream(file).use { stream ->
                BufferedInputStream(stream).use { fis ->
                    val digest = MessageDigest.getInstance("SHA-256")
                    // Reading in 16 KB chunks keeps memory use flat for large files, and only the
                    // bytes actually read are fed to the digest.
                    val buffer = ByteArray(16384)
                    var bytesRead: Int
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        digest.update(buffer, 0, bytesRead)
                    }
                    digest.digest()
                }
            }
        }.getOrNull()
    }

    private fun toHex(data: ByteArray?): String? {
        return runCatching {
            // Null or empty input gives null; this return exits toHex directly from inside the
            // inline runCatching lambda.
            if (data == null || data.isEmpty()) {
                return null
            }
            val sb = StringBuilder(data.size * 2)
            for (d in data) {
                // Integer.toHexString sign-extends negative bytes. Byte 5 gives "5", which is
                // padded to "05", and byte -16 gives "fffffff0", which is trimmed to "f0".
                // Two-character results are used as they are.
                var hex = Integer.toHexString(d.toInt())
                if (hex.length == 1) {
                    sb.append('0')
                } else if (hex.length == 8) {
                    // 负数字节会被符号扩展为8位十六进制，只保留最后两位
                    hex = hex.substring(6)
                }
                sb.append(hex)
            }
            sb.toString()
        }.getOrNull()
    }

    /**
     * 将字节数组写入文件
     */
    fun byteToFile(bytes: ByteArray?, filePath: String?, fileName: String?): File? {
        var stream: BufferedOutputStream? = null
        var outFileInputStream: FileOutputStream? = null
        var dest: File? = null
        try {
            // A null fileName throws here before dest is assigned, so the method then returns
            // null.
            dest = File(filePath, fileName!!)
            // Missing parent directories are created so that the FileOutputStream below can open
            // the file.
            if (!dest.parentFile?.exists()!!) {
                dest.parentFile?.mkdirs()
            }
            outFileInputStream = FileOutputStream(dest)
            stream = BufferedOutputStream(outFileInputStream)
            stream.write(bytes)
        } catch (ex: Exception) {
        } finally {
            // The buffered stream is closed first so it flushes into the file stream, and then the
            // file stream is closed; each close ignores its own IOException.
            try {
                stream?.close()
            } catch (e: IOException) {
            }
            try {
                outFileInputStream?.close()
            } catch (e: IOException) {
            }
        }
        // The File is returned whenever it was constructed, even if opening or writing failed, so
        // a non-null result does not show that the bytes were written.
        return dest
    }

    /**
     * 计算文件的 MD5
     *
     * @param filePath
     */
    fun calculateFileMD5(filePath: String): String? {
        try {
            FileInputStream(filePath).use { inputStream ->
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
                val md5Bytes = digest.digest()
                // Yields the 32-character lowercase hex MD5; I/O errors and a missing algorithm
                // fall through to null.
                return bytesToHex(md5Bytes)
            }
        } catch (e: IOException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return null
    }

    /**
     * 检查文件SHA256是否匹配
     *
     * @param filepath
     * @param sha256
     * @param builder
     */
    fun checkFileSha256(filepath: String?, sha256: String?, builder: StringBuilder? = null): Boolean {
        return try {
            // 未提供路径或期望值时不做校验
            if (filepath == null || sha256.isNullOrEmpty()) {
                return true
            }
            val file = File(filepath)
            if (!file.exists()) {
                // apply lets the diagnostic be appended to builder while the expression still
                // evaluates to false.
                return false.apply { builder?.append(" local_patch_file_exit=false") }
            }
            // A failed hash becomes an empty string, which never equals the non-empty expected
            // value, so the check then fails.
            val localSha256 = getFileSHA256(file, true) ?: ""
            builder?.append(" local_patch_file_size=" + file.length())
            builder?.append(" local_patch_file_exit=true")
            builder?.append(" local_patch_sha256=$localSha256")
            // The comparison ignores case, so an uppercase expected digest still matches the
            // lowercase local one.
            if (sha256.equals(localSha256, ignoreCase = true)) {
                true
            } else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 关闭 Closeable，不会检查可能的异常
     *
     * @param file
     */
    fun closeQuietly(file: Closeable?) {
        try {
            file?.close()
        } catch (e: IOException) {
            // IOException and RuntimeException are logged and swallowed; other Throwables, such as
            // Errors, still propagate.
            LogRegistryHelper.logError("Closeable exception:", e.message, TAG)
        } catch (e: RuntimeException) {
            LogRegistryHelper.logError("Closeable exception:", e.message, TAG)
        }
    }

    fun getFileSHA256(file: File, useLowerCase: Boolean = true): String? {
        if (!file.exists()) {
            return null
        }

        try {
            // toHex returns null for a null or empty digest, which ends the method with null.
            val hexString = toHex(getFileHash(file))
                ?: return null

            // Locale.ENGLISH keeps the case conversion of the hex letters independent of the
            // device locale.
            return if (useLowerCase) {
                hexString.lowercase(Locale.ENGLISH)
            } else {
                hexString.uppercase(Locale.ENGLISH)
            }
        } catch (e: Exception) {
            LogRegistryHelper.logError("getFileHash: ", e.message, TAG)
        }

        return null
    }

    fun getInstalledAppSourceFilepath(packageName: String?): String? {
        if (packageName.isNullOrEmpty()) return null
        return try {
            val packageManager = AppContext.appContext.packageManager
            // Flags of 0 request no extra data, and an unknown package throws, which is mapped to
            // null.
            packageManager.getApplicationInfo(packageName, 0).sourceDir
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getStringFromUrl(urlStr: String?): String? {
        return withContext(Dispatchers.IO) {
            var con: HttpURLConnection? = null
            runCatching {
                // The URL string is percent-decoded first, so "%20" and "+" both become spaces
                // before the URL is parsed.
                val url = URL(URLDecoder.decode(urlStr, "UTF-8"))
                val connection = url.openConnection() as HttpURLConnection
                con = connection
                connection.connectTimeout = 3000
                val response =
                    InputStreamReader(connection.inputStream).use { inputStreamReader -> inputStreamReader.readLines().joinToString("") }
                connection.disconnect()
                response
            }.onFailure {
                // con is set right after the connection opens, so the failure path can disconnect
                // it as well.
                con?.disconnect()
                LogRegistryHelper.logError("getStringFromUrl onFailure:", it.message, TAG)
            }.getOrNull()
        }
    }

    fun isExist(pathname: String?): Boolean {
        if (pathname.isNullOrEmpty()) {
            return false
        }
        return try {
            File(pathname).exists()
        } catch (e: Exception) {
            false
        }
    }

    fun readAssetFileAsBytes(context: Context, assetPath: String): ByteArray? {
        val inputStream = context.resources.assets.open(assetPath)
        // A length of 0 leaves the buffer at its default size, and autoClose closes the asset
        // stream. An asset that cannot be opened throws out of this method.
        return readStreamAsBytes(inputStream, 0, true)
    }

    fun readStreamAsBytes(input: InputStream, length: Int, autoClose: Boolean): ByteArray? {
        try {
            // length is only an initial capacity hint, and the stream is still read to its end
            // regardless.
            val baos = if (length > 0) ByteArrayOutputStream(length) else ByteArrayOutputStream()
            val buf = ByteArray(8192)
            var readLength: Int
            while (input.read(buf).also { readLength = it } != -1) {
                baos.write(buf, 0, readLength)
            }
            return baos.toByteArray()
        } finally {
            // Read exceptions are not caught and reach the caller, but the finally block still
            // closes the stream when autoClose is set.
            if (autoClose) {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
