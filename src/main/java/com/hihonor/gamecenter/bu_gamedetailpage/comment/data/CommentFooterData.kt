/*
 * Footer row of type 5, whose flag defaults to false.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

class CommentFooterData(
    var hasNoMoreComment: Boolean = false,
) : CommentBaseData(COMMENT_ITEM_TYPE_FOOTER)
