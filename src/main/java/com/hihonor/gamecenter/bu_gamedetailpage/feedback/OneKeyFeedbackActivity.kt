/*
 * Runs a screen where the user picks a problem category and then sub-issues, writes a description
 * of up to 200 characters, attaches up to three pictures, and sends it all through
 * FeedbackViewModel. The "type" extra chooses general feedback or a report about a given app,
 * which changes the title, the app header and the app name and package sent. Selection state lives
 * in each FeedbackIssueBean's isSelect, where 0 means chosen and 1 means not chosen. Picked
 * pictures are copied into a cache folder, compressed and kept in mAddFileList. On submit each
 * file is uploaded first, and the feedback request goes out only once the number of returned URLs
 * equals the number of files. Cached files are deleted after a successful send and again in
 * onDestroy.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.feedback

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.FeedbackIssueBean
import com.hihonor.gamecenter.base_net.data.UploadImageBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_mine.wishlist.ImageBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyOneKeyFeedbackActivityBinding
import com.hihonor.gamecenter.com_utils.image.CompressHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.appmarket.utils.InputFilterUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.StreamHelper
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.ActivityManagerCompat
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File

/**
 * [mType]
 * 0  类型：1键反馈
 * 1  类型：应用举报
 * 根据mType不同展示不同页面内容
 */

@NBSInstrumented
class OneKeyFeedbackActivity : BaseUIActivity<FeedbackViewModel,ZyOneKeyFeedbackActivityBinding>(), View.OnTouchListener {

    private val LOG_TAG = "OneKeyFeedbackActivity : "

    private var mAppId = 0

    /**
     * Page mode read from the "type" extra: ONE_KEY_FEEDBACK, APP_INFORM, or -1 when the extra is
     * absent. With -1 neither branch of setUpViews or submitDataRequest runs.
     */
    private var mType = 0
    private var mAdType = 0
    /**
     * App name, description, package and icon URL come from the intent. They are used only in
     * APP_INFORM mode, for the header and for the request.
     */
    private var mAppName: String? = null
    private var mAppDesc: String? = null
    private var mPackageName: String? = null
    private var mImageUrl: String? = null
    private var mAddImageAdapter: AddImageAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Entries backing the picture grid. An entry whose url is null is the "add" slot. It is kept
     * last and is dropped once three real pictures are present, so the list never holds more than
     * three entries.
     */
    private  var mFeedbackImgList: MutableList<ImageBean> = ArrayList()
    /**
     * Compressed cache files in pick order. Their indexes are meant to match the non-placeholder
     * entries of mFeedbackImgList, which is why delImage removes the same position from both
     * lists.
     */
    private var mAddFileList: MutableList<File> = ArrayList()
    /**
     * Adapters and lists shared with the anonymous adapters below. They are internal so the
     * overridden convert methods can reach them.
     */
    internal var mIssueTypeAdapter: FeedbackIssueAdapter? = null
    internal var mSpecificIssueAdapter: FeedbackIssueAdapter? = null
    internal var mIssueTypeList: MutableList<FeedbackIssueBean> = ArrayList()
    internal val mSpecificIssueList: MutableList<FeedbackIssueBean> = ArrayList()
    /**
     * True while the sub-issue card is shown expanded. Note that isOpenIssueType below has the
     * opposite sense: true there means the category card is collapsed.
     */
    internal var isOpenSpecificIssue = false
    private var isOpenIssueType = false
    /**
     * URLs returned by image uploads for the current submit. It is cleared before uploads start,
     * and its size is compared with mAddFileList to know when every upload has answered.
     */
    private val mUploadImageList: MutableList<String> = ArrayList()
    /**
     * Label arrays loaded in initArrayData. mIssueData must hold at least six labels, and each
     * sub-issue array at least as many as selectSpecificIssueData reads from it, or an index
     * exception is thrown.
     */
    private var mIssueData: Array<String> = arrayOf()
    private var mSpecificIssueOneData: Array<String> = arrayOf()
    private var mSpecificIssueTwoData: Array<String> = arrayOf()
    private var mSpecificIssueThreeData: Array<String> = arrayOf()
    private var mSpecificIssueFourData: Array<String> = arrayOf()
    private var mSpecificIssueFiveData: Array<String> = arrayOf()
    private var mSpecificIssueSixData: Array<String> = arrayOf()
    /**
     * Limit enforced by inputLimitTips and shown in the "n/200" counter.
     */
    private val INPUT_MAX_LENGTH = 200
    /**
     * Index of the category last tapped; -1 means none yet. A repeat tap on the same row is
     * ignored so the chosen sub-issues are not wiped.
     */
    internal var lastIssueType = -1


    companion object {
        const val ONE_KEY_FEEDBACK = 0
        const val APP_INFORM = 1
    }


    override fun getLayoutId(): Int {
        return R.layout.zy_one_key_feedback_activity
    }
    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun initView() {
        mBlurLayout?.hnBlurBottomContainer?.visibility = View.GONE
        binding.zyQuestionDes.typeface = TypeFaceUtil.getType55ST()
        binding.zyRvIssueType.layoutManager = LinearLayoutManager(this)
        binding.zyRvIssueType.isNestedScrollingEnabled = false
        // Adapter for the category list. Tapping a row makes it the only chosen category, swaps
        // the sub-issue list to match, opens the sub-issue card and disables submit until a
        // sub-issue is picked.
        mIssueTypeAdapter = object : FeedbackIssueAdapter(this, true) {


            override fun convert(
                position: Int, feedbackIssueBean: FeedbackIssueBean,
                feedbackIssueHolder: FeedbackIssueAdapter.FeedbackIssueHolder
            ) {
                feedbackIssueHolder.mRlItem.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    if (lastIssueType == position) {
                        NBSActionInstrumentation.onClickEventExit()
                        return@setOnClickListener
                    }
                    lastIssueType = position
                    // First every category is marked unchosen (1), so the check below is always
                    // true and only the tapped row ends up chosen (0).
                    for (i in mIssueTypeList.indices) {
                        mIssueTypeList[i].isSelect = 1
                    }
                    if (mIssueTypeList[position].isSelect == 1) {
                        mIssueTypeList[position].isSelect = 0
                        isOpenSpecificIssue = true
                        binding.vDividerSpecificIssue.visibility = View.VISIBLE
                        binding.zyIvSpecificIssue.setImageResource(R.drawable.icon_fold_close)
                    }
                    // The current card height is read before the list swaps. Expanding is posted
                    // so it runs after the sub-issue RecyclerView has taken in its new rows.
                    val height = binding.hcalSpecificIssue.height
                    mIssueTypeAdapter?.setFeedbackIssueList(mIssueTypeList)
                    binding.zyRvSpecificIssue.post {
                        binding.hcalSpecificIssue.expandCardView(height)
                    }
                    // Replaces the sub-issue rows with fresh, unchosen ones for this category.
                    // Earlier sub-issue picks are dropped, which is why submit is disabled right
                    // after.
                    selectSpecificIssueData(position)
                    binding.feedbackBtn.isEnabled = false
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
        binding.zyRvIssueType.adapter = mIssueTypeAdapter
        binding.zyRvSpecificIssue.layoutManager = LinearLayoutManager(this)
        binding.zyRvSpecificIssue.isNestedScrollingEnabled = false
        // Adapter for sub-issues. Each tap flips one row between chosen (0) and unchosen (1), then
        // enables submit only while at least one row is chosen.
        mSpecificIssueAdapter = object : FeedbackIssueAdapter(this, false) {
            override fun convert(
                position: Int, feedbackIssueBean: FeedbackIssueBean,
                feedbackIssueHolder: FeedbackIssueAdapter.FeedbackIssueHolder
            ) {
                feedbackIssueHolder.mRlItem.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    try {
                        val select = mSpecificIssueList[position].isSelect
                        if (select == 0) {
                            mSpecificIssueList[position].isSelect = 1
                        } else {
                            mSpecificIssueList[position].isSelect = 0
                        }
                        mSpecificIssueAdapter?.notifyItemChanged(position)
                        // Counts chosen rows. For example, if rows 102 and 105 are chosen the
                        // count is 2 and submit is enabled; if the last one is unchosen the count
                        // is 0 and submit is disabled.
                        var selectCount = 0
                        for (i in mSpecificIssueList.indices) {
                            if (mSpecificIssueList[i].isSelect == 0) {
                                selectCount++
                            }
                        }
                        binding.feedbackBtn.isEnabled = selectCount > 0
                    } catch (e: Exception) {
                    }
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
        binding.zyRvSpecificIssue.adapter = mSpecificIssueAdapter
        binding.tvInputLength.text = "0/$INPUT_MAX_LENGTH"
        // The column count comes from getSpanCount and is recomputed in onConfigurationChanged, so
        // the grid follows window size changes.
        gridLayoutManager = GridLayoutManager(this, getSpanCount())
        binding.rvAddImage.layoutManager = gridLayoutManager
        binding.rvAddImage.enableOverScroll(false)
        binding.rvAddImage.enablePhysicalFling(false)
        // Listener for the picture grid. addImage opens the system picker, whose result arrives in
        // onActivityResult with request code 0. delImage removes one picture and restores the
        // "add" slot if needed.
        mAddImageAdapter = AddImageAdapter(this, object : AddImageAdapter.AddImageListenter {
            override fun addImage() {
                // Guards against a double tap starting the picker twice.
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.d("BaseUIActivity", "isFastDoubleClick")
                    return
                }
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                try {
                    // If no activity can handle ACTION_PICK, the error is only logged and the user
                    // sees nothing.
                    startActivityForResult(intent, 0)
                } catch (e: ActivityNotFoundException) {
                    GCLog.e("BaseUIActivity", "startActivity exception message:" + e.message)
                }
            }

            override fun delImage(position: Int) {
                // The cache file is deleted from disk as well as from the list. The position check
                // keeps a tap on a grid row that has no matching file from throwing.
                if (mAddFileList.size > 0) {
                    if (mAddFileList.size > position) {
                        val file = mAddFileList.getOrNull(position)
                        file?.delete()
                        mAddFileList.removeAt(position)
                    }
                }
                // mUploadImageList only holds entries during or after a submit, so it is trimmed
                // only when it is long enough.
                if (mUploadImageList.size > position) {
                    mUploadImageList.removeAt(position)
                }
                mFeedbackImgList.removeAt(position)
                // After a removal the "add" slot comes back only when fewer than three entries
                // remain and none is already a placeholder. For example, [A,B,C] minus B gives
                // [A,C], then [A,C,null].
                var isContainsNull = false
                for (i in mFeedbackImgList.indices) {
                    val mediaInfo = mFeedbackImgList[i]
                    if (mediaInfo.url == null) {
                        isContainsNull = true
                        break
                    }
                }
                if (mFeedbackImgList.size < 3 && !isContainsNull) {
                    mFeedbackImgList.add(ImageBean(null))
                }
                mAddImageAdapter?.setList(mFeedbackImgList)
                mAddImageAdapter?.notifyDataSetChanged(false)
            }
        })
        binding.rvAddImage.adapter = mAddImageAdapter
        // Seeds the grid with its first "add" slot. Both onActivityResult and delImage rely on a
        // null-url entry standing for this slot.
        mFeedbackImgList.add(0, ImageBean(null))
        mAddImageAdapter?.setList(mFeedbackImgList)
        mAddImageAdapter?.notifyItemChanged(0)
        setUpViews()
        // Watches layout passes to spot the soft keyboard and to resize the bottom spacer. It is
        // removed again in onDestroy.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        regionCompat()
        initListener()
    }

    private fun regionCompat() {
        val linearContent = binding.linearContent
        DeviceCompatUtils.regionCompat(linearContent)
    }

    /**
     * Loads the labels before building the lists, because initIssueData reads the arrays by index.
     * Then it observes the submit result.
     */
    override fun initData() {
        initArrayData()
        initIssueData()
        viewModel.feedbackLiveData.observe(this,
            BaseObserver.handleResult(apiError = {
                GCLog.e(LOG_TAG, "feedbackLiveData api error, errorCode = " + it.errCode + " errorMsg = " + it.errMsg)
                when (it.errCode) {
                    // Server error codes 2000 and 10003 get their own toasts and every other code
                    // gets a general failure toast. In each error case submit is enabled again so
                    // the user can retry.
                    2000 -> XToast.showShortToast(
                        R.string.account_disabled
                    )
                    10003 -> XToast.showShortToast(
                        com.hihonor.gamecenter.bu_base.R.string.wishlist_content_violations
                    )
                    else -> XToast.showShortToast(
                        R.string.commit_fail
                    )
                }
                binding.feedbackBtn.isEnabled = true
            }, otherError = {
                GCLog.e(LOG_TAG, "feedbackLiveData error, errorMsg = " + it.message)
                XToast.showShortToast(R.string.zy_no_network_error)
                binding.feedbackBtn.isEnabled = true
            }, success = {
                XToast.showShortToast(R.string.zy_feedback_success_info)
                finish()
                deleteCacheFile()
            })
        )
    }

    private fun initArrayData() {
        mIssueData = resources.getStringArray(R.array.zy_issue_data)
        mSpecificIssueOneData = resources.getStringArray(R.array.zy_specific_issue_one_data)
        mSpecificIssueTwoData = resources.getStringArray(R.array.zy_specific_issue_two_data)
        mSpecificIssueThreeData = resources.getStringArray(R.array.zy_specific_issue_three_data)
        mSpecificIssueFourData = resources.getStringArray(R.array.zy_specific_issue_four_data)
        mSpecificIssueFiveData = resources.getStringArray(R.array.specific_issue_five_data)
        mSpecificIssueSixData = resources.getStringArray(R.array.zy_specific_issue_six_data)
    }

    /**
     * Fills six categories, all unchosen, and preloads the sub-issues of the first category with
     * ids 101–110. The sub-issue card refuses to open until a category is chosen.
     */
    private fun initIssueData() {
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[0], 1))
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[1], 1))
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[2], 1))
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[3], 1))
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[4], 1))
        mIssueTypeList.add(FeedbackIssueBean(0, mIssueData[5], 1))
        mIssueTypeAdapter?.setFeedbackIssueList(mIssueTypeList)

        mSpecificIssueList.add(FeedbackIssueBean(101, mSpecificIssueOneData[0], 1))
        mSpecificIssueList.add(FeedbackIssueBean(102, mSpecificIssueOneData[1], 1))
        mSpecificIssueList.add(FeedbackIssueBean(103, mSpecificIssueOneData[2], 1))
        mSpecificIssueList.add(FeedbackIssueBean(104, mSpecificIssueOneData[3], 1))
        mSpecificIssueList.add(FeedbackIssueBean(105, mSpecificIssueOneData[4], 1))
        mSpecificIssueList.add(FeedbackIssueBean(106, mSpecificIssueOneData[5], 1))
        mSpecificIssueList.add(FeedbackIssueBean(107, mSpecificIssueOneData[6], 1))
        mSpecificIssueList.add(FeedbackIssueBean(108, mSpecificIssueOneData[7], 1))
        mSpecificIssueList.add(FeedbackIssueBean(109, mSpecificIssueOneData[8], 1))
        mSpecificIssueList.add(FeedbackIssueBean(110, mSpecificIssueOneData[9], 1))
        mSpecificIssueAdapter?.setFeedbackIssueList(mSpecificIssueList)
    }

    /**
     * In ONE_KEY_FEEDBACK mode the app header is hidden. In APP_INFORM mode the header shows the
     * icon, and the name and description are each hidden when empty.
     */
    private fun setUpViews() {
        when (mType) {
            ONE_KEY_FEEDBACK -> binding.rlAppInfo.visibility = View.GONE
            APP_INFORM -> {
                binding.rlAppInfo.visibility = View.VISIBLE
                GlideHelper.loadImage(
                    this,
                    binding.ivAppIcon,
                    mImageUrl,
                    8,
                    0
                )
                if (TextUtils.isEmpty(mAppName)) {
                    binding.appName.visibility = View.GONE
                } else {
                    binding.appName.text = mAppName
                    binding.appName.visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(mAppDesc)) {
                    binding.appDesc.visibility = View.GONE
                } else {
                    binding.appDesc.visibility = View.VISIBLE
                    // The description is parsed as HTML, so markup in the app_desc extra is
                    // rendered rather than shown as plain text.
                    binding.appDesc.text = (Html.fromHtml(mAppDesc))
                }
            }
        }
    }


    /**
     * Sets the bottom spacer's height to the navigation bar height in some window-state
     * combinations and to 0 otherwise. The layout is requested only when the height actually
     * changes, since this runs on every global layout pass.
     */
    private fun adjustfeedbackBtnBottomHeight() {
        val content = findViewById<FrameLayout>(android.R.id.content)
        val outRect = Rect()
        content.getWindowVisibleDisplayFrame(outRect)

        // 特定分屏/窗口模式下底部需要预留导航栏高度
        val bottomMargin =
            if (((SplitModeUtil.getWindowState(this) == 3 && outRect.top != 0 && ActivityManagerCompat.getWindowMode(
                    this
                ) == 1) || (HonorDeviceUtils.getDeviceType() == 1 && (SplitModeUtil.getWindowState(
                    this
                ) == 1001 || SplitModeUtil.getWindowState(
                    this
                ) == 1011)) || SplitModeUtil.getWindowState(this) == 1007 ||
                SplitModeUtil.getWindowState(this) == 1008)
            ) {
                getNavigationBarHeight()
            } else {
                0
            }

        val lp = binding.bottomLayout.layoutParams
        // Assigning layoutParams asks for a new layout, which fires the global layout listener
        // again. Skipping equal heights stops an endless relayout loop.
        if (bottomMargin != lp.height) {
            lp.height = bottomMargin
            binding.bottomLayout.layoutParams = lp
        }
    }

    /**
     * Treats the keyboard as shown when the hidden part of the window is more than a sixth of its
     * height. For example, with decorHeight 2400 and visibleHeight 1500 the gap is 900, which is
     * more than 400, so a focused description box scrolls into view.
     */
    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        val decorHeight = window.decorView.height
        // 软键盘弹出且输入框获取焦点时滚动到底部
        if (decorHeight - visibleHeight > decorHeight / 6 && binding.zyQuestionDes.isFocused) {
            binding.scrollview.smoothScrollTo(0, binding.scrollview.bottom + decorHeight - visibleHeight)
        }
        // Runs on every layout pass, so split-screen or window-mode changes also update the bottom
        // spacer.
        adjustfeedbackBtnBottomHeight()
    }

    /**
     * Handles submit, gathers upload results, toggles both cards, counts typed characters and
     * manages focus while scrolling.
     */
    fun initListener() {
        binding.feedbackBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // A network type of -1 is treated as offline. The toast is shown and submit stays
            // enabled, because it has not been disabled yet.
            if (NetworkHelper.getAPNType() == -1) {
                XToast.showShortToast(R.string.zy_no_network_error)
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // Submit is disabled while the request runs so it cannot be sent twice. It is turned
            // back on by an upload failure or a failed request.
            binding.feedbackBtn.isEnabled = false
            // With pictures attached, each file is uploaded on its own and submitting waits for
            // the observer below. Without pictures the request is sent at once.
            if (mAddFileList.size > 0) {
                mUploadImageList.clear()
                for (i in mAddFileList.indices) {
                    viewModel.uploadImage(mAddFileList[i])
                }
            } else {
                submitDataRequest()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // Each upload response adds its URLs. The request is sent only when the URL count equals
        // the file count; for example, with 2 files the second successful response triggers
        // submitDataRequest. An empty or null response re-enables submit and shows a failure
        // toast.
        viewModel.addUploadImageUrl.observe(this) { uploadImageBean: UploadImageBean? ->
            if (uploadImageBean != null && uploadImageBean.urls != null && !uploadImageBean.urls!!.isEmpty()) {
                mUploadImageList.addAll(uploadImageBean.urls!!)
                if (mUploadImageList.size == mAddFileList.size) {
                    submitDataRequest()
                }
            } else {
                binding.feedbackBtn.isEnabled = true
                showToast(getString(R.string.commit_fail))
            }
        }
        binding.scrollview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.scrollview.setOnTouchListener(this)
        binding.zyRlIssueType.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // isOpenIssueType true means the card is currently collapsed, so this tap expands it
            // and clears the flag.
            if (isOpenIssueType) {
                isOpenIssueType = false
                binding.hcalIssueType.expandCardView()
                binding.vDividerIssueType.visibility = View.VISIBLE
                binding.zyIvIssueType.setImageResource(R.drawable.icon_fold_close)
            } else {
                isOpenIssueType = true
                binding.hcalIssueType.collapseCardView()
                binding.vDividerIssueType.visibility = View.GONE
                binding.zyIvIssueType.setImageResource(R.drawable.icon_fold_open)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.zyRlSpecificIssue.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The sub-issue card stays shut until a category is chosen, because its rows depend on
            // that choice.
            if (!hasSelectIssueType) {
                XToast.showShortToast(R.string.zy_please_select_problem_types)
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            if (isOpenSpecificIssue) {
                isOpenSpecificIssue = false
                binding.hcalSpecificIssue.collapseCardView()
                binding.vDividerSpecificIssue.visibility = View.GONE
                binding.zyIvSpecificIssue.setImageResource(R.drawable.icon_fold_open)
            } else {
                isOpenSpecificIssue = true
                binding.hcalSpecificIssue.expandCardView()
                binding.vDividerSpecificIssue.visibility = View.VISIBLE
                binding.zyIvSpecificIssue.setImageResource(R.drawable.icon_fold_close)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.zyQuestionDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, including the trimming setText inside inputLimitTips.
            override fun onTextChanged(string: CharSequence, start: Int, before: Int, count: Int) {
                inputLimitTips(string)
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        binding.zyQuestionDes.setOnTouchListener(this)
        // Any filtering done by InputFilterUtil.inputFilter happens before the length check sees
        // the text.
        binding.zyQuestionDes.filters = arrayOf(InputFilterUtil.inputFilter)
    }

    /**
     * Deletes every compressed cache file and clears the uploaded URLs. The file list itself is
     * left as is.
     */
    private fun deleteCacheFile() {
        if (mAddFileList.size > 0) {
            mUploadImageList.clear()
            for (file in mAddFileList) {
                file.delete()
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Touching the scroll area hides the keyboard and drops focus from the description box.
        if (v == binding.scrollview) {
            val view = currentFocus
            if (view != null) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                binding.zyQuestionDes.clearFocus()
            }
        }
        if (v == binding.zyQuestionDes) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Lifting a finger on the description box scrolls the page to its end unless it is
                // already there.
                if (!isAtTheBottom()) binding.scrollview.fullScroll(View.FOCUS_DOWN)
            }
            // While the text box can scroll, the parent is told not to take over the gesture, so
            // the text scrolls instead of the page. The request is released on ACTION_UP.
            if (binding.zyQuestionDes.canScrollVertically(-1) || binding.zyQuestionDes.canScrollVertically(
                    0
                )
            ) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves normal touch handling in place for both views.
        return false
    }


    /**
     * Updates the "n/200" counter and trims overflow. Pasting 205 characters sets the text to the
     * first 200 and puts the cursor at the end. That setText calls this method again with 200,
     * which paints the normal style, and then the outer call paints the error style over it.
     */
    @SuppressLint("SetTextI18n")
    private fun inputLimitTips(string: CharSequence) {
        val inputLength = string.length
        binding.tvInputLength.text = "$inputLength/$INPUT_MAX_LENGTH"
        if (inputLength > INPUT_MAX_LENGTH) {
            binding.zyQuestionDes.startAnimation(AnimationUtil.shakeAnimation(2f))
            binding.zyQuestionDes.setText(string.slice(0 until INPUT_MAX_LENGTH))
            binding.zyQuestionDes.setSelection(INPUT_MAX_LENGTH)
            binding.rlDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_error_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.color_red_de0))
        } else {
            binding.rlDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_normal_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.magic_color_text_tertiary))
        }
    }

    /**
     * Every extra is optional. Numbers default to -1 and strings to null, and the method always
     * returns true.
     */
    override fun initParam(): Boolean {
        val intent = intent
        mType = intent.getIntExtra("type", -1)
        mImageUrl = intent.getStringExtra("imageUrl")
        mAppName = intent.getStringExtra("appName")
        mAppDesc = intent.getStringExtra("app_desc")
        mAppId = intent.getIntExtra("appId", -1)
        mAdType = intent.getIntExtra("adType", -1)
        mPackageName = intent.getStringExtra("packageName")
        GCLog.i(LOG_TAG, "mType = $mType,  mAppId = $mAppId, mPackageName = $mPackageName")
        return true
    }

    override fun getActivityTitle(): String {
        if (intent != null) {
            when (intent.getIntExtra("type", -1)) {
                ONE_KEY_FEEDBACK -> return resources.getString(R.string.zy_feedback)
                APP_INFORM -> return resources.getString(R.string.zy_application_report)
            }
        }
        // Any type other than the two known ones, or a null intent, gives the literal text "null"
        // as the title.
        return "null"
    }


    /**
     * The grid uses three times the shared column count.
     */
    private fun getSpanCount(): Int {
        return UIColumnHelper.getCommCount() * 3
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override wraps the super call with the instrumentation begin/end calls so the
     * library can time that step.
     */
    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Marks this page for reporting when it comes to the front, so the values are set again
        // each time it resumes.
        XReportParams.PagesParams.first_page_type = "F17"
        XReportParams.PagesParams.current_page_type = "F17"
        NBSAppInstrumentation.activityResumeEndIns()
    }
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The global layout listener is removed first so it cannot fire while the views are being torn
     * down.
     */
    override fun onDestroy() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        super.onDestroy()
        deleteCacheFile()
        PermissionHelper.destroy()
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * The scroll view counts as at the bottom when scrollY plus its inner height reaches the
     * child's height. For example, 700 + 1000 >= 1700 is true.
     */
    private fun isAtTheBottom(): Boolean {
        val scrollView = binding.scrollview
        val scrollViewHeight = scrollView.height - scrollView.paddingTop - scrollView.paddingBottom
        val scrollContentHeight = scrollView.getChildAt(0).height
        val isAtTheBottom: Boolean = scrollView.scrollY + scrollViewHeight >= scrollContentHeight
        return isAtTheBottom
    }

    /**
     * Handles the picker result. Files over the size limit are rejected with a toast. Otherwise
     * the picture is read, written to the upload cache, compressed and added, then shown in the
     * grid. Any exception is logged and the picture is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            try {
                val uri = data.data
                if (uri != null) {
                    val file = ImageUtils.uriToFile(uri, this)
                    // Bytes are converted to MB. For example, a file of 31,457,280 bytes gives
                    // 30.0. A file that cannot be resolved counts as 0.
                    val fileSizeByMb = (file?.length() ?: 0L) / 1024f / 1024f
                    if (fileSizeByMb > BaseConfigMonitor.UPLOAD_IMAGE_SIZE) {
                        GCLog.e("BaseUIActivity", "onActivityResult file size > 20M")
                        XToast.showShortToast(
                            getString(
                                R.string.upload_file_size_limit,
                                BaseConfigMonitor.UPLOAD_IMAGE_SIZE.toString() + " MB"
                            )
                        )
                        return
                    }
                    // A read or compress failure is logged, and the image is neither added for upload nor shown.
                    runCatching {
                        // 读取图片流，写入缓存文件后压缩
                        val streamBytes = contentResolver.openInputStream(uri)?.use {
                            StreamHelper.getStreamBytes(it)
                        }
                        // The raw bytes are saved under the upload folder, named by the current
                        // time in milliseconds, before compression. The compressed file is what
                        // gets uploaded.
                        val file = FileHelper.byteToFile(
                            streamBytes,
                            SdCardHelper.getSdPath(AppContext.appContext) + "/upload",
                            System.currentTimeMillis().toString()
                        )
                        val compressFile = CompressHelper.getDefault(applicationContext).compressToFile(file!!)
                        mAddFileList.add(compressFile)
                    }.onFailure {
                        GCLog.e("OneKeyFeedbackActivity", "onActivityResult onFailure " + it.message)
                        // Returning here skips both the grid update and the call to super, so a
                        // failed picture never gets a grid entry without a matching file.
                        return
                    }
                }
                // 图片展示
                for (i in mFeedbackImgList.indices) {
                    // Drops the "add" slot before the new picture is appended, so the placeholder
                    // can be added back at the end.
                    val bean = mFeedbackImgList[i]
                    if (bean.url == null) {
                        mFeedbackImgList.removeAt(i)
                    }
                }
                mFeedbackImgList.add(ImageBean(data.data))
                var isAdd = false
                // The "add" slot is added back only below three entries. For example, [A] becomes
                // [A,null], while [A,B,C] keeps no slot because three pictures is the maximum.
                if (mFeedbackImgList.size < 3) {
                    mFeedbackImgList.add(ImageBean(null))
                } else {
                    isAdd = true
                }
                mAddImageAdapter?.setList(mFeedbackImgList)
                // Which index is refreshed depends on the final size. With exactly three entries
                // it is index 2 when the third picture filled the grid and index 1 when a slot was
                // added after the second picture; otherwise index 0 is used.
                if (mFeedbackImgList.size == 3) {
                    if (isAdd) {
                        mAddImageAdapter?.notifyItemChanged(true,2)
                    }else {
                        mAddImageAdapter?.notifyItemChanged(true,1)
                    }
                }else {
                    mAddImageAdapter?.notifyItemChanged(true,0)
                }
            } catch (e: Exception) {
                GCLog.e(LOG_TAG, "onActivityResult error (get system photo error)")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called only after all uploads have answered, or at once when there are no pictures. General
     * feedback sends this app's own name and package and then uploads the log.
     */
    private fun submitDataRequest() {
        when (mType) {
            ONE_KEY_FEEDBACK -> {
                reportOneKeyFeedbackData()
                GCLog.upLoad()
            }
            APP_INFORM -> reportAppInformData()
        }
    }

    private fun reportOneKeyFeedbackData() {
        // The text is trimmed of spaces and control characters at both ends before it is sent.
        val content = binding.zyQuestionDes.text.toString().trim { it <= ' ' }
        viewModel?.getUserFeedbackReq(
            resources.getString(R.string.app_name),
            packageName,
            categoryIds,
            content,
            imgList
        )
    }

    /**
     * A copy of the uploaded URLs, so the request does not hold the list that later deletes or
     * submits change.
     */
    private val imgList: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            for (i in mUploadImageList.indices) {
                list.add(mUploadImageList[i])
            }
            return list
        }

    /**
     * The report is sent under the reported app's name and package taken from the intent, not this
     * app's.
     */
    private fun reportAppInformData() {
        val content = binding.zyQuestionDes.text.toString().trim { it <= ' ' }
        viewModel?.getUserFeedbackReq(
            mAppName,
            mPackageName,
            categoryIds,
            content,
            imgList
        )
    }

    /**
     * Joins the ids of chosen sub-issues with a comma after each one. For example, chosen 102 and
     * 105 give "102,105,", and no choice gives an empty string.
     */
    private val categoryIds: String
        get() {
            val sb = StringBuilder()
            for (i in mSpecificIssueList.indices) {
                val bean = mSpecificIssueList[i]
                if (bean.isSelect == 0) {
                    sb.append(bean.id)
                    sb.append(",")
                }
            }
            return sb.toString()
        }


    /**
     * The new column count is applied at once. The adapter's own update is delayed 100 ms so it
     * runs after the grid has laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gridLayoutManager?.spanCount = getSpanCount()
        binding.rvAddImage.postDelayed({
            mAddImageAdapter?.onConfigurationChanged()
        },100)
    }
    /**
     * 判断问题类型是否有选中，0为选中，1为未选中，默认都为未选中。
     */
    private val hasSelectIssueType: Boolean
        get() {
            // Used to block the sub-issue card until a category is chosen. A category is chosen
            // only through the category adapter's tap handler.
            for (feedbackIssueBean in mIssueTypeList) {
                if (feedbackIssueBean.isSelect == 0) return true
            }
            return false
        }

    /**
     * Rebuilds the sub-issue rows for a category index from 0 to 5. Ids are the category number
     * times 100 plus the row number, so index 2 gives ids 301–305. Any other index leaves the list
     * empty.
     */
    internal fun selectSpecificIssueData(position: Int) {
        // Clearing first drops earlier picks, so categoryIds only ever reports sub-issues of the
        // current category.
        if (mSpecificIssueList.isNotEmpty()) mSpecificIssueList.clear()
        when (position) {
            0 -> {
                mSpecificIssueList.add(FeedbackIssueBean(101, mSpecificIssueOneData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(102, mSpecificIssueOneData[1], 1))
                mSpecificIssueList.add(FeedbackIssueBean(103, mSpecificIssueOneData[2], 1))
                mSpecificIssueList.add(FeedbackIssueBean(104, mSpecificIssueOneData[3], 1))
                mSpecificIssueList.add(FeedbackIssueBean(105, mSpecificIssueOneData[4], 1))
                mSpecificIssueList.add(FeedbackIssueBean(106, mSpecificIssueOneData[5], 1))
                mSpecificIssueList.add(FeedbackIssueBean(107, mSpecificIssueOneData[6], 1))
                mSpecificIssueList.add(FeedbackIssueBean(108, mSpecificIssueOneData[7], 1))
                mSpecificIssueList.add(FeedbackIssueBean(109, mSpecificIssueOneData[8], 1))
                mSpecificIssueList.add(FeedbackIssueBean(110, mSpecificIssueOneData[9], 1))
            }
            1 -> {
                mSpecificIssueList.add(FeedbackIssueBean(201, mSpecificIssueTwoData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(202, mSpecificIssueTwoData[1], 1))
                mSpecificIssueList.add(FeedbackIssueBean(203, mSpecificIssueTwoData[2], 1))
                mSpecificIssueList.add(FeedbackIssueBean(204, mSpecificIssueTwoData[3], 1))
                mSpecificIssueList.add(FeedbackIssueBean(205, mSpecificIssueTwoData[4], 1))
                mSpecificIssueList.add(FeedbackIssueBean(206, mSpecificIssueTwoData[5], 1))
                mSpecificIssueList.add(FeedbackIssueBean(207, mSpecificIssueTwoData[6], 1))
            }
            2 -> {
                mSpecificIssueList.add(FeedbackIssueBean(301, mSpecificIssueThreeData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(302, mSpecificIssueThreeData[1], 1))
                mSpecificIssueList.add(FeedbackIssueBean(303, mSpecificIssueThreeData[2], 1))
                mSpecificIssueList.add(FeedbackIssueBean(304, mSpecificIssueThreeData[3], 1))
                mSpecificIssueList.add(FeedbackIssueBean(305, mSpecificIssueThreeData[4], 1))
            }
            3 -> {
                mSpecificIssueList.add(FeedbackIssueBean(401, mSpecificIssueFourData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(402, mSpecificIssueFourData[1], 1))
                mSpecificIssueList.add(FeedbackIssueBean(403, mSpecificIssueFourData[2], 1))
                mSpecificIssueList.add(FeedbackIssueBean(404, mSpecificIssueFourData[3], 1))
                mSpecificIssueList.add(FeedbackIssueBean(405, mSpecificIssueFourData[4], 1))
                mSpecificIssueList.add(FeedbackIssueBean(406, mSpecificIssueFourData[5], 1))
                mSpecificIssueList.add(FeedbackIssueBean(407, mSpecificIssueFourData[6], 1))
                mSpecificIssueList.add(FeedbackIssueBean(408, mSpecificIssueFourData[7], 1))
            }
            4 -> {
                mSpecificIssueList.add(FeedbackIssueBean(501, mSpecificIssueFiveData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(502, mSpecificIssueFiveData[1], 1))
                mSpecificIssueList.add(FeedbackIssueBean(503, mSpecificIssueFiveData[2], 1))
                mSpecificIssueList.add(FeedbackIssueBean(504, mSpecificIssueFiveData[3], 1))
                mSpecificIssueList.add(FeedbackIssueBean(505, mSpecificIssueFiveData[4], 1))
                mSpecificIssueList.add(FeedbackIssueBean(506, mSpecificIssueFiveData[5], 1))
                mSpecificIssueList.add(FeedbackIssueBean(507, mSpecificIssueFiveData[6], 1))
            }
            5 -> {
                mSpecificIssueList.add(FeedbackIssueBean(601, mSpecificIssueSixData[0], 1))
                mSpecificIssueList.add(FeedbackIssueBean(602, mSpecificIssueSixData[1], 1))
            }

        }
        // The adapter gets the same list object each time, so later isSelect changes made through
        // it show up in categoryIds.
        mSpecificIssueAdapter?.setFeedbackIssueList(mSpecificIssueList)
    }

}
