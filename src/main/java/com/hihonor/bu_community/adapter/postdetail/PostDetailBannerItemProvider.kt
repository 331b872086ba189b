/*
 * Binds the post detail image banner. Each bind rebuilds the preview list from the bean's images,
 * sets up the banner adapter only when its image list has changed, and resizes the banner when the
 * column count changes. bannerAdapter and imgUrlList are fields, so every holder this provider
 * binds shares them, and the click listener reads the same imgUrlList instance. The height comes
 * from the first image's stated size, or from loading that image with Glide when the stated size
 * is not positive. changeBannerPosition moves the page, the counter and the dots together, and
 * serves both the preview's page changes and the return from the preview.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.adapter.PostDetailBannerAdapter
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostDetailBannerBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.bean.PreviewPictureInfoBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.view.DotIndicatorView
import com.hihonor.gamecenter.bu_base.view.ISharedReenter

/**
 * 帖子详情banner的provider
 */
class PostDetailBannerItemProvider : BaseNodeProvider() {
    companion object {
        const val TAG = "PostDetailBannerItemProvider"
    }

    /**
     * Last column count seen; it starts at 1, so the first bind notifies and resizes only if
     * UIColumnHelper reports another count.
     */
    private var commCount = 1

    private val bannerAdapter = PostDetailBannerAdapter()

    private val imgUrlList = ArrayList<PreviewPictureInfoBean>()

    var itemBean: PostDetailBannerBean? = null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is PostDetailBannerBean) return
        val data = item
        // The list is cleared rather than replaced because BannerItemClickListener holds this same
        // instance.
        imgUrlList.clear()
        data.bannerImgList?.forEach { imgBean ->
            imgUrlList.add(
                PreviewPictureInfoBean(
                    imgBean.imagePath,
                    imgBean.getHeight(),
                    imgBean.getWidth()
                )
            )
        }
        // The lists are compared with equals, so rebinding the same images keeps the current
        // listeners and skips re-centring.
        if (bannerAdapter.data == null || bannerAdapter.data != data.bannerImgList) {
            initBanner(helper, data, imgUrlList)
        }
        //设置选中的指示器
        helper.getViewOrNull<DotIndicatorView>(R.id.view_banner_dot)
            ?.setSelectedIndex(bannerAdapter.realPosition)
        val colCount = UIColumnHelper.commCount
        // A change in column count, e.g. from 1 to 2, refreshes the pages and recomputes the
        // banner height from the first image.
        if (colCount != commCount) {
            bannerAdapter.notifyDataSetChanged()
            commCount = colCount
            data.bannerImgList?.firstOrNull()?.run {
                // 处理宽高变化
                val bannerView =
                    helper.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
                setBannerSize(bannerView, this, bannerView.context)
            }
        }
    }


    private fun initBanner(
        helper: BaseViewHolder,
        data: PostDetailBannerBean,
        list: ArrayList<PreviewPictureInfoBean>?
    ) {
        val bannerView = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        val tvCurrentPage = helper.getViewOrNull<TextView>(R.id.tv_current_page)
        val dotView = helper.getViewOrNull<DotIndicatorView>(R.id.view_banner_dot)
        // The page counter is hidden when there is only one image.
        tvCurrentPage?.visibility = if (list?.size == 1) View.GONE else View.VISIBLE
        data.bannerImgList?.firstOrNull()?.run {
            setBannerSize(bannerView, this, bannerView.context)
        }
        val imageUrl = ArrayList<String>()
        list?.forEach {
            // Only non-empty URLs go into imageUrl.
            if (it.url.isNullOrEmpty()) return@forEach
            imageUrl.add(if (it.url == null) "" else it.url!!)
        }
        bannerAdapter.setOnItemClickListener(BannerItemClickListener(
            list,
            imageUrl,
            this,
            helper,
            bannerView
        ))
        bannerAdapter.setOnPageChangeListener(BannerPageChangeListener(
            tvCurrentPage,
            dotView
        ))
        data.bannerImgList?.let {
            bannerAdapter.data = it
            //让banner滚动到中心的位置
            bannerView.post {
                // Posted so that centring runs after the current bind has returned.
                bannerAdapter.toCenterPage()
            }
            dotView?.setCount(it.size)
            dotView?.setSelectedIndex(0)
        }
    }

    /**
     * 设置banner的尺寸
     */
    private fun setBannerSize(bannerView: RecyclerView, bean: ImageBean, context: Context) {
        val screenWidth =
            if (DisplaySideRegionCompat.mPaddingStart != -1) {
                // Each side padding is subtracted twice, so a width of 1200 with a start of 24 and
                // an end of 24 gives 1104.
                UIColumnHelper.screenWidth - DisplaySideRegionCompat.mPaddingStart * 2 - DisplaySideRegionCompat.mPaddingEnd * 2
            } else {
                UIColumnHelper.screenWidth
            }
        // With a known size the banner is sized at once; otherwise it is sized when the bitmap
        // arrives, or at 9/16 of its width if loading fails.
        if (bean.getWidth() > 0 && bean.getHeight() > 0) {
            updateLayoutParams(bannerView, screenWidth, getRadio(bean.getWidth(), bean.getHeight()))
        } else {
            Glide.with(context)
                .asBitmap()
                .load(bean.imagePath)
                .placeholder(R.drawable.shape_icon_stroke_mediums)
                .error(R.drawable.shape_icon_stroke_mediums)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        updateLayoutParams(
                            bannerView, screenWidth,
                            getRadio(resource.width, resource.height)
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        updateLayoutParams(
                            bannerView, screenWidth, getRadio(16, 9) // 失败按比例调整高度
                        )
                    }
                })
        }
    }

    /**
     * 根据传入的比例适配
     */
    private fun getRadio(bitmapWidth: Int, bitmapHeight: Int): Float {
        // Returns height per unit of width, while resultRadio is width over height. With one
        // column, a portrait image such as 600x800 (0.75) gives 4/3, a square gives 1 and a
        // landscape image gives 9/16. Two and three columns use a fixed 9/16 and 9/24 whatever the
        // image's shape.
        val resultRadio = bitmapWidth.times(1F).div(bitmapHeight.times(1F))
        return when (UIColumnHelper.commCount) {
            3 -> 9f / 24
            2 -> 9f / 16
            1 -> when {
                resultRadio < 1F -> 4f / 3
                resultRadio == 1F -> 1F
                else -> 9f / 16
            }
            else -> resultRadio
        }
    }

    /**
     * 更新布局参数
     */
    private fun updateLayoutParams(view: View, screenWidth: Int, ratio: Float) {
        // For example, a width of 1080 and a ratio of 9/16 give a height of 607 after truncation.
        val screenHeight = (screenWidth * ratio).toInt()
        val layoutParams = view.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        view.layoutParams = layoutParams
        bannerAdapter.parentWidth = screenWidth
        bannerAdapter.parentHeight = screenHeight
    }


    override val itemViewType: Int get() {
        // This value must differ from the item types of the other providers in the same adapter,
        // such as 10 and 0.
        return 12
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_post_detail_banner
    }

    /**
     * 修改banner的位置
     */
    internal fun changeBannerPosition(position: Int, viewHolder: BaseViewHolder) {
        val bannerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        // Positions at or past the banner's item count are ignored.
        if (position < bannerView.adapter?.itemCount ?: 0) {
            bannerView.layoutManager?.scrollToPosition(position)
            val tvCurrentPage = viewHolder.getViewOrNull<TextView>(R.id.tv_current_page)
            val dotView = viewHolder.getViewOrNull<DotIndicatorView>(R.id.view_banner_dot)
            val size = bannerAdapter.data?.size ?: 0
            // The counter is 1-based over the data size, so position 2 of 5 images shows 3/5.
            tvCurrentPage?.text = "${position + 1}/${size}"
            dotView?.setSelectedIndex(position)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val bannerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        // Each newly created banner view is bound to the one shared adapter.
        bannerAdapter.bindingRecyclerView(bannerView)
        bannerView.setTag(R.id.tag_shared_callback, object : ISharedReenter {
            override fun onActivityReenter(data: Intent) {
                // On return from the shared-element preview, current_index from the intent, or -1
                // when it is absent, is used to move the banner to the page last viewed.
                val position = data.getIntExtra("current_index", -1)
                changeBannerPosition(position, viewHolder)
            }
        })
    }
}
