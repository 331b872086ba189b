/*
 * Fills one promotional card for a download benefit in a list row: a default background is set
 * first and then replaced by an image loaded in the background, and the card's title, "more" link,
 * game icon, name, install button and reward text are filled from the item. In dark mode the
 * right-hand decoration is dimmed and a mask is shown. A partial refresh that carries the progress
 * payload only updates the install button. The requirement line is styled text with an inline icon
 * between two strings, and the icon is mirrored in right-to-left layouts.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.CustomImageSpan
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class IceBreakerCardItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {


    /**
     * The adapter uses this value to send rows to this provider, so it has to differ from the
     * types of the other providers in the same adapter.
     */
    override val itemViewType: Int get() {
        return 108
    }


    override val layoutId: Int get() {
        return R.layout.item_provider_ice_breaker_card
    }

    override fun getItemStyle() = 0

    override fun isNeedPressing() = true

    @SuppressLint("ResourceAsColor")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val card = viewHolder.getViewOrNull<ConstraintLayout>(R.id.ice_breaker_card)
        // The default background is set again on every bind because a recycled view can still show
        // the image loaded for an earlier item.
        card?.background = ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_ice_breaker_card_default_bg)

        val rightImage = viewHolder.getViewOrNull<HwImageView>(R.id.ice_breaker_card_right_image)
        rightImage?.setImageDrawable(ContextCompat.getDrawable(AppContext.appContext,
                R.drawable.ic_ice_breaker_card_right_bg))
        // In dark mode the decoration is drawn at 20% opacity and the mask below is shown. In
        // light mode the decoration is fully opaque and the mask is removed from the layout.
        rightImage?.alpha = if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) 0.2f else 1f

        viewHolder.getViewOrNull<View>(R.id.dark_mask)?.visibility = if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) View.VISIBLE else View.GONE

        val benefitImage = item.downloadBenefit?.image
        // The tag records which image this card is waiting for. If the view is bound to item A and
        // then reused for item B before A's image arrives, the callback sees B's tag and ignores
        // A's image.
        card?.setTag(R.id.ice_breaker_card, benefitImage)
        GlideHelper.getDrawable(AppContext.appContext, benefitImage, 0, R.drawable.shape_transprent, object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (card?.getTag(R.id.ice_breaker_card) == benefitImage) {
                    card?.background = resource
                }
            }
        })

        viewHolder.getViewOrNull<HwTextView>(R.id.tv_title)?.text = item.downloadBenefit?.mainTitle

        val tvMore = viewHolder.getViewOrNull<HwTextView>(R.id.tv_more)
        // The link is shown only when showMoreButton converts to 1. A null value or any other
        // number hides it.
        tvMore?.visibility = if (item.showMoreButton?.toInt() == 1) View.VISIBLE else View.GONE
        tvMore?.text = item.downloadBenefit?.moreCopyWriting

        GlideHelper.loadImage(context, viewHolder.getViewOrNull<HwImageView>(R.id.card_image),
                item.appInfo?.imgUrl, 12,
                R.drawable.shape_icon_stroke_mediums_stroke)
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_card_name)?.text = item.appInfo?.name
        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.setText(item.appInfo)
        setSpan(viewHolder.getViewOrNull<HwTextView>(R.id.tv_card_require))
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_card_award)?.text = item.downloadBenefit?.subTitle
        DeviceCompatUtils.regionCompat(viewHolder.itemView)
    }

    /**
     * A progress update sets the install button from the card's game.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        // Updates that do not carry "payloads_progress" change nothing beyond what the base class
        // does.
        super.convert(viewHolder, item, payloads)
        if (payloads.contains("payloads_progress")) {
            viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.setText(item.appInfo)
        }
    }

    /**
     * Draws a vector drawable onto a bitmap at its intrinsic size and returns a mirrored bitmap
     * copy. Any other input, including null, returns null.
     */
    private fun flipDrawableHorizontally(drawable: Drawable?): Drawable? {
        if (drawable is VectorDrawable) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            val matrix = Matrix()
            // The scale of -1 around the horizontal centre maps x to width minus x. For a
            // 24-pixel-wide icon, a pixel at x=2 moves to x=22.
            matrix.preScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)

            val flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            return BitmapDrawable(AppContext.appContext.resources, flippedBitmap)
        }
        return null
    }

    /**
     * Builds the requirement text as the first string, then the icon standing in for a single
     * space, then the install string, and puts it on the given view if there is one.
     */
    private fun setSpan(tvCardRequire: HwTextView?) {
        val span = SpannableStringBuilder()
        var drawable = ContextCompat.getDrawable(AppContext.appContext,
                R.drawable.ic_ice_breaker_text_link)
        if(LayoutHelper.isRtl()){
            drawable = flipDrawableHorizontally(drawable)
        }
        // The tint is applied after any flip, so the copy that ends up in the text is the one that
        // gets tinted.
        if(ImmersionBarHelper.isDarkMode(AppContext.appContext)&&drawable!=null){
            DrawableCompat.setTint(drawable, ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_secondary))
        }
        // An image span measures its drawable by these bounds, so the icon needs bounds before it
        // is wrapped.
        drawable?.setBounds(0,0,drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = CustomImageSpan(drawable!!, 1)
        val required1 = AppContext.appContext.getString(R.string.ice_breaker_card_required_1)
        val required2 = AppContext.appContext.getString(R.string.zy_app_install)
        span.append(required1)
        span.append(" ")
        // The span covers only the space just appended, from length-1 to length, so the icon
        // replaces exactly that one character.
        span.setSpan(imageSpan, span.length-1, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append(required2)
        tvCardRequire?.text = span
    }
}
