/*
 * Renders one row of the uninstall-games list. For a visible AppManagerBean it fills in the icon,
 * name and uninstall button. It then asks the owning AppManagerProviderMultiAdapter for the
 * uninstall list to choose the card background and decide whether to hide the row's divider.
 * Hidden rows and non-AppManagerBean items collapse to zero size.
 */
package com.hihonor.gamecenter.bu_mine.manager.uninstall.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.provider.BaseAppManagerItemProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.utils.AppContext

class GameUninstallItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    override fun convert(viewHolder: BaseViewHolder, item: T) {
        // Any item that is not an AppManagerBean becomes null and falls into the collapsed branch
        // below.
        val item = if (item is AppManagerBean) item else null
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        if (item?.isVisible == true) {
            viewHolder.itemView.visibility = View.VISIBLE
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            Glide.with(AppContext.appContext)
                .load(item?.appInfo?.icon)
                .into(viewHolder.getView<ImageView>(R.id.uninstall_game_img))

            viewHolder.setText(
                R.id.uninstall_game_name,
                item?.appInfo?.name
            )
            viewHolder.setText(R.id.uninstall_game_btn, R.string.zy_app_uninstall)
            // The owning adapter must be an AppManagerProviderMultiAdapter, or this cast throws.
            val uninstallList = (adapter as AppManagerProviderMultiAdapter).getUninstallList()

            // The card index is the layout position minus one. The count grows by one once the
            // list has more than three items, so five items give a count of six.
            CardStyleHelper.setListCardBackground(
                viewHolder.itemView, viewHolder.layoutPosition - 1,
                if (uninstallList.size > 3) uninstallList.size + 1 else uninstallList.size
            )

            // Only a folded list of more than three items shows three rows
            val showNumber = if (uninstallList.size > 3 &&
                (adapter as AppManagerProviderMultiAdapter).isUninstallFold(uninstallList)
            ) 3 else uninstallList.size

            // The divider is hidden on the row whose layout position equals the shown count. With
            // five folded items that is position 3; unfolded, it is position 5.
            viewHolder.setGone(
                R.id.v_divider,
                viewHolder.layoutPosition == showNumber
            )
        } else {
            // Hiding the view alone would keep its space, so the zero height and width make the
            // row take up none.
            viewHolder.itemView.visibility = View.GONE
            params.height = 0
            params.width = 0
        }
    }

    override val itemViewType: Int get() {
        return 3002
    }

    override val layoutId: Int get() {
        return R.layout.games_unstall_list_item
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
