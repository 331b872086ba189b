/*
 * Shows the circles the user has joined and either returns a tapped circle to the caller or, in
 * edit mode, lets the user delete circles and reorder them by dragging. The view model loads the
 * list. The observer copies it into addedCircleList and the adapter, and the delete handler, drag
 * callback, report and save calls all work on that list. Leaving edit mode, or confirming the exit
 * dialog, sends the list to modifyCircle. A successful response posts an event-bus notice and,
 * when the save came from the dialog, reports and finishes. Several lifecycle overrides wrap their
 * super call in NBS instrumentation calls, and onResume resets the report page parameters on every
 * resume.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.circle.AddedCircleChildAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityAddedCircleBinding
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityHadAddCircleDataViewModel
import com.hihonor.bu_community.util.ItemTouchDelegate
import com.hihonor.bu_community.util.ItemTouchHelperCallback
import com.hihonor.bu_community.util.ItemTouchHelperImpl
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.BottomDecoration
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Collections

/**
 * 已加入圈子页面
 */
@NBSInstrumented
class CommunityAddedCircleActivity : BaseCommunityActivity<CommunityHadAddCircleDataViewModel, ActivityAddedCircleBinding>() {

    /**
     * Set only by the delete handler. Together with isEdit it decides in shouldFinish whether
     * leaving the page asks to save first.
     */
    private var isDelete: Boolean = false       //是否删除过
    private var isEdit = false                  //是否在编辑模式
    /**
     * Set only by the dialog's save button. It makes a successful modifyCircle response report and
     * finish the page; saving through the edit button leaves it false, so the page stays open.
     */
    private var isSave = false                  //是否保存过
    private var tvMore: HwTextView? = null      //右侧编辑定位
    private var tvTitle: HwTextView? = null     //标题定位
    private var fromPageType:String = ""        //来源页面类型
    private var fromPageId:String = ""          //来源页面id
    /**
     * Built on first access without synchronization, which relies on every use happening on the
     * main thread.
     */
    val mAdapter : AddedCircleChildAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        AddedCircleChildAdapter()
    }

    /**
     * The working copy of the joined circles. Deletions and drag swaps change it by the same row
     * position that is used on the adapter, and this order is what modifyCircle and
     * reportEditResult send.
     */
    var addedCircleList: MutableList<CommunityCircleBean> = mutableListOf()
    /**
     * Skips the exposure report on the first onResume, because showAddCircleListData reports
     * exposure itself once data arrives.
     */
    private var isFirst = true
    /**
     * Operation codes passed to reportCircleClick: OPERA_TYPE_BTN_EDIT when editing starts,
     * OPERA_TYPE_BTN_OVER when it ends or is saved from the dialog.
     */
    private val OPERA_TYPE_BTN_EDIT = "1"
    private val OPERA_TYPE_BTN_OVER = "2"
    private val BOTTOM_PADDING: Float = 24F

    override fun getLayoutId(): Int {
        return R.layout.activity_added_circle
    }

    override fun getRollView(): View {
        return binding.hadAddCircleListView.recyclerView
    }

    override fun getTopBlurViewId(): Int {
        return R.id.title_layout
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }

    override fun initData() {
        // Copies the previous page code and id into the view model before the first request, so
        // its reports carry them.
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssId = previousAssId
        //请求圈子列表
        viewModel.getAddCircleMoreData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        //初始化结果回调
        viewModel.addCircleListMoreResp.observe(this) { response ->
            if (response.gameCircleList?.isEmpty() == true) return@observe
            // Clears the list before refilling so that a retry refresh does not append duplicates.
            // An empty list returns before this line and keeps the old data, but a null list
            // passes the check, empties this list and leaves the adapter unchanged.
            addedCircleList.clear()
            showAddCircleListData(response)
        }
        viewModel.modifyCircleResp.observe(this) {response ->
            if (response.isSuccess()) {
                // Sends the saved forum ids over the event bus so that other pages can refresh
                // their circle lists.
                XEventBus.post("refresh_modify_community_had_circle_event", response.forumIds)
                mAdapter?.notifyDataSetChanged()
                if (isSave) {
                    reportEditResult(OPERA_TYPE_BTN_OVER)
                    finish()
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hands each touch to the NBS gesture instrument before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun initView() {
        setActivityTitle(R.string.had_add_circle_title)
        regionCompat()
        initRecyclerView()
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun onBackNavBtnClick() {
        super.onBackNavBtnClick()
        // Routes the toolbar back button through onBackPressed, so it gets the same
        // unsaved-deletion check.
        onBackPressed()
    }

    override fun onBackPressed() {
        // When shouldFinish returns false, the exit dialog is already showing and the back press
        // is swallowed.
        if (shouldFinish()) { super.onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's exposure index list once the page is destroyed.
        viewModel.mExposureIndexList?.clear()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Report page and area parameters are global, so they are written on every resume.
        // fromPageType and fromPageId are then read back from those globals.
        XReportParams.PagesParams.current_page_type = "F74"
        XReportParams.PagesParams.first_page_type = "F74"
        XReportParams.PagesParams.from_page_type = "F73"
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id

        XReportParams.AssParams.from_ass_id = "F170"
        XReportParams.AssParams.ass_id = ""

        ReportArgsHelper.first_page_code = ReportPageCode.COMM_ADDED_CIRCLE.code
        ReportArgsHelper.from_page_code = ReportPageCode.COMM_ADD_CIRCLE.code
        ReportArgsHelper.current_page_code = ReportPageCode.COMM_ADDED_CIRCLE.code

        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id

        viewModel.reportVisit()

        // Exposure is reported again on every resume after the first, using the current list.
        if (!isFirst) {
            viewModel.reportAddedCircleExpo(binding.hadAddCircleListView.recyclerView, addedCircleList)
        } else { isFirst = false }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        // Retry repeats the initial page-refresh request.
        viewModel.getAddCircleMoreData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * 根据系统区域刷新UI
     */
    private fun regionCompat(){
        DeviceCompatUtils.regionCompat(binding.linearContent)
    }

    /**
     * 初始化圈子列表
     */
    private fun initRecyclerView() {
        binding.hadAddCircleListView.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.hadAddCircleListView.recyclerView.adapter = mAdapter
        binding.hadAddCircleListView.recyclerView.addItemDecoration(
            BottomDecoration(
                BOTTOM_PADDING
            )
        )

        /**
         * 添加列表item的Click监听事件
         */
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.isCircleEdit) return@setOnItemClickListener
            // 将选中的圈子返回给调用方
            val item = mAdapter.getItem(position)
            // Taps are ignored in edit mode. Otherwise the tapped circle is returned under
            // KEY_ITEM_DATA with RESULT_OK and the page closes.
            val intent = Intent()
            intent.putExtra(KEY_ITEM_DATA, item)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun getTopContainerHeight(): Int {
        return getPageTopBarStatusBarHeight()
    }

    /**
     * 展示圈子列表数据
     */
    private fun showAddCircleListData(circles: CommunityCircleListResp) {
        // Appends the response items, relying on the observer having cleared the list first.
        circles.gameCircleList?.forEach { addedCircleList.add(it) }

        tvTitle = binding.hadAddCircleListView.titleText
        tvMore = binding.hadAddCircleListView.tvMoreAddCircle
        // The adapter gets data and exposure is reported only when at least one circle arrived.
        if (addedCircleList.isNotEmpty()) {
            mAdapter.setList(addedCircleList)
            viewModel.reportAddedCircleExpo(binding.hadAddCircleListView.recyclerView, addedCircleList)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            //点击删除圈子
            if (view.id == R.id.img_del) {
                // Deletion always leaves at least one circle. With one circle a toast is shown;
                // with three circles, tapping delete on position 1 removes it from both the list
                // and the adapter, leaving two. A position outside the list is ignored.
                if (addedCircleList.isNotEmpty()) {
                    if (addedCircleList.size <= 1) {
                        showToast(R.string.circle_modify_tips)
                    } else if (addedCircleList.size > position) {
                        addedCircleList.removeAt(position)
                        isDelete = true
                        mAdapter.removeAt(position)
                    }
                }
            }
        }

        /**
         * 长按拖动和滑动删除事件
         */
        val callback = ItemTouchHelperCallback(object : ItemTouchDelegate {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Array<Int> {
                return super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                // Swaps only when more than one circle exists and both positions are inside the
                // list. For example, with four circles, moving 3 to 2 swaps indices 3 and 2;
                // returning false rejects the move.
                if (addedCircleList.size > 1 && srcPosition < addedCircleList.size && targetPosition < addedCircleList.size) {
                    Collections.swap(addedCircleList, srcPosition, targetPosition)
                    mAdapter.notifyItemMoved(srcPosition, targetPosition)
                    return true
                }
                return false
            }

            override fun onSwiped(position: Int, direction: Int) {
                super.onSwiped(position, direction)
            }

            override fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // When a drag ends, the row's background is chosen by its final position: the top
                // shape for the first row, the bottom shape for the last row, and the middle shape
                // otherwise.
                val position = viewHolder.layoutPosition
                if (position == 0) {
                    viewHolder.itemView.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.card_layout_top_no_line_background
                    )
                } else if (position == addedCircleList.size - 1) {
                    viewHolder.itemView.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.card_layout_bottom_background)
                } else {
                    viewHolder.itemView.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.card_layout_middle_no_line_background
                    )
                }
                // Redraws every row so that neighbours of the moved row also get the background
                // for their new position.
                if (addedCircleList.size > 1) mAdapter?.notifyDataSetChanged()
            }

            override fun uiOnDragging(viewHolder: RecyclerView.ViewHolder?) {
                // A single row gets the standalone card background. Otherwise the same first, last
                // and middle rule as in uiOnClearView applies while the row is being dragged.
                if (addedCircleList.size == 1) {
                    viewHolder?.itemView?.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.card_layout_single_background)
                } else {
                    val position = viewHolder?.layoutPosition
                    when (position) {
                        0 -> viewHolder?.itemView?.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.card_layout_top_no_line_background)

                        addedCircleList.size - 1 -> viewHolder?.itemView?.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.card_layout_bottom_background)

                        else -> viewHolder?.itemView?.background = ContextCompat.getDrawable(
                            applicationContext, R.drawable.card_layout_middle_no_line_background
                        )
                    }
                }
            }

            override fun uiOnSwiping(holder: RecyclerView.ViewHolder) {
                super.uiOnSwiping(holder)
            }
        }).apply { dragEnable = false }
        // The callback starts with dragEnable off through apply. The edit button turns it on and
        // off, so rows can be dragged only in edit mode.
        val itemTouchHelper = ItemTouchHelperImpl(callback)
        itemTouchHelper.attachToRecyclerView(binding.hadAddCircleListView.recyclerView)

        tvTitle?.text = resources.getString(R.string.had_add_circle_title)
        tvMore?.let { textView ->
            textView.text = resources.getString(R.string.circle_modify_edit)
            // 设置文字点击事件
            textView.setOnClickListener {
                // The edit button does nothing while the adapter holds no data.
                if (!mAdapter.data.isNullOrEmpty()) {
                    if (isEdit) {//编辑变编辑完成，结束编辑
                        textView.text = resources.getString(R.string.circle_modify_edit)
                        if (mAdapter != null) { mAdapter?.isCircleEdit = false }
                        callback.dragEnable = false
                        isEdit = false
                        // Finishing edit sends the current order and remaining circles to the
                        // server. isSave stays false, so a successful response only refreshes the
                        // list and does not close the page.
                        viewModel.modifyCircle(addedCircleList, BaseDataViewModel.GetListDataType.DEFAULT)
                        reportEditResult(OPERA_TYPE_BTN_OVER)
                    } else {//编辑变编辑中，开始编辑
                        textView.text = resources.getString(R.string.circle_modify_over)
                        if (mAdapter != null) { mAdapter?.isCircleEdit = true }
                        callback.dragEnable = true
                        isEdit = true
                        reportEditResult(OPERA_TYPE_BTN_EDIT)
                    }
                    // Redraws all rows so that they show or hide their edit controls according to
                    // isCircleEdit.
                    if (mAdapter != null) mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun reportEditResult(operaTypeBtnEdit: String) {
        // Collects forumIds in list order and reports them as the list's string form. For example,
        // ids "12" and "34" give "[12, 34]", and a null id appears as "null".
        val forumIds = mutableListOf<String?>()
        if (addedCircleList.isNotEmpty()) {
            for (index in 0 until (addedCircleList.size)) {
                forumIds.add(addedCircleList[index].forumId)
            }
        }
        viewModel.reportCircleClick(operaTypeBtnEdit, forumIds.toString())
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 判断是否允许页面退出
     */
    private fun shouldFinish(): Boolean {
        // The exit prompt appears only in edit mode after at least one deletion. Reordering alone
        // exits without asking.
        if (isEdit && isDelete) {
            showExitDialogMenu()
            return false
        }
        return true
    }

    /**
     * 展示退出Dialog
     */
    private fun showExitDialogMenu() {
        // "Don't save" finishes at once. "Save" sends the list and leaves the page open until
        // modifyCircleResp succeeds, at which point the observer reports and finishes because
        // isSave is true.
        val dialog = DialogCustomFragment.Builder().setContent(R.string.dialog_draft_content)
            .setNegative(R.string.dialog_no_save).setPositive(R.string.dialog_save).isCancelable(true)
            .setOnClickNegativeListener {
                //不保存，直接退出页面
                finish()
            }.setOnClickPositiveListener {
                isSave = true
                viewModel.modifyCircle(addedCircleList, BaseDataViewModel.GetListDataType.DEFAULT) }.build()
        dialog?.showInActivity(this)
    }

    companion object {
        const val REQUEST_CODE = 10001
        const val REQUEST_SEARCH = 10002
        /**
         * Extra key under which the selected CommunityCircleBean is returned in the result intent.
         */
        const val KEY_ITEM_DATA = "key_item_data"
    }
}
