/*
 * Runs the editor for a long post. The post body is a list of LongPostEditBean rows shown by
 * SendLongPostAdapter: a title row (type 1), text rows (type 2), image rows (type 3) and video
 * rows (type 4). Media picked through the base class arrives in selectMediaResult, which caps the
 * count and inserts new rows either at the cursor, splitting a text row, or at the end of the
 * list. The adapter's title and content counters enable the send button. On send, the rows are
 * walked on the IO dispatcher to collect and compress media, a SendTopicReq is built and passed to
 * SendPostUploadHelper, and the rows are saved as a draft. Drafts are stored as JSON in
 * CommunitySPHelper.sendLongPostDraft and read back at startup.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendLongPostAdapter
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.bu_community.bean.SendPostDraftBean
import com.hihonor.bu_community.databinding.ActivitySendLongPostBinding
import com.hihonor.bu_community.forum.viewmodel.SendLongPostViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.bu_community.util.SendPostUploadHelper
import com.hihonor.bu_community.util.SpanUtil
import com.hihonor.bu_community.widget.IsEmojiEditText
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.VideoFileUploadBean
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.ext.closeAnimation
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import com.hihonor.gamecenter.bu_h5.utils.PicCompressor

/**
 * 发送长帖内容界面
 */
class SendLongPostActivity:
    BaseCommonSendPostActivity<SendLongPostViewModel, ActivitySendLongPostBinding>() {

    /**
     * Caps shared by the pickers, selectMediaResult and the send check.
     */
    companion object {

        /**
         * Most video rows a post may hold. It is checked in addVideo and selectMediaResult, and
         * again on the rebuilt upload list when sending.
         */
        const val MAX_VIDEO_SELECT_NUM = 5

        /**
         * Most image rows a post may hold. It is checked in addImage and selectMediaResult, and
         * again on the compressed upload list when sending.
         */
        const val MAX_IMAGE_SELECT_COUNT = 18

        /**
         * Tag passed to LogRegistryHelper by each of the three error logs in this class.
         */
        const val TAG = "SendLongPostActivity_"

        /**
         * 启动发送长帖界面
         */
        fun startAct(context: Context?,
                     forumId: String,
                     categoryId: String,
                     previousPageCode: String,
                     previousPageId: String,
                     previousAssCode: String,
                     previousAssId: String,
                     postTraceId: String) {
            // Only key_post_trace_id is read back in this class, by initData and only when no
            // draft is stored. The other extras are written under fixed string keys for whatever
            // reads this intent.
            val intent = Intent(context, SendLongPostActivity::class.java)
            intent.putExtra("forumId", forumId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("key_previous_page_code", previousPageCode)
            intent.putExtra("key_previous_page_id", previousPageId)
            intent.putExtra("key_previous_ass_code", previousAssCode)
            intent.putExtra("key_previous_ass_id", previousAssId)
            intent.putExtra("key_post_trace_id", postTraceId)
            // A null context still builds the intent but starts nothing.
            if (context != null) {
                IntentUtils.safeStartActivity(context, intent)
            }
        }

        /**
         * Delegates with empty strings for forumId and categoryId, so the intent presets no forum.
         */
        fun startAct(context: Context?,
                     previousPageCode: String,
                     previousPageId: String,
                     previousAssCode: String,
                     previousAssId: String,
                     postTraceId: String) {
            startAct(context, "", "",
                    previousPageCode, previousPageId,
                    previousAssCode, previousAssId, postTraceId)
        }
    }

    /**
     * The single adapter holding the rows. Every read and edit of the post in this class goes
     * through mAdapter.data, so list order is post order.
     */
    val mAdapter by fastLazy<SendLongPostAdapter> {
        SendLongPostAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_long_post
    }

    override fun uploadResult(picFileBean: PicFileBean, postedCount: Int, total: Int) {

    }

    /**
     * 活动标题
     */
    override fun getActivityTitle(): String {
        return getString(R.string.send_long_post)
    }

    /**
     * If a draft string is stored, restoring it runs in a lifecycle coroutine. Otherwise the
     * default title and text rows are shown, and the trace id is taken from the intent, falling
     * back to an empty string.
     */
    override fun initData() {
        super.initData()
        // Hands this activity to the data-binding layout.
        binding.activity = this
        if (getLastEditDraft().isNotEmpty()) {
            lifecycleScope.launch {
                initLastEditDraftBean()
            }
        } else {
            mAdapter.setNewInstance(getDefaultData())
            commonViewModel.postTraceId = intent?.getStringExtra("key_post_trace_id") ?: ""
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Row child buttons either preview a video row's media or delete an image or video row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_video_play -> {
                    // A row without media ends only this listener call; nothing is previewed.
                    val localMedia =
                        (adapter.getItemOrNull(position) as? LongPostEditBean)?.localMedia
                            ?: return@setOnItemChildClickListener
                    PictureSelectorHelper.externalPictureVideo(this@SendLongPostActivity, localMedia)
                }

                R.id.iv_del_image, R.id.iv_del_video -> {
                    val bean = adapter.getItemOrNull(position) as? LongPostEditBean
                    // 图片条目(类型3)传1，其他传2
                    val deleteType = if (bean?.itemType == 3) {
                        1
                    } else {
                        2
                    }
                    // deleteImageOrVideo is passed as the callback of deleteShowDialog rather than
                    // called directly.
                    deleteShowDialog(deleteType) {
                        deleteImageOrVideo(adapter, position)
                    }
                }

                else -> {}
            }
        }
        // Tapping anywhere on an image row previews its media. Other row types do nothing here.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.getItemOrNull(position) as? LongPostEditBean)
            if (item?.itemType == 3) {
                PictureSelectorHelper.externalPictureVideo(this@SendLongPostActivity, item.localMedia)
            }
        }

        // Send is enabled only when both counters are above zero. Each observer reads the other
        // counter's current value because either can change alone, and a counter never set counts
        // as zero.
        mAdapter.titleNumLiveData.observe(this) {
            val contentInputNum = mAdapter.contentNumLiveData.value
            enableRightText(it > 0 && contentInputNum != null && contentInputNum > 0)
        }
        mAdapter.contentNumLiveData.observe(this) {
            val titleInputNum = mAdapter.titleNumLiveData.value
            enableRightText(it > 0 && titleInputNum != null && titleInputNum > 0)
            // Shows the content count out of a fixed 5000. The colour switches while
            // mAdapter.contentInputLimit is true.
            binding.tvContentInputNum.text = "$it/5000"
            binding.tvContentInputNum.setTextColor(ContextCompat.getColor(AppContext.appContext,
                    if (mAdapter.contentInputLimit) {
                        R.color.magic_color_8
                    } else {
                        R.color.magic_color_text_tertiary
                    }))
        }
    }

    override fun initParam(): Boolean {
        super.initParam()
        // Same topic type value that createSendTopicRequest puts on the request. The method always
        // reports success.
        commonViewModel.topicType = "1"
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Send stays disabled until the counter observers see both a title and content.
        enableRightText(false)
        binding.tvContentInputNum.text = "0/5000"
        // Records the starting configuration so onConfigurationChanged has values to compare
        // against.
        mLastSmallestScreenWidthDp = resources.configuration.smallestScreenWidthDp
        mLastOrientation = resources.configuration.orientation
        binding.recyclerView.run {
            layoutManager = WrapLinearLayoutManager(this@SendLongPostActivity)
            adapter = mAdapter
        }
        binding.recyclerView.closeAnimation()
        // The global layout listener is added here and removed in onDestroy. Both calls use the
        // same val instance.
        binding.scrollView.setOnTouchListener(scrollTouchListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * 配置发生变更
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rebinds every row when the smallest width or orientation differs from the last recorded
        // values. For example, rotating from portrait to landscape changes the orientation and
        // triggers notifyDataSetChanged. The recorded values are updated on every call, whether or
        // not a rebind happened.
        super.onConfigurationChanged(newConfig)
        val newSmallestScreenWidthDp = newConfig.smallestScreenWidthDp
        val newOrientation = newConfig.orientation
        val hasSamllestScreenWidthDpChange = mLastSmallestScreenWidthDp != newSmallestScreenWidthDp
        val hasOrientationChange= mLastOrientation != newOrientation
        if(mLastSmallestScreenWidthDp != 0 &&
                (hasSamllestScreenWidthDpChange || hasOrientationChange)) {
            mAdapter.notifyDataSetChanged()
        }
        mLastSmallestScreenWidthDp = newSmallestScreenWidthDp
        mLastOrientation = newOrientation
    }

    /**
     * Returns true as soon as any row has text or media. If all rows are empty, the result depends
     * only on whether a draft string is already stored.
     */
    override fun isShowSaveDraftDialog(): Boolean {
        mAdapter.data.forEach {
            if (!it.content.isNullOrEmpty() || it.localMedia != null) {
                return true
            }
        }
        return getLastEditDraft().isNotEmpty()
    }

    /**
     * Accepting writes the rows as a draft that is not uploading. Declining clears the stored
     * draft by writing an empty string.
     */
    override fun savePostEditDraftDialogResult(shouldSaveDraft: Boolean) {
        if (shouldSaveDraft) {
            saveLongPostDraft(false)
        } else {
            CommunitySPHelper.sendLongPostDraft = ""
        }
    }

    /**
     * Cover image for the result screen. It is assigned only while null, so the first video frame
     * or compressed image found in row order wins.
     */
    private var mUploadCoverBitmap: Bitmap? = null
    /**
     * Upload lists rebuilt by setLongPostUploadMediaList on each send. They are read afterwards by
     * the upload helper and by reportSendLongPost.
     */
    private val mSelectMediaPhoto = ArrayList<PicFileBean>()
    private val mSelectMediaVideo = ArrayList<VideoFileUploadBean>()

    /**
     * Runs the base checks, then requires at least 5 title characters and 3 content characters. A
     * title count of 4, for example, shows the toast and stops before any media work. After that,
     * the media lists are rebuilt, their sizes checked, the upload started, the draft saved with
     * isUploading set to true, the click reported and the result set.
     */
    override fun onRightTextMenuClick() {
        if (!checkCommonSendPost()) {
            return
        }
        val titleInputNum = mAdapter.titleNumLiveData.value
        if (titleInputNum == null || titleInputNum < 5) {
            showToast(String.format(getString(R.string.pls_input_at_least_ltitle_title), 5))
            return
        }
        val contentInputNum = mAdapter.contentNumLiveData.value
        if (contentInputNum == null || contentInputNum < 3) {
            showToast(String.format(getString(R.string.pls_input_at_least_ltitle_content), 3))
            return
        }
        // In this method the loading dialog is dismissed only on the two count failures below.
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            setLongPostUploadMediaList()
            // These checks use the lists built after compression. Images whose compression threw
            // are not counted.
            if (mSelectMediaVideo.size > MAX_VIDEO_SELECT_NUM) {
                dismissLoadingDialog()
                showToast(String.format(getString(R.string.ps_message_video_max_num), MAX_VIDEO_SELECT_NUM))
                return@launch
            }
            if (mSelectMediaPhoto.size > MAX_IMAGE_SELECT_COUNT) {
                dismissLoadingDialog()
                showToast(
                    String.format(getString(R.string.picture_message_max_num), MAX_IMAGE_SELECT_COUNT))
                return@launch
            }
            val req = createSendTopicRequest()
            SendPostUploadHelper.startSendLongPost(req, mAdapter.data,
                    mSelectMediaVideo, mSelectMediaPhoto)
            // Runs after startSendLongPost has received mAdapter.data. saveLongPostDraft clears
            // each row's editable and cover bitmap.
            saveLongPostDraft(true)
            reportSendLongPost()
            setResultFinish(req.topicTitle, mUploadCoverBitmap)
        }
    }

    /**
     * Walks the rows on the IO dispatcher and stores each row index as the upload bean's position.
     * For example, rows [title, text, image, text, video] give a photo at position 2 and a video
     * at position 4. Video rows are added directly. Image rows go through compressorSelectedPhoto
     * and are skipped when it returns null.
     */
    private suspend fun setLongPostUploadMediaList() {
        withContext(Dispatchers.IO) {
            // Cleared first, so a send that stopped on a count failure and is tried again does not
            // add the same media twice.
            mSelectMediaVideo.clear()
            mSelectMediaPhoto.clear()
            mAdapter.data.forEachIndexed { index, bean ->
                bean.localMedia?.also { media ->
                    when(bean.itemType) {
                        // 视频
                        4 -> {
                            mSelectMediaVideo.add(VideoFileUploadBean(media, "", "", "", index))
                            if (mUploadCoverBitmap == null) {
                                mUploadCoverBitmap = BitmapUtil.getFrameAtTime(media.realPath)
                            }
                        }
                        // 图片
                        3 -> {
                            compressorSelectedPhoto(media, index)?.also { compressorBean ->
                                if (mUploadCoverBitmap == null) {
                                    mUploadCoverBitmap =
                                        BitmapUtil.getBitmapFromPath(compressorBean.compressPath)
                                }
                                mSelectMediaPhoto.add(compressorBean)
                            }
                        }
                        else -> {}
                    }
                }

            }
        }
    }

    /**
     * Free slots are 18 minus the image rows that carry media. For example, 15 such rows leaves 3,
     * which is passed on as the picker's limit. Zero or fewer free slots shows a toast instead.
     */
    fun addImage() {
        val addCount = MAX_IMAGE_SELECT_COUNT - getSelectedMediaList(3).size
        if (addCount <= 0) {
            showToast(String.format(getString(R.string.reached_maximum_number_of_picture)))
            return
        }
        selectPhotoFromPicFile(ArrayList<PicFileBean>(), false, addCount)
    }

    /**
     * Same as addImage, but for video rows against the cap of 5.
     */
    fun addVideo() {
        val addCount = MAX_VIDEO_SELECT_NUM - getSelectedMediaList(4).size
        if (addCount <= 0) {
            showToast(String.format(getString(R.string.reached_maximum_number_of_videos)))
            return
        }
        selectVideo(ArrayList<PicFileBean>(), false, addCount)
    }

    /**
     * Rows of the given type that carry media. Rows of that type without media are not counted.
     */
    private fun getSelectedMediaList(mediaType: Int): List<LocalMedia> {
        val localMediaList = ArrayList<LocalMedia>()
        mAdapter.data.forEach {
            if (it.itemType == mediaType) {
                it.localMedia?.also { localMedia ->
                    localMediaList.add(localMedia)
                }
            }
        }
        return localMediaList
    }

    /**
     * Combines the title row, the view model's forum ids and the de-duplicated mention ids.
     * loginUserId keeps SendTopicReq's default when no user id is available.
     */
    private fun createSendTopicRequest(): SendTopicReq {
        val topicReq = SendTopicReq().apply {
            topicType = "1"
            topicTitle = getTopicTitle()
            val loginUserId = CommunityUserInfoManager.instance.getUserId()
            if (loginUserId != null) {
                this.loginUserId = loginUserId
            }
            forumId = commonViewModel.forumId
            subForumId = commonViewModel.subForumId
            mentionUsers = getMentionUserIds()
        }
        return topicReq
    }

    /**
     * 用第一个条目的title作为主题标题
     */
    private fun getTopicTitle(): String? {
        // Returns an empty string when row 0 is missing or is not a title row, and null when the
        // title row has no content. Otherwise it returns the trimmed text.
        val titleItem = mAdapter.getItemOrNull(0) as? LongPostEditBean
        if (titleItem?.itemType != 1) {
            return ""
        }
        return titleItem.content?.trim()
    }

    /**
     * 获取所有@人的id
     */
    private fun getMentionUserIds():List<Int> {
        // Reads text rows only. Duplicates are dropped while first-seen order is kept: ids 7, 3 in
        // one row and 7 in another give [7, 3].
        val mentionUserIdList = ArrayList<Int>()
        mAdapter.data.filter {
            it.itemType == 2
        }.forEach {
            it.getMentionUserIds()?.forEach { userId ->
                val intValue = userId.toInt()
                if (!mentionUserIdList.contains(intValue)) {
                    mentionUserIdList.add(intValue)
                }
            }
        }
        return mentionUserIdList
    }

    /**
     * 获取默认的文章展示内容，第一个条目展示标题，第二个条目展示内容
     */
    fun getDefaultData(): MutableList<LongPostEditBean> {
        return ArrayList<LongPostEditBean>().apply {
            add(LongPostEditBean(1))
            add(LongPostEditBean(2))
        }
    }

    /**
     * 删除图片或视频条目，并把下一个文字条目的内容合并到上一个文字条目中
     */
    private fun deleteImageOrVideo(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Merges text only when the deleted media row sits between two text rows. The next row is
        // removed before the media row; because it has the higher index, the media row is still at
        // position when it is removed. For example, [title, text A, image, text B] with position 2
        // deleted becomes [title, text AB].
        val preItem = adapter.getItemOrNull(position - 1) as? LongPostEditBean
        if (preItem?.itemType == 2) {

            val nextPosition = position + 1
            val nextItem = adapter.getItemOrNull(nextPosition) as? LongPostEditBean
            if (nextItem?.itemType == 2) {

                // An empty next text row is removed without merging.
                if (!nextItem.content.isNullOrEmpty()) {
                    preItem.content = preItem.content + nextItem.content
                    mAdapter.contentItemProvider?.also {
                        // The editable is appended while the provider's isSettingText is true, and
                        // the flag is cleared right after. With no provider, only content is
                        // merged, not the editable.
                        it.isSettingText = true
                        preItem.editable?.append(nextItem.editable)
                        it.isSettingText = false
                    }
                }
                adapterRemoveAt(nextPosition)
            }
        }
        adapterRemoveAt(position)
        // A full rebind follows because rows on both sides of the deleted one may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Reports the photo and video counts from the lists built during this send, so images dropped
     * by compression are not counted.
     */
    private fun reportSendLongPost() {
        SendPostUploadHelper.setReportParams(commonViewModel.postTraceId,
                commonViewModel.previousPageCode, commonViewModel.previousPageId,
                commonViewModel.previousAssCode, commonViewModel.previousAssId,
                mSelectMediaPhoto.size, mSelectMediaVideo.size)
        commonViewModel.reportSendPostClick(mSelectMediaPhoto.size, mSelectMediaVideo.size)
    }

    /**
     * Reuses the matching lastSelectList entry when containsMedia finds one that already has a
     * serverUrl, updating only its position. Otherwise the file is compressed, falling back to the
     * original path when PicCompressor returns no file. Any Throwable is logged and yields null.
     */
    private fun compressorSelectedPhoto(localMedia: LocalMedia, position: Int): PicFileBean? {
        return try {
            val index = containsMedia(lastSelectList, localMedia)
            if (index != -1 && lastSelectList[index].serverUrl.isNotEmpty()) {
                lastSelectList[index].position = position
                lastSelectList[index]
            } else {
                val file = PicCompressor(this).compressToFile(localMedia.path)?.path ?: localMedia.path
                PicFileBean(localMedia, file, "", "", position)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("onPrepareUpload error, message:", e.message, TAG)
            null
        }
    }

    /**
     * 添加图片或视频
     * @param itemType 要添加的数据类型
     */
    private fun addImageOrVideo(selectedList: List<LocalMedia>, itemType: Int?) {
        // Rows are built inside a lifecycle coroutine, so they are inserted after this call
        // returns, and not at all if the activity's lifecycle ends first.
        lifecycleScope.launch {
            val addList = ArrayList<LongPostEditBean>()
            selectedList.forEach {
                val bean = LongPostEditBean(itemType).apply {
                    localMedia = it
                    coverBitmap = viewModel.transSelectedBitmaps(it.realPath, itemType)
                }
                addList.add(bean)
            }

            if (addList.isNotEmpty()) {
                mAdapter.contentItemProvider?.also {
                    it.isSettingText = true
                    // Inserts the rows at the focused field's cursor while the provider's
                    // isSettingText is true. Nothing is inserted when contentItemProvider is null.
                    insertSelectedItems(addList, it.curInputEditText)
                    it.isSettingText = false
                }
                mAdapter.notifyDataSetChanged()
                try {
                    // The 200 ms delay gives the list time to lay out the rebound rows. If the
                    // last child is not attached yet, nothing scrolls and nothing is focused.
                    binding.recyclerView.postDelayed({
                        //滚动到最后一个条目并且让输入框有焦点并弹出输入框
                        val lastChild = binding.recyclerView.getChildAt(mAdapter.data.size - 1)
                            ?: return@postDelayed
                        binding.scrollView.smoothScrollTo(0, lastChild.top)
                        val editText = lastChild.findViewById<EditText>(R.id.et_post_content)
                        if (editText != null) {
                            editText.requestFocus()
                            KeyboardHelper.showSoftInput(editText)
                        }
                    }, 200)
                } catch (e: Throwable) {
                    LogRegistryHelper.logError("scroll view failure, ", e.message, TAG)
                }
            }
        }
    }

    /**
     * Reads the focused EditText's tag as its row index. If the cursor lies strictly inside the
     * text of a row after row 0, that row is split: it keeps the text before the cursor, a new
     * text row gets the text after it plus the same mention list, and the media rows followed by
     * that new row go in right after it. For example, row 1 reading "hello" with the cursor at 2
     * becomes "he", the media, then "llo". Otherwise the media is appended at the end.
     */
    fun insertSelectedItems(addList: MutableList<LongPostEditBean>, curInputEditText: EditText?) {
        val curPosition = (curInputEditText?.tag as? Int) ?: 0
        val selectionEnd = curInputEditText?.selectionEnd ?: -1
        // A cursor at 0, a cursor at the end, no focused field, or a tag of 0 or missing all skip
        // the split and use the end-of-list path.
        if (curPosition > 0 && selectionEnd > 0 && selectionEnd < (curInputEditText?.length()?:0)) {
            val curItem = mAdapter.getItemOrNull(curPosition) as? LongPostEditBean
            val curContent = curItem?.content
            if (curItem != null && curContent != null) {
                // Copied first because Editable.delete changes the editable in place and returns
                // the same object.
                val curEdit = SpanUtil.deepCopyEditable(curItem.editable)
                curItem.editable = curItem.editable?.delete(selectionEnd, curContent.length)
                curItem.content = curItem.editable.toString()

                val contentBean = LongPostEditBean(2).apply {
                    this.editable = curEdit?.delete(0, selectionEnd)
                    this.content = this.editable.toString()
                    this.mentionUserInfoList = curItem.mentionUserInfoList
                }
                addList.add(contentBean)
                val insertIndex = curPosition + 1
                if (insertIndex <= mAdapter.data.size) {
                    mAdapter.data.addAll(insertIndex, addList)
                }
                return
            }
        }
        // End path: a trailing row with empty content is dropped, the media rows are appended, and
        // a fresh empty text row is added after them.
        val lastBean = mAdapter.data.last()
        val position = mAdapter.data.size - 1
        if (lastBean.isContentEmpty()) {
            adapterRemoveAt(position)
        }
        mAdapter.data.addAll(addList)
        mAdapter.data.add(LongPostEditBean(2))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun removeItem(picFileBean: PicFileBean) {

    }

    /**
     * Shows the keyboard on the last row's content field, if that row's view is bound and is an
     * EditText.
     */
    override fun expandEditTextClickArea() {
        super.expandEditTextClickArea()
        mAdapter.getViewByPosition(mAdapter.data.size - 1, R.id.et_post_content)?.also {
            if (it is EditText) {
                showSoftKeyBoard(it)
            }
        }
    }

    /**
     * Out-of-range positions are ignored, so callers can pass position + 1 or size − 1 without
     * checking. Only the data list changes; rebinding is left to the caller.
     */
    private fun adapterRemoveAt(position: Int) {
        if (position in 0 until mAdapter.data.size) {
            mAdapter.data.removeAt(position)
        }
    }

    /**
     * A mediaType of 1 means images (row type 3); any other value means videos (row type 4). A
     * pick larger than the free slots is cut to fit and a toast is shown. For example, with 16
     * images present and 4 picked, 2 slots are free, so only the first 2 are kept.
     */
    override fun selectMediaResult(selectedList: List<LocalMedia>, mediaType: Int) {
        var localMediaList = selectedList
        val itemType: Int
        if (mediaType == 1) {
            itemType = 3
            //还可以继续添加的图片数量
            val addCount = MAX_IMAGE_SELECT_COUNT - getSelectedMediaList(3).size
            if (addCount < localMediaList.size) {
                showToast(String.format(getString(R.string.picture_message_max_num), MAX_IMAGE_SELECT_COUNT))
                localMediaList = localMediaList.subList(0, addCount)
            }
        } else {
            itemType = 4
            //还可以继续添加的视频数量
            val addCount = MAX_VIDEO_SELECT_NUM - getSelectedMediaList(4).size
            if (addCount < localMediaList.size) {
                showToast(String.format(getString(R.string.ps_message_video_max_num), MAX_VIDEO_SELECT_NUM))
                localMediaList = localMediaList.subList(0, addCount)
            }
        }
        addImageOrVideo(localMediaList, itemType)
    }

    /**
     * Raw stored draft JSON. An empty string means there is no draft.
     */
    override fun getLastEditDraft(): String {
        return CommunitySPHelper.sendLongPostDraft
    }

    /**
     * A null draft shows the default rows. Otherwise the content counter is restored, cover
     * bitmaps are rebuilt from each media's realPath because saved drafts hold none, and the
     * stored rows replace the list while the loading view is shown.
     */
    override fun recoverUserData(draftBean: SendPostDraftBean?) {
        super.recoverUserData(draftBean)
        if (draftBean == null) {
            mAdapter.setNewInstance(getDefaultData())
            return
        }
        draftBean.longPostContentNum?.also {
            mAdapter.contentNumLiveData.value = it.toInt()
        }
        showLoadingView()
        lifecycleScope.launch {
            draftBean.longPostData?.forEach {
                it.localMedia?.realPath?.also { path ->
                    it.coverBitmap = viewModel.transSelectedBitmaps(path, it.itemType)
                }
            }
            if (draftBean.longPostData != null) {
                mAdapter.setNewInstance(draftBean.longPostData)
            } else {
                mAdapter.setNewInstance(getDefaultData())
            }
            showContentView()
        }
    }

    /**
     * Each row's editable is turned into spanInfos, then the editable and cover bitmap are set to
     * null before serialising. These changes are made on the live adapter rows, not on copies.
     */
    private fun saveLongPostDraft(isUploading: Boolean) {
        val draftBean = SendPostDraftBean(commonViewModel.selectedForumLiveData.value,
                commonViewModel.subForumId, commonViewModel.subForumsLiveData.value,
                commonViewModel.postTraceId).apply {
                    this.isUploading = isUploading
        }
        draftBean.longPostContentNum = mAdapter.contentNumLiveData.value
        mAdapter.data.forEach {
            it.editable?.also { editable ->
                it.spanInfos = SpanUtil.getPostSpanInfos(editable)
            }
            it.editable = null
            it.coverBitmap = null
        }
        draftBean.longPostData = mAdapter.data
        saveDraftData(draftBean)
    }

    /**
     * The JSON is written in appScope on the IO dispatcher, so the write is not bound to this
     * activity's lifecycle.
     */
    override fun saveDraftData(draftBean: SendPostDraftBean) {
        appScope.launch(Dispatchers.IO) {
            CommunitySPHelper.sendLongPostDraft = GsonUtil.toJson(draftBean)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            // 选择@用户后的回调
            runCatching {
                val userId = data.getIntExtra("userId", 0)
                val userName = data.getStringExtra("userName") ?: ""
                val itemPosition = data.getIntExtra("position", 0)
                mAdapter.getItemOrNull(itemPosition)?.let { item ->
                    item.addMentionUser(userId, userName)
                    mAdapter.notifyItemChanged(itemPosition, "payloads_refresh_mention_user")
                    item
                }
            }.onFailure {
                LogRegistryHelper.logError("onActivityResult: error=", it.message, TAG)
            }
        }
    }

    /**
     * Wraps super.onCreate between the NBSAppInstrumentation begin and end calls; the lifecycle
     * overrides below do the same around their super calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the layout listener registered in initView.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 软键盘弹出时，调整当前输入框的底部间距或滚动，避免光标被遮挡
     */
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass and acts only when an IsEmojiEditText has focus. The keyboard
        // height is the decor view's height minus the visible frame's height.
        val focusedView = currentFocus as? IsEmojiEditText ?: return@OnGlobalLayoutListener
        val visibleRect = Rect()
        val focusedRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleRect)
        focusedView.getGlobalVisibleRect(focusedRect)
        val keyboardHeight = window.decorView.height - (visibleRect.bottom - visibleRect.top)
        val selectionStart = focusedView.selectionStart
        val layout = focusedView.layout
        val cursorLine = layout?.getLineForOffset(selectionStart) ?: 0
        if (keyboardHeight > 350) {
            if (cursorLine > 1 && focusedRect.bottom > keyboardHeight) {
                focusedView.setPadding(0, 0, 0, focusedRect.bottom - keyboardHeight)
                return@OnGlobalLayoutListener
            }
            focusedView.setPadding(0, 0, 0, 0)
        } else {
            focusedView.setPadding(0, 0, 0, 0)
            if (layout != null) {
                val lineBottom = layout.getLineBottom(cursorLine)
                if (cursorLine > 1 && lineBottom > focusedView.height - mCursorSafeArea) {
                    binding.scrollView.post {
                        binding.scrollView.smoothScrollBy(0, focusedView.height)
                    }
                }
            }
        }
    }

    // 不支持顶部和底部栏模糊
    override fun supportBlurTopAndBottomBar(): Boolean {
        // Reported as false to the base class, which reads it to decide whether to blur the top
        // and bottom bars.
        return false
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * 上一次的最小屏幕宽度和屏幕方向，用于判断配置是否变化
     */
    private var mLastSmallestScreenWidthDp = -1
    /**
     * Both start at -1 and are overwritten in initView before any configuration change arrives.
     */
    private var mLastOrientation = -1
}
