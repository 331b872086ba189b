/*
 * Binds one VIP header card per VipHeaderBean. The background, star count, font colors and image
 * come from a rank object that is resolved once from the grade and cached on the item. The current
 * grade shows a growth progress bar and a line with the growth value and validity date. Other
 * grades show only a locked message with their growth value. setImage either plays a Lottie
 * animation for animated ranks or decodes a still bitmap from the app's assets, and any error
 * during binding is logged under TAG rather than thrown.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter

import android.content.res.AssetManager
import android.view.ViewGroup
import java.io.InputStream

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.view.GCRatingBar
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean
import com.hihonor.gamecenter.bu_mine.vip.state.MineRankFactory
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.LogRegistryHelper

@NBSInstrumented
class VipHeaderAdapter : BaseQuickAdapter<VipHeaderBean, BaseViewHolder>(
    R.layout.item_vip_header,
) {
    companion object {
        const val TAG = "VipHeaderAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: VipHeaderBean) {
        try {
            LayoutHelper.rotationLayoutFromIsRtl(holder.itemView)
            // Caches the rank on the item, so MineRankFactory runs only on the first bind of each
            // bean.
            val rank = item.rank ?: MineRankFactory.rankLevel(item.grade).also {
                item.rank = it
            }
            MainPageItemHelper.setItemWidth(holder.itemView, 4001)
            val ratingBar = holder.getView<GCRatingBar>(R.id.zy_app_comment_edit_rating_bar)
            val llHeader = holder.getView<ViewGroup>(R.id.rl_header)
            val progressBar = holder.getView<HwProgressBar>(R.id.progress)

            // 设置头部背景
            llHeader.background = rank.cardBackground()

            holder.setVisible(R.id.tv_vip_gradle, item.isCurrentGrade)
            holder.setVisible(R.id.progress, item.isCurrentGrade)
            holder.setVisible(R.id.tv_content, item.isCurrentGrade)
            holder.setGone(R.id.tv_lock, item.isCurrentGrade)
            ratingBar.setStarEmptyDrawable(rank.controlBackColorEmpty())
            ratingBar.setStarFillDrawable(rank.controlBackColorFill())
            // Stars show the position within a tier of three: grade 0 gets 1 star, and any other
            // grade gets grade % 3 with 0 mapped to 3. For example, grade 5 gets 2 stars, grade 6
            // gets 3 and grade 7 gets 1.
            if (item.grade == 0) {
                ratingBar.star = 1F
            } else {
                val smallGrade = (item.grade % 3).toFloat()
                ratingBar.star = if (smallGrade == 0F) 3F else smallGrade
            }
            // 等级名字
            holder.setText(R.id.tv_vip_name, rank.getRank())
            // 设置字体颜色
            holder.setTextColor(R.id.tv_vip_gradle, context.getColor(rank.fontColor()))
            holder.setTextColor(R.id.tv_content, context.getColor(rank.fontColor()))
            holder.setTextColor(R.id.tv_lock, context.getColor(rank.fontColor()))
            holder.setTextColor(R.id.tv_vip_gradle, context.getColor(rank.fontColor()))
            holder.setTextColor(R.id.tv_vip_name, context.getColor(rank.fontColor()))

            // 设置动画
            val animationView = holder.getView<LottieAnimationView>(R.id.lottieAnimationView)
            setImage(animationView, rank)

            if (item.isCurrentGrade) {
                val endTimeString =
                    "${context.getString(R.string.valid_until)} ${DateTimeUtils.getTimeToMediumDate(
                        item.endDate.toLong()
                    )}"
                val content: String
                if (item.isHighest) {
                    progressBar.progress = 100
                    // The drawable is reassigned only when the rank's drawable differs from the
                    // one already on the bar.
                    if (rank.progressDrawable() != progressBar.progressDrawable) {
                        progressBar.progressDrawable = rank.progressDrawable()
                    }
                    content =
                        "${context.getString(R.string.game_center_growth_value)}  ${item.growSum}  $endTimeString"
                } else {
                    if (rank.progressDrawable() != progressBar.progressDrawable) {
                        progressBar.progressDrawable = rank.progressDrawable()
                    }
                    // Progress is measured within the grade's band from growVal to growMax. For
                    // example, growVal 1000, growMax 3000 and growSum 1500 give 500 / 2000 * 100 =
                    // 25, and a sum below growVal gives 0.
                    val cur = item.growSum - item.growVal
                    val total = item.growMax - item.growVal
                    if (cur >= 0) {
                        progressBar.progress = ((cur / total.toDouble()) * 100).toInt()
                    } else {
                        progressBar.progress = 0
                    }
                    content =
                        "${context.getString(R.string.game_center_growth_value)} ${item.growSum}/${item.growMax}  $endTimeString"
                }
                holder.setText(R.id.tv_content, content)
            } else {
                // For a grade that is not current, the lock text is filled with that grade's
                // growVal, the lower bound of its growth band.
                val content = context.getString(R.string.not_unlocked, "${item.growVal}")
                holder.setText(R.id.tv_lock, content)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError(" show vip head error by ", e.message, TAG)
        }
    }

    private fun setImage(lottieAnimationView: LottieAnimationView, rank: BaseRank) {
        try {
            LayoutHelper.rotationLayoutFromIsRtl(lottieAnimationView)
            // Animated ranks set the images folder before loading the animation JSON, because
            // Lottie resolves the animation's image assets from imageAssetsFolder.
            if (rank.isAnimation()) {
                lottieAnimationView.imageAssetsFolder = rank.getAnimationPath()
                lottieAnimationView.setAnimation(rank.getAnimationJsonData())
            } else {
                // Static ranks decode a bitmap from the asset path that getFirstJsonData returns.
                // Any failure to open or decode is ignored, leaving the view's previous image, and
                // the stream is closed in finally either way.
                val assets: AssetManager? = context.assets
                var inputStream: InputStream? = null
                try {
                    inputStream = assets?.open(rank.getFirstJsonData())
                    lottieAnimationView.setImageBitmap(
                        NBSBitmapFactoryInstrumentation.decodeStream(inputStream)
                    )
                } catch (_: Exception) {
                } finally {
                    FileHelper.closeQuietly(inputStream)
                }
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError(" setImage Error ", e.message, TAG)
        }
    }
}
