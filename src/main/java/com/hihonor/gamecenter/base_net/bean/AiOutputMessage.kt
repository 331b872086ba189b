/*
 * Content of one AI choice, deserialized by Gson. Role, content type and rich text carry the
 * displayed text. relatedContent carries the list of references, and any of the four may be null.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiOutputMessage : Serializable {
    //非终点展示Content
    @SerializedName(value = "role")
    @Expose
    var role: String? = null

    //非终点展示Content
    @SerializedName(value = "contentType")
    @Expose
    var contentType: String? = null

    //非终点展示Content
    @SerializedName(value = "richText")
    @Expose
    var richText: AiRichText? = null

    //end content展示
    @SerializedName(value = "relatedContent")
    @Expose
    var relatedContent: AiRelatedContent? = null
}
