/*
 * Shows a list of games, each with an icon, a name and an uninstall button, using BaseQuickAdapter
 * with LoadMoreModule. convert casts each item to GamesUninstallBean, binds its fields, and wires
 * the button to MineUtils.uninstallGame and the row to GamesUninstallItemClickListener. Divider
 * visibility and card style depend on the row's position. Button accessibility is set once per
 * holder in onItemViewHolderCreated.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView

class GamesUninstallAdapter(private val context: Context) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.games_unstall_list_item,null), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Data is typed Any, so any item that is not a GamesUninstallBean throws
            // ClassCastException here.
            val gamesUnstallBean=item as GamesUninstallBean
            // The icon loads through the application context, not the adapter's context.
            Glide.with(AppContext.context).load(gamesUnstallBean.appIcon)
                .into(helper.getView<ImageView>(R.id.uninstall_game_img))
            helper.setText(R.id.uninstall_game_name,gamesUnstallBean.appName)
            helper.setText(R.id.uninstall_game_btn,R.string.zy_app_uninstall)
            helper.getView<HwTextView>(R.id.uninstall_game_btn).setOnClickListener {
                // The button passes the adapter's own context and the bean's package name.
                MineUtils.uninstallGame(context,gamesUnstallBean.packageName)

            }

            // A new listener is attached on each bind, so recycled rows always point at their
            // current bean.
            helper.itemView.setOnClickListener(GamesUninstallItemClickListener(gamesUnstallBean))
            // The divider is hidden only on the row whose layoutPosition equals itemCount - 1.
            helper.setGone(R.id.v_divider,helper.layoutPosition ==itemCount-1)
            CardStyleHelper.updateCardStyle(helper.itemView,helper.layoutPosition,data.size)
            helper.getView<View>(R.id.uninstall_game_img).contentDescription=
                gamesUnstallBean.appName
        }

    /**
     * This runs once per created holder, not on each bind, so button accessibility is not set
     * again when rows are recycled.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        AccessibilityHelper.setButtonAccessibility( viewHolder.getView(R.id.uninstall_game_btn))
    }


}
