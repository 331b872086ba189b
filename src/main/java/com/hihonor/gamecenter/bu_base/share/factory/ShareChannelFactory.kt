/*
 * Turns a channel id string into a new share channel instance, reading the WeChat and QQ app ids
 * from resources once, when the object is first used.
 */
package com.hihonor.gamecenter.bu_base.share.factory

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.channel.CustomChannel
import com.hihonor.gamecenter.bu_base.share.channel.GameCenterQQChannel
import com.hihonor.gamecenter.bu_base.share.channel.GameCenterSystemChannel
import com.hihonor.gamecenter.bu_base.share.channel.GameCenterWeChatChannel
import com.hihonor.gamecenter.bu_base.share.constant.Constant
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.phoenix.share.AbsShareChannel

object ShareChannelFactory {
    /**
     * Read in the object initializer, so AppContext.appContext must be set before the factory is
     * first touched.
     */
    val wxAppId: String = AppContext.appContext.getString(R.string.share_wechat_app_id)
    private val qqAppId: String = AppContext.appContext.getString(R.string.share_qq_app_id)

    /**
     * For example, "1" builds a QQ channel with qqAppId and the file provider authority resource;
     * null or any unmatched id returns null, and each call makes a new channel.
     */
    fun getChannel(channelId: String?): AbsShareChannel? {
        var channel: AbsShareChannel? = null
        when (channelId) {
            Constant.Share.VALUE_WX -> {
                channel = GameCenterWeChatChannel(wxAppId)
            }
            Constant.Share.VALUE_QQ -> {
                channel = GameCenterQQChannel(
                    qqAppId,
                    AppContext.appContext.getString(R.string.share_qq_channel_fileprovider)
                )
            }
            Constant.Share.VALUE_SYSTEM -> {
                channel = GameCenterSystemChannel()
            }
            Constant.Share.VALUE_CUSTOM_COPY_VALUE -> {
                channel = CustomChannel()
            }
        }
        return channel
    }
}
