/*
 * Gson TypeToken that keeps the List<String> element type for parsing.
 */
package com.hihonor.gamecenter.bu_h5

import com.google.gson.reflect.TypeToken

class ReserveListType:TypeToken<List<String>>()
