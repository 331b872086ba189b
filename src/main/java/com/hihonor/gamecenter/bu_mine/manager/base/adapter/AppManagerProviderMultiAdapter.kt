/*
 * Sets up the app-manager list adapter. It registers every row provider the screen uses and the
 * child views whose clicks are reported. The helpers read the shared data list by position and by
 * view type. They find the first 3001 header through the base class. They check the isVisible flag
 * of one AppManagerBean row to tell whether a section is folded. These fixed-position checks
 * depend on the order in which the caller lays out the rows.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.adapter

import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonAppManagerEmptyProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonLookUpAllItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonMultiLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSingleLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSpacingEmptyProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.RecommendSingleLineItemProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.uninstall.provider.GameUninstallItemProvider
import com.hihonor.gamecenter.bu_mine.manager.update.provider.ResumeUpdateItemProvider
import com.hihonor.gamecenter.bu_mine.manager.update.provider.WaitUpdateItemProvider

/**
 * type defaults to 4. When this adapter is built as a child list, type is taken from the parent
 * provider's itemStyle.
 */
class AppManagerProviderMultiAdapter(var type:Int = 4): BaseAppManagerProviderMultiAdapter(){

    init {
        addItemProvider(CommonSpacingEmptyProvider())
        addItemProvider(CommonAppManagerEmptyProvider())
        addItemProvider(GameUninstallItemProvider())
        addItemProvider(
            RecommendSingleLineItemProvider()
        )
        addItemProvider(
            CommonSingleLineTextPItemProvider()
        )
        addItemProvider(
            CommonLookUpAllItemProvider()
        )
        addItemProvider(
            CommonMultiLineTextPItemProvider()
        )
        addItemProvider(
            ResumeUpdateItemProvider()
        )
        addItemProvider(
            WaitUpdateItemProvider()
        )
        // Clicks on these ids inside any row go to the adapter's child click listener.
        addChildClickViewIds(
            R.id.tv_bottom_content,
            R.id.uninstall_game_btn,
            R.id.btn_download,
            R.id.update_expand_arrow,
            R.id.ignore,
            R.id.uninstall,
            R.id.ignore_operate_btn,
            R.id.update_manage_operate_btn
        )
    }

    /**
     *
     *  最后一个条目
     */
    fun getLastIgnoreUpdateListPosition(ignoreUpdateSize: Int): Int {
        // For example, a header at 5 with 3 ignored entries gives 8. With no 3001 row, the result
        // stays -1 whatever the size.
        val ignoreUpdateHeaderPosition = getIgnoreUpdateHeaderPosition()
        return if (ignoreUpdateHeaderPosition == -1) {
            -1
        } else ignoreUpdateHeaderPosition + ignoreUpdateSize
    }

    /**
     * 可见的等待更新条目数
     *
     */
    fun getVisibleWaitUpdateListSize(): Int {
        // Counts only view type 3004 rows that are an AppManagerBean with isVisible true.
        return if (data.isEmpty()) 0 else data.count {
            val mutlItemEntity = it
            mutlItemEntity.itemViewType == 3004 && (mutlItemEntity as? AppManagerBean)?.isVisible == true
        }
    }

    fun isUninstallFold(uninstallList: List<AppManagerBean>): Boolean {
        // With more than 3 entries, the row at position 4 decides. A missing or non-bean row also
        // reports true. With 3 or fewer entries, the result is always true.
        return if (uninstallList.size > 3) {
            (data.getOrNull(4) as? AppManagerBean)?.isVisible != true
        } else true
    }

    fun isUpdateFold(updateList: List<AppManagerBean>): Boolean {
        // With more than 2 entries, the result is true only if the row at position 3 is a bean
        // with isVisible false. A missing row gives false.
        return if (updateList.size > 2) {
            (data.getOrNull(3) as? AppManagerBean)?.isVisible == false
        } else true
    }

    fun isResumeUpdateFold(ignoreUpdateList: List<AppManagerBean>): Boolean {
        // Checks the row two past the ignore header. With no header, that is position 1.
        return if (ignoreUpdateList.size > 1) {
            (data.getOrNull(
                getIgnoreUpdateHeaderPosition() + 2
            ) as? AppManagerBean)?.isVisible == false
        } else true
    }

    companion object {
        const val DETAIL_DEC_EXPAND_ANIM = "detail_dec_expand_anim"
    }
}
