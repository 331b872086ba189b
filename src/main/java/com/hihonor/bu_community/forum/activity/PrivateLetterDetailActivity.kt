/*
 * Shows the private-letter conversation with one user, whose LetterUserBean arrives through the
 * "letter_user" extra injected in onNewIntentParams. initView builds a ComListPageHelper over the
 * recycler view, adapter and layout manager this class supplies, and fills the header from that
 * bean. initData, onRetryRequestData and onLoadMore ask the view model for letters by the bean's
 * userId. The lettersResp observer chooses between the empty and content views, trims the
 * adapter's data through removeDataIfNeed, and hands the page to the helper. It ends load-more
 * once a short or empty page arrives.
 */
package com.hihonor.bu_community.forum.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.PrivateLetterDetailAdapter
import com.hihonor.bu_community.bean.LetterInfoBean
import com.hihonor.bu_community.databinding.ActivityPrivateLetterDetailBinding
import com.hihonor.bu_community.forum.viewmodel.LetterUsersDataViewModel
import com.hihonor.gamecenter.base_net.data.LetterUserBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import unnamed.MiscHelperUtils

/**
 * 私信详情页面。
 */
@NBSInstrumented
class PrivateLetterDetailActivity :
    BaseUIActivity<LetterUsersDataViewModel, ActivityPrivateLetterDetailBinding>(),
    ComListPageCallback<LetterInfoBean, PrivateLetterDetailAdapter> {

    /**
     * Created in initView and null before that, so every use goes through safe calls and is
     * skipped while it is null.
     */
    private var listPageHelper: ComListPageHelper<LetterInfoBean, PrivateLetterDetailAdapter>? = null

    /**
     * Filled by the injector from the "letter_user" extra. Its userId drives every request, and
     * userName, headImg and groupUrl fill the header.
     */
    @Param(name = "letter_user")
    @JvmField
    var mLetterInfoBean: LetterUserBean? = null

    /**
     * Keeps the passed view as mRootView and returns the binding root instead.
     */
    override fun initBlurLayout(view: View): View {
        mRootView = view
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.activity_private_letter_detail

    /**
     * Attaches the loading and retry states to frame_blur_container when the content view has it,
     * and to the whole content view otherwise.
     */
    override fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {
        val view = contentView.findViewById<View>(R.id.frame_blur_container)
        return super.getLoadingAndRetryManager(view ?: contentView)
    }

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    override fun getAdapter(): PrivateLetterDetailAdapter = PrivateLetterDetailAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = WrapLinearLayoutManager(this, RecyclerView.VERTICAL, true)

    override fun initData() {
        // PAGE_REFRESH asks for the first page; the observer later compares the view model's page
        // index with 1 to decide on the empty view.
        viewModel.getLetters(mLetterInfoBean?.userId.toString(), BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Stops paging by completing the current load-more and marking it ended, then turns back on
     * the over-scroll that initView disabled.
     */
    private fun loadMoreComplete() {
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreEnd(true)
        binding.recyclerView.enableOverScroll()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.lettersResp.observe(this) {
            if (it == null) {
                showEmptyView()
                return@observe
            }
            val letters = it.letters
            // A null list and an empty list are treated alike.
            val letterListEmpty: Boolean = (letters == null) || (letters.isEmpty())
            // An empty first page shows the empty layout, while an empty later page keeps the
            // content and only stops paging.
            if (letterListEmpty && viewModel.getLoadPageIndex() == 1) {
                this.showEmptyView()
            } else {
                this.showContentView()
                if (!letterListEmpty) {
                    // Snapshot of the raw page size taken before conversion, used below to detect
                    // the last page.
                    val originalLetters = letters?.toList()
                    val newLetters = viewModel.createLetterInfoBeanList(mLetterInfoBean, letters)
                    // Runs before setListData so a matching trailing item is dropped from the
                    // adapter's current data before the new page is added.
                    removeDataIfNeed(newLetters, listPageHelper?.mAdapter?.data)
                    listPageHelper?.setListData(viewModel.createLetterInfoBeanList(mLetterInfoBean, it.letters), it.getListDataType)
                    // A page shorter than the page size is treated as the last one. For example, 7
                    // letters against a page size of 20 ends load-more, while exactly 20 leaves it
                    // open.
                    if (originalLetters?.size!! < viewModel.getLoadPageSize()) {
                        loadMoreComplete()
                    }
                } else {
                    // An empty later page adds nothing and closes paging.
                    listPageHelper?.setListData(null, it.getListDataType)
                    loadMoreComplete()
                }
            }
        }
    }

    override fun initView() {
        // The activity is both the page callback and the supplier of the recycler, adapter and
        // layout manager. The helper must exist before a response arrives, or the observer's safe
        // calls drop it.
        listPageHelper = ComListPageHelper(viewModel, this, this)

        binding.ivLeft.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            onBackNavBtnClick()
            NBSActionInstrumentation.onClickEventExit()
        }
        // A tap on the header opens the other user's profile, tagged with the letter-detail page
        // code.
        binding.linearTop.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            UserInfoActivity.start(this, mLetterInfoBean?.userId.toString(),
                    ReportPageCode.LETTER_DETAIL.code, "F199", "F199")
            NBSActionInstrumentation.onClickEventExit()
        }

        // Over-scroll stays off until loadMoreComplete turns it back on.
        binding.recyclerView.disableOverScroll()
        // Ties scrolling of the list to the hnBlurPattern view.
        VagueUtils.bindRollView(binding.recyclerView, binding.hnBlurPattern)

        binding.postUserNameText.text= mLetterInfoBean?.userName
        GlideHelper.loadCircleImage(this, binding.postUserHeaderImage, mLetterInfoBean?.headImg, R.drawable.header_default)
        GlideHelper.loadImage(this, binding.imgGroup, mLetterInfoBean?.groupUrl, R.drawable.place_holder_default)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }
    // 用于解析参数
    override fun onNewIntentParams(bundle: Bundle?) {
        // The super call runs first, then the bundle's "letter_user" value overwrites
        // mLetterInfoBean. A null bundle or a missing key keeps the current value.
        super.onNewIntentParams(bundle)
        `PrivateLetterDetailActivity$$Param`.inject(this, bundle)
    }

    /**
     * 空白布局填充。
     */
    override fun customEmptyLayoutId(): Int = R.layout.letter_empty_list

    override fun onLoadMore() {
        // Lets the callback's default run, then requests the next page as LOAD_MORE.
        super<ComListPageCallback>.onLoadMore()
        viewModel.getLetters(mLetterInfoBean?.userId.toString(), BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry reloads from the first page, the same request as initData.
        viewModel.getLetters(mLetterInfoBean?.userId.toString(), BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onItemClick(
        item: LetterInfoBean,
        pos: Int
    ) {
        super<ComListPageCallback>.onItemClick(item, pos)
    }

    override fun onItemChildClick(
        item: LetterInfoBean,
        view: View,
        pos: Int
    ) {
        super<ComListPageCallback>.onItemChildClick(item, view, pos)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This and the lifecycle and key overrides below only wrap the superclass call in
        // instrumentation hooks.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Takes the converted page and the adapter's live list, which it changes in place, and returns
     * early when either is null or empty. The element returned by MiscHelperUtils.getFromEnd(old,
     * 1) is removed when its showTime equals the first new item's showTime. For example, an old
     * entry and a new first item both at 10:05 drop the old one, so that time is not listed twice.
     */
    private fun removeDataIfNeed(newLetterList: List<LetterInfoBean>?, oldLetterList: MutableList<LetterInfoBean>?) {
        if(oldLetterList.isNullOrEmpty() || newLetterList.isNullOrEmpty()) return
        val lastOldWord = MiscHelperUtils.getFromEnd(oldLetterList, 1) as LetterInfoBean
        if(lastOldWord.showTime == newLetterList[0].showTime) {//有新数据插入了，把老的移除掉
            oldLetterList.remove(lastOldWord)
        }
    }
}
