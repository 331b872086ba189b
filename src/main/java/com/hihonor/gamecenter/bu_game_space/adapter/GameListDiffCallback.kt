/*
 * Tells a RecyclerView list differ whether two game entries are the same game and whether a row
 * must be redrawn. DiffUtil first pairs old and new entries through areItemsTheSame, by package
 * name. Only for matched pairs does it call areContentsTheSame to compare the shown fields.
 */
package com.hihonor.gamecenter.bu_game_space.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

class GameListDiffCallback : DiffUtil.ItemCallback<SpaceGameAppBean>() {

    /**
     * Two entries whose package names are both null count as the same item, since Kotlin == treats
     * null as equal to null.
     */
    override fun areItemsTheSame(oldItem: SpaceGameAppBean, newItem: SpaceGameAppBean): Boolean {
        return oldItem.pkgName == newItem.pkgName
    }

    override fun areContentsTheSame(oldItem: SpaceGameAppBean, newItem: SpaceGameAppBean): Boolean {
        // Benefits are compared only by list size, so a changed benefit with the same count causes
        // no rebind. Missing nested objects compare as null on both sides.
        return TextUtils.equals(oldItem.pkgName, newItem.pkgName)
                && TextUtils.equals(oldItem.honorPackageName, newItem.honorPackageName)
                && oldItem.versionCode == newItem.versionCode
                && oldItem.appInfoBean?.versionCode == newItem.appInfoBean?.versionCode
                && oldItem.benefitInfoList?.size == newItem.benefitInfoList?.size
                && TextUtils.equals(
            oldItem.latestStartupTimeUsageStr,
            newItem.latestStartupTimeUsageStr
        )
                && oldItem.apkId == newItem.apkId
                && oldItem.leisureTimeUpdateSwitch == newItem.leisureTimeUpdateSwitch
                && TextUtils.equals(
            oldItem.gameRelationalDetail?.forumId,
            newItem.gameRelationalDetail?.forumId
        )
                && TextUtils.equals(
            oldItem.gameRelationalDetail?.bgImage,
            newItem.gameRelationalDetail?.bgImage
        )
                && TextUtils.equals(oldItem.gameRelationalDetail?.url, newItem.gameRelationalDetail?.url)
                && TextUtils.equals(
            oldItem.gameRelationalDetail?.title,
            newItem.gameRelationalDetail?.title
        )
    }

}
