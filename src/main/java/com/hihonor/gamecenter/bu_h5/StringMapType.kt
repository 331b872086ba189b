/*
 * Gson TypeToken that keeps both HashMap<String, String> type arguments for parsing.
 */
package com.hihonor.gamecenter.bu_h5

import com.google.gson.reflect.TypeToken

class StringMapType:TypeToken<HashMap<String, String>>()
