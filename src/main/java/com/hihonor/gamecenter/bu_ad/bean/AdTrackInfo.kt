/*
 * Room entity holding one ad tracking record keyed by id, with report, tracking-URL, replace-map
 * and add-map data stored as JSON strings. The @Ignore properties parse those strings through
 * GsonUtil on first read and cache the result in their backing field. A parse failure is swallowed
 * and yields null; because null also means not yet parsed, a bad string is parsed again on every
 * read. Assigning a property does not rewrite its JSON column.
 */
package com.hihonor.gamecenter.bu_ad.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.hihonor.appmarket.utils.GsonUtil
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AdTrackingUrlBean
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import java.util.concurrent.ConcurrentHashMap

@Entity(tableName = "AdTrackInfo")
@DatabaseVersionControl(
    modulePath = "bu_ad",
    version = 1
)
/**
 * The last five fields keep the database column names column1 to column5 under different Kotlin
 * names. createTime defaults to the moment the object is built, and reportState and retryNum start
 * at 0.
 */
class AdTrackInfo(
    @PrimaryKey
    val id: String,
    val adId: String,
    val adUnitId: String,
    val packageName: String,
    val versionCode: String,
    val type: String,
    var reportJson: String? = "",
    var trackUrlJson: String? = "",
    var replaceMapJson: String? = "",
    var addMapJson: String? = "",
    val flag: Long,
    val createTime: Long = System.currentTimeMillis(),
    var reportState: Int = 0,
    var retryNum: Int = 0,
    @ColumnInfo(name = "column1")
    var userActionJson: String? = "",
    @ColumnInfo(name = "column2")
    var appSourceForLog: String? = "",
    @ColumnInfo(name = "column3")
    var adStateJson: String? = "",
    @ColumnInfo(name = "column4")
    var assInfo: String? = "",
    @ColumnInfo(name = "column5")
    var column5: String? = "",
) {
    // Parsed lazily from reportJson on first access
    @Ignore
    var adInfo: AdBizPromotionInfoBean? = null
        get() {
            if (field == null) {
                field = runCatching {
                    GsonUtil.fromJson(reportJson, AdBizPromotionInfoBean::class.java)
                }.getOrNull()
            }
            return field
        }

    @Ignore
    var addMap: ConcurrentHashMap<String, String>? = null
        get() {
            if (field == null) {
                field = runCatching {
                    // The TypeToken subclass keeps the generic map argument that erasure would
                    // drop, so Gson builds a ConcurrentHashMap<String, String>.
                    val mapType: java.lang.reflect.Type = AddMapTypeToken().type
                    GsonUtil.fromJson<ConcurrentHashMap<String, String>>(addMapJson, mapType)
                }.getOrNull()
            }
            return field
        }

    @Ignore
    var replaceMap: ConcurrentHashMap<String, String>? = null
        get() {
            if (field == null) {
                field = runCatching {
                    val mapType: java.lang.reflect.Type = ReplaceMapTypeToken().type
                    GsonUtil.fromJson<ConcurrentHashMap<String, String>>(replaceMapJson, mapType)
                }.getOrNull()
            }
            return field
        }

    @Ignore
    var trackingUrl: AdTrackingUrlBean? = null
        get() {
            if (field == null) {
                field = runCatching {
                    GsonUtil.fromJson(trackUrlJson, AdTrackingUrlBean::class.java)
                }.getOrNull()
            }
            return field
        }

    /**
     * Returns true only when reportJson parses to a bean with a non-empty adId; missing or
     * malformed JSON gives false.
     */
    fun isAd(): Boolean {
        return !adInfo?.adId.isNullOrEmpty()
    }

    override fun toString(): String {
        return "(id:$id,reportState:$reportState,flag:$flag,$assInfo)"
    }
}
