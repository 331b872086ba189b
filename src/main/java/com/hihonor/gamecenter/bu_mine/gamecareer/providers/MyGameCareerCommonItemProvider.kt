/*
 * Binds a MyGameCareerInfo row showing a game's icon, title and description, and ignores other
 * payloads. When the server data lacks an icon or a title, the onGetAppInfo callback is asked for
 * a label and a drawable by package name. Each result fills only the part that is missing. The
 * bottom variant reuses this binding with its own layout and view type.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.MyGameCareerInfo
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.com_utils.image.GlideHelper

open class MyGameCareerCommonItemProvider(val onGetAppInfo: (String) -> Pair<String?, Drawable?>?) :
    BaseItemProvider<MyGameCareerItemBase>() {

    override val itemViewType: Int get() {
        return 4
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_common
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val data = item.data
        if (data !is MyGameCareerInfo) return
        var resolveIcon: Any? = null
        val packageName = data.packagename
        val title = data.title
        // Despite its name, iconUrl holds the title text, which the app label may replace below.
        var iconUrl: CharSequence? = title
        val icon = data.iconUrl
        if (icon.isNullOrEmpty() || iconUrl.isNullOrEmpty()) {
            // Without a package name no lookup happens, so the missing parts fall through to the
            // default image and the formatted default title.
            if (!packageName.isNullOrEmpty()) {
                val appBasicInfo = onGetAppInfo(packageName.toString())
                if (appBasicInfo != null) {
                    if (data.iconUrl.isNullOrEmpty()) {
                        resolveIcon = appBasicInfo.second
                    }
                    if (iconUrl.isNullOrEmpty()) {
                        iconUrl = appBasicInfo.first
                    }
                }

            }
        }

        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        // Clears whatever a recycled view last showed before the new load starts.
        GlideHelper.clearImage(context, ivIcon)
        if (resolveIcon != null) {
            GlideHelper.loadImage(context, ivIcon, resolveIcon, 12, R.drawable.bg_game_career_default_icon)
        } else {
            GlideHelper.loadImage(context, ivIcon, data.iconUrl, 12, R.drawable.bg_game_career_default_icon)
        }
        if (!iconUrl.isNullOrEmpty()) {
            helper.setText(R.id.tv_title, iconUrl as CharSequence)
        } else {
            helper.setText(R.id.tv_title, context.getString(R.string.my_game_career_item_default_title, data.packagename))
        }
        helper.setText(R.id.tv_desc, data.describe)

    }
}
