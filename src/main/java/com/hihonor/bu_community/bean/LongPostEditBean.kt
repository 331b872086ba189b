/*
 * Holds one block of a long-post editor, with itemType telling which kind, along with its text,
 * media and mentioned users. Mentions are stored together with an HTML string built by
 * AitStringUtil. getHtmlContent merges those strings into the editable text when one is set and
 * falls back to plain content otherwise.
 */
package com.hihonor.bu_community.bean

import android.graphics.Bitmap
import android.text.Editable
import androidx.annotation.Keep
import com.hihonor.bu_community.adapter.sendpost.MentionUserInfo
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.picture.lib.entity.LocalMedia

@Keep
data class LongPostEditBean(var itemType: Int?) {
    var content: String? = null
    var mentionUserInfoList: MutableList<MentionUserInfo>? = null
    var spanInfos: List<SpanInfoBean>? = null
    var coverBitmap: Bitmap? = null
    var localMedia: LocalMedia? = null
    var editable: Editable? = null
    var delAction: Boolean? = null
    /**
     * Does nothing when the list is null and throws if position is out of range.
     */
    fun removeMentionUser(position: Int) {
        mentionUserInfoList?.removeAt(position)
    }

    fun addMentionUser(userId: Int, userName: String) {
        if (mentionUserInfoList == null) {
            mentionUserInfoList = ArrayList()
        }
        // The non-null assertion below throws if createAitString returns null.
        val htmlStr = AitStringUtil.getInstance().createAitString(userName, userId, "in")
        mentionUserInfoList?.add(MentionUserInfo(userId, userName, htmlStr!!))
    }

    /**
     * Returns null if no mention was ever added, otherwise the ids in the order they were added.
     */
    fun getMentionUserIds(): List<Int>? {
        return mentionUserInfoList?.run {
            val list: ArrayList<Int> = ArrayList<Int>()
            forEach {
                list.addAll(listOf(it.userId))
            }
            list
        }
    }

    fun getHtmlContent(): String {
        return if (editable == null) {
            content ?: ""
        } else {
            val aitHtml = mentionUserInfoList?.run {
                val list = ArrayList<String>()
                forEach {
                    list.addAll(listOf(it.htmlString))
                }
                list
            }
            AitStringUtil.getInstance().getAitContent(editable, aitHtml)
        }
    }

    /**
     * Only content blocks can count as empty; a title block with no text returns false.
     */
    fun isContentEmpty(): Boolean {
        return itemType == ITEM_VIEW_TYPE_CONTENT && content.isNullOrEmpty()
    }
    companion object {
        const val ITEM_VIEW_TYPE_TITLE = 1 // 标题
        const val ITEM_VIEW_TYPE_CONTENT = 2 // 正文
        const val ITEM_VIEW_TYPE_IMAGE = 3 // 图片
        const val ITEM_VIEW_TYPE_VIDEO = 4 // 视频文件
    }
}
