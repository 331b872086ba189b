/*
 * Renders one image block of a post's detail content and opens a link or a full-screen preview
 * when that image is tapped. setData and setDataWithImg store the content bean (and, for
 * setDataWithImg, the post's image list), then call loadImage. loadImage sizes the container and
 * the image view from the image's stored dimensions and dataSize, then loads the image through
 * GlideHelper. onClick later reads the same contentBean and imgUrls to choose where to go. The
 * view expects children with the ids post_detail_image_layout and post_detail_image_content to be
 * present when loadImage runs.
 */
package com.hihonor.bu_community.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.viewInterface.IBaseContentItemView
import com.hihonor.bu_community.util.AppJump
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.bean.PreviewPictureInfoBean
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * Serves as its own click listener, but loadImage attaches it only to the inner image view, and
 * only when the content value is non-empty.
 */
class ImageContentItemView : LinearLayout, IBaseContentItemView, View.OnClickListener {

    private val TAG = "ImageContentItemView"

    private var contentBean: PostDetailContentBean? = null

    private val LIMIT_WIDTH_SCALE_COMM = 0.8f

    private val LIMIT_WIDTH_SCALE_LONG = 0.55f

    private var imgUrls: List<ImageBean>? = null

    /**
     * The width available to the image. loadImage recomputes it each time from the screen width,
     * so a value given through setImageViewWidth is replaced on the next load.
     */
    private var imageViewWidth = 0

    /**
     * Handed to PictureSelectorHelper with each preview; the default lambda returns null for every
     * index.
     */
    var preView: suspend (Int) -> View? = { null }

    /**
     * Holds the context passed to whichever constructor ran; it is used for resources, screen
     * size, Glide loads and navigation.
     */
    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        mContext = context
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        mContext = context
    }

    /**
     * Does nothing if the image view is missing, the bean is null, or its value is empty.
     * Otherwise exactly one of four load paths runs: natural size, small image, full-width scaled
     * crop, or unknown size.
     */
    fun loadImage(contentBean: PostDetailContentBean?) {
        val itemContainer =
            findViewById<ViewGroup>(R.id.post_detail_image_layout)
        val imageView = findViewById<HwImageView>(R.id.post_detail_image_content)
        if (imageView != null && contentBean != null) {

            if (!TextUtils.isEmpty(contentBean.value)) {

                imageView.setOnClickListener(this)

                val imageBean = contentBean.imageBean
                // Horizontal margin on both sides. For example, a 1080px screen with margin_xl at
                // 48px leaves 1080 − 96 = 984px for the image.
                val margin =
                    mContext.resources.getDimension(R.dimen.margin_xl).toInt() * 2
                imageViewWidth = SizeHelper.getScreenWidth(mContext) - margin

                // With neither path present, the else branch loads contentBean.value at full width
                // with wrap-content height.
                if (imageBean != null && (!TextUtils.isEmpty(imageBean.imagePath) || !TextUtils.isEmpty(
                        imageBean.thumbnailPath
                    ))
                ) {
                    // Both dimensions must be positive to size the view ahead of time; otherwise
                    // the image is loaded without knowing its size.
                    if (imageBean.getWidth() > 0 && imageBean.getHeight() > 0) {

                        val isLongImage =
                            MediaUtils.isLongImage(imageBean.getWidth(), imageBean.getHeight())
                        // Normal images prefer the thumbnail and fall back to imagePath, while
                        // long images always use imagePath.
                        var imgUrl =
                            if (TextUtils.isEmpty(imageBean.thumbnailPath)) imageBean.imagePath
                            else imageBean.thumbnailPath

						if (isLongImage) {
                            //优先以原图显示
                            imgUrl = imageBean.imagePath
                        }
                        // For "default" data, an image narrower than the available width is shown
                        // at its own pixel size. A wider image falls through to the full-width
                        // scaled path.
                        if ("default" == contentBean.dataSize) {
                            if (1 <= imageBean.getWidth() && imageBean.getWidth() < imageViewWidth) {
                                //图片存在且长度无需裁切

                                itemContainer.layoutParams.width = imageBean.getWidth()
                                val params = imageView.layoutParams
                                params.width = imageBean.getWidth()
                                params.height = imageBean.getHeight()
                                imageView.layoutParams = params
                                GlideHelper.loadImage(
                                    mContext,
                                    imageView,
                                    imgUrl,
                                    R.drawable.shape_icon_stroke_mediums_no_corners,
                                    RequestOptions()
                                )
                                return
                            }
                        } else {
                            // The ImageBean is changed in place, and scale = 2 stops a second
                            // doubling on repeat loads. Example with 984px available: 300x200
                            // becomes 600x400 and is shown small. 500x300 becomes 1000x600 and
                            // goes to the full-width path. A 984px-wide image is not doubled at
                            // all.
                            if (imageBean.scale != 2.0f && imageViewWidth > imageBean.getWidth()) {
                                // 图片宽高按2倍放大后展示
                                imageBean.setWidth((imageBean.getWidth() * 2.0f).toInt().toString())
                                imageBean.setHeight((imageBean.getHeight() * 2.0f).toInt().toString())
                                imageBean.scale = 2.0f
                            }

                            // 小图按图片宽高显示在imageview中
                            if (1 <= imageBean.getWidth() && imageBean.getWidth() < imageViewWidth) {
                                loadSmallImage(
                                    imageBean,
                                    imgUrl,
                                    imageView,
                                    itemContainer
                                )
                                return
                            }
                        }

                        // 大图或者长图，等比缩放，宽度撑满，高度按照宽高等比的比例计算
                        val scale =
                            (imageViewWidth * 0.1).toFloat() / (imageBean.getWidth() * 0.1).toFloat()
                        // The 0.1 factors cancel out, so scale is simply available width divided
                        // by image width. Example: 2000x3000 with 984px available gives scale
                        // 0.492 and a height of 1476.
                        val imgHeight = (imageBean.getHeight() * scale).toInt()

                        itemContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        val params = imageView.layoutParams
                        params.width = imageViewWidth
                        params.height = imgHeight
                        imageView.layoutParams = params

                        // Center-crops from the top to exactly the view size computed above.
                        GlideHelper.loadCropImage(
                            mContext,
                            imageView,
                            imgUrl,
                            imageViewWidth,
                            imgHeight,
                            R.drawable.shape_icon_stroke_mediums_no_corners,
                            CropTransformation.CropType.TOP
                        )
                    } else {

                        //图片长宽为0，则认为图片没有获取到参数
                        val imgUrl = contentBean.value
                        // In this branch the view's layout params are left as they are; only the
                        // URL from contentBean.value and the crop width are supplied.
                        val options =
                            RequestOptions.bitmapTransform(
                                jp.wasabeef.glide.transformations.CropTransformation(
                                    imageViewWidth, 0,
                                    jp.wasabeef.glide.transformations.CropTransformation.CropType.TOP
                                )
                            )
                        GCLog.i(TAG, "load by loadImageByUnknownSize")
                        GlideHelper.loadImageByUnknownSize(
                            mContext,
                            imageView,
                            imgUrl,
                            R.drawable.shape_icon_stroke_mediums_no_corners,
                            options,
                            imageViewWidth
                        )
                    }
                } else {

                    // 没有图片宽高信息时，宽度撑满、高度自适应
                    itemContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // With no path information, the view fills the width and its height follows
                    // the loaded image.
                    val params = imageView.layoutParams
                    params.width = imageViewWidth
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    imageView.layoutParams = params
                    val imgUrl = contentBean.value

                    val options =
                        RequestOptions.bitmapTransform(
                            jp.wasabeef.glide.transformations.CropTransformation(
                                imageViewWidth, 0,
                                jp.wasabeef.glide.transformations.CropTransformation.CropType.TOP
                            )
                        )
                    GlideHelper.loadImage(
                        mContext, imageView, imgUrl,
                        R.drawable.shape_icon_stroke_mediums_no_corners,
                        options,
                    )
                }
            }
        }
    }

    /**
     * A non-empty linkHref takes priority over the preview; with neither a link nor a non-empty
     * image list, a tap does nothing.
     */
    override fun onClick(view: View) {
        // 跳转到某一个组件页
        if (contentBean != null && !TextUtils.isEmpty(contentBean?.linkHref)) {

            AppJump.jumpToDetailFromUrl(
                mContext,
                contentBean!!.linkHref,
                ReportPageCode.PostDetails,
                "",
                ""
            )
        } else if (imgUrls != null && imgUrls!!.isNotEmpty()) {
            // If no Activity is found behind the context, no preview opens.
            val activity = ContextUtils.scanForActivity(mContext)

            if (activity != null) {

                //需要展示的图片urlList
                val images = ArrayList<PreviewPictureInfoBean>()
                val imagePath = ArrayList<String>()

                var currPosition = -1

                // Only images with a non-empty imagePath are collected, so preview indexes count
                // that filtered list, not imgUrls.
                for (i in imgUrls!!.indices) {
                    val imageBean = imgUrls!![i]

                    if (!TextUtils.isEmpty(imageBean.imagePath)) {
                        imageBean.imagePath?.let {
                            imagePath.add(it)
                        }
                        images.add(
                            PreviewPictureInfoBean(
                                imageBean.imagePath,
                                imageBean.getHeight(),
                                imageBean.getWidth()
                            )
                        )

                        //如果当前点击的图片跟之前有重复的地址，则以第一个为准
                        if (currPosition == -1 && contentBean!!.value.contains(imageBean.imagePath!!)) {
                            // Picks the first collected path that contentBean.value contains.
                            // Example: imgUrls [a, empty, b] with value containing b gives
                            // imagePath [a, b] and position 1. If nothing matches, -1 is passed
                            // on.
                            currPosition = imagePath.size - 1
                        }
                    }
                }

                val contentImageView =
                    findViewById<HwImageView>(R.id.post_detail_image_content)

                // The tapped image view is passed as the shared element. The trailing lambda
                // resets the status bar when the host is a PostDetailActivity.
                PictureSelectorHelper.clickPreviewPictureSharedElement(
                    (activity as FragmentActivity),
                    contentImageView!!,
                    currPosition,
                    imagePath,
                    preView
                ) {
                    if (activity is PostDetailActivity) activity.setStatusBar()
                }
            }
        }
    }

    /**
     * Leaves imgUrls unchanged, so a tap still previews whatever list was set earlier, if any.
     */
    override fun setData(contentBean: PostDetailContentBean) {
        this.contentBean = contentBean
        loadImage(contentBean)
    }

    /**
     * Takes effect only until the next loadImage call, which recomputes the width.
     */
    fun setImageViewWidth(imageViewWidth: Int) {
        this.imageViewWidth = imageViewWidth
    }

    /**
     * The list given here is the full set of images the preview can page through.
     */
    override fun setDataWithImg(contentBean: PostDetailContentBean, imgUrls: List<ImageBean>?) {
        this.imgUrls = imgUrls
        this.contentBean = contentBean
        loadImage(contentBean)
    }

    /**
     * Video content is not handled by this view; the call has no effect.
     */
    override fun setDataWithVideo(mContext: Context, video: String) {

    }

    /**
     * small图进行适配
     */
    private fun loadSmallImage(
        imgBean: ImageBean,
        imgUrl: String?,
        imageView: HwImageView,
        itemContainer: ViewGroup,
    ) {
        // The container wraps the image, and the view takes the (possibly doubled) dimensions
        // exactly; Glide loads at that same size with a corner radius of 12.
        itemContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        val imageLayoutParams = imageView.layoutParams
        imageLayoutParams.width = imgBean.getWidth()
        imageLayoutParams.height = imgBean.getHeight()
        imageView.layoutParams = imageLayoutParams
        GlideHelper.loadImage(
            mContext, imageView, imgUrl, imgBean.getWidth(), imgBean.getHeight(),
            roundingRadius = 12,
            params = intArrayOf(R.drawable.shape_icon_stroke_mediums_no_corners)
        )
    }
}
