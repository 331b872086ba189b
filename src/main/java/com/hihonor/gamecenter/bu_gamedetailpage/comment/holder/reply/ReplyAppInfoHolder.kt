/*
 * Shows an app-info row in a RecyclerView list of replies. The constructor looks up the root
 * layout, the icon and the two text views once. bindData then fills them from a ReplyAppInfoData
 * item, loads the icon through GlideHelper, and sends a tap on the root layout to the listener's
 * goDetail.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnReplyCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyAppInfoData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyBaseData
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ReplyAppInfoHolder(
    private val context: Context,
    view: View,
    private val listener: OnReplyCommentClickListener
): RecyclerView.ViewHolder(view) {
    private val rootLayout: ConstraintLayout = view.findViewById(R.id.item_reply_app_info_cl_root)
    private val appIcon: ImageView = view.findViewById(R.id.item_reply_app_info_iv_appIcon)
    private val appName: TextView = view.findViewById(R.id.item_reply_app_info_tv_appName)
    private val appInfo: TextView = view.findViewById(R.id.item_reply_app_info_tv_appInfo)

    fun bindData(data: ReplyBaseData?) {
        // Any other ReplyBaseData subtype, or null, returns at once, so a recycled row keeps
        // whatever an earlier bind left in its views.
        if (data !is ReplyAppInfoData) return
        GlideHelper.loadImage(context, appIcon, data.appIconUrl, 0, 0, 8, intArrayOf(0))
        appName.text = data.appName
        appInfo.text = data.appInfo
        // The handler reads nothing from data, so it acts the same for every bound item.
        rootLayout.setOnClickListener { listener.goDetail() }
    }

}
