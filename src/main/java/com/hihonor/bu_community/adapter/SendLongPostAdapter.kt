/*
 * Drives the long-post editor list, handing each row to one of four item providers (title,
 * content, image, video) picked by the bean's item type. Title and content character counts are
 * published through lazily created LiveData. The delete-image, delete-video and play buttons are
 * registered as child clicks.
 */
package com.hihonor.bu_community.adapter

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.sendpost.SendLongPostContentItemProvider
import com.hihonor.bu_community.adapter.sendpost.SendLongPostImageItemProvider
import com.hihonor.bu_community.adapter.sendpost.SendLongPostTitleItemProvider
import com.hihonor.bu_community.adapter.sendpost.SendLongPostVideoItemProvider
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.gamecenter.com_utils.ext.fastLazy

class SendLongPostAdapter : BaseProviderMultiAdapter<LongPostEditBean>() {
    //标题的字数
    val titleNumLiveData: MutableLiveData<Int> by fastLazy { MutableLiveData<Int>() }

    //内容的字数
    val contentNumLiveData: MutableLiveData<Int> by fastLazy { MutableLiveData<Int>() }
    var contentInputLimit = false

    /**
     * Exposed as a plain Java field so callers reach the same content provider instance that init
     * registers.
     */
    @JvmField
    val contentItemProvider = SendLongPostContentItemProvider()

    companion object {

        const val PAYLOAD_DEL_ACTION = 100
    }

    init {
        addItemProvider(SendLongPostTitleItemProvider())
        addItemProvider(contentItemProvider)
        addItemProvider(SendLongPostImageItemProvider())
        addItemProvider(SendLongPostVideoItemProvider())

        addChildClickViewIds(
            R.id.iv_del_image,
            R.id.iv_del_video,
            R.id.iv_video_play
        )
    }

    override fun getItemType(data: List<LongPostEditBean>, position: Int): Int {
        // A bean with no item type is treated as type 2.
        return data[position].itemType ?: 2
    }

    fun getContentItemProvider(): SendLongPostContentItemProvider? {
        // Looks the provider up by type 2 and returns null when that provider is not a
        // SendLongPostContentItemProvider.
        return getItemProvider(2) as? SendLongPostContentItemProvider
    }
}
