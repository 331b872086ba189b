/*
 * Gson type token for reading a cached GameConfigFrameResp from JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp

class GcSPHelperGetFrameConfigCacheMapType1 : TypeToken<GameConfigFrameResp>()
