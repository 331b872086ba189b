/*
 * Gson type token for reading a Long-to-Long map from JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.google.gson.reflect.TypeToken

class GcSPHelperGetSplashLastShowTimeMapMapType1 : TypeToken<Map<Long, Long>>()
