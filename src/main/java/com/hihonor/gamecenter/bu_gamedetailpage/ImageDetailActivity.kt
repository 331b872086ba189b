/*
 * Shows a full-screen, swipeable gallery of image URLs. The caller uses the companion show(),
 * which puts the URL list and the starting index into Intent extras. onCreate inflates the layout,
 * and dialogBusiness reads those extras, corrects the index and installs a GalleryInnerFragment,
 * whose HwViewPager gets its pages from GalleryAdapter. Page changes flow back into currentIndex,
 * which finishAfterTransition can return as a result. GalleryAdapter loads each URL as a bitmap,
 * shows it in a PhotoView or, for long images, a SubsamplingScaleImageView, and offers to save it
 * on long press after asking for gallery permission. When supportSceneTransitionAnimation() is
 * true, the enter transition waits for the first loaded bitmap, and the shared-element callback
 * maps the image view of the page on screen.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.app.SharedElementCallback
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.gallery.ChangeOutlineRadius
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
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwcommon.anim.HwCubicBezierInterpolator
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers

@NBSInstrumented
class ImageDetailActivity : AppCompatActivity() {

    /**
     * Index of the page on screen. It is -1 until dialogBusiness reads the extra, then the pager's
     * onPageSelected keeps it up to date, and finishAfterTransition reports it.
     */
    private var currentIndex: Int = -1

    /**
     * Replaced by the deserialized extra, which may be null; dialogBusiness finishes the activity
     * when it ends up null or empty.
     */
    private var imageUrls: ArrayList<String>? = ArrayList()

    /**
     * Hosts the pager; the shared-element callback asks it for the current page's image view.
     */
    private var innerFragment: GalleryInnerFragment? = null

    /**
     * GalleryAdapter sets this after starting the postponed enter transition. The adapter checks
     * it so startPostponedEnterTransition runs at most once, and onMapSharedElements only remaps
     * elements after it is true.
     */
    var isStartEnterTransition = false

    private var fragmentPagerAdapter: FragmentPagerAdapter? = null

    /**
     * Registered as the enter callback in onCreate and cleared in onDestroy.
     */
    private var sharedElementCallback: SharedElementCallback? =
        object : SharedElementCallback() {
            // Holds the last radius transition added to the window's enter set; the next call
            // removes it before adding a new one, so the set never holds two of them.
            var enterTransition: ChangeOutlineRadius? = null
            var exitTransition: ChangeOutlineRadius? = null
            // Starts true, is cleared by onSharedElementEnd and set again at the end of
            // onSharedElementStart. The enter radius transition is added only while it is true,
            // and the exit one only while it is false.
            var isEnter = true

            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                super.onMapSharedElements(names, sharedElements)
                val startTime = System.currentTimeMillis()
                // After the enter transition has started, the original mapping is swapped for the
                // current page's image view. Example: opened at index 2 and swiped to index 4, the
                // map then holds the name ending in 4, mapped to page 4's PhotoView.
                if (isStartEnterTransition) {
                    if (innerFragment != null) {
                        val fragment = innerFragment ?: return
                        val targetImageView = fragment.targetImageView ?: return
                        // Both collections are cleared first, so a target view without a
                        // transition name leaves nothing mapped at all.
                        names.clear()
                        sharedElements.clear()
                        val name = ViewCompat.getTransitionName(targetImageView)
                        if (name != null) {
                            names.add(name)
                            sharedElements.put(name, targetImageView)
                        }
                        // With isEnter false this mapping is for the return, so the return set
                        // gets a radius transition for the same view.
                        if (!isEnter) {
                            addExitTransition(targetImageView)
                        }
                    }
                }
                // Logs how many milliseconds the mapping took.
                LogRegistryHelper.logInfoLong(
                    "onMapSharedElements , time:",
                    System.currentTimeMillis() - startTime,
                    TAG
                )
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                GCLog.i(TAG, "onSharedElementEnd")
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                // Marks the enter phase as over, so later mappings are treated as the return.
                isEnter = false
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>,
                sharedElements: MutableList<View>,
                sharedElementSnapshots: MutableList<View>?
            ) {
                GCLog.i(TAG, "onSharedElementStart")
                super.onSharedElementStart(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                // Only the first shared view gets the enter radius transition. An empty list or a
                // null first entry adds nothing.
                if (isEnter) {
                    if (sharedElements.isNotEmpty()) {
                        val shareView: View? = sharedElements[0]
                        if (shareView != null) {
                            GCLog.i(
                                TAG,
                                "onSharedElementStart  $shareView"
                            )
                            addEnterTransition(shareView)
                        }
                    }
                }
                isEnter = true
            }

            // Builds a ChangeOutlineRadius for the view's transition name from the medium corner
            // radius and 0, and swaps it into the window's shared-element enter set. Views without
            // a name are skipped. Nothing is added when the enter transition is null or is not a
            // TransitionSet.
            private fun addEnterTransition(stateView: View) {
                val name = ViewCompat.getTransitionName(stateView)
                if (name.isNullOrEmpty()) {
                    return
                }
                val radius = stateView.context.resources.getDimensionPixelOffset(
                    R.dimen.magic_corner_radius_mediums
                )
                // Keep the previous transition so it can be swapped out of the set
                val previousTransition = enterTransition
                val newTransition = ChangeOutlineRadius(name, radius, 0)
                enterTransition = newTransition
                val sharedElementEnterTransition = window.sharedElementEnterTransition
                sharedElementEnterTransition?.run {
                    GCLog.i(
                        TAG,
                        "addEnterTransition"
                    )
                    if (this is TransitionSet) {
                        if (previousTransition != null) {
                            this.removeTransition(
                                previousTransition
                            )
                        }
                        this.addTransition(newTransition)
                    }
                }
            }

            // Builds a ChangeOutlineRadius with the arguments in the opposite order to the enter
            // one and swaps it into the window's shared-element return set. Views without a
            // transition name are skipped.
            private fun addExitTransition(targetImageView: View) {
                val name = ViewCompat.getTransitionName(targetImageView)
                if (!name.isNullOrEmpty()) {
                    val radius = targetImageView.context.resources.getDimensionPixelOffset(
                        R.dimen.magic_corner_radius_mediums
                    )
                    // Keep the previous transition so it can be swapped out of the set
                    val previousTransition = exitTransition
                    val newTransition = ChangeOutlineRadius(name, 0, radius)
                    exitTransition = newTransition
                    val sharedElementReturnTransition = window.sharedElementReturnTransition
                    sharedElementReturnTransition?.run {
                        // The interpolator is set before the TransitionSet check, so it applies
                        // even when the return transition is a single transition and no radius
                        // change is added.
                        this.interpolator =
                            HwCubicBezierInterpolator(0.33f, 0f, 0.67f, 1.0f)
                        if (this is TransitionSet) {
                            GCLog.i(
                                TAG,
                                "addExitTransition"
                            )
                            if (previousTransition != null) {
                                this.removeTransition(previousTransition)
                            }
                            this.addTransition(newTransition)
                        }
                    }
                }
            }
        }

    /**
     * Reads the URL list and starting index from the Intent and finishes the activity when there
     * is nothing to show. It then tints the close icon and puts a GalleryInnerFragment into
     * contentLayout. An exception while reading is only logged. For a failed cast, imageUrls keeps
     * its initial empty list and the emptiness check below finishes the activity.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogBusiness(dialogView: View) {
        intent?.run {
            try {
                // A missing extra yields index 0.
                currentIndex = this.getIntExtra("current_index", 0)
                @Suppress("UNCHECKED_CAST")
                imageUrls = this.getSerializableExtra(IMAGE_URLS_TAG) as ArrayList<String>?
            } catch (e: Exception) {
                LogRegistryHelper.logError("dialogBusiness:", e.message, TAG)
            }
        } ?: run {
            // Runs when intent?.run yields null, as with no Intent; the gallery is never built.
            GCLog.e(TAG, "null == bundle")
            finish()
            return
        }
        // isEmpty() != false is true both for a null list and for an empty one.
        if (imageUrls?.isEmpty() != false) {
            GCLog.e(TAG, "imageUrls == null")
            finish()
            return
        }

        // An index past the end falls back to the first page; e.g. index 5 with 3 URLs becomes 0.
        // A negative index is not changed here.
        if (currentIndex >= (imageUrls?.size ?: 0)) {
            currentIndex = 0
        }

        val closeBtn = dialogView.findViewById<HwImageView>(R.id.iv_close).apply {
            val previousIcon = AppContext.appContext.getDrawable(
                R.drawable.title_icsvg_public_toolbar_previous
            )
            if (previousIcon != null) {
                // The drawable is wrapped and mutated before tinting, so the tint does not spread
                // to other users of the same drawable's shared state.
                DrawableCompat.wrap(previousIcon).also {
                    val mutate: Drawable = it.mutate()
                    mutate.setTint(AppContext.appContext.getColor(R.color.color_white_p_14))
                    this.setImageDrawable(mutate)
                }
            }
            visibility = View.VISIBLE
        }

        // Close goes through onBackPressed, so it takes the same exit path as the system back
        // action.
        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }

        // The listener is stored on the fragment before its view exists and attached to the pager
        // in onCreateView. onPageSelected keeps currentIndex in step for finishAfterTransition.
        innerFragment = GalleryInnerFragment.newInstance(currentIndex, imageUrls)
            .also { galleryInnerFragment ->
                galleryInnerFragment.addOnPageChangeListener(object :
                    HwViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        currentIndex = position
                    }
                })
            }

        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved; the transaction may then be missing after a restore.
        innerFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.contentLayout,
                    it
                )
                .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()

    }

    /**
     * When scene transitions are on, the index on screen is set as the result under current_index
     * with RESULT_OK before the exit transition runs.
     */
    override fun finishAfterTransition() {
        if (supportSceneTransitionAnimation()) {
            val intent = Intent()
            intent.putExtra(
                "current_index",
                currentIndex
            )
            setResult(RESULT_OK, intent)
        }
        super.finishAfterTransition()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Logs the new screenLayout, then refreshes the activity-level pager adapter if one is
        // set.
        MiscHelpers.logInfoWithInt("onConfigurationChanged newConfig,", newConfig.screenLayout, TAG)
        fragmentPagerAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        val startTime = System.currentTimeMillis()
        val contentView =
            LayoutInflater.from(this).inflate(
                R.layout.fragment_image_detail_gallery,
                null
            )
        setContentView(contentView)
        // dialogBusiness may call finish(); onCreate still runs the rest of its body afterwards.
        dialogBusiness(contentView)
        if (supportSceneTransitionAnimation()) {
            // Holds the enter animation until GalleryAdapter's first bitmap callback calls
            // startPostponedEnterTransition. The global layout listener removes itself on its
            // first call and only logs the elapsed time.
            postponeEnterTransition()
            setEnterSharedElementCallback(sharedElementCallback)
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    LogRegistryHelper.logInfoLong(
                        "onGlobalLayout time:",
                        System.currentTimeMillis() - startTime,
                        TAG
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        // Drops the callback reference and calls PermissionHelper.destroy, as the permission
        // listener also does after each answer.
        sharedElementCallback = null
        PermissionHelper.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        GCLog.i(TAG, "onPause end")
    }

    override fun onResume() {
        super.onResume()
        GCLog.i(TAG, "onResume end")
    }

    /**
     * Holds the HwViewPager and dot indicator for the URL list passed in newInstance's arguments.
     * The page listener may be set before or after the view is created; it is attached when the
     * pager exists.
     */
    @NBSInstrumented//GalleryInnerFragment
    class GalleryInnerFragment : Fragment() {
        private var rootView: View? = null
        private var viewPager: HwViewPager? = null
        private var dotIndicator: HwDotsPageIndicator? = null
        private var adapter: GalleryAdapter? = null
        private var onPageChangeListener: HwViewPager.OnPageChangeListener? =
            null

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
                // GalleryAdapter.getItemPosition returns POSITION_NONE, so this call makes the
                // pager destroy and rebuild every page for the new configuration.
                adapter?.run {
                    notifyDataSetChanged()
                }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflate the layout for this fragment
            val layoutId = R.layout.item_gallery_inner

            rootView = inflater.inflate(
                layoutId,
                container,
                false
            )
            val args = arguments
            // The activity is preferred as the adapter's context; the adapter later looks for an
            // activity in it with ContextUtils.scanForActivity, for its dialogs and for the enter
            // transition.
            val context: Context? = activity ?: context

            viewPager = rootView?.findViewById(R.id.item_gallery_inner_vp)

            dotIndicator = rootView?.findViewById(R.id.gallery_indicator)

            // Without arguments no adapter is set and the pager stays empty.
            args?.run {
                val position = getInt("current_index")
                val imageUrls: ArrayList<String>? = getStringArrayList("image_urls")
                adapter = GalleryAdapter(context, imageUrls)
                viewPager?.adapter = adapter
                dotIndicator?.setViewPager(viewPager)
                // The offscreen limit equals the list size, so once created, every page stays
                // alive; e.g. 6 URLs give a limit of 6.
                viewPager?.offscreenPageLimit = imageUrls?.size ?: 0
                viewPager?.currentItem = position
                // Removing before adding keeps the listener registered only once, even if
                // addOnPageChangeListener already attached it to this pager.
                onPageChangeListener?.let {
                    viewPager?.run {
                        removeOnPageChangeListener(it)
                        addOnPageChangeListener(it)
                    }
                }
            }
            return rootView
        }

        override fun onDestroy() {
            super.onDestroy()
            viewPager?.clearOnPageChangeListeners()
        }

        /**
         * Releases the adapter's context, detaches the pager and root view from their parents and
         * drops the references. If a parent is null, the cast throws; the catch logs it and
         * super.onDestroyView still runs.
         */
        override fun onDestroyView() {
            try {
                adapter?.run {
                    releaseSource()
                }
                adapter = null
                viewPager?.run {
                    this.clearOnPageChangeListeners()
                    this.removeAllViews()
                    val parent = this.parent as ViewGroup
                    parent.removeView(viewPager)
                }
                viewPager = null
                rootView?.run {
                    val parent = this.parent as ViewGroup
                    parent.removeView(rootView)
                }
            } catch (e: Exception) {
                GCLog.w(TAG, "GalleryInnerFragment onDestroyView :${e.message}")
            }
            super.onDestroyView()
        }

        /**
         * Finds the image view of the page on screen. instantiateItem tags each page with its
         * position as a string, so currentItem 3 matches tag "3", and the PhotoView with id
         * item_gallery_siv inside that page is returned. Returns null when the pager or that
         * page's view is absent.
         */
        val targetImageView: View?
            get() {
                val viewPager = viewPager ?: return null
                val currentItem =
                    "" + viewPager.currentItem
                val view =
                    viewPager.findViewWithTag<View>(currentItem)
                return view?.findViewById(R.id.item_gallery_siv)
            }

        /**
         * Stores the listener for onCreateView and, if the pager already exists, attaches it at
         * once.
         */
        fun addOnPageChangeListener(onPageChangeListener: HwViewPager.OnPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener
            viewPager?.run {
                this.removeOnPageChangeListener(onPageChangeListener)
                this.addOnPageChangeListener(onPageChangeListener)
            }
        }

        companion object {
            /**
             * The keys current_index and image_urls must match those read back in onCreateView.
             */
            fun newInstance(currentIndex: Int, imageUrls: ArrayList<String>?): GalleryInnerFragment {
                val galleryInnerFragment = GalleryInnerFragment()
                val bundle = Bundle()
                bundle.putStringArrayList("image_urls", imageUrls)
                bundle.putInt("current_index", currentIndex)
                galleryInnerFragment.arguments = bundle
                return galleryInnerFragment
            }
        }
    }

    /**
     * Builds one page per URL with both a PhotoView and a SubsamplingScaleImageView, loads the
     * bitmap through GlideHelper, and shows it in whichever view suits it. Long presses ask for
     * gallery permission before offering to save. releaseSource nulls the context, after which
     * loads are skipped.
     */
    @NBSInstrumented//GalleryAdapter
    class GalleryAdapter(var context: Context?, private var imageUrls: List<String>?) :
        HwPagerAdapter() {

        /**
         * Holds the adapter through a WeakReference, so a pending permission request does not keep
         * it reachable. Each answer calls PermissionHelper.destroy first; if the adapter has been
         * collected, nothing else happens.
         */
        private class MyPermissionListener(
            val wkGalleryAdapter: WeakReference<GalleryAdapter>,
            val url: String?
        ) : IPermissionListener {
            override fun onAllowed(isFirstEmpower: Boolean) {
                PermissionHelper.destroy()
                wkGalleryAdapter.get()?.onAllowed(url)
            }

            override fun onRefused(permissions: List<String>?) {
                PermissionHelper.destroy()
                wkGalleryAdapter.get()?.onRefused()
            }
        }

        fun onAllowed(url: String?) {
            saveImage(url)
        }

        /**
         * Shows the settings dialog with the permission text only when the context leads to a
         * FragmentActivity.
         */
        fun onRefused() {
            val activity = ContextUtils.scanForActivity(context) as? FragmentActivity ?: return
            activity.showSettingDialog(
                R.string.permission_content_one
            )
        }

        /**
         * Asks for the read-gallery permissions; the listener carries the URL so saving can follow
         * approval.
         */
        private fun permissionRequest(url: String?) {
            val dialogFragmentTag = ""
            PermissionHelper.request(
                dialogFragmentTag,
                PermissionHelper.getReadGalleryPermissions(),
                MyPermissionListener(
                    WeakReference(this),
                    url
                )
            )
        }

        /**
         * Confirms with a dialog, then downloads the URL to a local file. An empty resulting path
         * shows the save-error toast. Otherwise the path goes to PictureMediaScannerConnection,
         * and a success toast shows the path on a second line. Nothing is shown without a
         * FragmentActivity.
         */
        private fun saveImage(url: String?) {
            val activity = ContextUtils.scanForActivity(context) as? FragmentActivity ?: return
            DialogCustomFragment.Builder()
                .setContent(R.string.ps_prompt_image_content)
                .setNegative(
                    LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel)
                )
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.picture_completed))
                .isCancelable(true)
                .setOnClickPositiveListener { dialog ->
                    dialog.dismiss()
                    DownloadFileUtils.saveLocalFile(
                        AppContext.appContext,
                        url ?: "",
                        ""
                    ) { path ->
                        if (TextUtils.isEmpty(path)) {
                            val string = AppContext.getString(R.string.ps_save_image_error)
                            XToast.showLongToast(string)
                        } else {
                            PictureMediaScannerConnection(AppContext.appContext, path)
                            XToast.showLongToast(
                                AppContext.getString(R.string.ps_save_success) + "\n"
                                    + path
                            )
                        }
                    }
                }
                .build()
                .showInActivity(activity)
        }

        override fun getCount(): Int {
            return imageUrls?.size ?: 0
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        /**
         * POSITION_NONE makes each notifyDataSetChanged recreate all pages, which the
         * configuration-change handlers use to lay them out again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.item_gallery,
                    container,
                    false
                )
            val photoView =
                itemView.findViewById<PhotoView>(R.id.item_gallery_siv)
            val subsamplingScaleImageView =
                itemView.findViewById<SubsamplingScaleImageView>(R.id.longImg)
            val url = imageUrls?.getOrNull(position) ?: return itemView

            // Once the bitmap arrives, exactly one viewer is visible. Images that
            // MediaUtils.isLongImage accepts by width and height go to the subsampling view. URLs
            // ending in .gif or .GIF are loaded again as GIFs into the PhotoView at the bitmap's
            // size. All others are set on the PhotoView directly.
            val simpleTarget = object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val isLongImage =
                        MediaUtils.isLongImage(
                            resource.width,
                            resource.height
                        )
                    subsamplingScaleImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
                    photoView.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (isLongImage) {
                        subsamplingScaleImageView.minimumScaleType = 2
                        subsamplingScaleImageView.setImage(
                            ImageSource.cachedBitmap(resource),
                            ImageViewState(
                                0f,
                                PointF(0f, 0f),
                                0
                            )
                        )
                    } else if (url.endsWith(".gif") || url.endsWith(".GIF")) {
                        GlideHelper.loadGif(
                            context,
                            url,
                            photoView,
                            resource.width,
                            resource.height,
                            intArrayOf(R.drawable.shape_icon_stroke_mediums)
                        )
                    } else {
                        photoView.setImageBitmap(resource)
                    }
                    // Whichever page finishes loading first starts the postponed enter transition;
                    // the flag stops later pages from starting it again.
                    val activity = ContextUtils.scanForActivity(container.context) as? ImageDetailActivity
                    if (activity != null && !activity.isStartEnterTransition && supportSceneTransitionAnimation()) {
                        activity.startPostponedEnterTransition()
                        activity.isStartEnterTransition = true
                    }
                }
            }

            // With a null context, as after releaseSource, no load is started.
            context?.let {
                GlideHelper.getBitmap(
                    it,
                    url,
                    0,
                    R.drawable.ic_big_image_placeholder,
                    simpleTarget
                )
            }

            container.addView(itemView)
            // The transition name is the app_shot_img string plus the position, the same form
            // show() gives the source view. So a gallery opened at index 2 matches page 2's
            // PhotoView.
            if (supportSceneTransitionAnimation()) {
                ViewCompat.setTransitionName(
                    photoView,
                    photoView.context.getString(
                        R.string.app_shot_img
                    ) + position
                )
            }

            // The string tag lets targetImageView find this page by its position.
            itemView.tag = "" + position
            // Both viewers share the same long-press and tap handling, since either one may be the
            // visible view.
            photoView.setOnLongClickListener {
                permissionRequest(url)
                true
            }
            subsamplingScaleImageView.setOnLongClickListener {
                permissionRequest(url)
                true
            }
            // A tap closes the gallery through finishAfterTransition, which also sets the current
            // index as the result when transitions are on.
            photoView.setOnClickListener {
                (ContextUtils.scanForActivity(container.context) as? ImageDetailActivity)
                    ?.finishAfterTransition()
            }
            subsamplingScaleImageView.setOnClickListener {
                (ContextUtils.scanForActivity(container.context) as? ImageDetailActivity)
                    ?.finishAfterTransition()
            }
            return itemView
        }

        /**
         * Drops the context so the adapter no longer holds it after the fragment view is
         * destroyed.
         */
        fun releaseSource() {
            try {
                context = null
            } catch (e: Exception) {
                GCLog.w(TAG, "GalleryAdapter releaseSource :${e.message}")
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Each page object is its item view, matching the identity check in isViewFromObject.
            container.removeView(`object` as View)
        }
    }

    /**
     * Supplies a plain View with a fully transparent background (ARGB 0) as its content.
     */
    @NBSInstrumented//TransparentFragment
    class TransparentFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val context: Context? = context ?: activity
            return View(context).also {
                it.setBackgroundColor(0)
            }
        }
    }

    companion object {
        const val TAG = "ImageDetailActivity_"
        const val IMAGE_URLS_TAG = "image_urls"

        /**
         * Starts the gallery with the URL list and index in extras. With scene transitions,
         * sharedView is paired with app_shot_img plus the index, the name the matching page's
         * PhotoView gets, and a failed start is only logged. Otherwise
         * IntentUtils.safeStartActivity starts it without options.
         */
        fun show(
            activity: FragmentActivity,
            sharedView: View,
            currentIndex: Int,
            images: ArrayList<String>?
        ) {
            val transitionName =
                activity.getString(R.string.app_shot_img) + currentIndex
            val intent = Intent(activity, ImageDetailActivity::class.java)
            intent.putExtra(IMAGE_URLS_TAG, images)
            intent.putExtra("current_index", currentIndex)
            if (supportSceneTransitionAnimation()) {
                val journalCard =
                    Pair.create(sharedView, transitionName)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    journalCard
                )
                runCatching {
                    ContextCompat.startActivity(activity, intent, options.toBundle())
                }.onFailure {
                    GCLog.e(
                        TAG,
                        "start Activity ImageDetailActivity fail"
                    )
                }
            } else {
                IntentUtils.safeStartActivity(activity, intent)
            }
        }

        // Shared-element scene transitions are currently disabled
        fun supportSceneTransitionAnimation(): Boolean {
            return false
        }
    }
}
