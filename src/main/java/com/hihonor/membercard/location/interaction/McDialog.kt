/*
 * Bottom-anchored dialog that lists map apps from mMapList and reports the user's choice through a
 * MapDialogClickListener. The layout is inflated once and cached in mRootView, onStart and
 * onConfigurationChanged size the window, and initData wires up the list and the cancel button.
 * Either choice notifies the listener and dismisses, after which onDismiss drops the list and
 * listener so no later callback reaches them.
 */
package com.hihonor.membercard.location.interaction

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.membercard.R
import com.hihonor.membercard.entity.McMapEntity
import com.hihonor.membercard.listener.McDialogListener
import com.hihonor.membercard.listener.NoDoubleClickUtil
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 地图检测弹窗
 */
@NBSInstrumented
class McDialog : DialogFragment() {
    private var mRootView: View? = null
    private var mapListener: McDialogListener.MapDialogClickListener? = null
    private var mMapList: List<McMapEntity>? = null

    fun newInstance (mList : List<McMapEntity>, mapDialogClickListener : McDialogListener.MapDialogClickListener) : McDialog {
        val mcDialog = McDialog()
        mapListener = mapDialogClickListener
        mMapList = mList
        return mcDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style is applied when the dialog is built, which happens
        // after onCreate and before onCreateView.
        setStyle(STYLE_NORMAL, R.style.MyCommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Reuses the cached view if onCreateView runs again for the same instance, so the layout
        // is inflated at most once.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.mc_dialog_map, container, false)
        }
        // Removes the title bar and gives the window a transparent background (color 0), so only
        // the layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val mView = mRootView
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return mView
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        // Sized before super.onStart shows the dialog, so it first appears at the adjusted width.
        modifyDialogStyle()
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    private fun modifyDialogStyle() {
        val attributes = dialog?.window?.attributes
        val point = Point()
        dialog?.window?.windowManager?.defaultDisplay?.getSize(point)
        // Width is the shorter screen side. For example, a 1080x2340 display gives 1080 in either
        // orientation, so in landscape the sheet does not stretch across the screen.
        attributes?.width = point.x.coerceAtMost(point.y)
        attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = attributes
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Recomputes the width after rotation, since the shorter side is measured from the display
        // on each call.
        modifyDialogStyle()
        super.onConfigurationChanged(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initData(contentView: View) {
        val tvCancel = contentView.findViewById<HwTextView>(R.id.tv_cancel)
        val rvMap = contentView.findViewById<RecyclerView>(R.id.rv_map)
        //地图列表
        rvMap.layoutManager = LinearLayoutManager(this@McDialog.activity)
        val mapAdapter = McMapAdapter(R.layout.mc_item_map, mMapList)
        rvMap.adapter = mapAdapter
        // Ignores rapid repeat taps and positions with no item; a valid tap passes that map's
        // package name to the listener.
        mapAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            val mapPackage : McMapEntity? = mapAdapter.getItem(position) as McMapEntity?
            if(!NoDoubleClickUtil.isDoubleClick(view1) && mapPackage != null ){
                //地图点击
                mapListener?.mapClick(mapPackage.packageName)
                // Dismisses after the callback, while mapListener is still set; onDismiss clears
                // it.
                dismissAllowingStateLoss()
            }
        }
        //取消
        tvCancel.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            mapListener?.performCancel()
            dismissAllowingStateLoss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releases the list and listener so a dismissed dialog holds no reference to the caller
        // and cannot call it back.
        if (mMapList != null) {
            mMapList = null
        }
        mapListener = null
        super.onDismiss(dialog)
    }
}
