/*
 * Feeds an endless marquee of game icons: the item count is Int.MAX_VALUE whenever icons exist,
 * and positions wrap onto the list by modulo. A MarqueeCountDownTimer, which holds the
 * RecyclerView through a SoftReference, is created when the adapter attaches and dropped on detach
 * or onDestroy. onPause cancels the timer and onResume calls its preparation again. Icon updates
 * are applied inside a post on the timer's RecyclerView.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_ui.layoutManager.MarqueeLayoutManager
import com.hihonor.gamecenter.bu_base.databinding.ItemMarqueeImgTwoBinding
import com.hihonor.gamecenter.bu_base.view.MarqueeCountDownTimer
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import java.lang.ref.SoftReference
import unnamed.LogRegistryHelper

class MarqueeAdapter(
    val context: Context,
    val staggeredGridLayoutManager: MarqueeLayoutManager,
    private var icons: List<String>
) : RecyclerView.Adapter<MarqueeAdapter.ViewHolderTwo>() {
    companion object {
        private const val TAG = "MarqueeAdapter"
    }

    private val dataSize get() = icons.size
    var countDownTimer: MarqueeCountDownTimer? = null
        private set

    override fun getItemCount(): Int {
        // An empty list gives zero items, so the modulo in onBindViewHolder never runs with a zero
        // divisor.
        return if (dataSize > 0) Int.MAX_VALUE else 0
    }

    override fun onBindViewHolder(holder: ViewHolderTwo, position: Int) {
        // Example: with 5 icons, position 12 shows icon 2.
        val base = position % icons.size
        GlideHelper.loadImage(context, holder.binding.image, icons.getOrNull(base), 16, 0)
        holder.binding.imageViewGroup1.visibility = (position % 2).let {
            if (it == 0) View.GONE else View.VISIBLE
        }
        // Odd positions also show a second image two icons back, wrapping around; with 5 icons,
        // base 1 gives -1 + 5 = 4.
        if (position % 2 == 0) {
            holder.binding.imageViewGroup1.visibility = View.GONE
        } else {
            holder.binding.imageViewGroup1.visibility = View.VISIBLE
            val base = (base - 2).let {
                if (it < 0) it + icons.size else it
            }
            GlideHelper.loadImage(context, holder.binding.image1, icons.getOrNull(base), 16, 0)
        }
        // Binding a position in the last dataSize positions of the range calls the timer's reset.
        if (position > Int.MAX_VALUE - dataSize) {
            countDownTimer?.reset()
        }
    }

    class ViewHolderTwo(val binding: ItemMarqueeImgTwoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTwo {
        val binding = ItemMarqueeImgTwoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderTwo(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(icons: List<String>?) {
        // List hash codes depend on contents, so sending a list with the same icons returns early.
        if (icons == null || icons.hashCode() == this.icons.hashCode()) {
            return
        }
        runCatching {
            countDownTimer?.cancel()
            // The swap, the refresh and the reset run on the RecyclerView's thread after the
            // cancel; if no timer holds a live view, none of them run.
            this.countDownTimer?.recyclerView?.get()?.post {
                this.icons = icons
                notifyDataSetChanged()
                countDownTimer?.reset()
            }
        }.onFailure {
            LogRegistryHelper.logError("game wall update icons failed: ", it.message, TAG)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        startWork(recyclerView)
    }

    fun onDestroy() {
        stopWork()
        countDownTimer = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopWork()
    }

    fun onPause() {
        countDownTimer?.cancel()
    }

    fun onResume() {
        resumeWork()
    }

    fun resumeWork() {
        countDownTimer?.preparation()
    }

    fun startWork(recyclerView: RecyclerView) {
        // Stopping first means at most one timer is held for this adapter.
        stopWork()
        countDownTimer = MarqueeCountDownTimer(SoftReference(recyclerView))
        countDownTimer?.preparation()
    }

    fun stopWork() {
        // Clears the timer's view reference and cancels it before releasing it, so a timer already
        // handed out no longer reaches the RecyclerView.
        countDownTimer?.recyclerView = null
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
