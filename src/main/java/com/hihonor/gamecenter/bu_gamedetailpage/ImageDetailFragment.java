/*
 * Shows a list of image URLs as a full-screen gallery dialog. The static factory packs the URLs
 * and starting index into arguments, and for right-to-left layouts it mirrors both first.
 * onCreateView reads the arguments back and builds a three-page vertical pager. The middle page
 * holds a horizontal image pager and the outer pages are transparent, so a vertical drag away from
 * the middle fades the black backdrop and then dismisses the dialog. Window insets are captured in
 * onAttach, kept current by a decor-view listener and applied as the pager's bottom margin;
 * onDetach removes that listener.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hihonor.appmarket.utils.StatusBarUtil;
import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.base_ui.view.ScaleImageView;
import com.hihonor.gamecenter.base_ui.view.VerticalViewPager;
import com.hihonor.gamecenter.base_ui.view.XVerticalViewPager;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;
import com.hihonor.immersionbar.BarHide;
import com.hihonor.immersionbar.ImmersionBar;
import com.hihonor.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwviewpager.widget.HwViewPager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@NBSInstrumented
public class ImageDetailFragment extends DialogFragment {

    /**
     * Returned by both size helpers when no application context is available, so callers get a
     * zero size instead of an exception.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds an empty list only until initView replaces it with the list from the arguments.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int currentIndex;

    private View rootView;
    private FragmentActivity activity;

    private DialogInterface.OnDismissListener dismissListener = null;

    private View statusBarProxy;
    private XVerticalViewPager verticalViewPager;
    /**
     * Latest root insets of the host activity's decor view. It is null before onAttach and after
     * onDetach, and while it is null applyNavigationBarMargin leaves the margin as it is.
     */
    private WindowInsetsCompat windowInsets;

    /**
     * The space an image may use is the display height minus the status bar height minus the dp_8
     * dimension. This is the same gap initView gives the pager as its top margin. Example: a 2400
     * px display with a 100 px status bar and dp_8 at 24 px gives 2276.
     */
    public static int getAvailableHeight() {
        if (AppContext.getContext() == null) {
            return DEFAULT_VALUE;
        }
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels
                - SizeHelper.getStatusBarHeight(AppContext.getContext()) - AppContext.getDimensionPixelSize(R.dimen.dp_8);
    }

    public static int getScreenWidth() {
        if (AppContext.getContext() == null) {
            return DEFAULT_VALUE;
        }
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        int screenWidth;
        // From API 30 the width comes from the current window bounds. Older releases fall back to
        // the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenWidth = windowManager.getCurrentWindowMetrics()
                    .getBounds()
                    .width();
        } else {
            screenWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    /**
     * For right-to-left layouts the caller's list is reversed in place and the index is mirrored
     * so the same image opens first. Example: with 5 URLs, index 1 becomes 5 - 1 - 1 = 3. An index
     * at or past the end gives a negative position and is clamped to 0. A negative index gives a
     * position past the end and is clamped to the last image.
     */
    public static ImageDetailFragment newInstance(int currentIndex, ArrayList<String> imageUrls) {
        if (LayoutHelper.isRtl(AppContext.getContext())) {
            Collections.reverse(imageUrls);
            int position = imageUrls.size() - currentIndex - 1;
            if (position < 0) {
                currentIndex = 0;
            } else if (position > imageUrls.size() - 1) {
                currentIndex = imageUrls.size() - 1;
            } else {
                currentIndex = position;
            }
        }
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(
                "image_urls", imageUrls);
        arguments.putInt(
                "current_index", currentIndex);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Any exception thrown while showing is swallowed, so a failed show leaves no dialog and
     * reports nothing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The class name is used as the tag, and any fragment already shown under that tag is removed
     * first. Dialogs opened through this method therefore never stack. Nothing happens once the
     * manager is destroyed.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager.isDestroyed()) {
            return;
        }

        Fragment prev = fragmentManager.findFragmentByTag(this.getClass().getName());
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss();
        }
        show(fragmentManager, this.getClass().getName());
    }

    /**
     * onDismiss calls this listener at most once and then clears it.
     */
    public void setFragmentDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Dismisses only while the activity captured in onCreateView exists and is not finishing, so a
     * call made before the view is created does nothing. The state-loss variant lets it run even
     * after the activity has saved its state.
     */
    @Override
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Reads the current insets and registers a listener on the activity's decor view. Registering
     * replaces any listener already set there, and onDetach clears it again.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity localActivity = getActivity();
        if (localActivity == null) {
            GCLog.e("ImageDetailFragment", " localActivity is null");
            return;
        }
        Window localWindow = localActivity.getWindow();
        if (localWindow != null) {
            View decorView = localWindow.getDecorView();
            this.windowInsets = ViewCompat.getRootWindowInsets(decorView);
            // Each inset pass refreshes windowInsets from the decor view and reapplies the bottom
            // margin once the pager exists. The insets are returned unchanged, so dispatch
            // continues as normal.
            decorView.setOnApplyWindowInsetsListener((insetView, insets) -> {
                Activity windowActivity = getActivity();
                if (windowActivity == null) {
                    GCLog.e("ImageDetailFragment", "onApplyWindowInsets activity is null");
                    return insets;
                }
                Window window = windowActivity.getWindow();
                if (window != null) {
                    this.windowInsets
                            = ViewCompat.getRootWindowInsets(window.getDecorView());
                }

                if (this.verticalViewPager == null) {
                    return insets;
                }
                ConstraintLayout.LayoutParams verticalViewPagerLayoutParams
                        = (ConstraintLayout.LayoutParams)this.verticalViewPager.getLayoutParams();
                applyNavigationBarMargin(verticalViewPagerLayoutParams);
                this.verticalViewPager.setLayoutParams(verticalViewPagerLayoutParams);
                return insets;
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GalleryDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The no-title feature is requested here, before the layout is inflated and returned as
        // the dialog's content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Touching outside the content does not close the dialog. The close button, back, or a
        // vertical swipe away from the middle page closes it.
        getDialog().setCanceledOnTouchOutside(false);

        rootView = inflater.inflate(R.layout.fragment_image_detail_gallery, container, false);

        // The activity stored here is what dismiss checks before closing.
        activity = getActivity();
        initView(rootView);

        return rootView;
    }

    /**
     * Reads the URLs and index from the arguments. A missing or empty list returns at once,
     * leaving the layout without an adapter or close handler. An index at or past the end resets
     * to the first image.
     */
    private void initView(View contentView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentIndex = arguments.getInt("current_index");
            imageUrls = arguments.getStringArrayList("image_urls");
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            } else if (currentIndex >= imageUrls.size()) {
                currentIndex = 0;
            }

            verticalViewPager = contentView.findViewById(R.id.vertical_viewpager);
            statusBarProxy = contentView.findViewById(R.id.view_status_bar_proxy);
            // The status bar height sets the proxy view's height. Together with dp_8 it also sets
            // the pager's top margin, the same gap getAvailableHeight subtracts.
            int statusHeight = StatusBarUtil.getStatusBarHeight(AppContext.getContext());
            ConstraintLayout.LayoutParams statusBarProxyLayoutParams
                    = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtil.getStatusBarHeight(AppContext.getContext()));
            statusBarProxy.setLayoutParams(statusBarProxyLayoutParams);

            ConstraintLayout.LayoutParams layoutParams
                    = (ConstraintLayout.LayoutParams)verticalViewPager.getLayoutParams();
            layoutParams.topMargin = statusHeight + AppContext.getDimensionPixelSize(R.dimen.dp_8);
            applyNavigationBarMargin(layoutParams);
            verticalViewPager.setLayoutParams(layoutParams);

            HwImageView realView = contentView.findViewById(R.id.iv_close);
            Drawable drawable = AppContext.getContext().getDrawable(R.drawable.title_icsvg_public_toolbar_previous);
            if (drawable != null) {
                // The drawable is wrapped and mutated before tinting so the white tint applies to
                // this copy only, not to other users of the same drawable.
                Drawable wrapDrawable = DrawableCompat.wrap(drawable).mutate();
                wrapDrawable.setTint(AppContext.getContext().getColor(R.color.color_white_p_14));
                realView.setImageDrawable(wrapDrawable);
            }
            realView.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

            VerticalViewPager realViewPager = verticalViewPager;
            int position = currentIndex;
            ArrayList<String> urls = imageUrls;
            // A single gallery fragment is created here and returned every time the adapter asks
            // for the middle page.
            GalleryInnerFragment fragment = new GalleryInnerFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("image_urls", urls);
            args.putInt("current_index", position);
            fragment.setArguments(args);
            // There are always three pages. Pages 0 and 2 are transparent and page 1 is the
            // gallery. Starting on page 1 leaves room to drag either up or down.
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return 3;
                }

                @Override
                public Fragment getItem(int position) {
                    if (position == 1) {
                        return fragment;
                    }
                    return new TransparentFragment();
                }
            };
            realViewPager.setAdapter(pagerAdapter);
            realViewPager.setCurrentItem(1);
            // A limit of 3 keeps all three pages alive, so the transparent neighbours exist as
            // soon as a drag starts.
            realViewPager.setOffscreenPageLimit(3);
            realViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Maps the drag to a backdrop alpha. Resting on page 1 with offset 0 gives 1,
                    // then 1 × 2 − 1 = 1, so alpha is 255, fully black. Dragging toward page 2 at
                    // offset 0.3 gives 0.7, then 0.4, so alpha is 102. From page 0 at offset 0.8
                    // the result is 0.6, so alpha is 153. Once the drag reaches half a page either
                    // way the value drops to 0 or below and the dialog is dismissed.
                    float allOffset = position >= 1 ? (1.0f - positionOffset) : positionOffset;
                    allOffset = allOffset * 2f - 1;
                    if (allOffset > 0f) {
                        int alpha = (int)(allOffset * 255);
                        int color = Color.argb(alpha, 0, 0, 0);
                        contentView.setBackgroundColor(color);
                    } else {
                        dismiss();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Settling on either transparent page also dismisses.
                    if (position != 1) {
                        dismiss();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Only the bottom margin changes, and it is set to the navigation bar's bottom inset. The
     * caller must still set the params back on the view.
     */
    private void applyNavigationBarMargin(ConstraintLayout.LayoutParams layoutParams) {
        if (windowInsets != null) {
            layoutParams.bottomMargin = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        }
    }

    /**
     * Stretches the dialog window to full size with no dim and bottom gravity. The pager's scroll
     * handler draws the black backdrop instead of the window dim.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.dimAmount = 0f;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(attributes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the page listener and the children, then nulls the pager so the inset listener stops
     * touching it. Detaching the root view is guarded, and any exception is swallowed so
     * super.onDestroyView always runs.
     */
    @Override
    public void onDestroyView() {
        try {
            if (verticalViewPager != null) {
                verticalViewPager.setOnPageChangeListener(null);
                verticalViewPager.removeAllViews();
                verticalViewPager = null;
            }
            if (rootView != null) {
                ViewGroup containerView = (ViewGroup) rootView.getParent();
                if (containerView != null) {
                    containerView.removeView(rootView);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        super.onDestroyView();
    }

    /**
     * Unregisters the decor-view listener so later inset passes no longer call back into this
     * fragment, and drops the cached insets.
     */
    @Override
    public void onDetach() {
        Activity localActivity = getActivity();
        if (localActivity != null) {
            Window localWindow = localActivity.getWindow();
            if (localWindow != null) {
                localWindow.getDecorView().setOnApplyWindowInsetsListener(null);
            }
        }
        this.windowInsets = null;
        super.onDetach();
    }

    /**
     * The external listener runs before the framework's own dismiss handling and is cleared so it
     * cannot fire twice.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
            this.dismissListener = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bars stay visible. The status bar is transparent with light icons, and the navigation
        // bar is black, or transparent when the device has one. Keyboard handling uses the same
        // pan mode set on the window.
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .transparentStatusBar()
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (ImmersionBar.hasNavigationBar(ImageDetailFragment.this)) {
            immersionBar.transparentNavigationBar();
        }
        immersionBar.init();
    }

    /**
     * Fills an outer page of the vertical pager with a blank transparent view, so only the fading
     * backdrop shows as the gallery slides off.
     */
    @NBSInstrumented
    public static class TransparentFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            Context context = getContext();
            if (context == null) {
                context = getActivity();
            }
            View view = new View(context);
            view.setBackgroundColor(0);
            return view;
        }
    }

    @NBSInstrumented
    public static class GalleryInnerFragment extends Fragment {
        private View rootView;
        private HwViewPager viewPager;
        private GalleryAdapter adapter;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.item_gallery_inner, container, false);
            Bundle arguments = getArguments();
            // Prefers the host activity as the context for inflating pages and for Glide, and
            // falls back to getContext when detached.
            Context context = getActivity() == null ? getContext() : getActivity();
            viewPager = rootView.findViewById(R.id.item_gallery_inner_vp);
            HwDotsPageIndicator indicator = rootView.findViewById(R.id.item_gallery_inner_magicIndicator);
            if (arguments != null) {
                int currentIndex = arguments.getInt("current_index");
                ArrayList<String> arrayList
                        = arguments.getStringArrayList("image_urls");
                adapter = new GalleryAdapter(context, arrayList);
                viewPager.setAdapter(adapter);
                indicator.setViewPager(viewPager);
                // An offscreen limit equal to the list size keeps every image page instantiated
                // once created.
                viewPager.setOffscreenPageLimit(arrayList.size());

                viewPager.setCurrentItem(currentIndex);
            }
            return rootView;
        }

        @Override
        public void onDestroyView() {
            try {
                if (adapter != null) {
                    adapter.releaseView();
                    adapter = null;
                }

                if (viewPager != null) {
                    viewPager.clearOnPageChangeListeners();
                    viewPager.removeAllViews();
                    ViewGroup viewGroup = (ViewGroup) viewPager.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(viewPager);
                    }
                    viewPager = null;
                }
                if (rootView != null) {
                    ViewGroup parent = (ViewGroup) rootView.getParent();
                    if (parent != null) {
                        parent.removeView(rootView);
                    }
                }
            } catch (Exception e) {
                // do nothing
            }
            super.onDestroyView();
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Because getItemPosition returns POSITION_NONE, this recreates every page. Each page
            // then resizes to the new screen width and available height.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One page per URL. Each page is a freshly inflated view that is added to the pager and used
     * as its own key, which is why isViewFromObject compares identity.
     */
    public static class GalleryAdapter extends HwPagerAdapter {
        private List<String> urls;
        private Context context;
        /**
         * Holds only the most recently instantiated page, so releaseView detaches just that one.
         */
        private View itemView;

        GalleryAdapter(Context context, ArrayList<String> urls) {
            this.urls = urls;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            // Every page starts at the full screen width and available height. The Glide target
            // shrinks it once the bitmap's real size is known.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery, viewGroup, false);

            ScaleImageView siv = itemView.findViewById(R.id.item_gallery_siv);
            ViewGroup.LayoutParams layoutParams = siv.getLayoutParams();
            layoutParams.width = getScreenWidth();
            layoutParams.height = getAvailableHeight();
            siv.setLayoutParams(layoutParams);

            String url = urls.get(position);
            // Loads as a bitmap with a placeholder shown while loading. The target holds the image
            // view weakly.
            Glide.with(context).asBitmap()
                    .placeholder(R.drawable.shape_icon_stroke_mediums).load(url)
                    .into(new MySimpleTarget(siv));
            viewGroup.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup viewGroup, int position,
                @NonNull Object object) {
            viewGroup.removeView((View)object);
        }


        /**
         * Detaches the last instantiated page and drops the context. Any exception is swallowed.
         */
        public void releaseView() {
            try {
                if (itemView != null) {
                    ViewGroup parent = (ViewGroup) itemView.getParent();
                    if (parent != null) {
                        parent.removeView(itemView);
                    }
                }
                context = null;
            } catch (Exception e) {
                // do nothing
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Receives the loaded bitmap and sizes the view to fit within the screen width and available
     * height. The view is weakly referenced, so a view collected before the load finishes is
     * skipped.
     */
    private static class MySimpleTarget extends SimpleTarget {
        private final WeakReference<ScaleImageView> viewRef;

        public MySimpleTarget(ScaleImageView view) {
            super();
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onResourceReady(@NotNull Object resource,
                Transition transition) {
            Bitmap bitmap = (Bitmap)resource;
            ScaleImageView image = viewRef.get();
            if (image == null) {
                return;
            }

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            int screenHeight = getAvailableHeight();
            int screenWidth = getScreenWidth();
            float fitRadio = 0.0f;
            int adjustImageWidth = imageWidth;
            int adjustImageHeight = imageHeight;

            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // A wide image is shrunk to the screen width. Example: 2160×1080 on a 1080 px screen
            // gives a ratio of 2, so the size becomes 1080×540.
            if (imageWidth > screenWidth) { //图片宽度大于屏幕宽度
                adjustImageWidth = Math.min(imageWidth,
                        screenWidth);
                float screenRadio = (float)imageWidth / (float)screenWidth;
                adjustImageHeight = (int)(imageHeight / screenRadio);
            } else { //图片宽度小于屏幕宽度
                // A narrow, short image is stretched to the screen width. Example: 540×300 gives
                // 1080 × (300 / 540) = 600. A narrow image at least as tall as the area keeps its
                // own size here and is shrunk by the clamp below.
                if (imageHeight < screenHeight) { //图片高度小于屏幕高度
                    adjustImageWidth = screenWidth;
                    float scale = imageHeight / ((float)imageWidth);
                    adjustImageHeight = (int)(scale * screenWidth);
                }
            }
            // Height limited to the available area; the width shrinks by the same ratio
            int clampedImageHeight = Math.min(adjustImageHeight, screenHeight);

            // Ratio of the adjusted height to the clamped height, always 1 or more. For a
            // 1000×3000 image with 2276 px available it is 3000 / 2276 ≈ 1.318.
            float showProgressBar =
                    (float)adjustImageHeight / (float)clampedImageHeight;

            if (adjustImageHeight > screenHeight) {
                // Shrinks the width by that ratio to keep the aspect: 1000 / 1.318 gives 758, so
                // the view becomes 758×2276.
                adjustImageWidth = (int)(adjustImageWidth / showProgressBar);
            }
            layoutParams.width = adjustImageWidth;
            layoutParams.height = clampedImageHeight;
            image.setLayoutParams(layoutParams);

            // Height-to-width ratio of the final box, passed to the view. The 1000×3000 example
            // gives 2276 / 758 ≈ 3.0, and the 2160×1080 example gives 540 / 1080 = 0.5.
            fitRadio = (float) clampedImageHeight / adjustImageWidth;

            // The scale type follows the bitmap's own orientation. Portrait images use HEIGHT, and
            // landscape or square images use WIDTH.
            if (imageHeight > imageWidth) {
                image.setScaleType(ScaleImageView.ImageScaleType.HEIGHT);
            } else {
                image.setScaleType(ScaleImageView.ImageScaleType.WIDTH);
            }

            image.setScaleRadio(fitRadio);

            image.setImageBitmap(bitmap);
        }
    }
}
