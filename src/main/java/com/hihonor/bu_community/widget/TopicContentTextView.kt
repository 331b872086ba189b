package com.hihonor.bu_community.widget

import android.content.Context
import android.util.AttributeSet
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 帖子/评论富文本段落的正文控件
 */
class TopicContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwTextView(context, attrs, defStyleAttr)
