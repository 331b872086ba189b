/*
 * Opens a shared-element picture preview when a banner image is tapped and keeps the banner in
 * step with it. The tap passes PictureSelectorHelper the tapped view, its position and the URL
 * list, plus two callbacks: one moves the banner through the provider to the page the preview
 * reports and returns that page's image view, the other restores the status bar.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.adapter.BasePostDetailBannerAdapter
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.bean.PreviewPictureInfoBean
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import kotlinx.coroutines.delay

/**
 * banner点击预览图片
 */
class BannerItemClickListener internal constructor(
    private val list: ArrayList<PreviewPictureInfoBean>?,
    private val imageUrl: ArrayList<String>,
    private val provider: PostDetailBannerItemProvider,
    private val viewHolder: BaseViewHolder,
    private val bannerView: RecyclerView
) : BasePostDetailBannerAdapter.OnItemClickListener<ImageBean> {

    override fun onItemClick(view: View, data: ImageBean?, position: Int) {
        val imageView = view.findViewById<HwImageView>(R.id.iv_banner_img) ?: return
        ContextUtils.scanForActivity(imageView.context)?.let {
            // The preview opens only when the view's context resolves to a FragmentActivity and
            // the picture list is not empty; that list is the provider's own and is refilled on
            // every bind.
            if (it is FragmentActivity && list != null && list.size > 0) {
                PictureSelectorHelper.clickPreviewPictureSharedElement(
                    it,
                    imageView,
                    position,
                    imageUrl,
                    { pos ->
                        // 切换到对应位置，延时后获取该位置的图片
                        provider.changeBannerPosition(pos, viewHolder)
                        // The lambda suspends here so the scroll started by changeBannerPosition
                        // can lay out the target page before it is looked up.
                        delay(200)
                        val holder = bannerView.findViewHolderForAdapterPosition(pos)
                        // Yields null if that page still has no view holder.
                        return@clickPreviewPictureSharedElement holder?.itemView?.findViewById<HwImageView>(R.id.iv_banner_img)
                    },
                    {
                        it.setStatusBarForPostDetail()
                    })
            }
        }
    }

    private fun FragmentActivity.setStatusBarForPostDetail() {
        // 帖子详情页重新设置状态栏
        if (this is PostDetailActivity) {
            setStatusBar()
        }
    }

}
