/*
 * Shows a startup image dialog: getInstance packs the window, the report bean and the image size
 * into arguments, initView binds the layout, and showData hands the image URL to showImage from
 * BaseStartUpImageDialogFragment.
 */
package com.hihonor.gamecenter.appstartup

import android.os.Bundle
import android.widget.ImageView
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.databinding.DialogAppStartupImageBinding

class AppStartupImageDialogFragment : BaseStartUpImageDialogFragment() {

    companion object {
        fun getInstance(
            data: DapWindowBean?,
            reportBean: DialogReportBean?,
            imageWidth: Int,
            imageHeight: Int,
        ): AppStartupImageDialogFragment {
            val fragment = AppStartupImageDialogFragment()
            val args = Bundle()
            // A null data leaves the dialog-info key absent, while reportBean is stored even when
            // it is null.
            data?.let {
                args.putSerializable("key_dialog_info", it)
            }
            args.putSerializable("key_report_bean", reportBean)
            args.putInt("key_image_width", imageWidth)
            args.putInt("key_image_height", imageHeight)
            fragment.arguments = args
            return fragment
        }
    }


    private var binding: DialogAppStartupImageBinding? = null

    override fun getLayoutId(): Int = R.layout.dialog_app_startup_image

    override fun getImageView(): ImageView? {
        return binding?.recommendImage
    }

    /**
     * The binding is created from rootView after super.initView, and showData runs only after that
     * because it returns early without a binding.
     */
    override fun initView() {
        super.initView()
        val rootView = rootView
        if (rootView != null) {
            binding = DialogAppStartupImageBinding.bind(rootView)
            binding?.dialog = this
        }
        showData()
    }

    /**
     * Returns quietly when there is no imageInfo, no binding or an empty image URL, so no image
     * load is started.
     */
    override fun showData() {
        val imageInfo = imageInfo ?: return
        binding ?: return
        if (imageInfo.imageUrl.isNullOrEmpty()) return
        showImage(imageInfo.imageUrl ?: "")
    }

}
