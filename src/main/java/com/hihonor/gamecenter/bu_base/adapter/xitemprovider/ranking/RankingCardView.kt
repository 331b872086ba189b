/*
 * Shows one page of a ranking card as a fixed grid of app items, and reports item and
 * download-button clicks through hidden point views of the parent holder. The parent holder
 * supplies the lifecycle owner, when its adapter is a BaseAssembliesProviderMultiAdapter, and the
 * ViewPager2 whose current page scales the reported index. setList fills the adapter, and
 * refreshItem later pushes download state into matching items: it syncs on the IO dispatcher and
 * repaints each changed row on Main.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 榜单卡片
@SuppressLint("ViewConstructor")
class RankingCardView(context: Context, attrs: AttributeSet? = null,var parentsViewHolder: BaseViewHolder? = null) :
    BaseDownloadCustomView(context, attrs, lifecycleOwner = (parentsViewHolder?.bindingAdapter as? BaseAssembliesProviderMultiAdapter<*>)?.lifecycleOwner) {

    private  var mViewPager2: ViewPager2? = null
    private val mRecyclerView: RecyclerView by lazy { HwRecyclerView(context).apply { id = R.id.recycler_view_child }}
    private  var mGridLayoutManager: WrapGridLayoutManager? = null
    private  var mRankingCardBean: RankingCardBean? = null
    val mAdapter: RankingCardAdapter by lazy {
         RankingCardAdapter()
    }

    private fun initView() {
        // Looked up once; if the parent holder is null or lacks this view, clickPoint does
        // nothing.
        mViewPager2 = parentsViewHolder?.getViewOrNull<ViewPager2>(R.id.view_pager2_child)

        // In horizontal orientation the 3 spans are rows, so items fill columns of three; both
        // scroll directions return false, so the grid itself never scrolls.
        mGridLayoutManager = object :  WrapGridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
            override fun canScrollVertically(): Boolean {
                return false
            }

        }
        mRecyclerView.layoutManager =mGridLayoutManager
        mRecyclerView.adapter = mAdapter
        mAdapter.bind(mRecyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            clickPoint(R.id.view_point_item, position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.btn_download -> { clickPoint(R.id.view_point_download, position)}
            }
        }
    }

    // 设置上报点击点的tag，当前为横向滑动tag + 单页的childItem【给index】，performClick发出
    private fun clickPoint(viewPointId: Int, position: Int){
        // Example: if getRankingPageCounts returns 3, position 1 on page 2 gives tag 3 * 2 + 1 =
        // 7, the index across all pages; performClick then lets the point view's own listener read
        // that tag.
        mViewPager2?.let {
            val currentItem =  it.currentItem//当前是第几页
            parentsViewHolder?.getViewOrNull<View>(viewPointId)?.apply {
                tag = RankingSingleLineChildItemProvider.getRankingPageCounts() * currentItem + position
            }?.performClick()
        }
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        super.refreshItem(refreshBean)
        val childDataList = mAdapter.data
        if (childDataList.isEmpty()){
            return
        }
        withContext(Dispatchers.IO){
            for (ii in 0 until childDataList.size){
                // getOrNull returns null instead of throwing if the list has shrunk since the loop
                // began.
                val childItemChildBean = childDataList.getOrNull(ii)
                if (childItemChildBean != null) {
                    if (isCanRefreshItem(childItemChildBean.appInfo, refreshBean)) {
                        refreshBean.syncDataToAppInfo(childItemChildBean.appInfo)
                        // Adapter notifications go on the main thread, with a payload instead of a
                        // full rebind.
                        withContext(Dispatchers.Main) {
                            mAdapter.notifyItemChanged(ii, "payloads_progress")
                        }
                    }
                }
            }
        }
    }

    fun setList(rankingCardBean: RankingCardBean){
        mRankingCardBean = rankingCardBean
        mAdapter.setList(rankingCardBean.data)
    }

    /**
     * Runs after the property initializers above, so the lazy recycler and adapter exist when
     * initView uses them.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(mRecyclerView)
        initView()
    }

    /**
     * Calls the view's own detach and attach hooks directly, so the pager adapter can run them
     * while the view stays in the window.
     */
    fun onInVisible(){
        onDetachedFromWindow()
    }
    fun onVisible(){
        onAttachedToWindow()
    }
}
