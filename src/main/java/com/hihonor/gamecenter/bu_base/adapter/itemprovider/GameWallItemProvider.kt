/*
 * Binds a game-wall row as one or two GameWallView children of a LinearLayout, reusing existing
 * children and creating any that are missing. When UIColumnHelper.columnType is 2, each child
 * takes half the screen width and the second shows the item's second image. Otherwise a single
 * full-width child is kept and any second child is removed. Every created view is recorded in
 * gameWallList, so pause, resume and destroy calls reach each one.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.ext.getChildAtOrNull
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.view.GameWallView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/***
 bean:AssemblyInfoBean
 isNeedPressing:true
  */
@NBSInstrumented
class GameWallItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Shared by all rows this provider binds; a view leaves it only when it is removed as a
     * surplus second child.
     */
    private val gameWallList = arrayListOf<GameWallView>()

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Rows without item_view are skipped entirely.
        val itemView = viewHolder.getViewOrNull<LinearLayout>(R.id.item_view) ?: return
        val leftChild =
            itemView.getChildAtOrNull(0) as? GameWallView ?: GameWallView(context).let {
                itemView.addView(it)
                gameWallList.add(it)
                it
            }
        (leftChild.layoutParams as LinearLayout.LayoutParams).let {
            it.width = UIColumnHelper.screenWidth
            leftChild.layoutParams = it
        }
        val leftImage = item.imgList?.getOrNull(0)
        // Without a first image, the view keeps whatever data it showed before.
        if (leftImage != null) {
            leftChild.setGameWallImageUrl(leftImage.multiPicture?.phoneImageUrl ?: "")
            leftChild.setGameWallAssInfo(item.assId, 0)
            (getAdapter() as? MainPageAssembliesProviderMultiAdapter)?.apply { leftChild.setAssAdapter(this)}
            leftChild.setAssPosition(viewHolder.layoutPosition)
            leftChild.setGameWallData(item, 0, reportPageParamBean)
        }

        if (UIColumnHelper.columnType == 2) {
            // 两列 处理右侧视图
            val itemViewWidth = UIColumnHelper.screenWidth / 2
            (leftChild.layoutParams as LinearLayout.LayoutParams).let {
                it.width = itemViewWidth
                leftChild.layoutParams = it
            }
            val rightChild =
                itemView.getChildAtOrNull(1) as? GameWallView ?: GameWallView(context).let {
                    itemView.addView(it)
                    gameWallList.add(it)
                    it
                }
            // The right child gets fresh layout params on every bind, whether it was reused or
            // new.
            rightChild.layoutParams = LinearLayout.LayoutParams(itemViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Without a second image, the right child keeps its earlier content.
            if (item.imgList?.getOrNull(1) != null) {
                rightChild.setGameWallAssInfo(item.assId, 1)
                (getAdapter() as? MainPageAssembliesProviderMultiAdapter)?.apply { rightChild.setAssAdapter(this)}
                rightChild.setAssPosition(viewHolder.layoutPosition)
                rightChild.setGameWallData(item, 1, reportPageParamBean)
                rightChild.setGameWallImageUrl(item.imgList?.getOrNull(1)?.multiPicture?.phoneImageUrl ?: "")
            }
        } else {
            // 一列 删除 第二个 view
            val rightChild = itemView.getChildAtOrNull(1)
            if (rightChild != null) {
                itemView.removeView(rightChild)
                // It is also dropped from the list so later lifecycle calls no longer reach the
                // removed view.
                gameWallList.remove(rightChild)
            }
        }
    }

    /**
     * Forwards to every tracked view; the list itself is not cleared.
     */
    fun onDestroy() {
        gameWallList.forEach {
            it.onDestroy()
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
            isFullSpan = true
        }
    }

    fun onPause() {
        // Pauses each tracked view.
        gameWallList.forEach {
            it.onPause()
        }
    }

    open fun onResume() {
        // Restarts the timer of each tracked view.
        gameWallList.forEach {
            it.reStartTimer()
        }
    }

    override val itemViewType: Int get() = 121

    override val layoutId: Int
        get() = R.layout.item_provider_game_wall

    override fun isNeedPressing(): Boolean = true

}
