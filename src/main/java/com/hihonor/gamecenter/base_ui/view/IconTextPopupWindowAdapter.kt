/*
 * ListAdapter for popup menus whose rows show an optional icon, an optional count badge and a text
 * label, taken from a list of IconTextBean. getView binds each row from getItem and hides the icon
 * or badge when its value is 0. It gives the row stored by setSelectPosition a focused background
 * chosen by where that row sits in the list. A divider line shows above every row except the
 * first.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge
import com.hihonor.uikit.hwimageview.widget.HwImageView

//带图标、红点和文字的弹窗菜单ListAdapter
class IconTextPopupWindowAdapter(var context: Context, var data: ArrayList<IconTextBean>) : BaseAdapter() {
    /**
     * Plain row data: iconResId 0 hides the icon, and pointNum 0 hides the badge.
     */
    class IconTextBean {
        var iconResId: Int = 0
        var text: String = ""
        var pointNum: Int = 0
    }
    /**
     * -1 matches no row, so no row is highlighted until setSelectPosition is called.
     */
    private var selectedPosition = -1
    override fun getItem(position: Int): IconTextBean {
        // An out-of-range position yields an empty bean instead of throwing, which renders as a
        // blank row.
        return data.getOrNull(position) ?: IconTextBean()
    }
    override fun getCount(): Int {
        return data.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.pop_icon_text_red_point_menu, parent, false)

        // 设置菜单图标
        val iconImageView = view.findViewById<HwImageView>(R.id.iv_menu_icon)
        iconImageView.visibility = if (getItem(position).iconResId != 0) View.VISIBLE else View.GONE
        iconImageView.setImageResource(getItem(position).iconResId)
        // 设置红点
        val pointView = view.findViewById<HwEventBadge>(R.id.red_point_view)
        pointView.visibility = if (getItem(position).pointNum != 0) View.VISIBLE else View.GONE
        pointView.setCount(getItem(position).pointNum)
        // 设置菜单文字
        val textView = view.findViewById<CheckedTextView>(R.id.menu_delete_wish)
        textView.text = getItem(position).text
        // The selected background depends on row position: count 1 uses single; with count 3, row
        // 0 gets top, row 2 gets bottom and row 1 gets middle.
        if (position == selectedPosition) {
            if (count == 1) {
                textView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_single_magic)
            } else if (position == 0) {
                textView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_top_magic)
            } else if (position == count - 1) {
                textView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_bottom_magic)
            } else {
                textView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_middle_magic)
            }
        } else {
            textView.setBackgroundResource(R.color.transparent)
        }
        val lineView = view.findViewById<View>(R.id.view_line)
        lineView.visibility = if (position == 0) View.GONE else View.VISIBLE
        return view
    }

    /**
     * Only stores the index; it shows once rows are rebound by a later getView.
     */
    fun setSelectPosition(position: Int) {
        selectedPosition = position
    }
}
