/*
 * Lets Room store block maps as JSON text through XGson; the TypeToken keeps the Int keys and
 * BlockInfoBean values typed when reading back.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.download.utils.XGson

class BlockInfoConverter {

     @TypeConverter
     fun objectToString(map: HashMap<Int, BlockInfoBean>): String {
          return XGson.toJson(map)
     }

     @TypeConverter
     fun stringToObject(json: String): HashMap<Int, BlockInfoBean> {
          val mapType = object : TypeToken<HashMap<Int, BlockInfoBean>>() {}.type
          // A null parse result becomes an empty map.
          return XGson.fromJson(json, mapType) as HashMap<Int, BlockInfoBean>? ?: HashMap()
     }
}
