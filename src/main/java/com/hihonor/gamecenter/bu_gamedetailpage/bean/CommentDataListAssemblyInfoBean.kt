/*
 * Bundles a comment section's filter options, the fetched comments and display flags on top of
 * AssemblyInfoBean. The nullable flags default to false and the color to -1, so a value is null
 * only if a caller sets it to null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentFilterData

/**
 * 单款游戏详情页-断层组件.
 */
class CommentDataListAssemblyInfoBean : AssemblyInfoBean() {
    /**
     * 评论过滤项类型.
     */
    var commentFilterData: CommentFilterData? = null

    /**
     * 拉取的评论列表.
     */
    var commentBean: CommentContentData? = null

    /**
     * 是否是沉浸式.
     */
    var isImmersive: Boolean? = false

    /**
     * 沉浸式评论背景色.
     */
    var immersiveButtonColor: Int? = -1

    var hasMyComment: Boolean? = false
}
