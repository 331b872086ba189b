/*
 * Binds vote options to VoteProgressView rows. While voteState is NO_VOTE, each row's check comes
 * from the bean's itemChecked and taps toggle it. In any other state the check comes from
 * checkedItemList and taps change nothing. checkCount caps how many options can be checked, and a
 * cap of 1 makes a tap move the single choice. Theme colours are applied once per view holder, so
 * itemTheme must be set before rows are created.
 */
package com.hihonor.gamecenter.bu_base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.BallotItemBean
import com.hihonor.gamecenter.base_ui.view.VoteProgressView
import com.hihonor.gamecenter.bu_base.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GcTopicVoteAdapter : BaseQuickAdapter<BallotItemBean, BaseViewHolder>(R.layout.item_vote_option) {
    /**
     * Holds ballotItemId values; it is read only when voteState is not NO_VOTE.
     */
    var checkedItemList: List<String> = ArrayList<String>()
    var voteState: VoteProgressView.VoteState = VoteProgressView.VoteState.NO_VOTE
    var totalBallotCount = 0
    /**
     * The maximum number of checked options. A value of 1 makes a new choice replace the old one,
     * and 0 lets nothing be checked.
     */
    var checkCount = 0
    /**
     * 0, 1 and 2 pick a colour set; any other value leaves the view's own colours.
     */
    var itemTheme = 0

    override fun convert(holder: BaseViewHolder, item: BallotItemBean) {
        holder.getViewOrNull<VoteProgressView>(R.id.voteProgressView)?.run {
            setVoteItemName(item.itemName)
            if (voteState == VoteProgressView.VoteState.NO_VOTE) {
                setIsChecked(item.itemChecked)
            } else {
                setIsChecked(checkedItemList.contains(item.ballotItemId))
            }
            // Skipping a zero total avoids dividing by zero. Example: 30 of 120 ballots gives
            // 0.25, which shows as progress 25.
            if (totalBallotCount != 0) {
                val percentage = item.itemBallotCount.toFloat() / totalBallotCount
                setBallotAndPercentage(item.itemBallotCount, percentage)
                setProgress(percentage * 100)
            }
            setVoteState(voteState)
            // Set on every bind, so the listener captures this row's item and holder.
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                if (voteState == VoteProgressView.VoteState.NO_VOTE) {
                    // Unchecking is always allowed, even when the cap is reached.
                    if (item.itemChecked) {
                        item.itemChecked = false
                        notifyItemChanged(holder.layoutPosition)
                    } else {
                        // In single-choice mode every checked row is cleared and refreshed, then
                        // the tapped row is checked.
                        if (checkCount == 1) {
                            data.forEachIndexed { index, ballotItemBean ->
                                if (ballotItemBean.itemChecked) {
                                    ballotItemBean.itemChecked = false
                                    notifyItemChanged(index)
                                }
                            }
                            item.itemChecked = true
                            notifyItemChanged(holder.layoutPosition)
                            // Exit is paired with the enter call before the early return.
                            NBSActionInstrumentation.onClickEventExit()
                            return@setOnClickListener
                        }
                        // Counts checked rows across all data. Example: with checkCount 3 and 3
                        // already checked, the tap is ignored.
                        var checked = 0
                        data.forEach {
                            if (it.itemChecked) checked++
                        }
                        if (checked < checkCount) {
                            item.itemChecked = true
                            notifyItemChanged(holder.layoutPosition)
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Runs once per created holder, not per bind, so changing itemTheme later does not restyle
     * existing rows.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<VoteProgressView>(R.id.voteProgressView)?.run {
            initTheme(this)
        }
    }

    private fun initTheme(voteProgressView: VoteProgressView) {
        when(itemTheme) {
            1 -> {
                voteProgressView.run {
                    setVoteBackColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_black_p_95_m_5))
                    setProgressNoCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_black_p_88))

                    setProgressCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_blue_256_p_70))
                    setVoteTitleColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_black_p_11))
                    setVoteResultColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_black_p_40))
                    setCheckedDrawable(this@GcTopicVoteAdapter.context.getDrawable(R.drawable.icon_topic_item_vote_check_dark))
                }
            }
            2 -> {
                voteProgressView.run {
                    setVoteBackColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_white_p_95_m_5))
                    setProgressNoCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_white_p_88))

                    setProgressCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_blue_256_p_50))
                    setVoteTitleColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_white_p_14))
                    setVoteResultColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_white_p_40))
                    setCheckedDrawable(this@GcTopicVoteAdapter.context.getDrawable(R.drawable.icon_topic_item_vote_check_light))
                }
            }
            0 -> {   //默认色
                voteProgressView.run {
                    setVoteBackColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_0c000000))
                    setProgressNoCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_1f000000))

                    setProgressCheckColor(this@GcTopicVoteAdapter.context.getColor(R.color.color_blue_256_p_60))
                    setVoteTitleColor(this@GcTopicVoteAdapter.context.getColor(R.color.magic_color_text_primary))
                    setVoteResultColor(this@GcTopicVoteAdapter.context.getColor(R.color.magic_color_text_secondary))
                    setCheckedDrawable(this@GcTopicVoteAdapter.context.getDrawable(R.drawable.icon_topic_item_vote_check_normal))
                }
            }
        }
        // Runs for every theme value, so the view redraws with the colours just set.
        voteProgressView.refreshView()
    }
}
