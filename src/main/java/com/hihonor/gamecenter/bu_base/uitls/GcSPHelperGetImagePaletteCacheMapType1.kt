/*
 * Gson type token for reading a cached LruCache of String to Int from JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import androidx.collection.LruCache
import com.google.gson.reflect.TypeToken

class GcSPHelperGetImagePaletteCacheMapType1 : TypeToken<LruCache<String, Int>>()
