/*
 * Collects the refund request's game details, as a list of rows with name, server realm and role,
 * plus a yes/no choice about temporarily disabling the old account. It saves them as a draft
 * through a view model shared with the host activity. initView takes that activity-scoped model
 * and seeds the adapter with one blank row. initData starts loading the purchased-game list.
 * initLiveDataObserve fills the radio group and the rows from a saved draft and passes the
 * game-name list to the adapter. Next validates the input and calls saveGameInfoDraft, and the
 * result comes back through gameInfoDraftObserver. Whether the radio buttons can be used is saved
 * across recreation through onSaveInstanceState and onViewCreated.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RefundGameInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.RefundGameInfoBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundGameInfoBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGameInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.widget.DefaultPerformClickListener
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 退款申请页面，填写游戏信息页
 */
@NBSInstrumented
class FillGameInfoFragment : BaseUIFragment<FillGameInfoViewModel, FragmentFillRefundGameInfoBinding>() {

    companion object {
        const val TAG = "FillGameInfoFragment"
        /**
         * Bundle key under which temporaryForbiddenCheckEnable is saved and later read back.
         */
        const val KEY_CHECK_ENABLE = "key_check_enable"
        /**
         * Value of temporaryForbiddenUserAccount that means "yes". It matches the 1 that the Next
         * button sends when the yes radio is checked.
         */
        private const val ABANDON_ACCOUNT_OPTION = 1

        fun newInstance() = FillGameInfoFragment()
    }

    private var activityViewModel: FillRefundInfoViewModel? = null

    private var adapter: GameInfoAdapter? = null
    /**
     * Set in onViewCreated only when a saved state exists. It makes the draft echo reuse the saved
     * enabled state instead of working it out again.
     */
    private var isRestore: Boolean = false
    /**
     * Row list passed to the adapter. It starts with one blank row, and a draft echo replaces its
     * contents in place.
     */
    private var datas = ArrayList<RefundGameInfoBean>()
    /**
     * Empty list given to the adapter constructor. The list observer later assigns the fetched
     * names to adapter.gameNamedata directly, so this field itself is never updated.
     */
    private var gameNamedata: List<RefundGameInfo> = ArrayList() // 游戏名列表

    // 是否产生暂时禁用账号操作，如果未禁用则为true默认可操作
    private var temporaryForbiddenCheckEnable = true

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_fill_refund_game_info
    }

    override fun initData() {
        // Skips the fetch when the view model already holds a response, so showing the loading
        // state and requesting again happen only on the first load.
        if (viewModel.refundPayedGameListResp.value == null) {
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
            viewModel.getRefundGameNameList()
        }
    }

    override fun lazyLoad() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initLiveDataObserve() {
        // 订阅Activity ViewModel的LiveData事件
        activityViewModel?.gameInfoDraftLiveData?.observe(this, gameInfoDraftObserver)

        // 回显已保存的游戏信息
        activityViewModel?.gameInfoDraftInitLiveData?.observe(this) { bean ->
            val refundOrderStatusCode = bean.refundOrderStatusCode
            // For any status code other than 0, 14 or 32, the order-number panel is shown when an
            // apply id exists and hidden otherwise. For those three codes the panel is left as it
            // is.
            if (refundOrderStatusCode != 0 && refundOrderStatusCode != 14 && refundOrderStatusCode != 32) {
                val gameInfoRefundOrderPannel = binding.gameInfoRefundOrderPannel
                if (!activityViewModel?.getRefundApplyId().isNullOrEmpty()) {
                    gameInfoRefundOrderPannel.visibility = View.VISIBLE
                    binding.tvGameInfoRefundOrder.text =
                        gameInfoRefundOrderPannel.context.getString(R.string.refund_order_number_info, "")
                    binding.tvGameInfoRefundOrderNumber.text = activityViewModel?.getRefundApplyId()
                } else {
                    gameInfoRefundOrderPannel.visibility = View.GONE
                }
            }
            val radioGroup = binding.radioGroupGameInfoAbandonAccount
            var checkEnable = true
            // The radio group shows the saved choice only when the draft has game rows. With no
            // rows it is cleared, so the user must choose again.
            if (!bean.refundGameInfoBean.isNullOrEmpty()) {
                val isAbandonAccount = bean.temporaryForbiddenUserAccount == ABANDON_ACCOUNT_OPTION
                if (isAbandonAccount) {
                    radioGroup.check(R.id.radio_game_info_abandon_yes)
                } else {
                    radioGroup.check(R.id.radio_game_info_abandon_no)
                }
                // Locks the radios when the order has a nonzero status and the old account was
                // already given up. Example: status 5 with temporaryForbiddenUserAccount 1 gives
                // checkEnable false, while status 0 keeps it true.
                if (bean.refundOrderStatusCode != 0) {
                    checkEnable = !isAbandonAccount
                }
            } else {
                radioGroup.clearCheck()
            }
            // 页面重建时沿用保存的可操作状态
            if (isRestore) {
                checkEnable = temporaryForbiddenCheckEnable
            } else {
                temporaryForbiddenCheckEnable = checkEnable
            }
            // Enables or disables every child of the group, not only the two known radio buttons.
            for (i in 0 until radioGroup.childCount) {
                radioGroup[i].isEnabled = checkEnable
            }
            // Copies the draft rows into the existing datas list rather than swapping in a new
            // list object.
            if (!bean.refundGameInfoBean.isNullOrEmpty()) {
                datas.clear()
                datas.addAll(bean.refundGameInfoBean!!)
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyDataSetChanged()
            }
            // Leaves the loading state and updates Next for the rows that were just loaded.
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
            updateButtonVisibility()
        }

        // Hands the fetched game names to the adapter. The adapter is refreshed even when the
        // response has no list.
        viewModel.refundPayedGameListResp.observe(this) {
            if (it?.data?.refundGameInfoList != null) {
                GCLog.e(TAG, "it!!.data!!.refundGameInfoList?.size:${it.data!!.refundGameInfoList!!.size}")
                adapter?.gameNamedata = it.data!!.refundGameInfoList!!
            }
            adapter?.notifyDataSetChanged()
        }

        // On failure the page only leaves the loading state and logs the error, so the adapter
        // keeps its current game names.
        viewModel.refundPayedGameListError.observe(this) {
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
            GCLog.e(TAG, "refundPayedGameListError errorCode = ${it.errCode} ;; errorMsg =   ${it.errMsg}")
        }
    }

    /**
     * Receives the result of saveGameInfoDraft. An errCode of 0 moves to the next page, and any
     * other value shows an error toast. Next was disabled on click and is enabled again here in
     * both cases.
     */
    private val gameInfoDraftObserver = Observer<RequestErrorException> {
        binding.btnNext.isEnabled = true
        if (it.errCode == 0) {
            activityViewModel?.navigateToNextPage()
        } else {
            activityViewModel?.showErrorToast(it.errCode)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Scoped to the host activity, so this fragment shares draft state and navigation with the
        // activity.
        activityViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(FillRefundInfoViewModel::class.java)
        binding.gameInfoDetail.layoutManager = LinearLayoutManager(activity)
        // 禁用嵌套滚动
        binding.gameInfoDetail.setNestedScrollingEnabled(false)
        // 初始化一行空数据
        datas.add(RefundGameInfoBean())
        // 初始化游戏名称列表
        adapter = GameInfoAdapter(gameNamedata, datas, activity as FragmentActivity) {
            updateButtonVisibility()
        }
        binding.gameInfoDetail.adapter = adapter
        adapter?.mOnRecyclerViewItemClick = object : GameInfoAdapter.OnRecyclerViewDeleteItemClick {
            override fun onDeleteItemClick(dataSize: Int) {
                // Shows the add button again once a deletion leaves fewer than 20 rows. Example:
                // deleting one of 20 rows leaves 19, and the button appears.
                if (dataSize < 20) {
                    binding.tvAddNewInfo.visibility = View.VISIBLE
                } else {
                    binding.tvAddNewInfo.visibility = View.GONE
                }
            }
        }
        binding.btnNext.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Ignores a second quick tap, and still closes the instrumentation event before
            // returning.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            finalDatas = adapter!!.data
            if (canJumpToNextPage()) {
                // Disabled to block duplicate saves until gameInfoDraftObserver enables it again.
                binding.btnNext.isEnabled = false
                val temporaryForbiddenAccount = if (binding.radioGameInfoAbandonYes.isChecked) 1 else 0
                activityViewModel?.saveGameInfoDraft(finalDatas, temporaryForbiddenAccount)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.btnBack.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Goes back to the refund entrance screen and finishes the host activity instead of
            // just popping this page.
            GoRouterHelper.run { build("/bu_mine/refund/RefundEntranceActivity").safeGo() }
            GCLog.i(TAG, "FillRefundInfoActivity finish, Start RefundEntranceActivity")
            activity?.finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.tvAddNewInfo.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // 如果之前的是否有错误请输入的提示，都应该清除掉
            adapter!!.refreshErrorUI = false
            // Appends a blank row to the adapter's own list and assigns that same list back to the
            // adapter.
            finalDatas = adapter!!.data
            finalDatas.add(RefundGameInfoBean())
            adapter!!.data = finalDatas
            adapter!!.notifyDataSetChanged()
            // 当新增数据，如果之前的条数已经是max-1条，就需要隐藏新增按钮
            if (finalDatas.size >= 20) {
                binding.tvAddNewInfo.visibility = View.GONE
            } else {
                binding.tvAddNewInfo.visibility = View.VISIBLE
            }
            // The new blank row counts as empty, so Next becomes disabled until the row is filled
            // in.
            updateButtonVisibility()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Both radios share one perform-click listener, whose isProcessCheckChanged flag decides
        // whether a check change opens the dialog.
        binding.radioGameInfoAbandonYes.setOnPerformClickListener(mOnPerformClickListener)

        binding.radioGameInfoAbandonNo.setOnPerformClickListener(mOnPerformClickListener)
        binding.radioGroupGameInfoAbandonAccount.setOnCheckedChangeListener { radioGroup, checkedId ->
            // RadioGroup check状态改变，去除note的残余显示
            binding.tvErrNoticeAbandonAccount.visibility = View.GONE
            // Ids other than the two radio buttons, such as the -1 that clearCheck reports, never
            // open the dialog.
            if ((checkedId == R.id.radio_game_info_abandon_yes || checkedId == R.id.radio_game_info_abandon_no) &&
                mOnPerformClickListener.isProcessCheckChanged
            ) {
                showAbandonAccountDialog(radioGroup.context, checkedId == R.id.radio_game_info_abandon_yes)
            }
        }
        updateButtonVisibility()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Enables Next only when no row has a blank field. With no adapter the list is treated as
     * empty, which counts as having no blanks.
     */
    private fun updateButtonVisibility() {
        val finalDatas = adapter?.data ?: ArrayList<RefundGameInfoBean>()
        val disable = checkHaveEmpty(finalDatas)
        val btnText = !disable
        binding.btnNext.isEnabled = btnText
        GCLog.d(TAG, "btnText:$btnText")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 保存单选框是否可操作的状态
        outState.putBoolean(KEY_CHECK_ENABLE, temporaryForbiddenCheckEnable)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restores the flag before calling super, so any later draft echo sees isRestore and the saved
     * value. A missing key reads as false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            isRestore = true
            temporaryForbiddenCheckEnable = it.getBoolean(KEY_CHECK_ENABLE, false)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 判断是否有空值,
     */
    private fun checkHaveEmpty(finalDatas: ArrayList<RefundGameInfoBean>): Boolean {
        // Each index is added at most once, for the first blank field among name, realm and role.
        // Example: rows [full, realm ""] give [1], so the result is true, and an empty list gives
        // false.
        val list = ArrayList<Int>()
        for (i in finalDatas.indices) {
            val returnData = finalDatas[i]
            if (returnData.gameName.isNullOrEmpty()) {
                list.add(i)
            } else if (returnData.gameRealmName.isNullOrEmpty()) {
                list.add(i)
            } else if (returnData.gameRoleName.isNullOrEmpty()) {
                list.add(i)
            }
        }

        return list.size > 0
    }

    /**
     * Latest row list taken from the adapter by the Next and add handlers.
     */
    private var finalDatas = ArrayList<RefundGameInfoBean>()
    /**
     * Checks the account choice first and the rows second. Each failure shows the same "not
     * filled" toast and returns false.
     */
    private fun canJumpToNextPage(): Boolean {
        val rg = binding.radioGroupGameInfoAbandonAccount
        val checkedId = rg.checkedRadioButtonId
        if (checkedId != R.id.radio_game_info_abandon_yes && checkedId != R.id.radio_game_info_abandon_no) {
            binding.tvErrNoticeAbandonAccount.visibility = View.VISIBLE
            XToast.showShortToast(rg.context.getString(R.string.refund_info_not_fill))
            return false
        }
        finalDatas = adapter!!.data

        if (checkHaveEmpty(finalDatas)) {
            // 有空值的时候，需要吐司提示请完善，同时各个条目的error字段提示也需要提示，针对游戏名称，游戏区服，游戏角色
            XToast.showShortToast(rg.context.getString(R.string.refund_info_not_fill))
            adapter?.refreshErrorUI = true
            adapter?.notifyDataSetChanged()

            return false
        }

        return true
    }

    /**
     * Builds an information dialog that explains the chosen option. The second tip line is shown
     * only for the "yes" choice.
     */
    private fun showAbandonAccountDialog(context: Context, isAbandonAccount: Boolean) {
        val view = View.inflate(context, R.layout.dialog_refund_abandon_account, null)
        val subTitleDialog = view.findViewById<HwTextView>(R.id.tv_refund_dialog_sub_title)
        val abandonAccountTip = view.findViewById<HwTextView>(R.id.tv_refund_abandon_account_content)
        var dialogTitle: String
        var dialogContent: String
        if (isAbandonAccount) {
            // 放弃老账号，暂时禁用账号
            abandonAccountTip.visibility = View.VISIBLE
            abandonAccountTip.setText(R.string.refund_game_info_tip_abandon_account_temporarily_description_desc_second)
            dialogContent = context.getString(R.string.refund_game_info_tip_abandon_account_temporarily_description_desc_first)
            dialogTitle = context.getString(R.string.refund_game_info_tip_abandon_account_temporarily)
        } else {
            // 不放弃老账号，账号不会被禁用
            abandonAccountTip.visibility = View.GONE
            dialogContent = context.getString(R.string.refund_game_info_tip_no_abandon_account_description)
            dialogTitle = context.getString(R.string.refund_game_info_tip_no_abandon_account)
        }
        subTitleDialog.text = dialogContent
        // The only button dismisses the dialog and leaves the selected radio unchanged.
        DialogCustomFragment.Builder()
            .setTitle(dialogTitle)
            .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(view)
            .setPositive(context.resources.getString(R.string.i_see))
            .setOnClickPositiveListener { dialog -> dialog.dismiss() }
            .build().showInFragment(this)
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView attaches it to
     * both radio buttons.
     */
    private val mOnPerformClickListener = DefaultPerformClickListener()
}
