/*
 * Holds one search word with its search type and optional app name.
 */
package com.hihonor.gamecenter.bu_search.bean

class SearchWordBean(var searchType: Int = 6, var searchWord: String = "", var appName: String? = null)
