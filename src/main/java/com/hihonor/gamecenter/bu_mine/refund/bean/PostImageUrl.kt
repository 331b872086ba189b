/*
 * Wraps a refund file request as a Glide cache key whose identity is the request's path alone.
 * Equality, hash, toString and the disk-cache digest all derive from that path string, and a null
 * path counts as an empty string. Two instances with the same path therefore share memory and disk
 * cache entries, whatever their other request fields hold.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.bumptech.glide.load.Key
import com.google.gson.GsonBuilder
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import java.security.MessageDigest

class PostImageUrl(val request: RefundPostFileReq) : Key {

    /**
     * Cached path hash; zero means it has not been computed yet.
     */
    private var hashCode = 0
    /**
     * Volatile so that bytes computed on one thread are visible to others; an empty array means
     * they have not been computed yet.
     */
    @Volatile
    private var cacheKeyBytes = ByteArray(0)

    /**
     * 写入终端信息后生成请求体 JSON
     * @param requestInfo BaseRequestInfo 请求基类
     */
    private fun buildReqBody(requestInfo: BaseRequestInfo): String {
        requestInfo.mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(requestInfo)
    }

    private fun getCacheKey(): String {
        return request.path ?: ""
    }

    private fun getCacheKeyBytes(): ByteArray {
        if (cacheKeyBytes.isEmpty()) {
            cacheKeyBytes = getCacheKey().toByteArray(Key.CHARSET)
        }
        return cacheKeyBytes
    }

    override fun equals(other: Any?): Boolean {
        if (other is PostImageUrl) {
            return getCacheKey() == other.getCacheKey()
        }
        return false
    }

    override fun hashCode(): Int {
        if (hashCode == 0) {
            hashCode = getCacheKey().hashCode()
        }
        return hashCode
    }

    override fun toString(): String {
        return getCacheKey()
    }

    /**
     * Digests the same path bytes that equals compares, so disk cache keys match memory cache
     * keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(getCacheKeyBytes())
    }
}
