/*
 * Shows the user's wish list in a RecyclerView, loads it through the view model, and lets the user
 * add wishes, open one, start downloads or batch-delete selected entries. The view model's
 * LiveData drives the screen: a loaded list is synced with download state and handed to the
 * adapter, an error switches to the retry or empty view, and a successful delete leaves batch mode
 * and reloads. Batch mode is held in isBatchDel, entered from the toolbar popup and left through
 * showWishListView. While it is set, item taps toggle selection and the bottom bar follows the
 * selection. Download progress and reservation events update matching rows in place by package
 * name.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyWishListBinding
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class MyWishListActivity :
    BaseDownloadActivity<MyWishListViewModel, ActivityMyWishListBinding>() {
    private val TAG: String? = MyWishListActivity::class.simpleName
    /**
     * Starts empty; rows arrive only through setList in the wishListResp observer, and the rest of
     * the class reads and mutates mAdapter.data directly.
     */
    val mAdapter: MyWishListAdapter by lazy { MyWishListAdapter(mutableListOf()) }
    /**
     * Built once in initView, anchored to the toolbar icon in onIconMenuClick, and its single
     * entry switches the screen into batch delete mode.
     */
    private var deleteListPopupWindow: GcListPopupWindow? = null

    override fun getLayoutId(): Int = R.layout.activity_my_wish_list

    override fun getActivityTitle(): String = resources.getString(R.string.wish_list)

    override fun supportLoadAndRetry(): Boolean = true

    override fun supportBlurTopAndBottomBar(): Boolean = false

    override fun getTitleType(): Int {
        return 1
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.run {
            wishListResp.observe(this@MyWishListActivity) {
                // A null response or a null wishList leaves the screen unchanged; only a non-null
                // list toggles between content and the no-wish view.
                it?.apply {
                    val wishList = it.wishList
                    if (wishList != null) {
                        if (wishList.size > 0) {
                            binding.noWishList.visibility = View.GONE
                            // Each item's appInfo is synced before the list reaches the adapter,
                            // so rows first bind with current download state; the menu icon below
                            // is shown at once, before this coroutine finishes.
                            lifecycle.coroutineScope.launch {
                                for (item in wishList) {
                                    DownloadInstallDataConvertHelper.syncItemAppInfo(item.appInfo)
                                }
                                mAdapter.setList(wishList)
                            }
                            showIconMenu(R.drawable.title_icsvg_public_toolbar_more12)?.contentDescription =
                                getString(R.string.zy_scroll_more_text)
                        } else {
                            binding.noWishList.visibility = View.VISIBLE
                            hideIconMenu()
                        }
                    }
                }
            }
            FlowEventBus.run {
                this@MyWishListActivity.observeEvent<AppInfoBean>(
                    "REFRESH_MY_RESERVATION_V2",
                    false
                ) { appInfoBean ->
                    GCLog.i(TAG, "${appInfoBean.packageName}  ${appInfoBean.orderInfo?.order_id}")
                    // Every row with the same package name is updated, not just the first, and
                    // only those rows are redrawn.
                    mAdapter.data.forEachIndexed { index, bean ->
                        if (bean.appInfo?.packageName == appInfoBean.packageName) {
                            bean.appInfo?.orderInfo = appInfoBean.orderInfo
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            wishListRespError.observe(this@MyWishListActivity) {
                // Code 1000 gets the retry view, which calls onRetryRequestData; any other code is
                // treated as an empty list, with the menu hidden so batch delete can't be opened.
                if (it.errCode == 1000) {
                    showRetryView()
                    GCLog.e(TAG, "wishListResp error, errorMsg = ${it.message}")
                } else {
                    GCLog.e(
                        TAG,
                        "wishListResp api error, errorCode = ${it.errCode} errorMsg = ${it.errMsg}"
                    )
                    showEmptyView()
                    binding.noWishList.visibility = View.VISIBLE
                    hideIconMenu()
                }
            }
            // After a delete the screen leaves batch mode, empties the adapter and fetches the
            // whole list again rather than removing rows locally.
            deleteWishListResp.observe(this@MyWishListActivity) {
                XToast.showShortToast(R.string.delete_success)
                showWishListView()
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                getWishList()

            }
        }
        // One listener serves both modes: in batch mode a tap flips that row's isSelect and
        // refreshes the bottom bar; otherwise the row's bean goes to the details screen as a
        // Serializable extra under "WishListBean".
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isBatchDel) {
                mAdapter.data.get(position).isSelect =
                    !mAdapter.data.get(position).isSelect
                mAdapter.notifyItemChanged(position)
                changeBottomSelectStatus()
            } else {
                val intent = Intent(this, MyWishListDetailsActivity::class.java)
                intent.putExtra("WishListBean", mAdapter.data.get(position) as Serializable)
                startActivity(intent)
            }
        }

        // The tapped position is written into both report holders before the button is handled, so
        // reporting done during the download click sees this row's position.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            if (view.id == R.id.wish_app_btn) {
                dealDownloadClick(mAdapter.data.get(position).appInfo)
            }
        }
    }

    override fun initData() {
        viewModel.getWishList()
    }

    override fun initView() {
        binding.setActivity(this)
        binding.rvWishList.apply {
            setRecyclerItemDecorationPadding(this, R.dimen.magic_dimens_element_vertical_middle_2,
                R.dimen.compat_width_height_76dp)
            layoutManager = LinearLayoutManager(
                this@MyWishListActivity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mAdapter
            clearAnimation()
            // Zero durations make the many notifyItemChanged calls from progress and reservation
            // updates redraw rows without animation.
            itemAnimator?.addDuration = 0
            itemAnimator?.changeDuration = 0
            itemAnimator?.moveDuration = 0
            itemAnimator?.removeDuration = 0
        }
        val deleteItemAdapter =
            TextPopupWindowAdapter(this, arrayListOf(getString(R.string.zy_download_item_delete)))
        deleteListPopupWindow = GcListPopupWindow(this).apply {
            setDataAdapter(deleteItemAdapter)
            setModal(true)
            // All three item-click arguments are ignored because the adapter holds only the delete
            // entry; choosing it closes the popup and enters batch mode.
            setOnItemClickListener { _, _, _, _ ->
                deleteListPopupWindow?.dismiss()
                showBatchDeleteView()
            }
        }
        val color = ContextCompat.getColor(this, R.color.magic_color_bg_cardview)
        @Suppress("UNUSED_ANONYMOUS_PARAMETER")
        getMBlurLayout()?.hnBlurPattern?.setBlurCallBack(object : HnBlurCallBack {
            // With the top blur on, the title mask is made transparent; with it off, the mask gets
            // the card background colour read above.
            override fun topBlurEnabled() {
                titleShow?.maskView?.background = ColorDrawable(0)
            }

            override fun topBlurDisabled() {
                titleShow?.maskView?.setBackgroundColor(color)
            }

            override fun bottomBlurEnabled() {
            }

            override fun bottomBlurDisabled() {
            }

        })
        DeviceCompatUtils.regionCompat(binding.rvWishList)
        // When the font scale check returns true the add-wish button uses the smaller body3 size,
        // otherwise body1; onConfigurationChanged repeats this so the size follows configuration
        // changes.
        if (FontCompatUtils.shouldChangeFontScale(resources.configuration)) {
            binding.btnAddWish.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.magic_text_size_body3)
            )
        } else {
            binding.btnAddWish.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.magic_text_size_body1)
            )
        }
    }

    fun addWish() {
        // Request code 110 is started here, but onActivityResult does not check it: any RESULT_OK
        // result reloads the list.
        IntentUtils.safeStartActivityForResultStatic(
            this,
            Intent(this, AddMyWishListActivity::class.java),
            110
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            viewModel.getWishList()
        }
    }

    fun allSelected() {
        mAdapter.selectedAll()
        changeBottomSelectStatus()
    }

    fun deleteWish() {
        showTipDialog()
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        deleteListPopupWindow?.let {
            it.setAnchorView(view)
            it.horizontalOffset = getPopupWindowHorizontalOffset()
            MagicSystemBlurManager.setMenuBlurEnabled(view, true)
            it.show()
        }
    }

    /**
     *@return PopupWindow 水平方向的偏移值
     */
    private fun getPopupWindowHorizontalOffset(): Int {
        // For example, with a resolved offset of 8 px, an LTR layout gets -8 and an RTL layout
        // gets 8; when isHonorDevice() returns true the popup is not shifted.
        if (!DeviceUtils.isHonorDevice()) {
            val offset =
                resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_small)
            return if (LayoutHelper.isRtl) {
                offset
            } else {
                -offset
            }
        }
        return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetBatchDelete() {
        mAdapter.isShowDel = false
        for (i in mAdapter.data.indices) {
            mAdapter.data[i].isSelect = false
        }
        mAdapter.notifyDataSetChanged()
        changeBottomSelectStatus()
    }

    override fun onBackNavBtnClick() {
        if (isBatchDel) {
            isBatchDel = false
            showWishListView()
        } else {
            finish()
        }

    }

    override fun onBackPressed() {
        // In batch mode the back key only leaves batch mode and keeps the activity open.
        if (isBatchDel) {
            showWishListView()
        } else {
            super.onBackPressed()
        }
    }

    private var isBatchDel = false

    @SuppressLint("NotifyDataSetChanged")
    private fun showBatchDeleteView() {
        // Sets the flag before the adapter refresh so item taps toggle selection right away; the
        // toolbar back icon becomes a cancel icon and the normal content frame is swapped for the
        // batch delete bar.
        isBatchDel = true
        mAdapter.isShowDel = true
        mAdapter.notifyDataSetChanged()
        hideIconMenu()
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_cancel)
        setActivityTitle(resources.getString(R.string.batch_delete))
        binding.frameWish.visibility = View.GONE
        binding.clBatchDel.visibility = View.VISIBLE
    }

    /**
     * Reverses showBatchDeleteView and, through resetBatchDelete, drops every selection, so
     * leaving batch mode never keeps stale picks.
     */
    private fun showWishListView() {
        isBatchDel = false
        resetBatchDelete()
        showIconMenu(R.drawable.title_icsvg_public_toolbar_more12)?.contentDescription =
            getString(R.string.zy_scroll_more_text)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous)
        setActivityTitle(resources.getString(R.string.wish_list))
        binding.frameWish.visibility = View.VISIBLE
        binding.clBatchDel.visibility = View.GONE
    }

    private fun showTipDialog() {
        // 创建一个 Fragment dialog
        DialogCustomFragment.Builder()
            .setContent(R.string.dialog_delete_wish_tips)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_download_item_delete))
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener { dialog ->
                val delList = mutableListOf<Int>()
                // Only selected rows are collected; if none are selected no delete request is sent
                // and the dialog simply closes.
                for (wish in mAdapter.data) {
                    if (wish.isSelect) {
                        delList.add(wish.wishId ?: 0)
                    }
                }
                if (delList.size > 0) {
                    viewModel.deleteWishList(delList)
                }
                dialog.dismiss()
            }
            .build()
            .showInActivity(this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeDrawableTop(tv: HwTextView, drawableId: Int) {
        val drawable = resources.getDrawable(drawableId)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(null, drawable, null, null)
    }

    private fun changeBottomSelectStatus() {
        // If any row is unselected the left button offers select-all, otherwise cancel-all. An
        // empty list has no unselected row, so it shows cancel-all while the delete button stays
        // disabled.
        if (mAdapter.data.any { !it.isSelect }) {
            binding.btnAllSelected.setText(resources.getString(R.string.zy_install_checkall))
            changeDrawableTop(binding.btnAllSelected, R.drawable.ic_all_unselected)
        } else {
            binding.btnAllSelected.setText(resources.getString(R.string.cancel_all_select))
            changeDrawableTop(binding.btnAllSelected, R.drawable.ic_all_selected)
        }
        // The delete button is enabled only while at least one row is selected, which is the state
        // showTipDialog relies on to build a non-empty id list.
        if (mAdapter.data.any { it.isSelect }) {
            changeDrawableTop(binding.btnWishDelete, R.drawable.ic_wish_selected_delete)
            binding.btnWishDelete.setTextColor(resources.getColor(R.color.common_color_e6000000))
            binding.btnWishDelete.isEnabled = true
        } else {
            changeDrawableTop(binding.btnWishDelete, R.drawable.ic_wish_un_selected_delete)
            binding.btnWishDelete.setTextColor(resources.getColor(R.color.common_color_61000000))
            binding.btnWishDelete.isEnabled = false
        }
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // The retry view reloads the same way initData does, so the list is always rebuilt from a
        // fresh response.
        viewModel.getWishList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        val bean = mAdapter.data
        // Nothing to update when the list is empty. Otherwise rows are scanned on the main
        // thread, and each match is notified on Main.
        if (bean.isEmpty()) return
        withContext(Dispatchers.Main) {
            for (i in bean.indices) {
                val item = bean[i]
                // Rows are matched by package name, so a transfer for an app not in the list
                // changes nothing.
                if (TextUtils.equals(downloadInfoTransfer.pkgName, item.appInfo?.packageName)) {
                    item.appInfo?.downloadState = downloadInfoTransfer.state
                    item.appInfo?.downloadProgress = downloadInfoTransfer.progress
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        GCLog.i(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // If the popup is showing when the configuration changes, it is dismissed and shown again
        // so it is placed against the new layout; this runs only when the title bar has a right
        // view.
        titleShow?.getRightView()?.let {
            if (deleteListPopupWindow?.isShowing == true) {
                deleteListPopupWindow?.dismiss()
                deleteListPopupWindow?.show()
            }
        }
        if (FontCompatUtils.shouldChangeFontScale(resources.configuration)) {
            binding.btnAddWish.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.magic_text_size_body3)
            )
        } else {
            binding.btnAddWish.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.magic_text_size_body1)
            )
        }
    }

    /**
     * Each lifecycle override brackets the super call with the instrumentation begin and end calls
     * and adds no other behaviour except in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Both page type fields are reset on every resume, so reports made from this screen carry
        // its page type even after returning from another screen.
        XReportParams.PagesParams.current_page_type = "F14"
        XReportParams.PagesParams.first_page_type = "F14"
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
