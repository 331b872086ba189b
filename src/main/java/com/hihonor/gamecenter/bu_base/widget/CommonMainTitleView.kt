/*
 * A search title bar widget that shows rotating hot search words and turns taps on the bar, the
 * search icon and the search text into listener callbacks or into a jump to an app detail page.
 * Rotation is driven by MyHandler. startHotWordsRolling copies the list and posts a message,
 * handleMessage calls changeWord while the bar is unfolded, and changeWord moves the cursor, shows
 * that word and queues the next tick after mRollingTime. The click handlers in the companion
 * object read the word at mHotWordCursor from the same list the rotation writes. setIsUseNewStyle
 * should run before the background and colour setters, because they branch on mIsNewStyle.
 * clearListener drops the callbacks and the exit shared element callback.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference

@NBSInstrumented
class CommonMainTitleView : LinearLayout {
    private var mMainView: View? = null

    private var mSearchChildViewClickListener: SearchChildViewClickListener? = null

    private var mVerticalTextSwitcherView: VerticalTextSwitcherView? = null

    /**
     * Created lazily by startHotWordsRolling; until then every scheduling call here is skipped by
     * the safe calls, so nothing rotates.
     */
    private var mHandler: MyHandler? = null

    private var mSearchIvBtn: ImageView? = null

    private var mSearchBarParent: View? = null

    private var mContext: Context? = null

    private var mSearchBtn: HwTextView? = null

    /**
     * A private copy of the list given to startHotWordsRolling, indexed by mHotWordCursor in both
     * the rotation and the click handlers.
     */
    private var mHotSearchInfoList: MutableList<SearchHotAppBean>? = null

    /**
     * True only when the server frame config and the caller both ask for the new style (see
     * setIsUseNewStyle).
     */
    private var mIsNewStyle = false

    private var mLineView: View? = null

    /**
     * 热词滚动的当前游标，初始值为-1
     */
    private var mHotWordCursor = -1

    /**
     * 是否正在展示的标志位：
     */
    private var mIsUnfoldState = true

    /**
     * 热词轮播，是展示还是隐藏
     */
    private var mIsShowHotWord = false

    /**
     * Handed to the text switcher again on every word change, so a listener set after rotation
     * started still takes effect.
     */
    private var mOnTextChangeListener: OnTextChangeListener? = null

    /**
     * 设置热词切换时间
     */
    private var mRollingTime: Long = GcSPHelper.rollingWordTime * 1000L

    /**
     * 是否为沉浸式页面
     */
    private var mIsImmersivePage: Boolean? = null

    /**
     * 是否为沉浸式横向滚动Banner头部
     */
    private var mIsImmersiveHScrollBanner: Boolean? = null

    /**
     * Passed to the text switcher, which calls it with the bean it switches to.
     */
    public interface OnTextChangeListener {
        fun onTextChange(searchHotAppBean: SearchHotAppBean?)
    }

    /**
     * Root clicks get the current word or null; onSearchBtnClick is reached only through
     * doClickHotWord for hot words whose type is not 1.
     */
    public interface SearchChildViewClickListener {
        /**
         * @param commonMainTitleView this
         * @param mainHotAppBean      热词
         */
        fun onRootViewClick(commonMainTitleView: CommonMainTitleView, mainHotAppBean: SearchHotAppBean?)

        /**
         * 只会热词 才会调用
         *
         * @param commonMainTitleView this
         * @param mainHotAppBean      热词
         * @param hotSearchWord       热词关键字
         */
        fun onSearchBtnClick(commonMainTitleView: CommonMainTitleView, mainHotAppBean: SearchHotAppBean?, hotSearchWord: String?)
    }

    /**
     * Each constructor ends in initView, so the layout and click wiring are the same however the
     * view is created.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        this.mOnTextChangeListener = listener
    }

    fun setSearchChildViewClickListener(listener: SearchChildViewClickListener?) {
        mSearchChildViewClickListener = listener
    }

    /**
     * True restarts rotation after one full delay. False cancels nothing, but handleMessage then
     * skips changeWord, so the loop stops after the next tick because nothing queues another.
     */
    fun setUnfoldState(isUnfoldState: Boolean) {
        this.mIsUnfoldState = isUnfoldState
        if (mIsUnfoldState) {
            resumeStartHotWordsRolling()
        }
    }

    /**
     * 修改热词展示的配置
     *
     * @param isShowHotWord 是否展示热词
     */
    fun setShowHotWord(isShowHotWord: Boolean) {
        // changeWord runs only on a false-to-true change, so repeated calls do not move the cursor
        // more than once.
        if (isShowHotWord) {
            if (mIsShowHotWord != isShowHotWord) {
                mIsShowHotWord = isShowHotWord
                changeWord()
            }
        } else {
            // Pending switches are cancelled before the prompt replaces the word. The new style
            // shows empty text and the old style shows the search label.
            mHandler?.removeMessages(HANDLER_SEARCH_HOT_WORD)
            if (mIsShowHotWord != isShowHotWord) {
                if (mIsNewStyle) {
                    mVerticalTextSwitcherView?.setData(makePromptInfo(""), true)
                } else {
                    mVerticalTextSwitcherView?.setData(
                        makePromptInfo(
                            resources.getString(R.string.zy_search)
                        ),
                        true
                    )
                }
            }
        }
        mIsShowHotWord = isShowHotWord
    }

    fun setSearchTextColor(@ColorRes resId: Int) {
        mVerticalTextSwitcherView?.changeTextColor(resId)
    }

    fun setSearchHitText(text: String) {
        mVerticalTextSwitcherView?.setData(makePromptInfo(text), true)
    }

    fun setSearchVisible(visible: Int) {
        mSearchBarParent?.visibility = visible
    }

    /**
     * In the new style drawableRes is ignored: white when either immersive flag is true, otherwise
     * blue. The background of the current word is then refreshed to match.
     */
    fun setSearchBackground(@DrawableRes drawableRes: Int, isImmersivePage: Boolean? = null, isHScrollBannerHead: Boolean? = null) {
        mIsImmersivePage = isImmersivePage
        mIsImmersiveHScrollBanner = isHScrollBannerHead
        if (mIsNewStyle) {
            if ((isImmersivePage == true) || (isHScrollBannerHead == true)) {
                mSearchBarParent?.setBackgroundResource(R.drawable.search_bg_shape_new_white)
            } else {
                mSearchBarParent?.setBackgroundResource(R.drawable.search_bg_shape_new_blue)
            }
        } else {
            mSearchBarParent?.setBackgroundResource(drawableRes)
        }
        mHotSearchInfoList?.let {
            changeHotAppBeanColor(it)
        }
    }

    /**
     * Has an effect only in the new style; the divider also turns white in dark mode even on
     * non-immersive pages.
     */
    fun setSearchBtColorByIsImmersivePage(isImmersivePage: Boolean, isImmersiveHScrollBanner: Boolean = false) {
        mIsImmersivePage = isImmersivePage
        mIsImmersiveHScrollBanner = isImmersiveHScrollBanner
        if (mIsNewStyle) {
            if (isImmersivePage || isImmersiveHScrollBanner) {
                mSearchBtn?.setTextColor(AppContext.getColor(R.color.game_center_base_white))
            } else {
                mSearchBtn?.setTextColor(AppContext.getColor(R.color.game_accent))
            }
            val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            if (isImmersivePage || isDarkMode || isImmersiveHScrollBanner) {
                mLineView?.setBackgroundResource(R.drawable.bg_line_vertical_white)
            } else {
                mLineView?.setBackgroundResource(R.drawable.bg_line_vertical)
            }
        }
    }

    /**
     * tintRes is resolved as a colour state list and applied as the icon's image tint.
     */
    fun setSearchBtn(@DrawableRes resId: Int, tintRes: Int) {
        mSearchIvBtn?.setImageResource(resId)
        val colorStateList = ContextCompat.getColorStateList(AppContext.appContext, tintRes)
        mSearchIvBtn?.imageTintList = colorStateList
    }

    /**
     * 重新开始自动轮播
     *
     * @param hotSearchList 热词数据列表
     */
    fun startHotWordsRolling(hotSearchList: List<SearchHotAppBean>?) {
        // An empty or null list stops all messages, clears the stored words and blanks the text.
        // The cursor is not reset, so with cursor 2 the next list starts at index 3, or at 0 if it
        // has three words or fewer.
        if (hotSearchList.isNullOrEmpty()) {
            mHandler?.removeCallbacksAndMessages(null)
            mHotSearchInfoList?.clear()
            mVerticalTextSwitcherView?.setData(makePromptInfo(""), true)
        } else {
            // Copied so that later changes to the caller's list do not reach the rotation or the
            // clicks.
            mHotSearchInfoList = ArrayList(hotSearchList)
            if (mHandler == null) {
                mHandler = MyHandler(this)
            }
            mHandler?.removeCallbacksAndMessages(null)
            // Posted without delay so the first word shows at once. From the starting cursor of -1
            // the first changeWord shows index 0, provided hot words are switched on; otherwise
            // changeWord returns without queueing another tick.
            mHandler?.sendEmptyMessage(HANDLER_SEARCH_HOT_WORD)
        }
    }

    /**
     * 继续自动轮播
     */
    fun resumeStartHotWordsRolling() {
        // Waits one full interval before switching, rather than changing the word the moment
        // rotation resumes.
        if (mHotSearchInfoList.isNullOrEmpty()) {
            return
        }
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.sendEmptyMessageDelayed(HANDLER_SEARCH_HOT_WORD, mRollingTime)
    }

    /**
     * 停止自动轮播，需要调用者手动调用
     */
    fun pauseHotWordsRolling() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun getSearchBtn(): ImageView? {
        return mSearchIvBtn
    }

    /**
     * Moves the cursor forward and wraps it. With 3 words the cursor goes 0, 1, 2 and then 3
     * resets to 0. When hot words are hidden the method returns before queueing a tick, so the
     * loop ends there.
     */
    fun changeWord() {
        if (!mIsShowHotWord) {
            return
        }
        val hotSearchList = mHotSearchInfoList
        if (!hotSearchList.isNullOrEmpty()) {
            runCatching {
                val size = hotSearchList.size
                mHotWordCursor++
                if (mHotWordCursor >= size) {
                    mHotWordCursor = 0
                }
                mVerticalTextSwitcherView?.setVerTextSwitcherViewListener(mOnTextChangeListener)
                setHotAppBean(hotSearchList)
            }.onFailure {
                mHotWordCursor = 0
                mVerticalTextSwitcherView?.setData(makePromptInfo(""), true)
            }
        }
        // Keeps at most one tick queued, because setShowHotWord can call this directly while a
        // handler message is already waiting.
        if (mHandler?.hasMessages(HANDLER_SEARCH_HOT_WORD) == true) {
            mHandler?.removeMessages(HANDLER_SEARCH_HOT_WORD)
        }
        mHandler?.sendEmptyMessageDelayed(HANDLER_SEARCH_HOT_WORD, mRollingTime)
    }

    /**
     * Returns null without touching the view when the cursor is negative or past the end of the
     * list; otherwise it shows that bean.
     */
    private fun setHotAppBean(list: List<SearchHotAppBean>?): SearchHotAppBean? {
        if (mHotWordCursor < 0) {
            return null
        }
        val topAppBean = list?.getOrNull(mHotWordCursor) ?: return null
        mVerticalTextSwitcherView?.setData(topAppBean, false)
        // The switcher gets true when either immersive flag is true and false when both are false
        // or null.
        mVerticalTextSwitcherView?.setBgColor(mIsImmersivePage == true || mIsImmersiveHScrollBanner == true)
        return topAppBean
    }

    /**
     * A bean that carries only display text, used for prompts and blank states instead of a real
     * hot word.
     */
    private fun makePromptInfo(text: String): SearchHotAppBean {
        val promptInfo = SearchHotAppBean()
        promptInfo.text = text
        return promptInfo
    }

    private fun initView(context: Context) {
        mContext = context
        orientation = VERTICAL

        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout and the ids are found through it.
        mMainView = LayoutInflater.from(context).inflate(R.layout.zy_common_main_title_view, this, true)
        mVerticalTextSwitcherView = mMainView?.findViewById(R.id.zy_main_title_search_animwords)

        mSearchBarParent = mMainView?.findViewById(R.id.zy_main_title_search_bar_parent)
        mSearchIvBtn = mMainView?.findViewById(R.id.zy_main_title_search_btn)
        mSearchBtn = mMainView?.findViewById(R.id.search_btn)
        mLineView = mMainView?.findViewById(R.id.view_divide_line2)
        // Each click is sent to a companion function together with this view, which reads the
        // shared cursor and list.
        mSearchBarParent?.setOnClickListener { onSearchBarClick(this@CommonMainTitleView, it) }
        AccessibilityHelper.setContentDescription(mSearchBarParent, resources.getString(R.string.zy_search))
        mSearchIvBtn?.setOnClickListener { onSearchIconClick(this@CommonMainTitleView, it) }
        mSearchBtn?.setOnClickListener { onSearchTextClick(this@CommonMainTitleView, it) }
        // An empty exit shared element callback is set on the host activity; clearListener later
        // removes it.
        val activity = ActivityManagerHelper.findActivity(mContext)
        if (activity != null) {
            ActivityCompat.setExitSharedElementCallback(activity, object : SharedElementCallback() {})
        }
    }

    /**
     * Refreshes only the background of the current word, and only when hot words are shown and the
     * cursor points to an existing entry.
     */
    private fun changeHotAppBeanColor(list: List<SearchHotAppBean>) {
        if (!mIsShowHotWord) {
            return
        }
        if (mHotWordCursor < 0) {
            return
        }
        val hotInfo = list.getOrNull(mHotWordCursor)
        if (hotInfo == null) {
            return
        }
        mVerticalTextSwitcherView?.setBgColor(mIsImmersivePage == true || mIsImmersiveHScrollBanner == true)
    }

    /**
     * @param fragmentActivity 上下文
     */
    fun getTransitionOption(fragmentActivity: FragmentActivity): ActivityOptionsCompat? {
        // Returns null if no activity is found for the view's context, in split mode, or when the
        // given activity is not that same context object. Otherwise it builds a scene transition
        // that shares the search bar under the search transition name.
        mContext?.let { mContext ->
            mSearchBarParent?.let {
                // 分屏下不支持搜索转场动画
                return if (ActivityManagerHelper.findActivity(mContext) == null ||
                    SplitModeUtil.isSplitMode(ActivityManagerHelper.findActivity(mContext))
                ) {
                    null
                } else {
                    if (fragmentActivity != mContext) {
                        return null
                    }
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ActivityManagerHelper.findActivity(mContext)!!, mSearchBarParent!!,
                        resources.getString(R.string.transition_name_search)
                    )
                }
            }
        }
        return null
    }

    /**
     * 防止引起内存泄漏，因此将回调清除掉
     *
     */
    fun clearListener() {
        // Clears both listeners and the exit shared element callback set in initView.
        mOnTextChangeListener = null
        mSearchChildViewClickListener = null
        val activity = ActivityManagerHelper.findActivity(mContext)
        if (activity != null) {
            ActivityCompat.setExitSharedElementCallback(activity, null)
        }
    }

    fun setIsUseNewStyle(isUseNewStyle: Boolean) {
        // For example, config false with isUseNewStyle true still gives the old style, which hides
        // the search text button and the divider.
        mIsNewStyle = BaseConfigMonitor.frameInfoResp?.isNewSearchBoxStyle == true && isUseNewStyle
        if (mIsNewStyle) {
            mSearchBtn?.visibility = VISIBLE
            mLineView?.visibility = VISIBLE
        } else {
            mSearchBtn?.visibility = GONE
            mLineView?.visibility = GONE
        }
    }

    /**
     * Type 1 opens the app detail page directly. Any other type goes to the listener with the
     * word's text; callers check that the listener is non-null before calling.
     */
    private fun doClickHotWord(context: Context?, hotWord: SearchHotAppBean) {
        if (hotWord.type == 1) {
            jumpToAppDetail(context, hotWord)
        } else {
            mSearchChildViewClickListener!!.onSearchBtnClick(this@CommonMainTitleView, hotWord, hotWord.text)
        }
    }

    /**
     * Does nothing when the bean has no appInfo. Otherwise it routes to the detail page with
     * FLAG_ACTIVITY_NEW_TASK, the base info bean if one can be built, refId (asserted non-null)
     * and fixed search source flags.
     */
    private fun jumpToAppDetail(context: Context?, hotWord: SearchHotAppBean) {
        val appInfo = hotWord.appInfo
        if (appInfo != null) {
            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            card.orFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val entity = AppDetailHeaderBean.getAppBaseInfoBean(appInfo)
            entity?.let {
                card.putSerializable("KEY_APP_BASE_INFO_BEAN", it)
            }
            card.putInt(appInfo.refId!!, "refId")
            card.putString("report_flag", "Search;from_search_home_recommend")
            card.putString("key_channel_info", appInfo.channelInfo)
            card.putString("source_flag", "Search")
            GoRouterHelper.safeGo(card, context)
        }
    }

    @SuppressLint("HandlerLeak")
    @NBSInstrumented
    private class MyHandler(view: CommonMainTitleView?) : Handler() {
        /**
         * Held weakly so queued messages do not keep the view alive; a collected view makes
         * handleMessage return.
         */
        private val mainTitleView: WeakReference<CommonMainTitleView>

        init {
            mainTitleView = WeakReference(view)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == HANDLER_SEARCH_HOT_WORD) {
                if (mainTitleView.get() == null) {
                    return
                }
                val titleView = mainTitleView.get()
                // While folded changeWord is skipped, and since changeWord is what queues the next
                // tick, rotation stays stopped until setUnfoldState(true) or
                // resumeStartHotWordsRolling.
                if (titleView != null && titleView.mIsUnfoldState) {
                    mainTitleView.get()!!.changeWord()
                }
            }
        }
    }

    companion object {
        private const val HANDLER_SEARCH_HOT_WORD = 1000

        @JvmStatic
        private fun onSearchBarClick(commonMainTitleView: CommonMainTitleView, view: View?) {
            // Every path pairs onClickEventEnter with exactly one onClickEventExit, including the
            // early returns.
            NBSActionInstrumentation.onClickEventEnter(view)
            if (commonMainTitleView.mSearchChildViewClickListener != null) {
                if (commonMainTitleView.mContext == null) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                var topAppBean: SearchHotAppBean? = null
                // The current word is used only when the cursor is inside the list. It is passed
                // on only while hot words are shown; otherwise the listener gets null.
                if (!commonMainTitleView.mHotSearchInfoList.isNullOrEmpty() &&
                    commonMainTitleView.mHotWordCursor >= 0 &&
                    commonMainTitleView.mHotWordCursor < commonMainTitleView.mHotSearchInfoList!!.size
                ) {
                    topAppBean = commonMainTitleView.mHotSearchInfoList!![commonMainTitleView.mHotWordCursor]
                }
                commonMainTitleView.mSearchChildViewClickListener!!.onRootViewClick(
                    commonMainTitleView,
                    topAppBean.takeIf { commonMainTitleView.mIsShowHotWord }
                )
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        private fun onSearchIconClick(commonMainTitleView: CommonMainTitleView, view: View?) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // In the new style the icon just repeats a bar click. In the old style it acts only on
            // a valid current word, and without one the tap does nothing.
            if (commonMainTitleView.mIsNewStyle) {
                commonMainTitleView.mSearchBarParent?.performClick()
            } else {
                if (commonMainTitleView.mSearchChildViewClickListener != null) {
                    if (commonMainTitleView.mHotSearchInfoList.isNullOrEmpty()) {
                        NBSActionInstrumentation.onClickEventExit()
                        return
                    }
                    if (commonMainTitleView.mHotWordCursor < 0 || commonMainTitleView.mHotWordCursor >= commonMainTitleView.mHotSearchInfoList!!.size) {
                        NBSActionInstrumentation.onClickEventExit()
                        return
                    }
                    val topAppBean = commonMainTitleView.mHotSearchInfoList!![commonMainTitleView.mHotWordCursor]
                    commonMainTitleView.doClickHotWord(commonMainTitleView.mContext, topAppBean)
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }


        @JvmStatic
        private fun onSearchTextClick(commonMainTitleView: CommonMainTitleView, view: View?) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // With no words the text tap falls back to a root click with null; with words but the
            // cursor out of range it does nothing.
            if (commonMainTitleView.mSearchChildViewClickListener != null) {
                if (commonMainTitleView.mHotSearchInfoList.isNullOrEmpty()) {
                    commonMainTitleView.mSearchChildViewClickListener!!.onRootViewClick(
                        commonMainTitleView,
                        null
                    )
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                val size = commonMainTitleView.mHotSearchInfoList!!.size
                if (commonMainTitleView.mHotWordCursor < 0 || commonMainTitleView.mHotWordCursor >= size) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                commonMainTitleView.doClickHotWord(
                    commonMainTitleView.mContext,
                    commonMainTitleView.mHotSearchInfoList!![commonMainTitleView.mHotWordCursor]
                )
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
