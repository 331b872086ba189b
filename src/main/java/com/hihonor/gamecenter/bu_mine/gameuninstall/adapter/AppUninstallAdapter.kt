/*
 * Binds GamesUninstallBean rows to one of three layouts picked by itemType: an uninstallable game
 * row, a bottom text row that toggles the list, and an empty-state tip. Rows whose isExpanded is
 * false stay bound but are hidden. The adapter-wide expanded flag picks the bottom row's text and
 * which game row hides its divider. Clicks on the bottom text and the uninstall button are
 * registered as child clicks for the host to handle, while a click on the whole row goes to an
 * UninstallItemClickListener for that item. The payload overload repeats only the layout-dependent
 * steps.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.gameuninstall.GamesUninstallBean
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 可卸载游戏适配器
 */
class AppUninstallAdapter : BaseMultiItemQuickAdapter<GamesUninstallBean, BaseViewHolder>() {
  /**
   * Values a GamesUninstallBean must return from itemType; each is mapped to a layout in init.
   */
  companion object {
    const val TYPE_ITEM = 1
    const val TYPE_BOTTOM_TEXT = 2
    const val BOTTOM_TYPE_EMPTY = 3
  }
  
  init {
    addItemType(TYPE_ITEM, R.layout.games_unstall_list_item)
    addItemType(TYPE_BOTTOM_TEXT, R.layout.item_bottom_text_view)
    addItemType(BOTTOM_TYPE_EMPTY, R.layout.layout_common_empty)
    // Child clicks fire only for views registered here, so a new clickable view in these layouts
    // needs its id added.
    addChildClickViewIds(R.id.tv_bottom_content, R.id.uninstall_game_btn)
  }
  
  /**
   * The adapter only stores this flag; convert reads it on the next bind, so callers must trigger
   * a rebind after changing it.
   */
  var expanded = true
    set(value) {
      field = value
    }
  
  override fun convert(holder: BaseViewHolder, item: GamesUninstallBean) {
    when (item.itemType) {
      TYPE_ITEM -> {
        // GONE alone can leave the row's space in place; zero width and height make a collapsed
        // row take none.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (item.isExpanded) {
          holder.itemView.visibility = View.VISIBLE
          layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
          layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
        } else {
          holder.itemView.visibility = View.GONE
          layoutParams.height = 0
          layoutParams.width = 0
        }
        Glide.with(AppContext.context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.uninstall_game_img))
        holder.setText(R.id.uninstall_game_name, item.name)
        holder.setText(R.id.uninstall_game_btn, R.string.zy_app_uninstall)
        holder.itemView.setOnClickListener(UninstallItemClickListener(item))
        // The divider is hidden on one position only. Expanded with 5 items hides it at position
        // 3, and with 2 items at position 2. Collapsed with 5 items hides it at 4, and with 3
        // items at 3.
        if (expanded) {
          holder.setVisible(
              R.id.v_divider,
              holder.layoutPosition != if (data.size <= 3) data.size else 3
          )
        } else {
          holder.setVisible(
              R.id.v_divider,
              holder.layoutPosition != if (data.size > 3) data.size - 1 else data.size
          )
        }
        // The header, when present, is subtracted so the card index counts from the first data
        // item, and data.size is passed as the total.
        CardStyleHelper.applyCardStyle(
            holder.itemView,
            holder.layoutPosition - if (hasHeaderLayout()) 1 else 0, data.size
        )
        // This lets accessibility services read the game name for the icon.
        holder.getView<View>(R.id.uninstall_game_img).contentDescription = item.name
      }
      
      TYPE_BOTTOM_TEXT -> {
        holder.setText(
            R.id.tv_bottom_content,
            context.resources.getString(if (expanded) R.string.look_up_all else R.string.put_it_away_all)
        )
        CardStyleHelper.applyCardStyle(
            holder.getView<View>(R.id.tv_bottom_content),
            holder.layoutPosition - if (hasHeaderLayout()) 1 else 0, data
            .size
        )
      }
      
      BOTTOM_TYPE_EMPTY -> {
        holder.setText(
            R.id.tv_empty_tips,
            context.resources.getString(R.string.no_uninstall_game_tips)
        )
      }
    }
  }

  /**
   * Used for partial refreshes. It redoes visibility, divider and card style but skips the icon
   * load, texts and row listener, so those stay from the last full bind.
   */
  override fun convert(holder: BaseViewHolder, item: GamesUninstallBean, payloads: List<Any>) {
    super.convert(holder, item, payloads)
    when (item.itemType) {
      TYPE_ITEM -> {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (item.isExpanded) {
          holder.itemView.visibility = View.VISIBLE
          layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
          layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
        } else {
          holder.itemView.visibility = View.GONE
          layoutParams.height = 0
          layoutParams.width = 0
        }
        if (expanded) {
          holder.setVisible(
              R.id.v_divider,
              holder.layoutPosition != if (data.size <= 3) data.size else 3

          )
        } else {
          holder.setVisible(
              R.id.v_divider,
              holder.layoutPosition != if (data.size > 3) data.size - 1 else data.size
          )
        }
        CardStyleHelper.applyCardStyle(
            holder.itemView,
            holder.layoutPosition - if (hasHeaderLayout()) 1 else 0,
            data
                .size
        )


      }
      
      TYPE_BOTTOM_TEXT -> {
        holder.setText(
            R.id.tv_bottom_content,
            context.resources.getString(if (expanded) R.string.look_up_all else R.string.put_it_away_all)
        )
      }

      

    }
  }
}
