/*
 * Request body for a paged forum post list, which Gson serializes under the @SerializedName keys.
 * sortMethod is the only value with no default, so every caller must choose a sort order. All
 * other filters default to null, and default Gson leaves null fields out. needImgMeta defaults to
 * 1, and the paging values are sent as strings.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @Description 论坛帖子列表请求模型
 */
data class RequestForumPostReq(
    /*帖子排序方式
* 1：回帖时间
* 2：帖子发表时间*/
    @Expose
    @SerializedName("sortMethod")
    var sortMethod: String,
    @Expose
    @SerializedName("queryType")
    var queryType: String? = null,
    /*板块id*/
    @Expose
    @SerializedName("categoryId")
    var categoryId: String? = null,
    /*版块id*/
    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,
    //关联的子版块
    @Expose
    @SerializedName("subForumIds")
    var subForumIds: List<String>? = null,
    /*搜索关键字*/
    @Expose
    @SerializedName("searchKey")
    var searchKey: String? = null,
    //帖子分类标签ID
    @Expose
    @SerializedName("classifyType")
    var classifyType: String? = null,
    /**
     * 图片类型 */
    @Expose
    @SerializedName("nextImageType")
    var nextImageType: String? = null,
    /**
     * 返回的图片元数据类型 */
    @Expose
    @SerializedName("needImgMeta")
    var needImgMeta: Int = 1,
    /*查询分页起始页*/
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: String? = null,
    /*查询分页大小*/
    @Expose
    @SerializedName("pageSize")
    var pageSize: String? = null,
    /*根据创建者ID过滤*/
    @Expose
    @SerializedName("createrId")
    var createrId: String? = null
) : CommunityBaseReq() {

    /**
     * These codes are strings, so they can be assigned straight to sortMethod and queryType;
     * passing SORT_METHOD_SEND_POST_TIME, for example, sends "2".
     */
    companion object {
        /*以回帖时间排序*/
        const val SORT_METHOD_LATEST_COMMENT = "1"

        /*以发表时间排序*/
        const val SORT_METHOD_SEND_POST_TIME = "2"

        // 非置顶帖
        const val QUERY_TYPE_NOT_TOP_POST = "3"
    }
}
