/*
 * Binds an AI answer row whose look follows the bean's status: a loading icon at the start,
 * streamed markdown while the answer grows, the finished answer with a tool bar, or a fixed end or
 * error text. Markdown is drawn through the owning AiSearchAdapter, so this provider must belong
 * to that adapter, and the adapter must already be attached for text to appear. Each bind first
 * resets the icon image and the row width, because recycled views keep the state of their previous
 * status. The tool bar appears only on the row just before the last list item.
 */
package com.hihonor.gamecenter.bu_ai.provider

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.adapter.AiSearchAdapter
import com.hihonor.gamecenter.bu_ai.databinding.ItemAiBinding
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

open class SearchAiProvider : BaseItemProvider<AiSearchItemBean>() {
    override val itemViewType: Int get() = 20001
    override val layoutId: Int get() = R.layout.item_ai

    // 最后一条AI回答距列表末尾的位置偏移
    private val AI_ITEM_LAST_POSITION = 2

    override fun convert(helper: BaseViewHolder, item: AiSearchItemBean) {

        // If the view was not inflated from a data-binding layout, bind returns null and the row
        // is left as it is.
        val aiBinding = DataBindingUtil.bind<ItemAiBinding>(helper.itemView)
            ?: return
        // Clears the previous image so that a recycled row does not briefly show an old icon
        // before Glide loads the new one.
        aiBinding.ivStart.setImageResource(android.R.color.transparent)
        // Answer text width is the screen width minus 80dp, used by the streaming and finished
        // states.
        val contentWidth =
            SizeHelper.getScreenWidth() - SizeHelper.getPxFromDp(R.dimen.compat_width_height_80dp)
        // The width is reset to wrap content on every bind. Statuses 2, 3 and 4 widen the row
        // again to the screen width minus 48dp, so rows in other statuses fall back to their
        // natural width.
        helper.itemView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        // A status outside 0 to 6 matches no branch, so the row keeps the visibility and text from
        // its previous bind.
        when (item.status) {
            /**
             * 0 初始状态，AI答案的第一个节点
             */
            0 -> {
                aiBinding.ivStart.visibility = View.VISIBLE
                aiBinding.aiResp.visibility = View.GONE
                aiBinding.aiErrorEndContent.visibility = View.GONE
                aiBinding.clTools.visibility = View.GONE
                Glide.with(context).asDrawable().load(R.drawable.ai_loading)
                    .into(aiBinding.ivStart)
                // Pinning the icon to the parent's top, bottom and start centres it vertically at
                // the start while nothing has been generated yet.
                val layoutParams =
                    aiBinding.ivStart.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomMargin =
                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_9dp)
            }
            /**
             * 1 结束状态，终态
             */
            1 -> {
                // getText keeps any styling in the string resource, unlike getString, which is
                // used for the network error.
                val string = AppContext.appContext.getText(
                    R.string.ai_default_content_end
                )
                aiBinding.aiErrorEndContent.text = string
                aiBinding.ivStart.visibility = View.GONE
                aiBinding.aiResp.visibility = View.GONE
                aiBinding.aiErrorEndContent.visibility = View.VISIBLE
                aiBinding.clTools.visibility = View.GONE
            }

            /**
             * 2 AI答案的中间态
             */
            2 -> {
                val aiSearchAdapter = getAdapter() as AiSearchAdapter
                // The whole accumulated answer is re-rendered on every bind, so each streamed
                // chunk redraws all the text received so far.
                aiSearchAdapter.setParsedMarkdown(aiBinding.aiResp, item.aiContentSb.toString())
                aiBinding.ivStart.visibility = View.VISIBLE
                aiBinding.aiResp.visibility = View.VISIBLE
                aiBinding.aiErrorEndContent.visibility = View.GONE
                aiBinding.clTools.visibility = View.GONE
                val respParams =
                    aiBinding.aiResp.layoutParams as ConstraintLayout.LayoutParams
                respParams.width = contentWidth
                helper.itemView.layoutParams.width =
                    SizeHelper.getScreenWidth() - SizeHelper.getPxFromDp(R.dimen.compat_width_height_48dp)
                Glide.with(context).asDrawable().load(R.drawable.ai_loading)
                    .into(aiBinding.ivStart)
                val iconParams =
                    aiBinding.ivStart.layoutParams as ConstraintLayout.LayoutParams
                // The loading icon moves under the growing answer text instead of staying centred.
                iconParams.topToBottom = R.id.ai_resp
                // UNSET clears the topToTop set in status 0, so the icon is not pinned to both the
                // parent top and ai_resp.
                iconParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                iconParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                iconParams.bottomMargin = SizeHelper.getPxFromDp(
                    R.dimen.magic_dimens_element_vertical_middle_2
                )
            }

            /**
             * 3成功状态，停止流式输出，成功终态
             * 4 停止回答，用户中断状态
             */
            3, 4 -> {
                val aiSearchAdapter = getAdapter() as AiSearchAdapter
                aiSearchAdapter.setParsedMarkdown(aiBinding.aiResp, item.aiContentSb.toString())
                aiBinding.ivStart.visibility = View.GONE
                aiBinding.aiResp.visibility = View.VISIBLE
                aiBinding.aiErrorEndContent.visibility = View.GONE
                // The tool bar and the widths are only set when the provider has an adapter.
                getAdapter()?.let {
                    val itemCount = it.itemCount
                    val respParams = aiBinding.aiResp
                        .layoutParams as ConstraintLayout.LayoutParams
                    // Only the latest answer gets the tool bar, so like, unlike, refresh and copy
                    // sit on one row at a time.
                    if (helper.layoutPosition == itemCount - AI_ITEM_LAST_POSITION) {
                        aiBinding.clTools.visibility = View.VISIBLE
                        aiBinding.flVoice.visibility = if (isVoiceVisible(item)) View.VISIBLE else View.GONE
                        // The tag marks this click as coming from code, and performClick runs the
                        // voice button's click handler. This happens on every bind of this row
                        // while the voice button is shown.
                        if (isVoiceVisible(item)) {
                            aiBinding.flVoice.tag = AiSearchAdapter.REFRESH_VOICE_ANIMATE
                            aiBinding.flVoice.performClick()
                        }
                        setToolsIconColor(aiBinding, item)
                    } else {
                        aiBinding.clTools.visibility = View.GONE
                    }
                    respParams.width = contentWidth
                    helper.itemView.layoutParams.width =
                        SizeHelper.getScreenWidth() - SizeHelper.getPxFromDp(R.dimen.compat_width_height_48dp)
                }
            }

            /**
             * 5 网络异常，错误终态
             */
            5 -> {
                val string = AppContext.appContext.resources
                    .getString(R.string.ai_search_net_error)
                aiBinding.aiErrorEndContent.text = string
                aiBinding.ivStart.visibility = View.GONE
                aiBinding.aiResp.visibility = View.GONE
                aiBinding.aiErrorEndContent.visibility = View.VISIBLE
                aiBinding.clTools.visibility = View.GONE
            }

            /**
             * 6 数据异常，错误终态
             */
            6 -> {
                val string = AppContext.appContext.getText(
                    R.string.ai_search_no_content_error
                )
                aiBinding.aiErrorEndContent.text = string
                aiBinding.ivStart.visibility = View.GONE
                aiBinding.aiResp.visibility = View.GONE
                aiBinding.aiErrorEndContent.visibility = View.VISIBLE
                aiBinding.clTools.visibility = View.GONE
            }
        }
    }

    /**
     * Voice is offered only when mQaMode is 2 and SpeechRecognizerHelper reports that speech is
     * supported.
     */
    private fun isVoiceVisible(item: AiSearchItemBean): Boolean = item.mQaMode == 2
            && SpeechRecognizerHelper.isSupportSpeech()

    private fun setImageColor(
        imageView: ImageView, @DrawableRes drawableId: Int, @ColorRes colorId: Int
    ) {
        val context = imageView.context
        // mutate gives this view its own drawable, so the tint does not spread to other views
        // using the same resource. If the drawable is missing, the image is cleared.
        val drawable = ContextCompat.getDrawable(context, drawableId)?.mutate()
        val color = ContextCompat.getColor(context, colorId)
        drawable?.setTint(color)
        imageView.setImageDrawable(drawable)
    }

    /**
     * A liked answer shows a filled red thumb, and an unliked one shows a filled thumb in the
     * secondary colour. Otherwise both show bold outlines in the primary colour, and refresh and
     * copy always use the primary colour.
     */
    private fun setToolsIconColor(aiBinding: ItemAiBinding, item: AiSearchItemBean) {
        setImageColor(
            aiBinding.ivLike,
            if (item.isLike) R.drawable.icsvg_public_thumbsup_filled else R.drawable.icsvg_public_thumbsup_bold,
            if (item.isLike) R.color.magic_badge_red else R.color.magic_color_primary
        )

        setImageColor(
            aiBinding.ivUnlike,
            if (item.isUnlike) R.drawable.icsvg_public_thumbsdown_filled else R.drawable.icsvg_public_thumbsdown_bold,
            if (item.isUnlike) R.color.magic_color_secondary else R.color.magic_color_primary
        )

        setImageColor(
            aiBinding.ivFresh, R.drawable.icsvg_public_rotate_bold, R.color.magic_color_primary
        )

        setImageColor(
            aiBinding.ivCopy,
            R.drawable.icsvg_public_toolbar_copy,
            R.color.magic_color_primary
        )
    }
}
