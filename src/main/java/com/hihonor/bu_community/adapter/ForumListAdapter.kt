/*
 * Binds forum rows grouped by the first character of each forum's pinyin, with a letter header,
 * rounded top and bottom corners and dividers marking each group. Grouping compares only
 * neighbouring rows, so rows sharing a first character form one group only when they are adjacent
 * in the data. While binding a row, the adapter also rewrites the bottom corners and divider of
 * the previous row's binding. An optional add button, switched by a public flag, shows whether a
 * forum has been added.
 */
package com.hihonor.bu_community.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemviewForumListBinding
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

class ForumListAdapter : BaseDataBindingAdapter<Forum, ItemviewForumListBinding>, LoadMoreModule {
    /**
     * The flag is read during binding, so changing it affects only rows bound afterwards.
     */
    var mShowAddBtn = false;

    constructor() : super(R.layout.itemview_forum_list) {
        // Clicks on these three views are reported through the adapter's child click callback
        // rather than handled here.
        addChildClickViewIds(R.id.btn_add, R.id.head_image, R.id.rl_content_view)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: Forum) {
        getBinding(holder)?.let {
            // Every row needs a non-empty pinyin, since its first character is read here and in
            // each neighbour comparison below.
            it.letter.text = item.pinyin.get(0).toString().uppercase()

            GlideHelper.loadImage(context, it.headImage, item.imageUrl, 0)

            it.nameText.text = item.forumName
            it.postText.text = item.totalPost
            it.followText.text = item.followers.toString()
            val dataPosition = getDataPosition(holder)
            if (dataPosition > 0) {
                // The header letter shows only where a group starts: with first letters a, a, b it
                // shows at positions 0 and 2 and is hidden at position 1.
                it.letter.visibility = if (item.pinyin.get(0) == data.get(dataPosition - 1).pinyin.get(0)) View.GONE else View.VISIBLE
            } else {
                it.letter.visibility = View.VISIBLE
            }

            holder.setGone(R.id.btn_add, !mShowAddBtn);
            if (mShowAddBtn) {//只有需要展示时候，才去刷新
                // A null tag is treated the same as false and shows the add label.
                if (item.addCircleTag == true) {
                    it.btnAdd.text = context.getApplicationContext().getResources()
                        .getString(R.string.circle_added)
                    it.btnAdd.setTextColor(AppContext.getColor(R.color.color_blue_00BEF0_p_38));
                } else {
                    it.btnAdd.text = context.getApplicationContext().getResources()
                        .getString(R.string.circle_add)
                    it.btnAdd.setTextColor(AppContext.getColor(R.color.game_accent));
                }
            }

            //上下圆角
            run {
                // Top corners mark the start of a group and bottom corners its end. With first
                // letters a, a, b, row 0 gets top corners only, row 1 bottom corners only, and row
                // 2 both.
                if (dataPosition == 0) {
                    it.topCorners.visibility = View.VISIBLE
                    if (data.size > 1) {
                        it.bottomCorners.visibility =
                            if (item.pinyin[0] == data[1].pinyin[0]) View.GONE else View.VISIBLE
                    } else {
                        it.bottomCorners.visibility = View.VISIBLE
                    }
                } else {
                    // The previous row's bottom corners are set again from this row's letter. This
                    // is the same comparison that row made against its next neighbour, so the
                    // result matches while the data is unchanged.
                    val preBinding = getBinding(dataPosition - 1)
                    preBinding?.bottomCorners?.visibility =
                        if (item.pinyin[0] == data[dataPosition - 1].pinyin[0]) View.GONE else View.VISIBLE
                    it.topCorners.visibility =
                        if (item.pinyin[0] == data[dataPosition - 1].pinyin[0]) View.GONE else View.VISIBLE
                    if (dataPosition < data.size - 1) {
                        it.bottomCorners.visibility =
                            if (item.pinyin[0] == data[dataPosition + 1].pinyin[0]) View.GONE else View.VISIBLE
                    } else {
                        it.bottomCorners.visibility = View.VISIBLE
                    }
                }
            }

            run {
                //底部分割线
                if (dataPosition > 0) {
                    // A divider sits between rows of the same group. The previous row shows one
                    // when it shares this row's letter, and the last row never shows one.
                    val preBinding = getBinding(dataPosition - 1)
                    preBinding?.splitLineView?.visibility =
                    if (item.pinyin[0] == data[dataPosition - 1].pinyin[0]) View.VISIBLE else View.GONE
                    if (dataPosition == data.size - 1) {
                        it.splitLineView.visibility = View.GONE
                    } else {
                        it.splitLineView.visibility =
                            if (item.pinyin[0] == data[dataPosition + 1].pinyin[0]) View.VISIBLE else View.GONE
                    }
                } else {
                    if (data.size > 1) {
                        it.splitLineView.visibility =
                            if (item.pinyin[0] == data[1].pinyin[0]) View.VISIBLE else View.GONE
                    } else {
                        it.splitLineView.visibility = View.GONE
                    }
                }
            }

            // The forum name becomes the row's accessibility description.
            holder.itemView.setContentDescription(item.forumName)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        getBinding(viewHolder)?.let {
            // consume touches on the letter header
            it.letter?.setOnTouchListener { _, _ -> true }
        }
    }
}
