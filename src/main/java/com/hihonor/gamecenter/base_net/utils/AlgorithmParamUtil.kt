/*
 * Gathers abTestToken values from responses into a concurrent set and turns them into a JSON array
 * string for upload. Tokens marked as frame-cache are also kept in a second set, so
 * removeFrameCacheAbs can take them out of the full set.
 */
package com.hihonor.gamecenter.base_net.utils

import com.google.gson.JsonArray
import java.util.concurrent.ConcurrentHashMap

/**
 * 算法参数相关工具类
 */
object AlgorithmParamUtil {

  private val mSynchronizedAbsSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

  //frameCache返回的缓存的abTestToken，不应该再其他广告位上传，所以请求返回，把该字段插入mSynchronizedFrameCacheAbsSet,
  //插广告源返回，把这些abTestToken从全量的mSynchronizedAbsSet中删除
  private val mSynchronizedFrameCacheAbsSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

  /**
   * 获取请求返回的abTestToken字符串,并组装成字符串
   * @return String?
   */
  fun getAbTestID(): String? {
    // Returns null rather than "[]" when no token has been collected.
    if (mSynchronizedAbsSet.isEmpty()) return null

    //ab id 格式  ["1","2"]
    val jsonArray = JsonArray()
    mSynchronizedAbsSet.forEach {
      jsonArray.add(it)
    }
    return jsonArray.toString()
  }

  //从全部的mSynchronizedAbsSet中删除mSynchronizedFrameCacheAbsSet对应的key
  fun removeFrameCacheAbs() {
    mSynchronizedAbsSet.removeAll(mSynchronizedFrameCacheAbsSet)
  }

  //往mSynchronizedAbsSet set中添加数据，有可能是多个以逗号分隔的abtest字符串  absIds "2,3"
  fun setAbTestID(absIds: String, isFrameCache: Boolean? = false) {
    if (absIds.isNotEmpty()) {
      // The input "2,3" adds the tokens "2" and "3". Duplicates collapse because both stores are
      // sets, and pieces are not trimmed.
      absIds.split(",").forEach {
        if (isFrameCache == true) {
          mSynchronizedFrameCacheAbsSet.add(it)
        }
        mSynchronizedAbsSet.add(it)
      }
    }
  }

}
