/*
 * Adapter for the app-manager screens that registers providers for the empty state, uninstall
 * rows, recommendations, text rows, look-up-all, and resume and wait update rows, and forwards
 * clicks on their buttons. Positions and section visibility are worked out from the section header
 * that BaseAppManagerAdapter locates by view type 3001.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.adapter

import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonAppManagerEmptyProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonLookUpAllItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonMultiLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSingleLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.RecommendSingleLineItemProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.uninstall.provider.GameUninstallItemProvider
import com.hihonor.gamecenter.bu_mine.manager.update.provider.ResumeUpdateItemProvider
import com.hihonor.gamecenter.bu_mine.manager.update.provider.WaitUpdateItemProvider

class AppManagerAdapter @JvmOverloads constructor(var columnCount: Int = 4) :
    BaseAppManagerAdapter() {

    fun getPositionAfterHeader(position: Int): Int {
        // Offsets the position by the header index; for example, a header at 5 and a position of 2
        // give 7. With no header, the result is -1 regardless of position.
        return  indexOfSectionHeader().takeIf { it != -1 }?.let { position + it } ?: -1
    }

    init {
        addItemProvider(CommonAppManagerEmptyProvider())
        addItemProvider(GameUninstallItemProvider())
        addItemProvider(RecommendSingleLineItemProvider())
        addItemProvider(CommonSingleLineTextPItemProvider())
        addItemProvider(CommonLookUpAllItemProvider())
        addItemProvider(CommonMultiLineTextPItemProvider())
        addItemProvider(ResumeUpdateItemProvider())
        addItemProvider(WaitUpdateItemProvider())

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

    companion object {

    }

    fun isUpdateSectionHidden(updateList: List<AppManagerBean>): Boolean {
        if (updateList.size > 2) {
            // The result is false when the list has more than two entries and data[3] is either
            // missing or has an isVisible that is not false; for example, three updates with
            // data[3].isVisible false give true.
            if (data.elementAtOrNull(3)?.isVisible != false) {
                return false
            }
        }
        return true
    }

    fun isIgnoreSectionHidden(ignoreUpdateList: List<AppManagerBean>): Boolean {
        if (ignoreUpdateList.size > 1) {
            // Checks the row two past the header; if no header exists, the index is -1 + 2, so
            // data[1] is checked.
            if (data.elementAtOrNull(indexOfSectionHeader() + 2)?.isVisible != false) {
                return false
            }
        }
        return true
    }
}
