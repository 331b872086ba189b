/*
 * Holds the state and network calls behind the post detail screen. getPostDetail fetches the post,
 * its first comment page, its forum and, when one is linked, a game, and builds them into one
 * ordered node list on postLiveData. The other request methods load more comments, sub-comments,
 * votes, follows, deletions and replies, and each publishes its outcome on its own LiveData.
 * Callers set topicId, forumId, ownerId and the previous page codes first, because
 * getCommReportBean and updateIsHost read them. sendCommentIdList and allCommentIdList are reset
 * on a full refresh, and alreadyReportList keeps exposure reports to one per item.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.bu_community.forum.activity.PostDetailActivity.ReplyStatus
import com.hihonor.bu_community.forum.repository.PostDetailRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportBean.ButtonResult
import com.hihonor.bu_community.report.CommReportBean.ButtonType.NEGATIVE
import com.hihonor.bu_community.report.CommReportBean.ButtonType.POSITIVE
import com.hihonor.bu_community.report.CommReportBean.PostClick
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.CircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostCommentHeadBean
import com.hihonor.gamecenter.base_net.bean.PostDetailBannerBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailPlaceHolderBean
import com.hihonor.gamecenter.base_net.bean.PostEmptyCommentBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BallotItemBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.base_net.response.SubCommentResp
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Extends BaseDataViewModel with PostDetailRepository as mRepository. requestData,
 * pageStateLiveData, toastResLiveData, exceptionHandler and the loadListData hooks used below are
 * not declared here and come from that base.
 */
class PostDetailDataViewModel(application: Application) :
    BaseDataViewModel<PostDetailRepository>(
        application
    ) {
    private val TAG = "PostDetailDataViewModel"

    /**
     * Full node list for the screen in display order. It holds either the header and placeholder
     * pair from initPlaceholderData or the assembled detail from getPostDetail.
     */
    val postLiveData = MutableLiveData<List<BaseNode?>?>()
    /**
     * Receives each load-more comment page after comments sent by this user in the session have
     * been removed from it.
     */
    val commentLiveData = MutableLiveData<CommentDetailResp>()
    /**
     * Receives the page above the current one, as fetched by getUpCommentList.
     */
    val upCommentLiveData = MutableLiveData<CommentDetailResp>()
    /**
     * Receives a comment page fetched by explicit page index in getIndexComment.
     */
    val commentIndexLiveData = MutableLiveData<CommentDetailResp>()

    // 子评论
    val subCommentLiveData = MutableLiveData<List<PostCommentBean?>?>()

    // 关注状态
    val followStatusLiveData = MutableLiveData<String>()

    // 帖子投票
    val votePostResultLiveData = MutableLiveData<VoteResp>()

    // 评论投票
    val voteCommentResultLiveData = MutableLiveData<VoteResp>()

    // 删除评论
    val deleteCommentResultLiveData = MutableLiveData<CommunityBaseResp?>()

    // 发表评论 回复
    val sendCommentResultLiveData = MutableLiveData<String>()

    // 帖子中的投票
    val voteResultLiveData = MutableLiveData<VoteBean>()

    // 发表评论失败
    val sendCommentFailLiveData = MutableLiveData<Long>()

    /**
     * Final follow state of the forum after circleFollowForum: the requested state on success, or
     * its opposite on failure so the UI can roll the button back.
     */
    val circleFollowResult = MutableLiveData<Boolean>()

    // 当前发表的评论或回复ID，用于反查评论列表是否重复
    val sendCommentIdList = ArrayList<String>()

    // 当前获取到的评论ID
    val allCommentIdList = ArrayList<String>()
    var forumBean: Forum? = null
    /**
     * Post ID used by every request and report here. getPostDetail and getCommentList show the
     * empty page state when it is blank.
     */
    var topicId: String = ""
    var commentId: String = ""
    /**
     * Request ID of the game detail response, stored only when the game card is added to the list.
     */
    var reqId: String? = null
    /**
     * Set to true when a reply is sent. The send error path clears it, and so do both branches of
     * getIndexComment; a successful send does not clear it.
     */
    var isUploadCommenting: Boolean = false
    var isMainCommentId: Boolean = true
    var locationMainCommentId: String = ""
    var gameId: String = ""
    var forumId: String = ""
    /**
     * Taken from the post detail response and passed to the forum circle click and exposure
     * reports.
     */
    var topicType: String? = null
    /**
     * User ID of the post author. updateIsHost compares each comment author against it, and while
     * it is empty no comment is marked as host.
     */
    var ownerId: String = ""

    // 来源页
    var previousPageCode: String = ""

    // 来源资位
    var previousAssCode: String = ""
    /**
     * Asset ID of the entry point, passed as the first argument of most X report calls.
     */
    var previousAssId: String = ""
    /**
     * Post summary handed in from outside. initPlaceholderData builds its header from it, or from
     * an empty PostBean when it is null.
     */
    var postBean: PostBean? = null
    /**
     * Game info read by the float and forum reports; within this class it is set only through
     * setAppDetailInfo.
     */
    var mAppDetailInfo: AppDetailInfoBean? = null

    /**
     * Key prefixes for alreadyReportList, so that circle, content and vote exposures are keyed
     * apart from raw comment IDs.
     */
    private val exposureKeyContent = "content_"
    private val exposureKeyVote = "vote_"

    /**
     * IDs and keys of items already reported as exposed. reportCommentExposure checks it so each
     * item is reported once for the life of this view model, and onCleared empties it.
     */
    private val alreadyReportList: MutableList<String?> =
        ArrayList<String?>()

    /**
     * Flags every comment of the first page as a main comment, sets its host flag and appends it
     * after the header nodes. An empty or null page adds nothing.
     */
    private suspend fun addComment(
        list: MutableList<BaseNode>,
        commentResp: CommentDetailResp
    ) {
        coroutineScope {
            val posts = commentResp.posts
            if (!posts.isNullOrEmpty()) {
                posts.forEach { it.isMainComment = true }
                updateIsHost(posts)
                list.addAll(posts)
            }
        }
    }

    /**
     * Builds the report bean shared by the click, like, follow, reply and visit reports. It
     * carries this page's code and the current topicId, forumId and ownerId, so those fields must
     * be set before any report is sent.
     */
    private fun getCommReportBean(eventId: String): CommReportBean {
        val commReportBean = CommReportBean(
            eventId, previousPageCode,
            previousAssCode, ReportPageCode.PostDetails.code
        )
        commReportBean.post_id = topicId
        commReportBean.forum_id = forumId
        commReportBean.post_owner_id = ownerId
        return commReportBean
    }

    /**
     * Loads the whole detail screen in one coroutine and publishes it with a single setValue, so
     * the header, content, circle, vote, comment header and comments arrive in one update. Any
     * exception, including a null comment response reaching the !! below, ends in loadListDataFail
     * with the chosen list type.
     */
    fun getPostDetail(
        getListDataType: GetListDataType,
        isRetryRequest: Boolean = false
    ) {
        GCLog.i(TAG, "getPostDetail: start, getListDataType=" + getListDataType)
        if (TextUtils.isEmpty(topicId)) {
            pageStateLiveData.value = PageState.EMPTY
            GCLog.e(TAG, "getPostDetail: topicId = null return")
            return
        }
        var type = getListDataType
        // Unless this is a retry, the caller's type is replaced with PULL_REFRESH. Every first
        // load is therefore treated as a refresh and clears the comment ID lists below.
        if (!isRetryRequest) {
            type = GetListDataType.PULL_REFRESH
        }
        // Lets the base prepare for the chosen list type. The same type is later passed to
        // loadListDataSuccess or loadListDataFail.
        loadListDataBefore(type)
        val getListType = type
        // On a full refresh the sent and seen comment IDs start over, since the comment list is
        // rebuilt from the first page.
        if (isPullOrPageRefresh(getListType)) {
            sendCommentIdList.clear()
            allCommentIdList.clear()
        }
        viewModelScope.launch(exceptionHandler) {
            try {
                // The post detail and the first comment page are fetched in parallel, and both are
                // awaited before anything is built.
                val postDetailDef = async { mRepository.getPostDetail(topicId) }
                val commentDef = async { mRepository.getCommentList(topicId) }
                val postDetailResp: PostDetailResp = postDetailDef.await()
                val commentResp: CommentDetailResp = commentDef.await()!!
                val list: MutableList<BaseNode> = ArrayList<BaseNode>()
                val postHead = PostHeadBean(postDetailResp)
                // Shadows the field, so the empty check uses the ID returned in the response
                // rather than the one requested.
                val topicId: String? = postDetailResp.topicId
                if (postDetailResp.isNoData() || TextUtils.isEmpty(topicId)) {
                    pageStateLiveData.setValue(PageState.EMPTY)
                    GCLog.e(TAG, "getPostDetail: postDetail isNoData return")
                    return@launch
                }
                // Stored for the forum exposure and click reports.
                topicType = postDetailResp.topicType

                // topicType 为 10 时显示轮播图
                if (postDetailResp.topicType.equals("10", false)) {
                    val imageList: List<ImageBean>? =
                        postDetailResp.imageList
                    if (!imageList.isNullOrEmpty()) {
                        val postDetailBannerBean = PostDetailBannerBean(postDetailResp)
                        postDetailBannerBean.bannerImgList = postDetailBannerBean.topicDetail.imageList
                        list.add(postDetailBannerBean)
                    }
                }
                // Forum info needs the forumId from the post response, so it is fetched only after
                // the post detail has arrived. A missing forumId is sent as an empty string.
                val forumDef = async { mRepository.getForumInfo(postDetailResp.forumId ?: "") }
                val forumList: ForumDetailResp = forumDef.await()!!
                async { mRepository.getForumBanner(postDetailResp.forumId ?: "") }

                // comment number
                postHead.mainCommentCount = StringUtil.parseInt(commentResp.postNumber)
                // Both counts are parsed from response strings with StringUtil.parseInt.
                // commentCount then decides below between the empty-state node and the comment
                // nodes.
                postHead.commentCount = StringUtil.parseInt(commentResp.totalPosts)
                list.add(postHead)
                list.addAll(mRepository.getPostContent(postDetailResp))
                // Only the first forum of the first category is used. A missing level gives null,
                // and the circle fields copied below are then null too.
                val forumDetail: Forum? =
                    forumList.categoryList?.getOrNull(0)?.forumList
                        ?.getOrNull(0)
                postHead.circleForum = forumDetail

                val circleBean = CircleBean(postDetailResp)
                circleBean.totalPost = forumDetail?.totalPost
                circleBean.followers = forumDetail?.followers
                circleBean.forumId = forumDetail?.forumId
                circleBean.forumType = forumDetail?.forumType
                circleBean.forumName = forumDetail?.forumName
                circleBean.imageUrl = forumDetail?.imageUrl
                list.add(circleBean)

                // 投票组件
                val voteBean: VoteBean? = postDetailResp.voteBean
                // The vote node is added only when there is a config and at least one ballot item.
                // totalBallotCount is the sum of the item counts, written back onto the config
                // before wrapping; for example, items with 3, 5 and 2 ballots give 10.
                if (voteBean != null && voteBean.ballotConfig != null && !voteBean.ballotItemList.isNullOrEmpty()) {
                    var totalBallotCount = 0
                    voteBean.ballotItemList?.forEach { b: BallotItemBean ->
                        totalBallotCount += b.itemBallotCount
                    }
                    voteBean.ballotConfig?.totalBallotCount = totalBallotCount
                    list.add(PostVoteBean(voteBean))
                }
                list.add(PostCommentHeadBean())
                // headCount records how many nodes come before the comments. For example, a
                // header, two content nodes, a circle, a vote and the comment header give 6, and
                // the game card below is inserted at that index.
                postHead.headCount = list.size

                // When there are no comments, a single empty-state node stands in the comment
                // area.
                if (postHead.commentCount == 0) {
                    list.add(PostEmptyCommentBean())
                } else {
                    addComment(list, commentResp)
                }

                // A linked game is looked up only when the forum's relatedItemIds parses to a
                // positive number.
                val relatedItemIds: Int =
                    StringUtil.parseInt(forumDetail?.relatedItemIds)
                if (relatedItemIds > 0) {
                    val appDetailResp: AppDetailResp = async {
                        fetchGameDetails(relatedItemIds) }.await()
                    val detailInfo: AppDetailInfoBean? = appDetailResp.detailInfo
                    // The banner is copied onto the circle node even when the card itself is
                    // rejected below.
                    circleBean.tutorialImg3 = appDetailResp.detailInfo?.heardBannerInfo?.banner

                    // The card is shown only when errorCode is 0 and the detail has a positive
                    // apkId or a non-empty package name.
                    if (appDetailResp.errorCode == 0 && detailInfo?.let { it1 ->
                            (it1.apkId > 0
                                || !TextUtils.isEmpty(
                            it1.pName
                            ))
                        } == true
                    ) {
                        this@PostDetailDataViewModel.reqId =
                            appDetailResp.reqId
                        // headCount is read from the header node found in the list and raised by
                        // one, so that after the card is inserted it still counts every node above
                        // the comments. If no header is found, headCount stays 0 and the card goes
                        // to index 0.
                        val postHeadBean: PostHeadBean? =
                            this@PostDetailDataViewModel.mRepository.getPostHeadBean(
                                list
                            )
                        var headCount = 0
                        if (postHeadBean != null) {
                            headCount = postHeadBean.headCount
                            postHeadBean.headCount = headCount + 1
                        }
                        val gameCardBean: PostGameCardBean =
                            PostGameCardBean(appDetailResp.detailInfo)
                        list.add(headCount, gameCardBean)
                    }
                }

                // list 为空且为下拉或者分页刷新情况直接展示空视图
                if (list.isEmpty() && isPullOrPageRefresh(getListType)) {
                    this@PostDetailDataViewModel.pageStateLiveData.setValue(PageState.EMPTY)
                    return@launch
                }
                // Seeds allCommentIdList with the IDs of the first comment page; entries without a
                // postId are skipped.
                list.forEach {
                    if (it is PostCommentBean) {
                        if (!TextUtils.isEmpty(it.postId)) {
                            allCommentIdList.add(it.postId)
                        }
                    }
                }
                // The success state is set before the list is published.
                this@PostDetailDataViewModel.loadListDataSuccess(getListType)
                this@PostDetailDataViewModel.postLiveData.setValue(list)
            } catch (e: Throwable) {
                this@PostDetailDataViewModel.loadListDataFail(getListType)
            }
        }

    }

    /**
     * Loads the replies to one comment, and returns at once when the comment has no postId or no
     * totalReplies (totalReplies is passed on to the repository). Replies get their host flags
     * before they are published. An empty reply list publishes nothing, while a request error or
     * an unsuccessful response shows the no-network toast.
     */
    fun getSubCommentList(comment: PostCommentBean) {
        if (TextUtils.isEmpty(comment.postId) || TextUtils.isEmpty(
                comment.totalReplies
            )
        ) {
            return
        }

        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.getSubCommentList(
                    comment.postId,
                    comment.totalReplies
                )
            },
            requestError = { requestErrorException: RequestErrorException? ->
                this@PostDetailDataViewModel.toastResLiveData.setValue(R.string.no_net_connect_hint)
                true
            },
            dealData = { resp: SubCommentResp? ->
                if (!resp!!.posts.isNullOrEmpty()) {
                    updateIsHost(resp.posts)
                    this@PostDetailDataViewModel.subCommentLiveData.setValue(resp.posts)
                }
                if (!resp.isSuccess()) {
                    this@PostDetailDataViewModel.toastResLiveData.setValue(R.string.no_net_connect_hint)
                }
            }
        )
    }

    /**
     * Loads the next comment page as LOAD_MORE. It passes the same arguments as the first-page
     * request in getPostDetail, so the repository decides which page comes back.
     */
    fun getCommentList() {
        val type: GetListDataType = GetListDataType.LOAD_MORE
        if (TextUtils.isEmpty(topicId)) {
            pageStateLiveData.setValue(PageState.EMPTY)
            return
        }
        requestData(
            { netCacheParam: NetCacheParam? ->
                this@PostDetailDataViewModel.mRepository.getCommentList(
                    topicId
                )
            },
            getListDataType = type,
            dealData = { resp: CommentDetailResp ->
                if (!resp.posts.isNullOrEmpty()) {
                    resp.posts?.let { posts: MutableList<PostCommentBean> ->
                        val iterator = posts.iterator()
                        // Comments whose IDs are in sendCommentIdList are removed from the page.
                        // For example, a reply sent as c9 that turns up on page 2 is dropped
                        // there. All other comments are flagged as main comments and recorded in
                        // allCommentIdList.
                        while (iterator.hasNext()) {
                            val value: PostCommentBean = iterator.next()
                            value.isMainComment = true
                            if (sendCommentIdList.contains(value.postId)) {
                                iterator.remove()
                            } else {
                                allCommentIdList.add(value.postId)
                            }
                        }
                    }
                    // updateIsHost runs on the filtered list. commentLiveData is set even when the
                    // page is empty or null.
                    updateIsHost(resp.posts)
                }
                commentLiveData.setValue(resp)
            })
    }

    /**
     * Fetches a comment page by index and publishes it whole, without the sendCommentIdList
     * filtering that getCommentList applies. Both outcomes clear isUploadCommenting.
     */
    fun getIndexComment(pageIndex: Int) {
        requestData({ netCacheParam: NetCacheParam? ->
            this@PostDetailDataViewModel.mRepository.getIndexComment(
                topicId, pageIndex
            )
        }, requestError = { requestErrorException: RequestErrorException? ->
            isUploadCommenting = false
            true
        }, dealData = { resp: CommentDetailResp? ->
            isUploadCommenting = false
            if (!resp!!.posts.isNullOrEmpty()) {
                resp.posts?.forEach { it?.isMainComment = true }
                updateIsHost(resp.posts)
            }
            commentIndexLiveData.setValue(resp)
        })
    }

    /**
     * Walks upward from the repository's upPageIndex: each call requests a page and lowers the
     * index by one. Once the index is 0 or below, no further requests are made.
     */
    fun getUpCommentList() {
        val pageIndex = mRepository.upPageIndex
        if (pageIndex <= 0) {
            return
        }
        requestData({ netCacheParam: NetCacheParam? ->
            val upPageIndex = this@PostDetailDataViewModel.mRepository.upPageIndex
            this@PostDetailDataViewModel.mRepository.getIndexComment(
                topicId, upPageIndex
            )
        }, dealData = { resp: CommentDetailResp? ->
            if (!resp!!.posts.isNullOrEmpty()) {
                resp.posts?.forEach { it?.isMainComment = true }
                updateIsHost(resp.posts)
            }
            upCommentLiveData.setValue(resp)
        })
        mRepository.upPageIndex = pageIndex - 1
    }

    fun getLoginUserId(): String? {
        return CommunityUserInfoManager.instance.getUserId()
    }

    /**
     * Sends the circle click report point, passing the click type as text along with the fixed
     * asset code F182 and the current forumId.
     */
    fun reportCircleClick(clickType: Int) {
        reportFocusCircleClick(
            ReportArgsHelper.from_page_code, "F182", ReportArgsHelper.first_page_code,
            forumId, clickType.toString()
        )
    }

    /**
     * Reports a click on the post through both report channels. The comment ID is filled in only
     * when the click concerns a comment.
     */
    fun reportClick(
        postClick: PostClick,
        commentId: String? = null
    ) {
        val commReportBean = getCommReportBean("8810230003")
        commReportBean.click_type = (postClick.type)
        commReportBean.comment_id = (commentId)
        CommReportManager.report(commReportBean)
        XCommReportManager.reportPostPostClick(previousAssId, topicId, forumId, ownerId, postClick.type)
    }

    /**
     * Looks at the positions currently visible in recyclerView and reports each node type its own
     * way. Main comments are gathered into one JSON array and sent in a single report, while
     * circle, video content and vote nodes trigger their own exposure reports. alreadyReportList
     * makes each item count once, however often the list is scrolled.
     */
    fun reportCommentExposure(recyclerView: RecyclerView, data: List<BaseNode>?) {
        val firstVisibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, true)
        if (firstVisibleItem == null || firstVisibleItem.isEmpty() || data.isNullOrEmpty()) {
            return
        }
        val commReportBean = getCommReportBean("8810233102")
        val jsonArray = JsonArray()
        for (index in firstVisibleItem) {
            // Visible positions outside the range of data are skipped.
            if (data.size <= index || index < 0) {
                continue
            }
            val node = data[index]
            if (node is PostCommentBean) {
                // Sub-comments are skipped here; only main comments go into the exposure array.
                if (!node.isMainComment) {
                    continue
                }
                if (alreadyReportList.contains(node.postId)) {
                    continue
                }
                // A comment without a createUser is not added to alreadyReportList, so it is
                // checked again on the next call.
                if (node.createUser != null) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("comment_id", node.postId)
                    jsonObject.addProperty("comment_owner_id", node.createUser!!.userId)
                    jsonArray.add(jsonObject)
                    alreadyReportList.add(node.postId)
                }
            } else if (node is CircleBean) {
                val id = exposureKeyContent +
                    node.forumId +
                    node.forumType

                if (!alreadyReportList.contains(id)) {
                    // The forum exposure takes the adapter position as its item position.
                    reportForumExposure(index)
                    alreadyReportList.add(id)
                }
            } else if (node is PostDetailContentBean) {
                // Every content node is marked as seen, but only item type 3 sends the video
                // exposure reports, using videoPosition as the position.
                val id = exposureKeyContent + node.itemType + node.contentPosition
                if (!alreadyReportList.contains(id)) {
                    if (node.itemType == 3) {
                        reportVideoExposure(
                            ReportArgsHelper.first_page_code,
                            ReportPageCode.PostDetails.code,
                            previousPageCode, topicId, node.videoPosition
                        )
                        XCommReportManager.reportPostVideoExposure(topicId,
                            node.videoPosition, "F63")
                    }
                    alreadyReportList.add(id)
                }
            } else if (node is PostVoteBean) {
                // A vote without a ballotId is keyed as the bare prefix.
                val id = exposureKeyVote +
                    node.voteBean
                        .ballotConfig?.ballotId.orEmpty()
                // A local copy falls back to the global from_ass_id when no previous asset code
                // was given; the field itself is not changed.
                var previousAssCode = previousAssCode
                if (previousAssCode.isEmpty()) {
                    previousAssCode = ReportArgsHelper.from_ass_id
                }
                if (!alreadyReportList.contains(id)) {
                    reportVoteExposure(
                        ReportArgsHelper.first_page_code,
                        ReportPageCode.PostDetails.code,
                        previousPageCode,
                        node.voteBean.ballotConfig?.ballotId,
                        previousAssCode,
                        topicId
                    )
                    XCommReportManager.reportPostVoteExposure(node.voteBean.ballotConfig?.ballotId,
                        topicId, "F62")
                    alreadyReportList.add(id)
                }
            }
        }
        // No comment report is sent when no new main comment became visible.
        if (jsonArray.size() <= 0) {
            return
        }
        commReportBean.exposure = (jsonArray.toString())
        commReportBean.ass_id = ("F31")
        CommReportManager.report(commReportBean)
        XCommReportManager.reportPostCommentExposure(previousAssId,
            topicId, forumId, ownerId, jsonArray.toString())
    }

    /**
     * Routes a reply outcome to the matching report pair. REPLY_COMMENT and REPLY_SUB_COMMENT
     * carry the comment replied to, and REPLY_POST is a comment on the post itself.
     */
    fun reportCommentResult(
        responseBean: CommunityBaseResp,
        replyStatus: ReplyStatus
    ) {
        when (replyStatus) {
            ReplyStatus.REPLY_COMMENT -> if (responseBean.isSuccess()) {
                reportReplyCommentSuccess(replyStatus.commentBean)
            } else {
                reportReplyCommentFall(replyStatus.commentBean, responseBean.errorCode)
            }
            ReplyStatus.REPLY_SUB_COMMENT -> if (responseBean.isSuccess()) {
                reportReplyCommentSuccess(replyStatus.subCommentBean)
            } else {
                reportReplyCommentFall(replyStatus.subCommentBean, responseBean.errorCode)
            }
            ReplyStatus.REPLY_POST -> if (responseBean.isSuccess()) {
                reportSendCommentSuccess()
            } else {
                reportSendCommentFall(responseBean.errorCode)
            }
        }
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88102317703")
    fun reportFloatClick(
        from_page_code: String?,
        from_ass_id: String?,
        first_page_code: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        trackingParameter: String?
    ) {
    }

    /**
     * Sends the floating download button click through reportFloatClick and XCommReportManager.
     * When mAppDetailInfo is null, the apkId and verCode arguments become the text null, since
     * toString on a null receiver returns that.
     */
    fun reportFloatDownloadClick() {
        reportFloatClick(
            previousPageCode,
            previousAssId,
            ReportArgsHelper.first_page_code,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            mAppDetailInfo?.channelInfo
        )
        // Sets the global item position to 1 in both report helpers before the X report, and the
        // values stay set afterwards.
        ReportArgsHelper.item_pos = 1
        XReportParams.AssParams.item_pos = 1
        XCommReportManager.reportFloatDownloadClick(
            "F23",
            XReportParams.PagesParams.from_page_type,
            "F177",
            XReportParams.AssParams.from_ass_id,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString()
        )
    }

    /**
     * Sends the same arguments as the click report, but as an exposure. Unlike the click, it
     * leaves item_pos untouched.
     */
    fun reportFloatDownloadExposure() {
        reportFloatExposure(
            previousPageCode,
            previousAssId,
            ReportArgsHelper.first_page_code,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            mAppDetailInfo?.channelInfo
        )
        XCommReportManager.reportFloatDownloadExposure(
            "F23",
            XReportParams.PagesParams.from_page_type,
            "F177",
            XReportParams.AssParams.from_ass_id,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString()
        )
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88102317702")
    fun reportFloatExposure(
        from_page_code: String?,
        from_ass_id: String?,
        first_page_code: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        trackingParameter: String?
    ) {
    }

    /**
     * Bodiless report point fed by reportCircleClick.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88102318203")
    fun reportFocusCircleClick(
        from_page_code: String?,
        from_ass_id: String?,
        first_page_code: String?,
        forum_id: String?,
        click_type: String?
    ) {
    }

    /**
     * Bodiless report point fed only by reportForumClick, since it is private.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88102318103")
    private fun reportForumCircleClick(
        from_page_code: String?,
        from_ass_id: String?,
        first_page_code: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        topic_type: String?,
        ass_pos: Int?,
        ass_id: String?
    ) {
    }

    /**
     * Bodiless report point fed by reportForumExposure, which reportCommentExposure calls from its
     * circle branch.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88102318102")
    private fun reportForumCircleExposure(
        from_page_code: String?,
        from_ass_id: String?,
        first_page_code: String?,
        post_id: String?,
        forum_id: String?,
        post_owner_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        topic_type: String?,
        ass_pos: Int?,
        ass_id: String?
    ) {
    }

    /**
     * Reports a click on the circle card with asset code F181 and the given item position.
     */
    fun reportForumClick(itemPos: Int?) {
        reportForumCircleClick(
            previousPageCode,
            previousAssId,
            ReportArgsHelper.first_page_code,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            topicType,
            itemPos,
            "F181"
        )
    }

    /**
     * Exposure counterpart of reportForumClick; reportCommentExposure passes the adapter index as
     * the position.
     */
    fun reportForumExposure(itemPos: Int?) {
        reportForumCircleExposure(
            previousPageCode,
            previousAssId,
            ReportArgsHelper.first_page_code,
            topicId,
            forumId,
            ownerId,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            topicType,
            itemPos,
            "F181"
        )
    }

    /**
     * Reports a like or unlike tap on a comment before the request is made. POSITIVE marks a like
     * and NEGATIVE an unlike, and the owner ID is left unset when the comment has no author.
     */
    fun reportLike(isLike: Boolean, post: PostCommentBean) {
        val commReportBean = getCommReportBean("8810230034")
        commReportBean.button_type = ((if (isLike) POSITIVE else NEGATIVE).type)
        commReportBean.comment_id = (post.postId)
        if (post.createUser != null) {
            commReportBean.comment_owner_id = (post.createUser!!.userId)
        }
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportPostCommentLike(previousAssId, topicId, ownerId,
            forumId, post.postId, post.createUser?.userId, (if (isLike) POSITIVE else NEGATIVE).type)
    }

    /**
     * Sent only when a like on the post itself succeeds.
     */
    fun reportLikePostSuccess() {
        CommReportManager.report(getCommReportBean("8810000046"))
        XUserInteractionReportManager.reportPostLikeSuccess(forumId, topicId, ownerId)
    }

    /**
     * Reports the outcome of a comment like. Success callers pass -1 as errorCode, and any
     * negative value leaves error_code unset and sends null to the X manager.
     */
    fun reportLikeResult(
        buttonResult: ButtonResult,
        post: PostCommentBean, errorCode: Int
    ) {
        val commReportBean = getCommReportBean("8810230035")
        setCommentData(post, commReportBean)
        commReportBean.vote_result = buttonResult.type
        if (errorCode >= 0) {
            commReportBean.error_code = errorCode
        }
        CommReportManager.report(commReportBean)
        if (errorCode >= 0) {
            XUserInteractionReportManager.reportPostCommentLikeResult(previousAssId, topicId, ownerId,
                forumId, post.postId, post.createUser?.userId, buttonResult.type, commReportBean.error_code)
        } else {
            XUserInteractionReportManager.reportPostCommentLikeResult(previousAssId, topicId, ownerId,
                forumId, post.postId, post.createUser?.userId, buttonResult.type, null)
        }
    }

    /**
     * Reports a tap on reply for a comment; a null comment sends nothing.
     */
    fun reportReply(post: PostCommentBean?) {
        if (post == null) {
            return
        }
        val commReportBean = getCommReportBean("8810230037")
        commReportBean.comment_id = (post.postId)
        if (post.createUser != null) {
            commReportBean.comment_owner_id = (post.createUser!!.userId)
        }
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportReplyCommentClick(previousAssId, topicId,
            ownerId, forumId, post.createUser?.userId, post.postId)
    }

    /**
     * Reports a failed reply to a comment or sub-comment. A null post still sends the report, just
     * without comment fields.
     */
    fun reportReplyCommentFall(
        post: PostCommentBean?,
        errorCode: Int
    ) {
        val commReportBean = getCommReportBean("8810230041")
        setCommentData(post, commReportBean)
        commReportBean.error_code = (errorCode)
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportReplyCommentFail(previousAssId, topicId,
            ownerId, forumId, post?.createUser?.userId, post?.postId, errorCode)
    }

    /**
     * Success counterpart of reportReplyCommentFall. setCommentData leaves out the comment fields
     * when post is null.
     */
    fun reportReplyCommentSuccess(post: PostCommentBean?) {
        val commReportBean = getCommReportBean("8810230040")
        setCommentData(post, commReportBean)
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportReplyCommentSuccess(previousAssId, topicId,
            ownerId, forumId, post?.createUser?.userId, post?.postId)
    }

    /**
     * Reports the tap on the send button for a comment on the post.
     */
    fun reportSendComment() {
        val commReportBean = getCommReportBean("8810230036")
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportSendCommentClick(previousAssId, topicId, ownerId, forumId)
    }

    /**
     * Reports how long the page was shown. The duration goes to the shared bean and, together with
     * the first, current and source page type and ID, to XTimeReportManager.
     */
    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {
        val commReportBean = getCommReportBean("8810230045")
        commReportBean.time = (duration)
        CommReportManager.report(commReportBean)
        XTimeReportManager.reportPageStayTime(duration, firstPageType,
            firstPageId, currentPageType, currentPageId, fromPageType, fromPageId)
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810236302")
    fun reportVideoExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String?,
        post_id: String?,
        ass_pos: Int
    ) {
    }

    /**
     * Reports a visit. The optional map supplies browse_task, device_info, unique_key and url, and
     * a missing map or key leaves that field null.
     */
    fun reportVisit(extReportParamMap: ConcurrentHashMap<String, String>? = null) {
        val commReportBean = getCommReportBean("8810230001")
        commReportBean.browse_task = (extReportParamMap?.get("browse_task"))
        commReportBean.device_info = (extReportParamMap?.get("device_info"))
        commReportBean.unique_key = (extReportParamMap?.get("unique_key"))
        commReportBean.url = (extReportParamMap?.get("url"))
        CommReportManager.report(commReportBean)
        XCommReportManager.reportPostVisit(topicId, forumId, ownerId)
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810236203")
    fun reportVoteClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String?,
        vote_id: String?,
        from_ass_id: String?,
        selectd_item_id: ArrayList<String>,
        post_id: String?
    ) {
    }

    fun reportVoteClick(
        vote_id: String?,
        selectd_item_id: ArrayList<String>,
        post_id: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810236202")
    fun reportVoteExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String?,
        vote_id: String?,
        from_ass_id: String?,
        post_id: String?
    ) {
    }

    /**
     * 发布回复请求，包括帖子，评论，子评论
     */
    fun sendComment(
        requestBean: RequestCreatePostReq,
        replyStatus: ReplyStatus
    ) {
        // Marks a reply as in flight. The error path below clears it, but on success nothing in
        // this method does.
        isUploadCommenting = true
        // Start time used to post the elapsed milliseconds to sendCommentFailLiveData on failure.
        val requestStartTime = System.currentTimeMillis()

        // On success the new postId is added to sendCommentIdList, so getCommentList drops that
        // comment when it appears on a later page; a null postId is stored as an empty string. On
        // failure a CommunityBaseResp carrying only the error code sends reportCommentResult down
        // its failure branch.
        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.sendComment(
                    requestBean
                )
            },
            requestError = { e ->
                isUploadCommenting = false
                when (e.errCode) {
                    // Two codes show the account-disabled toast and one shows the sensitive-words
                    // toast. Any other error shows the generic failure toast.
                    100100011, 100100012 -> toastResLiveData.setValue(R.string.account_disabled)
                    102000089 -> toastResLiveData.setValue(R.string.sensitive_words)
                    else -> toastResLiveData.setValue(R.string.pin_fail)
                }
                val communityBaseResp = CommunityBaseResp()
                communityBaseResp.errorCode = e.errCode
                reportCommentResult(communityBaseResp, replyStatus)
                sendCommentFailLiveData.postValue(System.currentTimeMillis() - requestStartTime)
                true
            },
            dealData = { resp ->
                sendCommentIdList.add(resp.postId ?: "")
                sendCommentResultLiveData.setValue(resp.postId)
                reportCommentResult(resp, replyStatus)
            }
        )
    }

    fun setAppDetailInfo(appInfo: AppDetailInfoBean?) {
        mAppDetailInfo = appInfo
    }

    /**
     * Passes straight through to DownloadInstallDataConvertHelper. The pageIdNo default is
     * evaluated on each call, so it reflects the page current at call time.
     */
    suspend fun syncItemAppInfo(
        childItem: AppInfoBean?,
        pageIdNo: String? = TrackingChannelHelper.getCurrentPageIdNo(),
        assId: Int? = 0,
        itemPos: Int? = null,
        attachInfo: String? = null,
        intent: Intent? = null
    ): AppInfoBean? {
        return DownloadInstallDataConvertHelper.syncItemAppInfo(
            childItem,
            pageIdNo,
            assId,
            itemPos,
            attachInfo,
            intent
        )
    }

    /**
     * Sets isHost on every PostCommentBean and recurses into its posts, so replies at any depth
     * are marked; nodes of other types are passed over. For example, with ownerId u1, a comment by
     * u1 is host, while one by u2 or with no author is not. A blank ownerId makes every comment
     * non-host.
     */
    fun updateIsHost(posts: List<BaseNode>?) {
        if (posts.isNullOrEmpty()) {
            return
        }
        posts.forEach {
            if (it is PostCommentBean) {
                if (ownerId.isEmpty()) {
                    it.isHost = false
                } else {
                    if (it.createUser?.userId.isNullOrEmpty()) {
                        it.isHost = false
                    } else {
                        it.isHost = (TextUtils.equals(ownerId, it.createUser?.userId ?: ""))
                    }
                }
                updateIsHost(it.posts)
            }
        }
    }

    /**
     * Casts ballots in a post's vote. A logged-out user is sent to login and nothing is requested,
     * and a null ballotId sends nothing. The result is delivered with postValue.
     */
    fun userVote(checkItemIds: ArrayList<String>, ballotId: String?) {
        if (!GcAccountManager.isUserLogin) {
            GcAccountManager.startLogin()
            return
        }
        if (ballotId == null) {
            return
        }
        requestData(
            { netCacheParam: NetCacheParam? -> mRepository.userVote(checkItemIds, ballotId) },
            requestError = { e ->
                false
            },
            dealData = { bean ->
                voteResultLiveData.postValue(bean)
            }
        )
    }

    /**
     * Only reports the vote submission; the ballot request itself is made by userVote. fromAssId
     * falls back to the global from_ass_id, as in the vote exposure.
     */
    fun voteClick(voteBean: VoteBean, checkIds: ArrayList<String>) {
        val fromAssId =
            if (previousAssCode.isEmpty()) ReportArgsHelper.from_ass_id else previousAssCode

        reportVoteClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PostDetails.code,
            previousPageCode,
            voteBean.ballotConfig?.ballotId, fromAssId, checkIds, topicId
        )
        XCommReportManager.reportPostVoteClick(voteBean.ballotConfig?.ballotId,
            checkIds, topicId)
    }

    /**
     * Likes or unlikes a comment by sending action 1 or 0. Both outcomes publish a VoteResp
     * carrying itemPosition, so the UI can update that row.
     */
    fun voteComment(
        isVote: Boolean,
        comment: PostCommentBean,
        itemPosition: Int
    ) {
        reportLike(isVote, comment)
        val action = if (isVote) "1" else "0"
        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.voteComment(
                    comment.postId, action
                )!!
            },
            requestError = { e ->
                if (isVote) {
                    reportLikeResult(ButtonResult.POSITIVE_FALL, comment, e.errCode)
                } else {
                    reportLikeResult(ButtonResult.NEGATIVE_FALL, comment, e.errCode)
                }

                val voteResp = VoteResp()
                voteResp.itemPosition = itemPosition
                voteResp.totalVotes = comment.totalVotes
                if (e.errCode == 101120011 || e.errCode == 101120012) {
                    // For these two codes the requested state is shown anyway. For any other error
                    // the comment's current vote state is restored, or 0 when it has none, along
                    // with its old total.
                    voteResp.voteState = action
                } else {
                    voteResp.voteState = comment.getIsVote() ?: "0"
                }
                voteCommentResultLiveData.setValue(voteResp)

                false
            },
            dealData = { voteResp ->
                if (isVote) {
                    // -1 tells reportLikeResult that there is no error code.
                    reportLikeResult(ButtonResult.POSITIVE_SUCCESS, comment, -1)
                } else {
                    reportLikeResult(ButtonResult.NEGATIVE_SUCCESS, comment, -1)
                }
                voteResp.itemPosition = itemPosition
                voteResp.voteState = action
                voteCommentResultLiveData.setValue(voteResp)
            }
        )
    }

    /**
     * Likes or unlikes the post itself. The view is disabled until an outcome arrives and is
     * re-enabled on both paths.
     */
    fun votePost(isVote: Boolean, totalVotes: Int, view: View?) {
        val action = if (isVote) "1" else "0"
        view?.isEnabled = false
        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.votePost(
                    topicId, action
                )
            },
            requestError = { e ->
                if (view != null) {
                    view.isEnabled = true
                }
                if (e.errCode == 101120011 || e.errCode == 101120012) {
                    // For these two codes the result is built locally with the count moved by one.
                    // For example, totalVotes 7 gives 8 with isVote true and 6 with isVote false.
                    val voteResp = VoteResp()
                    voteResp.voteState = action
                    voteResp.totalVotes =
                        (if (isVote) totalVotes + 1 else totalVotes - 1).toString()
                    votePostResultLiveData.setValue(voteResp)
                    true
                } else if (e.errCode == 102000095) {
                    // This code shows the overload toast instead of a result. Any other error
                    // publishes nothing here.
                    toastResLiveData.setValue(R.string.CS_overload_message)
                    true
                } else {
                    false
                }
            },
            dealData = { votePostResp ->
                if (view != null) {
                    view.isEnabled = true
                }
                if (isVote) {
                    // Only a successful like is reported as a success, not an unlike.
                    reportLikePostSuccess()
                }
                votePostResp.voteState = action
                votePostResultLiveData.setValue(votePostResp)
            }
        )
    }

    /**
     * Follows (1) or unfollows (0) the current forumId. clickView is not disabled here, but both
     * paths re-enable it before calling onCircleFollowResult.
     */
    fun circleFollowForum(isFollow: Boolean, clickView: View) {
        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.followForum(
                    forumId,
                    if (isFollow) 1 else 0
                )
            },
            requestError = { requestErrorException: RequestErrorException ->
                clickView.isEnabled = true
                onCircleFollowResult(isFollow, false, requestErrorException.errCode)
                true
            },
            dealData = { baseResponseInfo: BaseResponseInfo? ->
                clickView.isEnabled = true
                onCircleFollowResult(isFollow, true)
            }
        )
    }

    /**
     * Deletes a comment from this post. Both outcomes publish a CommunityBaseResp stamped with
     * position so the UI can find the row; on failure it is built from the exception's code and
     * message.
     */
    fun deleteComment(commentId: String, position: Int) {
        requestData(
            { netCacheParam: NetCacheParam? ->
                mRepository.deleteComment(
                    commentId, topicId
                )!!
            },
            requestError = { requestErrorException ->
                val deleteCommentResp = CommunityBaseResp()
                deleteCommentResp.errorCode = requestErrorException.errCode
                deleteCommentResp.errorMessage = requestErrorException.errMsg
                deleteCommentResp.itemPosition = position
                deleteCommentResultLiveData.setValue(deleteCommentResp)
                toastResLiveData.setValue(R.string.delete_fail)
                true
            },
            dealData = { resp ->
                resp.itemPosition = position
                deleteCommentResultLiveData.setValue(resp)
                toastResLiveData.setValue(R.string.delete_comment_success)
            }
        )
    }

    /**
     * Follows (F) or unfollows (C) the post author, and does nothing for a blank target ID. The
     * tap is reported first and the view stays disabled until the response. A failure is turned
     * into a FollowUserResp holding the error code, so onFollowResult handles both paths.
     */
    fun followPostAuthor(targetUserId: String?, isFollow: Boolean, view: View) {
        if (targetUserId.isNullOrEmpty()) {
            return
        }
        reportFollow(isFollow)
        val action = if (isFollow) "F" else "C"
        view.isEnabled = false
        requestData({ netCacheParam: NetCacheParam? ->
            mRepository.followUser(targetUserId, action)
        },
            requestError = { requestErrorException ->
                view.isEnabled = true
                val resp = FollowUserResp()
                resp.errorCode = requestErrorException.errCode
                onFollowResult(resp, isFollow)
                true
            },
            dealData = { followUserResp: FollowUserResp ->
                view.isEnabled = true
                onFollowResult(followUserResp, isFollow)
            }
        )
    }

    private fun followGameCircle(forumId: String, forumName: String, optionType: String) {
        requestData(
            { netCacheParam: NetCacheParam? ->
                FollowGameCircleRequest(forumId, forumName, optionType)(netCacheParam)
            },
            requestError = {
                true
            })
    }

    /**
     * Reports the follow or unfollow tap before the request is made.
     */
    private fun reportFollow(isFollow: Boolean) {
        val commReportBean = getCommReportBean("8810230032")
        commReportBean.button_type = ((if (isFollow) POSITIVE else NEGATIVE).type)
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportPostFollow(previousAssId, topicId,
            ownerId, forumId, (if (isFollow) POSITIVE else NEGATIVE).type)
    }

    /**
     * The bean gets error_code only when it is 0 or more, but the X report always receives
     * errorCode, including -1 on success.
     */
    private fun reportFollowResult(
        buttonResult: ButtonResult,
        errorCode: Int,
        isFollow: Boolean
    ) {
        val commReportBean = getCommReportBean("8810230033")
        commReportBean.follow_result = (buttonResult.type)
        commReportBean.button_type = ((if (isFollow) POSITIVE else NEGATIVE).type)
        if (errorCode >= 0) {
            commReportBean.error_code = (errorCode)
        }
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportPostFollowResult(previousAssId, topicId,
            ownerId, forumId, buttonResult.type, errorCode)
    }

    /**
     * Failure report for a comment on the post, carrying the server or request error code.
     */
    private fun reportSendCommentFall(errorCode: Int) {
        val commReportBean = getCommReportBean("8810230039")
        commReportBean.error_code = (errorCode)
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportSendCommentFail(previousAssId, topicId, ownerId, forumId, errorCode)
    }

    private fun reportSendCommentSuccess() {
        val commReportBean = getCommReportBean("8810230038")
        CommReportManager.report(commReportBean)
        XUserInteractionReportManager.reportSendCommentSuccess(previousAssId, topicId, ownerId, forumId)
    }

    /**
     * Copies the comment ID and author into a report bean; a null post leaves the bean untouched.
     */
    private fun setCommentData(post: PostCommentBean?, bean: CommReportBean) {
        if (post == null) {
            return
        }
        bean.comment_id = (post.postId)
        if (post.createUser != null) {
            bean.comment_owner_id = (post.createUser!!.userId)
        }
    }

    /**
     * On failure it shows the follow- or unfollow-failed toast and publishes !isFollow, so the
     * button returns to its earlier state. On success it sets the shared follow-changed flag,
     * shows the success toast and publishes isFollow.
     */
    fun onCircleFollowResult(
        isFollow: Boolean,
        isSuccess: Boolean,
        errorCode: Int = -1
    ) {
        if (!isSuccess) {
            if (isFollow) {
                toastResLiveData.setValue(R.string.my_activity_sections_tip2)
            } else {
                toastResLiveData.setValue(R.string.my_activity_sections_tip)
            }
            circleFollowResult.setValue(!isFollow)
            return
        }
        CommunitySPHelper.isFollowChange = true
        if (isFollow) {
            toastResLiveData.setValue(R.string.follow_success)
        } else {
            toastResLiveData.setValue(R.string.unfollow_success)
        }
        circleFollowResult.setValue(isFollow)
    }

    /**
     * This error code gets the overload toast, ahead of the follow-specific failure text.
     */
    private fun onFollowFailToast(data: FollowUserResp, isFollow: Boolean) {
        if (data.errorCode == 102000031) {
            toastResLiveData.setValue(R.string.CS_overload_message)
        } else if (isFollow) {
            toastResLiveData.setValue(R.string.my_activity_sections_tip2)
        } else {
            toastResLiveData.setValue(R.string.my_activity_sections_tip)
        }
    }

    /**
     * Treats a response as a success only when isSuccess holds and followStatus is non-empty. The
     * toast and report then follow the returned status rather than the request: followStatusInt 0
     * or 1 counts as unfollowed, and any other value, such as 2, as followed.
     */
    internal fun onFollowResult(data: FollowUserResp, isFollow: Boolean) {
        if (data.isSuccess() && !TextUtils.isEmpty(data.followStatus)) {
            CommunitySPHelper.isFollowChange = true
            followStatusLiveData.setValue(data.followStatus)
            if (data.followStatusInt == 0 || data.followStatusInt == 1) {
                toastResLiveData.setValue(R.string.unfollow_success)
                reportFollowResult(ButtonResult.NEGATIVE_SUCCESS, -1, isFollow)
            } else {
                toastResLiveData.setValue(R.string.follow_success)
                reportFollowResult(ButtonResult.POSITIVE_SUCCESS, -1, isFollow)
            }
        } else {
            if (isFollow) {
                reportFollowResult(ButtonResult.POSITIVE_FALL, data.errorCode, isFollow)
            } else {
                reportFollowResult(ButtonResult.NEGATIVE_FALL, data.errorCode, isFollow)
            }
            onFollowFailToast(data, isFollow)
        }
    }

    /**
     * Empties the exposure and comment ID lists after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        alreadyReportList.clear()
        sendCommentIdList.clear()
        allCommentIdList.clear()
    }

    /**
     * Shows a header built from the PostBean known before loading, followed by a loading
     * placeholder node, and switches the page to CONTENT so both are visible at once. The header
     * is flagged isPlaceholderData. A successful getPostDetail replaces the whole list on
     * postLiveData.
     */
    fun initPlaceholderData() {
        val postBean = postBean?: PostBean()
        pageStateLiveData.setValue(PageState.CONTENT)
        val postPlaceholderList: MutableList<BaseNode?> = ArrayList<BaseNode?>()
        val postDetailResp = PostDetailResp()
        postDetailResp.topicSubject = postBean.subject
        postDetailResp.isDigest = postBean.isDigest
        postDetailResp.isHotTopic = postBean.isHotTopic
        postDetailResp.isNewest = postBean.isNewest
        postDetailResp.createTime = postBean.createDate
        postDetailResp.publishIp = postBean.publishIp
        postDetailResp.forumName = postBean.forumName
        postDetailResp.topicId = postBean.topicId
        postDetailResp.topicType = postBean.topicType
        postDetailResp.forumId = postBean.forumId
        postDetailResp.isVote = postBean.isVote
        postDetailResp.totalVotes = postBean.totalVotes

        // PostDetailResp keeps the author inside a CommunityUserInfoResp, so the summary's user is
        // wrapped in a new one.
        postDetailResp.createUser = CommunityUserInfoResp()
        postDetailResp.createUser?.user = (postBean.createUser)
        val postHeadBean = PostHeadBean(postDetailResp)
        // comment number
        postHeadBean.commentCount = StringUtil.parseInt(postBean.totalReplies)
        postHeadBean.isPlaceholderData = true
        postPlaceholderList.add(postHeadBean)
        postPlaceholderList.add(PostDetailPlaceHolderBean())
        postLiveData.setValue(postPlaceholderList)
    }

    // The woven-method companions the report points' invoke classes call; their bodies are the
    // points' own (empty) bodies.
    @AopKeep
    fun reportFloatClickOriginal(from_page_code: String?, from_ass_id: String?, first_page_code: String?, post_id: String?, forum_id: String?, post_owner_id: String?, app_package: String?, app_id: String?, app_version: String?, trackingParameter: String?) {
    }

    @AopKeep
    fun reportFloatExposureOriginal(from_page_code: String?, from_ass_id: String?, first_page_code: String?, post_id: String?, forum_id: String?, post_owner_id: String?, app_package: String?, app_id: String?, app_version: String?, trackingParameter: String?) {
    }

    @AopKeep
    fun reportFocusCircleClickOriginal(from_page_code: String?, from_ass_id: String?, first_page_code: String?, forum_id: String?, click_type: String?) {
    }

    @AopKeep
    fun reportForumCircleClickOriginal(from_page_code: String?, from_ass_id: String?, first_page_code: String?, post_id: String?, forum_id: String?, post_owner_id: String?, app_package: String?, app_id: String?, app_version: String?, topic_type: String?, ass_pos: Int?, ass_id: String?) {
    }

    @AopKeep
    fun reportForumCircleExposureOriginal(from_page_code: String?, from_ass_id: String?, first_page_code: String?, post_id: String?, forum_id: String?, post_owner_id: String?, app_package: String?, app_id: String?, app_version: String?, topic_type: String?, ass_pos: Int?, ass_id: String?) {
    }

    @AopKeep
    fun reportVideoExposureOriginal(first_page_code: String, current_page_code: String, from_page_code: String?, post_id: String?, ass_pos: Int) {
    }

    /**
     * Takes ArrayList<*> where reportVoteClick takes ArrayList<String>. The element type is erased
     * at runtime, so both accept the same list.
     */
    @AopKeep
    fun reportVoteClickOriginal(first_page_code: String, current_page_code: String, from_page_code: String?, vote_id: String?, from_ass_id: String?, selectd_item_id: ArrayList<*>, post_id: String?) {
    }

    @AopKeep
    fun reportVoteExposureOriginal(first_page_code: String, current_page_code: String, from_page_code: String?, vote_id: String?, from_ass_id: String?, post_id: String?) {
    }
}
