/*
 * Response model whose data.tags carries the tag list; either level can be null.
 */
package com.hihonor.hm.content.tag.bean

import androidx.annotation.Keep

@Keep
class ContentTagsResult : BaseResult() {
    var data: DataBean? = null

    @Keep
    class DataBean {
        var tags: List<TagItemBean>? = null
    }
}
