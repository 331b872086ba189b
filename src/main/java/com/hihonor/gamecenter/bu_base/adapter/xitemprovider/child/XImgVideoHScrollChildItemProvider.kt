/*
 * Binds one card of a horizontally scrolling image/video list and also serves as the play target
 * that the page-level video player drives. The full convert tags the item view with its item,
 * loads the cover with palette colouring, and chooses between cover and player view from the play
 * state. It then lays out either the app block or the H5 texts, the labels and selling points, and
 * the button colours, some of them through async callbacks. Playback callbacks change
 * imageAssInfoBean.isPlay and post notifyItemChanged with a payload string, so the player is only
 * attached or detached in the payload convert. The adapter's first item is shared state: its
 * pageId keys PagePlayManager and its currentShowPosition names the card that is playing.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.palette.graphics.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.PlayerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyButtonType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.LabelLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.util.HashSet
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

class XImgVideoHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>(), IPlayTarget {
    companion object {
        private const val TAG = "XImgVideoHScrollChildItemProvider_"

        /**
         * Delay in ms before the play-state refresh when the page player is paused; playStatus(0)
         * also uses it before showing the cover.
         */
        private const val SHOW_WAIT_TIME: Long = 50

        /**
         * Delay in ms when the player is not paused, so a fresh play starts two seconds after the
         * request.
         */
        private const val PLAY_WAIT_TIME: Long = 2000
    }

    /**
     * Picks what getOwner() returns: the RecyclerView when true, the current card's view when
     * false; changed only through setSingleTarget.
     */
    private var isSingleTarget: Boolean = true
    /**
     * Also passed to setItemWidth, filterCloudGameSale and SellingPointLayout.setData, so those
     * helpers can treat this card type on its own.
     */
    override val itemViewType: Int get() = 95

    override val layoutId: Int get() = R.layout.item_provider_x_img_video

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        viewHolder.run {
            // The tag is set before any async load starts; the bitmap and colour callbacks compare
            // it by identity with their item and drop results that arrive after the view was
            // recycled for another item.
            itemView.setTag(R.id.cv_img_video, item)
            // Without image data the bind stops here, with only the tag updated.
            val imgVideoAssInfoBean = item.imageAssInfoBean ?: return
            val downloadBtn = getView<XProgressButton>(R.id.btn_download)
            val tvLink = getView<HwTextView>(R.id.btn_link)
            //获取主色值
            val isNeedAutoMaskColor = imgVideoAssInfoBean.needAutoMaskColor()
            val viewShadow = getView<View>(R.id.view_image_shadow_bottom)
            val ivHImageCover = getView<HwImageView>(R.id.iv_image_cover)
            // Receives the decoded cover bitmap and applies it only if the view still shows this
            // item; onLoadCleared does nothing, so the old bitmap stays until a later load
            // replaces it.
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (itemView.getTag(R.id.cv_img_video) !== item) return
                    ivHImageCover.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
            // Three cases: auto mask colour passes the DRAT_VIBRANT colour type with the remote
            // mask colour as a fallback; a valid remote mask colour passes only that colour;
            // otherwise the helper is called with false and no custom target.
            if (isNeedAutoMaskColor){
                MainPageItemHelper.loadPaletteImage(context,imgVideoAssInfoBean.imageUrl, ivHImageCover,viewShadow, true,
                    colorType = PaletteForHeaderImageHelper.ColorType.DRAT_VIBRANT,
                    remoteMaskColor = imgVideoAssInfoBean.maskColor?:"", customTarget = target)
            }else if (imgVideoAssInfoBean.isValidMaskColor() ){
                MainPageItemHelper.loadPaletteImage(context,imgVideoAssInfoBean.imageUrl, ivHImageCover,viewShadow, true, remoteMaskColor = imgVideoAssInfoBean.maskColor?:"",customTarget = target)
            }else{
                MainPageItemHelper.loadPaletteImage(context,imgVideoAssInfoBean.imageUrl, ivHImageCover,viewShadow, false)
            }

            // A bind during playback counts as playing when the page player already targets this
            // provider with this bean's URL, so the player view stays visible instead of the
            // cover.
            val isPlay = imgVideoAssInfoBean.isPlay || isCurrentItemPlaying(imgVideoAssInfoBean)

            // true hides the cover and the sell-point corner image and shows the player view;
            // false does the reverse.
            hideCover(viewHolder, isPlay)
            /** 设置字体颜色 */
            setTextColorRes(R.id.tv_app_name, R.color.magic_text_primary_inverse)
            setTextColorRes(R.id.tv_desc, R.color.game_text_color_secondary_enhance_inverse)
            /**设置按钮背景类型*/
            downloadBtn.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER)
            tvLink.setTextColor(
                AppContext.appContext.resources
                    .getColor(R.color.hwprogressbutton_selector_button_text_emphasize)
            )
            super.convert(viewHolder, item)


            val appInfo = getView<Group>(R.id.gp_app)
            val sellingPointViewType =
                getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
            val tvH5Name = getView<HwTextView>(R.id.tv_h5_name)
            val tvH5Desc = getView<HwTextView>(R.id.tv_h5_desc)
            val contentView = getView<ConstraintLayout>(R.id.layout_provider_content)
            // Height is reset to wrap content on every bind because the H5 branch below may have
            // fixed it at 40dp on a recycled view. The 16dp bottom margin it may have added goes
            // back to the layout's 0.
            val lp = contentView.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            contentView.layoutParams = lp

            // App branch: loads the icon, sets the name, shows the app group and hides both H5
            // texts.
            if (item.appInfo != null) {
                val image = getView<HwImageView>(R.id.iv_app_icon)
                val iconInfo=IconShowHelper.getIconUrl(item.appInfo)
                GlideHelper.loadImage(
                    context, image, iconInfo.url,
                    8, 0,
                    iconInfo.isWebpDynamic,
                    item.isDynamicPictureSkipMemoryCache
                )

                val tvAppName = getView<HwTextView>(R.id.tv_app_name)
                tvAppName.text = item.appInfo!!.name

                appInfo.visibility = View.VISIBLE
                tvH5Name.visibility = View.GONE
                tvH5Desc.visibility = View.GONE
            } else {
                // H5 branch: no app data, so the corner mark, the selling points and the app group
                // are hidden, and only non-empty H5 texts are shown.
                IconShowHelper.hideCornerMark(contentView)
                sellingPointViewType?.visibility = View.GONE
                appInfo.visibility = View.GONE


                // Both texts start out gone so that a recycled view keeps no visibility from its
                // previous item.
                tvH5Name.visibility = View.GONE
                tvH5Desc.visibility = View.GONE
                val assInfoBean = item.imageAssInfoBean
                assInfoBean?.let {
                    tvH5Name.text = assInfoBean.imageName
                    tvH5Desc.text = assInfoBean.description

                    tvH5Name.visibility = if (assInfoBean.imageName.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    tvH5Desc.visibility = if (assInfoBean.description.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // Only a missing description adds the 16dp bottom margin; for example name "A"
                    // with description "" shows the name, adds the margin and keeps the height at
                    // wrap content.
                    if (assInfoBean.description.isNullOrEmpty()) {
                        val lp = contentView.layoutParams as? ViewGroup.MarginLayoutParams
                        lp?.let {
                            it.bottomMargin = AppContext.getDimension(
                                com.hihonor.gamecenter.base_ui.R.dimen.compat_margin_padding_16dp
                            ).toInt()
                            contentView.layoutParams = it
                        }
                    }
                }
                // With both texts gone the content is fixed at 40dp; for example a null name and
                // an empty description give a 16dp margin and a 40dp height.
                if (tvH5Name.visibility == View.GONE && tvH5Desc.visibility == View.GONE) {
                    val lp = contentView.layoutParams
                    lp.height = SizeHelper.getPxFromDp(R.dimen.compat_width_height_40dp)
                    contentView.layoutParams = lp
                }
            }

            // Runs before any setSellingPointNewTypeData call below, which reads
            // itemView.layoutParams.width to size the selling points.
            MainPageItemHelper.setItemWidth(viewHolder.itemView, itemViewType, false)
            addLabel(viewHolder, item, bgAlpha = 0.8f)


            // Button colouring: smart mode uses a valid element colour when there is one and
            // otherwise extracts a DARK_VIBRANT colour from the image URL asynchronously;
            // non-smart mode uses a valid element colour or the translucent default.
            if (imgVideoAssInfoBean.needSmartElementBgColor()) {
                if (imgVideoAssInfoBean.isValidElementBgColor()) {
                    val color = ColorUtils.getColorFormStringColor(imgVideoAssInfoBean.elementBgColor)
                    // The set of download states whose background may take the immersive colour is
                    // stored on the button first and then read back into setBg.
                    setCanChangeBgStatus(downloadBtn)
                    downloadBtn.setBg(
                        color,
                        downloadBtn.getChangeImmersiveBtnBgStatus()
                    )
                    tvLink.background = ColorUtils.reviseBgColor(R.drawable.hwprogressbutton_btn_normal_bg_immersive, color)
                    setSellingPointNewTypeData(viewHolder, item, imgVideoAssInfoBean.elementBgColor)
                } else {
                    val url = imgVideoAssInfoBean.imageUrl
                    // With no image URL the bind ends here; the link background and the new-type
                    // selling points are not set in this bind.
                    if (url == null) {
                        return
                    }
                    // 使用获取主色函数
                    PaletteForHeaderImageHelper.onImageMainColorFromUrl(url,
                        object : onColorListener {
                            override fun onError(msg: String) {
                                // Same recycled-view check as the cover target: a late error for
                                // another item is ignored.
                                if (itemView.getTag(R.id.cv_img_video) !== item) return
                                tvLink.setBackgroundResource(R.drawable.shape_button_translucent_bg)
                                GCLog.e(TAG, "onColorListener  onError $msg")
                            }

                            override fun onBgColor(
                                bgColor: Int,
                                bgDrawable: GradientDrawable?
                            ) {
                                if (itemView.getTag(R.id.cv_img_video) !== item) return
                                // A colour of 0 means no colour was extracted, so the link gets
                                // the translucent background and the selling points get a null
                                // colour, which makes them non-immersive.
                                if (bgColor != 0) {

                                    setCanChangeBgStatus(downloadBtn)
                                    downloadBtn.setBg(
                                        bgColor,
                                        downloadBtn.getChangeImmersiveBtnBgStatus()
                                    )
                                    tvLink.background =
                                        ColorUtils.reviseBgColor(R.drawable.hwprogressbutton_btn_normal_bg_immersive, bgColor)
                                } else {
                                    tvLink.setBackgroundResource(R.drawable.shape_button_translucent_bg)
                                }
                                setSellingPointNewTypeData(
                                    viewHolder, item,
                                    if (bgColor == 0) null else ColorUtils.intToHexColor(bgColor)
                                )

                                GCLog.i(TAG, "onColorListener  onBgColor")
                            }
                        },Target.DARK_VIBRANT)
                }
            }else{
                // Same as the smart branch with a valid colour, but with no image extraction: a
                // missing colour goes straight to the translucent default.
                if (imgVideoAssInfoBean.isValidElementBgColor()) {
                    val color = ColorUtils.getColorFormStringColor(imgVideoAssInfoBean.elementBgColor)
                    setCanChangeBgStatus(downloadBtn)
                    downloadBtn.setBg(
                        color,
                        downloadBtn.getChangeImmersiveBtnBgStatus()
                    )
                    tvLink.background = ColorUtils.reviseBgColor(R.drawable.hwprogressbutton_btn_normal_bg_immersive, color)
                    setSellingPointNewTypeData(viewHolder, item, imgVideoAssInfoBean.elementBgColor)
                } else {
                    tvLink.setBackgroundResource(R.drawable.shape_button_translucent_bg)
                    setSellingPointNewTypeData(viewHolder, item, null)
                }
            }



        }
    }

    /**
     * Partial bind driven by the payload strings that the playback callbacks post; only the first
     * payload is examined.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(viewHolder, item, payloads)
        val imgVideoAssInfoBean = item.imageAssInfoBean ?: return
        val playerView = viewHolder.getView<PlayerView>(R.id.video_player_view)
        val payload = payloads[0]
        // Play state: when isPlay is set it shows the player view and, if pageId is positive,
        // starts this bean's video through the page player with this provider as target; when it
        // is clear it shows the cover and detaches the player.
        if (payload == "local_refresh_video_play_state") {
            if (imgVideoAssInfoBean.isPlay) {
                hideCover(viewHolder, true)
                if (item.pageId > 0) {
                    val play = PagePlayManager.get("${item.pageId}")
                    // A null video URL is passed as an empty string.
                    play.playVideo(imgVideoAssInfoBean.videoUrl ?: "", true, playerView, this, 1)
                }
            } else {
                hideCover(viewHolder, false)
                // Detaching the player here is what isRemovePlayer later detects as a null player.
                playerView.player = null
            }
        } else if (payload == "local_refresh_video_show_cover") {
            hideCover(viewHolder, false)
        } else if (payload == "payloads_progress") {
            // Progress refresh: labels are rebuilt only for the install/update/completed states
            // checked in initProgressBtn, then the cloud-game style is refreshed.
            initProgressBtn(viewHolder, item)
        }
    }

    /**
     * The player view is always the opposite of the cover and the corner image, so exactly one of
     * them shows.
     */
    private fun hideCover(helper: BaseViewHolder, isHide: Boolean) {
        helper.setGone(R.id.iv_image_cover, isHide)
        helper.setGone(R.id.video_player_view, !isHide)
        helper.setGone(R.id.iv_sell_point_image, isHide)
    }

    /**
     * The shadow overlay forwards touches so that the whole item view gets the pressed effect; a
     * missing overlay is only logged.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val shadowView = viewHolder.getViewOrNull<View>(R.id.view_image_shadow_x_img_video)
        if (shadowView != null) {
            shadowView.setOnTouchListener(AssemblyPressedTouchByViewClickListener(viewHolder.itemView))
        } else {
            GCLog.w(TAG, "ImageView with id icon_image not found in the layout.")
        }
    }

    override fun setSingleTarget(isSingleTarget: Boolean) {
        this.isSingleTarget = isSingleTarget
    }

    /**
     * Attaches the page player to the player view of the card at the recorded position; returns
     * when there is no data or that card has no view on screen.
     */
    override fun bindPlayer() {
        if (getAdapter()?.data.isNullOrEmpty() == true) return
        val currentShowPosition =
            (getAdapter()?.data?.get(0) as AssemblyInfoBean).currentShowPosition
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        val holder =
            getAdapter()?.getViewByPosition(currentShowPosition, R.id.cv_img_video) ?: return
        val playerView = holder.findViewById<PlayerView>(R.id.video_player_view)
        PagePlayManager.get("$pageId").bindPlayer(playerView)

    }

    /**
     * Single-target mode hands the whole list as the owner; otherwise the current card view, or
     * null when there is no data or the card is off screen.
     */
    override fun getOwner(): View? {
        return if (isSingleTarget) {
            getAdapter()?.recyclerView
        } else {
            val currentShowPosition =
                getAdapter()?.data?.getOrNull(0)?.currentShowPosition ?: return null
            getAdapter()?.getViewByPosition(currentShowPosition, R.id.cv_img_video)
        }
    }

    /**
     * Null when the card at position has no view on screen.
     */
    override fun getOwner(position: Int): View? {
        return getAdapter()?.getViewByPosition(position, R.id.cv_img_video)
    }

    /**
     * False for an out-of-range position or a null or empty video URL.
     */
    fun isVideo(position: Int): Boolean {
        return !(getAdapter()?.data?.getOrNull(position)?.imageAssInfoBean?.videoUrl
            ?: "").isNullOrEmpty()
    }

    /**
     * Plays the card at the recorded position. isPlay is set at once, so a full bind before the
     * post already treats the card as playing; the delay is 50 ms when the player is paused and
     * 2000 ms otherwise.
     */
    override fun onPlay() {
        val adapter = getAdapter() ?: return
        if (adapter.data.isEmpty()) return
        val currentShowPosition =
            (adapter.data[0] as AssemblyInfoBean).currentShowPosition

        val item = adapter.data.getOrNull(currentShowPosition) ?: return
        val imgVideoAssInfoBean = item.imageAssInfoBean ?: return
        if (imgVideoAssInfoBean.videoUrl.isNullOrEmpty()) {
            return
        }
        val delay = if (isPause()) {
            SHOW_WAIT_TIME
        } else {
            PLAY_WAIT_TIME
        }
        imgVideoAssInfoBean.isPlay = true
        adapter.recyclerView.postDelayed(
            {
                adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_play_state")
            },
            delay
        )
    }

    /**
     * Records position on the first item before any check, so later calls such as onStop and
     * bindPlayer target this card even when it has no video and nothing plays.
     */
    override fun onPlay(position: Int) {
        val adapter = getAdapter() ?: return
        if (adapter.data.isEmpty()) return
        val positionInfo = adapter.data[0] as AssemblyInfoBean
        positionInfo.currentShowPosition = position
        val item = adapter.data.getOrNull(position) ?: return
        val imgVideoAssInfoBean = item.imageAssInfoBean ?: return
        if (imgVideoAssInfoBean.videoUrl.isNullOrEmpty()) {
            return
        }
        val delay = if (isPause()) {
            SHOW_WAIT_TIME
        } else {
            PLAY_WAIT_TIME
        }
        imgVideoAssInfoBean.isPlay = true
        adapter.recyclerView.postDelayed(
            {
                adapter.notifyItemChanged(position, "local_refresh_video_play_state")
            },
            delay
        )
    }

    /**
     * Pauses only a player that is playing or loading; a pageId of 0 or less means no page player
     * is looked up.
     */
    override fun onPause() {
        val adapter = getAdapter() ?: return
        if (adapter.data.isEmpty()) return
        val pageId = (adapter.data[0] as AssemblyInfoBean).pageId
        if (pageId <= 0) {
            return
        }
        val play = PagePlayManager.get("$pageId")
        if ((play.isPlaying() || play.isLoading())) {
            play.pause()
        }
    }

    /**
     * pageId is only passed with TAG to MiscHelperUtils.logInfoInteger and is not stored; every
     * other method reads pageId from the first data item.
     */
    override fun setPageId(pageId: Int) {
        MiscHelperUtils.logInfoInteger("setPageId pageId:", pageId, TAG)
    }

    /**
     * Sets the cover background type again after the base theme and applies initBlur to the
     * button, which may be null.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val btnDownload = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
        //设置btn背景
        btnDownload?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER)
        initBlur(btnDownload)
    }

    /**
     * 0 when there is no adapter or data; otherwise the page player's recorded pause time.
     */
    override fun getPauseTime(): Long {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return 0
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        return PagePlayManager.get("$pageId").pauseTime
    }

    /**
     * True only when the page player's current target is this provider instance and its URL equals
     * this bean's video URL; false when there is no data.
     */
    private fun isCurrentItemPlaying(childItem: ImageAssInfoBean): Boolean {
        return (getAdapter()?.data?.getOrNull(0)?.run {
            val pageId = this.pageId
            val play = PagePlayManager.get("$pageId")
            play.mIPlayTarget == this@XImgVideoHScrollChildItemProvider && play.playUrl == childItem.videoUrl
        }) ?: false
    }

    /**
     * False with no adapter or data; otherwise mirrors the page player.
     */
    override fun isPlaying(): Boolean {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return false
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        return PagePlayManager.get("$pageId").isPlaying()
    }

    override fun isPlayEnd(): Boolean {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return false
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        return PagePlayManager.get("$pageId").isPlayEnd()
    }

    /**
     * Stops a playing or loading player, then clears isPlay and refreshes at once with no delay so
     * the cover returns; the flag is cleared even when pageId is 0 or less.
     */
    override fun onStop() {
        val adapter = getAdapter() ?: return
        if (adapter.data.isEmpty()) return
        val pageId = (adapter.data[0] as AssemblyInfoBean).pageId
        if (pageId > 0) {
            val play = PagePlayManager.get("$pageId")
            if (play.isPlaying() || play.isLoading()) {
                play.stop()
            }
        }
        val currentShowPosition =
            (adapter.data[0] as AssemblyInfoBean).currentShowPosition
        val item = adapter.data.getOrNull(currentShowPosition) ?: return
        item.imageAssInfoBean?.isPlay = false
        adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_play_state")
    }

    /**
     * Releases the page player keyed by the first item's pageId; does nothing with no data.
     */
    override fun release() {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        PagePlayManager.get("$pageId").release()
    }

    /**
     * Clears isPlay for a video card and refreshes after 50 ms; the payload bind then shows the
     * cover and detaches the player.
     */
    override fun removePlayer() {
        val currentShowPosition =
            getAdapter()?.data?.getOrNull(0)?.currentShowPosition ?: return
        val imgVideoAssInfoBean =
            getAdapter()?.data?.getOrNull(currentShowPosition)?.imageAssInfoBean ?: return
        if (imgVideoAssInfoBean.videoUrl.isNullOrEmpty()) {
            return
        }
        imgVideoAssInfoBean.isPlay = false

        getAdapter()?.recyclerView?.postDelayed(
            {
                getAdapter()?.notifyItemChanged(currentShowPosition, "local_refresh_video_play_state")
            },
            50
        )
    }

    /**
     * False when there is no data or the card is off screen; true once the payload bind has set
     * the player to null.
     */
    override fun isRemovePlayer(): Boolean {
        val holder =
            getAdapter()?.getViewByPosition(
                getAdapter()?.data?.getOrNull(0)?.currentShowPosition ?: return false,
                R.id.cv_img_video
            )
                ?: return false
        return holder.findViewById<PlayerView>(R.id.video_player_view).player == null
    }

    /**
     * Status 0 pauses the page player; for a video card it then shows the cover after 50 ms and
     * re-runs the play-state bind after 2000 ms, which plays again if isPlay is still set. Other
     * statuses are ignored.
     */
    override fun playStatus(status: Int) {
        when (status) {
            0 -> {
                val adapter = getAdapter()
                if (adapter == null || adapter.data.isEmpty()) return
                val pageId = (adapter.data[0] as AssemblyInfoBean).pageId
                PagePlayManager.get("$pageId").pause()
                val currentShowPosition =
                    (adapter.data[0] as AssemblyInfoBean).currentShowPosition
                val item = adapter.data.getOrNull(currentShowPosition) ?: return
                if (item.imageAssInfoBean?.videoUrl.isNullOrEmpty()) {
                    return
                }
                adapter.recyclerView.postDelayed(
                    {
                        adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_show_cover")
                    },
                    SHOW_WAIT_TIME
                )
                adapter.recyclerView.postDelayed(
                    {
                        adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_play_state")
                    },
                    PLAY_WAIT_TIME
                )
            }

            else -> {}
        }
    }

    override fun isPause(): Boolean {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return false
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        return PagePlayManager.get("$pageId").isPause()
    }

    override fun isLoading(): Boolean {
        if ((getAdapter() == null) || getAdapter()?.data.isNullOrEmpty() == true) return false
        val pageId = (getAdapter()?.data?.get(0) as AssemblyInfoBean).pageId
        return PagePlayManager.get("$pageId").isLoading()
    }

    /**
     * Manual pausing is not tracked: this always reports false and the setter below ignores its
     * value.
     */
    override fun isManualPaused(): Boolean {
        return false
    }

    override fun setManualPaused(isManualPaused: Boolean) {
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    /**
     * A new set is built on each call; it holds six states, so COMPLETED and any other state keep
     * the default button background.
     */
    private fun setCanChangeBgStatus(btn: XProgressButton?) {
        val statusCanChange = HashSet<Int>()
        statusCanChange.add(DownloadStatus.NONE.status)
        statusCanChange.add(DownloadStatus.INSTALL_FAILED.status)
        statusCanChange.add(DownloadStatus.INSTALLED.status)
        statusCanChange.add(DownloadStatus.UPDATE.status)
        statusCanChange.add(DownloadStatus.CANCELED.status)
        statusCanChange.add(DownloadStatus.START.status)
        btn?.setChangeImmersiveBtnBgStatus(statusCanChange)
    }

    /**
     * Fills the corner image, the label row and one of the two selling-point layouts; bgColor and
     * bgAlpha go to the label only.
     */
    private fun addLabel(
        helper: BaseViewHolder,
        item: AssemblyInfoBean,
        bgColor: Int? = null,
        bgAlpha: Float? = null
    ) {
        val sellingPointLayout =
            helper.getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
        val tvLabel = helper.getView<LabelLayout>(R.id.ll_label)
        val hsellPointNewTypeLayout =
            helper.getViewOrNull<SellingPointNewTypeLayout>(R.id.selling_point_new_type_container)
        //设置角标
        val imageSellPoint = helper.getViewOrNull<HwImageView>(R.id.iv_sell_point_image)
        // The first top-right sale info gives the corner image, and its id is stored on appInfo as
        // bannerRightTopSaleId.
        item.appInfo?.saleInfo?.bannerTopRightIconSaleInfos?.firstOrNull()?.imgUrl?.let {
            GlideHelper.loadImage(context, imageSellPoint, it)
            item.appInfo?.let { items ->
                items.bannerRightTopSaleId =
                    item.appInfo?.saleInfo?.bannerTopRightIconSaleInfos?.firstOrNull()?.id?.toString()
            }
        }

        // Sale style 1 uses the new-type layout only; its data is filled later by
        // setSellingPointNewTypeData, which runs only for that style.
        if (item.appInfo?.appSaleStyle ==1) {
            showDesc(helper, item)

            sellingPointLayout?.visibility = View.GONE
            tvLabel.visibility = View.GONE
            hsellPointNewTypeLayout?.visibility = View.VISIBLE
            return
        }
        hsellPointNewTypeLayout?.visibility = View.GONE
        // The label is hidden while the cloud-game style-one block is shown, so the two do not
        // show together.
        if (!isCloudGameStyleOneShow(item)) {
            tvLabel.visibility = View.VISIBLE
        } else {
            tvLabel.visibility = View.GONE
        }
        if (item.appInfo == null) {
            tvLabel.visibility = View.GONE
            sellingPointLayout?.visibility = View.GONE
            hsellPointNewTypeLayout?.visibility = View.GONE
            return
        }

        // Posted so that measuredWidth is read after layout; read at once on a fresh view it could
        // still be 0.
        tvLabel.post {
            val textColor = context.getColor(R.color.color_white_p_20)
            tvLabel.setData(
                item,
                tvLabel.measuredWidth, bgColor, bgAlpha, textColor
            )
        }
        // Called before the brief-introduction sale infos are read below.
        TransToAppInfoHelper.filterCloudGameSale(item.appInfo, itemViewType)
        val sellingPoints = item.appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos
        // With selling points the description is hidden; without them it falls back to the app's
        // brief description.
        if (!sellingPoints.isNullOrEmpty()) {
            sellingPointLayout?.visibility = View.VISIBLE
            sellingPointLayout?.setImmersiveStyle(null)
            sellingPointLayout?.setData(
                item.appInfo,
                itemViewType, helper.itemView
            )
            helper.setGone(R.id.tv_desc, true)
        } else {
            sellingPointLayout?.visibility = View.GONE
            showDesc(helper, item)
        }
    }

    /**
     * With adAppInfo null, oldVersionCode != 0 compares null with 0 and is true, so labels are
     * rebuilt in that case too.
     */
    private fun initProgressBtn(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val imageAssInfoBean = item.imageAssInfoBean
        if (imageAssInfoBean != null && (
            (imageAssInfoBean.adAppInfo?.downloadState == DownloadStatus.INSTALLED.status) ||
            (imageAssInfoBean.adAppInfo?.downloadState == DownloadStatus.UPDATE.status) ||
            (imageAssInfoBean.adAppInfo?.downloadState == DownloadStatus.COMPLETED.status) ||
            (imageAssInfoBean.adAppInfo?.oldVersionCode != 0))
        ) {
            addLabel(viewHolder, item, bgAlpha = 0.8f)
        }
        initCloudGame(viewHolder, item)
    }

    //展示简介或者横式图文展示样式
    private fun showDesc(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val desc = item.appInfo?.briefDesc ?: ""
        val tv: HwTextView = helper.getView(R.id.tv_desc)
        if (desc.trim().isEmpty()) {
            tv.visibility = View.GONE
            return
        }
        tv.text = desc
        tv.visibility = View.VISIBLE
    }

    //初始化云游戏样式
    private fun initCloudGame(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val playWhileDownStyle1 =
            helper.getView<ConstraintLayout>(R.id.cl_play_while_download_style_1)
        playWhileDownStyle1.visibility = View.GONE
        if (isCloudGameStyleOneShow(item)) {
            playWhileDownStyle1.visibility = View.VISIBLE
        }
    }

    //判断云游戏样式是否展示
    private fun isCloudGameStyleOneShow(item: AssemblyInfoBean): Boolean {
        val imageAssInfoBean = item.imageAssInfoBean
        if (imageAssInfoBean == null) {
            return false
        }
        val isUpdate =
            if ((imageAssInfoBean.adAppInfo?.downloadState == DownloadStatus.INSTALLED.status) ||
                (imageAssInfoBean.adAppInfo?.downloadState == DownloadStatus.UPDATE.status) ||
                (imageAssInfoBean.adAppInfo?.oldVersionCode != 0)
            ) {
                true
            } else {
                false
            }

        val isCloud = if ((imageAssInfoBean.adAppInfo?.gameType != null) &&
            (imageAssInfoBean.adAppInfo?.gameType == 3)
        ) {
            true
        } else {
            false
        }
        val isCloudGame = CloudGameHelper.getIsDeviceSupported()
        val isMinorsModel = MinorsModeSetting.getMinorsMode()
        if ((!isUpdate) && isCloud && isCloudGame && !isMinorsModel &&
            (imageAssInfoBean.buttonType == AssemblyButtonType.PLAY_WHILE_DOWNLOAD.type) &&
            (imageAssInfoBean.cloudGameStyle == 1)
        ) {
            return true
        }
        return false
    }

    /**
     * Unspecified width makes measuredWidth the button's own content width, which the
     * selling-point width calculation needs.
     */
    private fun measureButtonWidth(button: View) {
        button.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Sizes and fills the new-type selling points for sale style 1, immersive when a colour string
     * is given.
     */
    private fun setSellingPointNewTypeData(helper: BaseViewHolder, item: AssemblyInfoBean, color: String?) {
        val sellingPointLayout =
            helper.getViewOrNull<SellingPointNewTypeLayout>(R.id.selling_point_new_type_container)
        if (item.appInfo?.appSaleStyle != 1) {
            return
        }
        sellingPointLayout?.visibility = View.VISIBLE

        val btnDownload = helper.getView<XProgressButton>(R.id.btn_download)
        val tvLink = helper.getView<HwTextView>(R.id.btn_link)

        // The download button is measured when visible, otherwise the link.
        val controlView = if (btnDownload.visibility == View.VISIBLE) {
            btnDownload
        } else {
            tvLink
        }
        measureButtonWidth(controlView)

        // A visible link adds 16dp of spacing to the measured width.
        val downloadBtnWMargin = controlView.measuredWidth + if (tvLink.visibility == View.VISIBLE) {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_16dp)
        } else {
            0
        }

        val cardWidth = helper.itemView?.layoutParams?.width
        val padding_left_sellPoint = context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp)
        val padding_right_sellPoint = context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)*2
        // Everything beside the selling points: left padding, twice the middle horizontal padding,
        // a 40dp block and the button with its spacing. Example with card 900px, paddings 72 and
        // 2×36, block 120 and button 200+48: 900 − 512 = 388px.
        val otherView =padding_left_sellPoint+padding_right_sellPoint+ context.resources.getDimensionPixelSize(R.dimen.compat_width_height_40dp)+downloadBtnWMargin
        // 卡片宽度未知时不限制
        val sellpointMaxWidth = if (cardWidth == null) 0 else cardWidth - otherView

        if (sellingPointLayout != null) {
            sellingPointLayout.setData(
                item.appInfo, item.appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos, sellpointMaxWidth,
                isImmersive = !(color.isNullOrEmpty()), color = color,
                setDescVisibility = { isShowDesc ->
                    if (isShowDesc) {
                        helper.getView<HwTextView>(R.id.tv_desc).visibility = View.VISIBLE
                        sellingPointLayout.visibility = View.GONE
                    } else {
                        helper.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                        sellingPointLayout.visibility = View.VISIBLE
                    }
                }
            )
        }
    }
}
