/*
 * Holds one hot-search entry that Gson fills from JSON keys, plus three display flags the JSON
 * does not name. All fields are public vars with defaults, so callers can change them after
 * parsing. equals and hashCode are written by hand over all fourteen properties. toString reports
 * only text, type and appInfo.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM; Gson can use it and keep the defaults for keys missing from the JSON.
 */
data class SearchHotAppBean(
    @Expose
    @SerializedName("text")
    var text: String? = null,
    
    @Expose
    @SerializedName("appName")
    var appName: String? = null,
    
    @Expose
    @SerializedName("suffix")
    var suffix: String? = null,
    
    @Expose
    @SerializedName("hot")
    var hot: Int = 0,
    
    @Expose
    @SerializedName("type")
    var type: Int = TYPE_TEXT,
    
    @Expose
    @SerializedName("appInfo")
    var appInfo: AppInfoBean? = null,
    
    @Expose
    @SerializedName("isArtificialWord")
    var isArtificialWord: Boolean? = false,
    
    @Expose
    @SerializedName("saleInfo")
    var salePointInfo: SaleInfo? = null,
    
    @Expose
    @SerializedName("displaySaleSource")
    var displaySaleSource: Int? =  DISPLAY_SALE_SOURCE_0,
    
    @Expose
    @SerializedName("defaultImgUrl")
    var defaultImgUrl: String? = null,
    
    //补充字段
    var isShowSuffix:Boolean = false,
    var isShowSalePointText:Boolean = false,
    var isShowSalePointIcon:Boolean = false,
    
    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null
    )  : Serializable {
    
    /**
     * type defaults to TYPE_TEXT and displaySaleSource to DISPLAY_SALE_SOURCE_0, so an entry
     * without those keys reads as plain text with sale source 0.
     */
    companion object {
        const val TAG_HOT = 1
        const val TYPE_TEXT = 0
        const val TYPE_APP_INFO = 1
        const val TYPE_URL = 1
        const val DISPLAY_SALE_SOURCE_1 = 1
        const val DISPLAY_SALE_SOURCE_2 = 2
        const val DISPLAY_SALE_SOURCE_0 = 0
        const val DISPLAY_SALE_SOURCE_3 = 3
    }
    
    /**
     * Compares every property, including the unannotated display flags, so two beans with the same
     * server data but different flag states are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is SearchHotAppBean) return false
        
        if (text != other.text) return false
        if (appName != other.appName) return false
        if (suffix != other.suffix) return false
        if (hot != other.hot) return false
        if (type != other.type) return false
        if (appInfo != other.appInfo) return false
        if (isArtificialWord != other.isArtificialWord) return false
        if (salePointInfo != other.salePointInfo) return false
        if (displaySaleSource != other.displaySaleSource) return false
        if (defaultImgUrl != other.defaultImgUrl) return false
        if (isShowSuffix != other.isShowSuffix) return false
        if (isShowSalePointText != other.isShowSalePointText) return false
        if (isShowSalePointIcon != other.isShowSalePointIcon) return false
        if (exItemReportInfo != other.exItemReportInfo) return false
        
        return true
    }
    
    /**
     * Folds the same fourteen properties in the same order as equals, multiplying by 31 at each
     * step and using 0 for null, so equal beans hash alike; each non-null Boolean adds 1231 for
     * true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (suffix?.hashCode() ?: 0)
        result = 31 * result + hot
        result = 31 * result + type
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + (isArtificialWord?.hashCode() ?: 0)
        result = 31 * result + (salePointInfo?.hashCode() ?: 0)
        result = 31 * result + (displaySaleSource?.hashCode() ?: 0)
        result = 31 * result + (defaultImgUrl?.hashCode() ?: 0)
        result = 31 * result + isShowSuffix.hashCode()
        result = 31 * result + isShowSalePointText.hashCode()
        result = 31 * result + isShowSalePointIcon.hashCode()
        result = 31 * result + (exItemReportInfo?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Replaces the generated data-class string, prints three fields under the label
     * HotSearchInfoBto, and uses the char toString calls only to join the quote and brace.
     */
    override fun toString(): String {
        return "HotSearchInfoBto{" +
                "text='" + text + '\''.toString() +
                ", type=" + type +
                ", appInfo=" + appInfo +
                '}'.toString()
    }
}
