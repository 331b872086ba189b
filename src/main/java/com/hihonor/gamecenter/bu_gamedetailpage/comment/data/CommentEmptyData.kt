/*
 * Placeholder row of type 0 that records one flag, defaulting to false.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

class CommentEmptyData(var hasMyComment: Boolean = false) :
    CommentBaseData(COMMENT_ITEM_TYPE_EMPTY)
