/*
 * Shows the pictures chosen for a new post as a grid of cells, ending with an add cell while fewer
 * than SELECT_MAX pictures are present. Clicks on a picture or its delete icon go to a single
 * OnAddPicClickListener, which is set by the host and changes the data. Partial refreshes use
 * payloads: one string redraws the delete icon, another redraws the index badge, and a two-element
 * list switches cells between normal and compact size depending on the keyboard. The two transform
 * methods convert between the picker's LocalMedia list and the beans held here, and ensureAddBtn
 * and onItemMove edit the data list in place.
 */
package com.hihonor.bu_community.adapter

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.SendPostPictureBean
import com.hihonor.bu_community.databinding.ItemSendPostPictureBinding
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.picture.lib.entity.LocalMedia
import java.util.Collections

class SendPostPictureAdapter :
    BaseDataBindingAdapter<SendPostPictureBean, ItemSendPostPictureBinding>(
        R.layout.item_send_post_picture
    ) {
    /**
     * Receives every add, open and delete click. While it is unset, clicks do nothing.
     */
    private var mAddPicClickListener: OnAddPicClickListener? = null

    companion object {
        const val NOTIFY_REFRESH_DELETE_BUTTON = "notify_refresh_delete_button"
        const val NOTIFY_REFRESH_INDICATOR_NUM = "notify_refresh_indicator_num"
        const val NOTIFY_REFRESH_ITEM_VIEW_LAYOUT = "notify_refresh_item_view_layout"
        /**
         * Most pictures a post holds. Once there are this many, transformToSendPostPictureBean
         * adds no add cell.
         */
        const val SELECT_MAX = 18
        const val SOFT_KEY_BOARD_SHOW = "show"
        const val SOFT_KEY_BOARD_HIDE = "hide"
    }

    /**
     * Normal cell side. The small sizes below are used only in compact mode, set in
     * setItemViewLayoutParams.
     */
    private val mNormalSize: Int =
        AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_88dp)
    private val mSmallSize: Int =
        AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_40dp)
    private val mAddNormalSize: Int =
        AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_40dp)
    private val mAddSmallSize: Int =
        AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_20dp)

    /**
     * Keyboard state used by full binds. Payload refreshes carry their own state and do not change
     * this field.
     */
    var isKeyBoardShow = true

    /**
     * 图片、添加 & 删除 点击事件回调
     */
    @SuppressLint("NotifyDataSetChanged")
    private val imageClickListener = OnItemChildClickListener { _, view, position ->
        when (view.id) {
            R.id.icon_delete -> {
                mAddPicClickListener?.onDeletePicClick(position)
            }

            R.id.img_show -> {
                // Skips a position that is outside the list, such as a stale click after an item
                // was removed.
                val model = data.getOrNull(position) ?: return@OnItemChildClickListener
                // Only the add cell has no media, so tapping its image leads to adding a picture
                // rather than opening one.
                if (model.localMedia != null) {
                    mAddPicClickListener?.onImageClick(position)
                } else {
                    mAddPicClickListener?.onAddPicClick()
                }
            }

            else -> {}
        }
    }

    init {
        // Registers both child views, so the library passes their clicks, with the adapter
        // position, to imageClickListener.
        addChildClickViewIds(R.id.img_show, R.id.icon_delete)
        setOnItemChildClickListener(imageClickListener)
    }

    /**
     * Full bind. The cell is sized first, then filled as either the add cell or a picture cell.
     */
    override fun convert(holder: BaseViewHolder, item: SendPostPictureBean) {
        val binding = getBinding(holder) ?: return
        setItemViewLayoutParams(holder, item, isKeyBoardShow)

        if (item.isAddBtn) {
            binding.iconDelete.visibility = View.INVISIBLE
            // Clearing the image removes any picture left over in a recycled view.
            binding.imgShow.setImageResource(0)
            binding.imgAdd.visibility = View.VISIBLE
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.isLongClickable = false
        } else {
            binding.imgAdd.visibility = View.GONE
            binding.imgShow.contentDescription = context.getString(R.string.gc_posts_picture)
            // A picture bean with a null or empty path hides the whole cell instead of showing it
            // blank.
            if (item.localMedia?.path.isNullOrEmpty()) {
                holder.itemView.visibility = View.GONE
            } else {
                val uri = Uri.parse(item.localMedia?.path ?: "")
                val uriFile = ImageUtils.uriToFile(uri, context)
                GlideHelper.loadImage(
                    context, binding.imgShow, uriFile, 0, 0, 12,
                    intArrayOf(R.drawable.shape_icon_stroke_mediums)
                )
                holder.itemView.visibility = View.VISIBLE
            }
            holder.itemView.isLongClickable = false
            // The badge depends on position, so it is redrawn on every full bind.
            renderIndicatorNum(holder)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SendPostPictureBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is read. For example, listOf(NOTIFY_REFRESH_ITEM_VIEW_LAYOUT,
        // SOFT_KEY_BOARD_SHOW) resizes the cell as keyboard shown, while any other second entry,
        // including SOFT_KEY_BOARD_HIDE or none, counts as hidden.
        val payValue = payloads.getOrNull(0) ?: return
        if (payValue == NOTIFY_REFRESH_DELETE_BUTTON) {
            setIconDeleteVisibility(holder, item)
        } else if (payValue == NOTIFY_REFRESH_INDICATOR_NUM) {
            renderIndicatorNum(holder)
        } else if (payValue is List<*>) {
            val mutableList = payValue
            val firstVal = mutableList.getOrNull(0)
            if (firstVal == NOTIFY_REFRESH_ITEM_VIEW_LAYOUT) {
                val isKeyBoardShow = mutableList.getOrNull(1)
                setItemViewLayoutParams(holder, item, isKeyBoardShow == SOFT_KEY_BOARD_SHOW)
            }
        }
    }

    private fun renderIndicatorNum(holder: BaseViewHolder) {
        val binding = getBinding(holder) ?: return
        // Position 0 is the cover and gets the cover text on a rounded, padded background. Every
        // other cell shows its 1-based number in a circle, so position 2 shows "3".
        if (holder.bindingAdapterPosition == 0) {
            binding.tvNum.text = context.getString(R.string.community_post_cover)
            binding.tvNum.setBackgroundResource(R.drawable.shape_rectangle_256_corner_8)
            val px6dp = SizeHelper.getPxFromDp(R.dimen.compat_width_height_6dp)
            val px2dp = SizeHelper.getPxFromDp(R.dimen.compat_width_height_2dp)
            binding.tvNum.setPadding(px6dp, px2dp, px6dp, px2dp)
        } else {
            binding.tvNum.text = (holder.bindingAdapterPosition + 1).toString()
            binding.tvNum.setBackgroundResource(R.drawable.shape_circle_blue_256)
            val px0dp = SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp)
            binding.tvNum.setPadding(px0dp, px0dp, px0dp, px0dp)
        }
    }

    private fun setIconDeleteVisibility(holder: BaseViewHolder, item: SendPostPictureBean) {
        val binding = getBinding(holder) ?: return
        if (item.isAddBtn) {
            binding.iconDelete.visibility = View.INVISIBLE
        } else {
            // Delete is shown only when the list has more than two entries. For example, one
            // picture plus the add cell (size 2) shows no delete icon.
            binding.iconDelete.visibility =
                if (data.size > 2) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        }
    }

    private fun setItemViewLayoutParams(
        holder: BaseViewHolder,
        item: SendPostPictureBean,
        isKeyboardShow: Boolean
    ) {
        val binding = getBinding(holder) ?: return
        // Normal size is used unless all three hold: keyboard shown, not a phone column layout,
        // and landscape orientation.
        if (!isKeyboardShow || UIColumnHelper.isPhoneColumn() ||
            AppContext.appContext.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            // The layout params are assigned back so the view picks up the new size.
            val llp = binding.itemLayout.layoutParams
            llp.height = mNormalSize
            llp.width = mNormalSize
            binding.itemLayout.layoutParams = llp
            val llpAdd = binding.imgAdd.layoutParams
            llpAdd.height = mAddNormalSize
            llpAdd.width = mAddNormalSize
            binding.imgAdd.layoutParams = llpAdd
            binding.imageLayout.setRadius(
                SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_mediums).toFloat()
            )
            // Restores the badge and delete icon, which compact mode hides.
            setTvNumVisibility(holder, item)
            setIconDeleteVisibility(holder, item)
        } else {
            val llp = binding.itemLayout.layoutParams
            llp.height = mSmallSize
            llp.width = mSmallSize
            binding.itemLayout.layoutParams = llp
            val llpAdd = binding.imgAdd.layoutParams
            llpAdd.height = mAddSmallSize
            llpAdd.width = mAddSmallSize
            binding.imgAdd.layoutParams = llpAdd
            binding.imageLayout.setRadius(SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_xsmal).toFloat())
            // Compact cells hide both the badge and the delete icon. A later normal-size pass
            // brings them back.
            binding.tvNum.visibility = View.GONE
            binding.iconDelete.visibility = View.GONE
        }
    }

    private fun setTvNumVisibility(holder: BaseViewHolder, item: SendPostPictureBean) {
        val binding = getBinding(holder) ?: return
        if (item.isAddBtn) {
            // INVISIBLE keeps the badge's space on the add cell.
            binding.tvNum.visibility = View.INVISIBLE
        } else {
            binding.tvNum.visibility = View.VISIBLE
        }
    }

    /**
     * Appends an add cell when the last entry is not one, including when the list is empty. It
     * returns true if a cell was added. The list is changed without any notify call, and
     * SELECT_MAX is not checked.
     */
    fun ensureAddBtn(): Boolean {
        val existAddButton = data.getOrNull(data.lastIndex)?.isAddBtn ?: false
        if (!existAddButton) {
            data.add(SendPostPictureBean(isCover = false, localMedia = null, isAddBtn = true))
            return true

        }
        return false
    }

    /**
     * Swaps the two entries, animates the move, then redraws both badges because the numbers
     * follow position. isCover flags are left as they are.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        notifyItemChanged(fromPosition, NOTIFY_REFRESH_INDICATOR_NUM)
        notifyItemChanged(toPosition, NOTIFY_REFRESH_INDICATOR_NUM)
    }

    fun setAddPicClickListener(addPicClickListener: OnAddPicClickListener) {
        // Replaces any listener set earlier.
        mAddPicClickListener = addPicClickListener
    }

    /**
     * 将 图片信息实体bean 转成 localMedia bean
     */
    fun transformToLocalMedia(sendPostPictureList: List<SendPostPictureBean>?): MutableList<LocalMedia> {
        val result = mutableListOf<LocalMedia>()
        // Beans without media are skipped, so the add cell drops out. For example, three pictures
        // plus the add cell give three LocalMedia.
        sendPostPictureList?.forEach { sendPostPictureBean ->
            sendPostPictureBean.localMedia?.let { result.add(it) }
        }
        return result.toMutableList()
    }

    /**
     * 将 localMedia bean 转成 图片信息实体bean
     */
    fun transformToSendPostPictureBean(localMediaList: List<LocalMedia>?): List<SendPostPictureBean> {
        val result = mutableListOf<SendPostPictureBean>()
        localMediaList?.forEachIndexed { index, localMedia ->
            result.add(
                if (index == 0) {
                    // The first media becomes the cover and every later one does not.
                    SendPostPictureBean(
                        localMedia = localMedia,
                        isAddBtn = false,
                        isCover = true
                    )
                } else {
                    SendPostPictureBean(
                        localMedia = localMedia,
                        isAddBtn = false,
                        isCover = false
                    )
                }
            )
        }
        // An add cell is appended for a null list or one below SELECT_MAX. For example, 17 media
        // give 18 beans ending in the add cell, 18 media give none, and null gives only the add
        // cell.
        if ((localMediaList == null) || localMediaList.size < SELECT_MAX) {
            result.add(SendPostPictureBean(isCover = false, localMedia = null, isAddBtn = true))
        }
        return result
    }

    /**
     * Implemented by the host, which owns adding, opening and removing pictures.
     */
    interface OnAddPicClickListener {
        /**
         * 添加图片
         */
        fun onAddPicClick()

        /**
         * 点击图片
         */
        fun onImageClick(position: Int)

        /**
         * 删除图片
         */
        fun onDeletePicClick(position: Int)
    }
}
