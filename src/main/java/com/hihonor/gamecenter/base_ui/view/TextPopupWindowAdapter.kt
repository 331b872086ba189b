/*
 * List adapter for a popup of text options. Each row shows one string from data in a
 * CheckedTextView. The row at selectedPosition gets a highlight background shaped for its place in
 * the list, and a divider appears above every row except the first.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.hihonor.gamecenter.base_ui.R

class TextPopupWindowAdapter(
    var context: Context,
    var data: ArrayList<String>,
): BaseAdapter() {
    private var selectedPosition = -1

    override fun getItem(position: Int): String {
        // An out-of-range position yields an empty string instead of throwing.
        return data.getOrNull(position) ?: ""
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is reused when given, so every row property set below must be reset for each
        // position.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.pop_wish_del_menu, parent, false)
        val checkedTextView = view.findViewById<CheckedTextView>(R.id.menu_delete_wish)
        checkedTextView.text = getItem(position)
        if (position == selectedPosition) {
            // The highlight shape depends on the row's position. With one row it is the single
            // shape; otherwise the top shape is used at 0, the bottom shape at count-1, and the
            // middle shape elsewhere. For example, with count 3 and selected 2 the bottom shape is
            // used.
            if (count == 1) {
                checkedTextView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_single_magic)
            } else if (position == 0) {
                checkedTextView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_top_magic)
            } else if (position == count - 1) {
                checkedTextView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_bottom_magic)
            } else {
                checkedTextView.setBackgroundResource(R.drawable.hwspinner_list_selector_background_focused_middle_magic)
            }
        } else {
            checkedTextView.setBackgroundResource(R.color.transparent)
        }
        val view_line=view.findViewById<View>(R.id.view_line)
        // Hiding the line on row 0 leaves dividers only between rows.
        view_line.visibility=if (position==0) View.GONE else View.VISIBLE
        return view
    }

    fun setSelectPosition(position: Int) {
        // The initial -1 means no row is highlighted. This setter does not call
        // notifyDataSetChanged, so rows already shown change only on their next getView.
        selectedPosition = position
    }
}
