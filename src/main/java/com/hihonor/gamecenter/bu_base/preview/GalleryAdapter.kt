/*
 * Shows a swipeable pager of images given as URL strings. Each page inflates one layout and loads
 * its URL as a bitmap through GlideHelper. When the bitmap arrives, the page shows it in a
 * SubsamplingScaleImageView if MediaUtils judges it long, and otherwise in a PhotoView; GIF URLs
 * are reloaded with GlideHelper.loadGif. A tap passes the tapped view's id to the callback given
 * to setOnClickImageView. A long press requests the read-gallery permission, and once it is
 * granted a confirmation dialog downloads the URL and registers the saved file with the media
 * scanner. The image target and the permission listener hold the adapter only weakly, so their
 * callbacks do nothing once it has been collected.
 */
package com.hihonor.gamecenter.bu_base.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.picture.lib.basic.PictureMediaScannerConnection
import com.hihonor.picture.lib.photoview.PhotoView
import com.hihonor.picture.lib.utils.DownloadFileUtils
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.picture.lib.widget.longimage.ImageSource
import com.hihonor.picture.lib.widget.longimage.ImageViewState
import com.hihonor.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter

import java.lang.ref.WeakReference

/**
 * A null URL list gives a page count of zero, and a null context skips the bitmap load for a page.
 */
class GalleryAdapter(private var context: Context?,
                     private var imageUrls: List<String>?
) :
    HwPagerAdapter() {
    private val TAG = "GalleryAdapter"

    /**
     * Defaults to a no-op, so taps before setOnClickImageView are ignored; it receives the clicked
     * view's id, not the page position.
     */
    private var onClickImageView: (Int) -> Unit = {}

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key returned by instantiateItem is the page view itself, which is why it can be cast
        // back to View and removed here.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return imageUrls?.size ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE: always recreate pages on data change
        return -2
    }

    /**
     * The view is added to the container and wired for clicks only when the position has a URL;
     * for a missing entry it is returned without being added.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_gallery, container, false)
        val photoView = view.findViewById<PhotoView>(R.id.item_gallery_siv)
        val longImageView =
            view.findViewById<SubsamplingScaleImageView>(R.id.longImg)
        imageUrls?.getOrNull(position)?.let { url ->
            context?.let {
                // While loading, the placeholder drawable is shown; the result goes to
                // MySimpleTarget, which carries both views so the callback can pick which one to
                // fill.
                GlideHelper.getBitmap(
                    it,
                    url,
                    0,
                    R.drawable.ic_big_image_placeholder,
                    MySimpleTarget(longImageView, photoView, url, this)
                )
            }
            container.addView(view)
            // The tag is the position as text, so page 3 is tagged "3".
            view.tag = position.toString() + ""
            // long press saves the image after the gallery permission is granted
            photoView.setOnLongClickListener {
                permissionRequest(url)
                true
            }
            longImageView.setOnLongClickListener {
                permissionRequest(url)
                true
            }
            // Both views call the same callback, each with its own layout id.
            photoView.setOnClickListener { onClickImageView(it.id) }
            longImageView.setOnClickListener { onClickImageView(it.id) }
        }
        return view
    }

    private fun onResourceReady(
        longImageView: SubsamplingScaleImageView,
        scaleImageView: PhotoView,
        url: String,
        bitmap: Bitmap
    ) {
        // The two visibility assignments below are complementary, so exactly one of the two views
        // is visible on a page.
        val longImage = MediaUtils.isLongImage(bitmap.width, bitmap.height)
        longImageView.visibility = if (longImage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        scaleImageView.visibility = if (longImage) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (longImage) {
            // Long bitmaps go into the subsampling view as a cached bitmap source with a fixed
            // starting state.
            longImageView.minimumScaleType = 2
            longImageView.setImage(
                ImageSource.cachedBitmap(bitmap),
                ImageViewState(0f, PointF(0F, 0F), 0)
            )
        } else {
            // The GIF test is a case-sensitive suffix match, so "a.gif" and "a.GIF" reload as GIFs
            // while "a.Gif" shows the static first bitmap; the loaded bitmap's size is passed on.
            if (url.endsWith(".gif") || url.endsWith(".GIF")) {
                GlideHelper.loadGif(
                    context, url, scaleImageView, bitmap.width, bitmap.height,
                    intArrayOf(R.drawable.shape_icon_stroke_mediums)
                )
            } else {
                scaleImageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Reference identity matches the key scheme of instantiateItem.
        return view === any
    }

    fun setOnClickImageView(onClickImageView: (Int) -> Unit) {
        this.onClickImageView = onClickImageView
    }

    /**
     * 权限申请
     *
     * @param url
     */
    private fun permissionRequest(url: String?) {
        // Every long press starts a new request; the result is routed back through a weak
        // reference to this adapter.
        PermissionHelper.request(
            permission = PermissionHelper.getReadGalleryPermission(),
            permissionListener = MyPermissionListener(WeakReference(this), url)
        )
    }

    private class MyPermissionListener(
        val wkGalleryAdapter: WeakReference<GalleryAdapter>,
        val url: String?
    ) : IPermissionListener {
        /**
         * In both outcomes the helper is destroyed before the adapter is called, and nothing is
         * forwarded if the adapter has been collected.
         */
        override fun onAllowed(isFirstEmpower: Boolean) {
            // 权限允许回调
            PermissionHelper.destroy()
            wkGalleryAdapter.get()?.onAllowed(url)
        }

        override fun onRefused(denyList: MutableList<String>?) {
            PermissionHelper.destroy()
            wkGalleryAdapter.get()?.onRefused()
        }
    }

    fun onAllowed(url: String?) {
        saveImage(url)
    }

    /**
     * If the context does not resolve to a FragmentActivity, no settings dialog is shown.
     */
    fun onRefused() {
        (ContextUtils.scanForActivity(context) as? FragmentActivity)?.showSettingDialog(
                R.string.permission_content_one
        )
    }

    private fun saveImage(url: String?) {
        // Without a FragmentActivity to host the dialog, the save is dropped silently.
        val activity: FragmentActivity = ContextUtils.scanForActivity(context) as? FragmentActivity
            ?: return
        val builder: DialogCustomFragment.Builder = DialogCustomFragment.Builder()
            .setContent(R.string.ps_prompt_image_content)
        builder.setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.picture_completed))
            .isCancelable(true)
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
                // The download starts only from the positive button, and a null URL is passed as
                // an empty string.
                DownloadFileUtils.saveLocalFile(
                    AppContext.appContext, url ?: "", "", { savePath ->
                        if (TextUtils.isEmpty(savePath)) {
                            XToast.showLongToast(
                                AppContext.getString(
                                    R.string.ps_save_image_error
                                )
                            )
                        } else {
                            // 更新媒体库
                            PictureMediaScannerConnection(AppContext.appContext, savePath)
                            XToast.showLongToast(
                                AppContext.getString(R.string.ps_save_success) + "\n" + savePath
                            )
                        }
                    })
            }.build().showInActivity(activity)
    }

    /**
     * Keeps the page's two views and URL so the bitmap callback can reach the adapter's private
     * onResourceReady without holding the adapter strongly.
     */
    private class MySimpleTarget(
        val longImageView: SubsamplingScaleImageView,
        val scaleImageView: PhotoView,
        val url: String,
        adapter: GalleryAdapter
    ) :
        SimpleTarget<Bitmap>() {
        private val wkAdapter = WeakReference(adapter)

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            wkAdapter.get()?.onResourceReady(longImageView, scaleImageView, url, resource)
        }

    }

}
