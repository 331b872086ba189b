/*
 * Compares two snapshots of AssemblyInfoBean lists for DiffUtil. Every old and new position pair
 * counts as the same item, so any difference shows up as a content change and never as an insert
 * or a move.
 */
package com.hihonor.gamecenter.bu_base.quickgame

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

/**
 *<br> **ClassName:** PlayedQuickGameListDiffCallback
 */

class PlayedQuickGameListDiffCallback(
    private val oldList: List<AssemblyInfoBean>,
    private val newList: List<AssemblyInfoBean>
) : DiffUtil.Callback() {
    companion object {
        const val TAG = "PlayedQuickGameListDiffCallback"
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Returning true for every pair makes DiffUtil match items by position alone, leaving
     * areContentsTheSame to decide whether each row needs rebinding.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An index out of range or a missing appInfo yields false, so that row counts as changed.
        // For example, the same packageName with a different quickGamePlayTime also gives false.
        val old = oldList.getOrNull(oldItemPosition) ?: return false
        val new = newList.getOrNull(newItemPosition) ?: return false
        val oldAppInfo = old.appInfo ?: return false
        val newAppInfo = new.appInfo ?: return false
        return oldAppInfo.packageName == newAppInfo.packageName
                && oldAppInfo.quickGamePlayTime == newAppInfo.quickGamePlayTime
                && oldAppInfo.isLocalQuickGame == newAppInfo.isLocalQuickGame
    }
}
