/*
 * Fills the post-detail game card, registered as item view type 6, from a PostGameCardBean node.
 * It loads the icon through GlideHelper and sets the name, star score and label views. Other node
 * types, or a null gameData, leave the recycled view as it was.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class PostGameCardProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.item_post_detail_game

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is PostGameCardBean) {
            item.gameData.let { data ->
                if (data != null) {
                    GlideHelper.loadImage(
                        context,
                        helper.getView<ImageView>(R.id.game_logo_image),
                        data.iconUrl,
                    )
                    helper.setText(R.id.game_name_text, data.apkName)
                    helper.setText(R.id.game_detail_score_num, data.stars.toString())

                    (data.newLabelName ?: "").let {
                        if (!TextUtils.isEmpty(it)) {
                            helper.setText(R.id.label_text, it.replace(",", " · "))
                            helper.setVisible(R.id.label_text, true)
                        } else {
                            helper.setGone(R.id.label_text, true)
                        }
                    }
                    // The plural form is chosen from stars.toInt() while the shown text uses
                    // stars.toString(), so a fractional value such as 4.5 picks the form for 4 but
                    // is read as 4.5.
                    val appScore = context.resources.getQuantityString(R.plurals.app_score, data.stars.toInt(), data.stars.toString())
                    helper.getView<View>(R.id.game_detail_score_num).contentDescription = appScore
                }
            }
        }
    }
}
