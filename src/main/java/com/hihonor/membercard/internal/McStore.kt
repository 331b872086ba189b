/*
 * Stores string values in shared preferences through SharePrefUtil, under one of two fixed file
 * names: one for member data and one for a random identifier. Every read and write uses the
 * context from McSingle.config(). When that context is null, writes are skipped and reads return
 * an empty string.
 */
package com.hihonor.membercard.internal

import android.app.Application

import com.hihonor.membercard.McSingle
import com.hihonor.membercard.utils.SharePrefUtil

import kotlin.jvm.JvmStatic

internal object McStore {

    //存储会员码信息
    const val MEMBER_CARD_INFO = "mc_member_card_info"

    //会员码webview白名单
    const val WEB_VIEW_WHITE_LIST = "mc_webview_white_list"

    //会员码tokenJs白名单
    const val TOKEN_WHITE_LIST = "mc_token_white_list"

    //商城h5链接重定向地址
    const val SHOP_H5_REDIRECT_URL = "mcShopH5RedirectUrl"

    //跳过重新加载的名单
    const val NO_RELOAD_LIST = "no_reload_list"

    //深色模式名单
    const val DARK_MODE_LIST = "mc_dark_mode_list"

    //自定义中心查看会员等级标准URL
    const val GRADE_LEVEL_URL = "mc_grade_level_url"

    //自定义中心查看会员权益URL
    const val RIGHT_URL = "mc_right_url"

    //自定义中心查看会员细则URL
    const val RULE_URL = "mc_rule_url"

    private const val FILENAME_SAFE_MEMBER_INFO = "mc_safe_info_filename"

    private const val FILENAME_UUID = "recommend_randomUUID_forYou"

    /**
     * Same text as FILENAME_UUID, exposed so callers can use it as a key.
     */
    const val RANDOM_UUID = FILENAME_UUID

    /**
     * The value argument goes to SharePrefUtil.getString as its fallback, and orEmpty turns a null
     * result into an empty string, so callers never receive null.
     */
    private fun getSafeValue(fileName: String, key: String, value: String?): String {
        return McSingle.config().context?.let {
            SharePrefUtil.getString(it, fileName, key, value)
        }.orEmpty()
    }

    private fun setSafeValue(fileName: String, key: String, value: String?) {
        McSingle.config().context?.let { SharePrefUtil.save(it, fileName, key, value) }
    }

    @JvmStatic
    fun getMember(key: String, value: String? = ""): String {
        return getSafeValue(FILENAME_SAFE_MEMBER_INFO, key, value)
    }

    @JvmStatic
    fun setMember(key: String, value: String?) {
        setSafeValue(FILENAME_SAFE_MEMBER_INFO, key, value)
    }

    @JvmStatic
    fun getUuid(key: String, value: String?): String {
        return getSafeValue(FILENAME_UUID, key, value)
    }

    @JvmStatic
    fun setUuid(key: String, value: String?) {
        setSafeValue(FILENAME_UUID, key, value)
    }

}
