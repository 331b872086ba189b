/*
 * A singleton that groups community report calls, most of which take post, forum, user and slot
 * identifiers. report is annotated for the AOP report aspect. getPostExposureStr is the only
 * method here with logic: it turns visible list positions into a JSON array string. That string
 * fits the String exposure parameter of the exposure methods. Deduplication state is not held in
 * the object but in the caller's alreadyReportList, which this method updates, so the same list
 * must be passed across calls on one page for repeats to be suppressed.
 */
package com.hihonor.bu_community.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity

/**
 * Being a Kotlin object, there is one shared instance and it keeps no fields, so calls can be made
 * from any page without setup or call order.
 */
object XCommReportManager {


    // 帖子 ref
    fun reportPostVisit(post_id: String, forum_id: String, post_owner_id: String) {
    }

    //投票曝光
    fun reportPostVoteExposure(
        vote_id: String?, post_id: String, ass_id: String?
    ) {
    }


    //投票点击
    fun reportPostVoteClick(
        vote_id: String?, selectd_item_id: ArrayList<String>, post_id: String?, ass_id: String = "F62"
    ) {
    }

    //视频曝光
    fun reportPostVideoExposure(
        post_id: String, ass_pos: Int, ass_id: String?
    ) {
    }

    //评论曝光
    fun reportPostCommentExposure(
        from_ass_id: String, post_id: String, forum_id: String, post_owner_id: String,
        exposure: String,
        ass_id: String = "F31"
    ) {
    }

    /**
     * Takes the same post identifiers as reportPostCommentExposure, plus a click_type code instead
     * of an exposure string.
     */
    fun reportPostPostClick(
        from_ass_id: String, post_id: String, forum_id: String, post_owner_id: String,
        click_type: Int,
    ) {}

    // 用户主页访问
    fun reportUserHomeVisit(
        post_owner_id: String
    ) {
    }

    // 用户主页曝光
    fun reportUserHomeExposure(
    exposure:String,ass_id:String= "F36"
    ) {
    }


    // 用户主页点击
    fun reportUserHomeClick(
    from_ass_id:String,post_owner_id:String,click_type:Int) {
    }



    // 用户主页模块 ref
    fun reportPersonalFollowVisit() {
    }

    // 个人中心帖子页访问
    fun reportPersonalPostVisit(post_owner_id: String, tab: Int) {
    }


    // 首页访问
    fun reportHomeVisit() {}

    // 关注模块 ref
    fun reportFansVisit() {}

    // 全部新帖 (默认)
    fun reportNewsVisit(): Unit {}

    // 全部新帖(默认) 处-帖子点击 F36
    fun reportNewsPostClick(
        post_id: String, forum_id: String, post_pos: Int, click_type: Int, ass_id: String = "F36"
    ) {
    }

    // 全部新帖(默认) 处-帖子曝光 F36
    fun reportNewsPostExposure(
        exposure: String, ass_id: String = "F36"
    ) {
    }

    // 全部新帖(默认) 处-发帖点击 F37
    fun reportNewsSandClick(ass_id: String = "F37") {

    }

    // 为你推荐
    fun reportForYouVisit() {}

    //  为你推荐 处-帖子点击 F36
    fun reportForYouPostClick(
        post_id: String, forum_id: String, post_pos: Int, click_type: Int, ass_id: String = "F36"
    ) {
    }

    //  为你推荐 处-帖子点击曝光 F36
    fun reportForYouPostExposure(
    exposure: String, ass_id: String = "F36"
    ) {
    }

    //  为你推荐 处-发帖点击 F37
    fun reportForYouSandClick(ass_id: String = "F37") {

    }

    // 为你推荐 穿插处-帖子点击 F00x
    fun reportRecommendPostClick(
        forum_id: String, post_id: String, post_pos: Int, click_type: Int,
        ass_id: String = "F36"
    ) {
    }

    // 为你推荐 穿插处-帖子点曝光 F00x
    fun reportRecommendPostExposure(
    exposure: String,
        ass_id: String = "F36"
    ) {
    }

    // 为你推荐 穿插处-发帖点击 F00x
    fun reportRecommendSandClick(ass_id: String = "F37") {

    }

    // 推荐关注 曝光 F24
    fun reportRecommendFollowExposure(
        item_pos: Int, from_category_id: String?, forum_id: String?,
        from_ass_id: String = "F24"
    ) {
    }

    // 推荐关注  process: follow(关注) , 全部关注 F24
    fun reportRecommendFollowListClick(
        item_pos: Int, from_category_id: String?, forum_id: String?,
        from_ass_id: String = "F24", click_type: Int
    ) {
    }


    // 帖子发布页访问
    fun reportSendPostVisit() {}

    // 社区关注/消息入口访问
    fun reportMsgRemindVisit(item_pos: Int) {}

    // 热帖 ref
    fun reportHotPostVisit() {}

    // 热帖 F36 处-帖子点击 F36
    fun reportHotPostClick(
        from_ass_id: String, forum_id: String, post_id: String, post_pos: Int, click_type: Int,
        ass_id: String = "F36"
    ) {
    }

    // 热帖 处-帖子曝光
    fun reportHotPostExposure(ass_pos: Int, ass_id: String?, forum_id: String?, post_id: String?) {
    }

    // 热帖 F36 处-帖子曝光 F36
    fun reportHotPostExposure(
        from_ass_id: String, exposure: String,
        ass_id: String = "F36"
    ) {
    }


    // 快捷入口曝光
    fun reportHomeSpeedGateExposure(
        ass_pos: Int, ass_id: String?, exposure: String?
    ) {
    }

    // 快捷入口点击
    fun reportHomeSpeedGateClick(ass_pos: Int, ass_id: String?, item_pos: Int, item_id: String) {}

    // 首页热帖点击
    fun reportHomeHotPostClick(
        ass_pos: Int, ass_id: String?, item_pos: Int, item_id: String, click_type: Int,
    ) {
    }

    //        板块列表访问 F34
    fun reportForumListVisit(from_category_id: String) {
    }


    // 论坛板块列表，顶部组件位 F34处- 图标点击
    fun reportForumColumnClick(
        ass_pos: Int, item_pos: Int, forum_id: String?, category_id: String?,
        ass_id: String?, click_type: Int,
    ) {
    }

    // 论坛板块列表，顶部组件位 F34处-广告位曝光 如：精选顶部
    fun reportHomeForumColumnExposure(
        ass_pos: Int, category_Id: String? = null, ass_id: String? = "F34", exposure: String?
    ) {
    }

    //               F34处-板块曝光
    fun reportForumListExposure(
         from_category_id: String,
         forum_id: String?,
       )  {
    }

    //  F34处-板块点击 F34（隐藏）
    fun reportForumListClick(
        from_category_id: String, forum_id: String,   click_type: Int,
        ) {
    }

    //  板块访问
    fun reportForumVisit(forum_id: String) {
    }

     // 板块详情页 F33 处-帖子点击 F36
fun reportForumPostClick(
   forum_id: String, post_id: String,  post_pos:Int,click_type: Int,
   ass_id: String = "F36"
) {
}

    // 板块详情页 F33 处-帖子曝光 F36
    fun reportForumPostExposure(from_ass_id: String, exposure: String, ass_id: String = "F36") {
    }

    // 板块 F33 处-发布帖 F37
    fun reportForumSandClick(from_ass_id: String, forum_id: String, ass_id: String = "F37") {

    }


    // 下载浮层点击
    fun reportFloatDownloadClick(
        first_page_type: String?,
        from_page_type: String?,
        ass_id: String?,
        from_ass_id: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
      ) {}

    // 下载浮层曝光
    fun reportFloatDownloadExposure(
        first_page_type: String?,
        from_page_type: String?,
        ass_id: String?,
        from_ass_id: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
    ){}
    // 社区轮播图曝光 F00x
    fun reportHomeBannerExposure(
        ass_pos: Int, ass_id: String?, item_pos: Int?, item_id: String?
    ) {
    }

    // 社区轮播图点击 F00x
    fun reportHomeBannerClick(
        ass_pos: Int, ass_id: String?, item_pos: Int, item_id: String
    ) {
    }


    // 上报由 AOP 切面处理
    @GCVarReportPoint
    @AopKeep
    fun report(@ReportEntity data: CommReportBean) {
    }

    /**
     * Maps each position to a data index, keeps posts whose topicId is not yet in
     * alreadyReportList, records their ids there and serialises the kept posts. For example, take
     * positions [0,1,2] with isHasHeadView true, two posts and an empty list: index -1 is dropped,
     * index 0 gives post_pos "1", index 1 gives post_pos "2", and both topicIds are appended. A
     * second call with the same inputs returns "".
     */
    fun getPostExposureStr(
        positions: IntArray?, data: List<PostBean>, alreadyReportList: MutableList<String>,
        isHasHeadView: Boolean = false
    ): String {
        // Null positions or an empty list yield "", the same result as when every visible post was
        // already reported, so callers cannot tell these cases apart.
        if (positions == null || data.isEmpty()) {
            return ""
        }
        // Collects one object per newly exposed post.
        val jsonArray = JsonArray()
        // Positions are taken in array order, so the output order follows the caller's array, not
        // the data order.
        positions.forEach { i ->
            // 有头部视图时，列表位置整体后移一位
            val pos: Int = if (isHasHeadView) {
                // With a header, adapter position 0 is the header and becomes -1, which the range
                // check below discards.
                i - 1
            } else {
                i
            }
            // Positions outside the data, such as a footer or a stale position after the list
            // shrank, are skipped rather than throwing.
            if (pos >= 0 && data.size > pos) {
                val item = data.getOrNull(pos)
                // A null topicId is looked up and stored as "", so after one post without an id is
                // reported, every later post without an id is skipped. Because the list is updated
                // inside this loop, a position repeated in the same array is reported only once.
                if (item != null && alreadyReportList.contains(item.topicId ?: "").not()) {
                    val json = JsonObject()
                    // post_pos is one-based and counted from the data index, so a header does not
                    // shift it.
                    json.addProperty("post_pos", (pos + 1).toString())
                    // If topicId or forumId is null, Gson stores a JSON null for that key.
                    json.addProperty("post_id", item.topicId)
                    json.addProperty("forum_id", item.forumId)
                    jsonArray.add(json)
                    // Appending here is what makes later calls with the same list skip this post.
                    // The caller's list is mutated even though only a string is returned.
                    alreadyReportList.add(item.topicId ?: "")
                }
            }
        }
        // Returns compact JSON such as [{"post_pos":"1","post_id":"a","forum_id":"f"}], or "" when
        // nothing new was found.
        return if (jsonArray.size() > 0) jsonArray.toString() else ""
    }
}
