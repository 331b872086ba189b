/*
 * Opens the picture-selector library's full-screen preview for local media or image URLs, or a
 * zoom view for a tapped image. The URL entry points run each address through getPathAndPicType to
 * get a path and MIME type, wrap it in LocalMedia, and hand the list to the list form of
 * externalPictureVideo, which builds and starts the preview. clickPreviewPictureSharedElement
 * takes a separate route: long images go to an image detail activity through GoRouterHelper, and
 * others to an XImageDetailFragment shown over the activity's content view.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.bu_base.bean.PreviewPictureInfoBean
import com.hihonor.bu_community.image.GlideEngine
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.picture.lib.basic.PictureSelector
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnExternalPreviewEventListener
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

object PictureSelectorHelper {

    /**
     * 预览图片或视频
     * @param localMedia LocalMedia
     */
    fun externalPictureVideo(
        activity: Activity,
        localMedia: LocalMedia?,
        isLongPressDownload: Boolean = false
    ) {
        // A null media does nothing; otherwise it becomes a one-item list previewed at position 0.
        localMedia?.let {
            var previewVideoList: MutableList<LocalMedia> = ArrayList()
            previewVideoList.add(it)
            externalPictureVideo(activity, 0, previewVideoList, isLongPressDownload)
        }
    }

    /**
     * 预览图片或视频
     * @param pos Int
     * @param localMediaList MutableList<LocalMedia>?
     */
    fun externalPictureVideo(
        activity: Activity,
        pos: Int = 0,
        localMediaList: MutableList<LocalMedia>?,
        isLongPressDownload: Boolean = false
    ) {
        // Null entries are dropped and the position is clamped against this filtered copy, so pos
        // -1, or pos 5 with three items, both open at 0.
        var previewVideoList: ArrayList<LocalMedia> = ArrayList((localMediaList ?: ArrayList()).filterNotNull())
        val index = if (pos < 0 || pos >= previewVideoList.size) 0 else pos
        // The preview is given another filtered copy of localMediaList, built the same way, so the
        // caller's own list is not the one handed to the library.
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideEngine.getInstance())
            .isAutoVideoPlay(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Returns false when isLongPressDownload is true and true otherwise; the result
                // goes back to the preview library's long-press handling.
                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return !isLongPressDownload
                }

                // Delete events from the preview are ignored here.
                override fun onPreviewDelete(position: Int) {}
            })
            .startActivityPreview(
                index,
                false,
                ArrayList((localMediaList ?: ArrayList()).filterNotNull())
            )
    }

    /**
     * 解析图片地址，返回路径和图片类型
     */
    private fun getPathAndPicType(src: String): Array<String> {
        // The suffix is everything after the last dot, including any query string, and only gif
        // suffixes strip a query: "a.GIF?w=1" gives path "a.GIF" and "image/gif", while
        // "a.jpg?w=1" or a URL without a dot keeps its path and gets an empty type.
        var path = src
        val picType: String
        if (src.lastIndexOf(".") != -1) {
            val suffix = src.substring(src.lastIndexOf(".") + 1)
            picType = if (suffix.equals("jpg", true) || suffix.equals("jpeg", true)) {
                "image/jpeg"
            } else if (suffix.equals("png", true)) {
                "image/png"
            } else if (suffix.equals("gif", true) || suffix.equals("GIF", true) ||
                suffix.startsWith("gif", false) || suffix.startsWith("GIF", false)
            ) {
                if (suffix.startsWith("gif", false) && suffix.length > 3) {
                    path = path.split("?")[0]
                } else if (suffix.startsWith("GIF", false) && suffix.length > 3) {
                    path = path.split("?")[0]
                }
                "image/gif"
            } else if (suffix.equals("webp", true)) {
                "image/webp"
            } else {
                ""
            }
        } else {
            picType = ""
        }
        return arrayOf(path, picType)
    }

    /**
     * Previews one URL as a single-item list starting at index 0.
     */
    fun clickImageViewEnlargePicture(activity: Activity, imageUrl: String) {
        val imgUrls = listOf(imageUrl)
        clickImageViewPreviewPicture(activity, imgUrls, 0)
    }

    /**
     * A null or empty list opens nothing; otherwise every URL becomes an image LocalMedia, the
     * position is clamped by externalPictureVideo, and the long-press download flag is passed as
     * true.
     */
    fun clickImageViewPreviewPicture(activity: Activity, imgUrls: List<String>? = null, position: Int) {
        imgUrls ?: return
        if (imgUrls.isEmpty()) {
            return
        }
        imgUrls.map { imgUrl ->
            // 解析文件URL并获取文件的路径和类型
            val pathAndType = getPathAndPicType(imgUrl)
            if (pathAndType.size != 2) return
            LocalMedia().apply {
                path = pathAndType[0]
                duration = 10L
                chooseModel = 1
                mimeType = pathAndType[1]
            }
        }.toMutableList().also {
            externalPictureVideo(activity, position, it, true)
        }
    }

    fun clickPreviewPictureBySize(activity: Activity, imgInfoList: List<PreviewPictureInfoBean>? = null, position: Int) {
        imgInfoList ?: return
        if (imgInfoList.isEmpty()) {
            return
        }
        // Entries with a null url are dropped; with null urls at indexes 0 and 2 and position 3,
        // the preview opens at index 1. Width and height are copied only when present.
        imgInfoList.mapNotNull { info ->
            val url = info.url ?: return@mapNotNull null
            // 解析文件URL并获取文件的路径和类型
            val pathAndType = getPathAndPicType(url)
            if (pathAndType.size != 2) return
            LocalMedia().apply {
                path = pathAndType[0]
                duration = 10L
                chooseModel = 1
                mimeType = pathAndType[1]
                info.width?.let { width = it.toInt() }
                info.height?.let { height = it.toInt() }
            }
        }.toMutableList().also {
            // Entries without a url are left out, so the position moves back by those before it.
            externalPictureVideo(activity, position - imgInfoList.withIndex().count { (i, info) -> i < position && info.url == null }, it, true)
        }
    }

    /**
     * 统一的点击大图放大共享元素动画
     * @param sharedView HwImageView 点击的 view
     * @param currentIndex Int current index from list of images
     * @param images from list of images
     */
    fun clickPreviewPictureSharedElement(
        activity: FragmentActivity?,
        sharedView: HwImageView,
        currentIndex: Int,
        images: ArrayList<String>?,
        preView: suspend (Int) -> View? = { null },
        onBackPressed: () -> Unit = {}
    ) {
        // Any exception inside is caught and discarded by runCatching, and because runCatching is
        // inline, the early return leaves the whole function.
        runCatching {
            if (activity == null || images.isNullOrEmpty()) return
            
            // The choice uses the tapped view's current width and height, not the image's own
            // size.
            if (MediaUtils.isLongImage(sharedView.width, sharedView.height)) {
                // 长图跳转图片详情页
                val card = GoRouterHelper.build("/bu_gamedetailpage/ImageDetailActivity")
                card.putSerializable("image_urls", images)
                card.putInt(currentIndex, "current_index")
                card.setOptionsCompat(null)
                GoRouterHelper.safeGo(card, activity)
            } else {
                // 非长图直接显示图片预览
                XImageDetailFragment.newInstance(images, currentIndex)
                    .show(activity.supportFragmentManager, sharedView, android.R.id.content)
                    .setOnViewPreMiniParams(preView)
                    .setOnBackPressed(onBackPressed)
            }
        }
        return
    }
}
