/*
 * Binds the long post's title field and keeps a live length count for it. On the first bind only,
 * it loads saved text into the field, puts the cursor at the end and reports the length. Holder
 * setup adds the "n/100" counter, scrolling within the field and Enter blocking. It also adds a
 * watcher that writes each change back into the item at the holder's position. Text over 100
 * characters is cut back with a red counter, and each count goes to the adapter's
 * titleNumLiveData.
 */
package com.hihonor.bu_community.adapter.sendpost

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewParent

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendLongPostAdapter
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.bu_community.widget.IsEmojiEditText
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class SendLongPostTitleItemProvider : BaseItemProvider<LongPostEditBean>() {
        /**
         * True only while the watcher rewrites the field itself; the afterTextChanged that this
         * setText causes then returns at once instead of acting again.
         */
        private var mIsSettingText = false
        override val itemViewType = 1
        override val layoutId = R.layout.item_provider_send_long_post_title
        /**
         * Belongs to the provider, not to a holder, so only the first bind ever fills the field;
         * later rebinds leave the typed text alone.
         */
        private var mFirstInit = true

        override fun convert(
                helper: BaseViewHolder,
                item: LongPostEditBean,
        ) {
                val et = helper.getView<IsEmojiEditText>(R.id.et_post_title)
                if (mFirstInit) {
                        //第一次初始化，请求焦点
                        et.requestFocus()
                        // A stored Editable takes priority over the plain content string, and null
                        // content shows as empty.
                        if (item.editable != null) {
                                et.setText(item.editable)
                        } else {
                                if (item.content == null) et.setText("") else et.setText(item.content)
                        }
                        // The cursor goes to the end, and the starting length is published before
                        // any typing.
                        val length = et.text.length
                        et.setSelection(length)
                        syncTitleNumLiveData(length)
                        mFirstInit = false
                }
        }


        @SuppressLint("ClickableViewAccessibility")
        override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                super.onViewHolderCreated(viewHolder, viewType)
                val etPostTitle = viewHolder.getView<IsEmojiEditText>(R.id.et_post_title)
                val tvInputNum = viewHolder.getView<HwTextView>(R.id.tv_input_title_num)
                // Shows zero until the first text change updates the counter.
                tvInputNum.text = "0/${MAX_TITLE_EDIT_LENGTH}"
                etPostTitle.isVerticalScrollBarEnabled=true
                etPostTitle.isHorizontalScrollBarEnabled=false
                // On a move, the parent is told not to intercept so the field's own vertical
                // scroll works inside the scrolling list; returning false lets the EditText still
                // handle the event.
                etPostTitle.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_MOVE) {
                                val parent: ViewParent = v.parent
                                parent.requestDisallowInterceptTouchEvent(true)
                        }
                        false
                }
                //消费回车按下事件，标题不换行
                etPostTitle.setOnKeyListener { _, keyCode, event ->
                        (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                }
                etPostTitle.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                        ) {

                        }

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                                // Skips the change made by the truncating setText below.
                                if (mIsSettingText) return

                                s?.let {
                                        val adapter = getAdapter() ?: return
                                        // The item is looked up by the holder's current layout
                                        // position; if no LongPostEditBean is there, nothing is
                                        // stored or counted.
                                        val layoutPosition = viewHolder.layoutPosition
                                        val getData = adapter.getItemOrNull(layoutPosition)
                                        if (getData is LongPostEditBean) {
                                                var sum = it.toString().length
                                                // Example: pasting up to 105 characters keeps the
                                                // first 100. That text goes to both the field and
                                                // content, the cursor goes to 100, the counter turns
                                                // red and reads 100/100. Length counts UTF-16 units,
                                                // so an emoji counts as two.
                                                if (sum > MAX_TITLE_EDIT_LENGTH) {
                                                        mIsSettingText = true
                                                        val substring =
                                                                it.substring(0, MAX_TITLE_EDIT_LENGTH)
                                                        etPostTitle.setText(substring)
                                                        getData.content = substring
                                                        mIsSettingText = false
                                                        // setSelection does not change the text, so the
                                                        // watcher does not fire again after the flag is
                                                        // cleared.
                                                        etPostTitle.setSelection(MAX_TITLE_EDIT_LENGTH)
                                                        tvInputNum.setTextColor(
                                                                ContextCompat.getColor(
                                                                        AppContext.appContext,
                                                                        R.color.color_red_de0
                                                                )
                                                        )
                                                        sum = MAX_TITLE_EDIT_LENGTH
                                                } else {
                                                        // Within the limit, content mirrors the field
                                                        // exactly, and the counter goes back to the normal
                                                        // color.
                                                        getData.content = it.toString()
                                                        tvInputNum.setTextColor(
                                                                ContextCompat.getColor(
                                                                        AppContext.appContext,
                                                                        R.color.magic_color_text_tertiary
                                                                )
                                                        )
                                                }
                                                val builder = StringBuilder()
                                                        .append(sum)
                                                        .append("/")
                                                        .append(MAX_TITLE_EDIT_LENGTH)
                                                tvInputNum.text = builder
                                                syncTitleNumLiveData(sum)
                                        }
                                }
                        }
                })
        }



        /**
         * Does nothing unless the adapter is a SendLongPostAdapter; both the first bind and every
         * counted change publish through here.
         */
        fun syncTitleNumLiveData(num: Int) {
                (getAdapter() as? SendLongPostAdapter)?.titleNumLiveData?.value = num
        }

        companion object {
                /**
                 * The limit is checked against String.length in the watcher and shown in the
                 * counter text.
                 */
                private const val MAX_TITLE_EDIT_LENGTH = 100
        }

}
