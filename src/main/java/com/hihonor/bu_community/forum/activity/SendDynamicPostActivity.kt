/*
 * Runs the screen for composing a community dynamic post that needs a title, body text and at
 * least one picture. The class extends the shared send-post activity: it fills the picture
 * adapter, watches the title and body inputs, tracks @-mentions in two index-matched view model
 * lists and switches the send menu item on or off through checkEnterState. Sending checks the
 * input, compresses the pictures on the IO dispatcher, hands the request to SendPostUploadHelper
 * and saves the post as an uploading draft. Drafts are stored as JSON in CommunitySPHelper, and
 * intent extras can restore one.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendPostPictureAdapter
import com.hihonor.bu_community.bean.SendPostDraftBean
import com.hihonor.bu_community.bean.SpanInfoBean
import com.hihonor.bu_community.databinding.ActivitySendDynamicPostBinding
import com.hihonor.bu_community.forum.viewInterface.SoftKeyBoardChangeListener
import com.hihonor.bu_community.forum.viewmodel.SendDynamicPostViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.bu_community.util.ItemTouchDelegate
import com.hihonor.bu_community.util.ItemTouchHelperCallback
import com.hihonor.bu_community.util.ItemTouchHelperImpl
import com.hihonor.bu_community.util.SendPostUploadHelper
import com.hihonor.bu_community.util.SpanUtil
import com.hihonor.bu_community.widget.IsEmojiEditText
import com.hihonor.bu_community.widget.MultiPostEditText
import com.hihonor.bu_community.widget.decoration.SendPostPictureDecoration
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * 发布社区动态
 */
class SendDynamicPostActivity : BaseCommonSendPostActivity<SendDynamicPostViewModel, ActivitySendDynamicPostBinding>() {

    /**
     * Created in initView and attached to the recycler view so pictures can be dragged;
     * itemTouchDelegate decides which moves are allowed.
     */
    private var itemTouchHelperImpl: ItemTouchHelperImpl? = null

    /**
     * Created in initView; almost every other member goes through it with null-safe calls, so
     * calls made before initView do nothing.
     */
    private var sendPostPictureAdapter: SendPostPictureAdapter? = null

    /**
     * 软键盘是否弹出
     */
    private var mIsKeyBoardShow = true

    /**
     * Both start overloads are no-ops when context is null; the bundle keys they write are the
     * ones read back in getLastEditDraft and initParam.
     */
    companion object {
        const val MIN_TITLE_LENGTH = 3  // 动态标题最小长度
        const val MAX_EDIT_LENGTH = 500  // 动态帖文输入最大长度
        const val MAX_TITLE_LENGTH = 50  // 动态标题最大长度
        const val MIN_SELECT_PICTURE = 1  // 最少照片数量
        /**
         * Opens the screen to restore a draft; a non-empty lastEditContent makes initParam take
         * the draft path instead of reading a media list.
         */
        fun start(
            context: Context?,
            lastEditContent: String,
            previousPageCode: String,
            previousPageId: String,
            previousAssCode: String,
            previousAssId: String
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, SendDynamicPostActivity::class.java)

            val bundle = Bundle()
            bundle.putString("send_dynamic_post_draft", lastEditContent)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_page_id", previousPageId)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            intent.putExtras(bundle)

            IntentUtils.safeStartActivity(context, intent)
        }

        /**
         * 发布动态，携带板块信息与已选图片
         */
        fun start(
            context: Context?,
            forumId: String?,
            categoryId: String?,
            previousPageCode: String,
            previousPageId: String,
            previousAssCode: String,
            previousAssId: String,
            postTraceId: String,
            mediaList: ArrayList<LocalMedia>?
        ) {
            // Stores the picked media and the trace id; initParam reads them only when no draft
            // string was passed.
            if (context == null) {
                return
            }
            val intent = Intent(context, SendDynamicPostActivity::class.java)

            val bundle = Bundle()
            bundle.putString("forumId", forumId)
            bundle.putString("categoryId", categoryId)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_page_id", previousPageId)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            bundle.putString("key_post_trace_id", postTraceId)
            bundle.putParcelableArrayList("select_media_list", mediaList)
            intent.putExtras(bundle)

            IntentUtils.safeStartActivity(context, intent)
        }
    }

    /**
     * Builds the upload request from the current input; topicText is HTML built from the body and
     * mention strings, and the login user id is set only when it is not null.
     */
    private fun createSendTopicRequest(): SendTopicReq {
        val sendTopicReq = SendTopicReq()
        sendTopicReq.topicType = "10"
        sendTopicReq.topicTitle = binding.etTitle.text.trim().toString()
        sendTopicReq.topicText = getTopicHtmlString()
        val userId = CommunityUserInfoManager.instance.getUserId()
        userId?.also {
            sendTopicReq.loginUserId = it
        }
        sendTopicReq.forumId = commonViewModel.forumId
        sendTopicReq.subForumId = commonViewModel.subForumId
        // 联想
        getMentionUserId()
        // mentionUsers is set only when mentions exist; otherwise it keeps the request object's
        // default.
        if (viewModel.mMentionUserIds.isNotEmpty()) {
            sendTopicReq.mentionUsers = viewModel.mMentionUserIds
        }

        return sendTopicReq
    }

    /**
     * 联想功能的usersId获取
     *
     */
    private fun getMentionUserId() {
        // 联想
        if (viewModel.mentionUserIds.isNotEmpty()) {
            // Copies each id into mMentionUserIds and skips ids already there, so calling this
            // more than once does not add duplicates.
            for (user in viewModel.mentionUserIds) {
                val userId = user.toInt()
                if (!viewModel.mMentionUserIds.contains(userId)) {
                    viewModel.mMentionUserIds.add(userId)
                }
            }
        }
    }

    /**
     * Wraps the mention-aware body text in a single paragraph tag; mentionString must stay
     * index-matched with the mention spans for AitStringUtil to rebuild them.
     */
    private fun getTopicHtmlString(): String {
        return "<p>" + AitStringUtil.getInstance()
            .getAitContent(binding.etContent.editableText, viewModel.mentionString) + "</p>"
    }

    // 保存编辑草稿
    private fun savePostEditDraft(isUploading: Boolean) {
        // Collects pictures, raw title and body, forum selection, mention lists and span positions
        // so recoverUserData can rebuild the same editor state later.
        val localMediaList = sendPostPictureAdapter
            ?.transformToLocalMedia(sendPostPictureAdapter?.data) ?: ArrayList()
        val postSpanInfos: MutableList<SpanInfoBean> = SpanUtil.getPostSpanInfos(binding.etContent.text)
        val draftBean = SendPostDraftBean(
            localMediaList,
            binding.etTitle.text.toString(),
            binding.etContent.text.toString(),
            commonViewModel.selectedForumLiveData.value,
            commonViewModel.subForumId,
            commonViewModel.subForumsLiveData.value,
            viewModel.mentionUserIds,
            viewModel.mentionString,
            postSpanInfos,
            commonViewModel.postTraceId
        )
        // True only on the send path (onCompressPicGot); the save-draft dialog path stores false.
        draftBean.isUploading = isUploading
        saveDraftData(draftBean)
    }

    /**
     * Decides drag-and-drop moves in the picture list; the adapter performs a move only when this
     * returns true.
     */
    private val itemTouchDelegate = object : ItemTouchDelegate {
        override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
            val size = sendPostPictureAdapter?.data?.size ?: 0
            // Both positions must lie inside the list and there must be something to swap with;
            // for example, with three entries and the add button at index 2, moving 0 to 1
            // succeeds but moving 0 to 2 is refused.
            if (size > 1 && srcPosition < size && targetPosition < size) {
                // 不允许拖动添加按钮
                if (sendPostPictureAdapter?.data?.getOrNull(srcPosition)?.isAddBtn == true) {
                    return false
                }
                if (sendPostPictureAdapter?.data?.getOrNull(targetPosition)?.isAddBtn == true) {
                    return false
                }
                sendPostPictureAdapter?.onItemMove(srcPosition, targetPosition)
                return true
            }
            return false
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.post_an_update)
    }

    /**
     * An empty selection leaves the current pictures in place; otherwise setList replaces the
     * whole list with the new selection, and the send button state is checked again.
     */
    override fun selectMediaResult(selectedList: List<LocalMedia>, mediaType: Int) {
        if (selectedList.isEmpty()) {
            return
        }
        val sendPostPictureBeanList = sendPostPictureAdapter
            ?.transformToSendPostPictureBean(selectedList)
        sendPostPictureAdapter?.setList(sendPostPictureBeanList)
        enableRightText(checkEnterState())
    }

    override fun removeItem(picFileBean: PicFileBean) {
    }

    /**
     * Gathers each uploaded picture in the view model as upload progress is reported.
     */
    override fun uploadResult(picFileBean: PicFileBean, currentProgress: Int, total: Int) {
        viewModel.uploadSuccessPictureList.add(picFileBean)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        enableRightText(checkEnterState())
        binding.tvInputTitleNum.text = "0/$MAX_TITLE_LENGTH"
        binding.tvInputNum.text = "0/$MAX_EDIT_LENGTH"

        // The adapter and the drag helper must exist before initData and the listeners run,
        // because they read sendPostPictureAdapter.
        sendPostPictureAdapter = SendPostPictureAdapter()
        sendPostPictureAdapter?.setAddPicClickListener(onAddPicClickListener)
        binding.recyclerView.init(
            this, sendPostPictureAdapter,
            WrapLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        )

        val callback = ItemTouchHelperCallback(itemTouchDelegate)
        callback.dragEnable = true
        itemTouchHelperImpl = ItemTouchHelperImpl(callback)
        itemTouchHelperImpl?.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addItemDecoration(SendPostPictureDecoration())

        binding.etContent.tag = Int.MAX_VALUE
        // Keeps mentionUserIds and mentionString index-matched: an insert appends to both lists
        // and a delete removes the same position from both, so the list of mention strings lines
        // up with the ids.
        binding.etContent.setDataLister(object : MultiPostEditText.UpdateDataLister {
            override fun onInsertUserIds(
                userName: String,
                userId: Int,
                sit: String
            ) {
                viewModel.mentionUserIds.add(userId)
                viewModel.mentionString.add(
                    AitStringUtil.getInstance()
                        .createAitString(userName, userId, sit)
                )
            }

            override fun onDeleteUserIds(position: Int) {
                viewModel.mentionUserIds.removeAt(position)
                viewModel.mentionString.removeAt(position)
            }
        })

        // Removed again in onDestroy; it runs on every layout pass to adjust padding for the
        // keyboard.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        initViewListener()

        showSoftKeyBoard(binding.etTitle)

        // The title counter's touch listener returns true so taps on it are swallowed; the title
        // key listener returns true for Enter ACTION_DOWN, which drops line breaks from the title.
        binding.scrollView.setOnTouchListener(scrollTouchListener)
        // 消费字数提示上的触摸事件
        binding.tvInputTitleNum.setOnTouchListener { _, _ -> true }
        // 拦截标题中的回车键
        binding.etTitle.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        }
    }

    /**
     * Runs after initParam, so the media list read from the intent is already in the view model
     * when the adapter is first filled.
     */
    override fun initData() {
        super.initData()
        val sendPostPictureBeanList =
            sendPostPictureAdapter?.transformToSendPostPictureBean(viewModel.localMediaList)
        sendPostPictureAdapter?.setList(sendPostPictureBeanList)
    }

    private fun initViewListener() {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                enableRightText(checkEnterState())
                val titleLength = editable?.length ?: 0
                binding.tvInputTitleNum.text = "$titleLength/$MAX_TITLE_LENGTH"
                // 超过最大限制，截断输入并改变计数颜色
                if (titleLength > MAX_TITLE_LENGTH) {
                    // Truncation example: typing a 51st character shows "51/50", then setText
                    // re-enters this watcher with 50 characters, which writes "50/50" in gray;
                    // control then returns here, moves the cursor to the end and turns the counter
                    // to the highlight color.
                    binding.etTitle.setText(
                        editable?.subSequence(0, MAX_TITLE_LENGTH)?.toString() ?: ""
                    )
                    binding.etTitle.setSelection(MAX_TITLE_LENGTH)
                    binding.tvInputTitleNum.setTextColor(
                        ContextCompat.getColor(
                            AppContext.appContext, R.color.magic_color_8
                        )
                    )
                } else {
                    binding.tvInputTitleNum.setTextColor(
                        ContextCompat.getColor(
                            AppContext.appContext, R.color.magic_gray_5
                        )
                    )
                }
            }
        })
        // Same counting and truncation logic as the title watcher, with a limit of 500 characters;
        // the variable is named titleLength but holds the body length.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                // Every edit rechecks the send state, so the menu item follows the input as it is
                // typed.
                enableRightText(checkEnterState())
                val titleLength = editable?.length ?: 0
                binding.tvInputNum.text = "$titleLength/$MAX_EDIT_LENGTH"
                // 超过最大限制，截断输入并改变计数颜色
                if (titleLength > MAX_EDIT_LENGTH) {
                    binding.etContent.setText(
                        editable?.subSequence(0, MAX_EDIT_LENGTH)?.toString() ?: ""
                    )
                    binding.etContent.setSelection(MAX_EDIT_LENGTH)
                    binding.tvInputNum.setTextColor(
                        ContextCompat.getColor(
                            AppContext.appContext, R.color.magic_color_8
                        )
                    )
                } else {
                    binding.tvInputNum.setTextColor(
                        ContextCompat.getColor(
                            AppContext.appContext, R.color.magic_gray_5
                        )
                    )
                }
            }
        })
    }

    /**
     * Sets the topic type, then chooses between two setups: a non-empty draft string is restored
     * in a lifecycle coroutine, otherwise the pre-selected media and the trace id are taken from
     * the intent.
     */
    override fun initParam(): Boolean {
        super.initParam()
        commonViewModel.topicType = "10"
        // 编辑业务
        intent?.apply {
            if (getLastEditDraft().isNotEmpty()) {
                lifecycleScope.launch {
                    initLastEditDraftBean()
                }
            } else {
                // 获取图片视频
                IntentUtils.getParcelableArrayListExtra<LocalMedia>(intent, "select_media_list")
                    ?.also {
                        // Only a non-null list replaces viewModel.localMediaList; initData later
                        // turns it into adapter entries.
                        viewModel.localMediaList = it
                    }
                // 获取链路追踪id
                commonViewModel.postTraceId = getStringExtra("key_post_trace_id").orEmpty()
            }
        }

        return true
    }

    /**
     * True for a non-phone column layout in landscape, the only case in which keyboard changes
     * trigger a picture-item relayout.
     */
    private fun needChangePicturePreviewLayout(): Boolean {
        return (!UIColumnHelper.isPhoneColumn() &&
            AppContext.appContext.resources.configuration.orientation
            == Configuration.ORIENTATION_LANDSCAPE)
    }

    // 软键盘变化时调整图片容器的布局
    override var softKeyBoardChangeListener: SoftKeyBoardChangeListener? =
        object : SoftKeyBoardChangeListener {
            // Stores the keyboard state so onConfigurationChanged can reuse it, and pushes it to
            // the adapter; the rebind uses a payload list so that only the item layout is
            // refreshed.
            override fun onSoftKeyBoardChange(show: Boolean) {
                mIsKeyBoardShow = show
                sendPostPictureAdapter?.isKeyBoardShow = show
                if (needChangePicturePreviewLayout()) {
                    sendPostPictureAdapter?.notifyItemRangeChanged(
                        0, sendPostPictureAdapter?.itemCount ?: 0,
                        listOf("notify_refresh_item_view_layout", if (show) "show" else "hide")
                    )
                }
            }
        }

    /**
     * Called on the main thread after compression; an empty list means no picture could be
     * prepared, so a broken-picture toast is shown and nothing is sent.
     */
    override fun onCompressPicGot(selectImageList: List<PicFileBean>) {
        if (selectImageList.isEmpty()) {
            showToast(getString(R.string.pic_broken))
            return
        }
        (createSendTopicRequest()).also {
            SendPostUploadHelper.sendDynamicPost(selectImageList, it)

            // 保存发布草稿
            val picFileBean = selectImageList.getOrNull(0)
            // The first compressed picture becomes a bitmap passed to setResultFinish with the
            // title; it may be null if there is no path.
            val drawableBitmap: Bitmap? = BitmapUtil.getBitmapFromPath(picFileBean?.compressPath)
            // Saves the draft with isUploading true after handing off the upload and before the
            // screen finishes.
            savePostEditDraft(true)

            setResultFinish(it.topicTitle, drawableBitmap)
        }
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * Any adapter entry, title text or body text counts as unsaved input.
     */
    override fun isShowSaveDraftDialog(): Boolean {
        return (sendPostPictureAdapter?.data?.isNotEmpty() ?: false) ||
            binding.etTitle.text.length > 0 ||
            binding.etContent.text.length > 0
    }

    override fun getLastEditDraft(): String {
        return intent.getStringExtra("send_dynamic_post_draft") ?: ""
    }

    /**
     * Serializes the draft to JSON and writes it on the IO dispatcher in appScope, so the write
     * can still complete after this activity is destroyed.
     */
    override fun saveDraftData(draftBean: SendPostDraftBean) {
        appScope.launch(Dispatchers.IO) {
            CommunitySPHelper.sendDynamicPostDraft = GsonUtil.toJson(draftBean)
        }
    }

    /**
     * Restores pictures, title and body; the title cursor is put at its end, and the body is
     * rebuilt with its mention spans when span info was saved, otherwise as plain text.
     */
    override fun recoverUserData(draftBean: SendPostDraftBean?) {
        super.recoverUserData(draftBean)
        draftBean?.apply {
            val sendPostPictureBeanList =
                sendPostPictureAdapter?.transformToSendPostPictureBean(draftBean.selectedPictures)
            sendPostPictureAdapter?.setList(sendPostPictureBeanList)
            binding.etTitle.setText(draftBean.title)
            binding.etTitle.setSelection(draftBean.title.length)
            val spanInfos = draftBean.spanInfos
            if (spanInfos != null) {
                val postContentSpan: SpannableString =
                    SpanUtil.toPostSpannableString(
                        this@SendDynamicPostActivity,
                        draftBean.content,
                        spanInfos
                    )
                binding.etContent.setText(postContentSpan)
            } else {
                binding.etContent.setText(draftBean.content)
            }
            enableRightText(checkEnterState())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_send_dynamic_post

    /**
     * Keeping the draft saves it with isUploading false; discarding it overwrites the stored draft
     * with an empty string right away on the calling thread.
     */
    override fun savePostEditDraftDialogResult(saveDraftData: Boolean) {
        if (saveDraftData) {
            savePostEditDraft(false)
        } else {
            CommunitySPHelper.sendDynamicPostDraft = ""
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
    }

    // 软键盘弹出时为输入框留出底部空间，收起时必要时滑动到光标所在行
    val listener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Only acts when the focused view is an IsEmojiEditText; other focus leaves the layout
            // unchanged.
            val focusedEditText = currentFocus as? IsEmojiEditText ?: return@OnGlobalLayoutListener
            val scrollViewBounds = Rect()
            val decorViewBounds = Rect()
            window.decorView.getWindowVisibleDisplayFrame(decorViewBounds)
            focusedEditText.getGlobalVisibleRect(scrollViewBounds)
            // Hidden height is the decor view height minus the visible frame height; for example,
            // 2400 minus a visible frame of 0 to 1500 gives 900.
            val keyboardHeight = window.decorView.height - (decorViewBounds.bottom - decorViewBounds.top)
            // A hidden height above 350 takes the keyboard-open branch; anything at or below it
            // clears the padding and may scroll instead.
            if (keyboardHeight > 350) {
                // Adds bottom padding equal to how far the field's global bottom lies past the
                // hidden height; for example, a bottom of 1800 with 900 hidden gives 900 of
                // padding.
                if (scrollViewBounds.bottom > keyboardHeight) {
                    focusedEditText.setPadding(0, 0, 0, scrollViewBounds.bottom - keyboardHeight)
                } else {
                    focusedEditText.setPadding(0, 0, 0, 0)
                }
            } else {
                focusedEditText.setPadding(0, 0, 0, 0)
                // 如果EditText还不能完全显示，滑动至光标最后一行
                focusedEditText.layout?.apply {
                    // Finds the line that holds the cursor and its bottom in the field's own
                    // coordinates; a scroll is needed only past the first two lines and when that
                    // bottom falls inside mCursorSafeArea of the field's lower edge.
                    val cursorOffset = focusedEditText.selectionStart
                    val line = getLineForOffset(cursorOffset)
                    val baseline = getLineBottom(line)
                    if (line > 1 && baseline > focusedEditText.height - mCursorSafeArea) {
                        // Posted so the scroll runs after the current layout pass; it scrolls by
                        // the field's full height.
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollBy(0, focusedEditText.height)
                        }
                    }
                }
            }
        }

    override fun expandEditTextClickArea() {
        super.expandEditTextClickArea()

        // 动态需要显示软键盘
        showSoftKeyBoard(binding.etContent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 10 only with RESULT_OK and data; a missing userId becomes 0 and a
        // missing name becomes an empty string.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            runCatching {
                val userId = data.getIntExtra("userId", 0)
                val userName = data.getStringExtra("userName") ?: ""
                binding.etContent.addAtSpan(null, userName, userId)
                // Inserting the span and then calling the data listener keeps the mention lists
                // aligned with the text; errors from either call are logged, not thrown.
                binding.etContent.getDataLister()
                    .onInsertUserIds(userName, userId, CommunitySiteHelper.site ?: "")
            }.exceptionOrNull()?.let {
                LogRegistryHelper.log("onActivityResult: error=", it.message, "BaseUIActivity")
            }
        }
    }

    override fun onRightTextMenuClick() {
        // Checks run in order: base checks, then at least 3 title characters, at least 1 body
        // character, and at least two adapter entries; each failed text check shows a toast and
        // stops.
        if (!checkCommonSendPost()) {
            return
        }
        if (binding.etTitle.length() < MIN_TITLE_LENGTH) {
            showToast(
                String.format(
                    getString(R.string.pls_input_at_least_ltitle_title),
                    MIN_TITLE_LENGTH
                )
            )
            return
        }
        if (binding.etContent.length() < 1) {
            showToast(
                String.format(
                    getString(R.string.pls_input_at_least_ltitle_content),
                    1
                )
            )
            return
        }
        // Unlike the earlier checks, too few entries (fewer than two) returns without a toast.
        val size = sendPostPictureAdapter?.data?.size ?: 0
        if (size < 2) {
            return
        }
        val pictureImageLocalMediaList = sendPostPictureAdapter
            ?.transformToLocalMedia(sendPostPictureAdapter?.data)

        /**
         * 设置动态上传参数
         */
        SendPostUploadHelper.setReportParams(
            commonViewModel.postTraceId,
            commonViewModel.previousPageCode,
            commonViewModel.previousPageId,
            commonViewModel.previousAssCode,
            commonViewModel.previousAssId,
            pictureImageLocalMediaList?.size ?: 0
        )

        // Compression runs on the IO dispatcher; only a non-empty result switches to the main
        // thread to close the loading dialog and send.
        if (!pictureImageLocalMediaList.isNullOrEmpty()) {
            showLoadingDialog()
            // Tied to lifecycleScope, so compression is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch(Dispatchers.IO) {
                val compressedPicFileList = onPrepareUpload(pictureImageLocalMediaList)
                if (compressedPicFileList.isEmpty()) {
                    dismissLoadingDialog()
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    onCompressPicGot(compressedPicFileList)
                }
            }
        }
        // 埋点
        val index = if (size - 1 < 0) {
            0
        } else {
            size - 1
        }
        // The click report is sent as soon as compression starts, not after the upload; it passes
        // the entry count minus one, clamped at 0, so four entries report 3.
        commonViewModel.reportSendPostClick(index)
    }

    /**
     * Looser than the checks in onRightTextMenuClick: it needs any title, any body and at least
     * two adapter entries, and only enables or disables the menu item.
     */
    fun checkEnterState(): Boolean {
        val size = sendPostPictureAdapter?.data?.size ?: 0
        if (binding.etTitle.length() <= 0) {
            return false
        }
        if (binding.etContent.length() <= 0) {
            return false
        }
        if (size < 2) {
            return false
        }
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    // 图片列表的添加、删除与预览点击
    private val onAddPicClickListener = object : SendPostPictureAdapter.OnAddPicClickListener {
        // Opens the picker with the media already in the list as the preselection; entries without
        // localMedia are left out.
        override fun onAddPicClick() {
            val selectedList = sendPostPictureAdapter?.data
                ?.mapNotNull { it.localMedia } ?: emptyList()

            selectPhotoFromLocalMedia(
                selectedList.toMutableList(), false
            )
        }

        // Removal happens only after the confirm dialog is clicked; the send state is checked once
        // now and again after removal.
        override fun onDeletePicClick(position: Int) {
            deleteShowDialog(1, object : DialogBtnClick {
                override fun onClick(dialogFragment: DialogCustomFragment) {
                    // Ignores a position that no longer exists; after removal, the last item is
                    // refreshed if ensureAddBtn reports a change, and with two or fewer entries
                    // left the first item gets a delete-button refresh payload.
                    sendPostPictureAdapter?.run {
                        if (data?.getOrNull(position) != null) {
                            removeAt(position)
                            if (ensureAddBtn()) {
                                notifyItemChanged(data?.lastIndex ?: 0)
                            }
                            if (data?.size ?: 0 > 2) {
                                return@run
                            }
                            notifyItemChanged(0, "notify_refresh_delete_button")
                        }
                    }
                    enableRightText(checkEnterState())
                }
            })
            // 校验按钮状态
            enableRightText(checkEnterState())
        }

        // Preview uses the list filtered to entries with localMedia, and the tapped position is
        // passed into that list.
        override fun onImageClick(position: Int) {
            val localMediaList = sendPostPictureAdapter?.data
                ?.mapNotNull { it.localMedia } ?: return
            PictureSelectorHelper.externalPictureVideo(
                this@SendDynamicPostActivity, position, localMediaList.toMutableList()
            )
        }
    }

    /**
     * Rebinds every picture item with the layout payload and the last known keyboard state so
     * items match the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sendPostPictureAdapter?.let {
            it.notifyItemRangeChanged(
                0, it.itemCount,
                listOf("notify_refresh_item_view_layout", if (mIsKeyBoardShow) "show" else "hide")
            )
        }
    }

    /**
     * Each lifecycle override wraps the super call in the instrumentation begin and end calls, so
     * the measured span covers only the super call.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Removes the global layout listener added in initView so it does not keep firing for this
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
