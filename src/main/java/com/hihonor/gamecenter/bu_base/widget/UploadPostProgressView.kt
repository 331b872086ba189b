/*
 * Shows a post-upload banner that is hidden by default, with a cover thumbnail, a progress bar and
 * a percentage label, and ends with a success or saved-draft message. Background and text colors
 * are chosen once at construction, based on the device's blur ability and on dark mode. Callers
 * must call show first, because setProgress, uploadSuccess and uploadFail all return early unless
 * the view is visible. The outcome methods post delayed callbacks on the view that swap the
 * message and then hide the view again.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.LayoutUploadPostProgressBinding
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch

class UploadPostProgressView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mBinding: LayoutUploadPostProgressBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_upload_post_progress,
            this,
            true
        )
        // When the device supports blur, the content background is cleared so the blur applied to
        // the root shows through; otherwise a solid dark-mode or light-mode color is set.
        if (HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            mBinding.layoutContent.setBackgroundResource(0)
            ViewBlurHelper.setViewBlur(mBinding.root)
        } else {
            val backgroundResource = if (ImmersionBarUtils.isDarkMode()) {
                R.color.cardview_dark_background
            } else {
                R.color.game_center_base_white
            }
            mBinding.layoutContent.setBackgroundColor(
                AppContext.getColor(
                    backgroundResource
                )
            )
        }

        // Both status labels share one primary text color, and the percentage label gets a
        // secondary color below.
        val textColorResource = if (ImmersionBarUtils.isDarkMode()) {
            R.color.magic_color_text_primary_dark
        } else {
            R.color.color_black_p_10
        }
        val textColor = AppContext.getColor(textColorResource)
        mBinding.tvUploading.setTextColor(textColor)
        mBinding.tvUploadSuccess.setTextColor(textColor)

        mBinding.tvProgress.setTextColor(
            AppContext.getColor(
                if (ImmersionBarUtils.isDarkMode()) {
                    R.color.magic_color_text_secondary_dark
                } else {
                    R.color.color_black_p_40
                }
            )
        )
        // Starting hidden is what the visibility checks in the other methods rely on, so nothing
        // updates before show is called.
        this.visibility = GONE
    }

    fun setProgress(progress: Int) {
        // Calls made before show, or after the delayed hide, are ignored. For example,
        // setProgress(42) on a visible view sets the bar to 42 and the label to "42%".
        if (this.visibility == VISIBLE) {
            mBinding.groupUploading.visibility = VISIBLE
            mBinding.tvUploadSuccess.visibility = GONE
            mBinding.progressBar.progress = progress
            mBinding.tvProgress.text = progress.toString() + "%"
        }
    }

    /**
     * A bitmap cover takes priority over the title: with a bitmap the image is cropped to fill and
     * the bar starts at 0, while with only a title a fixed icon on an accent oval is shown and the
     * bar starts at 60. If both are null or empty, the view becomes visible without any progress
     * update.
     */
    fun show(coverBitmap: Bitmap?, title: String?) {
        this.visibility = VISIBLE
        if (coverBitmap != null) {
            mBinding.ivCircleCover.setImageBitmap(coverBitmap)
            mBinding.ivCircleCover.scaleType = ImageView.ScaleType.CENTER_CROP
            mBinding.layoutCircleCover.setBackgroundResource(0)
            // 模拟显示进度条
            setProgress(0)
        } else if (!title.isNullOrEmpty()) {
            val drawableId = R.drawable.ic_send_long_post
            mBinding.ivCircleCover.setImageResource(drawableId)
            mBinding.ivCircleCover.scaleType = ImageView.ScaleType.CENTER
            mBinding.layoutCircleCover.setBackgroundResource(R.drawable.shape_oval_main_accent)
            // 模拟显示进度条
            setProgress(60)
        }
    }

    fun uploadSuccess() {
        if (this.visibility == VISIBLE) {
            mBinding.progressBar.progress = 100
            mBinding.tvProgress.text = "100%"
            // Both delays count from this call, so the success text appears after 500 ms and stays
            // for about 4.5 s before the 5000 ms hide.
            postDelayed(
                {
                    mBinding.groupUploading.visibility = GONE
                    mBinding.tvUploadSuccess.visibility = VISIBLE
                    mBinding.tvUploadSuccess.setText(R.string.send_post_upload_success)
                },
                SHOW_SUCCESS_DELAY_MILLIS
            )
            postDelayed(
                { this.visibility = GONE },
                DISMISS_PROGRESS_VIEW_DELAY_MILLIS
            )
        }
    }

    fun uploadFail() {
        if (this.visibility == VISIBLE) {
            // The failure message replaces the progress group at once, without the 500 ms step
            // used on success.
            mBinding.groupUploading.visibility = GONE
            mBinding.tvUploadSuccess.visibility = VISIBLE
            mBinding.tvUploadSuccess.setText(R.string.send_post_error_saved_draft)
            postDelayed(
                { this.visibility = GONE },
                DISMISS_PROGRESS_VIEW_DELAY_MILLIS
            )
        }
    }

    companion object {
        private const val DISMISS_PROGRESS_VIEW_DELAY_MILLIS = 5000L

        private const val SHOW_SUCCESS_DELAY_MILLIS = 500L
    }
}
