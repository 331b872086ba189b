/*
 * Sorts forums in place by the pinyin of their lowercased names and stores that pinyin on each
 * forum. A name whose pinyin does not start with a–z is given "#", which sorts before letters.
 */
package com.hihonor.bu_community.util

import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.uikit.hwalphaindexerlistview.utils.HwTextPinyinUtil

object ForumListHelper {
    fun sortForumListWithFirstChar(forumList: MutableList<Forum>) {
        val hwTextPinyinUtil = HwTextPinyinUtil.getInstance()
        forumList.forEach {
            val temp = hwTextPinyinUtil.getPinyin(
                (it.forumName ?: "").lowercase()
            )
            val firstChar = temp.firstOrNull() ?: ""
            it.pinyin = if (firstChar !in ('a'..'z')) "#" else temp
        }
        forumList.sortWith(compareBy { it.pinyin })
    }

}
