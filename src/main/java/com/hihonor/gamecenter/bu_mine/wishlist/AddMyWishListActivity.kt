/*
 * Lets the user compose a wish and submit it through MyWishListViewModel. A wish is a keyword of
 * up to 100 characters, a description of up to 200, an auto-install choice and pictures. Each
 * picture picked from the gallery appears in the grid at once, while its bytes are copied to the
 * upload directory and compressed on the IO dispatcher; the resulting file joins mAddFileList on
 * the main thread. Submitting first uploads every compressed file, and the addUploadImageUrl
 * observer sends the wish once the number of returned URLs equals the number of files; with no
 * files the wish is sent directly. The isCommit flag blocks repeated submits until a result resets
 * it, and success shows a dialog whose button ends the activity with RESULT_OK.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.ext.openSystemGalleryByType
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityAddMyWishListBinding
import com.hihonor.gamecenter.bu_mine.interf.MineEditTextWatcher
import com.hihonor.gamecenter.com_utils.image.CompressHelper
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.appmarket.utils.InputFilterUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.StreamHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers

/**
 * 添加愿望
 */
@NBSInstrumented
class AddMyWishListActivity :
    BaseUIActivity<MyWishListViewModel, ActivityAddMyWishListBinding>(), View.OnTouchListener {
    private val TAG: String = AddMyWishListActivity::class.java.simpleName
    /**
     * URLs returned by image uploads, appended in the order the responses arrive; addWishRequest
     * sends this list, and it is cleared before each upload round and after a submit error.
     */
    private val mUploadImageList: MutableList<String> = mutableListOf()
    /**
     * Directory under the SD card path where the bytes of each picked picture are written, one
     * file per pick named by the current time in milliseconds, before compression.
     */
    private var uploadImagePath: String = SdCardHelper.getSdPath(AppContext.appContext) + "/upload"

    /**
     * Compressed files waiting for upload, one per pick whose copy and compression finished; its
     * size is the number of URLs that must arrive before the wish is sent.
     */
    private var mAddFileList = mutableListOf<File>()

    /**
     * Picked picture URI for each compressed file.
     */
    private val mAddFileUriMap = mutableMapOf<File, Uri>()

    /**
     * 添加时，之前保存的数据
     */
    var mAddImgList: MutableList<ImageBean> = mutableListOf()
    /**
     * Created lazily with an empty list; initView fills it from mAddImgList, and later steps
     * replace its data through setList.
     */
    private val mAdapter: MyAddImageAdapter by lazy {
        MyAddImageAdapter(mutableListOf())
    }
    /**
     * Kept so onConfigurationChanged can update the span count of the grid built in initView.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * 是否提交过
     */
    private var isCommit: Boolean = false
    /**
     * Spans for the picture grid are the common column count times three, e.g. 2 common columns
     * give 6 spans.
     */
    private fun getSpanCount(): Int = UIColumnHelper.getCommCount() * 3
    /**
     * Carries a failure text from picture handling; it is posted from background code, and the
     * observer in initLiveDataObserve acts only on non-empty values.
     */
    val addImageFailLiveData = MutableLiveData<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_add_my_wish_list
    }

    /**
     * 点击隐藏输入框
     */
    private fun hideSoftOnClick(it: View) {
        NBSActionInstrumentation.onClickEventEnter(it)
        hideSoft(it)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Connects the three view-model streams that drive submission: upload results, submit success
     * and submit errors.
     */
    override fun initData() {
        viewModel.run {
            addUploadImageUrl.observe(this@AddMyWishListActivity) {
                if (null != it) {
                    it.urls?.let { it1 -> mUploadImageList.addAll(it1) }
                    // The wish is sent only when the collected URLs match the file count; e.g.
                    // with two files, the first response brings the count to 1 and nothing
                    // happens, and the second brings it to 2 and addWishRequest runs.
                    if (mUploadImageList.size == mAddFileList.size) {
                        addWishRequest()
                    }
                } else {
                    // A null upload result ends this submit attempt, so the menu button works
                    // again.
                    isCommit = false
                    XToast.showShortToast(R.string.commit_fail)
                }
            }
            addWishListLiveData.observe(this@AddMyWishListActivity) {
                isCommit = false
                showAddWishSuccessDialog()
            }
            addWishListLiveDataError.observe(this@AddMyWishListActivity) {
                isCommit = false
                // Cleared so that a retry starts with no URLs from this attempt.
                mUploadImageList.clear()
                // Code 1000 logs the exception message and shows the no-network toast; any other
                // code is logged with its error message and mapped to a toast below.
                if (it.errCode == 1000) {
                    LogRegistryHelper.logError("addWishListLiveData error, errorMsg = ", it.message, TAG)
                    XToast.showShortToast(R.string.zy_no_network_error)
                } else {
                    MiscHelpers.logErrorWithInt("addWishListLiveData api error, errorCode = ", it.errCode,
                        " errorMsg = ", it.errMsg, TAG)
                    // 800 and 1015 show fixed texts, 1016 shows the error message from the
                    // response, and any other code shows the generic failure text.
                    when (it.errCode) {
                        INT_800 -> XToast.showShortToast(R.string.wishlist_content_violations)
                        INT_1015 -> {
                            XToast.showShortToast(R.string.duplicate_submission_hint)
                        }
                        INT_1016 -> {
                            XToast.showShortToast(it.errMsg)
                        }
                        else -> {
                            XToast.showShortToast(R.string.commit_fail)
                        }
                    }
                }
            }
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Resets the grid to mAddImgList, from which the failed picture has already been removed,
        // then shows the text.
        addImageFailLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(mAddImgList)
                XToast.showShortToast(it)
            }
        }
        // Sets the menu's starting state from any prefilled text; later edits go through
        // etInputWishTextWatcher.
        setIconMenuEnabled(!TextUtils.isEmpty(binding.etInputWish.text))
    }

    private val etInputWishTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The submit button is enabled only for text with a non-space character, so "   "
            // keeps it disabled.
            setIconMenuEnabled(!TextUtils.isEmpty(s) && null != s && !s.isBlank())
        }
    }
    private val etInputDescriptionTextWatcher = object : MineEditTextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            // Shows the current length against the limit, e.g. 37 typed characters display as
            // 37/200.
            binding.tvInputLength.text =
                "${s.toString().length}/${STRING_200}"
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView() {
        initViewListener()
        val intent = intent
        // A keyword passed by the caller prefills the wish field; a null or empty extra leaves the
        // field blank.
        val keyWord = intent.getStringExtra("keyWord")
        if (!TextUtils.isEmpty(keyWord)) {
            binding.etInputWish.setText(keyWord)
            LogRegistryHelper.logDebug("keyWord = ", keyWord, TAG)
        }

        // 右上角功能按钮
        showIconMenu(R.drawable.ic_comment_post_select)
        binding.etInputWish.addTextChangedListener(etInputWishTextWatcher)

        binding.cbWishAutoInstall.isChecked = true
        // Both fields apply the shared input filter and then a length cap: 100 characters for the
        // wish field and 200 for the description.
        binding.etInputWish.filters = arrayOf(InputFilterUtil.inputFilter, InputFilter.LengthFilter(100))
        // The hint text receives the limit as its format argument.
        val format = String.format(AppContext.appContext.getString(R.string.detailed_description_hint), STRING_200)
        binding.etInputDescription.hint = format
        binding.etInputDescription.addTextChangedListener(etInputDescriptionTextWatcher)
        binding.etInputDescription.filters =
            arrayOf(InputFilterUtil.inputFilter, InputFilter.LengthFilter(200))
        binding.tvInputLength.text = "0/200"
        gridLayoutManager = GridLayoutManager(this, getSpanCount())
        binding.rvAddImage.init(this, mAdapter, gridLayoutManager)
        (mAddImgList as MutableList).add(0, ImageBean(null))
        mAdapter.data.addAll(mAddImgList)
        // Tapping the background hides the keyboard and clears focus from both fields.
        binding.addWishListRlRoot.setOnClickListener { hideSoftOnClick(it) }
        // The two fields and the scroll view share onTouch, which decides for each view what to do
        // with the gesture.
        binding.etInputWish.setOnTouchListener(this)
        binding.etInputDescription.setOnTouchListener(this)
        binding.addWishSvRoot.setOnTouchListener(this)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (ViewClickUtil.isFastDoubleClick()) {
                MiscHelpers.logInfoWithInt("isFastDoubleClick ", position, TAG)
                return@setOnItemChildClickListener
            }
            // The tapped position is stored in both report holders before the tap is acted on.
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            when (view.id) {
                // The picture cell opens the gallery; the result comes back in onActivityResult
                // under OPEN_GALLERY.
                R.id.iv_image -> {
                    openSystemGalleryByType(activity = this, requestCode = OPEN_GALLERY)
                }
                R.id.iv_del -> {
                    delImg(position)
                }
            }
        }

    }

    private val uploadImageFailMessage: String
        get() {
            // Falls back to an empty string when the application context is null; callers format
            // it with an empty argument.
            return AppContext.appContext?.getString(R.string.community_upload_image_fail) ?: ""
        }
    /**
     * Handles a gallery pick in two parts: it checks the size and starts the background copy and
     * compression, then rebuilds the grid with the new picture at once, without waiting for that
     * work to finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_GALLERY) {
            try {
                if (data != null) {
                    var isAdd = false
                    val pictureUri = data.data
                    if (pictureUri != null) {
                        val uri: Uri = pictureUri
                        // Size is worked out as bytes / 1024 / 1024 in MB, e.g. 5,242,880 bytes
                        // give 5120 KB and then 5.0 MB; if the URI cannot be turned into a file,
                        // the size counts as 0 and the check passes.
                        val fileKb = (ImageUtils.uriToFile(uri, this)?.length() ?: 0L) / FLOAT_1024
                        val fileM = fileKb / FLOAT_1024
                        if (fileM > BaseConfigMonitor.UPLOAD_IMAGE_SIZE) {
                            GCLog.e(TAG, "onActivityResult file size > 20M")
                            val format = "${BaseConfigMonitor.UPLOAD_IMAGE_SIZE} MB"
                            val string = getString(R.string.upload_file_size_limit, format)
                            XToast.showShortToast(string)
                            // Returning here leaves the grid and the file list unchanged for a
                            // picture over the limit.
                            return
                        }
                        // Runs in the view model's scope; reading, writing and compressing happen
                        // on the IO dispatcher.
                        viewModel.viewModelScope.launch {
                            withContext(Dispatchers.IO) {
                                try {
                                    // use closes the stream once its bytes are read; a null stream
                                    // or a null written file adds nothing to mAddFileList.
                                    val bytesImage = contentResolver.openInputStream(uri)?.use {
                                        StreamHelper.getStreamBytes(it)
                                    }
                                    bytesImage?.let { it ->
                                        val file = FileHelper.byteToFile(it, uploadImagePath,
                                            System.currentTimeMillis().toString())
                                        file?.let { aFile ->
                                            val mFile = CompressHelper.getDefault(applicationContext).compressToFile(aFile)
                                            // Both collections are changed only on the main
                                            // thread, where onIconMenuClick and delImg read them.
                                            withContext(Dispatchers.Main) {
                                                mAddFileList.add(mFile)
                                                // The map lets delImg find this file again from the
                                                // picture URI shown in the grid.
                                                mAddFileUriMap[mFile] = uri
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // On any failure, the picture with this URI is taken out of
                                    // mAddImgList, an add cell is restored if none is left, and
                                    // the failure text is posted so the observer refreshes the
                                    // grid.
                                    GCLog.e(TAG, "onActivityResult, handle pic fail")
                                    val failMessage = String.format(uploadImageFailMessage, "")
                                    withContext(Dispatchers.Main) {
                                        for (i in mAddImgList.indices) {
                                            if (mAddImgList[i].url == uri) {
                                                GCLog.e(TAG, "onActivityResult, removeAt pic fail $i")
                                                (mAddImgList as MutableList).removeAt(i)
                                                break
                                            }
                                        }
                                        // Example: [p1, p2, p3] with p3 failing becomes [p1, p2],
                                        // which has no add cell, so it becomes [p1, p2, add].
                                        if (mAddImgList.none { bean -> bean.url == null }) {
                                            (mAddImgList as MutableList).add(ImageBean(null))
                                        }
                                    }
                                    // postValue is used because this line still runs on the IO
                                    // dispatcher.
                                    addImageFailLiveData.postValue(failMessage)
                                }
                            }
                        }
                    }

                    // The add cell is dropped before the new picture is appended, and it is
                    // re-added only while fewer than three entries exist.
                    for (i in mAddImgList.indices) {
                        if (null == mAddImgList[i].url) {
                            (mAddImgList as MutableList).removeAt(i)
                        }
                    }
                    (mAddImgList as MutableList).add(ImageBean(pictureUri))
                    // 免点击加号
                    if (mAddImgList.size < 3) {
                        (mAddImgList as MutableList).add(ImageBean(null))
                    } else {
                        // isAdd marks that the list reached three entries and no add cell was
                        // appended.
                        isAdd = true
                    }
                    mAdapter.setList(mAddImgList)
                    // Trace: a first pick gives [p1, add] and refreshes item 0; [p1, add] plus p2
                    // gives [p1, p2, add] and refreshes item 1; [p1, p2, add] plus p3 gives [p1,
                    // p2, p3] and refreshes item 2.
                    if (mAddImgList.size == 3) {
                        if (isAdd) {
                            mAdapter.notifyItemChanged(2)
                        } else {
                            mAdapter.notifyItemChanged(1)
                        }
                    } else {
                        mAdapter.notifyItemChanged(0)
                    }
                }
            } catch (e: Throwable) {
                // Errors thrown outside the coroutine, such as while sizing the file, are logged
                // and reported through addImageFailLiveData.
                LogRegistryHelper.logError("get system photo error ", e.message, TAG)
                val failMessage = String.format(uploadImageFailMessage, "")
                addImageFailLiveData.postValue(failMessage)
            }
        }
    }

    private fun notifyAdapterConfigurationChanged() {
        mAdapter.onConfigurationChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The span count follows the new column count; the adapter is told 100 ms later through a
        // post on the grid view.
        gridLayoutManager?.spanCount = getSpanCount()
        binding.rvAddImage.postDelayed({ notifyAdapterConfigurationChanged() }, LONG_100)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.etInputWish.removeTextChangedListener(etInputWishTextWatcher)
        binding.etInputDescription.removeTextChangedListener(etInputDescriptionTextWatcher)
    }

    private fun initViewListener() {
        // Only the wish field has a focus listener; it colours the line under that field.
        binding.etInputWish.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean -> onEditLineFocusChange(hasFocus) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun delImg(position: Int) {
        // One file of the deleted picture is removed, and the same position is removed from the
        // uploaded URLs and the shown images, but only where the index exists.
        val delUri = if (mAddImgList.size > position) mAddImgList[position].url else null
        // The file is matched through mAddFileUriMap by the deleted picture's URI; the add cell
        // has a null URI and matches nothing.
        mAddFileList.firstOrNull { delUri != null && mAddFileUriMap[it] == delUri }?.let { mAddFileList.remove(it) }
        if (mUploadImageList.size > position) {
            mUploadImageList.removeAt(position)
        }
        if (mAddImgList.size > position) {
            (mAddImgList as MutableList).removeAt(position)
        }
        // notFound becomes true when any entry still has a null URL.
        var notFound = false
        for (i in mAddImgList.indices) {
            if (mAddImgList[i].url == null) {
                notFound = true
            }
        }
        // Example: deleting position 1 of [p1, p2, p3] leaves [p1, p3], which has no add cell and
        // fewer than three entries, so it becomes [p1, p3, add].
        if (mAddImgList.size < 3 && !notFound) {
            (mAddImgList as MutableList).add(ImageBean(null))
        }
        mAdapter.setList(mAddImgList)
        // The whole grid is redrawn because every position after the removed item shifts.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 隐藏键盘
     *
     * @param inputText [View]
     */
    private fun hideSoft(inputText: View?) {
        // With no view given, the description field's window token is used.
        val view = if (null != inputText) inputText else binding.etInputDescription
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        binding.etInputDescription.clearFocus()
        // Clearing focus from the wish field also fires its focus listener, which switches the
        // line to the unfocused colour.
        binding.etInputWish.clearFocus()
    }

    /**
     * 提交
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // isCommit blocks a second submit while one is running; it is reset on no network, a null
        // upload result, success and submit errors.
        if (isCommit) {
            return
        }
        isCommit = true
        if (!NetworkHelper.isNetworkAvailable()) {
            isCommit = false
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        // With files, old URLs are cleared and one upload starts per file, and the
        // addUploadImageUrl observer sends the wish once all URLs are in; with no files, the wish
        // is sent at once.
        if (mAddFileList.size > 0) {
            mUploadImageList.clear()
            for (i in mAddFileList.indices) {
                viewModel.addUploadImage(mAddFileList[i])
            }
        } else {
            addWishRequest()
        }
    }

    private fun addWishRequest() {
        val keyWord: String = binding.etInputWish.text.toString()
        val requirementDetail: String = binding.etInputDescription.text.toString()
        val isAutoInstall: Boolean = binding.cbWishAutoInstall.isChecked
        // The collected upload URLs go out together with the two text fields and the auto-install
        // flag.
        val imageList: MutableList<String> = mUploadImageList
        viewModel.addWishList(keyWord, requirementDetail, isAutoInstall, imageList)
    }

    companion object {
        /**
         * Limit shown in the description hint and counter; the length filter uses the literal 200.
         */
        private const val STRING_200 = "200"
        /**
         * Request code for the gallery pick, matched in onActivityResult.
         */
        private const val OPEN_GALLERY = 101
        private const val INT_2 = 2
        private const val INT_3 = 3
        /**
         * Submit error codes that have their own toasts in initData.
         */
        private const val INT_800 = 800
        private const val INT_1015 = 1015
        private const val INT_1016 = 1016
        /**
         * Divisor for converting bytes to KB and KB to MB.
         */
        private const val FLOAT_1024 = 1024f
        private const val INT_1 = 1
        private const val INT_100 = 100
        private const val INT_200 = 200
        /**
         * Delay in milliseconds before the adapter is told of a configuration change.
         */
        private const val LONG_100 = 100L
    }

    override fun getActivityTitle(): String = getString(R.string.add_wish)


    private fun onEditLineFocusChange(hasFocus: Boolean) {
        // Focus gives the black line colour; without focus the line uses common_color_33000000.
        binding.editLine.setBackgroundColor(
            ContextCompat.getColor(AppContext.appContext, if (hasFocus) R.color.common_color_black else R.color.common_color_33000000))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // When the description can scroll, its parent is asked not to intercept, so the drag
        // scrolls the text instead of the page; the request is lifted on ACTION_UP.
        if (v == binding.etInputDescription && (binding.etInputDescription.canScrollVertically(-1) || binding.etInputDescription.canScrollVertically(0))) {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The wish field gets the same handling.
        if (v == binding.etInputWish && (binding.etInputWish.canScrollVertically(-1) || binding.etInputWish.canScrollVertically(0))) {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // A touch on the scroll view hides the keyboard for whichever view has focus.
        if (v == binding.addWishSvRoot) {
            val view = currentFocus
            if (view != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // Returning false lets each touched view still handle the event itself.
        return false
    }

    private fun showAddWishSuccessDialog() {
        // The dialog cannot be cancelled, so its positive button is the only way forward.
        DialogCustomFragment.Builder()
            .setTitle(R.string.add_success)
            .setContent(R.string.add_success_tip_content)
            .setPositive(R.string.i_see)
            .isCancelable(false)
            .setOnClickPositiveListener { dialog ->
                onSuccessDialogPositive(dialog)
            }
            .build()
            .showInActivity(this)
    }

    private fun onSuccessDialogPositive(dialog: DialogCustomFragment) {
        dialog.dismiss()
        // RESULT_OK tells the caller that a wish was added before the activity closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Touch events pass through the instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This and the lifecycle overrides below wrap the super call in instrumentation begin and
        // end calls; onStop makes a single call before super.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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

}
