/*
 * Tells DiffUtil how to match AssemblyInfoBean rows. Both checks use the same rules. The same
 * instance always matches, and a different itemViewType never matches. Types 110 and 111 match
 * only when their activityInfo or hotGameActivityBean is the same object, type 112 always matches,
 * and any other type matches only as the same instance.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class WelfareCenterItemCallback : DiffUtil.ItemCallback<AssemblyInfoBean>() {

    /**
     * Comparing beans by reference raises the DiffUtilEquals lint warning, which is suppressed
     * here; a bean rebuilt with equal data counts as changed and gets rebound.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AssemblyInfoBean, newItem: AssemblyInfoBean): Boolean {
        return when {
            oldItem === newItem -> true
            oldItem.itemViewType != newItem.itemViewType -> false
            else -> when (oldItem.itemViewType) {
                110 -> {
                    oldItem.activityInfo === newItem.activityInfo
                }
                111 -> {
                    oldItem.hotGameActivityBean === newItem.hotGameActivityBean
                }
                112 -> {
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Because the rules match areContentsTheSame, a type 112 row keeps its identity across every
     * update, while other rows holding new bean instances are removed and re-inserted rather than
     * moved.
     */
    override fun areItemsTheSame(oldItem: AssemblyInfoBean, newItem: AssemblyInfoBean): Boolean {
        return when {
            oldItem === newItem -> true
            oldItem.itemViewType != newItem.itemViewType -> false
            else -> when (oldItem.itemViewType) {
                110 -> {
                    oldItem.activityInfo === newItem.activityInfo
                }

                111 -> {
                    oldItem.hotGameActivityBean === newItem.hotGameActivityBean
                }
                112 -> {
                    true
                }
                else -> false
            }
        }
    }
}
