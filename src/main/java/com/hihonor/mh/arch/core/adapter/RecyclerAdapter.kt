package com.hihonor.mh.arch.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.mh.arch.core.executor.ArchExecutor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * ListAdapter
 * @param V Binding class
 * @param T Data type
 * @property adapter Corresponding data binding adapter
 * @property changedCall Callback invoked when the current list changes
 * @constructor Constructor
 */
@NBSInstrumented
public open class RecyclerAdapter<V: ViewBinding, T> @JvmOverloads constructor(public val adapter: BindingAdapter<V, T>,
                                                                         public val changedCall: ((List<T>, List<T>) -> Unit)? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(adapter.createItemDiffCallback())
    .setBackgroundThreadExecutor(ArchExecutor.getIOThreadExecutor())
    .build()), OnDataChanged<T> {

    /**
     * RecyclerView binding view
     * @param holder RecyclerView.ViewHolder
     * @param position Position of the current data
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tag the row for the instrumentation agent before binding.
        NBSActionInstrumentation.setRowTagForList(
            holder,
            position
        )
        // onCreateViewHolder always returns BindingHolder, so this cast holds unless a subclass
        // creates other holders.
        onBindViewHolder(holder as BindingHolder<V>, position)
    }

    public open fun onBindViewHolder(holder: BindingHolder<V>, position: Int) {
        // 数据
        val item: T = getItemData(position)
        // 设置监听
        holder.viewBinding.root.setOnClickListener {
            // Reports the row's current position and the item at that position.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                adapter.onItemClicked(current, getItemData(current))
            }
        }
        // 绑定数据没有渲染
        adapter.bindView(holder.viewBinding, item, getItemViewType(position), position)
        // 绑定数据已经渲染
        adapter.afterBindView(holder, position)
    }

    /**
     * RecyclerView for View
     * @param parent ViewGroup
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): BindingHolder<V> {
        val inflater = LayoutInflater.from(parent.context)
        return BindingHolder(adapter.createView(inflater, parent, viewType))
    }

    public override fun getItemCount(): Int {
        val total = super.getItemCount()
        // Keeps adapter.itemCount in step with the size reported to the RecyclerView.
        adapter.onItemCount(total)
        return total
    }

    /**
     * Returns the data item to which the current sequence number belongs
     */
    public fun getItemData(position : Int): T {
        // Position is remapped through the binding adapter first; by default it is unchanged.
        return getItem(adapter.getItemPosition(position))
    }

    public override fun getItemViewType(position: Int): Int {
        // View type may depend on the item, so the item is fetched here too.
        return adapter.getItemViewType(position, getItemData(position))
    }

    /**
     * Notifies the change callback when the current list changes
     */
    public override fun onCurrentListChanged(
        previousList: MutableList<T>,
        currentList: MutableList<T>) {
        // Runs after a submitted list is committed, receiving the old and new lists.
        changedCall?.invoke(previousList, currentList)
    }

    /**
     * The list last submitted, which the differ may not have committed yet.
     */
    private var latestList: List<T>? = null

    public override fun submitList(list: List<T>?) {
        latestList = list
        super.submitList(list)
    }

    public override fun submitList(list: List<T>?, commitCallback: Runnable?) {
        latestList = list
        super.submitList(list, commitCallback)
    }

    public override fun onDataAppend(list : List<T>) {
        // Builds a new list because the differ ignores resubmitting the same instance; 3 current
        // plus 2 appended submits 5.
        submitList(ArrayList(latestList ?: currentList).apply {
            addAll(list)
        })
    }

    public override fun onDataChanged(list : List<T>) {
        // Copied so later changes to the caller's list don't alter the list being diffed.
        submitList(ArrayList(list))
    }
}
