/*
 * Gson type token for reading a cached GameSysConfigBean from JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean

class GcSPHelperGetSysConfigCacheMapType1 : TypeToken<GameSysConfigBean>()
