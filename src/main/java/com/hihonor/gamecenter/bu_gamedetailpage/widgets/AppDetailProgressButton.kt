/*
 * Extends the base download progress button so that, for a streamlined install, a separate
 * inflated layout takes the place of the plain text label. Both setText overloads first restore
 * the plain label and then hand off to the base class. setInstallTextWithSize sets the idle text
 * and may then bring up the streamlined layout. That layout is built once and kept as a child.
 * Afterwards, resetTvContent and addIsStreamlinedView only swap which of the two views is visible.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.StreamlinedInstallBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ViewStreamlinedInstallBinding
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * Download progress button of the app detail page
 */
class AppDetailProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XProgressButton(context, attrs, defStyleAttr) {

    /**
     * Null until the first qualifying streamlined call inflates it, so resetTvContent's safe call
     * does nothing before then.
     */
    private var mViewStreamlinedInstallBinding: ViewStreamlinedInstallBinding? = null

    /**
     * Resetting before delegating means a streamlined layout shown for an earlier state does not
     * stay over the plain label.
     */
    override fun setText(appInfo: AppInfoBean?, showLinkGP: Boolean, lifecycle: Lifecycle?) {
        resetTvContent()
        super.setText(appInfo, showLinkGP, lifecycle)
    }

    override fun setText(
        isBeta: Boolean,
        downloadStatus: Int?,
        progress: Int?,
        showLinkGP: Boolean,
        fileSize: String,
        diffFileSize: String,
        isReplacedUp: Boolean,
        isReserveDownload: Boolean,
        isStreamlined: Boolean,
        streamlinedInstallVO: StreamlinedInstallBean?,
        lifecycle: Lifecycle?
    ) {
        // Same reset as the other overload, done before the base class applies the new status.
        resetTvContent()
        super.setText(
            isBeta,
            downloadStatus,
            progress,
            showLinkGP,
            fileSize,
            diffFileSize,
            isReplacedUp,
            isReserveDownload,
            isStreamlined,
            streamlinedInstallVO,
            lifecycle
        )
    }

    /**
     * Returns without touching visibility unless streamlinedType is 1 and buttonText is non-empty,
     * so the state left by resetTvContent stays in place.
     */
    private fun addIsStreamlinedView(streamlinedInstallVO: StreamlinedInstallBean?, fileSize: String) {
        if (streamlinedInstallVO?.streamlinedType != 1 ||
            streamlinedInstallVO.buttonText.isNullOrEmpty()
        ) {
            return
        }
        // Texts and visibilities are written only on this first inflation; later calls reuse the
        // existing binding as it is and only toggle visibility.
        if (mViewStreamlinedInstallBinding == null) {
            mViewStreamlinedInstallBinding = ViewStreamlinedInstallBinding.inflate(
                LayoutInflater.from(context)
            )
            mViewStreamlinedInstallBinding?.run {
                tvAppName.text = streamlinedInstallVO.buttonText
                // Ratio text takes precedence over description: ratio shows ratio, divider and
                // file size; description alone shows one second line; neither leaves only the name
                // at the larger size.
                if (streamlinedInstallVO.ratioFileSize.isNullOrEmpty()) {
                    if (streamlinedInstallVO.descriptionText.isNullOrEmpty()) {
                        setVisible(tvAppRatio, false)
                        setVisible(tvAppFile, false)
                        setVisible(line, false)
                        setAppNameSize(false, tvAppName)
                    } else {
                        setVisible(tvAppRatio, true)
                        setVisible(tvAppFile, false)
                        setVisible(line, false)
                        tvAppRatio.text = streamlinedInstallVO.descriptionText
                        setAppNameSize(true, tvAppName)
                    }
                } else {
                    setVisible(tvAppRatio, true)
                    setVisible(tvAppFile, true)
                    setVisible(line, true)
                    tvAppRatio.text = streamlinedInstallVO.ratioFileSize
                    tvAppFile.text = fileSize
                    setAppNameSize(true, tvAppName)
                }
                // Attaches the inflated root as a child of this button, which is why inflation
                // happens only once.
                addView(root)
            }
        }
        // Hides the plain label while the streamlined layout is shown, the reverse of
        // resetTvContent.
        mTvContent?.visibility = View.GONE
        mViewStreamlinedInstallBinding?.root?.visibility = VISIBLE
    }

    private fun resetTvContent() {
        mTvContent?.visibility = VISIBLE
        mViewStreamlinedInstallBinding?.root?.visibility = GONE
    }

    companion object {
        /**
         * The textSize setter treats these values as sp.
         */
        const val FILE_SIZE_14F = 14f
        const val FILE_SIZE_16F = 16f
    }

    /**
     * 设置一键安装按钮文字大小
     */
    private fun setAppNameSize(isSmall: Boolean, view: HwTextView?) {
        val icon = ContextCompat.getDrawable(context, R.drawable.icon_flashing_lightning)
        icon?.setTint(AppContext.getColor(R.color.magic_primary_inverse))

        // The small size is used whenever a second line appears under the name.
        if (isSmall) {
            view?.textSize = FILE_SIZE_14F
        } else {
            view?.textSize = FILE_SIZE_16F
        }
        val size =
            if (isSmall) {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_16dp)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_20dp)
            }
        // Width is two thirds of the height, e.g. a 30px size gives 20x30 bounds; explicit bounds
        // are needed because setCompoundDrawables draws with the drawable's own bounds.
        icon?.setBounds(0, 0, (size * 2.0f / 3).toInt(), size)
        view?.setCompoundDrawables(icon, null, null, null)
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) VISIBLE else GONE
    }

    override fun setInstallTextWithSize(
        fileSize: String,
        streamlinedInstallVO: StreamlinedInstallBean?
    ) {
        // The localized install pattern is formatted with fileSize, then the streamlined layout
        // may cover the label that shows it.
        idleText =
            String.format(
                LanguageHelper.lowercaseWithFirstCaps(context.getString(R.string.zy_app_install_size)),
                fileSize
            )

        addIsStreamlinedView(streamlinedInstallVO, fileSize)
    }
}
