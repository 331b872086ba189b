package com.hihonor.gamecenter.bu_mine.interf

import android.text.Editable
import android.text.TextWatcher

/**
 * Empty defaults let an implementer override only the callbacks it needs, such as afterTextChanged
 * alone.
 */
interface MineEditTextWatcher: TextWatcher {
    /**
     * 文本改变之前回调
     *
     * @param s 文本内容
     * @param start 起始位置
     * @param count 将被替换的字符数
     * @param after 替换后的新字符数
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * 文本改变时回调
     *
     * @param s 文本内容
     * @param start 起始位置
     * @param before 被替换的旧字符数
     * @param count 新增的字符数
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * 文本改变后回调
     *
     * @param s 文本内容
     */
    override fun afterTextChanged(s: Editable) {}
}
