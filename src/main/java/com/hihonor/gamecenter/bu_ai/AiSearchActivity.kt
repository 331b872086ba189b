/*
 * Runs the AI search chat screen. A question can be typed, spoken or picked from the suggested
 * query words. It becomes new rows in AiSearchAdapter, and requestData sends it through
 * AiSearchDataViewModel, whose mAiSearchDataLivedata emissions stream into the StreamTextView of
 * the current answer row. mCurrentResSearchAiResponseBean and its status field are the state most
 * handlers share: while it is 0 or 2 the send button and conversation reset refuse to act, and the
 * stop button moves it on to 1 or 3. The send button's icon and click action follow
 * mSendIconStatus, which setSendBtn, setSendBtnByHasInput, performSoundAnimate and the text
 * watcher keep in step. Scroll listeners and layout callbacks decide whether the list keeps
 * following the answer, and user actions are reported through AiSearchReportHelper with page codes
 * from reportFragmentParamBean or ReportArgsHelper.
 */
package com.hihonor.gamecenter.bu_ai

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_ai.adapter.AiSearchAdapter
import com.hihonor.gamecenter.bu_ai.adapter.QueryWordListAdapter
import com.hihonor.gamecenter.bu_ai.databinding.ActivityAiSearchBinding
import com.hihonor.gamecenter.bu_ai.utils.AiSearchReportHelper
import com.hihonor.gamecenter.bu_ai.view.StreamTextView
import com.hihonor.gamecenter.bu_ai.viewmodel.AiSearchDataViewModel
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerCallback
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerHelper
import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakCallback
import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SecureRandomUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.dalrarix.router.annotation.Param

/**
 * Activity whose view model is AiSearchDataViewModel and whose view binding is
 * ActivityAiSearchBinding; the overridden init hooks below build the top bar, the list, the input
 * row and the observers.
 */
class AiSearchActivity : BaseUIActivity<AiSearchDataViewModel, ActivityAiSearchBinding>() {
    /**
     * Filled from the router parameter key_external_keyword. When non-null, requestData sends it
     * as the search key in place of the question text and forces mQaMode to 3, and initSearchEdit
     * simulates a tap on the send button; clearDpData resets it in onDestroy.
     */
    @JvmField
    @Param(name = "key_external_keyword")
    var mExternalKeyword: String? = null

    /**
     * Router parameter key_package_name; when non-null requestData copies it into the request's
     * packageName and forces mQaMode to 3. It is kept apart from mDpPkgName, which initParam and
     * onNewIntent read from the same extra by hand.
     */
    @JvmField
    @Param(name = "key_package_name")
    var mDpPackageName: String? = null

    /**
     * Copied into the request's characterName by requestData only when non-null; cleared in
     * onDestroy.
     */
    @JvmField
    @Param(name = "key_character_name")
    var mDpCharacterName: String? = null

    /**
     * Report page parameters taken from the intent and rewritten in initParam; when the extra is
     * missing it stays null and every report call falls back to the matching ReportArgsHelper
     * value.
     */
    var reportFragmentParamBean: ReportPageParamBean? = null

    /**
     * Holds every conversation row plus the welcome header view; bean.poistion values are indexes
     * into this adapter's item count, header included.
     */
    internal var mAdapter: AiSearchAdapter? = null
    private var mHeadView: View? = null
    private var mHeadLottieAnimationView: LottieAnimationView? = null
    private var mSoundLottieAnimationView: LottieAnimationView? = null
    /**
     * The question input; its text decides the send icon through textChangedListener, and sendText
     * reads and clears it.
     */
    internal var mSearchEdit: EditText? = null
    private var mClSearchMode: ConstraintLayout? = null
    private var mTvSearchMode: HwTextView? = null
    /**
     * Rebuilt from scratch on every requestData call, so no field of one request leaks into the
     * next.
     */
    private var mRequestSearchAiBean: AiRequestSearchReq? = null
    /**
     * Answer row of the latest question, replaced in addContentEndAiItem; null until the first
     * question. Its status gates the send button, the stop button, the conversation reset and
     * dispatchTouchEvent, and the stream observer writes into it.
     */
    internal var mCurrentResSearchAiResponseBean: AiSearchItemBean? = null
    /**
     * Last text seen by textChangedListener; only written there.
     */
    private var mSearchKeyword: String = ""
    /**
     * Mode sent with each request: 1 or 2 from getMode, flipped by the mode chip, set by the
     * refresh_ai_mode event, or forced to 3 by requestData when deep-link data is present. Each
     * answer bean keeps a copy of the mode it was asked with for reports.
     */
    internal var mQaMode: Int = getMode()
    /**
     * From the plain packageName extra; used as mainAppPackage when no deep-link package is given
     * and for loading query words.
     */
    private var mPackageName: String = ""
    /**
     * Deep-link package from key_package_name with double quotes stripped; an empty value means
     * the screen was not opened by deep link, which also selects the from_ass_id report value.
     */
    internal var mDpPkgName = ""
    /**
     * Package reported in every event: the deep-link package when present, otherwise mPackageName.
     */
    internal var mainAppPackage = ""
    /**
     * -1 means no question yet in this conversation. addContentEndAiItem pre-increments it, so the
     * first answer gets round 0 and the next round 1. onIconMenuClick treats -1 as nothing to
     * reset, and resetConversationParams puts it back to -1.
     */
    internal var mRoundID = -1
    /**
     * Pixel sizes resolved once when the activity object is built, from dimension resources, so
     * they do not follow a later density change.
     */
    private val mDp12: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp)
    private val mDp16: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_16dp)
    private val mDp38: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_38dp)
    private val mDp90: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_90dp)
    private val mDp299: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_299dp)
    /**
     * Scroll distance after which the title bar stops being transparent; compared against
     * mTotalScrollY in setBgAlpha.
     */
    private val mSize: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_203dp)
    /**
     * Copy icon of the row last copied; kept so onDestroy can reach it while its delayed reset is
     * pending.
     */
    private var mCopyView: HwImageView? = null
    internal val mSpeechFinalDelay = 100L
    /**
     * Cached bar state so changeTitleBarTransparent only touches the views when the wanted state
     * flips.
     */
    private var mIsTitleBarTransparent = true
    private val SESSION_BYTES_LENGTH = 18
    /**
     * Two random session identifiers of SESSION_BYTES_LENGTH bytes each, sent with every request.
     * resetConversationParams draws both again when a new conversation starts, so all rounds of
     * one conversation share them.
     */
    private var mSessionId = SecureRandomUtils.generateSecureRandomStringByBytes(SESSION_BYTES_LENGTH)
    internal var mSysSessionId = SecureRandomUtils.generateSecureRandomStringByBytes(SESSION_BYTES_LENGTH)
    /**
     * True once onScrolled sees the list cannot scroll further down; the keyboard listener only
     * re-scrolls to the end while this holds.
     */
    private var mIsScrollBottom = false
    /**
     * True from the moment smoothScrollToLastPosition queues its scroll until the posted runnable
     * has run.
     */
    internal var mIsScrollingToBottom = false
    private var mIsScrollingUp = false
    /**
     * Running sum of vertical scroll deltas, forced to 0 whenever the list reaches its top and on
     * configuration changes; drives the title bar transparency.
     */
    private var mTotalScrollY: Int = 0
    private var mMaxTotalScrollY: Int = 0
    /**
     * Mirrors whether text-to-speech playback is active; setSpeechSpeak uses it to choose between
     * starting and stopping playback.
     */
    private var mIsSoundPlaying = false
    /**
     * False while a question is being answered. setSendBtn then shows the busy icon, and sendText
     * and query-word clicks refuse with a toast. It is set back to true by the stream observer on
     * completion or by the stop button.
     */
    internal var mIsEnable = true
    /**
     * Blocks repeated copy taps during the 2 s the confirm icon is shown.
     */
    private var mCopying = false
    /**
     * Whether the list keeps following the streaming answer. It is cleared by a touch during
     * streaming or when the answer row grows taller than the screen budget. It is set back by
     * reaching the list end, the scroll-to-bottom button or a new question.
     */
    internal var mIsAutomaticallyTopUp = true
    /**
     * Suggested query word list inside the header; the adapter is created again on every emission
     * of mAiQueryWordsLiveData.
     */
    private var queryWordsRecyclerView: RecyclerView? = null
    private var queryWordsAdapter: QueryWordListAdapter? = null
    private var queryWordsTitle: LinearLayout? = null

    /**
     * Entry source of the current question, reported with every event: 4 for typed or spoken text,
     * 5 for the refresh button, or the query word's source type.
     */
    internal var mAiEntrance = 4

    // 0: speech 1: send disabled 2: generating 3: send text 4: recording
    private var mSendIconStatus = getDefaultSendStatus()

    private val mHeightMultiple = 2

    /**
     * Back callback registered in initSearchEdit; typed as Any because its class depends on the
     * SDK level, and onDestroy unregisters this same instance.
     */
    private var mBackCallBack: Any? = null

    /**
     * Order matters: setRecyclerView creates mAdapter and the header before initSearchEdit wires
     * the input row, and initScrollToBottomView scrolls the adapter built earlier.
     */
    override fun initView() {
        initTopBar()
        setRecyclerView()
        initSearchEdit()
        initScrollToBottomView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_search
    }

    /**
     * Scrolls once at start-up, which on an adapter holding only the header appends a 20002 row.
     * Then it makes the floating button turn auto-follow back on before scrolling.
     */
    private fun initScrollToBottomView() {
        smoothScrollToLastPosition()
        binding.scrollToBottomButton.setOnClickListener { view ->
            mIsAutomaticallyTopUp = true
            smoothScrollToLastPosition()
        }
    }

    /**
     * Adds the new-conversation icon to the top bar; tapping it arrives in onIconMenuClick.
     */
    private fun setFreshConversationIcon() {
        showIconMenu(true, R.drawable.ai_search_new_conversation_regular)?.contentDescription =
            getString(R.string.refresh_btn_text)
    }

    /**
     * Reads the launching intent before the views exist, so mainAppPackage and the report bean are
     * ready for initView and the first reports.
     */
    override fun initParam(): Boolean {
        mPackageName = IntentUtils.safeGetStringExtra(intent, "packageName") ?: ""
        mDpPkgName = IntentUtils.safeGetStringExtra(intent, "key_package_name") ?: ""
        // Removes every double quote, so a package passed as a quoted string is used bare; an
        // empty value stays empty.
        mDpPkgName = if (mDpPkgName.isEmpty()) "" else mDpPkgName.replace("\"", "")
        // Falls back to the plain packageName extra when no deep-link package was given.
        mainAppPackage = mDpPkgName.ifEmpty { mPackageName }
        reportFragmentParamBean = IntentUtils.safeGetSerializableExtra(
            intent,
            "report_page_param_bean", ReportPageParamBean::class.java
        )
        // The old current page id and code are read first because the lines below overwrite them;
        // they become the from_page values of this screen. Every step is null-safe, so a missing
        // bean skips the whole rewrite.
        with(reportFragmentParamBean) {
            val currentPageId = this?.current_page_id
            val currentPageCode = this?.current_page_code
            this?.first_page_type = "F226"
            this?.first_page_code = ReportPageCode.AI_SEARCH.code
            this?.current_page_type = "F226"
            this?.current_page_code = ReportPageCode.AI_SEARCH.code
            this?.first_page_id = ""
            this?.current_page_id = ""
            this?.from_page_id = currentPageId
            this?.from_page_code = currentPageCode
            // A deep-link entry reports an empty from_ass_id; the same rule is repeated in every
            // report call below.
            this?.from_ass_id = if (mDpPkgName.isEmpty()) "F227" else ""
        }

        return super.initParam()
    }

    /**
     * Each emission carries either stream data or, when data is null, a completion or failure
     * notice for one row position; both paths first put the welcome icon back to its still image.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mAiSearchDataLivedata.observe(this) {

            performWelcomeIconAnimate(false)
            if (it?.data != null) {
                // Emissions are dropped while the current bean's status is 1, 4, 5 or 6: 1 is set
                // when stop is tapped before streaming began, and 4 when a stopped answer is
                // superseded by a new question.
                mCurrentResSearchAiResponseBean?.let { bean ->
                    if (bean.status == 1 ||
                        bean.status == 4 ||
                        bean.status == 5 ||
                        bean.status == 6
                    ) return@observe
                    // Copies the end flag onto the bean's own data even for a stopped answer, so
                    // the scroll listener can still finish its text view later.
                    bean.aiBean?.data?.isEnd = it?.data?.isEnd
                    // 处理正常的内容输出
                    if (bean.status != 3) {
                        // The answer row may be off screen or not yet bound, in which case
                        // getViewByPosition gives no StreamTextView and this emission renders
                        // nothing; aiContentSb still holds the full text for a later pass.
                        val currentPosition = bean.poistion
                        if (bean.aiBean?.data != null && bean.aiBean?.data?.choices != null) {
                            val currentView = mAdapter?.getViewByPosition(
                                currentPosition,
                                R.id.ai_resp
                            )
                            val stv = if (currentView !is StreamTextView) {
                                null
                            } else {
                                currentView
                            }
                            // The first emission that finds the view initialises it, which sets
                            // status to 2, and refreshes the whole list so the row is rebuilt in
                            // streaming state.
                            if (!bean.isHasInit && stv != null) {
                                initStv(stv, bean)
                                mAdapter?.notifyDataSetChanged()
                            }
                            if (stv != null) {
                                // Renders the whole text accumulated so far as markdown on each
                                // emission, not just the new piece.
                                mAdapter?.setParsedMarkdown(stv, bean.aiContentSb.toString())
                            }
                            // isSetEnd records that the view was told the stream ended, so the
                            // scroll listener does not repeat it.
                            if (bean.aiBean?.data?.isEnd == true && stv != null) {
                                bean.isSetEnd = true
                                stv.notifyStreamEnd()
                            }
                        }
                    }
                }
            } else if (mCurrentResSearchAiResponseBean == null || mCurrentResSearchAiResponseBean?.status != 3) {
                // Only the notice for the current answer row is handled; a notice for an older
                // position is ignored.
                if (it?.position == mCurrentResSearchAiResponseBean?.poistion) {
                    mCurrentResSearchAiResponseBean?.type = 20001
                    mCurrentResSearchAiResponseBean?.let { bean ->
                        mAdapter?.notifyItemChanged(bean.poistion)
                        smoothScrollToLastPosition()
                        // A status of 4 at this point gets the title swapped from start to pause
                        // form and a network error toast.
                        if (mCurrentResSearchAiResponseBean?.status == 4) {
                            replaceTitle(0)
                            XToast.showShortToast(R.string.ai_search_net_error)
                        }
                    }
                    // Reports the outcome with the bean's error code, or 100 when it has none.
                    AiSearchReportHelper.reportAiResponseResult(
                        mCurrentResSearchAiResponseBean?.mQaMode
                            ?: mQaMode,
                        mSysSessionId, mRoundID, mCurrentResSearchAiResponseBean?.errorCode ?: 100,
                        mAiEntrance, mainAppPackage,
                        reportFragmentParamBean?.first_page_code
                            ?: ReportArgsHelper.first_page_code,
                        reportFragmentParamBean?.current_page_code
                            ?: ReportArgsHelper.current_page_code,
                        reportFragmentParamBean?.first_page_id ?: "",
                        reportFragmentParamBean?.current_page_id ?: "",
                        reportFragmentParamBean?.from_page_code
                            ?: ReportArgsHelper.from_page_code,
                        reportFragmentParamBean?.from_page_id
                            ?: ReportArgsHelper.from_page_id.toString(),
                        if (mDpPkgName.isEmpty()) "F227" else ""
                    )

                    // Re-enables input and swaps the stop button back for the input buttons; the
                    // send icon is then rebuilt from whatever text is in the box.
                    mIsEnable = true
                    binding.clStopGenerate.visibility = View.GONE
                    findViewById<View>(R.id.cl_button_contain)?.visibility = View.VISIBLE
                    mSearchEdit?.apply {
                        text?.let {
                            setSendBtn(it.isNotEmpty())
                        }
                    }
                }
            }
        }

        // A null result or an empty word list hides the suggestion title and leaves the list as it
        // was.
        viewModel.mAiQueryWordsLiveData.observe(this) {
            if (it == null) {
                queryWordsTitle?.visibility = View.GONE
                return@observe
            }
            if (!it.queryWords.isNullOrEmpty()) {
                queryWordsTitle?.visibility = View.VISIBLE
            } else {
                queryWordsTitle?.visibility = View.GONE
                return@observe
            }
            // A fresh adapter is built per emission, so words from an earlier load never mix with
            // new ones; exposure is reported for every word shown.
            queryWordsAdapter = QueryWordListAdapter(this@AiSearchActivity)
            queryWordsAdapter?.addData(it.queryWords)
            queryWordsRecyclerView?.adapter = queryWordsAdapter
            reportAiQueryWordExposure(it.queryWords)
            // A long press copies the word text to the clipboard instead of sending it.
            queryWordsAdapter?.mItemLongClickListener = { item, pos ->
                copy(item.queryWord.toString())
            }
            // A tapped word is sent like typed text, but with the word's own source type as
            // entrance.
            queryWordsAdapter?.mItemClickListener = itemClick@{ item, pos ->
                if (!mIsEnable) {
                    XToast.showShortToast(R.string.ai_click_send_toast)
                    return@itemClick
                }
                // 录音中时中断录音
                if (mSendIconStatus == 4) {
                    SpeechRecognizerHelper.stopRecognizer()
                    performSoundAnimate(false)
                    mSearchEdit?.setText("")
                }
                // Any like or unlike on the previous answer is reported before that answer stops
                // being current.
                reportAiLikeResult()
                val addContentEndAiItem = addContentEndAiItem(
                    mCurrentResSearchAiResponseBean?.roundID,
                    aiContentStr = item.queryWord.toString(),
                    aiEntrance = item.queryWordSourceType
                )
                // Rebuilds the send icon; addContentEndAiItem has just set mIsEnable to false, and
                // this direct call still shows the send icon when text remains in the box.
                mSearchEdit?.apply {
                    text?.let {
                        setSendBtnByHasInput(it.isNotEmpty())
                    }
                }
                requestData(addContentEndAiItem)
                reportAiQueryWordsClick(item)
            }
            smoothScrollToLastPosition()
        }
    }

    /***
     * 推荐问题
     */
    private fun aiSearchQueryWords() {
        // A deep-link launch asks for words for the game package and adds a 12 dp bottom margin
        // under the list; otherwise the words for the current app package are requested.
        if (mDpPkgName.isNotEmpty()) {
            viewModel.aiQueryWords(mDpPkgName) //通过dp跳转时，使用游戏包名
            var params = queryWordsRecyclerView?.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
            queryWordsRecyclerView?.layoutParams = params
        } else {
            viewModel.aiQueryWords(mPackageName) //正常情况传当前应用的包名
        }
    }

    /**
     * Re-applies the status bar spacer and title bar height for the new configuration. It resets
     * the scroll sums because offsets measured in the old layout no longer apply, and it recentres
     * or start-aligns the header title for the new column count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()
        mTotalScrollY = 0
        mMaxTotalScrollY = 0
        smoothScrollToLastPosition()
        setHeadTextViewLayoutParams(mHeadView?.findViewById<HwTextView>(R.id.tv_head))
        mAdapter?.notifyDataSetChanged()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setRecyclerView() {
        // A new adapter is set up on every call, and the decoration is only added when none
        // exists, so a repeated call does not stack spacing.
        mAdapter = AiSearchAdapter()
        binding.recyclerView.layoutManager = WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(LinearCommonDecoration())
        }
        // Item animations are switched off so the constant notify calls during streaming do not
        // make rows flicker.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.clearAnimation()
        binding.recyclerView.init(this, mAdapter, WrapLinearLayoutManager(AppContext.appContext), false, false)
        binding.recyclerView.isVerticalFadingEdgeEnabled = true
        setRecyclerViewOnScrollListener()
        setHeaderView()
        // Child clicks inside answer rows go to the like, unlike, refresh, copy and voice
        // handlers; the position passed on is the adapter's data index.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.fl_like -> {
                    clickLike(position)
                }

                R.id.fl_unlike -> {
                    clickUnLike(position)
                }

                R.id.fl_fresh -> {
                    clickFresh()
                }

                R.id.fl_copy -> {
                    clickCopy(view)
                }

                R.id.fl_voice -> {
                    clickVoice(view)
                }
            }
        }
        // A finger going down on the overlay while an answer streams (status 2) stops auto-follow
        // so the user can read; the event is never consumed.
        binding.touchView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN &&
                mCurrentResSearchAiResponseBean?.status == 2
            ) {
                mIsAutomaticallyTopUp = false
            }
            return@setOnTouchListener false
        }
    }


    /**
     * Works only when the current answer has text. A view tagged refresh belongs to a rebound row:
     * the playing animation moves to that row's Lottie view and the tag is cleared. Any other tap
     * toggles speech playback.
     */
    private fun clickVoice(view: View) {
        mCurrentResSearchAiResponseBean?.let {
            if (it.aiContentSb != null) {
                val animationView = view.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
                if (view.tag == "refresh") {
                    GCLog.d(TAG, "fl_voice refresh mIsSoundPlaying = $mIsSoundPlaying")
                    if (mIsSoundPlaying) {
                        stopSoundPlayAnimate()
                    }
                    mSoundPlayLottieAnimationView = animationView
                    if (mIsSoundPlaying) {
                        startSoundPlayAnimate()
                    }
                    view.setTag(null)
                } else {
                    mSoundPlayLottieAnimationView = animationView
                    setSpeechSpeak()
                }
            }
        }
    }

    /**
     * Copies the current answer text, reports the copy and shows a confirm icon for 2000 ms before
     * restoring the copy icon. mCopying ignores further taps during that time.
     */
    private fun clickCopy(view: View) {
        mCurrentResSearchAiResponseBean?.let {
            if (it.aiContentSb != null && !mCopying) {
                mCopying = true
                copy(it.aiContentSb.toString())
                AiSearchReportHelper.reportAiClick(
                    mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
                    ReportClickType.AI_CLICK_COPY.code,
                    mAiEntrance, mainAppPackage,
                    reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                    reportFragmentParamBean?.current_page_code
                        ?: ReportArgsHelper.current_page_code,
                    reportFragmentParamBean?.first_page_id ?: "",
                    reportFragmentParamBean?.current_page_id ?: "",
                    reportFragmentParamBean?.from_page_code
                        ?: ReportArgsHelper.from_page_code,
                    reportFragmentParamBean?.from_page_id
                        ?: ReportArgsHelper.from_page_id.toString(),
                    if (mDpPkgName.isEmpty()) "F227" else ""
                )
                mCopyView = view.findViewById(R.id.iv_copy)
                mCopyView?.let { copyIcon ->
                    setImageColor(
                        copyIcon,
                        R.drawable.icsvg_public_comfirm_bold,
                        R.color.magic_color_primary
                    )
                    copyIcon.postDelayed({
                        setImageColor(
                            copyIcon,
                            R.drawable.icsvg_public_toolbar_copy,
                            R.color.magic_color_primary
                        )
                        mCopying = false
                    }, 2 * 1000L)
                }
            }
        }
    }


    /**
     * Reports the refresh, then sends the current answer's question again as a new round with
     * entrance 5; nothing is sent if that bean has no question text.
     */
    private fun clickFresh() {
        AiSearchReportHelper.reportAiClick(
            mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
            ReportClickType.AI_CLICK_REFRESH.code, mAiEntrance, mainAppPackage,
            reportFragmentParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: "",
            reportFragmentParamBean?.current_page_id ?: "",
            reportFragmentParamBean?.from_page_code
                ?: ReportArgsHelper.from_page_code,
            reportFragmentParamBean?.from_page_id ?: ReportArgsHelper.from_page_id.toString(),
            if (mDpPkgName.isEmpty()) "F227" else ""
        )
        reportAiLikeResult()
        mCurrentResSearchAiResponseBean?.let { bean ->
            bean.searchContent?.let { question ->
                requestData(
                    addContentEndAiItem(
                        mCurrentResSearchAiResponseBean?.roundID,
                        question, 5
                    )
                )
            }
        }
    }

    /**
     * Toggles the unlike flag on the tapped row. Turning it on also clears like and shows a toast;
     * turning it off leaves the like icon untouched.
     */
    private fun clickUnLike(position: Int) {
        mCurrentResSearchAiResponseBean?.let { bean -> bean.isHasClickUnLike = true }
        mAdapter?.data?.get(position)?.let { it1 ->
            val tempUnLike = it1.isUnlike
            mAdapter?.data?.get(position)?.isUnlike = !it1.isUnlike
            if (!tempUnLike) {
                mAdapter?.data?.get(position)?.isLike = false
                XToast.showShortToast(R.string.ai_click_like_toast)
            }
            // View lookups use the data index plus one, matching the single header view added in
            // setHeaderView that sits before every data row.
            val viewByPositionUnLike = mAdapter?.getViewByPosition(
                position + 1,
                R.id.iv_unlike
            )
            setImageColor(
                viewByPositionUnLike as HwImageView,
                if (!tempUnLike) R.drawable.icsvg_public_thumbsdown_filled
                else R.drawable.icsvg_public_thumbsdown_bold,
                if (!tempUnLike) R.color.magic_color_secondary else R.color.magic_color_primary
            )
            val viewByPositionLike = mAdapter?.getViewByPosition(
                position + 1,
                R.id.iv_like
            )
            // When unlike is being turned off both ids are null, so setImageColor leaves the like
            // icon as it is.
            setImageColor(
                viewByPositionLike as HwImageView,
                if (!tempUnLike) R.drawable.icsvg_public_thumbsup_bold else null,
                if (!tempUnLike) R.color.magic_color_primary else null
            )
        }
    }

    /**
     * Toggles like, mirroring clickUnLike. Turning like on clears unlike and shows the same toast;
     * turning it off keeps the unlike icon unchanged. For example, an unliked row that gets liked
     * shows a red filled thumb up and a plain thumb down.
     */
    private fun clickLike(position: Int) {
        mCurrentResSearchAiResponseBean?.let { bean -> bean.isHasClickLike = true }
        mAdapter?.data?.get(position)?.let { it1 ->
            val tempLike = it1.isLike
            mAdapter?.data?.get(position)?.isLike = !it1.isLike
            if (!tempLike) {
                mAdapter?.data?.get(position)?.isUnlike = false
                XToast.showShortToast(R.string.ai_click_like_toast)
            }
            val viewByPositionLike = mAdapter?.getViewByPosition(
                position + 1,
                R.id.iv_like
            )
            setImageColor(
                viewByPositionLike as HwImageView,
                if (!tempLike) R.drawable.icsvg_public_thumbsup_filled
                else R.drawable.icsvg_public_thumbsup_bold,
                if (!tempLike) R.color.magic_badge_red else R.color.magic_color_primary
            )
            val viewByPositionUnLike = mAdapter?.getViewByPosition(
                position + 1,
                R.id.iv_unlike
            )
            setImageColor(
                viewByPositionUnLike as HwImageView,
                if (!tempLike) R.drawable.icsvg_public_thumbsdown_bold else null,
                if (!tempLike) R.color.magic_color_primary else null
            )
        }
    }

    /**
     * The listener subclass is built with true and reportRv is left empty, so no exposure
     * reporting happens here; only the scroll tracking below runs.
     */
    private fun setRecyclerViewOnScrollListener() {
        binding.recyclerView.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(true) {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops with the last row visible, auto-follow is turned back on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let { it ->
                        val totalItemCount = it.itemCount
                        val lastVisibleItem = it.findLastVisibleItemPosition()
                        if (lastVisibleItem >= totalItemCount - 1) {
                            mIsAutomaticallyTopUp = true
                        }
                    }
                }
            }


            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {}

            // Every move first clears mIsScrollBottom; the checks below set it again only if the
            // list has reached its end.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollBottom = false

                // For example, scrolling down 120 px then up 40 px leaves 80 px; reaching the top
                // resets it to 0, so rounding drift cannot keep the title bar opaque there.
                mTotalScrollY += dy
                if (mTotalScrollY > mMaxTotalScrollY) {
                    mMaxTotalScrollY = mTotalScrollY
                }

                if (!recyclerView.canScrollVertically(-1)) {
                    mTotalScrollY = 0
                }
                // At the very end the scroll-to-bottom button is pointless and is hidden.
                if (!recyclerView.canScrollVertically(1)) {
                    mIsScrollBottom = true
                    if (binding.scrollToBottomButton.visibility == View.VISIBLE) {
                        binding.scrollToBottomButton.visibility = View.GONE
                    }
                }
                setBgAlpha()

                // A zero delta keeps the previous direction.
                mIsScrollingUp = when {
                    dy > 0 -> { false }
                    dy < 0 -> { true }
                    else -> { mIsScrollingUp }
                }
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager =
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager
                    } else {
                        null
                    }
                // Scrolling may bind the current answer's view after its stream already ended off
                // screen. In that case it is initialised if needed and told the stream ended here,
                // because the live data observer had no view to update.
                linearLayoutManager?.let { layoutManager ->
                    val lastVisibleItem =
                        layoutManager.findLastVisibleItemPosition()
                    var textView: StreamTextView? = null
                    mCurrentResSearchAiResponseBean?.let { bean ->
                        val currentView = mAdapter?.getViewByPosition(
                            bean.poistion,
                            R.id.ai_resp
                        )
                        val currentStv = if (currentView !is StreamTextView) {
                            null
                        } else {
                            currentView
                        }
                        textView = currentStv
                        if ((!bean.isSetEnd) && currentStv != null && bean.aiBean?.data != null && bean.aiBean?.data?.isEnd == true) {
                            if (!bean.isHasInit) {
                                initStv(currentStv, bean)
                            }
                            currentStv.notifyStreamEnd()
                            bean.isSetEnd = true
                        }
                    }
                    // While the last row is not visible the scroll-to-bottom button is offered.
                    // The exception is a streaming answer (status 2) whose text is still one line
                    // long, where the button stays hidden.
                    if (lastVisibleItem < layoutManager.itemCount - 1) {
                        textView?.run {
                            val lineCount = this.lineCount
                            if (mCurrentResSearchAiResponseBean?.status == 2 && lineCount == 1) {
                                binding.scrollToBottomButton.visibility = View.GONE
                            } else {
                                showToBottomButton(binding.scrollToBottomButton.visibility == View.GONE)
                            }
                        } ?: run {
                            showToBottomButton(binding.scrollToBottomButton.visibility == View.GONE)
                        }
                    }
                }
            }
        })
    }

    /**
     * For example, if mSize resolves to 600 px, an accumulated scroll of 600 px or more makes the
     * bar opaque and anything less keeps it translucent.
     */
    private fun setBgAlpha() {
        if (mTotalScrollY >= mSize) {
            changeTitleBarTransparent(false)
        } else {
            changeTitleBarTransparent(true)
        }
    }

    /**
     * Only a change of state is applied; the translucent colour goes on both the title and status
     * bar views.
     */
    private fun changeTitleBarTransparent(transparent: Boolean) {
        if (mIsTitleBarTransparent != transparent) {
            if (transparent) {
                setTopBarTransparent(true)
                binding.titleView.setBackgroundColor(getColor(R.color.magic_color_bg_translucent))
                binding.viewStatus.setBackgroundColor(getColor(R.color.magic_color_bg_translucent))
            } else {
                setTopBarTransparent(false)
            }
            mIsTitleBarTransparent = transparent
        }
    }

    /**
     * Builds the welcome header once per adapter: a card at 60% alpha, the launcher icon before
     * the logo text, and the suggested query word list. It then loads the query words and plays
     * the blink animation.
     */
    private fun setHeaderView() {
        mHeadView = LayoutInflater.from(this).inflate(R.layout.view_ai_search_head, null)
        val color: Int = AppContext.getColor(R.color.magic_card_bg)
        val cardBackgroundColor: Int = ColorUtils.setAlphaComponent(color, 0.6f)
        mHeadView?.apply {
            findViewById<HwCardView>(R.id.cardView)?.setCardBackgroundColor(cardBackgroundColor)
            val tvLogo = findViewById<HwTextView>(R.id.tv_logo)
            // Any failure loading or sizing the launcher icon is logged and the header is shown
            // without it.
            runCatching {
                val drawableLeft: Drawable =
                    LauncherIconUtils.getLauncherIcon().run {
                        val size: Int = mDp16
                        return@run AppContext.getDrawable(this).apply { setBounds(0, 0, size, size) }
                    }
                // The 16 dp icon goes on the right in right-to-left layouts and on the left
                // otherwise, so it always leads the text.
                if (LayoutHelper.isRtl()) {
                    tvLogo?.setCompoundDrawables(null as Drawable?, null as Drawable?, drawableLeft, null as Drawable?)
                } else {
                    tvLogo?.setCompoundDrawables(drawableLeft, null as Drawable?, null as Drawable?, null as Drawable?)
                }
            }.onFailure { e: Throwable ->
                GCLog.e(TAG, "setHeaderView drawableLeft error : " + e.message)
            }
            queryWordsRecyclerView = findViewById(R.id.recycler_query_words)
            queryWordsTitle = findViewById<LinearLayout>(R.id.linear_query_word_title)
            // The word list sits inside a list row, so both scroll directions are turned off and
            // it shows every word at full height.
            queryWordsRecyclerView?.layoutManager = object : LinearLayoutManager(this@AiSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // Needs queryWordsRecyclerView assigned first, since the deep-link branch changes its
            // layout params.
            aiSearchQueryWords()
            mHeadLottieAnimationView = findViewById(R.id.lottieAnimationView)
            setHeadTextViewLayoutParams(findViewById<HwTextView>(R.id.tv_head))
        }?.also {
            mAdapter?.addHeaderView(it)
        }
        performBlinkAnimate(true)
    }

    /**
     * With more than one column the head text is centred, otherwise start-aligned; called again on
     * configuration change.
     */
    private fun setHeadTextViewLayoutParams(tvHead: HwTextView?) {
        if (UIColumnHelper.getCommCount() > 1) {
            tvHead?.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            tvHead?.gravity = Gravity.START
        }
    }


    /**
     * Starting is delayed 500 ms and skipped if another animation is already running; the blink
     * plays once. Stopping clears it and shows the still welcome icon.
     */
    private fun performBlinkAnimate(isStart: Boolean) {
        if (isStart) {
            mHeadLottieAnimationView?.postDelayed({
                if (mHeadLottieAnimationView?.isAnimating() == false) {
                    mHeadLottieAnimationView?.setAnimation("aiSearchBlinkAnim.json")
                    mHeadLottieAnimationView?.loop(false)
                    mHeadLottieAnimationView?.playAnimation()
                }
            }, 500)
        } else {
            mHeadLottieAnimationView?.clearAnimation()
            mHeadLottieAnimationView?.setImageResource(R.drawable.ai_welcome_default_icon)
        }
    }

    /**
     * The looping robot animation plays while a question is outstanding; stopping restores the
     * still icon.
     */
    private fun performWelcomeIconAnimate(isStart: Boolean) {
        if (isStart) {
            mHeadLottieAnimationView?.setAnimation("aiSearchRobotAnim.json")
            mHeadLottieAnimationView?.loop(true)
            mHeadLottieAnimationView?.playAnimation()
        } else {
            mHeadLottieAnimationView?.clearAnimation()
            mHeadLottieAnimationView?.setImageResource(R.drawable.ai_welcome_default_icon)
        }
    }

    /**
     * Starting recording sets the icon status to 4, picks the wave animation for the dark or light
     * theme and switches the header to the sound animation. It also stops any speech playback so
     * the two do not overlap.
     */
    internal fun performSoundAnimate(isStart: Boolean) {
        if (isStart) {
            mSendIconStatus = 4
            if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                mSoundLottieAnimationView?.setAnimation("aiSearchVoiceWaveDarkAnim.json")
            } else {
                mSoundLottieAnimationView?.setAnimation("aiSearchVoiceWaveLightAnim.json")
            }
            mSoundLottieAnimationView?.loop(true)
            mSoundLottieAnimationView?.playAnimation()
            performSoundTopAnimate(true)
            SpeechSpeakHelper.stop()
        } else {
            // Status is first set to 0, then setSendBtn recomputes it from the box text and
            // mIsEnable, so the final value can be 0, 1, 2 or 3.
            mSendIconStatus = 0
            mSoundLottieAnimationView?.clearAnimation()
            if (mSearchEdit?.text?.toString()?.isEmpty() == true) {
                setSendBtn(false)
            } else {
                setSendBtn(true)
            }
            performSoundTopAnimate(false)
        }
    }

    /**
     * Header animation shown while recording; stopping restores the still welcome icon.
     */
    private fun performSoundTopAnimate(isStart: Boolean) {
        if (isStart) {
            mHeadLottieAnimationView?.setAnimation("aiSearchSoundAnim.json")
            mHeadLottieAnimationView?.loop(true)
            mHeadLottieAnimationView?.playAnimation()
        } else {
            mHeadLottieAnimationView?.clearAnimation()
            mHeadLottieAnimationView?.setImageResource(R.drawable.ai_welcome_default_icon)
        }
    }

    /**
     * Playback and recording exclude each other: starting playback stops the recogniser.
     */
    internal fun performSoundPlayAnimate(isStart: Boolean) {
        mIsSoundPlaying = isStart
        GCLog.d(TAG, "performSoundPlayAnimate mIsSoundPlaying = $isStart")
        if (isStart) {
            startSoundPlayAnimate()
            SpeechRecognizerHelper.stopRecognizer()
        } else {
            stopSoundPlayAnimate()
        }
    }

    /**
     * Lottie view of the row whose voice button started playback; clickVoice moves it to the
     * rebound row's view.
     */
    private var mSoundPlayLottieAnimationView: LottieAnimationView? = null
    private fun startSoundPlayAnimate() {
        if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
            mSoundPlayLottieAnimationView?.setAnimation("aiSearchVoiceWaveDarkAnim.json")
        } else {
            mSoundPlayLottieAnimationView?.setAnimation("aiSearchVoiceWaveLightAnim.json")
        }
        mSoundPlayLottieAnimationView?.loop(true)
        mSoundPlayLottieAnimationView?.playAnimation()
    }

    /**
     * Stopping restores the static sound icon in that row.
     */
    private fun stopSoundPlayAnimate() {
        mSoundPlayLottieAnimationView?.clearAnimation()
        mSoundPlayLottieAnimationView?.setImageResource(R.drawable.sounds)
    }

    /**
     * Toggles playback of the current answer as plain text from the adapter. An empty cleaned text
     * starts nothing and reports nothing.
     */
    private fun setSpeechSpeak() {
        if (!mIsSoundPlaying) {
            mAdapter?.getMarkWonCleanString()?.let {
                if (it.isNotEmpty()) {
                    performSoundPlayAnimate(true)
                    performSoundAnimate(false)
                    SpeechSpeakHelper.speak(it, AiSearchSpeakListener(this))
                    AiSearchReportHelper.reportAiClick(
                        mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
                        ReportClickType.AI_CLICK_VOICE_OPEN.code, mAiEntrance, mainAppPackage,
                        reportFragmentParamBean?.first_page_code
                            ?: ReportArgsHelper.first_page_code,
                        reportFragmentParamBean?.current_page_code
                            ?: ReportArgsHelper.current_page_code,
                        reportFragmentParamBean?.first_page_id ?: "",
                        reportFragmentParamBean?.current_page_id ?: "",
                        reportFragmentParamBean?.from_page_code
                            ?: ReportArgsHelper.from_page_code,
                        reportFragmentParamBean?.from_page_id
                            ?: ReportArgsHelper.from_page_id.toString(),
                        if (mDpPkgName.isEmpty()) "F227" else ""
                    )
                }
            }
        } else {
            // Stops playback and reports voice close.
            SpeechSpeakHelper.stop()
            performSoundPlayAnimate(false)
            AiSearchReportHelper.reportAiClick(
                mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
                ReportClickType.AI_CLICK_VOICE_CLOSE.code, mAiEntrance, mainAppPackage,
                reportFragmentParamBean?.first_page_code
                    ?: ReportArgsHelper.first_page_code,
                reportFragmentParamBean?.current_page_code
                    ?: ReportArgsHelper.current_page_code,
                reportFragmentParamBean?.first_page_id ?: "",
                reportFragmentParamBean?.current_page_id ?: "",
                reportFragmentParamBean?.from_page_code
                    ?: ReportArgsHelper.from_page_code,
                reportFragmentParamBean?.from_page_id
                    ?: ReportArgsHelper.from_page_id.toString(),
                if (mDpPkgName.isEmpty()) "F227" else ""
            )
        }
    }


    /**
     * While a question is outstanding, status becomes 2 and the icon shows the voice or send image
     * depending on speech support. Otherwise the icon follows whether there is input. In both
     * cases the hint is reset, replacing the recording tip.
     */
    internal fun setSendBtn(isCanSend: Boolean) {
        if (!mIsEnable) {
            mSendIconStatus = 2
            if (getDefaultSendStatus() == 0) {
                mSoundLottieAnimationView?.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.icsvg_public_voice_bold)
                        ?.mutate()
                        ?.apply { setTint(ContextCompat.getColor(this@AiSearchActivity, R.color.magic_color_primary)) })
            } else {
                mSoundLottieAnimationView?.setImageResource(R.drawable.ai_search_send_n)
            }
        } else {
            setSendBtnByHasInput(isCanSend)
        }
        mSearchEdit?.hint = AppContext.appContext.getString(R.string.ai_search_et_hint)
    }

    /**
     * With input the status is 3. Without input it is 0 with a tinted voice icon where speech is
     * supported, or 1 with the plain send image. mIsEnable is not checked here.
     */
    private fun setSendBtnByHasInput(isCanSend: Boolean) {
        if (isCanSend) { //3 send text
            mSendIconStatus = 3
            mSoundLottieAnimationView?.setImageResource(R.drawable.ai_search_send_d)
        } else {
            if (getDefaultSendStatus() == 0) {
                mSendIconStatus = 0
                mSoundLottieAnimationView?.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.icsvg_public_voice_bold)
                        ?.mutate()
                        ?.apply { setTint(ContextCompat.getColor(this@AiSearchActivity, R.color.magic_color_primary)) })
            } else {
                mSendIconStatus = 1
                mSoundLottieAnimationView?.setImageResource(R.drawable.ai_search_send_n)
            }
        }
    }

    /**
     * Speech support decides the idle state: the voice button where available, otherwise a
     * disabled send button.
     */
    private fun getDefaultSendStatus(): Int {
        return if (SpeechRecognizerHelper.isSupportSpeech())
            0//0：录音 1：发送
        else
            1
    }

    /**
     * For example, a configured mode of 2 gives 2, and 0, 1 or 3 all give 1.
     */
    private fun getMode(): Int {
        return if (BaseConfigMonitor.getAiSearchMode() != 2) {
            1
        } else {
            2
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchEdit() {
        // The mode chip's look is set before any other view of the input row is wired.
        setModeView()
        mSearchEdit = findViewById(R.id.et_content)
        // Keeps the keyboard from taking the full screen and gives it a send action, handled by
        // the editor action listener below.
        mSearchEdit?.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_SEND
        mSearchEdit?.addTextChangedListener(textChangedListener)
        // The callback is stored so onDestroy unregisters the same instance. API 33 and above uses
        // the platform back dispatcher; older levels use the AndroidX dispatcher.
        val mCallBack = getMCallBack()
        mBackCallBack = mCallBack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                mCallBack as OnBackInvokedCallback
            )
        } else {
            onBackPressedDispatcher.addCallback(mCallBack as OnBackPressedCallback)
        }
        mSoundLottieAnimationView = findViewById(R.id.send_btn)
        // The send button's drawable is set in code, so its state is not restored by the
        // framework.
        mSoundLottieAnimationView?.isSaveEnabled = false
        setSendBtn(false)
        // Stop acts only while the answer is waiting (status 0) or streaming (status 2). A waiting
        // answer moves to 1, so late emissions are dropped. A streaming one moves to 3, its text
        // view is paused and stopped, and its title changes to the pause form.
        binding.clStopGenerate.setOnClickListener {
            val currentStatus = mCurrentResSearchAiResponseBean?.status
            if (currentStatus == 0 || currentStatus == 2) {
                binding.clStopGenerate.visibility = View.GONE
                findViewById<View>(R.id.cl_button_contain)?.visibility = View.VISIBLE
                if (mCurrentResSearchAiResponseBean?.status == 0) {
                    mCurrentResSearchAiResponseBean?.status = 1
                } else {
                    mCurrentResSearchAiResponseBean?.status = 3
                    kotlin.run {
                        mCurrentResSearchAiResponseBean?.poistion?.let { pos ->
                            val currentView = mAdapter?.getViewByPosition(
                                pos,
                                R.id.ai_resp
                            )
                            val currentStv =
                                if (currentView !is StreamTextView) {
                                    null
                                } else {
                                    currentView
                                }
                            currentStv?.pauseShow()
                            currentStv?.stopStreaming()
                        }
                        replaceTitle(0)
                    }
                }
                // Type 20001 marks the row as finished so the adapter rebinds it in that form;
                // then the view model stops the request.
                mCurrentResSearchAiResponseBean?.type = 20001
                mCurrentResSearchAiResponseBean?.let { bean ->
                    mAdapter?.notifyItemChanged(bean.poistion)
                }
                viewModel.stopAiSearch()
                AiSearchReportHelper.reportAiClick(
                    mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
                    ReportClickType.AI_CLICK_PAUSE.code, mAiEntrance, mainAppPackage,
                    reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                    reportFragmentParamBean?.current_page_code
                        ?: ReportArgsHelper.current_page_code,
                    reportFragmentParamBean?.first_page_id ?: "",
                    reportFragmentParamBean?.current_page_id ?: "",
                    reportFragmentParamBean?.from_page_code
                        ?: ReportArgsHelper.from_page_code,
                    reportFragmentParamBean?.from_page_id
                        ?: ReportArgsHelper.from_page_id.toString(),
                    if (mDpPkgName.isEmpty()) "F227" else ""
                )

                smoothScrollToLastPosition()
                // Input is re-enabled and the welcome icon stopped, the same end state the
                // observer reaches on completion.
                mIsEnable = true
                mSearchEdit?.apply {
                    text?.let {
                        setSendBtn(it.isNotEmpty())
                    }
                }
                performWelcomeIconAnimate(false)
            }
        }
        // Outside waiting and streaming the tap acts on the icon status: 0 hides the keyboard and
        // starts recognition, 3 sends the text, 4 stops recording and clears the box; 1 and 2 do
        // nothing.
        mSoundLottieAnimationView?.setOnClickListener {
            val currentStatus = mCurrentResSearchAiResponseBean?.status
            if (currentStatus != 0 && currentStatus != 2) {
                when (mSendIconStatus) {
                    0 -> {
                        hideKeyboard(mSearchEdit)
                        startSpeechRecognizer()
                    }
                    3 -> {
                        sendText(4)
                    }
                    4 -> {
                        SpeechRecognizerHelper.stopRecognizer()
                        performSoundAnimate(false)
                        mSearchEdit?.setText("")
                    }
                }
                return@setOnClickListener
            }

            // 生成中：仅在无输入的发送状态下不提示
            val temp = mSearchEdit?.text?.toString()
            // For example, with speech unsupported and an empty box no toast appears; with speech
            // supported a tap during generation always shows it.
            if (getDefaultSendStatus() != 1 || temp == null || temp.isNotEmpty()) {
                XToast.showShortToast(R.string.ai_click_send_toast)
            }
        }

        mClSearchMode = findViewById(R.id.cl_search_mode)
        mTvSearchMode = findViewById(R.id.tv_mode)

        // Mode 3 is first mapped back to the configured mode, then flipped between 1 and 2. For
        // example, 3 with a configured mode of 2 becomes 2 and then 1.
        findViewById<View>(R.id.cl_search_mode)?.setOnClickListener {
            if (mQaMode == 3) {
                mQaMode = getMode()
            }
            mQaMode = if (mQaMode == 2) 1 else 2
            setModeView()
        }

        // The keyboard's send action sends with entrance 4, like the button; other actions fall
        // through.
        mSearchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText(4)
                return@setOnEditorActionListener true
            }
            false
        }
        // Touching the box while recording stops recognition and clears the partial text; the
        // touch itself is not consumed.
        mSearchEdit?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (mSendIconStatus == 4) {
                        SpeechRecognizerHelper.stopRecognizer()
                        performSoundAnimate(false)
                        mSearchEdit?.setText("")
                    }
                }
            }
            return@setOnTouchListener false
        }
        // After the keyboard opens or closes, the list re-scrolls to the end only if the user was
        // already there.
        KeyboardHelper.setListener(
            this,
            object : KeyboardHelper.OnKeyBoardListener {
                override fun onkeyBoardChanged(isShow: Boolean, height: Int) {
                    if (mIsScrollBottom) {
                        smoothScrollToLastPosition()
                    }
                }
            }
        )
        // Runs on every layout pass of the content view; isSetItemHeightMoreThanScreen makes it
        // turn auto-follow off only once per answer.
        findViewById<FrameLayout>(android.R.id.content).viewTreeObserver.addOnGlobalLayoutListener {
            // 回答高度超过可视区域后不再自动滚动到底部
            mCurrentResSearchAiResponseBean?.poistion?.let { pos ->
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(pos)
                // For example, on a 2400 px screen with mDp299 at 900 px, an answer row taller
                // than 1500 px stops auto-follow.
                if (holder != null && holder.itemView.height > SizeHelper.getScreenHeight() - mDp299) {
                    mCurrentResSearchAiResponseBean?.let { bean ->
                        if (!bean.isSetItemHeightMoreThanScreen) {
                            mIsAutomaticallyTopUp = false
                            mCurrentResSearchAiResponseBean?.isSetItemHeightMoreThanScreen = true
                        }
                    }
                }
            }
        }
        // A deep-link keyword makes the screen act at once by running the send button's click
        // logic with the current icon status.
        if (mExternalKeyword != null) {
            mSoundLottieAnimationView?.performClick()
        }

        // A mode of 0 from the event keeps the current mode but still redraws the chip.
        XEventBus.observe<Int>(
            this, "refresh_ai_mode",
            true
        ) { mode ->
            if (mode != 0) {
                mQaMode = mode
            }
            setModeView()
        }
    }

    /**
     * Mode 2 gets the k drawables and primary text colour; modes 1 and 3 get the s drawables and
     * the deepthink colour.
     */
    private fun setModeView() {
        if (mQaMode == 2) {
            findViewById<View>(R.id.cl_search_mode).setBackgroundResource(R.drawable.ai_search_mode_k_shape)
            findViewById<HwImageView>(R.id.icon_search_mode).setImageResource(R.drawable.ai_search_mode_k)
            findViewById<TextView>(R.id.tv_mode).setTextColor(AppContext.appContext.getColor(R.color.magic_color_text_primary))
        } else {
            findViewById<View>(R.id.cl_search_mode).setBackgroundResource(R.drawable.ai_search_mode_s_shape)
            findViewById<HwImageView>(R.id.icon_search_mode).setImageResource(R.drawable.ai_search_mode_s)
            findViewById<TextView>(R.id.tv_mode).setTextColor(AppContext.appContext.getColor(R.color.ai_search_mode_deepthink_color))
        }
    }

    private fun startWidthAnimation(show: Boolean) {
        val startWidth = mClSearchMode?.measuredWidth ?: 0
        val endWidth = if (show) mDp90 else mDp38
        val per = (mDp90 - mDp38) / 10
        val animator = ValueAnimator.ofInt(startWidth, endWidth)
        animator.duration = 300L
        animator.addUpdateListener { valueAnimator ->
            val width = valueAnimator.animatedValue as Int
            val layoutParams = mClSearchMode?.layoutParams
            layoutParams?.width = width
            mClSearchMode?.layoutParams = layoutParams
            val alphaStep = 10 - (mDp90 - width) / per
            mTvSearchMode?.alpha = alphaStep / 10.0f
        }
        animator.start()
    }

    /**
     * Returns Any because the two branches have unrelated types; callers cast it with the same SDK
     * check.
     */
    private fun getMCallBack(): Any {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback { doWithBackPressed() }
        } else {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On older levels a back press is ignored while KeyboardHelper reports the
                    // search keyboard as shown.
                    if (!KeyboardHelper.isShowKeyboardSearch()) {
                        doWithBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard and clears the box before finishing, so the text watcher resets the send
     * icon.
     */
    fun doWithBackPressed() {
        hideKeyboard(mSearchEdit)
        mSearchEdit?.setText("")
        finish()
    }

    /**
     * Copies text through the adapter's removeSpecialChars and toasts success; any failure, such
     * as a missing clipboard service, is only logged.
     */
    private fun copy(content: String?) {
        runCatching {
            val md5 = mAdapter?.removeSpecialChars(content)
            val clipboardManager =
                AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, md5))
            XToast.showShortToast(R.string.app_welfare_gift_copy_success)
        }.onFailure {
            GCLog.e(TAG, "copy failed, msg=" + it.message)
        }
    }

    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // An empty box goes through setSendBtn, which honours mIsEnable. Non-empty text switches
        // to the send icon unless recording, so dictated text does not replace the recording
        // state.
        override fun afterTextChanged(s: Editable) {
            mSearchKeyword = s.toString()
            if (mSearchKeyword.isEmpty()) {
                setSendBtn(false)
            } else if (mSendIconStatus != 4) {
                setSendBtnByHasInput(true)
            }
        }
    }

    /**
     * Appends a question row, an answer row and a 20002 row, and makes the answer row current. It
     * switches the screen to answering mode and returns the answer row for requestData.
     */
    private fun addContentEndAiItem(
        roundID: Int? = null,
        aiContentStr: String,
        aiEntrance: Int
    ): AiSearchItemBean {
        // Any speech playback of the previous answer is stopped before the new question.
        SpeechSpeakHelper.stop()
        performSoundPlayAnimate(false)
        mIsAutomaticallyTopUp = true
        mAiEntrance = aiEntrance
        removeBottomView()
        performWelcomeIconAnimate(true)
        AiSearchItemBean().apply {
            searchContent = aiContentStr
            type = 20000
            // poistion is the adapter count before adding, so it is the row's own index. For
            // example, with a header and one 20002 row present (count 2) the question gets 2, the
            // answer 3, and the trailing row sits at 4.
            poistion = mAdapter?.itemCount ?: 0
            mAdapter?.addData(this)
        }
        // The stop button replaces the input buttons until the answer completes or is stopped.
        binding.clStopGenerate.visibility = View.VISIBLE
        findViewById<View>(R.id.cl_button_contain)?.visibility = View.GONE
        // A previous answer stopped mid-stream (status 3) moves to 4, so the observer drops any of
        // its late emissions.
        mCurrentResSearchAiResponseBean?.takeIf { it.status == 3 }?.run {
            status = 4
        }
        val answerItem = AiSearchItemBean().apply {
            searchContent = aiContentStr
            type = 20003
            status = 0
            poistion = mAdapter?.itemCount ?: 0
            mQaMode = this@AiSearchActivity.mQaMode
            if (roundID != null) {
                this.roundID = roundID
            }
            // Whatever the argument, the round is taken from the pre-incremented counter; for
            // example, -1 becomes 0 for the first question.
            kotlin.runCatching { this.roundID = ++mRoundID }
        }.apply {
            mAdapter?.addData(this)
            isHasInit = false
            // From here on the observer, stop button and send button work on this new row.
            this@AiSearchActivity.mCurrentResSearchAiResponseBean = this
        }
        AiSearchItemBean().apply {
            type = 20002
        }.run {
            mAdapter?.addData(this)
        }
        // A full refresh is needed because three rows were added at once.
        mAdapter?.notifyDataSetChanged()
        smoothScrollToLastPosition()
        binding.scrollToBottomButton.visibility = View.GONE
        // Input is disabled until the answer completes or is stopped, and the send icon switches
        // to its busy state.
        mIsEnable = false
        setSendBtn(false)
        return answerItem
    }

    /**
     * Called with entrance 4 from the keyboard action and the send button.
     */
    internal fun sendText(aiEntrance: Int) {
        // An empty box does nothing at all, not even the busy toast.
        if (mSearchEdit?.text.toString().isEmpty()) return
        if (!mIsEnable) {
            XToast.showShortToast(R.string.ai_click_send_toast)
            return
        }
        // Whitespace-only text is discarded: the box is cleared, the keyboard hidden and the send
        // icon reset, and nothing is sent.
        if (mSearchEdit?.text.toString().trim().isEmpty()) {
            mSearchEdit?.setText("")
            hideKeyboard(mSearchEdit)
            setSendBtn(false)
            return
        }
        reportAiLikeResult()
        val addContentEndAiItem =
            addContentEndAiItem(aiContentStr = mSearchEdit?.text.toString(), aiEntrance = aiEntrance)
        requestData(addContentEndAiItem)
        hideKeyboard(mSearchEdit)
        // Clearing the box after sending triggers the text watcher, which sets the idle send icon.
        mSearchEdit?.setText("")
    }

    /**
     * Reports only when the user touched like or unlike on the current answer, sending each flag
     * as 1 or 0. Called before a new question replaces it and in onDestroy.
     */
    private fun reportAiLikeResult() {
        mCurrentResSearchAiResponseBean?.let {
            if (it.isHasClickLike || it.isHasClickUnLike) {
                val like = if (it.isLike) 1 else 0
                val unlike = if (it.isUnlike) 1 else 0
                AiSearchReportHelper.reportAiLikeResult(
                    mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode,
                    mSysSessionId, mRoundID, like, unlike,
                    mAiEntrance, mainAppPackage, reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                    reportFragmentParamBean?.current_page_code
                        ?: ReportArgsHelper.current_page_code,
                    reportFragmentParamBean?.first_page_id ?: "",
                    reportFragmentParamBean?.current_page_id ?: "",
                    reportFragmentParamBean?.from_page_code
                        ?: ReportArgsHelper.from_page_code,
                    reportFragmentParamBean?.from_page_id
                        ?: ReportArgsHelper.from_page_id.toString(),
                    if (mDpPkgName.isEmpty()) "F227" else ""
                )
            }
        }
    }

    private fun removeBottomView() {
        mAdapter?.data?.apply {
            this.last().let { aiSearchItemBean ->
            }
        }
    }

    /**
     * Does nothing on an empty adapter. Scrolling is posted so it runs after the pending layout of
     * newly added rows.
     */
    internal fun smoothScrollToLastPosition() {
        mAdapter?.let { adapter ->
            val itemCount = adapter.itemCount
            if (itemCount < 1) return

            mIsScrollingToBottom = true
            // With only the header present, a 20002 row is appended first, and the count is read
            // again when the post runs so the new row is the target.
            if (itemCount == 1) {
                AiSearchItemBean().apply { type = 20002 }.run {
                    mAdapter?.addData(this)
                }
                binding.recyclerView.post(Runnable {
                    binding.recyclerView.scrollToPosition(mAdapter?.itemCount!! - 1)
                    mIsScrollingToBottom = false
                })
            } else if (itemCount > 1) {
                // itemCount is captured before posting, so rows added in the meantime are not
                // included.
                binding.recyclerView.post(Runnable {
                    binding.recyclerView.scrollToPosition(itemCount - 1)
                    mIsScrollingToBottom = false
                })
            }
            // The floating button is hidden right away, before the posted scroll runs.
            binding.scrollToBottomButton.visibility = View.GONE
        }
    }

    /**
     * Prepares an answer's text view for streaming: clears earlier state, starts a stream with
     * empty text and installs listeners, then marks the bean as streaming (status 2) and
     * initialised.
     */
    private fun initStv(textView: StreamTextView, it: AiSearchItemBean) {
        with(textView) {
            resetState()
            notifyStreamStart()
            setText(SpannableString.valueOf(""))

            // When the reveal animation ends before the stream's end flag arrived while still
            // streaming, endIcon is set to 1, unless isEndTypeSetted is already set.
            onAnimationEndListener = {
                if (!it.isEndTypeSetted && it.aiBean?.data?.isEnd != true && mCurrentResSearchAiResponseBean?.status == 2) {
                    it.endIcon = 1
                }
            }
            // Each text relayout either follows the answer to the bottom or, with auto-follow off,
            // shows the scroll-to-bottom button; a stopped answer (status 3) triggers neither.
            onTextLayoutChangeListener = {
                mCurrentResSearchAiResponseBean?.let { aiSearchItemBean ->
                    if (mIsAutomaticallyTopUp && aiSearchItemBean.status != 3) {
                        smoothScrollToLastPosition()
                    } else if (aiSearchItemBean.type != 20002 && aiSearchItemBean.status != 3) {
                        it.needGone = 0
                        binding.scrollToBottomButton.visibility = View.VISIBLE
                    }
                }
            }
        }
        it.status = 2
        it.isHasInit = true
    }


    /**
     * Builds a new request from the answer row. External keyword and deep-link package override
     * the question text and package, and both force mQaMode to 3, which then stays for later
     * questions until the chip or an event changes it.
     */
    private fun requestData(aiSearchItemBean: AiSearchItemBean) {
        mRequestSearchAiBean = AiRequestSearchReq()
        if (mExternalKeyword != null) {
            mRequestSearchAiBean!!.searchKey = mExternalKeyword
            this.mQaMode = 3
        } else {
            mRequestSearchAiBean!!.searchKey = aiSearchItemBean.searchContent
        }

        if (mDpPackageName != null) {
            mRequestSearchAiBean!!.packageName = mDpPackageName
            this.mQaMode = 3
        }

        if (mDpCharacterName != null) {
            mRequestSearchAiBean!!.characterName = mDpCharacterName
        }
        // Session ids are shared by all rounds of a conversation; roundId comes from the answer
        // row.
        mRequestSearchAiBean!!.qaMode = this.mQaMode
        mRequestSearchAiBean!!.sessionId = mSessionId
        mRequestSearchAiBean!!.sysSessionId = mSysSessionId
        mRequestSearchAiBean!!.roundId = aiSearchItemBean.roundID
        startSearchAi(mRequestSearchAiBean)

    }

    /**
     * Runs on the view model: the request is stored when non-null, then newAiSearch starts with
     * the current answer row, whose data is later emitted to the observer.
     */
    private fun startSearchAi(requestSearchAiBean: AiRequestSearchReq?) {
        viewModel?.run {
            requestSearchAiBean?.let { mRequestSearchAiBean = it }
            newAiSearch(mCurrentResSearchAiResponseBean)
        }
    }

    /**
     * Handles the new-conversation icon. Fast repeats are ignored by key TAG, and the click is
     * reported even when it changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onIconMenuClick(iconMenu: View) {
        super.onIconMenuClick(iconMenu)

        if (isFastExecute(key = TAG)) {
            return
        }

        AiSearchReportHelper.reportAiClick(
            mCurrentResSearchAiResponseBean?.mQaMode ?: mQaMode, mSysSessionId, mRoundID,
            ReportClickType.AI_CLICK_FRESH_SESSION.code, mAiEntrance, mainAppPackage,
            reportFragmentParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: "",
            reportFragmentParamBean?.current_page_id ?: "",
            reportFragmentParamBean?.from_page_code
                ?: ReportArgsHelper.from_page_code,
            reportFragmentParamBean?.from_page_id
                ?: ReportArgsHelper.from_page_id.toString(),
            if (mDpPkgName.isEmpty()) "F227" else ""
        )
        // No question yet in this conversation, so there is nothing to reset.
        if (mRoundID == -1) {
            XToast.showShortToast(R.string.ai_search_already_a_new_conversation)
            return
        }

        // A reset is refused while an answer is waiting or streaming. Otherwise new session ids
        // are drawn, all rows including the header are removed and the blink animation is played
        // again.
        if (mCurrentResSearchAiResponseBean?.status != 0 &&
            mCurrentResSearchAiResponseBean?.status != 2
        ) {
            resetConversationParams()
            // clear search history
            mAdapter?.clearData()
            mAdapter?.notifyDataSetChanged()
            XToast.showShortToast(R.string.ai_search_new_conversation_has_been_initiated)
            performBlinkAnimate(true)
            smoothScrollToLastPosition()
        } else {
            XToast.showShortToast(R.string.ai_click_send_toast)
        }
    }

    /**
     * After this, the next question starts again at round 0 with new session ids.
     */
    private fun resetConversationParams() {
        mSysSessionId = SecureRandomUtils.generateSecureRandomStringByBytes(SESSION_BYTES_LENGTH)
        mSessionId = SecureRandomUtils.generateSecureRandomStringByBytes(SESSION_BYTES_LENGTH)
        mRoundID = -1
    }

    override fun getActivityTitle(): String {
        return AppContext.appContext.getString(R.string.ai_activity_title)
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun needShowTopBarMarginWithoutNoTopBar(): Boolean {
        return true
    }


    /**
     * Asks for the record-audio permission first. A refusal that includes that permission shows
     * the settings dialog instead of recording.
     */
    private fun startSpeechRecognizer() {
        PermissionHelper.request(
            permissions = mutableListOf(PermissionHelper.getRecordAudioPermission()).toTypedArray(),
            permissionListener = object :
                IPermissionListener {
                // Once allowed, the hint shows the recording tip, the recording animation starts
                // and recognition begins with results sent to AiSearchRecognizerListener.
                override fun onAllowed(isFirstEmpower: Boolean) {
                    GCLog.d(TAG, "startSpeechRecognizer onAllowed permission")
                    PermissionHelper.destroy()

                    mSearchEdit?.hint = AppContext.appContext.getString(R.string.ai_search_sound_tip)
                    performSoundAnimate(true)
                    mSendIconStatus = 4
                    SpeechRecognizerHelper.startRecognizer(AiSearchRecognizerListener(this@AiSearchActivity))
                }

                override fun onRefused(permissions: MutableList<String>?) {
                    if (permissions?.contains(
                            PermissionHelper.getRecordAudioPermission()
                        ) == true
                    ) {
                        showSettingDialog(R.string.permission_content_record_audio)
                    }
                }

            }
        )
    }

    private val mSpeechRecognizerListener = object : SpeechRecognizerCallback {
        override fun onBeginningOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        override fun onError(code: Int, errorMessage: String?) {
            when (code) {
                SpeechRecognizerHelper.CODE_SPEECH_ERROR_NO_MATCH,
                SpeechRecognizerHelper.CODE_SPEECH_ERROR_SPEECH_TIMEOUT -> {
                    mSoundLottieAnimationView?.post {
                        val finishDelay: Long = 0
                        mSoundLottieAnimationView?.postDelayed(
                            { performSoundAnimate(false) }, finishDelay
                        )
                        mSearchEdit?.setText("")
                    }
                }
                else -> {
                    mSearchEdit?.setText("")
                    performSoundAnimate(false)
                }
            }
        }

        override fun onPartialResults(text: String?) {
            GCLog.i(TAG, text + "onPartialResults=" + System.currentTimeMillis())
        }

        override fun onFinalResults(text: String?) {
            GCLog.i(TAG, text + "onFinalResults=" + System.currentTimeMillis())
            mSearchEdit?.setText(text)
            if (mSendIconStatus != 4) return
            mSoundLottieAnimationView?.postDelayed({
                mSendIconStatus = 3
                sendText(4)
            }, mSpeechFinalDelay)
        }

        override fun onReadyForSpeech() {
        }


    }

    private val mSpeechSpeakListener = object : SpeechSpeakCallback {
        override fun onSynthesizeBegin() {
        }

        override fun onSynthesizeEnd() {
            SpeechSpeakHelper.stop()
            performSoundPlayAnimate(false)
        }

    }

    /**
     * Swaps the answer text's title marker: 0 start to pause, 1 pause to start, 2 pause to end, 3
     * start to end. It does nothing when the titles or text are missing, and runCatching absorbs
     * any failure.
     */
    internal fun replaceTitle(type: Int) {
        kotlin.runCatching {
            if (mCurrentResSearchAiResponseBean?.aiTitleVo == null || mCurrentResSearchAiResponseBean?.aiContentSb == null) {
                return@runCatching
            }
            when (type) {
                0 -> replaceIfPresent(
                    mCurrentResSearchAiResponseBean?.aiContentSb!!,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.startAiTitle,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.pauseAiTitle
                )
                1 -> replaceIfPresent(
                    mCurrentResSearchAiResponseBean?.aiContentSb!!,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.pauseAiTitle,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.startAiTitle
                )
                2 -> replaceIfPresent(
                    mCurrentResSearchAiResponseBean?.aiContentSb!!,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.pauseAiTitle,
                    mCurrentResSearchAiResponseBean?.aiTitleVo!!.endAiTitle
                )
                3 -> {
                    replaceIfPresent(
                        mCurrentResSearchAiResponseBean?.aiContentSb!!,
                        mCurrentResSearchAiResponseBean?.aiTitleVo!!.startAiTitle,
                        mCurrentResSearchAiResponseBean?.aiTitleVo!!.endAiTitle
                    )
                }
            }
        }
    }

    /**
     * Replaces only the first match, and only when both strings are non-null. For example, with
     * text "abcXYZ", old "XYZ" and new "Q" the buffer becomes "abcQ".
     */
    private fun replaceIfPresent(sb: StringBuffer, oldString: String?, newString: String?) {
        if (oldString != null && newString != null) {
            val startIndex = sb.indexOf(oldString)
            if (startIndex != -1) {
                sb.replace(startIndex, startIndex + oldString.length, newString)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * On every resume the shared report arguments are pointed at this page before the page visit
     * is reported.
     */
    override fun onResume() {
        super.onResume()
        with(ReportArgsHelper) {
            first_page_code = ReportPageCode.AI_SEARCH.code
            current_page_code = ReportPageCode.AI_SEARCH.code
            XReportParams.PagesParams.first_page_type = "F226"
            XReportParams.PagesParams.current_page_type = "F226"
            AiSearchReportHelper.reportAiPageVisit(
                mainAppPackage,
                reportFragmentParamBean?.first_page_code ?: first_page_code,
                reportFragmentParamBean?.current_page_code ?: current_page_code,
                reportFragmentParamBean?.first_page_id ?: "",
                reportFragmentParamBean?.current_page_id ?: "",
                reportFragmentParamBean?.from_page_code ?: from_page_code,
                reportFragmentParamBean?.from_page_id ?: from_page_id.toString(),
                if (mDpPkgName.isEmpty()) "F227" else ""
            )
        }
    }

    /**
     * Leaving the screen stops speech playback and any active recording, clearing dictated text.
     */
    override fun onStop() {
        super.onStop()
        performSoundPlayAnimate(false)
        SpeechSpeakHelper.stop()
        if (mSendIconStatus == 4) {
            SpeechRecognizerHelper.stopRecognizer()
            performSoundAnimate(false)
            mSearchEdit?.setText("")
        }
    }

    /**
     * The speech SDK is only initialised on devices that report speech support.
     */
    override fun initData() {
        SpeechRecognizerHelper.apply { if (isSupportSpeech()) initSpeechSdk() }
    }

    /**
     * When no answer is waiting or streaming, a touch inside the mode chip's screen bounds goes to
     * dispatchTouchEventFromSuper instead of super.dispatchTouchEvent. The bounds are inclusive: a
     * chip at x 100 and 80 px wide covers 100 to 180.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val clSearchMode = findViewById<View>(R.id.cl_search_mode)
        if (clSearchMode != null) {
            val currentStatus = mCurrentResSearchAiResponseBean?.status
            if (currentStatus != 0 && currentStatus != 2) {
                val place = IntArray(2)
                clSearchMode.getLocationOnScreen(place)
                val startX: Int = place[0]
                val startY: Int = place[1]
                val endX: Int = startX + clSearchMode.width
                val endY: Int = startY + clSearchMode.height
                val rawX: Int = ev.rawX.toInt()
                val rawY: Int = ev.rawY.toInt()
                if ((rawX in startX..endX) && (rawY in startY..endY)) {
                    return dispatchTouchEventFromSuper(ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Light theme gets dark status bar text; night mode gets light text. The layout draws full
     * screen under the bars.
     */
    override fun setStatusBar() {
        val isDarkTheme = (AppContext.appContext.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_YES) != 0
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!isDarkTheme)
            .fullScreen(true)
            .navigationBarColor(R.color.color_white_p_99)
            .init()
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        with(AiSearchActivityParam) { inject(bundle) }
    }

    /**
     * Recomputes the deep-link package and reported package like initParam and reloads query
     * words. mPackageName and the report bean keep their first values.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mDpPkgName = IntentUtils.safeGetStringExtra(intent, "key_package_name") ?: ""
        GCLog.d(TAG, "onNewIntent mDpPkgName = $mDpPkgName")
        mDpPkgName = if (mDpPkgName.isEmpty()) "" else mDpPkgName.replace("\"", "")
        mainAppPackage = mDpPkgName.ifEmpty { mPackageName }
        setIntent(intent)
        aiSearchQueryWords()
    }

    override fun onDestroy() {
        // Reported before teardown while the current answer bean is still set.
        reportAiLikeResult()
        super.onDestroy()
        XEventBus.removeObserve("refresh_ai_mode", this)
        mSearchEdit?.removeTextChangedListener(textChangedListener)
        // Falls back to a new callback only if none was stored; both branches cast with the same
        // SDK check used at registration.
        val mCallBack = mBackCallBack ?: getMCallBack()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(mCallBack as OnBackInvokedCallback)
        } else (mCallBack as OnBackPressedCallback).remove()
        // Deep-link values are cleared and any outstanding request is stopped, then every
        // animation and speech component is stopped.
        clearDpData()
        viewModel.stopAiSearch()
        mHeadLottieAnimationView?.cancelAnimation()
        mHeadLottieAnimationView?.removeAllUpdateListeners()
        mHeadLottieAnimationView?.removeAllAnimatorListeners()

        mSoundLottieAnimationView?.cancelAnimation()
        mSoundLottieAnimationView?.removeAllUpdateListeners()
        mSoundLottieAnimationView?.removeAllAnimatorListeners()

        mHeadLottieAnimationView?.removeCallbacks(null)
        mCopyView?.removeCallbacks(null)

        performWelcomeIconAnimate(false)
        performBlinkAnimate(false)
        performSoundAnimate(false)
        performSoundTopAnimate(false)
        performSoundPlayAnimate(false)

        SpeechRecognizerHelper.stopRecognizer()
        SpeechSpeakHelper.stop()
    }

    private fun clearDpData() {
        mDpPackageName = null
        mExternalKeyword = null
        mDpCharacterName = null
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Sizes the status bar spacer to the real status bar height and keeps the content from adding
     * top padding. Then it makes the top bar transparent and adds the new-conversation icon.
     */
    private fun initTopBar() {
        binding.clContent.ignoreTopPadding = true
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val constraintLayoutParams = binding.viewStatus.layoutParams
        constraintLayoutParams.height = statusBarHeight
        binding.viewStatus.layoutParams = constraintLayoutParams
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarTransparent(true)
        setTopBarWithColor(Color.TRANSPARENT)
        setTopBarStatusBarHeight()
        setFreshConversationIcon()
    }

    /**
     * Does nothing unless both a drawable and a colour are given. The drawable is mutated before
     * tinting, so other users of the same resource keep their colour.
     */
    private fun setImageColor(imageView: ImageView, @DrawableRes drawableId: Int?, @ColorRes colorId: Int?) {
        var context = imageView.context
        drawableId?.let { drawableId ->
            var drawable = ContextCompat.getDrawable(context, drawableId)?.mutate()
            colorId?.let { colorId ->
                val color = ContextCompat.getColor(context, colorId)
                drawable?.setTint(color)
                imageView.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Only acts when the button is not yet visible. With color true it also applies the card tint
     * and a shadow fading from 30% black to transparent; callers pass true when the button was
     * GONE.
     */
    internal fun showToBottomButton(color: Boolean) {
        if (binding.scrollToBottomButton.visibility != View.VISIBLE) {
            binding.scrollToBottomButton.visibility = View.VISIBLE
            if (color) {
                var mStartColor: Int
                mStartColor = R.color.magic_card_bg
                val colorStateList = ContextCompat.getColorStateList(
                    AppContext.appContext, mStartColor
                )
                binding.scrollToBottomButton.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
                binding.scrollToBottomButton.backgroundTintList = colorStateList
                val colors = intArrayOf(
                    ContextCompat.getColor(AppContext.appContext, R.color.color_black_p_30),
                    Color.TRANSPARENT
                )
                binding.scrollToBottomButton.setShadowColors(colors)
            }
        }
    }

    /**
     * Builds one JSON object per word with its source type, its text when non-empty, and a
     * position of sort + 1, so sort 0 is reported as position 1. The whole array is sent as a
     * single exposure event.
     */
    private fun reportAiQueryWordExposure(queryWords: List<AiQueryWordBean>?) {
        val asJsonArray = JsonArray()
        queryWords?.forEach {
            val jsonObject = JsonObject()
            jsonObject.addProperty("ai_reqword_type", it.queryWordSourceType)
            if (!it.queryWord.isNullOrEmpty()) jsonObject.addProperty("word", it.queryWord)
            jsonObject.addProperty("item_pos", it.sort + 1)
            asJsonArray.add(jsonObject)
        }
        AiSearchReportHelper.reportAiQueryWordsExpo(
            from_ass_id = if (mDpPkgName.isEmpty()) "F227" else "",
            main_app_package = mainAppPackage,
            exposure = asJsonArray.toString(),
            first_page_code = reportFragmentParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            current_page_code = reportFragmentParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            first_page_id = reportFragmentParamBean?.first_page_id ?: "",
            current_page_id = reportFragmentParamBean?.current_page_id ?: "",
            from_page_code = reportFragmentParamBean?.from_page_code
                ?: ReportArgsHelper.from_page_code,
            from_page_id = reportFragmentParamBean?.from_page_id
                ?: ReportArgsHelper.from_page_id.toString()
        )
    }

    /**
     * Reports one tapped suggestion with its source type, text and sort value, plus the shared
     * page parameters.
     */
    private fun reportAiQueryWordsClick(item: AiQueryWordBean) {
        AiSearchReportHelper.reportAiQueryWordsClick(
            from_ass_id = if (mDpPkgName.isEmpty()) "F227" else "",
            main_app_package = mainAppPackage,
            ai_reqword_type = item.queryWordSourceType,
            word = item.queryWord.toString(),
            item_pos = item.sort.toString(),
            first_page_code = reportFragmentParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            current_page_code = reportFragmentParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            first_page_id = reportFragmentParamBean?.first_page_id ?: "",
            current_page_id = reportFragmentParamBean?.current_page_id ?: "",
            from_page_code = reportFragmentParamBean?.from_page_code
                ?: ReportArgsHelper.from_page_code,
            from_page_id = reportFragmentParamBean?.from_page_id
                ?: ReportArgsHelper.from_page_id.toString()
        )
    }

    companion object {
        const val TAG = "AiSearchActivity"
    }

}
