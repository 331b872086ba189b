/*
 * Provides the editable text rows of a long-post editor and enforces a 5000-character limit summed
 * over all of them. Each row's TextWatcher adjusts the shared mTotalCharacterCount by the change
 * in that row's length, trims input that would pass the limit, stores the text and Editable back
 * into the LongPostEditBean, and pushes the total to the SendLongPostAdapter LiveData.
 * isSettingText must be raised around programmatic setText calls so the watcher ignores them. The
 * delete key on an empty row flags a preceding item of type 3 or 4 for deletion, and focus changes
 * record the active EditText.
 */
package com.hihonor.bu_community.adapter.sendpost

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendLongPostAdapter
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.bu_community.util.SpanUtil
import com.hihonor.bu_community.widget.MultiPostEditText

/**
 * 发长贴的内容输入项
 */
class SendLongPostContentItemProvider : BaseItemProvider<LongPostEditBean>() {

    companion object {
        const val MAX_CONTENT_EDIT_LENGTH = 5000

        //刷新@用户的payload
        const val PAYLOADS_REFRESH_MENTION_USER = "payloads_refresh_mention_user"
    }

    /**
     * Returns 0 when the provider is not attached to an adapter.
     */
    private val adapterItemCount get() = getAdapter()?.itemCount ?: 0

    /**
     * Null when the adapter is not a SendLongPostAdapter; the count sync then does nothing.
     */
    private fun getContentNumLiveData(): MutableLiveData<Int>? {
        return (getAdapter() as? SendLongPostAdapter)?.contentNumLiveData
    }

    private fun setContentInputLimit(limitInput: Boolean) {
        (getAdapter() as? SendLongPostAdapter)?.contentInputLimit = limitInput
    }

    private fun syncContentNumLiveData(length: Int) {
        getContentNumLiveData()?.value = length
    }


    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_provider_send_long_post_content

    /**
     * Running character total for all content rows; it lives on the provider, so every row bound
     * by this provider shares one count.
     */
    private var mTotalCharacterCount = 0


    override fun convert(helper: BaseViewHolder, item: LongPostEditBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the first payload is checked, and only the first entry of mentionUserInfoList is
        // inserted as an @ span.
        if (payloads.getOrNull(0) == PAYLOADS_REFRESH_MENTION_USER) {
            //展示插入的@用户
            val et = helper.getView<MultiPostEditText>(R.id.et_post_content)
            item.mentionUserInfoList?.firstOrNull()?.let {
                et.addAtSpan(null, it.userName, it.userId)
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: LongPostEditBean) {
        val isLast: Boolean = (helper.layoutPosition == adapterItemCount - 1)
        val et = helper.getView<MultiPostEditText>(R.id.et_post_content)
        et.tag = helper.layoutPosition
        // item.content 非空且不是最后一个item时，gravity为居中，其他为顶部居左
        val gravity = if (item.content.isNullOrEmpty() || isLast) Gravity.TOP or Gravity.START else Gravity.CENTER
        et.gravity = gravity
        isSettingText = true
        // A cached Editable is reused so its spans survive rebinding; otherwise the text is
        // rebuilt from content and spanInfos, and the result is cached for next time.
        if (item.editable != null) {
            et.setText(item.editable)
        } else {
            item.spanInfos?.let {
                et.setText(
                    SpanUtil.toPostSpannableString(
                        context, item.content ?: "", it
                    )
                )
            } ?: et.setText(item.content ?: "")
            item.editable = et.text
        }
        isSettingText = false
        if (mTotalCharacterCount > 0) {
            et.hint = ""
        } else {
            et.setHint(R.string.add_body_content)
        }
        // Non-empty rows take focus, with the cursor at the end of their text.
        if (et.text.isNotEmpty()) {
            et.requestFocus()
            et.setSelection(et.text.length)
        }
    }


    var isSettingText = false

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val contentNumLiveData = getContentNumLiveData()
        contentNumLiveData?.value?.let {
            // Seeds the running total from the LiveData only while it is still zero, so later
            // holders do not overwrite a count already kept here.
            if (mTotalCharacterCount == 0 && it > 0) {
                mTotalCharacterCount = it
            }
        }
        val etContent = viewHolder.getView<MultiPostEditText>(R.id.et_post_content)

        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isSettingText)
                    return
                getAdapter()?.let { adapter ->
                    adapter.getItemOrNull(viewHolder.layoutPosition)?.let {
                        var expectText: String? = null
                        val length = s?.length ?: 0
                        val itemLength: Int = it.content?.length ?: 0
                        // Worked example: the total is 4990, this row's stored content is 10 chars
                        // and the new text is 25 chars. The limit left is 10, and the total
                        // becomes 25 - 10 + 4990 = 5005. The text is then cut to its first 20
                        // chars and the total is clamped to 5000.
                        val textLimitLength = MAX_CONTENT_EDIT_LENGTH - mTotalCharacterCount
                        mTotalCharacterCount = length - itemLength + mTotalCharacterCount
                        // The input-limit flag uses the unclamped total, so it is true only when
                        // this edit went past 5000, not when it lands exactly on it.
                        setContentInputLimit(mTotalCharacterCount > MAX_CONTENT_EDIT_LENGTH)
                        if (mTotalCharacterCount >= MAX_CONTENT_EDIT_LENGTH) {
                            // Reaching exactly 5000 also enters this branch; there startIndex
                            // equals the new length, so the text is set again unchanged.
                            val startIndex = itemLength + textLimitLength
                            expectText = s?.subSequence(0, startIndex)?.toString()
                            isSettingText = true
                            etContent.setText(expectText)
                            isSettingText = false
                            etContent.setSelection(startIndex)
                            mTotalCharacterCount = MAX_CONTENT_EDIT_LENGTH
                            it.content = expectText
                        } else {
                            it.content = s?.toString()
                            if (mTotalCharacterCount > 0) {
                                etContent.hint = ""
                            } else {
                                etContent.setHint(R.string.add_body_content)
                            }
                        }
                        syncContentNumLiveData(mTotalCharacterCount)
                        // The text is re-read after a possible truncation so the cached Editable
                        // matches what the field shows.
                        it.editable = etContent.text
                    }
                }
            }
        })
        etContent.setDataLister(object : MultiPostEditText.UpdateDataLister {
            override fun onDeleteUserIds(position: Int) {
                getAdapter()?.let { adapter ->
                    adapter.getItemOrNull(viewHolder.layoutPosition)?.let {
                        it.removeMentionUser(position)
                    }
                }
            }

            override fun onInsertUserIds(userName: String?, userId: Int, sit: String?) {

            }
        })
        etContent.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                if (etContent.text.isEmpty()) {
                    val position: Int = viewHolder.layoutPosition - 1
                    // 输入框为空时按删除键，若前一项类型为3或4，则标记其删除并刷新
                    val lastPostContentBean: LongPostEditBean? =
                        getAdapter()?.getItemOrNull(position)
                    val itemType = lastPostContentBean?.itemType

                    if (itemType == 3 ||
                        itemType == 4
                    ) {
                        lastPostContentBean?.delAction = true
                        getAdapter()?.notifyItemChanged(position, SendLongPostAdapter.PAYLOAD_DEL_ACTION)
                    }
                }
            }
            // Returning false lets the EditText still handle the key itself.
            false
        }
        etContent.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // Keeps the most recently focused row's EditText in curInputEditText.
                curInputEditText = etContent
            }
        }
    }

    var curInputEditText: EditText? = null
}
