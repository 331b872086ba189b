/*
 * Keeps ad tracking records in a ConcurrentHashMap keyed by id and mirrors each change to the
 * database through AdDbManager. insert and update write to both the map and the database, and
 * delete removes the record from both. findAll loads the stored rows back into the map, and
 * getCacheData copies the current map values. clearOldData trims only the database to at most 150
 * rows.
 */
package com.hihonor.gamecenter.bu_ad.req

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import com.hihonor.gamecenter.bu_ad.db.AdDbManager
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 功能：上报数据缓存，可进行增删改查
 */
class AdTrackCache {
    internal val db = AdDbManager.instance

    val adExposedList = Collections.synchronizedList(ArrayList<String>())

    /**
     * 内存+数据库
     */
    private val mAdTrackInfoMap = ConcurrentHashMap<String, AdTrackInfo>()

    /**
     * 清除旧数据
     * 超过150条时删除多出的旧数据
     */
    fun clearOldData() {
        db.post {
            val countAdTrack = db.countAdTrack()
            if (countAdTrack != null) {
                val dataNum = countAdTrack.toInt()
                // With a count of 180, dellTrackOldData is asked to remove 30 rows, which leaves
                // 150. A null count skips the trimming.
                if (dataNum > 150) {
                    AdTrackLog.e("track database data num outside , num:$dataNum")
                    db.dellTrackOldData(dataNum - 150)
                }
            }
        }
    }

    /**
     * 删除数据
     */
    fun delete(data: AdTrackInfo) {
        AdTrackLog.i("AdTrackCache delete , $data")
        mAdTrackInfoMap.remove(data.id)
        db.delete(data)
    }

    /**
     * 查询
     */
    fun findAll(): List<AdTrackInfo>? {
        val findAllTrack = db.findAllTrack()
        // Stored rows overwrite map entries that have the same id. Entries held only in memory
        // stay, so the map can hold records that the database did not return.
        findAllTrack?.let {
            for (i in findAllTrack) {
                mAdTrackInfoMap[i.id] = i
            }
        }
        return findAllTrack
    }

    /**
     * 获取缓存的数据
     */
    fun getCacheData(): ArrayList<AdTrackInfo> {
        val findList = ArrayList<AdTrackInfo>()
        // Builds a new list, so callers can change it without touching the cache. Its order
        // follows the map's iteration order.
        for ((_, v) in mAdTrackInfoMap) {
            findList.add(v)
        }
        return findList
    }

    /**
     * 获取一个信息
     */
    fun getInfo(id: String): AdTrackInfo? = mAdTrackInfoMap[id]

    /**
     * 插入数据
     */
    fun insert(data: AdTrackInfo) {
        AdTrackLog.i("AdTrackCache insert , $data")

        // A duplicate id is only logged. The new data still replaces the old record in both the
        // map and the database.
        if (mAdTrackInfoMap[data.id] != null) {
            AdTrackLog.i("AdTrackCache insert  data is exist, $data ")
        }
        mAdTrackInfoMap[data.id] = data
        db.save(data)
    }

    /**
     * 更新数据
     */
    fun update(data: AdTrackInfo) {
        AdTrackLog.i("AdTrackCache update , $data")
        mAdTrackInfoMap[data.id] = data
        db.save(data)
    }
}
