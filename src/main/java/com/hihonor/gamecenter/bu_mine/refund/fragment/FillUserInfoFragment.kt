/*
 * Runs the refund form step that collects a minor's age and up to five ID pictures, keeps a
 * picture grid in step with their uploads, and saves the result as a draft through a view model
 * shared with the host activity. initView wires the buttons, builds the tip text with a clickable
 * example link and creates the grid. When the shared view model publishes a saved draft, the age
 * field and picture list are rebuilt from it. A picked image goes from the system picker through
 * onActivityResult into theFriResult, which inserts a bean and starts its upload. The upload
 * result is matched back to that same bean by its position in mImageBeanList, and
 * updateButtonVisibility runs after each list or age change.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.RefundFileBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundUserInfoBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import com.hihonor.gamecenter.bu_mine.refund.bean.UserInfoBean
import com.hihonor.gamecenter.bu_mine.refund.utils.FillInfoCheckUtils
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillUserInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.widget.ReFundClickableSpan
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.launch

/**
 * Implements ISpanClick so the example link in the tip text can open the sample dialog. The
 * fragment's own view model reads image bytes and uploads them, while FillRefundInfoViewModel,
 * taken from the host activity, loads and saves drafts and moves between pages.
 */
class FillUserInfoFragment : BaseUIFragment<FillUserInfoViewModel, FragmentFillRefundUserInfoBinding>(),
    ReFundClickableSpan.ISpanClick {
    private var mClickableSpan: ReFundClickableSpan? = null
    /**
     * Set in initView from the host activity; while it is null, every ?. call on it does nothing,
     * including observer registration.
     */
    private var activityViewModel: FillRefundInfoViewModel? = null
    var mAddFirstImageAdapter: AddImageAdapter? = null
    /**
     * Backing list handed to the adapter with setList; type 1 entries are pictures and type 2 is
     * the add cell, kept last. Several methods replace this reference, and each of them passes the
     * new list to the adapter again.
     */
    var mImageBeanList: MutableList<ImageBean> = ArrayList<ImageBean>()
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Creates the grid manager and adapter, then calls initListView so the grid starts with only
     * the add cell.
     */
    private fun addOnePictureView() {
        gridLayoutManager = GridLayoutManager(this.activity, getSpanCount())
        binding.rvAddPic.layoutManager = gridLayoutManager
        binding.rvAddPic.enableOverScroll(false)
        binding.rvAddPic.enablePhysicalFling(false)
        mAddFirstImageAdapter = AddImageAdapter(activity, object : AddImageAdapter.AddImageListenter {
            override fun addImage() {
                toPickPhoto()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun delImage(position: Int) {
                // Positions that come from the adapter may be stale; an out-of-range index is only
                // logged.
                if (position >= 0 && position < mImageBeanList.size) {
                    mImageBeanList.removeAt(position)
                    val size = mImageBeanList.size
                    // A full list holds five pictures and no "+" cell, so deleting one must bring
                    // the "+" back. For example, five pictures minus one leaves four pictures with
                    // a picture last, so type 2 is appended and the size returns to 5. An emptied
                    // list gets the "+" too.
                    if (size < IMAGE_LIST_MAX_SIZE && mImageBeanList.lastOrNull()?.type != 2) {
                        mImageBeanList.add(ImageBean(2, 1, null, 2, null))
                    }
                    updateButtonVisibility()
                    mAddFirstImageAdapter?.notifyDataSetChanged()
                } else {
                    GCLog.i(
                        TAG,
                        "Invalid position: $position, list size: ${mImageBeanList.size}"
                    )
                }
            }

            // Only a picture bean with imageSourceType 2 and a URI, as theFriResult creates, is
            // read again and re-uploaded; any other bean is ignored.
            override fun reUploadImage(imageBean: ImageBean?) {
                if (imageBean == null) {
                    return
                }
                // 只处理本地选取的图片
                if (imageBean.type != 1 || imageBean.imageSourceType != 2 || imageBean.imageUri == null) {
                    return
                }
                // The bytes arrive in a callback, which passes them with the same bean to the
                // fragment's reUploadImage.
                viewModel.getByteArrayFromUri(
                    Uri.parse(imageBean.imageUri)
                ) { _, streamBytes ->
                    this@FillUserInfoFragment.reUploadImage(imageBean, streamBytes)
                }
            }

            // Resets the whole grid to the single add cell.
            override fun delALLCoverImage() {
                initListView()
            }
        })
        initListView()
    }

    /**
     * Runs on submit. At least one type 1 entry is required, and the first picture whose showType
     * is 4, 5 or 6 stops the check with its own toast. For example, [uploaded, failed, add] passes
     * the count but returns false at the failed entry. Show types 1 and 2 let the loop continue.
     */
    private fun canJumpToNextPage(): Boolean {
        val cardCount = mImageBeanList.sumOf { if (it.type == 1) 1 else 0 }

        if (cardCount < 1) {
            XToast.showShortToast(AppContext.getString(R.string.refund_pickture_not_fill))
            return false
        }

        val cardBeans = mImageBeanList.filter { it.type == 1 }

        cardBeans.forEach { bean: ImageBean ->
            when (bean.showType) {
                1, 2 -> return@forEach
                4 -> {
                    XToast.showShortToast(AppContext.getString(R.string.refund_pic_uploading))
                    return false
                }
                5 -> {
                    XToast.showShortToast(AppContext.getString(R.string.refund_upload_fail_retry))
                    return false
                }
                6 -> {
                    XToast.showShortToast(AppContext.getString(R.string.refund_pickture_to_next))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Three grid columns per column unit from UIColumnHelper, recomputed in
     * onConfigurationChanged.
     */
    private fun getSpanCount(): Int {
        return UIColumnHelper.getCommCount() * 3
    }

    /**
     * Receives the save result. The submit button is re-enabled in every case, undoing the disable
     * set before saveUserInfoDraft; errCode 0 moves to the next page, and any other code goes to
     * the shared error toast.
     */
    private val userInfoDraftObserver = Observer<RequestErrorException> { it ->
        binding.btnSubmit.isEnabled = true
        if (it.errCode == 0) {
            activityViewModel?.navigateToNextPage()
        } else {
            activityViewModel?.showErrorToast(it.errCode)
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_fill_refund_user_info
    }

    override fun initData() {
    }

    /**
     * Both observers are bound to this fragment's lifecycle.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()

        // The age is filled before the pictures, so the closing updateButtonVisibility call sees
        // both.
        activityViewModel?.userInfoDraftInitLiveData
            ?.observe(this) { fillInfo ->
                initAgeView(fillInfo)
                initIdCardImageList(fillInfo)
                updateButtonVisibility()
            }

        activityViewModel?.userInfoDraftLiveData
            ?.observe(this, userInfoDraftObserver)
    }

    /**
     * Rebuilds the grid from a saved draft; a null picture list returns early and leaves the
     * current grid as it is.
     */
    private fun initIdCardImageList(fillInfo: UserInfoBean) {
        val underageIdCardImageList = fillInfo.underageIdCardImageList ?: return
        val refundPicPassed = FillInfoCheckUtils.refundInfoReviewPassed(
            "underageIdCardImageList",
            fillInfo.needUpdateItemList
        )
        var commImageShowType: Int
        // With status 13 and the pictures passed, every picture gets showType 2. With status 13 or
        // 0 and the pictures not passed, they get 6, which canJumpToNextPage rejects. Every other
        // case gets 1.
        if (fillInfo.refundOrderStatusCode == 13 &&
            refundPicPassed
        ) {
            commImageShowType = 2
        } else if (fillInfo.refundOrderStatusCode == 13 &&
            !refundPicPassed
        ) {
            commImageShowType = 6
        } else if (fillInfo.refundOrderStatusCode == 0 &&
            !refundPicPassed
        ) {
            commImageShowType = 6
        } else {
            commImageShowType = 1
        }

        val listCopy: MutableList<ImageBean> = ArrayList<ImageBean>()
        underageIdCardImageList.forEach { refundFileBean ->
            val imageBean = ImageBean(
                1,
                1,
                refundFileBean,
                1,
                refundFileBean.path
            )
            listCopy.add(imageBean)
        }
        listCopy.forEach { imageBean ->
            imageBean.showType = commImageShowType
        }
        // When there is room, a failed review adds an add cell in showType 6, and a passed review
        // under status 0 adds a normal one. Under status 13 a passed review adds none. For
        // example, two unpassed pictures under status 13 give [6, 6, add(6)].
        if (listCopy.size < IMAGE_LIST_MAX_SIZE) {
            if (!refundPicPassed) {
                listCopy.add(ImageBean(2, 6, null, 2, null))
            } else if (fillInfo.refundOrderStatusCode == 0) {
                listCopy.add(ImageBean(2, 1, null, 2, null))
            }
        }
        // The list reference is replaced, so the adapter receives the new list and is attached to
        // the grid again.
        mImageBeanList = listCopy
        mAddFirstImageAdapter?.setList(mImageBeanList)
        binding.rvAddPic.adapter = mAddFirstImageAdapter
        if (commImageShowType == 6) {
            binding.tvErrNoticeMinorIdentity.visibility = View.VISIBLE
        }
    }

    /**
     * Shows tvRightSui whenever the age field has text; only afterTextChanged also refreshes the
     * submit button.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding.tvRightSui.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.tvRightSui.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {
            binding.tvRightSui.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            updateButtonVisibility()
        }
    }

    /**
     * Only a nonzero age is written, replacing the field's whole text in place. Under status 13
     * the field stays editable and is flagged red only when the age did not pass review; under
     * status 0 it is editable.
     */
    private fun initAgeView(fillInfo: UserInfoBean) {
        if (fillInfo.underageAge.toString().isNotEmpty() && fillInfo.underageAge != 0) {
            binding.tvUserAge.setText(
                binding.tvUserAge.text.replace(
                    0,
                    binding.tvUserAge.text.length, fillInfo.underageAge.toString()
                )
            )
            if (fillInfo.refundOrderStatusCode == 13) {
                if (!FillInfoCheckUtils.refundInfoReviewPassed(
                        "underageAge",
                        fillInfo.needUpdateItemList
                    )
                ) {
                    binding.lineErrInfo.background = ContextCompat.getDrawable(
                        AppContext.appContext, R.color.magic_color_8
                    )
                    binding.tvErrNotice.visibility = View.VISIBLE
                    binding.tvUserAge.isFocusable = true
                    binding.tvUserAge.isFocusableInTouchMode = true
                } else {
                    binding.tvUserAge.isFocusable = false
                    binding.tvUserAge.isFocusableInTouchMode = false
                }
            } else if (fillInfo.refundOrderStatusCode == 0) {
                binding.tvUserAge.isFocusable = true
                binding.tvUserAge.isFocusableInTouchMode = true
            }
        }
    }

    /**
     * Validation runs only on click, and a fast double click is dropped before any check.
     */
    override fun initView() {
        activityViewModel = activity?.let { ViewModelProvider(it)[FillRefundInfoViewModel::class.java] }
        binding.btnSubmit.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                return@setOnClickListener
            }
            // An empty age marks the line red, shows the notice and stops. A filled age clears
            // that state before the picture checks run.
            if (binding.tvUserAge.text.isEmpty()) {
                binding.lineErrInfo.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.color.magic_color_8
                )
                binding.tvErrNotice.visibility = View.VISIBLE
                XToast.showShortToast(AppContext.getString(R.string.refund_info_not_fill))
                return@setOnClickListener
            } else {
                binding.lineErrInfo.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.color.color_gray_808
                )
                binding.tvErrNotice.visibility = View.GONE
            }
            if (canJumpToNextPage()) {
                val age = binding.tvUserAge.text.toString()
                val underageIdCardImageList: MutableList<RefundFileBean> = ArrayList<RefundFileBean>()
                // Only picture entries are sent. An entry with no stored file is sent as an empty
                // RefundFileBean in its place.
                for (imageBean in mImageBeanList) {
                    if (imageBean.type == 1) {
                        val refundFileBean = imageBean.refundFileBean ?: RefundFileBean()
                        underageIdCardImageList.add(refundFileBean)
                    }
                }
                // 禁用按钮禁止多次提交
                binding.btnSubmit.isEnabled = false
                activityViewModel?.saveUserInfoDraft(UserInfoBean(age.toInt(), underageIdCardImageList))
            }
        }
        binding.btnBack.setOnClickListener {
            activityViewModel?.navigateToPreviousPage()
        }

        // Builds the tip from the example prompt, the description and the format note, then
        // appends the example label, which is coloured and made clickable.
        val textView = binding.tvRefundUploadMinorPictureTip
        val anothersimplePic = textView.context
            .getString(R.string.refund_registration_book_or_example)
        val desc = textView.context
            .getString(R.string.refund_add_pic_desc)
        val anothersupport = textView.context
            .getString(R.string.refund_upload_image_support_format)
        val sb = "$anothersimplePic${desc} $anothersupport"
        val radioStr = textView.context.getString(R.string.refund_example_diagram)
        val fullStr  = "$sb $radioStr"
        // indexOf returns the first case-insensitive match, so the span covers the earliest place
        // the label appears in the full text.
        val radioStrIndex = fullStr.indexOf(radioStr, ignoreCase = true)
        if (radioStrIndex < 0) {
            textView.text = sb
            return
        }
        val clickStart = radioStrIndex
        val clickEnd = clickStart + radioStr.length
        val builder = SpannableString(fullStr)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.game_accent
                )
            ),
            clickStart,
            clickEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The span calls back into onSpanClick; onDestroy clears its listener.
        mClickableSpan = ReFundClickableSpan(this)
        builder.setSpan(
            mClickableSpan,
            clickStart,
            clickEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
        // Without LinkMovementMethod the clickable span would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        addOnePictureView()
        binding.tvUserAge.addTextChangedListener(textWatcher)
    }

    override fun lazyLoad() {
    }

    /**
     * Only results for REQUEST_CODE that carry a URI are read. The callback receives the URI and
     * bytes and hands them to theFriResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null && data.data != null) {
            try {
                viewModel.getByteArrayFromUri(
                    data.data!!
                ) { imageUri, streamBytes ->
                    theFriResult(imageUri, streamBytes)
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "onActivityResult: error=${e.message}")
            }
        }
    }

    /**
     * Creates the bean with showType 4, places it before the trailing add cell, starts its upload,
     * then tells the adapter about the change.
     */
    private fun theFriResult(uri: Uri, file: ByteArray) {
        // 处理图片添加逻辑
        val imageBean: ImageBean
        // With one entry or fewer, the picture goes to index 0, ahead of the lone add cell; an
        // empty list simply gets the picture.
        if (mImageBeanList.size <= 1) {
            imageBean = ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            mImageBeanList.add(0, imageBean)
        } else {
            imageBean = ImageBean(
                1,
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            mImageBeanList.add(mImageBeanList.size - 1, imageBean) // 将新图片添加到加号之前的位置
        }
        // Five pictures plus the "+" make six entries, so the "+" is dropped. For example,
        // [p,p,p,p,+] becomes [p,p,p,p,new,+] and then [p,p,p,p,new], and index 4 is refreshed. In
        // the other branch, [p,+] becomes [p,new,+] and the insertion at index 1 is reported.
        if (mImageBeanList.size == IMAGE_LIST_MAX_SIZE + 1) {
            // 图片显示最大数量，删除“+”部件
            mImageBeanList.removeAt(mImageBeanList.size - 1)
            uploadImage(imageBean, file)
            mAddFirstImageAdapter?.notifyItemRangeChanged(mImageBeanList.size - 1, 1) // 刷新列表
        } else {
            uploadImage(imageBean, file)
            mAddFirstImageAdapter?.notifyItemInserted(mImageBeanList.indexOf(imageBean)) // 刷新列表
        }
        updateButtonVisibility()
    }

    /**
     * Marks the bean with showType 4 and starts its upload again. If the bean is no longer in the
     * list, no row is redrawn, and onUploadImageResult ignores the result as well.
     */
    internal fun reUploadImage(imageBean: ImageBean, file: ByteArray) {
        imageBean.showType = 4
        uploadImage(imageBean, file)
        val curPosition: Int = mImageBeanList.indexOf(imageBean)
        if (curPosition == -1) {
            return
        }
        // 更新显示类型为上传中
        mImageBeanList[curPosition].showType = 4
        mAddFirstImageAdapter?.notifyItemChanged(curPosition)
    }

    /**
     * A null or empty imagePath counts as a failure, whatever the error code.
     */
    private fun uploadImage(imageBean: ImageBean, file: ByteArray) {
        lifecycleScope.launch {
            val result = viewModel.uploadImage(file)
            val filePath = result.data?.imagePath
            // 1001: 上传成功，1002: 上传失败
            val type =
                if (filePath != null && filePath.isNotEmpty())
                    1001
                else
                    1002
            onUploadImageResult(imageBean, type, filePath, result.errorCode)
        }
    }

    /**
     * Finds the bean by indexOf, so a bean that was removed, or lost when the list was reset, is
     * skipped. On success the returned path becomes the bean's file and showType becomes 1. On
     * failure the file is cleared and showType becomes 5, so canJumpToNextPage fails until a retry
     * succeeds. The view model's toast is tried first; the generic toast appears only when that
     * returns false or the view model is null.
     */
    private fun onUploadImageResult(imageBean: ImageBean?, type: Int, uploadedFilePath: String?, errorCode: Int = 0) {
        val curPosition: Int = mImageBeanList.indexOf(imageBean)
        if (curPosition == -1) {
            return
        }
        when (type) {
            1001 -> {
                mImageBeanList[curPosition].refundFileBean = RefundFileBean(uploadedFilePath, "image")
                // 更新显示类型为已上传
                mImageBeanList[curPosition].showType = 1
                mAddFirstImageAdapter?.notifyItemChanged(curPosition)
            }
            1002 -> {
                if (!(activityViewModel?.showUploadErrorToast(errorCode) ?: false)) {
                    XToast.showShortToast(AppContext.getString(R.string.refund_pickture_fail_fill))
                }
                // 置空文件路径
                mImageBeanList[curPosition].refundFileBean = null
                // 更新显示类型为上传失败
                mImageBeanList[curPosition].showType = 5
                mAddFirstImageAdapter?.notifyItemChanged(curPosition)
            }
            else -> {}
        }
    }

    override fun onSpanClick(widget: View) {
        showIdentityDialog()
    }

    /**
     * Inflates the example layout, switches to the two-picture container and loads the dark or
     * light sample images with Glide, then shows the view in a dialog with one dismiss button.
     */
    private fun showIdentityDialog() {
        val vInflater = View.inflate(context!!, R.layout.dialog_refund_fill_info_picture, null)
        vInflater?.apply {
            findViewById<View>(R.id.container_single_example).visibility = View.GONE
            findViewById<View>(R.id.container_two_example).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_refund_dialog_content).setText(R.string.refund_registration_book_or_id)
            if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                Glide.with(this).load(R.drawable.household_registry_right_example_darkmode)
                    .into(findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                Glide.with(this).load(R.drawable.identity_card_example_darkmode)
                    .into(findViewById<ImageView>(R.id.iv_refund_right_example_picture))
            } else {
                Glide.with(this).load(R.drawable.household_registry_right_example)
                    .into(findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                Glide.with(this).load(R.drawable.identity_card_example)
                    .into(findViewById<ImageView>(R.id.iv_refund_right_example_picture))
            }
        }
        DialogCustomFragment.Builder()
            .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT)
            .setTitle(R.string.refund_fill_id_pic)
            .setCustomView(vInflater)
            .setPositive(R.string.i_see)
            .setOnClickPositiveListener { dialog: DialogCustomFragment ->
                dialog.dismiss()
            }
            .build()
            .showInFragment(this)
    }

    /**
     * Clearing the span's listener removes its reference to this fragment.
     */
    override fun onDestroy() {
        if (mClickableSpan != null) {
            mClickableSpan?.onSpanClickListener = null
        }
        super.onDestroy()
    }

    /**
     * Resets the grid to only the add cell, attaches the adapter, hides the identity error notice
     * and refreshes the button. Runs at setup and when every picture is deleted.
     */
    internal fun initListView() {
        val list: MutableList<ImageBean> = ArrayList<ImageBean>()
        // 设置“+”号
        list.add(ImageBean(2, 1, null, 2, null))
        mImageBeanList = list
        mAddFirstImageAdapter?.setList(mImageBeanList)
        binding.rvAddPic.adapter = mAddFirstImageAdapter
        // This method runs again on every reset, so the decoration is added only once.
        if (binding.rvAddPic.itemDecorationCount == 0) {
            binding.rvAddPic.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvErrNoticeMinorIdentity.takeIf {
            it.visibility == View.VISIBLE
        }?.let { it.visibility = View.GONE }
        updateButtonVisibility()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the column count changes; the adapter and the list stay as they are.
        gridLayoutManager?.spanCount = getSpanCount()
    }

    /**
     * The picker result returns through onActivityResult under REQUEST_CODE. If the picker cannot
     * be started, for example because no app handles ACTION_PICK, the error is only logged.
     */
    internal fun toPickPhoto() {
        // 动作:ACTION_PICK 隐式Intent
        val intent = Intent(Intent.ACTION_PICK)
        // 选中数据的类型为图片类型
        intent.type = "image/*"
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Throwable) {
            GCLog.e(TAG, "startActivity exception message:" + e.message)
        }
    }

    /**
     * 根据年龄输入和图片数量更新按钮的可用状态。
     */
    internal fun updateButtonVisibility() {
        // Enabled when the age has text and at least one picture entry exists, whatever its upload
        // state; canJumpToNextPage does the stricter check on click.
        val btnText = binding.tvUserAge.text.isNotEmpty() &&
                mImageBeanList.sumOf { if(it.type == 1) 1 else 0 } >= 1
        binding.btnSubmit.isEnabled = btnText
        GCLog.d(TAG, "btnText:$btnText")
    }

    companion object {
        const val TAG = "FillUserInfoFragment"
        private const val REQUEST_CODE = 112
        /**
         * Counts pictures only; the add cell sits outside this limit, as theFriResult and delImage
         * show.
         */
        private const val IMAGE_LIST_MAX_SIZE = 5
        fun newInstance(): FillUserInfoFragment {
            return FillUserInfoFragment()
        }
    }
}
