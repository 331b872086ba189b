package com.hihonor.hm.h5.container.preload

import android.webkit.WebResourceResponse
import com.hihonor.hm.h5.container.H5Logger
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import kotlin.io.use

/**
 * 资源拦截帮助类
 * @desc 用于拦截网页资源，并判断是否需要预下载
 */
object ResourceInterceptHelper {

    private const val TAG = "ResourceInterceptHelper"

    /**
     * By default this holds every ResourceType except HTML, CSS and the four font types, and
     * interceptResource only serves types in this list.
     */
    private var preDownloadResourceTypes: Array<ResourceType> = ResourceType.values().excludeResourceTypes(
        arrayOf(
            ResourceType.HTML,
            ResourceType.CSS,
            ResourceType.WOFF,
            ResourceType.WOFF2,
            ResourceType.TTF,
            ResourceType.OTF,
        ),
    )

    /**
     * By default this holds everything but MP4, and only isResourceUrl reads it, so it is
     * independent of the pre-download list.
     */
    private var preloadResourceTypes: Array<ResourceType> = ResourceType.values().excludeResourceTypes(arrayOf(ResourceType.MP4))

    /**
     * 拦截资源
     * @param url String 资源url
     * @return ResourceType? 如果资源拦截成功，则返回资源类型
     */
    @JvmStatic
    fun interceptResource(url: String): ResourceType? {
        val parsedUrl = parseUrl(url) ?: return null
        for (type in preDownloadResourceTypes) {
            // The first type in array order whose dotted suffix occurs anywhere in the path wins,
            // so array order settles ties: for /app.min.js, a type with suffix min listed before
            // js would be returned.
            if (parsedUrl.endsWith(".${type.getSuffix()}", true)) return type
            if (parsedUrl.contains(".${type.getSuffix()}", true)) return type
        }
        return null
    }


    @JvmStatic
    fun getLocalWebResourceResponse(localResFile: File, resourceType: ResourceType): WebResourceResponse? {
        // The file can still vanish between this check and opening it, and that case ends in the
        // FileNotFoundException branch with null.
        if (!localResFile.exists()) return null
        try {
            // The whole file is read into memory and its stream is closed by use, so the response
            // carries an in-memory stream that does not hold the file open.
            return localResFile.inputStream().use {
                val encoding = "UTF-8"
                val mimeType: String = resourceType.getMimeType()
                WebResourceResponse(
                    mimeType,
                    encoding,
                    it.readBytes().inputStream(),
                )
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun interceptRequestByLocalResource(url: String): WebResourceResponse? {
        interceptResource(url)?.let { resourceType ->
            val localResFile = PreDownloadManager.getInstance().getLocalResourceFile(url)
            localResFile?.let {
                H5Logger.d(TAG, "local resource path:${it.absolutePath}\n${it.length()}")
                return getLocalWebResourceResponse(it, resourceType)
            }
            if (url.startsWith("file://")) {
                return getLocalWebResourceResponse(File(url.replace("file://", "")), resourceType)
            }
        }
        return null
    }

    @JvmStatic
    fun getPreloadResourceTypes(): Array<ResourceType> = preloadResourceTypes

    @JvmStatic
    fun getPreDownloadResourceTypes(): Array<ResourceType> = preDownloadResourceTypes

    @JvmStatic
    @Deprecated(message = "Use 'getPreDownloadResourceTypes()' instead.")
    fun getResourceTypes(): Array<ResourceType> = preDownloadResourceTypes

    /**
     * 判断是否为资源链接
     * @param url String 网页链接
     */
    @JvmStatic
    fun isResourceUrl(url: String): Boolean {
        val parsedUrl = parseUrl(url) ?: return false
        preloadResourceTypes.forEach {
            if (parsedUrl.endsWith(".${it.getSuffix()}", true)) return true
            if (parsedUrl.contains(".${it.getSuffix()}", true)) return true
        }
        return false
    }

    private fun parseUrl(url: String): String? {
        return try {
            val uri = URI(url)
            uri.path
        } catch (e: Exception) {
            H5Logger.e(TAG, "parse url failed:$url")
            null
        }
    }

    @JvmStatic
    @Deprecated(message = "Use 'setPreDownLoadResourceTypes()' instead.")
    fun setResourceTypes(resourceTypes: Array<ResourceType>) {
        preDownloadResourceTypes = resourceTypes
    }


    /**
     * 设置可下载的资源类型
     * @param preloadResourceTypes Array<ResourceType> 资源类型
     */
    @JvmStatic
    fun setPreDownLoadResourceTypes(preloadResourceTypes: Array<ResourceType>) {
        this.preDownloadResourceTypes = preloadResourceTypes
    }

    /**
     * 设置可预加载资源类型
     * @param preloadResourceTypes Array<ResourceType>
     */
    @JvmStatic
    fun setPreloadResourceTypes(preloadResourceTypes: Array<ResourceType>) {
        this.preloadResourceTypes = preloadResourceTypes
    }

}
