/*
 * Bundles the copy-link and download-to-local scenes into one share channel, which
 * ShareChannelFactory returns for the custom copy id.
 */
package com.hihonor.gamecenter.bu_base.share.channel

import android.content.Context
import com.hihonor.gamecenter.bu_base.share.scene.CopyLinkUrlScene
import com.hihonor.gamecenter.bu_base.share.scene.Download2LocalScene
import com.hihonor.phoenix.share.AbsShareChannel
import com.hihonor.phoenix.share.AbsShareScene

class CustomChannel : AbsShareChannel() {

    override fun getShareScenes(): List<AbsShareScene> {
        return listOf(
            CopyLinkUrlScene(),
            Download2LocalScene()
        )
    }

    /**
     * Nothing is set up here, and release frees nothing.
     */
    override fun init(context: Context) {

    }

    override fun release() {

    }
}
