/*
 * Decides whether an EditText can scroll vertically by comparing its text layout height with its
 * height minus compound padding.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.widget.EditText

object EditTextHelper {

    /**
     * 判断EditText是否可滚动
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        // 滚动的距离
        val scrollY = editText.scrollY;
        // 控件内容的总高度
        val scrollRange = editText.layout.getHeight();
        // 控件实际显示的高度
        val scrollExtent = editText.getHeight() -
                editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom();
        // 控件内容总高度与实际显示高度的差值
        val scrollDiffRange = scrollRange - scrollExtent;
        // When the heights differ, the result is true if the view has scrolled down at all or is
        // more than one pixel short of scrollDiffRange.
        return if (scrollDiffRange != 0) {
            (scrollY > 0) || (scrollY < scrollDiffRange - 1);
        } else {
            false;
        }
    }
}
