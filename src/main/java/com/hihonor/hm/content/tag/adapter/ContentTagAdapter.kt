/*
 * Shows TagItemBean rows in a RecyclerView through data binding, each with an add or remove icon
 * set by one Operate for the whole adapter. setTagList fills the backing list, addTag and
 * removeTag change one row, and taps reach the listener set by setOnItemClickListener.
 */
package com.hihonor.hm.content.tag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.hm.content.tag.R
import com.hihonor.hm.content.tag.bean.Operate
import com.hihonor.hm.content.tag.bean.TagItemBean
import com.hihonor.hm.content.tag.databinding.LayoutRecyclerItemBinding
import com.hihonor.hm.plugin.service.log.CTLogger

class ContentTagAdapter @JvmOverloads constructor(
    private val operate: Operate = Operate.ADD
) : RecyclerView.Adapter<ContentTagAdapter.ItemViewHolder>() {
    private val TAG = "ContentTagAdapter"
    private var tagItemBeanList: MutableList<TagItemBean> = ArrayList()
    /**
     * No-op default, so taps before a listener is set do nothing.
     */
    private var onItemClickListener: ((TagItemBean, Int) -> Unit) = { _, _ -> }


    fun setTagList(tagItemBeans: List<TagItemBean>) {
        tagItemBeanList.clear()
        tagItemBeanList.addAll(tagItemBeans)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so it reflects later changes.
     */
    val tagList: List<TagItemBean>
        get() = tagItemBeanList

    /**
     * TagItemBean does not override equals, so contains only rejects the same instance. New tags
     * go to the top: adding c to [a, b] gives [c, a, b] and notifies position 0.
     */
    fun addTag(tagItemBean: TagItemBean) {
        if (tagItemBeanList.contains(tagItemBean)) {
            return
        }
        tagItemBeanList.add(0, tagItemBean)
        notifyItemInserted(0)
    }

    fun removeTag(tagItemBean: TagItemBean, position: Int) {
        try {
            if (!tagItemBeanList.contains(tagItemBean)) {
                return
            }
            // The index must be read before removal, while the item is still found; removing a
            // from [c, a, b] notifies position 1.
            val index = tagItemBeanList.indexOf(tagItemBean)
            tagItemBeanList.remove(tagItemBean)
            notifyItemRemoved(index)

        } catch (e: Exception) {
            CTLogger.e(TAG, "${e.message}removeTag error: ")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tagItemBean = tagItemBeanList[position]
        holder.bind(tagItemBean, operate)
        holder.itemView.setOnClickListener {
            // The position given to the listener is the one captured at bind time.
            onItemClickListener.invoke(tagItemBean, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemBinding = LayoutRecyclerItemBinding.inflate(inflater, viewGroup, false)
        return ItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return tagItemBeanList.size
    }

    class ItemViewHolder(private val binding: LayoutRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TagItemBean, operate: Operate) {
            binding.itemBean = item
            if (operate == Operate.ADD) {
                binding.resId = R.drawable.ic_add_svg
            } else {
                binding.resId = R.drawable.ic_remove_svg
            }
            // Applies bindings at once so a recycled row does not show its old item.
            binding.executePendingBindings()
        }
    }

    fun onConfigurationChanged() {
        notifyItemChanged(0, tagItemBeanList.size)
    }


    fun setOnItemClickListener(onItemClickListener: (TagItemBean, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

}
