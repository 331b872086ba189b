/*
 * Holds the frame configuration read from a server response, with each Gson-mapped field bound to
 * its JSON key by @SerializedName and marked @Expose. The last four constructor properties
 * (isLoadCache, countryCode, language, responseTime) carry no Gson annotations. equals and
 * hashCode are written by hand so that the capsule array is compared and hashed by its elements,
 * where a data class would otherwise compare arrays by reference. isNewSearchBoxStyle and
 * isOldFramework turn the raw searchBoxStyle and frameworkType codes into flags for callers.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CloudGameClientInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.listener.NetEventModel
import java.io.Serializable
import java.util.Arrays

data class GameConfigFrameResp(
    /**
     * 店家ID
     */
    @Expose
    @SerializedName("marketId")
    var marketId: String? = null,

    /**
     * 主框架tab配置
     */
    @Expose
    @SerializedName("pageList")
    var pageList: List<PageInfoBean>? = ArrayList(),

    /**
     * 除了主框架tab的其他配置，动态tab配置
     */
    @Expose
    @SerializedName("otherPageList")
    var otherPageList: List<PageInfoBean>? = ArrayList(),

    /**
     * 热门搜索列表
     */
    @Expose
    @SerializedName("hotSearchList")
    var hotSearchList: List<SearchHotAppBean>? = null,

    /**
     * 搜索框样式：0旧样式，其他为新样式，默认0
     */
    @Expose
    @SerializedName("searchBoxStyle")
    var searchBoxStyle: Int? = 0,

    /**
     * 资源url列表
     */
    @Expose
    @SerializedName("urlList")
    var urlList: List<String>? = null,

    /**
     * 搜索框热门搜索标题
     */
    @Expose
    @SerializedName("hotSearchName")
    var hotSearchName: String? = null,

    /**
     * 社区功能开关，默认是false
     */
    @Expose
    @SerializedName("socialCommunityOn")
    var isSocialCommunityOn: Boolean = false,

    /**
     * 效果控制字段
     */
    @Expose
    @SerializedName("algoMap")
    var algoMap: FrameAlgoMap? = null,

    @Expose
    @SerializedName("capsule")
    var capsule: Array<Capsule>? = null,

    /**
     * 云游戏客户端信息
     */
    @Expose
    @SerializedName("cloudGameClientInfo")
    var cloudGameClientInfo: CloudGameClientInfoBean? = null,

    /**
     * 框架类型0新框架，1老框架
     */
    @Expose
    @SerializedName("frameworkType")
    var frameworkType: Int? = null,

    /**
     * 是否是命中缓存
     */
    var isLoadCache: Boolean = false,
    var countryCode: String = "",
    var language: String = "",
    var responseTime: Long? = null
) : BaseResponseInfo(), Serializable {
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, toString, copy
     * and componentN all leave it out; two responses that differ only here still compare equal.
     */
    var netEventModel: NetEventModel? = null

    /**
     * Relies on BaseResponseInfo.clone returning an instance of this class; if it does not, the
     * cast throws ClassCastException.
     */
    override fun clone(): GameConfigFrameResp {
        return super.clone() as GameConfigFrameResp
    }

    /**
     * Checks every constructor property in the same order hashCode mixes them in, so equal objects
     * always get equal hashes; fields inherited from BaseResponseInfo are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameConfigFrameResp) {
            return false
        }
        if (marketId != other.marketId) {
            return false
        }
        if (pageList != other.pageList) {
            return false
        }
        if (otherPageList != other.otherPageList) {
            return false
        }
        if (hotSearchList != other.hotSearchList) {
            return false
        }
        if (searchBoxStyle != other.searchBoxStyle) {
            return false
        }
        if (urlList != other.urlList) {
            return false
        }
        if (hotSearchName != other.hotSearchName) {
            return false
        }
        if (isSocialCommunityOn != other.isSocialCommunityOn) {
            return false
        }
        if (algoMap != other.algoMap) {
            return false
        }
        // Compares the capsule arrays by their elements, in line with hashCode.
        if (!Arrays.equals(capsule, other.capsule)) {
            return false
        }
        if (cloudGameClientInfo != other.cloudGameClientInfo) {
            return false
        }
        if (frameworkType != other.frameworkType) {
            return false
        }
        if (isLoadCache != other.isLoadCache) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (language != other.language) {
            return false
        }
        if (responseTime != other.responseTime) {
            return false
        }
        return true
    }

    /**
     * Folds each property into the running value as result = 31 * result + h, where a null
     * property gives h = 0; Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = marketId?.hashCode() ?: 0
        result = 31 * result + (pageList?.hashCode() ?: 0)
        result = 31 * result + (otherPageList?.hashCode() ?: 0)
        result = 31 * result + (hotSearchList?.hashCode() ?: 0)
        result = 31 * result + (searchBoxStyle?.hashCode() ?: 0)
        result = 31 * result + (urlList?.hashCode() ?: 0)
        result = 31 * result + (hotSearchName?.hashCode() ?: 0)
        result = 31 * result + isSocialCommunityOn.hashCode()
        result = 31 * result + (algoMap?.hashCode() ?: 0)
        // Arrays.hashCode hashes the elements, matching Arrays.equals in equals; a null array adds
        // 0 while an empty array adds 1.
        result = 31 * result + (capsule?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (cloudGameClientInfo?.hashCode() ?: 0)
        result = 31 * result + (frameworkType?.hashCode() ?: 0)
        result = 31 * result + isLoadCache.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + (responseTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Treats null and any nonzero code as the new style; only an exact 0 gives false, e.g. null →
     * true, 0 → false, 2 → true. The constructor default of 0 therefore means the old style.
     */
    val isNewSearchBoxStyle: Boolean
        get() = searchBoxStyle == null || searchBoxStyle != 0

    /**
     * True only when frameworkType is exactly 1; null, 0 or any other code yields false.
     */
    fun isOldFramework(): Boolean {
        return frameworkType != null && frameworkType == 1
    }

    /**
     * Prints capsule through Arrays.toString so its elements appear (or "null"), and leaves out
     * netEventModel.
     */
    override fun toString(): String {
        return "GameConfigFrameResp(marketId=$marketId, pageList=$pageList, otherPageList=$otherPageList, hotSearchList=$hotSearchList, searchBoxStyle=$searchBoxStyle, urlList=$urlList, hotSearchName=$hotSearchName, isSocialCommunityOn=$isSocialCommunityOn, algoMap=$algoMap, capsule=${Arrays.toString(capsule)}, cloudGameClientInfo=$cloudGameClientInfo, frameworkType=$frameworkType, isLoadCache=$isLoadCache, countryCode=$countryCode, language=$language, responseTime=$responseTime)"
    }
}
