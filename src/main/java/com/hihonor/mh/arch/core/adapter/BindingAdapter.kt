package com.hihonor.mh.arch.core.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * Data binding adapter
 */
public abstract class BindingAdapter<V: ViewBinding, T> {
    /**
     * Data item total
     */
    protected var itemCount: Int = 0

    /**
     * Click event listener
     */
    private var onItemClicked: OnItemClicked<T>? = null

    private var afterBindItemCallback: AfterBindItemCallback? = null

    /**
     * Creates the DiffUtil callback that compares items by equality
     */
    public open fun createItemDiffCallback(): DiffUtil.ItemCallback<T> {
        // Default diff treats equal items as identical; unequal items become a remove plus insert,
        // never a content change.
        return object : DiffUtil.ItemCallback<T>() {

            override fun areItemsTheSame(oldItem : T & Any, newItem : T & Any): Boolean {
                return oldItem == newItem
            }

            /**
             * T is generic, so equality is all this default can compare.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem : T & Any, newItem : T & Any): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Binding View
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     */
    public abstract fun createView(inflater: LayoutInflater, parent: ViewGroup, viewType : Int): V

    /**
     * Bound data but not rendered
     */
    @Deprecated(message = "Use bindView(binding, data, viewType, position) instead")
    public open fun bindView(binding: V, data: T, viewType: Int) {}

    /**
     * Bound data but not rendered
     */
    public open fun bindView(binding: V, data: T, viewType: Int, position: Int) {
        // Forwards to the deprecated overload so subclasses that only override it still bind.
        bindView(binding, data, viewType)
    }

    public open fun afterBindItemCallback(viewGroup: ViewGroup?, ivCover: ImageView?, position: Int) {
        // No-op until setAfterBindItemCallback supplies a callback.
        afterBindItemCallback?.afterBindItem(viewGroup, ivCover, position)
    }

    /**
     * Binding data and rendered
     */
    public open fun afterBindView(holder: BindingHolder<V>, position: Int) {}

    /**
     * Select the binding data
     */
    public open fun onItemSelected(binding: V, data: T, viewType: Int) {}

    /**
     * The default item is clicked on
     */
    public open fun onItemClicked(position: Int, item: T) {
        onItemClicked?.onItemClicked(position, item)
    }

    /**
     * Change the position of the current data item list the position of the data source
     * @param position List: Location of data items currently in the list
     * @return filter position of the data item in the source phase
     */
    public open fun getItemPosition(position: Int): Int {
        // RecyclerAdapter passes the result straight to getItem, so it must stay below itemCount.
        return position
    }

    /**
     * Returns the view type of the data item
     * @param position List: Location of data items currently in the list
     * @param data Data item
     */
    public open fun getItemViewType(position: Int, data: T): Int {
        // Single view type unless overridden.
        return 0
    }

    /**
     * Sets the data item click listener
     * @param listener OnItemClicked
     */
    public fun setOnItemClicked(listener: OnItemClicked<T>?) {
        onItemClicked = listener
    }

    public fun setAfterBindItemCallback(callback: AfterBindItemCallback?) {
        this.afterBindItemCallback = callback
    }

    /**
     * Changes to the number of current data sources
     */
    internal fun onItemCount(total: Int) {
        // Refreshed on every RecyclerAdapter.getItemCount call, so it holds the last size the list
        // was queried for.
        itemCount = total
    }
}
