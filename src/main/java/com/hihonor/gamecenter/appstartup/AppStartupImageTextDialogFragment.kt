/*
 * Shows a startup dialog with an image, title, description, an optional rating or text label, and
 * either an app row with a download button or an activity area, all chosen from the inherited
 * imageInfo. getInstance packs the data, report bean, image size and shadow color into arguments.
 * initView binds the layout, builds the BuDownloadManager and then calls showData. For reservable
 * apps, showData also subscribes to the account-finished event and the activity-scoped
 * XMainViewModel, and replies carrying this dialog's id swap fresh app info onto the button.
 * Download progress callbacks are forwarded to the manager, which redraws the button.
 */
package com.hihonor.gamecenter.appstartup

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.DialogAppStartupImageTextBinding
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AppStartupImageTextDialogFragment : BaseStartUpImageDialogFragment(),
    IDownloader.Callback,IBuDownloaderCallback {
    /**
     * Set only in initView when rootView is non-null, so every use goes through a null check.
     */
    private var binding: DialogAppStartupImageTextBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_startup_image_text
    }

    /**
     * Created in initView only while the fragment is attached to an activity; while null, download
     * clicks and progress updates do nothing.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null

    /**
     * Runs on each account-finished event and asks the activity-scoped XMainViewModel to reload
     * this dialog's info by id; the answer arrives through the LiveData observed in initObserve.
     * It skips when detached, because requireActivity would throw.
     */
    private val userInfoFinish = Observer<AccountInfoFinishEvent> {
        if (activity == null) {
            return@Observer
        }
        val startUpViewModel = ViewModelProvider(requireActivity())[XMainViewModel::class.java]
        // A missing id is sent as an empty string rather than skipped.
        startUpViewModel.getImageTextDialogDialogInfo(mData?.id ?: "")
    }

    /**
     * Called from showData only for reservable apps; it registers both observers with this
     * fragment as owner, and both reach the same activity-scoped XMainViewModel.
     */
    private fun initObserve() {
        if (activity == null) {
            return
        }
        // Removed again in onDestroyView by event name and the same observer instance.
        XEventBus.observe(this, "AccountInfoFinishEvent", true, userInfoFinish)
        val startUpViewModel = ViewModelProvider(requireActivity())[XMainViewModel::class.java]
        startUpViewModel.getImageTextDialogInfoLiveData().observe(this) {
            onDialogInfoChanged(it)
        }
    }

    /**
     * Only replies whose id equals this dialog's id get through; a null bean with a null data id
     * also passes, but then the let below finds nothing and does nothing.
     */
    private fun onDialogInfoChanged(bean: DapWindowBean?){
        if (bean?.id != mData?.id){
            return
        }
        // Only the first image entry's app info is used, and the click listener is replaced so
        // later clicks act on the refreshed info.
        bean?.assInfo?.imgList?.getOrNull(0)?.adAppInfo?.let { adAppInfo ->
            imageInfo?.adAppInfo = adAppInfo
            // Copies the entry's tracking data onto the app info, as showData does for the initial
            // info.
            imageInfo?.adAppInfo?.materialEventTracking = bean?.assInfo?.imgList?.getOrNull(0)?.materialEventTracking
            binding?.btnDownload?.setText(adAppInfo, lifecycle = activity?.lifecycle)
            binding?.btnDownload?.setOnClickListener {
                mBuDownloadLifecycleProxy?.dealDownloadClick(imageInfo?.adAppInfo,"8810011504")
            }
        }
    }

    override fun itemDownloadEventId(): String {
        return ""
    }
    /**
     * Forwards to the manager; does nothing if the manager was never created.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

    /**
     * Lets the manager redraw btnDownload against the current adAppInfo, which onDialogInfoChanged
     * may have replaced.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        mBuDownloadLifecycleProxy?.refreshXBtnProgress(binding?.btnDownload,
            imageInfo?.adAppInfo,refreshBean)
    }

    /**
     * Binding must be set before showData, which returns early when binding is null.
     */
    override fun initView() {
        super.initView()
        rootView?.let {
            binding = DialogAppStartupImageTextBinding.bind(it)
            binding?.dialog = this
        }
        // The fragment itself is passed in three argument positions, and the third argument is
        // left null.
        mBuDownloadLifecycleProxy =if(activity!=null){ BuDownloadManager(
            this,
            this,
            null,
            this)}
        else null
        mBuDownloadLifecycleProxy?.registerLifecycleProgressObserve()
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        XEventBus.removeObserve("AccountInfoFinishEvent", userInfoFinish)
    }

    override fun getImageView(): ImageView? {
        return binding?.recommendImage
    }

    companion object {
        const val KEY_DIALOG_INFO = "key_dialog_info"
        private const val KEY_IMAGE_SHADOW_COLOR = "key_image_shadow_color"
        /**
         * Zero doubles as "no shadow color", so a real color value of 0 (fully transparent black)
         * also falls back to the default label color.
         */
        private const val UNKNOWN_COLOR =0
        private const val TAG="ImageTextDialogFragment"
        /**
         * A null data bean is not stored at all, while the report bean is stored even when null; a
         * null shadowColor is stored as UNKNOWN_COLOR.
         */
        fun getInstance(data: DapWindowBean?, reportBean: DialogReportBean?, imageWidth: Int,
                        imageHeight: Int, shadowColor: Int?=null): AppStartupImageTextDialogFragment {
            val appStartUpDialogFragment = AppStartupImageTextDialogFragment()
            val bundle = Bundle().apply {
                data?.let {
                    putSerializable(KEY_DIALOG_INFO, it)
                }
                putSerializable("key_report_bean", reportBean)
                putInt("key_image_width", imageWidth)
                putInt("key_image_height", imageHeight)
                putInt(KEY_IMAGE_SHADOW_COLOR, shadowColor?:UNKNOWN_COLOR)
            }
            appStartUpDialogFragment.arguments = bundle
            return appStartUpDialogFragment
        }
    }

    override fun showData() {
        // Returns early, leaving the layout untouched, when imageInfo or binding is missing.
        val imageInfo = imageInfo ?: return
        val binding = binding ?: return
        imageInfo.adAppInfo?.materialEventTracking=imageInfo.materialEventTracking
        // A missing key also reads as 0, so arguments without a color take the default branch.
        val imgShadowColor = arguments?.getInt(KEY_IMAGE_SHADOW_COLOR) ?: UNKNOWN_COLOR
        //如果赋值了就用新的，没有就用默认的
        if (imgShadowColor != UNKNOWN_COLOR) {
            binding.dialogCardView.setCardBackgroundColor(imgShadowColor)
            setGradientDrawable(binding.viewImageShadow, imgShadowColor)
            GlideHelper.setColorDrawable(binding.bottomView,imgShadowColor,SizeHelper.dp2px(12f))
            setLabelDrawable(imgShadowColor)
        }else{
            setLabelDrawable(ContextCompat.getColor(requireContext(),R.color.color_black_p_40))
        }
        // Type 1 shows the rating and hides the label at 0 stars; type 2 shows the text and hides
        // the label when it is empty; any other value leaves the label views as the layout defines
        // them.
        when(imageInfo?.imageExtraDataType){
            //隐藏标签
            0 ->{
                binding.labelGroup.visibility=View.GONE
                binding.labelStarImage.visibility=View.GONE
            }
            1 ->{
                val stars = imageInfo.adAppInfo?.stars?:0f
                if (stars==0f){
                    binding.labelGroup.visibility=View.GONE
                    binding.labelStarImage.visibility=View.GONE
                }else {
                    // For example 4.5f shows as "4.5"; here the star image stays visible.
                    binding.labelText.text=stars.toString()
                }
            }
            //文案标签
            2 ->{
                binding.labelStarImage.visibility=View.GONE
                if (imageInfo.imageExtraData.isNullOrEmpty()){
                    binding.labelGroup.visibility=View.GONE
                }else{
                    binding.labelText.text = imageInfo.imageExtraData
                }
            }
        }
        //根据linkType类型 处理跳转
        when(imageInfo.linkType){
            // Link type 1 is an app: icon, name and download button are shown; every other value
            // shows the activity area instead.
            1 ->{
                binding.btnDownload.setText(imageInfo.adAppInfo)
                binding.appGroup.visibility=View.VISIBLE
                binding.activityGroup.visibility=View.GONE
                // Places the corner mark from iconCorner on app_icon_image.
                IconShowHelper.handleCornerMarkInfo(binding.dialogLayoutContent,R.id.app_icon_image,
                    imageInfo.adAppInfo?.iconCorner, 0)
                val iconUrl = IconShowHelper.getIconUrl(imageInfo.adAppInfo)
                iconUrl.url?.let {
                    GlideHelper.loadImage(context, binding.appIconImage,
                        it,
                        8, 0,
                        iconUrl.isWebpDynamic)
                }
                // Reads imageInfo.adAppInfo at click time and hands it to the manager.
                binding.btnDownload.setOnClickListener {
                    mBuDownloadLifecycleProxy?.dealDownloadClick(imageInfo.adAppInfo,"8810011504")
                }
                // Only reservable apps listen for account and dialog-info updates.
                if(imageInfo.adAppInfo?.isReserveType()==true){
                    initObserve()
                }
            }
            else ->{
                binding.appGroup.visibility=View.GONE
                binding.activityGroup.visibility=View.VISIBLE
            }
        }
        // The name fills both the app-row title and the activity title, so whichever group is
        // visible shows it.
        binding.appTitleText.text = imageInfo.imageName
        binding.titleText.text = imageInfo.imageName
        binding.contentText.text = imageInfo.description
        val imageUrl = imageInfo.imageUrl
        // Without a URL the texts stay shown but no image is loaded.
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        showImage(imageUrl)
    }

    /**
     * 图片阴影渐变
     */
    private fun setGradientDrawable(rlPalette: View, imgShadowColor: Int) {
        // Stops run from full to 0.8 to zero alpha of the shadow color; the BOTTOM_TOP orientation
        // set below overrides LEFT_RIGHT, so the color is solid at the bottom and fades upward.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                GlideHelper.getColorWithAlpha(1.toFloat(), imgShadowColor),
                GlideHelper.getColorWithAlpha(0.8.toFloat(), imgShadowColor),
                GlideHelper.getColorWithAlpha(0.toFloat(), imgShadowColor)
            )
        )
        // Eight zero radii give square corners on all four sides.
        gradientDrawable.cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f
        )
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
        rlPalette.background = gradientDrawable
    }

    /**
     * label的背景填充色
     */
    private fun setLabelDrawable(imgShadowColor: Int) {
        binding?.labelBgView?.let {
            val size = resources.getDimensionPixelOffset(R.dimen.magic_corner_radius_large)
                .toFloat()
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left; LTR
            // rounds only bottom-left and RTL only bottom-right, so the rounded corner follows the
            // reading start.
            val raidusArray =  if (!LayoutHelper.isRtl()) floatArrayOf(
                0f, 0f, 0f, 0f, 0f,
                0f, size, size
            ) else floatArrayOf(
                0f, 0f, 0f, 0f, size,
                size, 0f, 0f
            )
            GlideHelper.setColorDrawable(it, imgShadowColor, raidusArray)
        }
    }

}
