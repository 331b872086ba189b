/*
 * Supplies a toolbar menu item with a message icon view made of a background, a red badge and an
 * icon. The layout is inflated once, at construction, so onCreateActionView and the three getters
 * all reach the same view. Clicks on it go to the listener given to the constructor, between NBS
 * instrumentation enter and exit calls.
 */
package com.hihonor.gamecenter.bu_base.title

import android.content.Context
import android.view.ActionProvider
import android.view.LayoutInflater
import android.view.View
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 描述：自定义actionProvider
 */
@NBSInstrumented
class TitleMessageActionProvider(c: Context, private var mOnClickListener: View.OnClickListener?) :
    ActionProvider(c) {
    /**
     * With a null parent, root layout attributes from the XML are not applied until the menu
     * attaches the view.
     */
    var contentView: View = LayoutInflater.from(c)
        .inflate(R.layout.view_tool_bar_title_message, null, false)

    fun getMessageBgView(): View? {
        return contentView.findViewById(R.id.iv_message_layout_bg)
    }

    fun getMessageRedView(): HwEventBadge? {
        return contentView.findViewById(R.id.message_red_view)
    }

    fun getMessageView(): HwImageView? {
        return contentView.findViewById(R.id.ivRight)
    }

    override fun onCreateActionView(): View {
        // If the listener is null, a click runs only the instrumentation calls.
        contentView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            mOnClickListener?.onClick(it)
            NBSActionInstrumentation.onClickEventExit()
        }
        return contentView
    }
}
