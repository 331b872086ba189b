/*
 * Gson type token for ConcurrentHashMap<String, String>, used when AdTrackInfo parses
 * replaceMapJson.
 */
package com.hihonor.gamecenter.bu_ad.bean

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

class ReplaceMapTypeToken : TypeToken<ConcurrentHashMap<String, String>>() {
}
