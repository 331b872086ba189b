/*
 * Lets the user attach images to three separate receipt lists, uploads each picked image straight
 * away, and submits the uploaded file references as one draft through the activity-scoped
 * FillRefundInfoViewModel. Each list is a mutable list of ImageBean shown in its own RecyclerView
 * grid through an AddImageAdapter. In a list, type-1 entries are images, and a trailing type-2
 * entry is appended after them when the pick and delete paths leave room. A picked image goes
 * toPickPhoto, then onActivityResult, then theFriResult, theSecResult or theThiResult, which
 * insert it with showType 4 and call uploadImage; onUploadImageResult later sets showType 1 or 5.
 * A remote draft can replace all three lists through initReceiListViewFromRemoteData, and the
 * submit button is enabled only while every list holds an image, with canJumpToNextPage then
 * refusing entries that are uploading, failed or flagged.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.RefundFileBean
import com.hihonor.gamecenter.base_net.request.RefundReceiptBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundReceiptBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.adapter.ReceiptGuidanceSourceAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptBean
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptGuidanceSourceBean
import com.hihonor.gamecenter.bu_mine.refund.utils.FillInfoCheckUtils
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillReceiptViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.widget.ReFundClickableSpan
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch

/**
 * Implements ReFundClickableSpan.ISpanClick so that taps on the guidance link in the hint texts
 * come back to onSpanClick.
 */
@NBSInstrumented
class FillReceiptFragment : BaseUIFragment<FillReceiptViewModel, FragmentFillRefundReceiptBinding>(), ReFundClickableSpan.ISpanClick {
    /**
     * Shared with the host activity and set in initView from ViewModelProvider(activity). It stays
     * null before then, or when the fragment has no activity, so every use of it is a safe call.
     */
    private var activityViewModel: FillRefundInfoViewModel? = null
    /**
     * Every clickable span made by initHintText is kept here so that resetRefundClickSpan can
     * clear their listeners in onDestroy.
     */
    private var refundClickSpanList: ArrayList<ReFundClickableSpan> = arrayListOf()

    // 第一张图片
    var mFirstImageBeanList = mutableListOf<ImageBean>()
    /**
     * Adapter for the first grid. Its listener edits mFirstImageBeanList in place, and the
     * fragment calls notify methods on it after each change.
     */
    var mAddFirstImageAdapter: AddImageAdapter? = null

    // 第二张图片
    var mSecondImageBeanList = mutableListOf<ImageBean>()
    var mAddSecondImageAdapter: AddImageAdapter? = null

    // 第三张图片
    var mThirdImageBeanList = mutableListOf<ImageBean>()
    var mAddThirdImageAdapter: AddImageAdapter? = null
    /**
     * Computed on every read, so a later read picks up a new UIColumnHelper.commCount. For
     * example, a commCount of 4 gives 12 columns. onConfigurationChanged relies on this.
     */
    private val spanCount: Int
        get() {
            return UIColumnHelper.commCount * 3
        }
    /**
     * Reassigned by each add*PictureView call, so after initView it refers to the third grid's
     * manager. onConfigurationChanged goes through each RecyclerView's own layoutManager instead.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Receives what receiptDraftLiveData emits after a submit and hands it to onReceiptDraftError,
     * which treats errCode 0 as success.
     */
    private val receiptInfoDraftObserver: Observer<RequestErrorException> = Observer {
        onReceiptDraftError(it)
    }

    /**
     * Both observers hang off activityViewModel, which initView assigns; while it is null, the
     * safe calls register nothing. The fragment is the LifecycleOwner for both observers.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // A draft delivered by the activity's view model replaces the three lists. The button
        // state is then recomputed from the new lists, because the replaced lists may differ in
        // how many type-1 entries they hold.
        activityViewModel?.receiptDraftInitLiveData?.observe(this) {
            initReceiListViewFromRemoteData(it)
            updateButtonVisibility()
        }
        activityViewModel?.receiptDraftLiveData?.observe(this, receiptInfoDraftObserver)
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_fill_refund_receipt
    }

    override fun initData() {
    }


    /**
     * activityViewModel is resolved first because the click handlers and the hint spans lead to
     * it. The three add*PictureView calls then create the adapters and fill each grid with its
     * initial list.
     */
    override fun initView() {
        activityViewModel = activity?.let {
            ViewModelProvider(it).get(FillRefundInfoViewModel::class.java)
        }
        // Ignores rapid double taps. Otherwise it builds one RefundFileBean list per grid from
        // type-1 entries only, so the trailing type-2 entry never reaches the request.
        binding.btnSubmit.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                return@setOnClickListener
            }
            if (canJumpToNextPage()) {
                // An entry whose file bean is null contributes an empty RefundFileBean. Failed
                // uploads have their bean cleared, but canJumpToNextPage has already refused to
                // continue while any entry is in that state (showType 5).
                val mHonorPayCertList = mutableListOf<RefundFileBean>()
                mFirstImageBeanList.forEach {
                    if (it.type == 1) {
                        mHonorPayCertList.add(it.refundFileBean ?: RefundFileBean())
                    }
                }
                val mHonorBankFlowList = mutableListOf<RefundFileBean>()
                mSecondImageBeanList.forEach {
                    if (it.type == 1) {
                        mHonorBankFlowList.add(it.refundFileBean ?: RefundFileBean())
                    }
                }
                val mUnderagePlayGamePhotoList = mutableListOf<RefundFileBean>()
                mThirdImageBeanList.forEach {
                    if (it.type == 1) {
                        mUnderagePlayGamePhotoList.add(it.refundFileBean ?: RefundFileBean())
                    }
                }
                // The button stays disabled until the draft result comes back. onReceiptDraftError
                // enables it again in both the error branch and the success branch.
                binding.btnSubmit.isEnabled = false
                // The arguments are positional: the first is built from the second grid's list and
                // the second from the first grid's list. The third grid's list is passed by name.
                activityViewModel?.saveReceiptDraft(
                    RefundReceiptBean(
                        mHonorBankFlowList,
                        mHonorPayCertList,
                        underagePlayGamePhotoList = mUnderagePlayGamePhotoList
                    )
                )
            }
        }
        binding.btnBack.setOnClickListener {
            activityViewModel?.navigateToPreviousPage()
        }
        // The same hint text, the add-picture description followed by the supported formats, is
        // used for all three tips.
        val content =
            context?.getString(R.string.refund_add_pic_desc) + " " + context?.getString(R.string.refund_upload_image_support_format)
        val tipOneTaxtView = binding.refundReceiptPictureTipOne
        // The first two tips get the text with an appended, colored and clickable guidance link.
        initHintText(content, tipOneTaxtView)
        val tipTwoTaxtView = binding.refundReceiptPictureTipTwo
        initHintText(content, tipTwoTaxtView)
        // The third tip shows the plain text and has no guidance link.
        binding.refundReceiptPictureTipThree.text = content
        addOnePictureView()
        addTwoPictureView()
        addThirdPictureView()
    }

    /**
     * 以下情况不能跳转到下一页面，如：正在上传中、上传失败的、需重新填写的、未填写有空缺的
     *
     */
    private fun canJumpToNextPage(): Boolean {
        // The checks run in a fixed order. First, each of the three lists must hold at least one
        // type-1 entry. Then every type-1 entry is scanned for a blocking showType. The first
        // problem found shows its toast and ends the check with false.
        var size: Int = mFirstImageBeanList.count {
            it.type == 1
        }
        if (size < 1) {
            XToast.showShortToast(
                AppContext.appContext.getString(R.string.refund_pickture_not_fill)
            )
            return false
        }
        size = mSecondImageBeanList.count {
            it.type == 1
        }
        if (size < 1) {
            XToast.showShortToast(
                AppContext.appContext.getString(R.string.refund_pickture_not_fill)
            )
            return false
        }
        size = mThirdImageBeanList.count {
            it.type == 1
        }
        if (size < 1) {
            XToast.showShortToast(
                AppContext.appContext.getString(R.string.refund_pickture_not_fill)
            )
            return false
        }
        // The return false inside forEach leaves canJumpToNextPage itself, because forEach is
        // inline. Example: the list [image with showType 1, image with showType 5, trailing entry]
        // shows the retry toast at the second entry and returns false.
        mFirstImageBeanList.run {
            forEach {
                if (it.type == 1) {
                    // showType 4 is set while an upload runs, 5 after a failed upload, and 6 by
                    // the remote-data path when the review check does not pass. Any other value
                    // lets the entry through.
                    when (it.showType) {
                        4 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pic_uploading)
                            )
                            return false
                        }

                        5 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_upload_fail_retry)
                            )
                            return false
                        }

                        6 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pickture_to_next)
                            )
                            return false
                        }

                        else -> {}
                    }
                }
            }
        }
        mSecondImageBeanList.run {
            forEach {
                if (it.type == 1) {
                    when (it.showType) {
                        4 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pic_uploading)
                            )
                            return false
                        }

                        5 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_upload_fail_retry)
                            )
                            return false
                        }

                        6 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pickture_to_next)
                            )
                            return false
                        }

                        else -> {}
                    }
                }
            }
        }
        mThirdImageBeanList.run {
            forEach {
                if (it.type == 1) {
                    when (it.showType) {
                        4 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pic_uploading)
                            )
                            return false
                        }

                        5 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_upload_fail_retry)
                            )
                            return false
                        }

                        6 -> {
                            XToast.showShortToast(
                                AppContext.appContext.getString(R.string.refund_pickture_to_next)
                            )
                            return false
                        }

                        else -> {}
                    }
                }
            }
        }
        return true
    }

    /**
     * Appends the guidance string to content with one space and marks that part. Example: content
     * "abc" and guidance "Guide" give "abc Guide", with detailIndex 4 and both spans covering 4 to
     * 9.
     */
    private fun initHintText(content: String, textView: TextView) {
        val receiptGuidance = textView.context.getString(R.string.refund_receipt_guidance)
        val totalContent = "$content $receiptGuidance"
        val detailIndex =
            totalContent.indexOf(receiptGuidance, startIndex = 0, ignoreCase = true)
        // Reached only when the guidance string cannot be found in the joined text. The plain
        // content is then shown without any span.
        if (detailIndex < 0) {
            textView.text = content
            return
        }
        val ps = SpannableString(totalContent)
        // The color and the click span cover exactly the same range, so the colored part is the
        // tappable part.
        val accent = ContextCompat.getColor(requireContext(), R.color.game_accent)
        ps.setSpan(
            //前景色
            ForegroundColorSpan(accent),
            detailIndex,
            detailIndex + receiptGuidance.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The span calls back into this fragment through ISpanClick. It is recorded so its
        // listener can be dropped when the fragment is destroyed.
        val referenceClickSpan = ReFundClickableSpan(this)
        refundClickSpanList.add(referenceClickSpan)
        ps.setSpan(
            referenceClickSpan,
            detailIndex,
            detailIndex + receiptGuidance.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = ps
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets up the first grid: the layout manager, an adapter whose callbacks all work on
     * mFirstImageBeanList, and the initial list from initOneListView.
     */
    private fun addOnePictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        binding.rvAddOne.run {
            layoutManager = gridLayoutManager
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        mAddFirstImageAdapter = AddImageAdapter(activity,
            object : AddImageAdapter.AddImageListenter {
                override fun addImage() {
                    // REQUEST_CODE_ONE tells onActivityResult that the picked image belongs to the
                    // first list.
                    toPickPhoto(REQUEST_CODE_ONE)
                }

                override fun delImage(position: Int) {
                    // Positions outside the list are only logged, and the list is left untouched.
                    if (position in mFirstImageBeanList.indices) {
                        mFirstImageBeanList.removeAt(position)
                        val sizeOne: Int = mFirstImageBeanList.size
                        // Removing from a full list of five leaves four images with no trailing
                        // entry, so one is appended again. The type check keeps a list that
                        // already ends in one from getting a second. An emptied list gets
                        // one too.
                        if (sizeOne in 0..4) {
                            if (mFirstImageBeanList.lastOrNull()?.type != 2) {
                                mFirstImageBeanList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                            }
                        }
                        // The whole grid is redrawn because both the removal and the possible
                        // re-append shift positions.
                        mAddFirstImageAdapter?.notifyDataSetChanged()
                        updateButtonVisibility()
                    } else {
                        GCLog.w(
                            TAG,
                            "Invalid position: $position, list size: ${mFirstImageBeanList.size}"
                        )
                    }
                }

                override fun reUploadImage(imageBean: ImageBean?) {
                    // Only images picked on this device with a stored uri are read again and
                    // resent; theFriResult marks these with imageSourceType 2. Entries loaded from
                    // the remote draft carry imageSourceType 1 and are ignored here.
                    if (imageBean?.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
                        viewModel.getByteArrayFromUri(Uri.parse(imageBean.imageUri)) { _, streamBytes ->
                            this@FillReceiptFragment.reUploadImage(imageBean, streamBytes, 1)
                        }
                    }
                }

                override fun delALLCoverImage() {
                    // Resets the first list to just the trailing entry, which also hides the error
                    // text and disables submit.
                    initOneListView()
                }
            })
        // Gives the grid its starting list and attaches the adapter and decoration.
        initOneListView()
    }


    /**
     * Uses the same wiring as addOnePictureView, but for mSecondImageBeanList and
     * REQUEST_CODE_TWO. reUploadImage passes type 2, so the upload result updates this list.
     */
    private fun addTwoPictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        binding.rvAddTwo.run {
            layoutManager = gridLayoutManager
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        mAddSecondImageAdapter = AddImageAdapter(activity,
            object : AddImageAdapter.AddImageListenter {
                override fun addImage() {
                    toPickPhoto(REQUEST_CODE_TWO)
                }

                override fun delImage(position: Int) {
                    if (position in mSecondImageBeanList.indices) {
                        mSecondImageBeanList.removeAt(position)
                        val sizeOne: Int = mSecondImageBeanList.size
                        // Follows the same rule as the first list: a trailing type-2 entry is
                        // appended after a deletion unless the list already ends in one.
                        if (sizeOne in 0..4) {
                            if (mSecondImageBeanList.lastOrNull()?.type != 2) {
                                mSecondImageBeanList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                            }
                        }
                        mAddSecondImageAdapter?.notifyDataSetChanged()
                        updateButtonVisibility()
                    } else {
                        GCLog.w(
                            TAG,
                            "Invalid position: $position, list size: ${mSecondImageBeanList.size}"
                        )
                    }
                }

                override fun reUploadImage(imageBean: ImageBean?) {
                    if (imageBean?.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
                        viewModel.getByteArrayFromUri(Uri.parse(imageBean.imageUri)) { _, streamBytes ->
                            this@FillReceiptFragment.reUploadImage(imageBean, streamBytes, 2)
                        }
                    }
                }

                override fun delALLCoverImage() {
                    initTwoListView()
                }
            })
        initTwoListView()
    }

    /**
     * Uses the same wiring as addOnePictureView for mThirdImageBeanList, with REQUEST_CODE_THREE
     * and upload type 3.
     */
    private fun addThirdPictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        binding.rvAddThree.run {
            layoutManager = gridLayoutManager
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        mAddThirdImageAdapter = AddImageAdapter(activity,
            object : AddImageAdapter.AddImageListenter {
                override fun addImage() {
                    toPickPhoto(REQUEST_CODE_THREE)
                }

                override fun delImage(position: Int) {
                    if (position in mThirdImageBeanList.indices) {
                        mThirdImageBeanList.removeAt(position)
                        val sizeThree: Int = mThirdImageBeanList.size
                        // Follows the same re-append rule as the other two lists.
                        if (sizeThree in 0..4) {
                            if (mThirdImageBeanList.lastOrNull()?.type != 2) {
                                mThirdImageBeanList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                            }
                        }
                        mAddThirdImageAdapter?.notifyDataSetChanged()
                        updateButtonVisibility()
                    } else {
                        GCLog.w(
                            TAG,
                            "Invalid position: $position, list size: ${mThirdImageBeanList.size}"
                        )
                    }
                }

                override fun reUploadImage(imageBean: ImageBean?) {
                    if (imageBean?.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
                        viewModel.getByteArrayFromUri(Uri.parse(imageBean.imageUri)) { _, streamBytes ->
                            this@FillReceiptFragment.reUploadImage(imageBean, streamBytes, 3)
                        }
                    }
                }

                override fun delALLCoverImage() {
                    initThreeListView()
                }
            })
        initThreeListView()
    }

    /**
     * Fills the three grids from a remote draft in three independent blocks. return@run leaves
     * only the current block, so a null source list leaves that grid unchanged while the other
     * blocks still run.
     */
    private fun initReceiListViewFromRemoteData(receipt: ReceiptBean) {
        //初始化honorPayCertList列表
        run {
            val key = "honorPayCertList"
            if (null == receipt.honorPayCertList) {
                return@run
            }
            val honorPayCertList =
                receipt.honorPayCertList!!.map { path ->
                    ImageBean(1, 1, refundFileBean = path, imageSourceType = 1, imageUri = path.path)
                } as MutableList<ImageBean>
            // The result of this check, together with refundOrderStatusCode, sets the showType for
            // every image in this list and decides whether a trailing entry is added.
            val refundOneCheckResult =
                FillInfoCheckUtils.refundInfoReviewPassed(key, receipt.needUpdateItemList)
            // Mapping: status 0 and passed gives 1; status 0 and not passed gives 6; status 13 and
            // passed gives 2; status 13 and not passed gives 6; any other status gives 1. Example:
            // status 13 with a passed check marks every image 2.
            val showType = if (receipt.refundOrderStatusCode == 0 && refundOneCheckResult) {
                1
            } else if (receipt.refundOrderStatusCode == 0 && !refundOneCheckResult) {
                6
            } else if (receipt.refundOrderStatusCode == 13 && refundOneCheckResult) {
                2
            } else if (receipt.refundOrderStatusCode == 13 && !refundOneCheckResult) {
                6
            } else {
                1
            }
            honorPayCertList.forEach {
                it.showType = showType
            }
            // A trailing entry is only added below five images. A passed check adds one with
            // showType 1, but only for status 0. A failed check always adds one with showType 6.
            // Example: status 13, passed, with 3 files gives 3 images and no trailing entry.
            if (honorPayCertList.size < 5) {
                if (refundOneCheckResult) {
                    if (receipt.refundOrderStatusCode == 0) {
                        honorPayCertList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                    }
                } else {
                    honorPayCertList.add(ImageBean(2, 6, null, imageSourceType = 2, imageUri = null))
                }
            }
            // The field now points at the new list, so the submit, check and delete paths all see
            // the remote entries.
            mFirstImageBeanList = honorPayCertList
            mAddFirstImageAdapter?.setList(honorPayCertList)
            binding.rvAddOne.adapter = mAddFirstImageAdapter
            // The error text is only ever made visible here. It is hidden again by
            // initOneListView, not by this method when showType is not 6.
            showType.takeIf {
                it == 6
            }?.let {
                binding.tvAddOneMaterialError.visibility = View.VISIBLE
            }
        }
        //初始化honorBankFlowList列表
        run {
            // Follows the same rules as the block above, using the key honorBankFlowList and the
            // second grid's fields.
            val key = "honorBankFlowList"
            if (null == receipt.honorBankFlowList) {
                return@run
            }
            val honorBankFlowList =
                receipt.honorBankFlowList!!.map { path ->
                    ImageBean(1, 1, refundFileBean = path, imageSourceType = 1, imageUri = path.path)
                } as MutableList<ImageBean>
            val refundTwoCheckResult =
                FillInfoCheckUtils.refundInfoReviewPassed(key, receipt.needUpdateItemList)
            val showType = if (receipt.refundOrderStatusCode == 0 && refundTwoCheckResult) {
                1
            } else if (receipt.refundOrderStatusCode == 0 && !refundTwoCheckResult) {
                6
            } else if (receipt.refundOrderStatusCode == 13 && refundTwoCheckResult) {
                2
            } else if (receipt.refundOrderStatusCode == 13 && !refundTwoCheckResult) {
                6
            } else {
                1
            }
            honorBankFlowList.forEach {
                it.showType = showType
            }
            if (honorBankFlowList.size < 5) {
                if (refundTwoCheckResult) {
                    if (receipt.refundOrderStatusCode == 0) {
                        honorBankFlowList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                    }
                } else {
                    honorBankFlowList.add(ImageBean(2, 6, null, imageSourceType = 2, imageUri = null))
                }
            }
            mSecondImageBeanList = honorBankFlowList
            mAddSecondImageAdapter?.setList(honorBankFlowList)
            binding.rvAddTwo.adapter = mAddSecondImageAdapter
            showType.takeIf {
                it == 6
            }?.let {
                binding.tvAddTwoMaterialError.visibility = View.VISIBLE
            }
        }
        //初始化underagePlayGamePhotoList列表
        run {
            // Follows the same rules again, using the key underagePlayGamePhotoList and the third
            // grid's fields.
            val key = "underagePlayGamePhotoList"
            if (null == receipt.underagePlayGamePhotoList) {
                return@run
            }
            val underagePlayGamePhotoList =
                receipt.underagePlayGamePhotoList!!.map { path ->
                    ImageBean(1, 1, refundFileBean = path, imageSourceType = 1, imageUri = path.path)
                } as MutableList<ImageBean>
            val refundThreeCheckResult =
                FillInfoCheckUtils.refundInfoReviewPassed(key, receipt.needUpdateItemList)
            val showType = if (receipt.refundOrderStatusCode == 0 && refundThreeCheckResult) {
                1
            } else if (receipt.refundOrderStatusCode == 0 && !refundThreeCheckResult) {
                6
            } else if (receipt.refundOrderStatusCode == 13 && refundThreeCheckResult) {
                2
            } else if (receipt.refundOrderStatusCode == 13 && !refundThreeCheckResult) {
                6
            } else {
                1
            }
            underagePlayGamePhotoList.forEach {
                it.showType = showType
            }
            if (underagePlayGamePhotoList.size < 5) {
                if (refundThreeCheckResult) {
                    if (receipt.refundOrderStatusCode == 0) {
                        underagePlayGamePhotoList.add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
                    }
                } else {
                    underagePlayGamePhotoList.add(ImageBean(2, 6, null, imageSourceType = 2, imageUri = null))
                }
            }
            mThirdImageBeanList = underagePlayGamePhotoList
            mAddThirdImageAdapter?.setList(underagePlayGamePhotoList)
            binding.rvAddThree.adapter = mAddThirdImageAdapter
            showType.takeIf {
                it == 6
            }?.let {
                binding.tvAddThreeMaterialError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts the first list afresh with only a trailing type-2 entry. The decoration is added only
     * when the grid has none, so repeated calls from delALLCoverImage do not stack spacing. Submit
     * ends up disabled because the list now has no type-1 entry.
     */
    private fun initOneListView() {
        mFirstImageBeanList = arrayListOf<ImageBean>().apply {
            add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
        }
        mAddFirstImageAdapter?.setList(mFirstImageBeanList)
        binding.rvAddOne.adapter = mAddFirstImageAdapter
        if (binding.rvAddOne.itemDecorationCount == 0) {
            binding.rvAddOne.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddOneMaterialError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * Resets the second list in the same way as initOneListView.
     */
    private fun initTwoListView() {
        mSecondImageBeanList = arrayListOf<ImageBean>().apply {
            add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
        }
        mAddSecondImageAdapter?.setList(mSecondImageBeanList)
        binding.rvAddTwo.adapter = mAddSecondImageAdapter
        if (binding.rvAddTwo.itemDecorationCount == 0) {
            binding.rvAddTwo.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddTwoMaterialError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * Resets the third list in the same way as initOneListView.
     */
    private fun initThreeListView() {
        mThirdImageBeanList = arrayListOf<ImageBean>().apply {
            add(ImageBean(2, 1, null, imageSourceType = 2, imageUri = null))
        }
        mAddThirdImageAdapter?.setList(mThirdImageBeanList)
        binding.rvAddThree.adapter = mAddThirdImageAdapter
        if (binding.rvAddThree.itemDecorationCount == 0) {
            binding.rvAddThree.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddThreeMaterialError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * Opens a picker for any image type. The result comes back in onActivityResult under the given
     * request code.
     */
    private fun toPickPhoto(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        try {
            // Failing to start the picker, for example when no activity handles ACTION_PICK, is
            // only logged.
            startActivityForResult(intent, requestCode)
        } catch (e: Throwable) {
            GCLog.e(TAG, "startActivity exception message:" + e.message)
        }
    }

    /**
     * resultCode is not checked. A pick that returns no data, or no data uri, falls through every
     * branch and changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ONE && data != null && data.data != null) {
            // The bytes are read first, and the list is updated with both the uri and the bytes in
            // the callback.
            viewModel.getByteArrayFromUri(data.data!!) { uri, streamBytes ->
                theFriResult(uri, streamBytes)
            }
        } else if (requestCode == REQUEST_CODE_TWO && data != null && data.data != null) {
            viewModel.getByteArrayFromUri(data.data!!) { uri, streamBytes ->
                theSecResult(uri, streamBytes)
            }
        } else if (requestCode == REQUEST_CODE_THREE && data != null && data.data != null) {
            viewModel.getByteArrayFromUri(data.data!!) { uri, streamBytes ->
                theThiResult(uri, streamBytes)
            }
        }
    }

    /**
     * Inserts the picked image into the first list with showType 4, starts its upload and notifies
     * the adapter. The new bean is created before the upload so that onUploadImageResult can find
     * that same object again.
     */
    private fun theFriResult(uri: Uri, streamBytes: ByteArray) {
        // A list of size 0 or 1, either empty or holding only the trailing entry, gets the image
        // at index 0. A longer list gets it just before its last entry.
        val imageBean = if (mFirstImageBeanList.size <= 1) {
            ImageBean(1, 4, RefundFileBean(uri.toString(), "image"), imageSourceType = 2, imageUri = uri.toString()).also {
                mFirstImageBeanList.add(0, it)
            }
        } else {
            ImageBean(1, 4, RefundFileBean(uri.toString(), "image"), imageSourceType = 2, imageUri = uri.toString()).also {
                mFirstImageBeanList.add(mFirstImageBeanList.size - 1, it)
            }
        }
        // Size 6 means five images plus the trailing entry. Example: [a, b, c, d, trailing]
        // becomes [a, b, c, d, new, trailing], then the trailing entry is removed, leaving five
        // images, and position 4 is redrawn.
        if (mFirstImageBeanList.size == 6) {
            mFirstImageBeanList.removeAt(mFirstImageBeanList.size - 1)
            uploadImage(imageBean, streamBytes, 1)
            mAddFirstImageAdapter?.notifyItemRangeChanged(mFirstImageBeanList.size - 1, 1)
        } else {
            uploadImage(imageBean, streamBytes, 1)
            // The new image sits at size - 2, just before the trailing entry. Example: [a, b,
            // trailing] becomes [a, b, new, trailing], and position 2 is reported as inserted.
            mAddFirstImageAdapter?.notifyItemInserted(mFirstImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    /**
     * Follows the same steps as theFriResult for the second list, using upload type 2.
     */
    private fun theSecResult(uri: Uri, streamBytes: ByteArray) {
        val imageBean = if (mSecondImageBeanList.size <= 1) {
            ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                imageSourceType = 2,
                imageUri = uri.toString()
            ).also {
                mSecondImageBeanList.add(0, it)
            }
        } else {
            ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                imageSourceType = 2,
                imageUri = uri.toString()
            ).also {
                mSecondImageBeanList.add(mSecondImageBeanList.size - 1, it)
            }
        }
        if (mSecondImageBeanList.size == 6) {
            mSecondImageBeanList.removeAt(mSecondImageBeanList.size - 1)
            uploadImage(imageBean, streamBytes, 2)
            mAddSecondImageAdapter?.notifyItemRangeChanged(mSecondImageBeanList.size - 1, 1)
        } else {
            uploadImage(imageBean, streamBytes, 2)
            mAddSecondImageAdapter?.notifyItemInserted(mSecondImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    /**
     * Follows the same steps as theFriResult for the third list, using upload type 3.
     */
    private fun theThiResult(uri: Uri, streamBytes: ByteArray) {
        val imageBean = if (mThirdImageBeanList.size <= 1) {
            ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                imageSourceType = 2,
                imageUri = uri.toString()
            ).also {
                mThirdImageBeanList.add(0, it)
            }
        } else {
            ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                imageSourceType = 2,
                imageUri = uri.toString()
            ).also {
                mThirdImageBeanList.add(mThirdImageBeanList.size - 1, it)
            }
        }
        if (mThirdImageBeanList.size == 6) {
            mThirdImageBeanList.removeAt(mThirdImageBeanList.size - 1)
            uploadImage(imageBean, streamBytes, 3)
            mAddThirdImageAdapter?.notifyItemRangeChanged(mThirdImageBeanList.size - 1, 1)
        } else {
            uploadImage(imageBean, streamBytes, 3)
            mAddThirdImageAdapter?.notifyItemInserted(mThirdImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }


    /**
     * Each takeIf { it >= 1 } != null is a count of at least one. The button is enabled only when
     * all three lists hold a type-1 entry, whatever its showType; upload state is left to
     * canJumpToNextPage.
     */
    private fun updateButtonVisibility() {
        var enableBtn =
            mFirstImageBeanList.count { it.type == 1 }
                .takeIf { it >= 1 } != null
        enableBtn = enableBtn &&
                mSecondImageBeanList.count { it.type == 1 }
                    .takeIf { it >= 1 } != null
        enableBtn = enableBtn &&
                mThirdImageBeanList.count { it.type == 1 }
                    .takeIf { it >= 1 } != null
        binding.btnSubmit.isEnabled = enableBtn
        GCLog.d(TAG, "btnText:$enableBtn")
    }

    override fun lazyLoad() {
    }

    /**
     * 配置改变时，更新图片列表的列数
     *
     * @param newConfig newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // spanCount is read once, and the same value is applied to all three grids.
        super.onConfigurationChanged(newConfig)
        val newSpanCount = spanCount
        // All three casts share one try block, so a failing cast skips the remaining grids and is
        // only logged.
        try {
            (binding.rvAddOne.layoutManager as GridLayoutManager).run {
                spanCount = newSpanCount
            }
            (binding.rvAddTwo.layoutManager as GridLayoutManager).run {
                spanCount = newSpanCount
            }
            (binding.rvAddThree.layoutManager as GridLayoutManager).run {
                spanCount = newSpanCount
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "layout can not convert GridLayoutManager")
        }
    }

    /**
     * The three request codes separate the lists in onActivityResult, so they must stay distinct
     * from one another.
     */
    companion object {
        const val TAG = "FillReceiptFragment"
        private const val REQUEST_CODE_ONE = 115
        private const val REQUEST_CODE_TWO = 113
        private const val REQUEST_CODE_THREE = 114
        private const val IMAGE_LIST_MAX_SIZE = 5

        fun newInstance(): FillReceiptFragment {
            return FillReceiptFragment()
        }
    }

    /**
     * Runs in lifecycleScope, so an upload still running when that scope ends is cancelled and
     * never reaches onUploadImageResult. A null data or an empty imagePath counts as failure.
     */
    private fun uploadImage(imageBean: ImageBean, streamBytes: ByteArray, type: Int) {
        lifecycleScope.launch {
            val uploadImageResp = viewModel.uploadImage(streamBytes)
            val state = if (uploadImageResp.data?.imagePath?.isNotEmpty() == true) {
                1001 // 上传完成的状态
            } else {
                1002 // 上传失败的状态
            }
            onUploadImageResult(
                imageBean,
                state,
                uploadImageResp.data?.imagePath,
                type,
                uploadImageResp.errorCode
            )
        }
    }

    /**
     * Looks the bean up again with indexOf instead of keeping a position, because the user can
     * delete or reset entries while the upload runs. A result of -1 means the entry is gone and
     * the result is dropped. rvType selects the list; a value other than 1 to 3 changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onUploadImageResult(
        imageBean: ImageBean,
        state: Int,
        uploadedFilePath: String?,
        rvType: Int,
        errorCode: Int = 0
    ) {
        when (state) {
            1001 -> {
                when (rvType) {
                    1 -> {
                        val index = mFirstImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            // uploadedFilePath is non-empty on this branch, because state 1001
                            // requires it.
                            mFirstImageBeanList[index].refundFileBean =
                                RefundFileBean("$uploadedFilePath", "image")
                            mFirstImageBeanList[index].showType = 1
                            mAddFirstImageAdapter?.notifyItemChanged(index)
                        }
                    }

                    2 -> {
                        val index = mSecondImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            mSecondImageBeanList[index].refundFileBean =
                                RefundFileBean("$uploadedFilePath", "image")
                            mSecondImageBeanList[index].showType = 1
                            mAddSecondImageAdapter?.notifyItemChanged(index)
                        }
                    }

                    3 -> {
                        val index = mThirdImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            mThirdImageBeanList[index].refundFileBean =
                                RefundFileBean("$uploadedFilePath", "image")
                            mThirdImageBeanList[index].showType = 1
                            mAddThirdImageAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

            1002 -> {
                val viewModel = activityViewModel
                // The generic failure toast appears only when there is no activity view model, or
                // when showUploadErrorToast returns false for this errorCode.
                if (viewModel == null || !viewModel.showUploadErrorToast(errorCode)) {
                    XToast.showShortToast(
                        AppContext.appContext.getString(R.string.refund_pickture_fail_fill)
                    )
                }
                when (rvType) {
                    1 -> {
                        val index = mFirstImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            // The file bean is cleared so the local uri cannot be submitted.
                            // showType 5 makes canJumpToNextPage refuse until the image is
                            // uploaded again or deleted.
                            mFirstImageBeanList[index].refundFileBean = null
                            mFirstImageBeanList[index].showType = 5
                            mAddFirstImageAdapter?.notifyDataSetChanged()
                        }
                    }

                    2 -> {
                        val index = mSecondImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            mSecondImageBeanList[index].refundFileBean = null
                            mSecondImageBeanList[index].showType = 5
                            mAddSecondImageAdapter?.notifyDataSetChanged()
                        }
                    }

                    3 -> {
                        val index = mThirdImageBeanList.indexOf(imageBean)
                        if (index != -1) {
                            mThirdImageBeanList[index].refundFileBean = null
                            mThirdImageBeanList[index].showType = 5
                            mAddThirdImageAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the bean as uploading (showType 4) before starting the upload, so canJumpToNextPage
     * blocks submit while it runs. The lookup afterwards only refreshes that row. The adapters'
     * reUploadImage callbacks call this with their list number, 1 to 3.
     */
    internal fun reUploadImage(imageBean: ImageBean, streamBytes: ByteArray, type: Int) {
        imageBean.showType = 4
        uploadImage(imageBean, streamBytes, type)
        when (type) {
            1 -> {
                val index = mFirstImageBeanList.indexOf(imageBean)
                if (index != -1) {
                    mFirstImageBeanList[index].showType = 4
                    mAddFirstImageAdapter?.notifyItemChanged(index)
                }
            }

            2 -> {
                val index = mSecondImageBeanList.indexOf(imageBean)
                if (index != -1) {
                    mSecondImageBeanList[index].showType = 4
                    mAddSecondImageAdapter?.notifyItemChanged(index)
                }
            }

            3 -> {
                val index = mThirdImageBeanList.indexOf(imageBean)
                if (index != -1) {
                    mThirdImageBeanList[index].showType = 4
                    mAddThirdImageAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Handles every value that receiptDraftLiveData emits. errCode 0 moves on through
     * navigateToNextPage, and any other code shows an error toast. The button is enabled again
     * first in both cases.
     */
    private fun onReceiptDraftError(exception: RequestErrorException) {
        binding.btnSubmit.isEnabled = true
        if (exception.errCode != 0) {
            activityViewModel?.showErrorToast(exception.errCode)
        } else {
            activityViewModel?.navigateToNextPage()
        }
    }

    override fun onDestroy() {
        // Clearing the span listeners before the base class runs means the text views' spans no
        // longer call into this fragment.
        resetRefundClickSpan()
        super.onDestroy()
    }

    private fun resetRefundClickSpan() {
        // Clears the listener each stored span holds, then empties the list so it can be filled
        // again if the view is rebuilt.
        refundClickSpanList.forEach {
            it.onSpanClickListener = null
        }
        refundClickSpanList.clear()
    }

    /**
     * Only the first tip's TextView has the id refund_receipt_picture_tip_one. A tap on the second
     * tip's link opens the source dialog instead, and guidance type 0 goes straight to the
     * guidance pages.
     */
    override fun onSpanClick(widget: View) {
        if (widget.id == R.id.refund_receipt_picture_tip_one) {
            showReceiptGuidanceFragment(0)
        } else {
            showGuidanceSourceDialog()
        }
    }

    /**
     * Offers two sources with the first one pre-checked. The confirm handler compares the checked
     * item's name with the first source's string: a match gives guidance type 1, and anything else
     * gives 2.
     */
    private fun showGuidanceSourceDialog() {
        val alipay =
            AppContext.appContext.getString(R.string.alipay)
        val wechat =
            AppContext.appContext.getString(R.string.wechat)
        val guidanceList = mutableListOf(
            ReceiptGuidanceSourceBean(alipay, true),
            ReceiptGuidanceSourceBean(wechat, false)
        )
        val adapter = ReceiptGuidanceSourceAdapter()
        adapter.addData(guidanceList)
        val dialogBuilder = DialogCustomFragment.Builder()
            .setTitle(R.string.refund_receipt_guidance_source)
            .setDialogType(DialogCustomFragment.DIALOG_SUBTITLE_LIST)
            .setCusTomAdapter(adapter)
        val build = dialogBuilder.setPositive(AppContext.appContext.getString(
            R.string.confirm
        )).setOnClickPositiveListener { dialog ->
            val checkedItem = adapter.getCheckedItem()
            if (checkedItem.guidanceSourceName == alipay) {
                GCLog.i(TAG, "alipay guidance")
                showReceiptGuidanceFragment(1)
            } else {
                GCLog.i(TAG, "wechat guidance")
                showReceiptGuidanceFragment(2)
            }
            dialog.dismiss()
        }
        build.setNegative(AppContext.appContext.getString(
            com.hihonor.gamecenter.bu_base.R.string.zy_cancel
        )).setOnClickNegativeListener { dialog ->
            dialog.dismiss()
        }.build().show(activity)
    }


    /**
     * Replaces the whole android.R.id.content area, not a container inside this fragment. Because
     * the transaction is added to the back stack, Back returns to this screen.
     */
    private fun showReceiptGuidanceFragment(guidanceType: Int) {
        val fragment = ReceiptViewPageFragment()
        fragment.setData(guidanceType)
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
