/*
 * Lets the user attach extra files and a text description to an existing refund application, then
 * submit them. Each picked gallery item becomes an entry in mImageBeanList and is uploaded at once
 * through the fragment's viewModel. The entry is then updated from the upload result, and
 * AddImageAdapter shows the list as a grid that ends with an add-button entry. The activity-scoped
 * FillGuardianInfoViewModel supplies the application id and version for the request and reports
 * the submit outcome through LiveData. Submit is enabled only while at least one file entry exists
 * and the text box is not empty, and the list, text, id and version are carried across recreation
 * in the saved-state bundle.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundFileBean
import com.hihonor.gamecenter.base_net.request.SupplementaryMaterialsReq
import com.hihonor.gamecenter.bu_base.ext.openSystemGalleryByType
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentSupplementaryMaterialsBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import com.hihonor.gamecenter.bu_mine.refund.utils.MediaUtils
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGuardianInfoViewModel
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import androidx.annotation.ColorRes
import kotlinx.coroutines.launch

class SupplementaryMaterialsFragment :
    BaseUIFragment<FillGuardianInfoViewModel, FragmentSupplementaryMaterialsBinding>() {

    /**
     * Activity-scoped view model. It is looked up in initView and also in onCreate when restoring,
     * and both lookups go through the activity's ViewModelProvider, so the restored id and version
     * reach the instance used for submitting.
     */
    private var mActivityViewModel: FillGuardianInfoViewModel? = null

    private var mAddImageAdapter: AddImageAdapter? = null

    private var mGridLayoutManager: GridLayoutManager? = null

    /**
     * Grid entries: file entries (type 1) first, then at most one trailing add-button entry (type
     * 2). Every change is made in place and followed by an adapter notify call.
     */
    private var mImageBeanList: MutableList<ImageBean> = mutableListOf()

    /**
     * Held as a field so that onDestroyView can remove this same instance.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            val length = s.length
            if (length > MAX_LENGTH) {
                handleExceedLimit(s, length, MAX_LENGTH)
                return
            }
            updateUIState(length, MAX_LENGTH)

            // Runs on every accepted edit, so clearing the text disables Submit even when files
            // are attached.
            updateButtonVisibility()
        }
    }

    companion object {
        const val TAG = "SupplementaryMaterialsFragment"

        /**
         * Character cap for the description. At exactly this length the counter switches to the
         * error colour.
         */
        const val MAX_LENGTH = 500

        /**
         * Maximum number of file entries. The add-button entry comes on top of this, so the list
         * briefly holds IMAGE_LIST_MAX_SIZE + 1 items before the button is dropped.
         */
        private const val IMAGE_LIST_MAX_SIZE = 5

        /**
         * A list of this size or smaller holds only the add button, so a new file goes to index 0.
         */
        private const val MIN_LIST_SIZE_FOR_ADD_BUTTON = 1

        private const val SPAN_COUNT = 3

        /**
         * Tags the gallery request so that onActivityResult acts only on its own result.
         */
        private const val REQUEST_CODE = 118

        private const val SHAKE_ANIMATION_COUNT = 2F

        fun newInstance(): SupplementaryMaterialsFragment {
            return SupplementaryMaterialsFragment()
        }
    }

    /**
     * Appends a placeholder with type 2 and no file or URI, which the rest of this class treats as
     * the add button.
     */
    private fun addAddButtonToEnd() {
        mImageBeanList.add(ImageBean(type = 2, showType = 1, refundFileBean = null, imageSourceType = 2, imageUri = null))
    }

    private fun addPictureView() {
        // The span count is UIColumnHelper's column count times SPAN_COUNT. For example, a column
        // count of 2 gives 2 * 3 = 6 spans.
        mGridLayoutManager = GridLayoutManager(activity, getSpanCount())
        binding.rvAddPic.apply {
            layoutManager = mGridLayoutManager
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        // The adapter must exist before initListView runs, because initListView hands it the list
        // and reattaches it.
        setupImageAdapter()
        initListView()
    }

    /**
     * Example: the list [add] has size 1, so the file goes to 0 and the button moves to 1. The
     * list [A, B, add] gives lastIndex 2, which places the file just before the button.
     */
    private fun calculateInsertPosition(): Int {
        return if (mImageBeanList.size <= MIN_LIST_SIZE_FOR_ADD_BUTTON) {
            0
        } else {
            mImageBeanList.lastIndex
        }
    }

    /**
     * The entry is inserted before the add button is dropped at six items. That removal must
     * happen before uploadAndUpdateUI, which chooses its notify call by checking whether the last
     * entry is still the button.
     */
    private fun chooseResult(uri: Uri, file: ByteArray) {
        val bean = createImageBean(uri)
        val position = calculateInsertPosition()

        mImageBeanList.add(position, bean)
        if (shouldRemoveAddButton()) {
            removeAddButton()
        }
        uploadAndUpdateUI(bean, file)
    }

    private fun createImageBean(uri: Uri): ImageBean {
        // The file is classed as a video when the URI's MIME type is one; otherwise it is uploaded
        // as an image.
        val fileType = if (MediaUtils.isVideo(MediaUtils.getMimeType(activity, uri))) {
            PostFileType.VIDEO
        } else {
            PostFileType.IMAGE
        }
        // A new entry starts in showType 4 with a local RefundFileBean that holds the URI string.
        // onUploadImageOrVideoResult later replaces that bean or clears it.
        return ImageBean(
            type = 1,
            showType = 4,
            refundFileBean = RefundFileBean(uri.toString(), "image"),
            imageSourceType = 2,
            imageUri = uri.toString(),
            fileType = fileType
        )
    }

    /**
     * Routes adapter callbacks to this fragment: add opens the gallery, delete removes one entry,
     * delete-all rebuilds the list and re-upload retries an entry.
     */
    private fun createImageListener() = object : AddImageAdapter.AddImageListenter {
        override fun addImage() {
            toPickVideo()
        }

        override fun delALLCoverImage() {
            initListView()
        }

        override fun delImage(position: Int) {
            handleDeleteImage(position)
        }

        override fun reUploadImage(imageBean: ImageBean) {
            handleReUploadImage(imageBean)
        }
    }

    private fun getSpanCount(): Int {
        return UIColumnHelper.getCommCount() * SPAN_COUNT
    }

    /**
     * Runs after a deletion. With 1 to 4 entries the add button is re-appended unless it is
     * already last; for example, deleting one of five files, when no button is present, leaves
     * four and brings the button back. An empty list is rebuilt by initListView.
     */
    private fun handleAddButtonVisibility() {
        val listSize = mImageBeanList.size
        when {
            listSize in MIN_LIST_SIZE_FOR_ADD_BUTTON..<IMAGE_LIST_MAX_SIZE -> {
                val bean = mImageBeanList.lastOrNull()
                if (bean == null || bean.type != 2) {
                    addAddButtonToEnd()
                }
            }

            listSize == 0 -> {
                initListView()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleDeleteImage(position: Int) {
        // An out-of-range position is logged and ignored instead of reaching removeAt.
        if (!isValidPosition(position)) {
            GCLog.w(
                TAG,
                "Invalid delete position: "
                        + "$position, list size: ${mImageBeanList.size}"
            )
            return
        }
        mImageBeanList.removeAt(position)
        handleAddButtonVisibility()
        // Uses a full refresh because the add button may have been appended as well as an item
        // removed.
        mAddImageAdapter?.notifyDataSetChanged()
        updateButtonVisibility()
    }

    private fun handleExceedLimit(s: CharSequence, currentLength: Int, maxLength: Int) {
        binding.etInputQuestion.startAnimation(AnimationUtil.shakeAnimation(SHAKE_ANIMATION_COUNT))
        // setText re-enters afterTextChanged with exactly MAX_LENGTH characters, which runs the
        // at-limit branch first. The calls below then show the limit in the error colour. Example:
        // pasting up to 503 characters ends as "500/500" in the error colour.
        binding.etInputQuestion.setText(s.toString().substring(0, maxLength))
        binding.etInputQuestion.setSelection(maxLength)
        updateLimitTextColor(R.color.hwedittext_color_error)
        updateLimitText(maxLength, maxLength)
    }

    private fun handleReUploadImage(imageBean: ImageBean?) {
        // Only entries with a URI, type 1 and imageSourceType 2 are retried. The bytes are re-read
        // from the stored URI and the same bean is uploaded again, so the result updates it in
        // place. Any exception from parsing or reading is caught.
        if (!isValidReUploadImage(imageBean)) return
        imageBean?.imageUri?.let { uriString ->
            runCatching {
                val uri = Uri.parse(uriString)
                viewModel.getByteArrayFromUri(uri) { _, streamBytes ->
                    reUploadImage(imageBean, streamBytes)
                }
            }
        }
    }

    private fun initBottomBtn() {
        binding.btnSubmit.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                return@setOnClickListener
            }
            // Collects the RefundFileBean of each file entry. An entry without one adds an empty
            // RefundFileBean(), so the list length matches the number of file entries.
            val list = arrayListOf<RefundFileBean>()
            for (value in mImageBeanList) {
                if (value.type == 1) {
                    val refundFileBean = value.refundFileBean ?: RefundFileBean()
                    list.add(refundFileBean)
                }
            }
            // Stays disabled until onSubmitResult enables it again.
            binding.btnSubmit.isEnabled = false
            mActivityViewModel?.mRefundApplyId?.let {
                val mVersion = mActivityViewModel?.mVersion ?: return@let
                mActivityViewModel?.submitRefundOrder(
                    SupplementaryMaterialsReq(
                        it,
                        list,
                        binding.etInputQuestion.text.toString(),
                        mVersion.toInt()
                    )
                )
            }
        }
        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initEdittext() {
        // Assigning this array replaces any filters already on the view. The 500-character cap is
        // enforced by textWatcher, not by a filter.
        binding.etInputQuestion.filters = arrayOf(
            InputFilter { sequence, start, end, _, _, _ ->
                filterInputSequence(sequence, start, end)
            }
        )
        binding.etInputQuestion.addTextChangedListener(textWatcher)
    }

    // Rejects surrogate characters and other symbols (e.g. emoji); null keeps the input unchanged.
    private fun filterInputSequence(
        sequence: CharSequence,
        start: Int,
        end: Int
    ): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(sequence[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Returning an empty string drops the whole inserted range, not only the offending
                // character. For example, pasting "ab" followed by an emoji inserts nothing.
                return ""
            }
        }
        return null
    }

    /**
     * Seeds an empty list with just the add button, then binds the list and reattaches the
     * adapter. The decoration is added only once, so repeated calls do not stack spacing.
     */
    private fun initListView() {
        if (mImageBeanList.isEmpty()) {
            mImageBeanList = mutableListOf()
            mImageBeanList.add(ImageBean(type = 2, showType = 1, refundFileBean = null, imageSourceType = 2, imageUri = null))
        }
        mAddImageAdapter?.setList(mImageBeanList)
        binding.rvAddPic.adapter = mAddImageAdapter
        if (binding.rvAddPic.itemDecorationCount == 0) {
            binding.rvAddPic.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddPicMaterialError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * errCode 0 counts as success: a toast is shown and the activity closes. Any other code shows
     * the server message. The button is enabled again in both cases.
     */
    private fun onSubmitResult(e: RequestErrorException) {
        binding.btnSubmit.isEnabled = true
        if (e.errCode == 0) {
            XToast.showShortToast(R.string.refund_order_state_success)
            activity?.finish()
        } else {
            XToast.showShortToast(e.errMsg)
        }
    }

    private fun initPictureRelative() {
        // Joins the image hint and the video hint with a single space between them.
        val concatFive = "${context?.getString(R.string.refund_add_pic_desc)}" +
                "${context?.getString(R.string.refund_upload_image_support_format)}" +
                " " +
                "${context?.getString(R.string.refund_add_video_desc)}" +
                "${context?.getString(R.string.refund_upload_video_support_format)}"
        binding.tvSupplementaryMaterialDesc.text = concatFive
        addPictureView()
    }

    private fun isValidPosition(position: Int): Boolean {
        return position in mImageBeanList.indices
    }

    private fun isValidReUploadImage(imageBean: ImageBean?): Boolean {
        return imageBean != null &&
                imageBean.imageUri != null &&
                imageBean.type == 1 &&
                imageBean.imageSourceType == 2
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onUploadImageOrVideoResult(
        imageBean: ImageBean,
        state: Int,
        uploadedFilePath: String?,
        videoThumbPath: String?,
        errorCode: Int = 0
    ) {
        // The result is dropped if the fragment is no longer added by the time the upload
        // finishes.
        if (!isAdded || isDetached) return

        when (state) {
            1001 -> {
                // The entry is found again with indexOf because inserts or deletes may have moved
                // it while the upload ran. A bean that is no longer in the list gives -1, and
                // getOrNull then skips the updates.
                val indexOf = mImageBeanList.indexOf(imageBean)
                // On success the local URI bean is replaced by the uploaded path, the file type
                // string and the thumbnail path, and showType becomes 1.
                val bean = RefundFileBean(uploadedFilePath, imageBean.fileType.fileType, videoThumbPath)
                mImageBeanList.getOrNull(indexOf)?.refundFileBean = bean
                mImageBeanList.getOrNull(indexOf)?.showType = 1
                mAddImageAdapter?.notifyItemChanged(indexOf)
            }
            1002 -> {
                GCLog.i(TAG, "errorCode:$errorCode")
                // The activity view model may show its own toast for this error code. The generic
                // video or picture failure toast appears only when that call does not return true.
                val showToast = mActivityViewModel?.showUploadErrorToast(errorCode)
                if (showToast != true) {
                    if (imageBean.fileType == PostFileType.VIDEO) {
                        XToast.showShortToast(R.string.refund_video_fail_fill)
                    } else {
                        XToast.showShortToast(R.string.refund_pickture_fail_fill)
                    }
                }
                val indexOf = mImageBeanList.indexOf(imageBean)
                mImageBeanList.getOrNull(indexOf)?.refundFileBean = null
                // showType 5 marks a failed entry, the same state onCreate gives to uploads that
                // were interrupted by recreation.
                mImageBeanList.getOrNull(indexOf)?.showType = 5
                mAddImageAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * showType 4 is set on the passed bean before the upload starts, then set again on the
     * matching list entry, and only that row is refreshed.
     */
    private fun reUploadImage(imageBean: ImageBean, file: ByteArray) {
        imageBean.showType = 4
        uploadImage(imageBean, file)
        val index = mImageBeanList.indexOf(imageBean)
        if (index == -1) return
        mImageBeanList.getOrNull(index)?.apply { showType = 4 }
        mAddImageAdapter?.notifyItemChanged(index)
    }

    private fun removeAddButton() {
        // Called only from chooseResult after an insert made before the trailing button, so the
        // removed last entry is the add button.
        mImageBeanList.removeAt(mImageBeanList.lastIndex)
    }

    private fun setupImageAdapter() {
        mAddImageAdapter = AddImageAdapter(activity, createImageListener())
        binding.rvAddPic.adapter = mAddImageAdapter
    }

    private fun shouldRemoveAddButton(): Boolean {
        // True at six entries, meaning five files plus the add button.
        return mImageBeanList.size >= IMAGE_LIST_MAX_SIZE + 1
    }

    private fun toPickVideo() {
        runCatching {
            // Once the list has more than one entry and one of them is a video, the gallery opens
            // with type 1; otherwise it opens with type 2.
            val fileType = mImageBeanList.size > 1 &&
                    mImageBeanList.any { it.fileType == PostFileType.VIDEO }
            if (activity != null) {
                openSystemGalleryByType(
                    if (fileType) 1 else 2,
                    this,
                    REQUEST_CODE
                )
            }
        }
    }

    private fun updateButtonVisibility() {
        // Counts file entries whatever their showType. For example, [A, add] with the text "x"
        // enables Submit, while [add] alone never does.
        val countFilesWithType = (0..<mImageBeanList.size).count { index ->
            mImageBeanList.getOrNull(index)?.type == 1
        }

        val flag = countFilesWithType >= 1
        val flagContent = binding.etInputQuestion.text.isNotEmpty()
        binding.btnSubmit.isEnabled = flag && flagContent
    }

    private fun updateLimitText(currentLength: Int, maxLength: Int) {
        binding.tvLimit.text = "$currentLength/$maxLength"
    }

    private fun updateLimitTextColor(@ColorRes colorRes: Int) {
        binding.tvLimit.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                colorRes
            )
        )
    }

    private fun updateUIState(currentLength: Int, maxLength: Int) {
        // Exactly 500 characters shows the counter in the error colour, and anything shorter uses
        // the tertiary colour. For example, 499 characters shows "499/500" in the normal colour.
        val colorRes = if (currentLength == maxLength) {
            R.color.hwedittext_color_error
        } else {
            R.color.magic_color_tertiary
        }
        updateLimitTextColor(colorRes)
        updateLimitText(currentLength, maxLength)
    }

    private fun uploadAndUpdateUI(imageBean: ImageBean, file: ByteArray) {
        if (!isAdded || isDetached) return

        uploadImage(imageBean, file)
        // While the add button still trails the list, the new item was inserted at lastIndex - 1.
        if (mImageBeanList.lastOrNull()?.type != 2) {
            // With the button removed, the new file is the last item, so that position is
            // refreshed as changed rather than inserted.
            mAddImageAdapter?.notifyItemRangeChanged(mImageBeanList.lastIndex, 1)
        } else {
            mAddImageAdapter?.notifyItemInserted(mImageBeanList.lastIndex - 1)
        }
        updateButtonVisibility()
    }

    private fun uploadImage(imageBean: ImageBean, file: ByteArray) {
        // Runs in the fragment's lifecycleScope, so the upload is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val bean = viewModel.uploadImageOrVideo(imageBean, file)
            val videoPath = if (imageBean.fileType == PostFileType.VIDEO) {
                bean.data?.videoPath
            } else {
                bean.data?.imagePath
            }
            val thumbPath = bean.data?.videoThumbPath
            // A missing or empty path counts as failure (1002), even when errorCode is 0. A
            // non-empty path gives 1001.
            val result = if (videoPath.isNullOrEmpty()) 1002 else 1001
            onUploadImageOrVideoResult(imageBean, result, videoPath, thumbPath, bean.errorCode)
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_supplementary_materials
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        mActivityViewModel?.mSubmitSupplementaryMaterialsLiveData?.observe(viewLifecycleOwner) {
            onSubmitResult(it)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // The view model must be set before the buttons and list are wired, because submit and
        // result handling read it.
        mActivityViewModel = activity?.let { ViewModelProvider(it)[FillGuardianInfoViewModel::class.java] }
        initBottomBtn()
        initPictureRelative()
        initEdittext()
    }

    override fun lazyLoad() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        kotlin.runCatching {
            if (requestCode == REQUEST_CODE && data != null) {
                val uri = data.data
                if (uri != null) {
                    // The view model reads the bytes, and its callback passes the URI and bytes on
                    // to chooseResult. Any exception is logged.
                    viewModel.getByteArrayFromUri(uri, context) { imageUri, bytes ->
                        chooseResult(imageUri, bytes)
                    }
                }
            }
        }.onFailure { th ->
            GCLog.e(TAG, "onActivityResult: error=${th.message}")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val spanCount = getSpanCount()
        kotlin.runCatching {
            (binding.rvAddPic.layoutManager as GridLayoutManager).spanCount = spanCount
        }.onFailure {
            GCLog.e(TAG, "layout can not convert GridLayoutManager")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uploads do not survive recreation, so entries saved mid-upload (showType 4) are marked
        // failed (5) and their file bean is cleared, which lets the user retry them.
        if (savedInstanceState == null) return
        (savedInstanceState.getSerializable("image_list") as? ArrayList<ImageBean>)?.let {
            mImageBeanList.clear()
            it.forEach { imageBean ->
                if (imageBean.showType == 4) {
                    imageBean.showType = 5
                    imageBean.refundFileBean = null
                }
            }
            mImageBeanList.addAll(it)
        }
        // The text is restored here only if the binding already exists.
        savedInstanceState.getString("et_text")?.let {
            if (bindingIsInitialized()) {
                binding.etInputQuestion.setText(it)
            }
        }
        mActivityViewModel = activity?.let { ViewModelProvider(it)[FillGuardianInfoViewModel::class.java] }
        // getInt returns 0 when the version key is missing.
        mActivityViewModel?.mVersion = savedInstanceState.getInt("version")
        savedInstanceState.getString("refundApplyId")?.let {
            mActivityViewModel?.mRefundApplyId = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the watcher and drops the adapter, the layout manager and the list entries
        // together with the view.
        binding.etInputQuestion.removeTextChangedListener(textWatcher)
        mAddImageAdapter = null
        mGridLayoutManager = null
        mImageBeanList.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The entries are copied into an ArrayList for putSerializable, so ImageBean must be
        // Serializable.
        outState.putSerializable(
            "image_list",
            ArrayList(mImageBeanList)
        )
        if (bindingIsInitialized()) {
            outState.putString("et_text", binding.etInputQuestion.text.toString())
        }
        outState.putInt("version", mActivityViewModel?.mVersion ?: 0)
        // A missing id is saved as an empty string, and onCreate restores that string as the id.
        outState.putString("refundApplyId", mActivityViewModel?.mRefundApplyId ?: "")
    }
}
