/*
 * Binds one topic vote card to a VoteBean. initItemTheme only sets colours, icons and backgrounds
 * for the chosen theme. setData fills the title, choice-rule, participant-count and end-time
 * texts, then derives the selection limit and a VoteProgressView.VoteState. It hands those, the
 * user's previous picks and the options to a new GcTopicVoteAdapter on the option list. userVote
 * later reads the itemChecked flags on the same ballotItemList and forwards the checked ids
 * through its callback, but only for a logged-in user.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_ui.view.VoteProgressView
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.GcTopicVoteAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderTopicVoteBinding
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.text.SimpleDateFormat
import java.util.Date

object VoteHelper {
    /**
     * Parses the end time as "yyyy-MM-dd HH:mm:ss" into epoch milliseconds and formats it with
     * DateTimeUtils. Null or empty input returns "", and runCatching turns any parse or format
     * exception into "" as well.
     */
    private fun getEndTimeString(endTime: String?): String {
        if (endTime.isNullOrEmpty()) return ""
        // Built on each call with the default locale and time zone, so no formatter instance is
        // shared between calls.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return runCatching {
            DateTimeUtils.getDateAndTimeSecondString((simpleDateFormat.parse(endTime) as Date).time)
        }.getOrDefault("")
    }

    /**
     * Theme 1 gives black text, the light person icon and the translucent card background. Theme 2
     * gives white text, the dark icon and the same translucent background. Null or any other value
     * uses the theme text colours, the normal icon and the opaque card background. The button
     * background is identical in all three branches, and only theme 2 changes the button colours.
     */
    fun initItemTheme(itemTheme: Int?, binding: ItemProviderTopicVoteBinding) {
        val mContext = binding.root.context
        when(itemTheme) {
            1 -> {
                binding.tvItemVoteTitle.setTextColor(mContext.getColor(R.color.color_black_p_11))
                binding.tvItemVoteChooseType.setTextColor(mContext.getColor(R.color.color_black_p_40))
                binding.tvItemVoteJoinNum.setTextColor(mContext.getColor(R.color.color_black_p_40))
                binding.tvItemVoteEndTime.setTextColor(mContext.getColor(R.color.color_black_p_40))
                binding.ivItemVotePerson.setImageResource(R.drawable.icon_topic_item_vote_personnel_light)
                binding.btnVote.run {
                    setBackgroundResource(R.drawable.button_highlight_game_style)
                    setTextColor(mContext.getColor(R.color.hwbutton_selector_text_emphasize_magic_translucent))
                    setWaitIconColor(mContext.getColor(R.color.magic_color_fg_inverse_disable_translucent))
                    setFocusPathColor(mContext.getColor(R.color.hwbutton_focused_path_color_translucent))
                }
                binding.backgroundView.setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent_no_click)
            }
            2 -> {
                binding.tvItemVoteTitle.setTextColor(mContext.getColor(R.color.color_white_p_11))
                binding.tvItemVoteChooseType.setTextColor(mContext.getColor(R.color.color_white_p_40))
                binding.tvItemVoteJoinNum.setTextColor(mContext.getColor(R.color.color_white_p_40))
                binding.tvItemVoteEndTime.setTextColor(mContext.getColor(R.color.color_white_p_40))
                binding.ivItemVotePerson.setImageResource(R.drawable.icon_topic_item_vote_personnel_dark)
                binding.btnVote.run {
                    setBackgroundResource(R.drawable.button_highlight_game_style)
                    setTextColor(mContext.getColor(R.color.hwbutton_selector_text_emphasize_magic_dark))
                    setWaitIconColor(mContext.getColor(R.color.magic_color_fg_inverse_disable_dark))
                    setFocusPathColor(mContext.getColor(R.color.hwbutton_focused_path_color_dark))
                }
                binding.backgroundView.setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent_no_click)
            }
            else -> {
                binding.tvItemVoteTitle.setTextColor(mContext.getColor(R.color.magic_color_text_primary))
                binding.tvItemVoteChooseType.setTextColor(mContext.getColor(R.color.magic_color_secondary))
                binding.tvItemVoteJoinNum.setTextColor(mContext.getColor(R.color.magic_color_secondary))
                binding.tvItemVoteEndTime.setTextColor(mContext.getColor(R.color.magic_color_secondary))
                binding.ivItemVotePerson.setImageResource(R.drawable.icon_topic_item_vote_personnel_normal)
                binding.btnVote.run {
                    setBackgroundResource(R.drawable.button_highlight_game_style)
                    setTextColor(mContext.getColor(R.color.hwbutton_selector_text_emphasize_magic_translucent))
                    setWaitIconColor(mContext.getColor(R.color.magic_color_fg_inverse_disable_translucent))
                    setFocusPathColor(mContext.getColor(R.color.hwbutton_focused_path_color_translucent))
                }
                binding.backgroundView.setBackgroundResource(R.drawable.gc_card_layout_single_background_no_click)
            }
        }
    }

    fun setData(itemTheme: Int?, voteBean: VoteBean, binding: ItemProviderTopicVoteBinding) {
        val mContext = binding.root.context
        // The title comes from the first ballot item's name, so a null or empty item list shows an
        // empty title.
        binding.tvItemVoteTitle.text = voteBean.ballotItemList?.getOrNull(0)?.ballotName ?: ""
        // ballotType 0 shows the single-choice text. Otherwise, checkCount 0 means every option
        // may be picked, so the plural takes the option count: 4 options give quantity 4. A null
        // ballotConfig falls through to the last branch with quantity 0 and a null format
        // argument.
        binding.tvItemVoteChooseType.text = if (voteBean.ballotConfig != null && voteBean.ballotConfig!!.ballotType == 0) {
            mContext.getString(R.string.topic_provider_vote_type_radio)
        } else {
            if (voteBean.ballotConfig != null && voteBean.ballotConfig!!.checkCount == 0) {
                mContext.resources.getQuantityString(R.plurals.topic_provider_vote_type_multiple,
                    voteBean.ballotItemList?.size ?: 0,
                    voteBean.ballotItemList?.size)
            } else {
                mContext.resources.getQuantityString(R.plurals.topic_provider_vote_type_multiple,
                    voteBean.ballotConfig?.checkCount ?: 0,
                    voteBean.ballotConfig?.checkCount)
            }
        }
        // The participant count is used as the plural quantity and also as the formatted text,
        // defaulting to 0 when the config is missing.
        binding.tvItemVoteJoinNum.text = mContext.resources.getQuantityString(R.plurals.topic_provider_vote_join_num,
            voteBean.ballotConfig?.ballotCount ?: 0,
            (voteBean.ballotConfig?.ballotCount ?: 0).toString())
        binding.tvItemVoteEndTime.text = mContext.getString(R.string.topic_provider_vote_end_time, getEndTimeString(voteBean.ballotConfig?.endTime))
        val btnVote = binding.btnVote
        val rvOptionList = binding.rvItemVoteOptionList
        // ballotItemIds is comma-separated: "a,b" gives [a, b], and an empty string gives a single
        // empty entry. A null user or null ids give an empty list.
        val checkedItemList = voteBean.ballotUser?.ballotItemIds?.split(",") ?: arrayListOf()
        // Mirrors the label branches above: single choice allows 1 pick, and checkCount 0 allows
        // all options. For example, 5 options with checkCount 0 allow 5 picks.
        val checkCount = if (voteBean.ballotConfig != null && voteBean.ballotConfig!!.ballotType == 0) {
            //单选
            1
        } else {
            if (voteBean.ballotConfig != null && voteBean.ballotConfig!!.checkCount == 0) {
                voteBean.ballotItemList?.size ?: 0
            } else {
                voteBean.ballotConfig?.checkCount ?: 0
            }
        }
        // For status 1, a ballotUser uid equal to the current user id hides the button. Its
        // showType then decides: 0 shows results, anything else hides them. Any other uid shows
        // the vote button with NO_VOTE. Status 0 hides both button and results, and every other
        // status, including null, hides the button but shows results.
        val voteState: VoteProgressView.VoteState = when (voteBean.ballotConfig?.status) {
            1 -> {
                if (voteBean.ballotUser?.uid == GcAccountManager.getUserId()) {
                    if (voteBean.ballotConfig?.showType == 0) {
                        //0:始终可查
                        btnVote.visibility = View.GONE
                        VoteProgressView.VoteState.VOTE_SHOW_RESULT
                    } else {
                        btnVote.visibility = View.GONE
                        VoteProgressView.VoteState.VOTE_NOT_SHOW_RESULT
                    }
                } else {
                    btnVote.visibility = View.VISIBLE
                    VoteProgressView.VoteState.NO_VOTE
                }

            }
            0 -> {
                btnVote.visibility = View.GONE
                VoteProgressView.VoteState.VOTE_NOT_SHOW_RESULT
            }
            else -> {
                btnVote.visibility = View.GONE
                VoteProgressView.VoteState.VOTE_SHOW_RESULT
            }
        }
        // A new adapter is built on every call, and its fields are set before addData so the first
        // binding of the rows already sees the theme, limit and state.
        val mAdapter = GcTopicVoteAdapter().apply {
            this.itemTheme = itemTheme ?: 0
            this.checkedItemList = checkedItemList
            this.checkCount = checkCount
            totalBallotCount = voteBean.ballotConfig?.totalBallotCount ?: 0
            this.voteState = voteState
        }
        // This replaces any adapter the recycled card held before. The layout manager is also
        // recreated on every call.
        rvOptionList.adapter = mAdapter
        mAdapter.addData(voteBean.ballotItemList ?: arrayListOf())
        rvOptionList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
    }

    /**
     * Collects the ids of items whose itemChecked is set, before the login check runs. Returns
     * true only when no user is logged in and login was started, in which case request is not
     * called. A logged-in user gets request with the ids, or a toast when none are checked, and
     * false is returned in both cases. A null voteBean behaves like an empty selection.
     */
    fun userVote(voteBean: VoteBean?, request: (voteList: ArrayList<String>) -> Unit = {}): Boolean {
        val voteList = arrayListOf<String>()
        voteBean?.ballotItemList?.forEach {
            if (it.itemChecked) {
                voteList.add(it.ballotItemId)
            }
        }
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return true
        }
        if (voteList.isNotEmpty()) {
            request.invoke(voteList)
        } else {
            XToast.showShortToast(R.string.picture_please_select)
        }
        return false
    }
}
