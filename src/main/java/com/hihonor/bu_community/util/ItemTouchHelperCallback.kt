/*
 * Adapts ItemTouchHelper.Callback to an ItemTouchDelegate. The delegate's two-element flag array
 * is packed with makeMovementFlags. Moves and swipes are forwarded as adapter positions. Drag and
 * swipe selection and clearView are routed to the delegate's UI hooks, after the superclass runs.
 * Long-press dragging is off until dragEnable is set to true.
 */
package com.hihonor.bu_community.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 把 ItemTouchHelper 的回调交给 [ItemTouchDelegate]；长按拖动由 dragEnable 控制
 */
class ItemTouchHelperCallback(private val delegate: ItemTouchDelegate) : ItemTouchHelper.Callback() {

    /**
     * Read on each isLongPressDragEnabled call, so changing it takes effect for the next long
     * press.
     */
    var dragEnable = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val flags = delegate.getMovementFlags(recyclerView, viewHolder)
        // Expects at least two entries: drag flags first, then swipe flags.
        return makeMovementFlags(flags[0], flags[1])
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) for a holder that is not bound. It
        // is passed to the delegate unchanged.
        return delegate.onMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        delegate.onSwiped(viewHolder.adapterPosition, direction)
    }

    override fun isLongPressDragEnabled(): Boolean = dragEnable

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The superclass runs first. The idle state is not forwarded; the end of a gesture reaches
        // the delegate through clearView.
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> delegate.uiOnDragging(viewHolder)
            // The swipe hook is called only with a non-null holder. The drag hook receives the
            // nullable holder as is.
            ItemTouchHelper.ACTION_STATE_SWIPE -> viewHolder?.let { delegate.uiOnSwiping(it) }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The superclass restores the view's default state before the delegate applies its own UI
        // changes.
        super.clearView(recyclerView, viewHolder)
        delegate.uiOnClearView(recyclerView, viewHolder)
    }
}
