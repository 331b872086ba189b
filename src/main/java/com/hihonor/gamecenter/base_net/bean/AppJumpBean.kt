/*
 * Jump target inside community content, extending CommunityBaseResp. appType and urlType arrive as
 * strings, and getUrlTypeInt turns urlType into an Int. The title getter strips HTML whenever it
 * is read. The JUMP_TYPE_* letters mark question, forum, post or user-centre jumps.
 */
package com.hihonor.gamecenter.base_net.bean

import android.text.Html
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.io.Serializable

class AppJumpBean : CommunityBaseResp(), Serializable {
    /**
     * 1：游戏、2：游戏应用、3：应用
     */
    var appType: String? = null

    /**
     * 1: 游戏,不带下载地址;2App;3游戏,带下载地址;4其它地址
     */
    var urlType: String? = null

    /**
     * 游戏ID和应用ID
     */
    var valuesId: String = ""

    /**
     * 跳转对象名称
     */
    var title: String? = null
        get() {
            // Parsed on every read, so "a &amp; b" comes back as "a & b"; the stored field keeps
            // its raw markup, and a null title stays null.
            return field?.let { Html.fromHtml(it).toString() }
        }

    /**
     * 手机游戏预约
     */
    var like: String? = null

    /**
     * 板块名
     */
    var forumName: String? = null

    /**
     * Passes urlType and 2 to StringUtil.parseInt; how null or non-numeric text is handled is left
     * to that helper.
     */
    fun getUrlTypeInt(): Int {
        return StringUtil.parseInt(urlType, 2)
    }

    /**
     * These are one-letter string codes, not ints.
     */
    companion object {
        //A:向答问题、F：论坛板块帖子分类、G：论坛帖子详情、I：个人中心
        const val JUMP_TYPE_QA_FORUM = "A"

        //A:向答问题、F：论坛板块帖子分类、G：论坛帖子详情、I：个人中心
        const val JUMP_TYPE_FORUM = "F"

        //A:向答问题、F：论坛板块帖子分类、G：论坛帖子详情、I：个人中心
        const val JUMP_TYPE_POST = "G"

        //A:向答问题、F：论坛板块帖子分类、G：论坛帖子详情、I：个人中心
        const val JUMP_TYPE_USER = "I"
    }
}
