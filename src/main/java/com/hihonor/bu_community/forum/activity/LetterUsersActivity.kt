/*
 * Shows a paged list of private-letter users, with swipe refresh and load-more handled by a
 * ComListPageHelper. Pages are requested from the view model on start, refresh, retry and
 * load-more. Each response arrives through letterUsersResp and onLetterUsersLoaded, which chooses
 * the empty or content view and stops paging on a short page. Tapping an unread row marks it read
 * locally and on the server, then opens the letter detail screen. Long-pressing a row asks to
 * confirm deletion; deleteLetterLiveData then either reloads the list or shows a failure toast.
 */
package com.hihonor.bu_community.forum.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.LetterUsersAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.forum.viewmodel.LetterUsersDataViewModel
import com.hihonor.gamecenter.base_net.data.LetterUserBean
import com.hihonor.gamecenter.base_net.response.PrivateLetterUsersResp
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import unnamed.MiscHelperUtils

class LetterUsersActivity : BaseCommunityActivity<LetterUsersDataViewModel,
        ComListLayoutBinding>(), ComListPageCallback<LetterUserBean, LetterUsersAdapter> {

    /**
     * Stays null until initView, so every use goes through a safe call, and responses that arrive
     * before that are not placed in the list.
     */
    private var listPageHelper: ComListPageHelper<LetterUserBean, LetterUsersAdapter>? = null
    /**
     * Taken from the helper in initView and used for long-press item lookup and for redrawing rows
     * after a read-status change.
     */
    private var mAdapter: LetterUsersAdapter? = null
    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    override fun getActivityTitle(): String = resources.getString(R.string.moderator_message)

    override fun getLayoutId(): Int = R.layout.com_list_layout

    override fun onCreate(bundle: Bundle?) {
        // The begin and end markers bracket super.onCreate, so the measured span covers the base
        // class's creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Both observers are tied to this activity's lifecycle, so no results are delivered after
        // it is destroyed.
        viewModel.letterUsersResp.observe(this) { resp -> onLetterUsersLoaded(resp) }
        viewModel.deleteLetterLiveData.observe(this) { isDelete -> onDeleteResult(isDelete) }
    }

    override fun initView() {
        listPageHelper = ComListPageHelper(
            viewModel, this, this,
            true
        )
        mAdapter = listPageHelper?.mAdapter
        // Only long clicks are wired here; short taps reach onItemClick through the page callback.
        mAdapter?.setOnItemLongClickListener(::onItemLongClickAction)
        getRecyclerView().clearAnimation()
        (getRecyclerView().itemAnimator)?.changeDuration = 0
        setRecyclerItemDecorationPadding(getRecyclerView(),
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_large_2)
    }

    override fun initData() {
        // Requests the first page; the result comes back through letterUsersResp.
        viewModel.getLetterUsers(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.letter_empty_list
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onItemClick(data: LetterUserBean, position: Int) {
        super.onItemClick(data, position)
        // "0" marks an unread row. For example, a row with isRead "0" sends a one-element list
        // holding its userId to setLetterReadStatus and is set to "1" locally, so a second tap
        // sends nothing.
        if (data.isRead.equals("0", false)) {
            val userNo = ArrayList<String>()
            userNo.add(data.userId.toString())
            viewModel.setLetterReadStatus(userNo)
            data.isRead = "1"
            // The whole list is redrawn, not just this position.
            mAdapter?.notifyDataSetChanged()
        }
        GoRouterHelper.run {
            // Navigation happens whether or not the row was unread; the bean is handed over as a
            // Serializable under "letter_user".
            val card = build("/community/PrivateLetterDetailActivity")
            card.putSerializable("letter_user", data)
            card.safeGo(this@LetterUsersActivity)
        }
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getLetterUsers(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getLetterUsers(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        hideLoadingView()
        // Over-scroll stays off until loadMoreComplete turns it back on when the last page is
        // reached.
        binding.recyclerView.disableOverScroll()
    }

    private fun onDeleteResult(isDelete: Boolean) {
        if (isDelete) {
            // A successful delete reloads from the first page instead of removing the row locally.
            onRefresh()
        } else {
            XToast.showShortToast(AppContext.appContext.getString(R.string.delete_fail))
        }
    }

    override fun onItemChildClick(
        bean: LetterUserBean,
        view: View,
        position: Int,
    ) {
        super.onItemChildClick(bean, view, position)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getLetterUsers(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    @Suppress("ReturnCount")
    private fun onLetterUsersLoaded(resp: PrivateLetterUsersResp?) {
        // A null response shows the empty view whatever page was requested.
        if (resp == null) {
            showEmptyView()
            return
        }
        val hasData = resp.letterUsers?.isNotEmpty() ?: false
        // An empty first page shows the custom letter_empty_list layout. An empty later page falls
        // through instead, so the rows already shown stay and paging ends.
        if (!hasData && viewModel.getLoadPageIndex() == 1) {
            showEmptyView()
            return
        }

        showContentView()
        if (hasData) {
            val list = resp.letterUsers?.toMutableList()
            listPageHelper?.setListData(list, resp.getListDataType)
            // A page shorter than the page size is treated as the last one. For example, with page
            // size 20, 7 items end load-more. Exactly 20 items leave it open, and a later empty
            // page ends it through the else branch.
            if (list!!.size < viewModel.getLoadPageSize()) {
                loadMoreComplete()
            }
        } else {
            listPageHelper?.setListData(null, resp.getListDataType)
            loadMoreComplete()
        }
    }

    override fun getAdapter(): LetterUsersAdapter {
        // Returns a new, empty adapter on each call.
        return LetterUsersAdapter()
    }

    private fun loadMoreComplete() {
        // loadMoreEnd(true) ends paging and hides the end-of-list footer.
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreEnd(true)
        binding.recyclerView.enableOverScroll()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemLongClickAction(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        // A position with no item still returns true, so the long press is consumed.
        val data = mAdapter?.getItemOrNull(position) ?: return true
        val userNos = ArrayList<String>()
        userNos.add(data.userId.toString())

        if (userNos.isNotEmpty()) {
            // The same user id is passed both on its own and inside the list given to
            // deleteLetter.
            showDeleteDialog(data.userId.toString(), userNos)
        }
        return true
    }

    private fun showDeleteDialog(userId: String, userNos: MutableList<String>) {
        val builder = DialogCustomFragment.Builder()
            .setContent(R.string.delete_comment)
        // The negative button is set first, and the builder it returns is passed on to receive the
        // positive button.
        val negativeBuilder = MiscHelperUtils.setNegativeButtonText(
            AppContext.appContext, R.string.zy_cancel, "getString(...)", LanguageHelper, builder
        )
        MiscHelperUtils.setPositiveButtonText(
            AppContext.appContext, R.string.Delete, "getString(...)", LanguageHelper, negativeBuilder
        )
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener { dialog ->
                confirmDeleteLetter(userId, userNos, dialog)
            }
            .setOnClickNegativeListener { dialog -> dismissDeleteDialog(dialog) }
            .build()
            .showInActivity(this)
    }

    private fun dismissDeleteDialog(dialog: DialogCustomFragment) {
        dialog.dismiss()
    }

    private fun confirmDeleteLetter(
        userId: String, userNos: MutableList<String>,
        dialog: DialogCustomFragment,
    ) {
        // The dialog closes right after the request is sent; whether the delete worked is reported
        // later through deleteLetterLiveData and onDeleteResult.
        viewModel.deleteLetter(userId, userNos)
        dialog.dismiss()
    }
}
