/*
 * Renders a received letter bubble, item type 1. The HTML message is converted into the content
 * text, and tapping the sender avatar opens that user's profile. Each bind builds fresh layout
 * params. The item at index 0 of the adapter data gets a larger bottom margin, and every row gets
 * a 12dp top margin.
 */
package com.hihonor.bu_community.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.LetterInfoBean
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.util.HtmlToolsUtils
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
open class PrivateLetterReceiveProvider : BaseItemProvider<LetterInfoBean>() {

    /**
     * Must equal the LetterInfoBean.type value that PrivateLetterDetailAdapter returns for
     * received letters.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_provider_letter_receive

    override fun convert(
        helper: BaseViewHolder,
        item: LetterInfoBean,
    ) {
        // Converted text is always set. For a null result the view's text is cleared.
        HtmlToolsUtils.htmlToCharSequence(
            item.letter?.message,
            helper.getView<TextView>(R.id.letter_content),
            AppContext.appContext,
        ).let {
            helper.setText(R.id.letter_content, it ?: "")
        }

        // 显示头像
        GlideHelper.loadCircleImage(
            context,
            helper.getView<ImageView>(R.id.post_user_header_image),
            item.letter?.headImg,
            R.drawable.header_default,
        )
        // The listener is replaced on every bind so it captures the current item's userId. The
        // profile page is started from the application context.
        helper.getView<HwImageView>(R.id.post_user_header_image).setOnClickListener {
            UserInfoActivity.start(
                AppContext.appContext,
                item.userId,
                ReportPageCode.LETTER_DETAIL.code,
                "F199",
                "F199",
            )
        }

        // New params on each bind keep a recycled row from carrying over the previous item's
        // margins.
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // indexOf compares with equals, so with equal beans the first match wins. There is no
        // attached adapter gives null and an absent item gives -1; neither case matches 0.
        val position: Int? = getAdapter()?.data?.indexOf(item)
        layoutParam.bottomMargin = 0
        layoutParam.topMargin = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
        // Example: the bean at data index 0 ends with a 12dp top and 48dp bottom margin, and every
        // other row with 12dp and 0.
        if (position == 0) {
            layoutParam.bottomMargin = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_48dp)
        }
        helper.getView<LinearLayout>(R.id.item_chat).layoutParams = layoutParam
    }
}
