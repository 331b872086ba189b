/*
 * Shows one gift item: an icon loaded through GlideHelper, the gift name, a description built by
 * joining the names of the gift's contents, and a divider that can be hidden for the last item in
 * a list. The name and the description are written only when non-empty; otherwise those views keep
 * whatever text they already had.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * item礼包视图（省省卡）
 */
class ItemGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconIv: HwImageView? = null
    private var titleTv: HwTextView? = null
    private var contentTv: HwTextView? = null
    private var viewDivideLine: View? = null
    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_item_gift, this, true)
        findViewById()
    }

    private fun findViewById() {
        iconIv = this.findViewById<HwImageView?>(R.id.iconIv)
        titleTv = this.findViewById<HwTextView?>(R.id.titleTv)
        contentTv = this.findViewById<HwTextView?>(R.id.contentTv)
        viewDivideLine = this.findViewById(R.id.viewDivideLine)
    }

    /**
     * 设置视图数据
     * */
    fun setData(item: GiftListInfo, isLastView: Boolean = false) {
        GlideHelper.loadImage(context,  iconIv, item.giftIcon, 8, 0)
        if (!item.giftName.isNullOrEmpty()) {
            titleTv?.text = item.giftName
        }
        var content = getGiftDesc(item)
        if (content.isNotEmpty()){
            contentTv?.text = content
        }
        // isLastView true hides the divider, as for the final item; the default false shows it.
        if (isLastView){
            viewDivideLine?.visibility = View.GONE
        }else{
            viewDivideLine?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getGiftDesc(item: GiftListInfo):String{
        var content:StringBuilder =StringBuilder()
        // Each content name is preceded by '、', then the leading one is removed: names A and B
        // give "、A、B" and then "A、B". The deletion runs only inside the non-empty check, so a null
        // or empty list returns an empty string.
        item.giftContent?.let { itGiftContent ->
            if (itGiftContent.isNotEmpty()) {
                for (giftContent in itGiftContent) {
                   content = content.append("、").append(giftContent.merchName)
                }
                content.deleteCharAt(0)
            }
        }
         return content.toString()
    }
}
