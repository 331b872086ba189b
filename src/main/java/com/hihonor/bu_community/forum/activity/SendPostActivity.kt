/*
 * Runs a post composer screen with a title header, a RecyclerView of text-and-image blocks, and a
 * footer of sub-forum tags. The user picks a category and then a forum from popup lists backed by
 * the view model. Picking a forum fetches its sub-forums, and the result is drawn as tags in the
 * footer. Picture uploads come back through uploadResult and removeItem, which edit the block
 * recorded in updateImagePosition when its add-picture button was pressed. Every edit calls
 * checkEnterState to dim or light the send icon. Sending runs the same checks again, builds an
 * HTML body from the blocks and passes a SendTopicReq to the view model, whose response opens the
 * post detail page on success.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendPostContentAdapter
import com.hihonor.bu_community.adapter.SendPostImageAdapter
import com.hihonor.bu_community.bean.UiSendPostBean
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.databinding.ActivitySendPostBinding
import com.hihonor.bu_community.databinding.FooterViewSendPostBinding
import com.hihonor.bu_community.databinding.HeaderViewSendPostBinding
import com.hihonor.bu_community.forum.viewmodel.SendPostDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.widget.MultiPostEditText
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostContentBean
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@Deprecated("v16.0.26 deprecated")
open class SendPostActivity : BasePictureUploadActivity<SendPostDataViewModel, ActivitySendPostBinding>() {

    /**
     * Kept as a field so onActivityResult can look up the row view at an adapter position.
     */
    private var wrapLinearLayoutManager: WrapLinearLayoutManager? = null
    /**
     * Both popup adapters wrap the view model's name lists directly, so clearing or refilling
     * those lists must be followed by notifyDataSetChanged on the matching adapter.
     */
    private var categoryAdapter: TextPopupWindowAdapter? = null
    private var forumAdapter: TextPopupWindowAdapter? = null
    /**
     * The header and footer bindings are lateinit and are created in initHeaderView and
     * initFooterView. Anything that touches them, including the LiveData observers and onDestroy,
     * must run after initView.
     */
    private lateinit var headerView: HeaderViewSendPostBinding
    private lateinit var footerView: FooterViewSendPostBinding
    private lateinit var adapter: SendPostContentAdapter
    /**
     * Held only so checkPopupWindow can reopen a visible window after a configuration change.
     * onDestroy sets both to null.
     */
    private var categorySelectPopupWindow: GcListPopupWindow? = null
    private var forumSelectPopupWindow: GcListPopupWindow? = null
    /**
     * Index of the content block whose add-picture button was last pressed. At -1 or below,
     * uploadResult and removeItem log an error and do nothing, because they would not know which
     * block to change.
     */
    private var updateImagePosition = -1
    /**
     * Hard cap on title characters. The title watcher cuts longer input back to this length, and
     * the counter shows "length/100".
     */
    private val maxTitleLength = 100

    // 出发点
    private var fromPageType = ""
    /**
     * Filled in onResume from the shared page params and sent with the stay-time report in
     * onPause. onResume runs before onPause, so these hold the values from the current visit.
     */
    private var fromPageId = ""

    companion object {
        private const val TAG = "SendPostActivity"

        const val KEY_FORUM_ID = "forumId"
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_LAST_EDIT_DYNAMIC_POST = "last_edit_dynamic_post"

        /**
         * Convenience overload that passes empty forum and category IDs, so the user must choose
         * both in the header.
         */
        fun start(
            context: Context?,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
        ) {
            start(context, "", "", previousPageCode, previousAssCode, previousAssId)
        }

        /**
         * A null context is ignored. Otherwise the forum and category IDs and the three
         * previous-page codes go into the extras under the keys read back in initParam.
         */
        fun start(
            context: Context?,
            forumId: String,
            categoryId: String,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, SendPostActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_FORUM_ID, forumId)
            bundle.putString(KEY_CATEGORY_ID, categoryId)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            intent.putExtras(bundle)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.posts)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_post
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Copies the launch extras and the base activity's previous-page codes into the view model
     * before the base check runs. A missing extra becomes an empty string, which checkCategory and
     * checkForum later treat as "not chosen".
     */
    override fun initParam(): Boolean {
        if (intent != null) {
            viewModel.forumId = intent.getStringExtra(KEY_FORUM_ID) ?: ""
            viewModel.categoryId = intent.getStringExtra(KEY_CATEGORY_ID) ?: ""
            viewModel.previousPageCode = previousPageCode
            viewModel.previousAssCode = previousAssCode
            viewModel.previousAssId = previousAssId
        }
        return super.initParam()
    }

    /**
     * Puts placeholder names into the two selection LiveData fields and seeds the adapter with one
     * empty block, so there is always a block to type into. It then clears the category names and
     * requests the category list again.
     */
    override fun initData() {
        super.initData()
        viewModel.selectedCategoryName.value =
            AppContext.appContext.getString(R.string.common_category)
        viewModel.selectedForumName.value =
            AppContext.appContext.getString(R.string.common_section)
        adapter.addData(UiSendPostBean())
        viewModel.categoryNameList.clear()
        categoryAdapter?.notifyDataSetChanged()
        viewModel.getAllCategory()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // When the category name changes, the matching index in categoryList is highlighted in the
        // popup. An index of -1 leaves the old highlight but still refreshes the list.
        viewModel.selectedCategoryName.observe(this@SendPostActivity) {
            val categoryPosition = viewModel.categoryList.indexOf(viewModel.selectedCategory)
            if (categoryPosition != -1) {
                categoryAdapter?.setSelectPosition(categoryPosition)
            }
            categoryAdapter?.notifyDataSetChanged()
        }
        // Shows the forum row, which initHeaderView makes INVISIBLE, only once the selected
        // category has at least one forum. It then highlights the selected forum in the popup
        // list.
        viewModel.selectedForumName.observe(this@SendPostActivity) {
            if (viewModel.selectedCategory != null && !viewModel.selectedCategory!!.forumList.isNullOrEmpty()) {
                headerView.sendPostForumLayout.visibility = View.VISIBLE
                val forumPosition = viewModel.selectedCategory?.forumList!!.indexOf(viewModel.selectedForum)
                if (forumPosition != -1) {
                    forumAdapter?.setSelectPosition(forumPosition)
                }
                forumAdapter?.notifyDataSetChanged()
            }
        }
        // Receives the sub-forum list that getSubForums loads after a forum is picked. A null list
        // means the request failed, as handled in showSubForum.
        viewModel.subForumsData.observe(this@SendPostActivity) {
            showSubForum(it)
        }
        viewModel.sendPostResponse.observe(this@SendPostActivity) {
            onSendTopicResult(it!!)
        }
    }

    /**
     * The adapter is created here, before initHeaderView and initFooterView attach their views to
     * it. The send icon starts at 0.38 alpha until checkEnterState finds every field valid.
     */
    override fun initView() {
        super.initView()
        adapter = SendPostContentAdapter(editWatcher)
        // The image grid inside each block gets three times the common column count.
        // onConfigurationChanged resets this because the count can change with screen size.
        adapter.setImageListSpanCount(UIColumnHelper.commCount * 3)
        adapter.clickListener = addPicClick
        wrapLinearLayoutManager =
            WrapLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = wrapLinearLayoutManager
        binding.recyclerView.adapter = adapter
        categoryAdapter = TextPopupWindowAdapter(this, viewModel.categoryNameList)
        forumAdapter = TextPopupWindowAdapter(this, viewModel.forumNameList)
        val menu = showIconMenu(R.drawable.title_icsvg_public_toolbar_sent)
        menu?.contentDescription = getString(R.string.send_post)
        setIconMenuAlpha(0.38f)

        initHeaderView()
        initFooterView()
        initViewListener()
    }

    /**
     * Inserts an uploaded picture into the block at updateImagePosition. The same index is applied
     * to three parallel lists: beans, compressed local paths and server URLs. Keeping all three
     * the same length and order is what lets removeItem delete by one shared index.
     */
    override fun uploadResult(picFileBean: PicFileBean, postedCount: Int, total: Int) {
        if (updateImagePosition <= -1) {
            GCLog.e(TAG, "uploadResult: updateImagePosition=$updateImagePosition, return")
            return
        }
        val picturePosition = picFileBean.position

        // 修改图片集合数据源
        val imagesList =
            adapter.getItemOrNull(updateImagePosition)?.picFileBeans ?: arrayListOf()
        val picturesList = adapter.getItemOrNull(updateImagePosition)?.imgUrlList
        // 修改大图集合数据源
        val bigPicturesList = adapter.getItemOrNull(updateImagePosition)?.netImgUrlList
        // This is the same list object as imagesList, not a copy. Each insert below is followed at
        // once by a return, so the loop never sees a list it has already changed.
        val temporaryList = imagesList
        if (imagesList.isEmpty()) {
            imagesList.add(picFileBean)
            picturesList?.add(picFileBean.compressPath)
            bigPicturesList?.add(picFileBean.serverUrl)
            sendPostContentNotifyAdapter()
            return
        }
        // 按图片的 position 升序插入
        var currentPosition: Int = -1
        // Finds the first bean whose position is not below the new one and inserts there, which
        // keeps the list sorted by position. For example, existing positions [0,2,5] with a new 3
        // give currentPosition 1, then 2, then insert at index 2, making [0,2,3,5].
        for (i in temporaryList.indices) {
            if (picturePosition > temporaryList[i].position) {
                currentPosition = i + 1
                continue
            }
            imagesList.add(i, picFileBean)
            picturesList?.add(i, picFileBean.compressPath)
            bigPicturesList?.add(i, picFileBean.serverUrl)
            sendPostContentNotifyAdapter()
            return
        }
        // When the loop ends without inserting, every existing position was smaller.
        // currentPosition is then equal to the list size, for example 3 for [0,2,5] with a new 7,
        // and the bean is appended.
        if (currentPosition == -1) {
            // 添加到 picturesList 的第0个
            imagesList.add(0, picFileBean)
            picturesList?.add(0, picFileBean.compressPath)
            bigPicturesList?.add(0, picFileBean.serverUrl)
        } else if (imagesList.size == currentPosition) {
            // 添加到 picturesList 最末尾
            imagesList.add(picFileBean)
            picturesList?.add(picFileBean.compressPath)
            bigPicturesList?.add(picFileBean.serverUrl)
        } else {
            // 添加到 picturesList 的第 currentPosition 个
            imagesList.add(currentPosition, picFileBean)
            picturesList?.add(currentPosition, picFileBean.compressPath)
            bigPicturesList?.add(currentPosition, picFileBean.serverUrl)
        }
        sendPostContentNotifyAdapter()
    }

    override fun selectMediaResult(selectedList: List<LocalMedia>, mediaType: Int) {

    }

    /**
     * Finds the bean's index in the block's bean list and removes that index from the two URL
     * lists. The adapter position given to removeImage adds headerLayoutCount, because the header
     * view sits before the data rows.
     */
    override fun removeItem(picFileBean: PicFileBean) {
        if (updateImagePosition <= -1) {
            GCLog.e(TAG, "removeItem: updateImagePosition=$updateImagePosition, return")
            return
        }
        // 找到所删除的图片
        val imageBeanList = adapter.getItemOrNull(updateImagePosition)?.picFileBeans
        val smallImageList = adapter.getItemOrNull(updateImagePosition)?.imgUrlList
        val bigImageList = adapter.getItemOrNull(updateImagePosition)?.netImgUrlList
        val position = imageBeanList?.indexOf(picFileBean) ?: -1
        if (position != -1) {
            smallImageList?.removeAt(position)
            bigImageList?.removeAt(position)
            adapter.removeImage(updateImagePosition + adapter.headerLayoutCount, position)
        }
    }

    /**
     * Shared by every content block's editor, so typing in any block re-checks whether the post
     * can be sent.
     */
    private val editWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            checkEnterState()
        }
    }

    /**
     * Builds one rounded tag for a sub-forum. The footer flow layout is mirrored in RTL by
     * initFooterView, so each tag is mirrored again here to keep its text readable.
     */
    private fun createSubForumView(subForums: SubForums, tagLayout: ViewGroup) {
        val tag = HwTextView(this)
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            tag.rotationY = 180f
        }
        tag.textSize = 12f
        tag.text = subForums.name
        tag.gravity = Gravity.CENTER
        tag.setBackgroundResource(R.drawable.btn_tag_unselected)
        tag.setTextColor(resources.getColor(R.color.tagColor))
        tag.setPadding(
            SizeHelper.dp2px(this, 8f), SizeHelper
                .dp2px(this, 0f), SizeHelper.dp2px(this, 8f),
            SizeHelper.dp2px(this, 0f)
        )

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.height =
            SizeHelper.dp2px(this, 28f)
        params.setMargins(
            0, 0, SizeHelper.dp2px(this, 8f), SizeHelper
                .dp2px(this, 8f)
        )

        // Handles a tag press as a single choice. Every child of tagLayout is reset to unselected,
        // which assumes every child is an HwTextView made here. Then the pressed tag is marked
        // selected with its background at alpha 64 of 255, and it becomes the view model's
        // selectedSubForum.
        tag.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            val childCount = tagLayout.childCount
            for (i in 0 until childCount) {
                val textView = tagLayout.getChildAt(i) as HwTextView
                textView.setBackgroundResource(R.drawable.btn_tag_unselected)
                textView.setTextColor(resources.getColor(R.color.tagColor))
                textView.isSelected = false
            }

            tag.setTextColor(resources.getColor(R.color.tagColor))
            tag.setBackgroundResource(R.drawable.btn_tag_selected)
            tag.background.alpha = 64
            viewModel.selectedSubForum = subForums
            tag.isSelected = true
            checkEnterState()
            NBSActionInstrumentation.onClickEventExit()
        }
        tagLayout.addView(tag, params)
    }

    /**
     * If the edited block is the last item in the data, a new empty block is appended after it, so
     * there is always a block below the pictures to keep typing in. A full refresh then redraws
     * the image grid.
     */
    private fun sendPostContentNotifyAdapter() {
        val start = updateImagePosition
        if (start == adapter.data.size - 1) {
            adapter.addData(UiSendPostBean())
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The footer is hidden whenever there are no tags. A null list shows the no-network message,
     * and an empty list shows the no-data message.
     */
    private fun showSubForum(subForumsList: List<SubForums>?) {
        footerView.flowLayout.removeAllViews()
        if (subForumsList.isNullOrEmpty()) {
            footerView.root.visibility = View.GONE
            showToast(if (subForumsList == null) R.string.no_net_connect_hint else R.string.no_data)
        } else {
            footerView.root.visibility = View.VISIBLE
            for (subForums in subForumsList) {
                createSubForumView(subForums, footerView.flowLayout)
            }
        }
    }

    private fun initViewListener() {
        headerView.sendPostTitleEdit.setOnFocusChangeListener { view, hasFocus ->
            onTitleFocusChanged(
                view, hasFocus
            )
        }
        headerView.spinnerSendPostCategory.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showCategoryWindow(it!!)
            NBSActionInstrumentation.onClickEventExit()
        }
        headerView.spinnerSendPostForum.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showForumWindow(it!!)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Darkens the underline below the title while it has focus and returns it to the faint grey
     * when focus leaves.
     */
    private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            headerView.editLine.setBackgroundColor(resources.getColor(R.color.common_color_black))
        } else {
            headerView.editLine.setBackgroundColor(resources.getColor(R.color.common_color_33000000))
        }
    }

    private fun initFooterView() {
        footerView = FooterViewSendPostBinding.inflate(LayoutInflater.from(this))
        adapter.setFooterView(footerView.root)
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            footerView.flowLayout.rotationY = 180f
        }
    }

    /**
     * Binds the view model and this activity to the header layout and registers the title length
     * watcher.
     */
    private fun initHeaderView() {
        headerView = HeaderViewSendPostBinding.inflate(LayoutInflater.from(this))
        headerView.viewModel = viewModel
        headerView.setLifecycleOwner(this@SendPostActivity)
        headerView.activity = this@SendPostActivity

        adapter.setHeaderView(headerView.root)
        headerView.sendPostTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Pasting 105 characters first shows "105/100". The setText below calls this watcher
            // again with 100 characters, which runs the else branch and paints grey. Control then
            // returns here and paints the line and counter red, so red is what stays visible after
            // truncation.
            override fun afterTextChanged(s: Editable) {
                checkEnterState()
                val length = s.length
                headerView.tvInputTitleNum.text = "$length/$maxTitleLength"
                if (length > maxTitleLength) {
                    headerView.sendPostTitleEdit.startAnimation(
                        AnimationUtil.shakeAnimation(2f)
                    )
                    headerView.sendPostTitleEdit.setText(s.subSequence(0, maxTitleLength))
                    headerView.sendPostTitleEdit.setSelection(maxTitleLength)
                    val color = ContextCompat.getColor(AppContext.appContext, R.color.color_red_de0)
                    headerView.editLine.setBackgroundColor(color)
                    headerView.tvInputTitleNum.setTextColor(color)
                } else {
                    val color = ContextCompat.getColor(AppContext.appContext, R.color.common_color_33000000)
                    headerView.editLine.setBackgroundColor(color)
                    val tipNumColor = ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_tertiary)
                    headerView.tvInputTitleNum.setTextColor(tipNumColor)
                }
            }
        })
        // The forum row stays invisible until a category with forums is chosen. When a forum ID
        // came in the launch intent, both pickers are disabled and their arrows hidden, so the
        // preset forum and category cannot be changed.
        headerView.sendPostForumLayout.visibility = View.INVISIBLE
        if (viewModel.forumId.isNotEmpty()) {
            headerView.spinnerCategoryImage.visibility = View.INVISIBLE
            headerView.spinnerForumImage.visibility = View.INVISIBLE
            headerView.spinnerSendPostCategory.isEnabled = false
            headerView.spinnerSendPostForum.isEnabled = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The analytics report is sent before validation, so blocked attempts are counted too. Each
     * check stops at the first failure with its own message, in the same order that
     * checkEnterState uses.
     */
    private fun sendPost() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        viewModel.reportSendPost()
        if (!checkCategory()) {
            showToast(getString(R.string.toast_select_category))
            return
        }
        if (!checkForum()) {
            showToast(getString(R.string.toast_select_section))
            return
        }
        if (!checkPostTitle()) {
            showToast(String.format(getString(R.string.pls_input_at_least_ltitle_title), 5))
            return
        }
        if (!checkContent()) {
            showToast(String.format(getString(R.string.pls_input_at_least_ltitle_content), 5))
            return
        }
        if (!checkSubForum()) {
            showToast(getString(R.string.choose_tag))
            return
        }
        // 待发布html
        setIconMenuEnabled(false)
        val req = createSendTopicRequest()
        viewModel.sendPost(req)
    }

    /**
     * topicText is read before the mention check on purpose. The topicHtmlString getter calls
     * getMentionUserId for each block, which fills viewModel.mMentionUserIds, so mentionUsers is
     * only set after that list has been collected.
     */
    private fun createSendTopicRequest(): SendTopicReq {
        val sendBbsTopicReq = SendTopicReq()
        sendBbsTopicReq.topicType = "1"
        sendBbsTopicReq.topicTitle = topicTitle
        sendBbsTopicReq.topicText = topicHtmlString
        val userId = CommunityUserInfoManager.instance.getUserId()
        if (userId != null) {
            sendBbsTopicReq.loginUserId = userId
        }
        sendBbsTopicReq.forumId = viewModel.forumId
        // The sub-forum ID is copied only when a tag is selected. sendPost has already required
        // one through checkSubForum.
        viewModel.selectedSubForum?.run {
            sendBbsTopicReq.subForumId = this.subForumsId
        }
        if (viewModel.mMentionUserIds.isNotEmpty()) {
            sendBbsTopicReq.mentionUsers = viewModel.mMentionUserIds
        }
        return sendBbsTopicReq
    }

    /**
     * Merges a block's mentioned user IDs into the view model's list without duplicates. The list
     * grows across calls, so the same ID met in several blocks or several passes appears once.
     */
    private fun getMentionUserId(uiSendPostBean: UiSendPostBean) {
        val mentionUserIds = uiSendPostBean.mentionUserIds
        if (!mentionUserIds.isNullOrEmpty()) {
            for (id in mentionUserIds) {
                if (!viewModel.mMentionUserIds.contains(id)) {
                    viewModel.mMentionUserIds.add(id)
                }
            }
        }
    }

    /**
     * Collects each block's non-null content bean in block order. As a side effect it also merges
     * each block's mentions into the view model.
     */
    open val postContext: List<PostContentBean>
        get() {
            val list = ArrayList<PostContentBean>()
            val sendPostList = adapter.data
            if (sendPostList.isNotEmpty()) {
                for (sendPost in sendPostList) {
                    val postContentBean = sendPost.getContext()
                    postContentBean?.let { list.add(it) }
                    getMentionUserId(sendPost)
                }
            }
            return list
        }

    /**
     * Both checks only test that an ID is non-empty. The IDs come from the launch extras or from
     * the popup choices.
     */
    private fun checkCategory(): Boolean {
        return viewModel.categoryId.isNotEmpty()
    }

    private fun checkForum(): Boolean {
        return viewModel.forumId.isNotEmpty()
    }

    /**
     * A sub-forum counts as chosen only when one is selected and its ID is neither null nor empty.
     */
    private fun checkSubForum(): Boolean {
        return viewModel.selectedSubForum != null && !viewModel.selectedSubForum!!.subForumsId.isNullOrEmpty()
    }

    /**
     * Trimming with "it <= ' '" removes leading and trailing spaces and control characters. A
     * title of only whitespace therefore becomes empty.
     */
    private val topicTitle: String
        get() = headerView.sendPostTitleEdit.text.toString().trim { it <= ' ' }

    /**
     * Requires at least 5 characters after trimming, matching the 5 passed into the warning
     * message in sendPost.
     */
    private fun checkPostTitle(): Boolean {
        val topicTitle = headerView.sendPostTitleEdit.text.toString().trim { it <= ' ' }
        return topicTitle.length >= 5
    }

    /**
     * Passes when any single block has 5 or more characters after trimming. Blocks are not added
     * together, so two blocks "abc" and "abcd" fail even though they total 7 characters.
     */
    private fun checkContent(): Boolean {
        if (adapter.data.isEmpty()) {
            return false
        }
        for (imageAndTextPost in adapter.data) {
            val content = imageAndTextPost.getContent(true).trim { it <= ' ' }.toString()
            GCLog.d("BaseUIActivity", "setIconMenuAlpha checkContent $content")
            if (content.length >= 5) {
                return true
            }
        }
        return false
    }

    /**
     * Each non-empty block text becomes its own <p> element, followed by one <p><img
     * src='url'/></p> per uploaded picture using its server URL. Blocks appear in adapter order.
     * The text is appended as returned by getContent(false).
     */
    private val topicHtmlString: String
        get() {
            val sb = StringBuilder()
            for (sendPost in adapter.data) {
                if (sendPost.getContent(false).isNotEmpty()) {
                    sb.append("<p>").append(sendPost.getContent(false)).append("</p>")
                }
                if (sendPost.picFileBeans != null && sendPost.picFileBeans.size > 0) {
                    for (picItem in sendPost.picFileBeans) {
                        sb.append("<p>").append("<img src").append("=")
                            .append("'")
                            .append(picItem.serverUrl)
                            .append("'")
                            .append("/>").append("</p>")
                    }
                }
                getMentionUserId(sendPost)
            }
            return sb.toString()
        }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        sendPost()
    }

    /**
     * Back navigation goes through shouldFinish, which may open a confirmation dialog instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (shouldFinish()) {
            super.onBackPressed()
        }
    }

    /**
     * Reports how long the page was visible, together with the source page type and ID saved in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        // 发贴页 停留时长
        viewModel.reportTime(visibleTime, "F28", "", "F28", "", fromPageType, fromPageId)
    }

    /**
     * Marks this screen as both the current page and the first page in the shared report params,
     * and saves where the user came from for the onPause report.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val pageParamsData = XReportParams.PagesParams
        pageParamsData.current_page_type = "F28"
        pageParamsData.first_page_type = "F28"
        // 出发点page_type
        fromPageType = pageParamsData.from_page_type
        // 出发点page_id
        fromPageId = pageParamsData.from_page_id
        viewModel.reportVisit()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Releases the popup references and unbinds both bindings. The header binding holds the view
     * model and this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        categorySelectPopupWindow = null
        forumSelectPopupWindow = null
        headerView.unbind()
        footerView.unbind()
    }

    /**
     * A draft counts as non-empty if any block has image URLs or a description, or if the trimmed
     * title is not empty. In that case the discard dialog is shown and false stops the back
     * action. An empty draft closes right away.
     */
    private fun shouldFinish(): Boolean {
        var postHasContent = false
        for (postContentBean in postContext) {
            if (!postContentBean.imageUrls.isNullOrEmpty()) {
                postHasContent = true
                break
            }
            if (!postContentBean.desc.isNullOrEmpty()) {
                postHasContent = true
                break
            }
        }
        return if (postHasContent || topicTitle.isNotEmpty()) {
            showExitDialogMenu()
            false
        } else {
            true
        }
    }

    /**
     * Only the positive "Delete" button closes the activity. Cancelling leaves the draft in place.
     */
    open fun showExitDialogMenu() {
        DialogCustomFragment.Builder()
            .setContent(R.string.dialog_edit_delete_content)
            .setNegative(R.string.zy_cancel)
            .setPositive(R.string.Delete)
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener { _ ->
                finish()
            }.build()
            .showInActivity(this)
    }

    /**
     * If categories have not loaded yet, a tap only clears the list and requests it again without
     * opening a window. The user has to tap again once the data has arrived.
     */
    private fun showCategoryWindow(view: View) {
        if (viewModel.categoryList.isEmpty()) {
            viewModel.categoryNameList.clear()
            categoryAdapter?.notifyDataSetChanged()
            viewModel.getAllCategory()
        } else {
            val window = GcListPopupWindow(this)
            categoryAdapter?.let { window.setDataAdapter(it) }
            window.isModal = true
            // Choosing a different category clears the chosen forum and its ID, because forums
            // belong to a category. setupForum then rebuilds the forum list. Choosing the category
            // that is already selected leaves everything as it was.
            window.setOnItemClickListener { _, _, position, _ ->
                if (viewModel.selectedCategory == null ||
                    viewModel.selectedCategory != viewModel.categoryList[position]
                ) {
                    viewModel.selectedCategory = viewModel.categoryList[position]
                    viewModel.categoryId = viewModel.selectedCategory?.categoryId ?: ""
                    headerView.spinnerSendPostCategory.text =
                        viewModel.selectedCategory?.categoryName
                    categoryAdapter?.setSelectPosition(position)
                    viewModel.selectedForum = null
                    viewModel.forumId = ""
                    setupForum()
                    checkEnterState()
                    window.dismiss()
                }
            }
            window.setAnchorView(view)
            MagicSystemBlurManager.setMenuBlurEnabled(view, true)
            window.show()
            categorySelectPopupWindow = window
        }
    }

    /**
     * Connects the image grid in each block to the picture flow in the base activity.
     * updateImagePosition is recorded first, so the upload and remove callbacks know which block
     * to change.
     */
    private val addPicClick = object : SendPostImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick(selectedList: MutableList<String>, parentPosition: Int) {
            updateImagePosition = parentPosition
            var selectImagePics = adapter.getItemOrNull(parentPosition)?.picFileBeans
            if (selectImagePics == null) {
                selectImagePics = ArrayList()
            }
            // A block with no pictures yet gets a new empty list, so the picker always receives a
            // non-null list.
            selectPhotoFromPicFile(selectImagePics)
        }

        // Builds a preview list from each bean's source media and opens it at the tapped index.
        override fun onImageClick(parentPosition: Int, position: Int) {
            adapter.getItemOrNull(parentPosition)?.picFileBeans?.run {
                val list = ArrayList<LocalMedia>()
                for (picItem in this) {
                    list.add(picItem.sourceFile)
                }
                PictureSelectorHelper.externalPictureVideo(this@SendPostActivity, position, list.toMutableList())
            }
        }
    }

    /**
     * Opens only when the forum adapter has entries. setupForum fills those entries from the
     * selected category.
     */
    private fun showForumWindow(view: View) {
        if (forumAdapter?.getCount() ?: 0 > 0) {
            val window = GcListPopupWindow(this)
            forumAdapter?.let { window.setDataAdapter(it) }
            window.isModal = true
            // Checks the position against the selected category's forum list before indexing.
            // Re-selecting the current forum returns early. A new forum clears the sub-forum tags
            // and the selection, and then requests sub-forums, which come back through the
            // subForumsData observer.
            window.setOnItemClickListener { _, _, position, _ ->
                if (viewModel.selectedCategory != null &&
                    !viewModel.selectedCategory?.forumList.isNullOrEmpty() &&
                    viewModel.selectedCategory?.forumList?.size!! > position
                ) {
                    val selectedForum =
                        viewModel.selectedCategory?.forumList!![position]
                    if (viewModel.selectedForum != null && viewModel.selectedForum == selectedForum) {
                        return@setOnItemClickListener
                    }
                    viewModel.selectedForum = selectedForum
                    viewModel.forumId = selectedForum.forumId ?: ""
                    footerView.root.visibility = View.GONE
                    footerView.flowLayout.removeAllViews()
                    headerView.spinnerSendPostForum.text =
                        selectedForum.forumName
                    forumAdapter?.setSelectPosition(position)

                    viewModel.selectedSubForum = null
                    viewModel.getSubForums()
                    checkEnterState()
                    window.dismiss()
                } else {
                    GCLog.e(
                        TAG,
                        " showForumWindow => onItemSelected : getForumList is null , or size <= position"
                    )
                }
            }

            window.setAnchorView(view)
            MagicSystemBlurManager.setMenuBlurEnabled(view, true)
            window.show()
            forumSelectPopupWindow = window
        }
    }

    /**
     * Always clears the forum names, hides the sub-forum footer and resets the forum label. The
     * forum picker becomes clickable only when the selected category has forums, and only then
     * does the view model rebuild the name list.
     */
    private fun setupForum() {
        viewModel.forumNameList.clear()
        forumAdapter?.notifyDataSetChanged()

        footerView.root.visibility = View.GONE
        footerView.flowLayout.removeAllViews()

        headerView.spinnerSendPostForum.text = getString(R.string.common_section)
        val selectedCategory = viewModel.selectedCategory
        if (selectedCategory == null || selectedCategory.forumList.isNullOrEmpty()
        ) {
            headerView.spinnerSendPostForum.isClickable = false
            return
        }
        headerView.spinnerSendPostForum.isClickable = true
        viewModel.setupForum(selectedCategory)
    }

    /**
     * A missing or empty topicId is treated as failure. The error checks run in order: error code
     * 101120031 first, then sensitive words, then user limit, then the generic failure message.
     * The failure is reported with the error code.
     */
    private fun onSendTopicResult(response: SendPostResp) {
        dismissLoadingDialog()
        setIconMenuEnabled(true)
        if (response.topicId.isNullOrEmpty()) {
            if (response.errorCode == 101120031) {
                showToast(getString(R.string.send_post_number_limit))
            } else if (response.isSensitiveWords()) {
                showToast(getString(R.string.sensitive_words))
            } else if (response.isUserLimit()) {
                showToast(getString(R.string.account_disabled))
            } else {
                showToast(getString(R.string.post_fail))
            }
            viewModel.reportSendPostFail(response.errorCode)
        } else {
            // On success, the forum ID and the selected sub-forum ID, stored in the categoryId
            // field, are broadcast on the event bus before the detail page opens and this screen
            // closes.
            val forumPublishPostChangeInfo = UpdatePostBean()
            forumPublishPostChangeInfo.forumId = viewModel.forumId
            forumPublishPostChangeInfo.categoryId =
                viewModel.selectedSubForum?.subForumsId.toString()
            XEventBus.post("forum_publish_post_change", forumPublishPostChangeInfo)
            // 发帖上报
            viewModel.reportSendPostSuccess(response.topicId ?: "")
            // 发帖成功，跳入帖子详情pageCode
            showToast(getString(R.string.post_success))
            PostDetailActivity.startPage(
                this@SendPostActivity,
                response.topicId,
                ReportPageCode.Post.code, "F37", "F37", false
            )
            finish()
        }
    }

    /**
     * Only changes the send icon's alpha between full and 0.38. Sending is still gated by the
     * checks inside sendPost, not by this state.
     */
    fun checkEnterState() {
        if (checkCategory() && checkForum() && checkPostTitle() && checkContent() && checkSubForum()
        ) {
            setIconMenuAlpha(1f)
        } else {
            setIconMenuAlpha(0.38f)
        }
    }

    /**
     * After a configuration change, any open picker is dismissed and reopened 100 ms later,
     * anchored to its header row, so it is laid out again for the new size. Reopening the category
     * picker with an empty category list starts a reload instead.
     */
    private fun checkPopupWindow() {
        categorySelectPopupWindow?.let { popupWindow ->
            if (popupWindow.isShowing) {
                headerView.spinnerSendPostCategory.postDelayed(
                    {
                        popupWindow.dismiss()
                        showCategoryWindow(headerView.sendPostCategoryLayout)
                    },
                    100
                )
            }
        }
        forumSelectPopupWindow?.let { popupWindow ->
            if (popupWindow.isShowing) {
                headerView.spinnerSendPostForum.postDelayed(
                    {
                        popupWindow.dismiss()
                        showForumWindow(headerView.sendPostForumLayout)
                    },
                    100
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles a mention pick returned for request code 10. The returned adapter position is used
     * to find the row view and then the editor tagged with that same position. The user ID, name
     * and current community site are passed to the editor. Any failure along the way is logged and
     * the mention is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            try {
                val userId = data.getIntExtra("userId", 0)
                val userName = data.getStringExtra("userName") ?: ""
                val position = data.getIntExtra("position", 0)
                val childAt: View? = wrapLinearLayoutManager!!.findViewByPosition(position)
                val sendPostEditText: MultiPostEditText? =
                    if (childAt == null) null else childAt.findViewWithTag(position)
                sendPostEditText?.let {
                    // @ 后界面刷新
                    sendPostEditText.addAtSpan(null, userName, userId)
                    // 更新 editText 里的数据
                    sendPostEditText.dataLister.onInsertUserIds(
                        userName,
                        userId,
                        CommunitySiteHelper.site ?: ""
                    )
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "onActivityResult: error=${e.message}")
            }
        }
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Column count can change with the configuration, so the image span count is recomputed and
     * all blocks are redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkPopupWindow()
        adapter.setImageListSpanCount(UIColumnHelper.commCount * 3)
        adapter.notifyDataSetChanged()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

}
