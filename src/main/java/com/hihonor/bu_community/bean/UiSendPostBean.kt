/*
 * Keeps the state of one post-editing text field: the raw text and Editable fed by its own
 * TextWatcher, the mentioned user ids with their built mention strings, and image URL lists.
 * Through the UpdateDataLister callbacks, a mention is added to or removed from both mention lists
 * at once, so they stay aligned by index. getContent and getContext then build the text to send by
 * passing the Editable and mention strings to AitStringUtil. position goes out with each text
 * change so the callback can tell which field changed.
 */
package com.hihonor.bu_community.bean

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.hihonor.bu_community.forum.viewInterface.TextWatcherCallback
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.bu_community.widget.MultiPostEditText
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostContentBean

/**
 * @ClassName UiSendPostBean
 */
class UiSendPostBean : MultiPostEditText.UpdateDataLister {
    companion object {
        const val MaxEditLength = 1000
        const val MaxTitleEditLength = 100
    }

    private var mTextWatcherCallback: TextWatcherCallback? = null
    var picFileBeans: ArrayList<PicFileBean> = ArrayList()
    var imgUrlList: ArrayList<String> = ArrayList()
    var netImgUrlList: ArrayList<String> = ArrayList()
    val mentionUserIds: MutableList<Int> = ArrayList()
    private val mentionString: MutableList<String> = ArrayList()
    var editable: Editable? = null
        private set
    private var content: String = ""
    var position : Int = -1


    /**
     * position must be valid in both lists, or removeAt throws.
     */
    private fun onDeleteAitUser(position: Int) {
        mentionUserIds.removeAt(position)
        mentionString.removeAt(position)
    }

    private fun onInsertAitUser(userName: String, userId: Int, sit: String) {
        mentionUserIds.add(userId)
        mentionString.add(
            AitStringUtil.getInstance().createAitString(userName, userId, sit!!)
        )
    }

    /**
     * True gives the raw text last seen by onTextChanged; false rebuilds it from editable and
     * mentionString, and editable stays null until the first afterTextChanged.
     */
    fun getContent(isShowContent: Boolean): String {
        return if (isShowContent) {
            content
        } else {
            AitStringUtil.getInstance()
                .getAitContent(editable, mentionString)
        }
    }


    /**
     * Returns null only when the text is empty and no network image is held; otherwise it joins
     * URLs with commas, so [a, b] gives "a,b", and sets desc from editable rather than from
     * content.
     */
    fun getContext(): PostContentBean? {
        if (TextUtils.isEmpty(content) && netImgUrlList.size == 0) {
            return null
        }
        val contentBean: PostContentBean = PostContentBean()
        var picUrls = ""
        for (i in netImgUrlList.indices) {
            picUrls += if (i == 0) {
                netImgUrlList[i]
            } else {
                "," + netImgUrlList[i]
            }
        }
        contentBean.imageUrls = picUrls
        contentBean.desc =
            AitStringUtil.getInstance()
                .getAitContent(editable, mentionString)
        return contentBean
    }

    override fun onDeleteUserIds(position: Int) {
        onDeleteAitUser(position)
    }

    override fun onInsertUserIds(userName: String, userId: Int, sit: String) {
        onInsertAitUser(userName, userId, sit)
    }

    fun setTextWatcherCallback(textWatcherCallback: TextWatcherCallback?) {
        mTextWatcherCallback = textWatcherCallback
    }

    fun getTextWatcher(): TextWatcher {
        return textWatcher
    }

    fun setContent(content: String) {
        this.content = content
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            editable = s
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            content = s.toString()
            // A non-null callback must be set through setTextWatcherCallback before any edit, or
            // the !! throws here.
            mTextWatcherCallback!!.onEditAfterChange(s,position)
        }
    }
}
