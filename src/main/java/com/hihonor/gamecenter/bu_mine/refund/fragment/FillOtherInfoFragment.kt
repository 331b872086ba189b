/*
 * Collects a free-text refund description and up to five supporting images, then submits them
 * through the activity-scoped FillRefundInfoViewModel. initView sets up the input filter, text
 * watcher and buttons, then builds the image grid. The grid's backing list, mImageBeanList, holds
 * image entries (type 1) and usually ends with an add tile (type 2). A picked image goes from
 * toPickPhoto through onActivityResult and the fragment's own view model into theFriResult, which
 * inserts it as uploading and starts uploadImage; onUploadImageResult later finds it again and
 * marks it uploaded or failed. Draft data and submit results arrive through LiveData observed in
 * initLiveDataObserve, which needs activityViewModel to have been assigned in initView.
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
import com.hihonor.gamecenter.base_net.request.RefundFileBean
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundOtherInfoBinding
import com.hihonor.gamecenter.bu_mine.refund.RefundOrderStateActivity
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import com.hihonor.gamecenter.bu_mine.refund.bean.OtherInfoBean
import com.hihonor.gamecenter.bu_mine.refund.utils.FillInfoCheckUtils
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillOtherInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch

@NBSInstrumented
class FillOtherInfoFragment : BaseUIFragment<FillOtherInfoViewModel, FragmentFillRefundOtherInfoBinding>() {

    companion object {
        const val TAG = "FillOtherInfoFragment"
        /**
         * Cap on image entries, not counting the add tile; theFriResult drops the add tile once
         * this many images are present.
         */
        private const val IMAGE_LIST_MAX_SIZE = 5
        /**
         * Pairs the gallery request made in toPickPhoto with the check in onActivityResult.
         */
        private const val REQUEST_CODE = 112 // 从相册选图片
        /**
         * Shared by the text watcher's truncation and the "n/500" counter text.
         */
        const val MAX_LENGTH = 500

        fun newInstance(): FillOtherInfoFragment {
            return FillOtherInfoFragment()
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_fill_refund_other_info
    }

    private fun addOnePictureView() {
        // The span count follows UIColumnHelper, so onConfigurationChanged keeps this manager in a
        // field to resize it later.
        gridLayoutManager = GridLayoutManager(activity, spanCount)

        binding.rvAddPic.setLayoutManager(gridLayoutManager)
        binding.rvAddPic.enableOverScroll(false)
        binding.rvAddPic.enablePhysicalFling(false)
        mAddFirstImageAdapter =
            AddImageAdapter(activity, object : AddImageAdapter.AddImageListenter {
                override fun addImage() {
                    GCLog.i(TAG, "AddImageListenter addImage ")
                    toPickPhoto()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun delImage(position: Int) {
                    // Guards against a stale position from the adapter after the list was replaced
                    // or shrunk.
                    if (position < 0 || position >= mImageBeanList.size) {
                        GCLog.w(TAG, "Invalid position: $position, list size: ${mImageBeanList.size}")
                        return
                    }
                    mImageBeanList.removeAt(position)
                    // Any change to the image set invalidates a prior review pass, so
                    // canJumpToNextPage checks every image again.
                    mUnderageIdCardImageListPassed = false
                    val listSize = mImageBeanList.size
                    // Restores the add tile after a deletion. Example: five images and no tile,
                    // delete one, leaving four images; the last entry is an image, so a tile is
                    // appended and the list holds five entries again.
                    if (listSize < IMAGE_LIST_MAX_SIZE) {
                        val imageBean = mImageBeanList.lastOrNull()
                        // 最后一项不是添加按钮时补回添加按钮
                        if (imageBean?.type != 2) {
                            mImageBeanList.add(
                                ImageBean(
                                    2,
                                    1,
                                    null,
                                    2,
                                    null
                                )
                            )
                        }
                    }
                    mAddFirstImageAdapter?.notifyDataSetChanged()
                    updateButtonVisibility()
                }

                override fun delALLCoverImage() {
                    // Clearing all images is done by rebuilding the list as a single add tile.
                    initListView()
                }

                override fun reUploadImage(imageBean: ImageBean?) {
                    if (imageBean == null) {
                        return
                    }
                    // 只有本地选择的图片才能重新上传
                    if (imageBean.type == 1 && imageBean.imageSourceType == 2) {
                        val imageUri = imageBean.imageUri
                        if (null != imageUri) {
                            // The bytes are read through the view model and the upload starts in
                            // the callback, so the retry happens after the read completes.
                            viewModel.getByteArrayFromUri(
                                Uri.parse(imageUri)
                            ) { _, streamBytes ->
                                this@FillOtherInfoFragment.reUploadImage(imageBean, streamBytes)
                            }
                        }
                    }
                }
            })
        // Seeds the grid with just an add tile; a draft delivered later through LiveData replaces
        // it in initImageList.
        initListView()
    }

    /**
     * Gate for submission. A review pass recorded from the draft skips every check, including the
     * network check; otherwise any type-1 image that is uploading (4), failed (5) or unqualified
     * (6) blocks submission with a toast. Add tiles are skipped.
     */
    private fun canJumpToNextPage(): Boolean {
        if (mUnderageIdCardImageListPassed) {
            return true
        }
        // An APN type of -1 is treated as no network, matching the toast shown.
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return false
        }
        // 图片列表。如果有正在上传、上传失败或不合格的，不让跳转
        for (imageBean in mImageBeanList) {
            if (imageBean.type != 1) {
                continue
            }
            when (imageBean.showType) {
                // 上传中
                4 -> {
                    XToast.showShortToast( getString(R.string.refund_pic_uploading))
                    return false
                }

                // 上传失败
                5 -> {
                    XToast.showShortToast( getString(R.string.refund_upload_fail_retry))
                    return false
                }

                // 不合格
                6 -> {
                    XToast.showShortToast( getString(R.string.refund_pickture_to_next))
                    return false
                }

                else -> {
                }
            }
        }
        return true
    }

    /**
     * Recomputed on each read, so a column change picked up by UIColumnHelper shows up the next
     * time onConfigurationChanged reads it.
     */
    private val spanCount: Int
        get() = UIColumnHelper.commCount * 3

    private var gridLayoutManager: GridLayoutManager? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        GCLog.i(TAG, "initView start ")
        // The activity-scoped view model is shared with the other refund-filling pages; it stays
        // null if the fragment is not attached to an activity.
        activityViewModel = activity?.let { ViewModelProvider(it).get(FillRefundInfoViewModel::class.java) }
        // 过滤表情等符号输入
        val lengthfilter = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        val filters = arrayOf(lengthfilter)
        // setFilters replaces the view's existing filters, so the 500-character limit is enforced
        // by textWatcher rather than by a length filter.
        binding.etInputQuestion.setFilters(filters)
        binding.etInputQuestion.addTextChangedListener(textWatcher)

        binding.btnBack.setOnClickListener {
            activityViewModel?.navigateToPreviousPage()
        }
        // Concatenating nullable strings yields the text "null" for any part when the context is
        // missing.
        val s =
            context?.getString(R.string.refund_other_material_desc) + context?.getString(R.string.refund_add_pic_desc) + context?.getString(
                R.string.refund_upload_image_support_format
            )
        binding.tvOtherMaterialDesc.text = s
        binding.tvLimit.text = "0/$MAX_LENGTH"
        binding.btnSubmit.setOnClickListener {
            // Debounces rapid taps so one submission is not sent twice.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                return@setOnClickListener
            }
            val inputString = binding.etInputQuestion.text.toString()
            if (inputString.isEmpty()) {
                val str =  getString(R.string.refund_input_question_hint)
                XToast.showShortToast(str)
                return@setOnClickListener
            }
            if (canJumpToNextPage()) {
                // Disabled while the request is in flight; the submitRefundOrderLiveData observer
                // enables it again when a result arrives.
                binding.btnSubmit.setEnabled(false)
                if (mOtherInfoBean == null) {
                    mOtherInfoBean = OtherInfoBean()
                }
                mOtherInfoBean?.userRefundDesc = binding.etInputQuestion.text.toString()
                val list: ArrayList<RefundFileBean> = arrayListOf<RefundFileBean>()
                // Only image entries are sent. An image with no RefundFileBean is sent as an empty
                // RefundFileBean, so the number of entries sent matches the number of images
                // shown.
                for (imageBean: ImageBean in mImageBeanList) {
                    if (imageBean.type == 1) {
                        val refundFileBean = imageBean.refundFileBean
                        list.add(
                            if (refundFileBean == null) {
                                RefundFileBean()
                            } else {
                                refundFileBean
                            }
                        )
                    }
                }
                mOtherInfoBean?.others = list
                mOtherInfoBean?.also {
                    // The draft is saved to the shared view model before the submit call, which
                    // may read it from there.
                    activityViewModel?.saveOtherInfoDraft(it)
                }
                activityViewModel?.submitRefundOrder()
            }
        }
        addOnePictureView()
    }

    private fun initImageList(mOtherInfoBean: OtherInfoBean) {
        // 图片列表。此时只有0个或 多个 曾经上传成功的图片
        val others: List<RefundFileBean>? = mOtherInfoBean.others
        // With a null image list the grid keeps whatever initListView set up.
        if (others != null) {
            val list = ArrayList<ImageBean>()
            others.forEach {
                list.add(
                    ImageBean(
                        1,
                        1,
                        it,
                        1,
                        it.path
                    )
                )
            }

            // The review result for the "others" item decides whether the existing images are
            // accepted as they stand.
            val unQualifiedPassed = FillInfoCheckUtils.refundInfoReviewPassed(
                "others",
                mOtherInfoBean.needUpdateItemList
            )
            mUnderageIdCardImageListPassed = unQualifiedPassed

            for (imageBean: ImageBean in list) { // 入参图片资料不合格，显示错误信息 把所有图片都显示为不合格
                // When the review failed, every image is marked unqualified (6) and the error text
                // is shown; otherwise each is shown as uploaded (2).
                imageBean.showType = if (!unQualifiedPassed) {
                    binding.tvAddPicMaterialError.visibility = View.VISIBLE
                    6
                } else {
                    2
                }
            }

            // An add tile is appended only when the review failed and there is room. A passed
            // review leaves no add tile, so no new images can be added.
            if (!unQualifiedPassed && list.size < IMAGE_LIST_MAX_SIZE) {
                val addImageBean = ImageBean(
                    2,
                    6,
                    null,
                    2,
                    null
                )
                list.add(addImageBean)
                binding.tvAddPicMaterialError.visibility = View.VISIBLE
            }
            mImageBeanList = list
            mAddFirstImageAdapter?.setList(list)
            // The adapter is set again so the grid binds to the new list.
            binding.rvAddPic.setAdapter(mAddFirstImageAdapter)
        }
    }

    internal var mAddFirstImageAdapter: AddImageAdapter? = null
    /**
     * Resets the grid to a single add tile and clears the review pass, so images the user adds
     * later must be checked again.
     */
    internal fun initListView() {
        val list: MutableList<ImageBean> = mutableListOf<ImageBean>()
        val bean = ImageBean(2, 1, null, 2, null)
        list.add(bean)

        mImageBeanList = list
        mAddFirstImageAdapter?.setList(list)
        binding.rvAddPic.setAdapter(mAddFirstImageAdapter)
        // Checking the decoration count keeps repeated calls, such as from delALLCoverImage, from
        // stacking spacing decorations.
        if (binding.rvAddPic.itemDecorationCount == 0) {
            binding.rvAddPic.addItemDecoration(GridHorizontalDecoration())
        }
        mUnderageIdCardImageListPassed = false
        binding.tvAddPicMaterialError.visibility = View.GONE
        updateButtonVisibility()
    }

    private fun onUploadImageResult(
        imageBean: ImageBean,
        state: Int,
        uploadedFilePath: String?,
        errorCode: Int = 0
    ) {
        // Looks the bean up again because the list may have changed while the upload ran; if the
        // bean was deleted or the list was rebuilt, the result is dropped.
        val imageBeanIndex = mImageBeanList.indexOf(imageBean)
        if (imageBeanIndex == -1) {
            return
        }
        when (state) {
            // 上传成功
            1001 -> {
                // On success the stored path becomes the server path, replacing the local URI that
                // theFriResult stored.
                val refundFileBean =
                    RefundFileBean(uploadedFilePath, "image")
                mImageBeanList[imageBeanIndex].refundFileBean = refundFileBean
                mImageBeanList[imageBeanIndex].showType = 1
                mAddFirstImageAdapter?.notifyItemChanged(imageBeanIndex)
            }
            // 上传失败
            1002 -> {
                // The shared view model gets the first chance to show a message for the error
                // code; the generic toast appears only when it does not report true.
                if (activityViewModel?.showUploadErrorToast(errorCode) != true) {
                    XToast.showShortToast(AppContext.appContext.getString(R.string.refund_pickture_fail_fill))
                }
                // Clearing the file bean means a submission would send an empty RefundFileBean for
                // this image, although canJumpToNextPage blocks submission while showType is 5.
                mImageBeanList[imageBeanIndex].refundFileBean = null
                mImageBeanList[imageBeanIndex].showType = 5
                mAddFirstImageAdapter?.notifyItemChanged(imageBeanIndex)
            }
        }
    }

    internal fun reUploadImage(imageBean: ImageBean, file: ByteArray) {
        // The bean is marked uploading (4) before uploadImage is called.
        imageBean.showType = 4
        uploadImage(imageBean, file)
        val imageBeanIndex = mImageBeanList.indexOf(imageBean)
        if (imageBeanIndex == -1) {
            return
        }
        mImageBeanList[imageBeanIndex].showType = 4
        mAddFirstImageAdapter?.notifyItemChanged(imageBeanIndex)
    }

    private fun theFriResult(uri: Uri, file: ByteArray) {
        val list: MutableList<ImageBean>
        val imageBean: ImageBean
        var listAdd = 0
        // When the list holds just the add tile, the new image goes at index 0. Otherwise it goes
        // just before the last entry, and listAdd records that one extra entry now sits in the
        // list.
        if (mImageBeanList.size <= 1) {
            imageBean = ImageBean(
                1,
                4,
                RefundFileBean(
                    uri.toString(),
                    "image"
                ),
                2,
                uri.toString()
            )
            list = mImageBeanList
            list.add(0, imageBean)
        } else {
            imageBean = ImageBean(
                1,
                4,
                RefundFileBean(
                    uri.toString(),
                    "image"
                ),
                2,
                uri.toString()
            )
            list = mImageBeanList
            listAdd = 1
            list.add(list.size - listAdd, imageBean)
        }
        // 图片数量达到上限时移除添加按钮
        if (mImageBeanList.size == IMAGE_LIST_MAX_SIZE + listAdd) {
            mImageBeanList.removeAt(mImageBeanList.size - 1)
            uploadImage(imageBean, file)
            mAddFirstImageAdapter?.notifyItemRangeChanged(mImageBeanList.size - 1, 1)
        } else {
            uploadImage(imageBean, file)
            mAddFirstImageAdapter?.notifyItemInserted(mImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    internal fun toPickPhoto() {
        // Opens the system picker for any image type; the result comes back in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setType("image/*")
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Throwable) {
            GCLog.e(TAG, "startActivity exception message:${e.message}")
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            var length = s.length
            // Example: pasting to 503 characters shakes the field, truncates it to 500 and moves
            // the cursor to the end. setText calls this watcher again with length 500, which takes
            // the branch below.
            if (length > MAX_LENGTH) {
                binding.etInputQuestion.startAnimation(AnimationUtil.shakeAnimation(2f))
                val string = s.toString().substring(0, MAX_LENGTH)
                binding.etInputQuestion.setText(string)
                binding.etInputQuestion.setSelection(MAX_LENGTH)
                length = MAX_LENGTH
                binding.tvLimit.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.hwedittext_color_error
                    )
                )
            } else if (length == MAX_LENGTH) {
                binding.tvLimit.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.hwedittext_color_error
                    )
                )
            } else {
                binding.tvLimit.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_color_tertiary
                    )
                )
            }
            val stringBuilder = StringBuilder()
            stringBuilder.append(length)
            stringBuilder.append("/")
            stringBuilder.append(MAX_LENGTH)
            val sb = stringBuilder.toString()
            binding.tvLimit.setText(sb)
            // Submit is enabled whenever the description is non-empty; image upload state is
            // checked only when submit is tapped.
            updateButtonVisibility()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    internal fun updateButtonVisibility() {
        // Only the description is checked here; images are optional and are validated in
        // canJumpToNextPage.
        val isEnable = binding.etInputQuestion.text.isNotEmpty()
        binding.btnSubmit.isEnabled = isEnable
        val msg = "btnText:$isEnable"
        GCLog.d(TAG, msg)
    }

    private var activityViewModel: FillRefundInfoViewModel? = null
    private var mOtherInfoBean: OtherInfoBean? = null
    private var mUnderageIdCardImageListPassed = false

    /**
     * 图片的列表
     */
    @JvmField
    var mImageBeanList: MutableList<ImageBean> = mutableListOf<ImageBean>()
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        //其他信息草稿初始化完毕
        activityViewModel?.otherInfoDraftInitLiveData?.observe(this) {
            mOtherInfoBean = it
            GCLog.i(TAG, "otherInfoDraftInitLiveData mOtherInfoBean =$mOtherInfoBean ")
            initInputQuestionView(it)
            // The description is filled before the image list. updateButtonVisibility runs after
            // both so the submit state matches the restored text.
            initImageList(it)
            updateButtonVisibility()
        }

        //监听提交结果
        activityViewModel?.submitRefundOrderLiveData?.observe(this) { exception ->
            if (exception == null) return@observe
            binding.btnSubmit.isEnabled = true
            // errCode 0 means success: open the submitted-state page with the apply id, clear the
            // cached id so a later refund starts fresh, and close the host activity.
            if (exception.errCode == 0) {

                val intent = Intent(activity, RefundOrderStateActivity::class.java)
                intent.putExtra(
                    "RefundOrderStateStyle",
                    "STYLE_REFUND_SUBMIT"
                )
                intent.putExtra(
                    "refundApplyId",
                    activityViewModel?.getRefundApplyId()
                )

                startActivity(intent)
                FillRefundInfoViewModel.clearRefundApplyIdCache()
                activity?.finish()
            } else {
                //提交失败提示
                activityViewModel?.showErrorToast(exception.errCode)
            }
        }
    }

    private fun initInputQuestionView(info: OtherInfoBean) {
        if (info.userRefundDesc?.isNotEmpty() == true) {
            binding.etInputQuestion.setText(info.userRefundDesc)
        }
        if (info.userRefundDesc?.isNotEmpty() == true) {
            binding.etInputQuestion.setText(info.userRefundDesc)
            // Status 13 is the case where a review result applies: the description gets an error
            // line and notice if its item did not pass, and the field is made editable.
            if (info.refundOrderStatusCode == 13) {
                val unQualifiedPassed = FillInfoCheckUtils.refundInfoReviewPassed(
                    "userRefundDesc",
                    info.needUpdateItemList
                )
                if (!unQualifiedPassed) {
                    binding.lineErrInfo.background = ContextCompat.getDrawable(
                        AppContext.appContext,
                        R.color.magic_color_8
                    )
                    binding.lineErrInfo.visibility = View.VISIBLE
                    binding.tvErrNotice.visibility = View.VISIBLE
                }
                binding.etInputQuestion.setFocusable(true)
                binding.etInputQuestion.setFocusableInTouchMode(true)
            } else if (info.refundOrderStatusCode == 0) {
                binding.etInputQuestion.setFocusable(true)
                binding.etInputQuestion.setFocusableInTouchMode(true)
            }
        }
    }


    private fun uploadImage(imageBean: ImageBean, file: ByteArray) {
        // The upload runs in lifecycleScope, so it is cancelled with the fragment's lifecycle and
        // the result is handled in onUploadImageResult.
        lifecycleScope.launch {
            val uploadImageResponse = viewModel.uploadImage(file)
            //处理响应结果
            val uploadedImagePath = uploadImageResponse.data?.imagePath
            // A missing or empty image path counts as a failure (1002), even if the response
            // carries no error code.
            val state = if (uploadedImagePath == null || uploadedImagePath.isEmpty()) {
                1002
            } else {
                1001
            }
            onUploadImageResult(
                imageBean,
                state,
                uploadedImagePath,
                uploadImageResponse.errorCode
            )
        }

    }

    override fun lazyLoad() {}

    override fun initData() {}
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the recomputed column count to the existing manager without rebuilding the
        // adapter.
        gridLayoutManager?.setSpanCount(spanCount)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val s = "onActivityResult requestCode = $requestCode }  data =$data"
        GCLog.i(TAG, s)
        // Only a gallery result carrying a URI is processed; the bytes are read through the view
        // model and handed to theFriResult.
        if (requestCode == REQUEST_CODE && data != null && data.data != null) {
            try {
                viewModel.getByteArrayFromUri(data.data!!) { imageUri, streamBytes ->
                    theFriResult(imageUri, streamBytes)
                }

            } catch (e: Throwable) {
                // A failure here is logged only; no image entry is added.
                GCLog.e(TAG, "onActivityResult: error=" + e.message)
            }
        }
    }
}
