/*
 * Renders view type 20003 rows exactly like SearchAiProvider rows.
 */
package com.hihonor.gamecenter.bu_ai.provider

open class SearchAiGenerateProvider : SearchAiProvider() {
    override val itemViewType: Int get() = 20003
}
