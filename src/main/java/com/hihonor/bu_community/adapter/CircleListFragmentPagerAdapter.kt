/*
 * Feeds a view pager with one fragment per CircleDetailBean: circle beans become
 * CommunityCircleDetailsFragment pages built from the bean's fields, and the others become
 * CommunityForumHomePageFragment pages built from mRecommendPageId. The list mCircleDetailData
 * drives count, items and positions, and addData and setData change it and notify the pager. Since
 * destroyItem does nothing, fragments stay in the FragmentManager until removeAllPages removes
 * them by tag. Set the report beans and mRecommendPageId before pages are created, because getItem
 * reads them only at creation.
 */
package com.hihonor.bu_community.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment
import com.hihonor.bu_community.forum.fragment.CommunityForumHomePageFragment
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.uikit.hwviewpager.widget.HwFragmentPagerAdapter

class CircleListFragmentPagerAdapter(
    private val fm: FragmentManager
) : HwFragmentPagerAdapter(fm) {
    /**
     * Built up and committed within a single removeAllPages call, then reset to null so the next
     * call begins a new transaction.
     */
    private var mCurTransaction: FragmentTransaction? = null
    /**
     * Read only when a non-circle page is created.
     */
    var mRecommendPageId = 0
    var mCircleGcReportPageParamBean: ReportPageParamBean? = null
    var mForumGcReportPageParamBean: ReportPageParamBean? = null
    var mCircleDetailData:MutableList<CircleDetailBean> = ArrayList()

    override fun getCount(): Int {
        return mCircleDetailData.size
    }

    override fun getItem(position: Int): Fragment? {
        // A position outside the list yields no fragment instead of throwing.
        val item = mCircleDetailData.getOrNull(position) ?: return null
        return if (item.isCircle) {
            CommunityCircleDetailsFragment.getInstance(
                position,
                item.forumId,
                item.pageId,
                item.isSingleForum,
                item.isShowFollowBtn,
                item.isFromAppDetail,
                mCircleGcReportPageParamBean
            )
        } else {
            GCLog.d("mRecommendPageId = $mRecommendPageId")
            CommunityForumHomePageFragment.getInstance(
                mRecommendPageId,
                true,
                mForumGcReportPageParamBean
            )
        }
    }

    // Pages are never destroyed here; they are removed only through removeAllPages.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    /**
     * Appends to the list, so pages already shown keep their positions.
     */
    fun addData(circleDetailData: List<CircleDetailBean>) {
        mCircleDetailData.addAll(circleDetailData)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list, for example after removeData has removed all pages.
     */
    fun setData(circleDetailData: List<CircleDetailBean>) {
        mCircleDetailData.clear()
        mCircleDetailData.addAll(circleDetailData)
        notifyDataSetChanged()
    }

    fun removeAllPages(container: ViewGroup) {
        // An empty list has no pages to remove, so no transaction is opened.
        if (mCircleDetailData.isEmpty()) {
            return
        }
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction()
        }
        for (index in mCircleDetailData.indices) {
            val itemId = getItemId(index)
            // Fragments are found only if the base adapter tags its pages with this same pattern.
            val name = makeFragmentName(container.id, itemId)
            val fragment = fm.findFragmentByTag(name)
            fragment?.let {
                mCurTransaction?.remove(it)
            }
        }

        // Runs the removals at once, even after state is saved, so pages are gone before the list
        // is cleared and the pager is notified.
        mCurTransaction?.commitNowAllowingStateLoss()
        mCurTransaction = null
        mCircleDetailData.clear()
        notifyDataSetChanged()
    }
    fun removeData(container: ViewGroup, index:Int) {
        // The index must be within 0 until count, or removeAt throws. Tags are built from
        // positions, so all pages are removed and the rest added again at their new positions.
        val rest = mCircleDetailData.toMutableList().apply { removeAt(index) }
        removeAllPages(container)
        setData(rest)
    }
    fun getItemByFragmentManager(container: ViewGroup, position:Int):Fragment? {
        // Out-of-range positions return null without touching the FragmentManager.
        return if (position in 0 until mCircleDetailData.size) {
            val itemId = getItemId(position)
            val name = makeFragmentName(container.id, itemId)
            fm.findFragmentByTag(name)
        }else{
            null
        }
    }
    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }
    fun getItemBean(position: Int): CircleDetailBean? {
        return mCircleDetailData.getOrNull(position)
    }

    override fun getItemPosition(item: Any): Int {
        if (item is Fragment) {
            // A missing argument gives null, which never equals a bean's non-null forumId.
            val forumId = item.arguments?.getString("forumId")
            mCircleDetailData.forEachIndexed { index, circleDetailBean ->
                if (circleDetailBean.forumId == forumId) {
                    // On duplicate forumIds, the first index wins.
                    return index
                }
            }
            // POSITION_NONE tells the pager that this fragment no longer has a page.
            return POSITION_NONE
        }
        return super.getItemPosition(item)
    }

    fun setCircleReportPageParamBean(mCircleGcReportPageParamBean: ReportPageParamBean?) {
        this.mCircleGcReportPageParamBean = mCircleGcReportPageParamBean
    }

    fun setForumReportPageParamBean(mForumGcReportPageParamBean: ReportPageParamBean?) {
        this.mForumGcReportPageParamBean = mForumGcReportPageParamBean
    }

    /**
     * When isCircle is false, getItem ignores every other field and builds a forum home page.
     */
    class CircleDetailBean(
        var index: Int?,
        var forumId: String = "",
        var pageId: Int?,
        var isSingleForum: Boolean,
        var isShowFollowBtn: Boolean,
        var isFromAppDetail: Boolean,
        var isCircle: Boolean = true
    )
}
