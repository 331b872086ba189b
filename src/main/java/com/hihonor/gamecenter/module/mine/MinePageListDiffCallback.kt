/*
 * Supplies DiffUtil with the old and new snapshots of the mine page list so a RecyclerView can
 * apply only the changed rows. Two items count as the same entry when their viewType matches, and
 * their contents are then compared according to that type. viewType 4 compares only spaceGameNum,
 * viewType 5 compares the two SpaceGameAppBean objects field by field, and every other type is
 * treated as unchanged.
 */
package com.hihonor.gamecenter.module.mine

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

/**
 * 游戏空间新老数据批量diff相关逻辑
 */
class MinePageListDiffCallback(
    private val oldList: List<MinePageItemBase>,
    private val newList: List<MinePageItemBase>
) : DiffUtil.Callback() {

    companion object {
        const val TAG = "MinePageListDiffCallback"
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity rests only on viewType, so two different rows that share a type are paired and told
     * apart only by areContentsTheSame; two null lookups also compare equal here.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.getOrNull(oldItemPosition)?.viewType ==
            newList.getOrNull(newItemPosition)?.viewType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var result = false
        val oldData = oldList.getOrNull(oldItemPosition)
        val newData = newList.getOrNull(newItemPosition)
        // A missing item on either side counts as changed, which makes DiffUtil rebind that row.
        if (oldData == null || newData == null) return false
        // The new item's viewType picks the check, and areItemsTheSame has already ensured that
        // the old item has the same type.
        when (newData.viewType) {
            /*数量变更刷新*/
            4 -> {
                result = oldData.spaceGameNum == newData.spaceGameNum
            }
            /*应用数据变更*/
            5 -> {
                result = checkSpaceGameAppBeanData(oldData.spaceGameAppBean, newData.spaceGameAppBean)
            }
            /*其他类型视为内容相同*/
            else -> {
                result = true
            }
        }
        return result
    }



    /**
     * Returns true only when every listed field matches, and a null bean on either side returns
     * false, so such a row is rebound on every diff.
     */
    private fun checkSpaceGameAppBeanData(old: SpaceGameAppBean?, new: SpaceGameAppBean?): Boolean {
        if (old == null || new == null) return false
        //基础信息变更
        if (!TextUtils.equals(old.pkgName, new.pkgName)
            || !TextUtils.equals(old.honorPackageName, new.honorPackageName)
            || old.versionCode != new.versionCode
        ) {
            return false
        }

        // If appInfoBean is null on both sides, null == null passes, while a bean present on only
        // one side counts as changed.
        if (old.appInfoBean?.versionCode != new.appInfoBean?.versionCode) {
            return false
        }

        // The benefit list is compared only by size, so for example 3 entries against 3 different
        // entries still passes.
        if (old.benefitInfoList?.size != new.benefitInfoList?.size ||
            !TextUtils.equals(old.latestStartupTimeUsageStr, new.latestStartupTimeUsageStr) ||
            old.apkId != new.apkId ||
            old.leisureTimeUpdateSwitch != new.leisureTimeUpdateSwitch ||
            old.gameRelationalDetail?.forumId != new.gameRelationalDetail?.forumId ||
            old.gameRelationalDetail?.bgImage != new.gameRelationalDetail?.bgImage ||
            old.gameRelationalDetail?.url != new.gameRelationalDetail?.url ||
            old.gameRelationalDetail?.title != new.gameRelationalDetail?.title
        ) {
            return false
        }
        return true
    }

}
