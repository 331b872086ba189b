/*
 * Gson type token for reading a cached PageAssemblyListResp from JSON.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

class GcSPHelperGetPageAssemblyListCacheMapType1 :
    TypeToken<PageAssemblyListResp>()
