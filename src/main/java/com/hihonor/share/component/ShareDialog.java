/*
 * Shows a bottom-sheet share panel: it gathers share scenes from the registered channels, lays
 * them out as a grid or a horizontal list, and on a tap passes the matching share entity to that
 * scene and closes. The nested Builder packs every option into the fragment arguments. onCreate
 * unpacks them, applies a style resource first and then lets each nonzero individual option
 * override it. onViewCreated binds the resolved values to the inflated views and places an
 * optional custom view in a container whose margins and position also come from the arguments;
 * listeners, interceptors and the launch callback are set on the instance only.
 */
package com.hihonor.share.component;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hihonor.phoenix.share.AbsShareChannel;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.ShareProvider;
import com.hihonor.phoenix.share.ShareSceneInterceptor;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.share.component.adapters.ShareSceneAdapter;
import com.hihonor.share.component.listener.SceneItemClickListener;
import com.hihonor.share.component.util.UIUtils;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Normally created through Builder. Options sit in the arguments Bundle, which the fragment
 * framework restores when the fragment is recreated; the listener, interceptors, callback and
 * custom View are plain fields that a recreated instance does not get back.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@NBSInstrumented
public class ShareDialog extends BottomSheetDialogFragment {
    private static final String TAG = "ShareDialog";

    // Holds a SparseArray of share entities keyed by scene ID, optionally with a fallback entry
    // under Builder.DEFAULT_SCENE_ENTITY_KEY.
    private static final String ARGS_KEY_SHARE_ENTITY = "args_key_share_entity";
    // Byte layout style: 2 selects the grid, any other nonzero value the horizontal list, and 0
    // means not set, so the style resource or the field default decides.
    private static final String ARGS_KEY_STYLE = "key_style";

    private static final String ARGS_KEY_STYLE_RES = "key_style_res";       // 样式资源ID, 值为0表示该属性没有起效

    private static final String ARGS_KEY_TITLE = "key_title";
    private static final String ARGS_KEY_SUMMARY = "key_summary";

    private static final String ARGS_KEY_TITLE_RES = "key_title_res";       // 标题资源ID， 值为0表示该属性没有起效

    private static final String ARGS_KEY_SUMMARY_RES = "key_summary_res";       // 摘要文本资源ID， 值为0表示该属性没有起效

    /**
     * 配置控制面板背景
     */
    private static final String ARGS_KEY_BACKGROUND_RES = "key_control_panel_background_res";

    /**
     * 取消按钮文本颜色
     */
    private static final String ARGS_KEY_CANCEL_COLOR = "key_cancel_color";

    /**
     * item文本颜色
     */
    private static final String ARGS_KEY_ITEM_COLOR = "key_item_color";
    /**
     * 预览视图
     */
    private static final String ARGS_KEY_PREVIEW_RES = "key_preview_res";
    // Grid columns, used only when dialogStyle is 2; for example, 7 scenes fill one row of 5 and a
    // second row of 2.
    private static final int DEFAULT_SPAN_COUNT = 5;
    /**
     * 设置是否显示取消按钮
     */
    private static final String ARGS_KEY_CANCEL_BUTTON_VISIBLE = "key_cancel_button_visible";
    private static final String ARGS_KEY_CUSTOM_MARGIN_LEFT = "key_custom_margin_left";
    private static final String ARGS_KEY_CUSTOM_MARGIN_TOP = "key_custom_margin_top";
    private static final String ARGS_KEY_CUSTOM_MARGIN_RIGHT = "key_custom_margin_right";
    private static final String ARGS_KEY_CUSTOM_MARGIN_BOTTOM = "key_custom_margin_bottom";
    // Builder.build and onCreate both use this constant, so the key text only has to match itself.
    private static final String ARGS_KEY_CANCEL_HEIGHT = "key_cancel_hieght";
    // When true, onCreateView lays the custom view container out above the bottom panel view.
    private static final String ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW = "key_customer_view_above_bottom_view";
    // Filled from the arguments in onCreate and keyed by scene ID. It is final, so it is cleared
    // and refilled in place, never replaced.
    private final SparseArray<IShareEntity> mShareEntities = new SparseArray<>();
    // Read in onCreate; a nonzero value makes UIUtils load the style attributes before the
    // individual options are applied on top.
    @StyleRes
    protected int dialogStyleRes;
    // The default of 1 gives the horizontal list when neither a style resource nor an individual
    // style changes it.
    private byte dialogStyle = 1;
    // Rebuilt by initShareScenes and handed by reference to the adapter.
    private List<AbsShareScene> mShareScenes;
    // Gets the first chance at every scene tap; returning true stops the default share and the
    // dismiss.
    private SceneItemClickListener mSceneItemClickListener;
    // Passed to each channel's getScenes while the scene list is gathered.
    private ShareSceneInterceptor mShareSceneInterceptor;
    private RecyclerView mScenesRv;
    private FrameLayout layContainer;
    private DividerItemDecoration mDividerDecoration;
    private String mTitleText;
    private String mSummaryText;
    /**
     * 对话框背景Drawable
     */
    private Drawable mBackgroundDrawable;
    // Inflated into the container only when no custom View instance has been set.
    @LayoutRes
    private int previewViewRes;
    // 0 leaves the cancel button's color as defined in the layout.
    @ColorInt
    private int cancelColor;
    @ColorInt
    private int itemTextColor;
    private boolean cancelButtonVisible = true;
    private ShareLaunchCallback shareLaunchCallback;
    private View customView;
    private int customViewMarginLeft;
    private int customViewMarginTop;
    private int customViewMarginRight;
    private int customViewMarginBottom;
    // Only values above 0 change the cancel button height; 0 keeps the layout height.
    private int cancelViewHeight;
    // Starts as false, and onCreate keeps that value when the arguments lack the key; Builder
    // always writes the key and defaults it to true.
    private boolean isCustomerViewAboveBottomView;

    // When set, it may reorder or replace the channel list before scenes are collected.
    private ChannelSortInterceptor channelSortInterceptor;

    public ShareDialog() {
    }

    // Returns early while the fragment is already added, so a repeated call does not start a
    // second show.
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    // Returns 0 instead of a back-stack entry ID when the show is skipped because the fragment is
    // already added.
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        if (isAdded()) {
            return 0;
        }
        return super.show(transaction, tag);
    }

    // Dismisses only when a dialog exists and is showing. The state-loss variant lets a tap that
    // arrives after state is saved still close the dialog. The instrumentation enter and exit
    // calls bracket the click.
    private void handleCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Adapter callback target; it forwards position and scene unchanged.
    private void handleSceneClick(int position, AbsShareScene scene) {
        onSceneItemClick(position, scene);
    }

    // Refreshes the scene list, picks a layout manager from dialogStyle, then binds an adapter
    // that gets the scenes, the style and the item text color. The divider is only added in list
    // mode and is kept in a field so onDestroyView can detach it.
    private void initScenesRecyclerView(@NonNull View view) {
        initShareScenes();
        mScenesRv = view.findViewById(R.id.share_scene_rv);

        RecyclerView.LayoutManager layoutManager;
        // 网格模式
        if (dialogStyle == 2) {
            layoutManager = new GridLayoutManager(getActivity(), DEFAULT_SPAN_COUNT);
        }
        // 列表模式
        else {
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            mDividerDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL);
            mDividerDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_rv_divider));
            mScenesRv.addItemDecoration(mDividerDecoration);
        }
        mScenesRv.setLayoutManager(layoutManager);

        ShareSceneAdapter adapter = new ShareSceneAdapter(requireContext(), mShareScenes, dialogStyle, itemTextColor);
        adapter.setOnSceneItemClickListener(this::handleSceneClick);
        mScenesRv.setAdapter(adapter);
    }

    // Collects scenes in channel order from ShareProvider, after the optional sort interceptor has
    // run. If nothing is collected, it shows a toast and requests dismissal, but it still returns
    // normally, so the caller's view setup continues.
    private void initShareScenes() {
        List<AbsShareChannel> channels = ShareProvider.getShareChannels();
        if (channelSortInterceptor != null) {
            channels = channelSortInterceptor.getSortShareChannel(channels);
        }
        // Reused rather than replaced, so each call refills the same list object.
        if (mShareScenes == null) {
            mShareScenes = new ArrayList<>(10);
        } else {
            mShareScenes.clear();
        }
        for (final AbsShareChannel channel : channels) {
            // Each channel gets the scene interceptor and may return fewer scenes because of it.
            mShareScenes.addAll(channel.getScenes(mShareSceneInterceptor));
        }
        if (mShareScenes.size() == 0) {
            Toast.makeText(getActivity(), R.string.share_without_scenes, Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
        }
    }

    // Lets the external listener consume the tap. Otherwise it looks up the entity for the scene
    // and shares it. Unless the listener consumed the tap, the dialog is dismissed whether or not
    // an entity was found.
    private void onSceneItemClick(int position, AbsShareScene scene) {
        if (mSceneItemClickListener != null && mSceneItemClickListener.onItemClick(this, position, scene)) {
            return;
        }

        if (mShareEntities == null) {
            Log.e(TAG, "The field mShareEntities is null");
            Toast.makeText(requireContext(), "Not shareEntity to share.", Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
            return;
        }

        // Looks up the scene's own ID first, then the shared default key. For example, a scene
        // with ID 3 and entities only under Integer.MAX_VALUE - 15 (2147483632) gets that default
        // entity; with neither key present, data is null.
        IShareEntity data = mShareEntities.get(scene.getSceneId(), mShareEntities.get(Builder.DEFAULT_SCENE_ENTITY_KEY));
        if (data == null) {
            Toast.makeText(requireContext(), R.string.share_without_scenes, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Not share entity during this scene, check it had transfer method setShareEntity.");
        } else {
            // Passes the callback stored by setShareLaunchCallback, which may be null.
            scene.share(requireContext(), data, shareLaunchCallback);
        }

        dismissAllowingStateLoss();
    }

    public View getCustomView() {
        return this.customView;
    }

    // Resolves every display option before any view exists. Individual options are parked in
    // locals, the style resource is applied, and then each nonzero or hiding individual option
    // overrides what the style set.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created so the bottom-sheet theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.Share_BottomSheetDialog);
        Log.d(TAG, "onCreate()");
        Bundle args = getArguments();

        // Locals start at "not set" values (0 or true), so an option absent from the arguments
        // never overrides the style resource.
        byte customDialogStyle = 0;
        boolean customCancelButtonVisible = true;
        int customControlPanelBackgroundRes = 0;
        int customCancelColor = 0;
        int customItemColor = 0;
        // Cleared before refilling, so the map holds only entries from the current arguments.
        mShareEntities.clear();

        if (args != null) {
            customDialogStyle = args.getByte(ShareDialog.ARGS_KEY_STYLE, (byte) 0);
            dialogStyleRes = args.getInt(ShareDialog.ARGS_KEY_STYLE_RES);

            SparseArray<IShareEntity> sparseParcelableArray = null;
            // If unpacking the entity array throws, the error is logged, dismissal is requested
            // and the entity map stays empty.
            try {
                sparseParcelableArray = args.getSparseParcelableArray(ShareDialog.ARGS_KEY_SHARE_ENTITY);
            } catch (Exception e) {
                Log.e(TAG, "getSparseParcelableArray exception:" + e.getMessage(), e);
                dismiss();
            }
            if (sparseParcelableArray != null) {
                for (int i = 0, len = sparseParcelableArray.size(); i < len; i++) {
                    mShareEntities.put(sparseParcelableArray.keyAt(i), sparseParcelableArray.valueAt(i));
                }
            }

            int titleRes = args.getInt(ShareDialog.ARGS_KEY_TITLE_RES);
            int summaryRes = args.getInt(ShareDialog.ARGS_KEY_SUMMARY_RES);

            // A nonzero resource ID wins over the plain string; Builder's setters already clear
            // whichever of the two was set earlier.
            if (titleRes != 0) {
                mTitleText = getString(titleRes);
            } else {
                mTitleText = args.getString(ShareDialog.ARGS_KEY_TITLE);
            }

            if (summaryRes != 0) {
                mSummaryText = getString(summaryRes);
            } else {
                mSummaryText = args.getString(ShareDialog.ARGS_KEY_SUMMARY);
            }

            customControlPanelBackgroundRes = args.getInt(ARGS_KEY_BACKGROUND_RES, 0);
            customCancelColor = args.getInt(ARGS_KEY_CANCEL_COLOR, 0);
            customItemColor = args.getInt(ARGS_KEY_ITEM_COLOR, 0);
            // Falls back to the current field value, so a missing key keeps any layout already set
            // on the instance.
            previewViewRes = args.getInt(ARGS_KEY_PREVIEW_RES, previewViewRes);
            customCancelButtonVisible = args.getBoolean(ARGS_KEY_CANCEL_BUTTON_VISIBLE, true);
            customViewMarginLeft = args.getInt(ARGS_KEY_CUSTOM_MARGIN_LEFT, 0);
            customViewMarginTop = args.getInt(ARGS_KEY_CUSTOM_MARGIN_TOP, 0);
            customViewMarginRight = args.getInt(ARGS_KEY_CUSTOM_MARGIN_RIGHT, 0);
            customViewMarginBottom = args.getInt(ARGS_KEY_CUSTOM_MARGIN_BOTTOM, 0);
            cancelViewHeight = args.getInt(ARGS_KEY_CANCEL_HEIGHT, 0);
            isCustomerViewAboveBottomView = args.getBoolean(ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW, this.isCustomerViewAboveBottomView);
        }
        // Style attributes are loaded first so the individual options below can override them.
        if (dialogStyleRes != 0) {
            SparseArray<Object> dialogAttrFromStyle = UIUtils.getDialogAttrFromStyle(getContext(), dialogStyleRes);
            dialogStyle = (byte) dialogAttrFromStyle.get(R.attr.shareDialogStyle);
            cancelColor = (int) dialogAttrFromStyle.get(R.attr.shareCancelBtnTextColor);
            itemTextColor = (int) dialogAttrFromStyle.get(R.attr.shareListItemTextColor);
            mBackgroundDrawable = (Drawable) dialogAttrFromStyle.get(R.attr.sharePaneBackground);
            cancelButtonVisible = (boolean) dialogAttrFromStyle.get(R.attr.shareCancelButtonVisible);
        }

        // 单独设置的属性优先于样式资源
        if (customDialogStyle != 0) {
            dialogStyle = customDialogStyle;
        }

        // Resolves the drawable from this fragment's resources; the background is applied to the
        // control panel in onViewCreated.
        if (customControlPanelBackgroundRes != 0) {
            mBackgroundDrawable = getResources().getDrawable(customControlPanelBackgroundRes);
        }

        if (customCancelColor != 0) {
            cancelColor = customCancelColor;
        }

        if (customItemColor != 0) {
            itemTextColor = customItemColor;
        }

        // Only hiding overrides the style: passing true leaves whatever visibility the style
        // resource chose.
        if (!customCancelButtonVisible) {
            cancelButtonVisible = customCancelButtonVisible;
        }
    }

    // Casts the superclass dialog to BottomSheetDialog to reach its behavior, then opens it fully
    // expanded with dragging disabled.
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog()");

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // 展开并禁止拖动
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);

        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    // Inflates the panel layout and applies the custom view margins and placement before the view
    // is returned; content is bound later in onViewCreated.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        layContainer = view.findViewById(R.id.lay_container);
        // This cast requires lay_container's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layContainer.getLayoutParams();
        params.leftMargin = customViewMarginLeft;
        params.topMargin = customViewMarginTop;
        params.rightMargin = customViewMarginRight;
        params.bottomMargin = customViewMarginBottom;
        // Anchors the container above the bottom panel view; without the rule it keeps only the
        // layout's own positioning plus margins.
        if (isCustomerViewAboveBottomView) {
            params.addRule(RelativeLayout.ABOVE, R.id.lay_bottom_dialog);
        }
        layContainer.setLayoutParams(params);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    // Drops listener, interceptor and entity references so they are not held once the fragment is
    // destroyed.
    @Override
    public void onDestroy() {
        if (mSceneItemClickListener != null) {
            mSceneItemClickListener = null;
        }
        if (mShareSceneInterceptor != null) {
            mShareSceneInterceptor = null;
        }

        if (mShareEntities.size() > 0) {
            mShareEntities.clear();
        }

        super.onDestroy();
    }

    // Detaches the list-mode divider from the RecyclerView of the view being destroyed; a new view
    // gets its own RecyclerView from initScenesRecyclerView.
    @Override
    public void onDestroyView() {
        if (mDividerDecoration != null && mScenesRv != null) {
            mScenesRv.removeItemDecoration(mDividerDecoration);
        }
        super.onDestroyView();
    }

    // This and the following lifecycle overrides only call the framework method and report the
    // event to the fragment tracking helper.
    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    // Binds views in a fixed order: scenes, panel background, scene list, title, summary, cancel
    // button, then the custom view. The custom view comes last because setCustomView needs
    // layContainer, which onCreateView has already set.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        // With no scenes, this requests dismissal, but the setup below still runs.
        initShareScenes();

        // control panel
        View controlPane = view.findViewById(R.id.share_dialog_control_panel);
        if (mBackgroundDrawable != null) {
            controlPane.setBackground(mBackgroundDrawable);
        }

        initScenesRecyclerView(view);

        // title
        TextView titleTv = view.findViewById(R.id.share_dialog_title_tv);

        // An empty or null title hides the view, so the title area takes no space.
        if (TextUtils.isEmpty(mTitleText)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mTitleText);
        }

        TextView subTitleTv = view.findViewById(R.id.share_dialog_assistant_title_tv);
        if (TextUtils.isEmpty(mSummaryText)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setVisibility(View.VISIBLE);
            subTitleTv.setText(mSummaryText);
        }

        Button cancelButton = view.findViewById(R.id.share_cancel_button);
        if (cancelColor != 0) {
            cancelButton.setTextColor(cancelColor);
        }
        // Resizes the button only for positive heights; for example, 120 sets a height of 120
        // pixels, while 0 keeps the layout value.
        if (cancelViewHeight > 0) {
            ViewGroup.LayoutParams layoutParams = cancelButton.getLayoutParams();
            layoutParams.height = cancelViewHeight;
            cancelButton.setLayoutParams(layoutParams);
        }
        // The click listener is attached only when the button is visible.
        if (cancelButtonVisible) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(this::handleCancelClick);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // A View instance takes precedence; the layout resource is used only without one, and a
        // resource ID of 0 leaves the container empty.
        if (customView != null) {
            setCustomView(customView);
        } else {
            setCustomViewLayout(previewViewRes);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 设置自定义场景名称排序拦截器
     */
    public void setChannelSortInterceptor(ChannelSortInterceptor interceptor) {
        // Takes effect the next time initShareScenes runs.
        this.channelSortInterceptor = interceptor;
    }

    /**
     * 设置内容view
     */
    public void setCustomView(View view) {
        // Before the fragment is added, the view is only stored and onViewCreated inserts it
        // later; afterwards, it replaces the container's current content.
        if (view == null) {
            return;
        }
        customView = view;
        if (!isAdded()) {
            return;
        }
        layContainer.removeAllViews();
        // A View can have only one parent, so it is removed from any previous parent before being
        // added here.
        ViewGroup viewGroup = (ViewGroup) customView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(customView);
        }
        layContainer.addView(customView);

    }

    /**
     * 设置内容布局id
     */
    public void setCustomViewLayout(@LayoutRes int resId) {
        // A resource ID of 0 is ignored. Otherwise the layout is inflated and routed through
        // setCustomView, which replaces any earlier custom view.
        if (resId == 0) {
            return;
        }
        previewViewRes = resId;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // layContainer is passed as the parent so the inflated root gets fitting layout params,
        // but it is not attached here; setCustomView adds it.
        customView = inflater.inflate(previewViewRes, layContainer, false);
        setCustomView(customView);
    }

    public void setSceneItemClickListener(SceneItemClickListener l) {
        mSceneItemClickListener = l;
    }

    public void setShareLaunchCallback(ShareLaunchCallback callback) {
        this.shareLaunchCallback = callback;
    }

    public void setShareSceneInterceptor(ShareSceneInterceptor interceptor) {
        mShareSceneInterceptor = interceptor;
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    // Collects options in fields and writes them into a Bundle in build; entity data must be set
    // before build is called.
    public static class Builder {
        /**
         * 默认场景ID，可以用于绑定场景与分享实体，当某个场景资源被多处用到，但是对应的分享实体都是一样的时，就可以使用该值
         */
        static final int DEFAULT_SCENE_ENTITY_KEY = Integer.MAX_VALUE - 15;
        /**
         * Null until one of the entity setters runs; build throws while it is still null.
         */
        private SparseArray<IShareEntity> shareEntityArray;
        private int titleRes;
        private String titleText;

        private int summaryRes;
        private String summaryText;
        /**
         * 对话框背景资源ID, 0表示默认
         */
        @DrawableRes
        private int backgroundRes;
        /**
         * 取消文本颜色
         */
        @ColorInt
        private int cancelTextColor;
        /**
         * item文本颜色
         */
        @ColorInt
        private int listItemTextColor;
        /**
         * 预览布局
         */
        @LayoutRes
        private int previewViewRes;

        private View previewView;
        // 对话框样式
        private byte dialogStyle;
        @StyleRes
        private int dialogStyleRes;
        private boolean cancelButtonVisible = true;
        private int customViewMarginTop;
        private int customViewMarginLeft;
        private int customViewMarginRight;
        private int customViewMarginBottom;
        private int cancelHeight;
        private ChannelSortInterceptor channelSortInterceptor;
        private boolean isCustomViewAboveBottomView = true;

        /**
         * Merges into the existing entries; on a duplicate scene ID the later value replaces the
         * earlier one. Passing null still creates an empty array, which satisfies build.
         */
        public Builder appendShareEntities(@Nullable SparseArray<IShareEntity> shareEntities) {
            if (shareEntityArray == null) {
                shareEntityArray = new SparseArray<>();
            }
            if (shareEntities != null) {
                for (int i = 0, size = shareEntities.size(); i < size; i++) {
                    shareEntityArray.put(shareEntities.keyAt(i), shareEntities.valueAt(i));
                }
            }
            return this;
        }

        @SuppressWarnings("rawtypes")
        public ShareDialog build() {
            // Throws NullPointerException with this message when no entity setter was called; an
            // empty array passes.
            Objects.requireNonNull(shareEntityArray, "Not set share entities");

            ShareDialog dialog = new ShareDialog();

            Bundle args = new Bundle();
            args.putByte(ShareDialog.ARGS_KEY_STYLE, dialogStyle);
            args.putSparseParcelableArray(ShareDialog.ARGS_KEY_SHARE_ENTITY, shareEntityArray);

            args.putString(ShareDialog.ARGS_KEY_TITLE, titleText);
            args.putInt(ShareDialog.ARGS_KEY_TITLE_RES, titleRes);
            args.putString(ShareDialog.ARGS_KEY_SUMMARY, summaryText);
            args.putInt(ShareDialog.ARGS_KEY_SUMMARY_RES, summaryRes);
            args.putInt(ShareDialog.ARGS_KEY_BACKGROUND_RES, backgroundRes);
            args.putBoolean(ShareDialog.ARGS_KEY_CANCEL_BUTTON_VISIBLE, cancelButtonVisible);
            args.putInt(ShareDialog.ARGS_KEY_STYLE_RES, dialogStyleRes);
            args.putSerializable(ShareDialog.ARGS_KEY_PREVIEW_RES, previewViewRes);
            args.putInt(ShareDialog.ARGS_KEY_CANCEL_COLOR, cancelTextColor);
            args.putInt(ShareDialog.ARGS_KEY_ITEM_COLOR, listItemTextColor);
            args.putInt(ShareDialog.ARGS_KEY_CUSTOM_MARGIN_LEFT, customViewMarginLeft);
            args.putInt(ShareDialog.ARGS_KEY_CUSTOM_MARGIN_TOP, customViewMarginTop);
            args.putInt(ShareDialog.ARGS_KEY_CUSTOM_MARGIN_RIGHT, customViewMarginRight);
            args.putInt(ShareDialog.ARGS_KEY_CUSTOM_MARGIN_BOTTOM, customViewMarginBottom);
            args.putInt(ShareDialog.ARGS_KEY_CANCEL_HEIGHT, cancelHeight);
            args.putBoolean(ShareDialog.ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW, isCustomViewAboveBottomView);
            dialog.setArguments(args);
            // The sort interceptor and the custom View go straight onto the instance, not into the
            // Bundle; since the dialog is not added yet, setCustomView only stores the view.
            dialog.setChannelSortInterceptor(channelSortInterceptor);
            dialog.setCustomView(previewView);
            return dialog;
        }

        /**
         * The Builder can only hide the button; there is no call to show it again.
         */
        public Builder hideCancelButton() {
            cancelButtonVisible = false;
            return this;
        }

        /**
         * 自定义控制面板背景
         */
        public Builder setBackgroundResource(@DrawableRes int backgroundRes) {
            // Stored as an ID; onCreate resolves it to a drawable, which overrides any background
            // from the style resource.
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setCancelBtnTextColor(@ColorInt int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        /**
         * 自定义cancel高度
         */

        public Builder setCancelHeight(int cancelHeight) {
            // Only positive values change the button height.
            this.cancelHeight = cancelHeight;
            return this;
        }

        /**
         * 排序接口
         */
        public Builder setChannelSortInterceptor(ChannelSortInterceptor channelSortInterceptor) {
            // Applied to the dialog in build rather than through the arguments.
            this.channelSortInterceptor = channelSortInterceptor;
            return this;
        }

        /**
         * A View set here is used in place of any layout ID from setCustomViewLayout.
         */
        public Builder setCustomView(View view) {
            this.previewView = view;
            return this;
        }

        /**
         * 设置自定义View是否位于底部布局之上
         */

        public Builder setCustomViewAboveBottomView(boolean isCustomerViewAboveBottomView) {
            this.isCustomViewAboveBottomView = isCustomerViewAboveBottomView;
            return this;
        }

        /**
         * 自定义布局id
         */
        public Builder setCustomViewLayout(@LayoutRes int resId) {
            // Ignored when a View is also set through setCustomView.
            previewViewRes = resId;
            return this;
        }
        /**
         * 设置自定义和底部布局间距
         */

        public Builder setCustomViewMarginBottom(int customViewMarginBottom) {
            // Becomes the container's bottom margin in onCreateView; the left, top and right
            // setters below work the same way for their sides.
            this.customViewMarginBottom = customViewMarginBottom;
            return this;
        }
        /**
         * 设置自定义和距离左边的一个间距
         */

        public Builder setCustomViewMarginLeft(int customViewMarginLeft) {
            this.customViewMarginLeft = customViewMarginLeft;
            return this;
        }
        /**
         * 设置自定义和距离右边的一个间距
         */

        public Builder setCustomViewMarginRight(int customViewMarginRight) {
            this.customViewMarginRight = customViewMarginRight;
            return this;
        }
        /**
         * 设置自定义和顶部的间距
         */

        public Builder setCustomViewMarginTop(int customViewMarginTop) {
            this.customViewMarginTop = customViewMarginTop;
            return this;
        }
        /**
         * 设置对话框样式，0表示不单独设置
         */

        public Builder setDialogStyle(byte dialogStyle) {
            // 2 gives the grid and 0 leaves the choice to the style resource or the default list.
            this.dialogStyle = dialogStyle;
            return this;
        }
        /**
         * 设置整个样式
         */

        public Builder setDialogStyleResource(@StyleRes int dialogStyleRes) {
            // Its attributes apply first; any nonzero individual option set on this Builder
            // overrides them.
            this.dialogStyleRes = dialogStyleRes;
            return this;
        }

        /**
         *设置自定义item颜色
         */

        public Builder setListItemTextColor(@ColorInt int listItemTextColor) {
            // 0 keeps the style resource's color or the adapter's handling of 0.
            this.listItemTextColor = listItemTextColor;
            return this;
        }

        /**
         * 设置各场景对应的分享实体
         */
        public Builder setShareEntities(@Nullable SparseArray<IShareEntity> shareEntities) {
            // 做对象复用处理
            if (shareEntityArray == null) {
                shareEntityArray = new SparseArray<>();
            }
            // Replaces all earlier entries, unlike appendShareEntities, which merges.
            shareEntityArray.clear();
            if (shareEntities != null) {
                for (int i = 0, size = shareEntities.size(); i < size; i++) {
                    shareEntityArray.put(shareEntities.keyAt(i), shareEntities.valueAt(i));
                }
            }
            return this;
        }

        /**
         * {@link #setShareEntities(SparseArray)}的简化版本
         */
        public Builder setShareEntity(IShareEntity entity) {
            // Keeps one entity under the default key, so every scene shares it; earlier entries
            // are dropped.
            if (shareEntityArray == null) {
                shareEntityArray = new SparseArray<>();
            }
            shareEntityArray.clear();
            shareEntityArray.put(DEFAULT_SCENE_ENTITY_KEY, entity);
            return this;
        }

        /**
         * 在设置资源ID的情况下，另一个设置无效
         */

        public Builder setSummaryRes(int summaryRes) {
            // The resource ID and the text cancel each other: the setter called last decides the
            // summary.
            this.summaryRes = summaryRes;
            summaryText = null;
            return this;
        }

        public Builder setSummaryText(String summaryText) {
            this.summaryText = summaryText;
            summaryRes = 0;
            return this;
        }

        /**
         * 在设置资源ID的情况下，忽略字符串设置
         */
        public Builder setTitleRes(int titleRes) {
            // The same last-call-wins rule applies to the title resource and setTitleText.
            this.titleRes = titleRes;
            titleText = null;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            titleRes = 0;
            return this;
        }

    }
}
