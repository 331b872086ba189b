/*
 * Holds a post draft for the draft box: title, body, chosen pictures, forum and sub-forum,
 * mentioned user ids with their strings and spans, a trace id, long-post data and an uploading
 * flag. Every field is mutable, so a draft can be filled field by field after the empty
 * constructor, or partly through the two others.
 */
package com.hihonor.bu_community.bean

import androidx.annotation.Keep
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.picture.lib.entity.LocalMedia

/**
 * @ClassName SendPostDraftBean
 * @Description 存草稿箱的signBean
 */
@Keep
class SendPostDraftBean {
    var title: String = ""
    var content: String = ""
    var selectedPictures: MutableList<LocalMedia>? = null
    var subForumId: String = ""
    var forum: Forum? = null
    var subForums: List<SubForums>? = null
    var mentionUserIds: MutableList<Int>? = null
    var mentionString: MutableList<String>? = null
    var spanInfos: MutableList<SpanInfoBean>? = null
    var traceId: String? = null
    var longPostData: MutableList<LongPostEditBean>? = null
    var longPostContentNum : Int?= null
    var isUploading : Boolean ?= null
    constructor()
    /**
     * Fills a whole short-post draft; longPostData, longPostContentNum and isUploading stay null.
     */
    constructor(
        selectedPictures: MutableList<LocalMedia>?,
        title: String,
        content: String,
        forum: Forum?,
        subForumId: String,
        subForums: List<SubForums>?,
        mentionUserIds: MutableList<Int>?,
        mentionString: MutableList<String>?,
        spanInfos: MutableList<SpanInfoBean>?,
        traceId: String?
    ){
        this.selectedPictures = selectedPictures
        this.title = title
        this.content = content
        this.forum = forum
        this.subForumId = subForumId
        this.subForums = subForums
        this.mentionUserIds = mentionUserIds
        this.mentionString = mentionString
        this.spanInfos = spanInfos
        this.traceId = traceId
    }

    /**
     * Records only where the post goes and its trace id; title and content stay empty and the
     * other list fields stay null.
     */
    constructor(
        forum: Forum?,
        subForumId: String,
        subForums: List<SubForums>?,
        traceId: String?
    ){
        this.forum = forum
        this.subForumId = subForumId
        this.subForums = subForums
        this.traceId = traceId
    }
}
