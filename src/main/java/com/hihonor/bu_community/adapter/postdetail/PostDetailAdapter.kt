/*
 * Maps a post detail screen's mixed node list (forum, banner, head, content blocks, vote, circle,
 * comments, placeholders) to row types, each drawn by one registered provider. getItemType picks
 * the type for each node, and onConfigChange forwards to the PostYTBVideoProvider. The
 * list-changing methods keep two flags on main comments: first on the first main comment and last
 * on the last one. setList sets them up, and the add and replace methods keep them current. While
 * an empty-comment placeholder is held in emptyBean, load-more stays off and each add or replace
 * call instead drops it, appends the new nodes and rebuilds through setList.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.CircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostCommentHeadBean
import com.hihonor.gamecenter.base_net.bean.PostDetailBannerBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailPlaceHolderBean
import com.hihonor.gamecenter.base_net.bean.PostEmptyCommentBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector

/**
 * playDetector may be null and is handed only to the two video providers.
 */
class PostDetailAdapter(playDetector: PagePlayDetector?) :
    BaseNodeAdapter(), LoadMoreModule, UpFetchModule {
    /**
     * Holds the empty-comment placeholder while it is in the list, otherwise null; setList clears
     * it and sets it again only if it finds one.
     */
    var emptyBean: PostEmptyCommentBean? = null
        private set

    init {
        // getItemType's return values pick among these providers, so a new node type needs both a
        // provider here and a branch there.
        addNodeProvider(PostDefaultProvider())
        addNodeProvider(PostHeadProvider())
        addNodeProvider(PostForumProvider())
        addNodeProvider(PostContentTextProvider())
        addNodeProvider(PostContentImageProvider())
        addNodeProvider(PostYTBVideoProvider(playDetector))
        addNodeProvider(PostGCVideoProvider(playDetector))
        addNodeProvider(PostCommentHeadProvider())
        addNodeProvider(PostCommentProvider())
        addNodeProvider(PostSubCommentProvider())
        addNodeProvider(PostEmptyCommentProvider())
        addNodeProvider(PostTopicVoteProvider())
        addNodeProvider(PostDetailBannerItemProvider())
        addNodeProvider(PostCircleProvider())
        addNodeProvider(PostPlaceHolderProvider())
        // Clicks on these child view ids are routed to the adapter's child click listener.
        addChildClickViewIds(
            R.id.comment_more_text,
            R.id.sub_comment_more_text,
            R.id.comment_praise_bg,
            R.id.comment_more_btn,
            R.id.comment_user_image,
            R.id.comment_text,
            R.id.sub_comment_user_text,
            R.id.item_sub_comment_user_text,
            R.id.sub_comment_image_parent,
            R.id.item_sub_comment_image_parent,
            R.id.post_sub_comment_img,
            R.id.iv_post_sub_comment_img,
            R.id.btn_vote,
            R.id.iv_item_video_play,
            R.id.item_video_cover_image,
            R.id.tv_focus_circle,
            R.id.tv_forum_name,
            R.id.post_user_header_image,
            R.id.tv_focused_circle,
            R.id.post_detail_forum_layout,
            R.id.tv_from_circle,
            R.id.go_circle_text,
            R.id.post_detail_circle_layout
        )
    }

    /**
     * Supplies the module read as loadMoreModule when setList or setLastMainCommentData turns
     * load-more off.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    private fun updateFirstMainCommentValue(
        list: Collection<BaseNode>,
        value: Boolean
    ): PostCommentBean? {
        return updateFirstMainCommentValue(list, value, false)
    }

    /**
     * Works on a copy of the list, sets first only on the earliest main comment and returns it, or
     * null if there is none; i is that comment's index in the given list, so refresh only lines up
     * with rows when the list is the adapter's own data.
     */
    private fun updateFirstMainCommentValue(
        list: Collection<BaseNode>,
        value: Boolean,
        refresh: Boolean
    ): PostCommentBean? {
        val listUpdate = arrayListOf<BaseNode>()
        listUpdate.addAll(list)
        val size = listUpdate.size
        for (i in 0 until size) {
            val baseNode = listUpdate[i]
            if (baseNode is PostCommentBean && baseNode.isMainComment) {
                baseNode.first = value
                if (refresh) {
                    notifyItemChanged(i)
                }
                return baseNode
            }
        }
        return null
    }

    private fun updateLastMainCommentValue(
        list: Collection<BaseNode>,
        value: Boolean
    ): PostCommentBean? {
        return updateLastMainCommentValue(list, value, false)
    }

    /**
     * Mirror of the first-comment version, scanning from the end, so it touches only the latest
     * main comment.
     */
    private fun updateLastMainCommentValue(
        list: Collection<BaseNode>,
        value: Boolean,
        refresh: Boolean
    ): PostCommentBean? {
        val listUpdate = arrayListOf<BaseNode>()
        listUpdate.addAll(list)
        for (i in listUpdate.size - 1 downTo 0) {
            val item = listUpdate[i]
            if (item is PostCommentBean && item.isMainComment) {
                item.last = value
                if (refresh) {
                    notifyItemChanged(i)
                }
                return item
            }
        }
        return null
    }

    /**
     * 设置列表时，标记第一条主评论和最后一条主评论的状态
     */
    override fun setList(list: Collection<BaseNode>?) {
        // Null skips all flag and placeholder handling.
        if (list == null) {
            super.setList(null)
            return
        }
        emptyBean = null
        // The loop stops at the first main comment, so only nodes before it are checked for the
        // placeholder.
        for (baseNode in list) {
            if (baseNode is PostEmptyCommentBean) {
                emptyBean = baseNode
                loadMoreModule.isEnableLoadMore = false
            } else if (baseNode is PostCommentBean) {
                if (baseNode.isMainComment) {
                    // This sets last=true on the latest main comment and returns it. For [head, A,
                    // sub, B], A ends with first=true and last=false, and B with first=false and
                    // last=true; with only A, A gets both flags.
                    val topComment = updateLastMainCommentValue(list, true)
                    if (baseNode == topComment) {
                        baseNode.first = true
                        baseNode.last = true
                    } else {
                        baseNode.first = true
                        baseNode.last = false
                        topComment?.first = false
                        topComment?.last = true
                    }
                    break
                }
            }
        }
        super.setList(list)
    }

    /**
     * 底部加载更多，设置最后设置一条主评论
     */
    override fun addData(newData: Collection<BaseNode>) {
        // An empty batch returns before the placeholder check, so it never triggers a rebuild.
        if (newData.isEmpty()) {
            return
        }
        if (isExistEmptyBean(newData)) {
            return
        }
        // The new batch's latest main comment becomes last. The one currently last is then cleared
        // and its row refreshed, so only one row shows the last state.
        updateLastMainCommentValue(newData, true)
        updateLastMainCommentValue(data, false, true)
        super.addData(newData)
    }

    /**
     * @param data: 设置最后一条主评论
     */
    fun addLastMainCommentData(data: BaseNode) {
        if (isExistEmptyBean(listOf(data))) {
            return
        }
        // No row refresh here, so only the flag changes on the old last comment.
        updateLastMainCommentValue(this.data, false)
        if (data is PostCommentBean && data.isMainComment) {
            data.last = true
        }
        super.addData(data)
    }

    /**
     * @param data: 替换指定位置的评论，没有置顶评论时标记为第一条主评论
     */
    fun setFirstNotTopCommentData(data: BaseNode, index: Int) {
        if (isExistEmptyBean(listOf(data))) {
            return
        }
        // The replacement takes the first flag only when the list's first main comment is not top.
        if (!hasTopComment()) {
            updateFirstMainCommentValue(this.data, false)
            if (data is PostCommentBean && data.isMainComment) {
                data.first = true
            }
        }
        // The last index is written straight into data and refreshed in place; other indexes go
        // through setData.
        if (index == this.data.lastIndex) {
            //尾部最后一条
            this.data[index] = data
            this.notifyItemChanged(index)
        } else {
            super.setData(index, data)
        }

    }

    /**
     * @param index: 刷新指定index
     * @param data: 设置最后设置一条主评论
     */
    fun setLastMainCommentData(index: Int, data: BaseNode) {
        if (isExistEmptyBean(listOf(data))) {
            return
        }
        // A node passed here is marked last without clearing the flag on any earlier main comment.
        if (data is PostCommentBean && data.isMainComment) {
            data.last = true
        }
        // Only reachable while no placeholder is held, because otherwise isExistEmptyBean has
        // already handled the call.
        if (data is PostEmptyCommentBean) {
            emptyBean = data
            loadMoreModule.isEnableLoadMore = false
        }
        if (index == this.data.lastIndex) {
            //尾部最后一条
            this.data[index] = data
            this.notifyItemChanged(index)
        } else {
            super.setData(index, data)
        }
    }

    /**
     * Matches by equality and returns the first hit's position, or -1 for a null or missing node.
     */
    private fun getDataIndex(list: Collection<BaseNode>, node: BaseNode?): Int {
        if (node == null) {
            return -1
        }
        var index = 0
        for (item in list) {
            if (node == item) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * 返回第一条非置顶主评论的下标，
     * 没有时返回最后一个下标，列表为空时返回0
     */
    fun getFirstNotTopMainCommentIndex(baseNodes: Collection<BaseNode>): Int {
        // For example, with 5 nodes and no non-top main comment, it returns 4; with none at all,
        // 0.
        val listUpdate = arrayListOf<BaseNode>()
        listUpdate.addAll(baseNodes)
        val size = listUpdate.size
        for (i in 0 until size) {
            val baseNode = listUpdate[i]
            if (baseNode is PostCommentBean && baseNode.isMainComment && !baseNode.isTop()) {
                return i
            }
        }
        return if (baseNodes.size - 1 >= 0) baseNodes.size - 1 else 0
    }

    /**
     * Checks only the earliest main comment; false when the list has no main comment.
     */
    private fun hasTopComment(): Boolean {
        val size = data.size
        for (i in 0 until size) {
            val baseNode = data[i]
            if (baseNode is PostCommentBean && baseNode.isMainComment) {
                return baseNode.isTop()
            }
        }
        return false
    }

    /**
     * 存在空评论项时，移除空评论项，追加新数据后重新设置列表
     */
    private fun isExistEmptyBean(newData: Collection<BaseNode>): Boolean {
        // Removing the placeholder and calling setList on the adapter's own list recomputes the
        // flags and resets emptyBean. Callers stop after a true result because newData has already
        // been appended.
        if (emptyBean != null) {
            val dataIndex = getDataIndex(data, emptyBean)
            if (dataIndex != -1 && dataIndex < data.size) {
                data.removeAt(dataIndex)
            }
            data.addAll(newData)
            setList(data)
            return true
        } else {
            return false
        }
    }

    fun addFirstNotTopCommentData(data: BaseNode, index: Int) {
        if (isExistEmptyBean(listOf(data))) {
            return
        }
        // Same first-flag rule as setFirstNotTopCommentData, but the node is inserted at index
        // instead of replacing.
        if (!hasTopComment()) {
            updateFirstMainCommentValue(this.data, false)
            if (data is PostCommentBean && data.isMainComment) {
                data.first = true
            }
        }
        super.addData(index, data)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Type codes 1, 4 and 6 all use the text row. Code 3 splits on the URL in value, and
        // unknown codes fall back to the default row.
        return when (val node = data[position]) {
            is Forum -> ITEM_TYPE_FORUM
            is PostDetailBannerBean -> ITEM_TYPE_POST_DETAIL_BANNER
            is PostHeadBean -> ITEM_TYPE_POST_HEAD
            is PostDetailContentBean -> when (node.itemType) {
                1 -> ITEM_TYPE_POST_CONTENT_TEXT
                2 -> ITEM_TYPE_POST_CONTENT_IMAGE
                3 -> if (!PostListHelper.isYoutubeVideo(node.value)) {
                    ITEM_TYPE_POST_GC_VIDEO
                } else {
                    ITEM_TYPE_POST_YTB_VIDEO
                }
                4 -> ITEM_TYPE_POST_CONTENT_TEXT
                6 -> ITEM_TYPE_POST_CONTENT_TEXT
                else -> ITEM_TYPE_DEFAULT
            }
            is CircleBean -> ITEM_TYPE_CIRCLE
            is PostCommentBean -> {
                if (node.isMainComment) {
                    ITEM_TYPE_POST_COMMENT
                } else {
                    ITEM_TYPE_POST_SUB_COMMENT
                }
            }
            is PostEmptyCommentBean -> ITEM_TYPE_POST_EMPTY_COMMENT
            is PostCommentHeadBean -> ITEM_TYPE_POST_COMMENT_HEAD
            is PostVoteBean -> ITEM_TYPE_POST_VOTE

            is PostDetailPlaceHolderBean -> ITEM_TYPE_PLACEHOLDER
            else -> ITEM_TYPE_DEFAULT
        }
    }

    /**
     * Only the PostYTBVideoProvider instance is told about configuration changes.
     */
    fun onConfigChange() {
        val provider = getItemProvider(ITEM_TYPE_POST_YTB_VIDEO)
        if (provider is PostYTBVideoProvider) {
            provider.onConfigChange()
        }
    }

    /**
     * These values are the keys getItemProvider uses to find a registered provider, so each must
     * match a provider's item type.
     */
    companion object {
        const val ITEM_TYPE_DEFAULT = -1
        const val ITEM_TYPE_FORUM = 0
        const val ITEM_TYPE_POST_HEAD = 1
        const val ITEM_TYPE_POST_CONTENT_TEXT = 2
        const val ITEM_TYPE_POST_CONTENT_IMAGE = 3
        const val ITEM_TYPE_POST_YTB_VIDEO = 4
        const val ITEM_TYPE_POST_GC_VIDEO = 5
        const val ITEM_TYPE_POST_GAME_CARD = 6
        const val ITEM_TYPE_POST_COMMENT_HEAD = 7
        const val ITEM_TYPE_POST_COMMENT = 8
        const val ITEM_TYPE_POST_SUB_COMMENT = 9
        const val ITEM_TYPE_POST_EMPTY_COMMENT = 10
        const val ITEM_TYPE_POST_VOTE = 11
        const val ITEM_TYPE_POST_DETAIL_BANNER = 12
        const val ITEM_TYPE_CIRCLE = 13
        const val ITEM_TYPE_PLACEHOLDER = 14
    }
}
