/*
 * Shows a chosen circle's cover and name above a horizontal strip of its sub-forum tags, where at
 * most one tag can be selected at a time. The view inflates its layout straight into itself and
 * drives the strip through a ChooseCategoryAdapter. Tag taps, circle taps and setCircleData all
 * report through a single ChooseCircleAndCategoryListener. Each callback checks for the listener
 * at the moment it fires, so setListener must run before setCircleData or before the first tap, or
 * those events are silently dropped.
 */
package com.hihonor.bu_community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.ChooseCategoryAdapter
import com.hihonor.bu_community.databinding.ChooseCircleAndCategoryLayoutBinding
import com.hihonor.bu_community.widget.decoration.PostCategoryDecoration
import com.hihonor.bu_community.widget.listener.ChooseCircleAndCategoryListener
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * 选择圈子 头部查看更多此圈子下面的 可选标签栏
 */
class ChooseCircleAndCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's children become direct children of this
     * ConstraintLayout rather than a nested root.
     */
    val binding: ChooseCircleAndCategoryLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.choose_circle_and_category_layout,
            this,
            true
        )

    /**
     * Public so callers can read its data; the click handler and setSelectedSubForum treat each
     * item as a SubForums and keep its isSelected flag in step with the UI.
     */
    val mAdapter = ChooseCategoryAdapter()

    /**
     * Stays null until setListener runs; while it is null, every callback in this class is
     * skipped.
     */
    private var mChooseCircleAndCategoryListener: ChooseCircleAndCategoryListener? = null

    fun setListener(
        chooseCircleAndCategoryListener: ChooseCircleAndCategoryListener,
    ) {
        this.mChooseCircleAndCategoryListener = chooseCircleAndCategoryListener
    }

    /**
     * Runs after the property initializers above, so binding and mAdapter already exist here.
     */
    init {
        binding.recyclerCircleTag.init(
            context,
            mAdapter,
            WrapLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        )
        binding.recyclerCircleTag.addItemDecoration(PostCategoryDecoration())

        // Selection is single-choice with a toggle. Example with three tags where tag 1 is
        // selected: tapping 1 clears every flag and reports an empty id, while tapping 2 selects
        // only tag 2 and reports its subForumsId.
        mAdapter.setOnItemClickListener { _, _, position ->

            var isSelectedSame = false

            // Visits every item so the tapped one ends up as the only selected item; an item that
            // is not a SubForums is passed over by the safe calls.
            mAdapter.data.forEachIndexed { index, any ->
                var category = any as? SubForums
                if (category?.isSelected == true && index == position) {//取消选择
                    isSelectedSame = true
                    category.isSelected = false
                } else if (index == position) {//选择
                    category?.isSelected = true
                } else {//其他 都不选中
                    category?.isSelected = false
                }
            }

            //recycler 显示选中项
            RecyclerViewHelper.recyclerViewItemShow(binding.recyclerCircleTag, position)

            // Deselecting the current tag sends an empty string, not an id.
            if (isSelectedSame) {
                if (mChooseCircleAndCategoryListener != null) {
                    mChooseCircleAndCategoryListener?.onSelectedSubForum("")
                }
            } else {
                // The item is looked up again after the loop; a null subForumsId is sent as an
                // empty string.
                val subForum =
                    mAdapter.getItemOrNull(position) as? SubForums
                if (subForum != null && mChooseCircleAndCategoryListener != null) {
                    mChooseCircleAndCategoryListener?.onSelectedSubForum(
                        subForum.subForumsId ?: "",
                    )
                }
            }
            // A full refresh, because the old selection and the new one can sit anywhere in the
            // list.
            mAdapter.notifyDataSetChanged()
        }

        binding.layoutCircle.setOnClickListener {
            if (mChooseCircleAndCategoryListener != null) {
                mChooseCircleAndCategoryListener?.onClickCircle()
            }
        }
    }

    /**
     * A null forum leaves the header as it is and sends no callback; otherwise the circle id is
     * reported, with an empty string standing in for a null id.
     */
    fun setCircleData(forum: Forum?) {
        forum?.apply {
            GlideHelper.loadCircleImage(
                context, binding.ivCircleCover, forum.imageUrl, R.drawable.place_holder_default
            )
            binding.tvCircleName.text = forum.forumName
            binding.ivCircleCover.visibility = View.VISIBLE

            if (mChooseCircleAndCategoryListener != null) {
                mChooseCircleAndCategoryListener?.onSelectedCircle(
                    forum.forumId ?: ""
                )
            }
        }
    }

    /**
     * A null or empty list hides the whole tag section. An empty list does not clear the adapter,
     * so the old items stay in it while hidden.
     */
    fun setSubForums(subForums: List<SubForums>?) {
        subForums?.let {
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
                binding.groupChooseSection.visibility = View.VISIBLE
            } else {
                binding.groupChooseSection.visibility = View.GONE
            }
        } ?: let {
            binding.groupChooseSection.visibility = View.GONE
        }
    }

    /**
     * A null or empty id keeps the current selection. Otherwise only matching items are selected,
     * and if none match, all are cleared. The listener is not called.
     */
    fun setSelectedSubForum(subForumId: String?) {
        if (!subForumId.isNullOrEmpty()) {
            mAdapter.data.forEach {
                it.isSelected = it.subForumsId == subForumId
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
