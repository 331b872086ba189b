/*
 * Shows a bottom-sheet panel of share targets. A Builder packs the share entities, style and
 * layout options into the fragment's arguments, onCreate reads them back, and onViewCreated builds
 * the scene list and sizes the sheet. Scenes come from every channel that ShareProvider returns,
 * optionally reordered by a sort interceptor, and are shown in a grid or a horizontal list
 * depending on the dialog style. Tapping a scene looks up the entity for that scene's id, falling
 * back to the default-key entity, and launches the share. When the origin string marks an
 * achievement share, the sheet fills the screen with no dim, and back or a tap on the mask
 * finishes the host activity.
 */
package com.hihonor.gamecenter.bu_base.share

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hihonor.android.support.utils.dp2px
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.adapter.GameCenterShareSceneAdapter
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.phoenix.share.AbsShareChannel
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.ShareProvider
import com.hihonor.phoenix.share.ShareSceneInterceptor
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.share.component.ChannelSortInterceptor
import com.hihonor.share.component.listener.SceneItemClickListener
import com.hihonor.share.component.util.UIUtils
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 分享弹窗，支持通过[GameCenterShareDialog.setDialogStyleRes]配置弹窗样式.
 */
@NBSInstrumented
class GameCenterShareDialog : BottomSheetDialogFragment() {

    /**
     * 设置分享结果回调.
     * @param shareResultCallback 分享回调
     */
    fun setShareResultCallback(shareResultCallback: SharePanelManager.ShareResultCallback?) {
        // Kept only in this instance, not in the arguments; its onCancel is fired by the cancel
        // listener installed in onViewCreated.
        this.shareResultCallback = shareResultCallback
    }

    /**
     * Builder
     */
    class Builder {
        /**
         * build copies every field here into the arguments Bundle except channelSortInterceptor,
         * which it hands straight to the new fragment.
         */
        private var from: String? = null
        /**
         * Keyed by scene id; the entry under DEFAULT_SCENE_ENTITY_KEY is the fallback for scenes
         * without their own entry. It stays null until one of the three entity setters runs, and
         * build throws while it is null.
         */
        private var shareEntityArray: SparseArray<IShareEntity>? = null
        /**
         * 0 means unset: onCreate then keeps the style taken from the style resource, or the
         * fragment's own default of 1.
         */
        private var dialogStyle: Byte = 0
        @StyleRes
        private var dialogStyleRes: Int = 0
        /**
         * 0 means unset; onCreate only applies a non-zero argument color.
         */
        @ColorInt
        private var listItemTextColor: Int = 0
        private var customViewMarginLeft: Int = 0
        private var customViewMarginTop: Int = 0
        private var customViewMarginRight: Int = 0
        private var customViewMarginBottom: Int = 0
        /**
         * Defaults to true here while the fragment field defaults to false; build always writes
         * this value, so the Builder's value wins.
         */
        private var isCustomViewAboveBottomView: Boolean = true
        private var channelSortInterceptor: ChannelSortInterceptor? = null

        /**
         * set Share Entity.
         * @param shareEntity IShareEntity
         * @return Builder
         */
        fun setShareEntity(shareEntity: IShareEntity?): Builder {
            // Created lazily so any entity setter alone is enough for build to accept the Builder.
            if (shareEntityArray == null) {
                shareEntityArray = SparseArray()
            }
            // Clearing first makes this replace everything set before; the single entity goes
            // under the default key and so serves every scene.
            shareEntityArray?.clear()
            shareEntityArray?.put(DEFAULT_SCENE_ENTITY_KEY, shareEntity)
            return this
        }

        /**
         * appendShareEntities.
         * @param shareEntities SparseArray<IShareEntity>?
         * @return Builder
         */
        fun appendShareEntities(shareEntities: SparseArray<IShareEntity>?): Builder {
            // Created even for a null argument, so build then accepts an empty array.
            if (shareEntityArray == null) {
                shareEntityArray = SparseArray()
            }
            // Merges into existing entries: a key already present is overwritten by the incoming
            // value, and other keys are kept. Example: existing {default: A}, append {3: B} gives
            // {3: B, default: A}.
            if (shareEntities != null) {
                for (index in 0 until shareEntities.size()) {
                    shareEntityArray?.put(shareEntities.keyAt(index), shareEntities.valueAt(index))
                }
            }
            return this
        }

        /**
         * 分享面板list item的文本颜色。
         * @param listItemTextColor 文本颜色
         * @return Builder
         */
        fun setListItemTextColor(@ColorInt listItemTextColor: Int): Builder {
            this.listItemTextColor = listItemTextColor
            return this
        }

        /**
         * 设置分享实体集合。
         * @param shareEntities  SparseArray<IShareEntity>
         * @return Builder
         */
        fun setShareEntities(shareEntities: SparseArray<IShareEntity>?): Builder {
            if (shareEntityArray == null) {
                shareEntityArray = SparseArray()
            }
            // Unlike appendShareEntities this clears first, so calling it after setShareEntity
            // drops the default-key entity.
            shareEntityArray?.clear()
            if (shareEntities != null) {
                for (index in 0 until shareEntities.size()) {
                    shareEntityArray?.put(shareEntities.keyAt(index), shareEntities.valueAt(index))
                }
            }
            return this
        }

        /**
         * set Dialog Style .
         * @param dialogStyle Byte
         * @return Builder
         */
        fun setDialogStyle(dialogStyle: Byte): Builder {
            // 2 selects the 5-column grid in initScenesRecyclerView, any other non-zero value
            // selects the horizontal list, and 0 leaves the choice to the style resource or the
            // fragment default.
            this.dialogStyle = dialogStyle
            return this
        }

        /**
         * 自定义dialog style。
         * @param styleRes  styleResId
         * @return Builder
         */
        fun setDialogStyleResource(@StyleRes styleRes: Int): Builder {
            // When non-zero, onCreate reads the shareDialogStyle and shareListItemTextColor
            // attributes from this style.
            dialogStyleRes = styleRes
            return this
        }

        /**
         * setCustomViewMarginLeft.
         * @param customViewMarginLeft Int
         * @return Builder
         */
        fun setCustomViewMarginLeft(customViewMarginLeft: Int): Builder {
            this.customViewMarginLeft = customViewMarginLeft
            return this
        }

        /**
         * @param from 分享面板的来自页面
         * @return Builder
         */
        fun setFrom(from: String?): Builder {
            // The exact value "FROM_ACHIEVEMENT_SHARE" switches the fragment to its full-height,
            // undimmed achievement layout.
            this.from = from
            return this
        }

        /**
         * setCustomViewMarginTop.
         * @param customViewMarginTop Int
         * @return Builder
         */
        fun setCustomViewMarginTop(customViewMarginTop: Int): Builder {
            this.customViewMarginTop = customViewMarginTop
            return this
        }

        /**
         * setCustomViewMarginRight.
         * @param customViewMarginRight Int
         * @return Builder
         */
        fun setCustomViewMarginRight(customViewMarginRight: Int): Builder {
            this.customViewMarginRight = customViewMarginRight
            return this
        }

        /**
         * setCustomViewMarginBottom.
         * @param customViewMarginBottom Int
         * @return Builder
         */
        fun setCustomViewMarginBottom(customViewMarginBottom: Int): Builder {
            this.customViewMarginBottom = customViewMarginBottom
            return this
        }

        /**
         * set Custom View is Above the bottom view.
         * @param customViewAboveBottomView Boolean
         * @return Builder
         */
        fun setCustomViewAboveBottomView(customViewAboveBottomView: Boolean): Builder {
            this.isCustomViewAboveBottomView = customViewAboveBottomView
            return this
        }

        /**
         * 设置分享通道排序拦截器。
         * @param channelSortInterceptor ChannelSortInterceptor?
         * @return Builder
         */
        fun setChannelSortInterceptor(channelSortInterceptor: ChannelSortInterceptor?): Builder {
            // Not stored in the Bundle, so it lasts only as long as the instance that build
            // creates.
            this.channelSortInterceptor = channelSortInterceptor
            return this
        }

        /**
         * build。
         */
        fun build(): GameCenterShareDialog {
            // Passes as soon as any entity setter has run, even if the array it made is empty.
            if (shareEntityArray == null) {
                throw NullPointerException("Not set share entities")
            }

            val shareDialog = GameCenterShareDialog()
            val args = Bundle()
            args.putByte(ARGS_KEY_STYLE, dialogStyle)
            // The entities are written as parcelables; onCreate reads them back with
            // getSparseParcelableArray under the same key.
            args.putSparseParcelableArray(ARGS_KEY_SHARE_ENTITY, shareEntityArray)
            args.putInt(ARGS_KEY_STYLE_RES, dialogStyleRes)
            args.putInt(ARGS_KEY_ITEM_COLOR, listItemTextColor)
            args.putInt(ARGS_KEY_CUSTOM_MARGIN_LEFT, customViewMarginLeft)
            args.putInt(ARGS_KEY_CUSTOM_MARGIN_TOP, customViewMarginTop)
            args.putInt(ARGS_KEY_CUSTOM_MARGIN_RIGHT, customViewMarginRight)
            args.putInt(ARGS_KEY_CUSTOM_MARGIN_BOTTOM, customViewMarginBottom)
            args.putBoolean(ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW, isCustomViewAboveBottomView)
            args.putString(ARGS_KEY_FROM, from)

            shareDialog.arguments = args
            shareDialog.setChannelSortInterceptor(channelSortInterceptor)
            return shareDialog
        }

        /**
         * Companion object.
         * 静态变量，伴生对象。
         */
        companion object {
            /**
             * Equals 2147483647 - 15 = 2147483632. onGameCenterSceneItemClick reads the fallback
             * entity through the literal Integer.MAX_VALUE - 15, so the two must stay equal.
             */
            const val DEFAULT_SCENE_ENTITY_KEY = Integer.MAX_VALUE - 15
        }
    }

    /**
     * Filled by initShareScenes from the share channels and handed to the scene adapter.
     */
    private var mShareScenes: MutableList<AbsShareScene>? = null
    private var mScenesRv: RecyclerView? = null
    /**
     * Never reassigned: refilled from the arguments in onCreate and emptied in onDestroy.
     */
    private val mShareEntities: SparseArray<IShareEntity>? = SparseArray()
    /**
     * Defaults to 1, a horizontal list; onCreate may replace it from the style attribute or from a
     * non-zero argument.
     */
    private var dialogStyle: Byte = 1
    @StyleRes
    private var dialogStyleRes: Int = 0
    /**
     * Only created for the list layout; onDestroyView removes it from the RecyclerView.
     */
    private var mDividerDecoration: ShareItemDecoration? = null
    @ColorInt
    private var itemTextColor: Int = 0
    private var customViewMarginLeft: Int = 0
    private var customViewMarginTop: Int = 0
    private var customViewMarginRight: Int = 0
    private var customViewMarginBottom: Int = 0
    private var isCustomerViewAboveBottomView: Boolean = false
    /**
     * This and the next two fields come only through their setters, not the arguments, and
     * onDestroy sets them back to null.
     */
    private var mSceneItemClickListener: SceneItemClickListener? = null
    private var mShareSceneInterceptor: ShareSceneInterceptor? = null
    private var shareLaunchCallback: ShareLaunchCallback? = null
    private var from: String? = null
    private var channelSortInterceptor: ChannelSortInterceptor? = null
    private var shareResultCallback: SharePanelManager.ShareResultCallback? = null
    protected fun getDialogStyleRes(): Int {
        return dialogStyleRes
    }

    /**
     * onCreate overwrites this from the arguments whenever they exist, so a value set earlier is
     * replaced by the argument, 0 when the Builder set no style resource.
     */
    protected fun setDialogStyleRes(dialogStyleRes: Int) {
        this.dialogStyleRes = dialogStyleRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog with this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.game_center_detail_share_style)
        val args = arguments
        // These locals hold the argument values so they can be applied after the style-resource
        // attributes, giving non-zero arguments the last word.
        var dialogStyle: Byte = 0
        // Emptied first so the map holds exactly the entries read from the arguments below.
        mShareEntities!!.clear()
        var itemTextColor = 0
        if (args != null) {
            dialogStyle = args.getByte(ARGS_KEY_STYLE, dialogStyle)
            val resIdFromBundle = args.getInt(ARGS_KEY_STYLE_RES)

            var sps: SparseArray<out Parcelable>? = null
            // If reading the parcelled array throws, the error is logged and the dialog dismissed;
            // sps stays null, so no entities are copied.
            try {
                sps = args.getSparseParcelableArray(ARGS_KEY_SHARE_ENTITY)
            } catch (e: Exception) {
                GCLog.e(TAG, "getSparseParcelableArray exception: ${e.message}")
                dismiss()
            }

            if (sps != null) {
                // Copies each key/value pair unchanged, keeping the scene-id keys used for lookup
                // on click.
                for (i in 0 until sps.size()) {
                    (mShareEntities as SparseArray<Parcelable>).put(sps.keyAt(i), sps.valueAt(i))
                }
            }
            dialogStyleRes = resIdFromBundle
            itemTextColor = args.getInt(ARGS_KEY_ITEM_COLOR, 0)
            customViewMarginLeft = args.getInt(ARGS_KEY_CUSTOM_MARGIN_LEFT, 0)
            customViewMarginTop = args.getInt(ARGS_KEY_CUSTOM_MARGIN_TOP, 0)
            customViewMarginRight = args.getInt(ARGS_KEY_CUSTOM_MARGIN_RIGHT, 0)
            customViewMarginBottom = args.getInt(ARGS_KEY_CUSTOM_MARGIN_BOTTOM, 0)
            isCustomerViewAboveBottomView =
                args.getBoolean(ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW, isCustomerViewAboveBottomView)
            from = args.getString(ARGS_KEY_FROM, from)
        }

        // Precedence, lowest first: field default, style attributes, then non-zero arguments.
        // Example: the style attribute gives 2 and the argument is 0, so the style stays 2; with
        // argument 1 it ends as 1.
        if (dialogStyleRes != 0) {
            val attrs = UIUtils.getDialogAttrFromStyle(context, dialogStyleRes) as? SparseArray<*>
            val attrDialogStyle = attrs?.get(R.attr.shareDialogStyle)
            // A missing or non-Byte attribute leaves the current value.
            this.dialogStyle = attrDialogStyle as? Byte ?: this.dialogStyle
            val attrItemTextColor = attrs?.get(R.attr.shareListItemTextColor)
            this.itemTextColor =
                if (attrItemTextColor is Int) attrItemTextColor else this.itemTextColor
        }

        if (dialogStyle != 0.toByte()) {
            this.dialogStyle = dialogStyle
        }

        if (itemTextColor != 0) {
            this.itemTextColor = itemTextColor
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shareDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val window = shareDialog.window
        if (window != null) {
            // Falls back to 0.2 when the dimen can't be read as a float; runCatching swallows the
            // lookup error.
            var dimAmount = 0.2f
            runCatching {
                val value = TypedValue()
                resources.getValue(R.dimen.detail_share_alpha, value, true)
                dimAmount = value.float
            }
            // No dim behind the full-screen achievement panel; other origins use the resolved
            // amount.
            window.setDimAmount(if (isFromAchievement()) 0f else dimAmount)
        }
        // Opened fully expanded and not draggable, so the sheet can't be swiped partway down.
        shareDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        shareDialog.behavior.setDraggable(false)
        if (isFromAchievement()) {//成就分享拉起时 点击遮罩页面不消失，且手机物理返回键 关闭整个页面
            shareDialog.setCanceledOnTouchOutside(false)
            // Only the back key's UP event is consumed, and it finishes the host activity; since
            // the key listener runs before the dialog's own key handling, this back press doesn't
            // cancel the dialog. DOWN events and other keys return false and are handled normally.
            shareDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if(keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        activity?.finish()
                        return@OnKeyListener true
                    }
                }
                false
            })
        }
        return shareDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        GCLog.d(TAG, "onCreateView")
        // Not attached here; the dialog fragment places the view in the dialog itself.
        val view = inflater.inflate(R.layout.fragment_game_center_share_dialog, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no scene is found, initShareScenes shows a toast and dismisses the dialog before the
        // list is set up.
        initShareScenes()
        initScenesRecyclerView(view)
        // Each cancel, from back or an outside tap where allowed, reports onCancel to the result
        // callback and then dismisses with state loss allowed.
        dialog?.setOnCancelListener {
            shareResultCallback?.onCancel()
            dismissAllowingStateLoss()
        }
        // The container holding the inflated view is resized: 140dp normally, full height for
        // achievement shares.
        val bottomSheet = view.parent as ViewGroup
        val lp = bottomSheet.layoutParams
        lp.height = if (isFromAchievement()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            dp2px(requireContext(), HEIGHT)
        }
        // Transparent so only the panel drawable set on fl_container below is visible.
        bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        if(isFromAchievement()){
            // The mask is shown only for achievement shares, and a tap on it closes the whole host
            // activity, not just the sheet.
            view.findViewById<View>(R.id.back_mask).apply {
                visibility = View.VISIBLE
                setOnClickListener { clickedView ->
                    NBSActionInstrumentation.onClickEventEnter(clickedView)
                    activity?.finish()
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
        view.findViewById<FrameLayout>(R.id.fl_container).apply {
            if(isFromAchievement()){
                setBackgroundResource(R.drawable.bg_panel_share_achievement)
            }else{
                setBackgroundResource(R.drawable.bg_panel_share_detail)
            }
        }
        // Tracking hooks here and in the lifecycle overrides below wrap or follow the super calls
        // and don't change fragment behaviour.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initScenesRecyclerView(view: View) {
        initShareScenes()
        mScenesRv = view.findViewById<View>(R.id.share_scene_rv) as RecyclerView
        // Style 2 gives a 5-column grid with no decoration. Any other style gives a horizontal
        // list with a ShareItemDecoration of 16dp spacing and a leading inset of 32dp for
        // achievement shares or 16dp otherwise.
        val scenesLayoutManager = if (dialogStyle == 2.toByte()) {
            GridLayoutManager(activity, DEFAULT_SPAN_COUNT)
        } else {
            mDividerDecoration = ShareItemDecoration(
                dp2px(requireContext(), SPACE_OFFSET),
                if (isFromAchievement()) dp2px(requireContext(), SPACE_LEFT_SHARE) else dp2px(requireContext(), SPACE_LEFT_DETAIL)
            )
            mScenesRv!!.addItemDecoration(mDividerDecoration!!)
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }

        mScenesRv!!.layoutManager = scenesLayoutManager
        itemTextColor = if (isFromAchievement()) {
            ContextCompat.getColor(requireContext(), R.color.shape_text_panel_share_achievement)
        } else {
            ContextCompat.getColor(requireContext(), R.color.shape_text_panel_share_detail)
        }
        val adapter = GameCenterShareSceneAdapter(
            requireContext(),
            mShareScenes,
            dialogStyle,
            itemTextColor
        )
        // Adapter clicks go to onGameCenterSceneItemClick with the position and scene.
        adapter.setOnSceneItemClickListener(object :
            GameCenterShareSceneAdapter.OnSceneItemClickListener {
            override fun onSceneItemClick(position: Int, shareScene: AbsShareScene) {
                onGameCenterSceneItemClick(position, shareScene)
            }
        })
        mScenesRv!!.adapter = adapter
    }

    private fun initShareScenes() {
        // 先通过生产的通道的方案集合
        var shareChannels: List<AbsShareChannel> = ShareProvider.getShareChannels()
        // 对生成的通道进行排序
        if (channelSortInterceptor != null) {
            // The interceptor receives the provider's channel list and returns the list used from
            // here on, so it decides the order in which scenes appear.
            shareChannels = channelSortInterceptor!!.getSortShareChannel(shareChannels)
        }
        // Reusing and clearing the list means that repeated calls, here from onViewCreated and
        // initScenesRecyclerView, refill it instead of appending duplicates.
        if (mShareScenes == null) {
            mShareScenes = ArrayList(10)
        } else {
            mShareScenes!!.clear()
        }

        // Scenes are collected channel by channel in list order, with mShareSceneInterceptor (null
        // when none was set) passed to each getScenes call.
        for (shareD in shareChannels) {
            mShareScenes!!.addAll(shareD.getScenes(mShareSceneInterceptor))
        }
        // With no scenes at all the panel would be empty, so the user is told and the dialog
        // closes.
        if (mShareScenes!!.size == 0) {
            XToast.showShortToast(R.string.share_without_scenes)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 判断是否来自成就分享面板
     * @return Boolean
     */
    private fun isFromAchievement(): Boolean {
        // Exact string match; a null origin counts as not an achievement share.
        return from == "FROM_ACHIEVEMENT_SHARE"
    }

    private fun onGameCenterSceneItemClick(position: Int, shareScene: AbsShareScene) {
        // A listener returning true handles the click fully: no share runs and the dialog stays
        // open.
        if (mSceneItemClickListener?.onItemClick(this, position, shareScene) == true) {
            return
        }
        if (mShareEntities == null) {
            GCLog.e(TAG, "The field mShareEntities is null")
            XToast.showShortToast("Not shareEntity to share.")
            dismissAllowingStateLoss()
            return
        }
        // The entity under the scene's id wins, otherwise the default-key entity. Example: with
        // {3: A, default: B}, scene 3 gets A and scene 7 gets B; with {3: A} alone, scene 7 gets
        // null.
        val shareEntity = mShareEntities.get(
            shareScene.getSceneId(),
            mShareEntities.get(Integer.MAX_VALUE - 15)
        )
        // A missing entity only shows a toast and a log entry; the dialog is still dismissed below
        // for non-achievement shares.
        if (shareEntity == null) {
            XToast.showShortToast(R.string.share_without_scenes)
            GCLog.e(
                TAG,
                "Not share entity during this scene, check it had transfer method setShareEntity."
            )
        } else {
            shareScene.share(requireContext(), shareEntity, shareLaunchCallback)
        }
        // Achievement shares keep the panel open after launching, so the user can share again or
        // leave with back or the mask.
        if (!isFromAchievement()){ //成就分享 不需要做分享结束动作
            dismissAllowingStateLoss()
        }
    }

    /**
     * setShareLaunchCallback.
     * @param callback ShareLaunchCallback?
     */
    fun setShareLaunchCallback(callback: ShareLaunchCallback?) {
        this.shareLaunchCallback = callback
    }

    /**
     * setChannelSortInterceptor
     * @param channelSortInterceptor ChannelSortInterceptor?
     */
    fun setChannelSortInterceptor(channelSortInterceptor: ChannelSortInterceptor?) {
        this.channelSortInterceptor = channelSortInterceptor
    }

    /**
     * Drops the externally supplied listeners and the entities; the result callback and sort
     * interceptor keep their values.
     */
    override fun onDestroy() {
        if (mSceneItemClickListener != null) {
            mSceneItemClickListener = null
        }
        if (mShareSceneInterceptor != null) {
            mShareSceneInterceptor = null
        }
        if (shareLaunchCallback != null) {
            shareLaunchCallback = null
        }
        if (mShareEntities!!.size() > 0) {
            mShareEntities.clear()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removed before the view goes so the decoration is not left on the RecyclerView when it
        // is released.
        if (mDividerDecoration != null && mScenesRv != null) {
            mScenesRv!!.removeItemDecoration(mDividerDecoration!!)
        }
        super.onDestroyView()
    }

    /**
     * set Scene Item Click Listener.
     * @param listener SceneItemClickListener?
     */
    fun setSceneItemClickListener(listener: SceneItemClickListener?) {
        mSceneItemClickListener = listener
    }

    /**
     * set Share Scene Interceptor.
     * @param shareSceneInterceptor ShareSceneInterceptor?
     */
    fun setShareSceneInterceptor(shareSceneInterceptor: ShareSceneInterceptor?) {
        this.mShareSceneInterceptor = shareSceneInterceptor
    }

    companion object {
        private const val TAG = "ShareDialog"

        private const val ARGS_KEY_FROM = "key_from"
        private const val ARGS_KEY_STYLE = "key_style"
        private const val ARGS_KEY_STYLE_RES = "key_style_res"
        private const val ARGS_KEY_SHARE_ENTITY = "args_key_share_entity"
        private const val ARGS_KEY_ITEM_COLOR = "key_item_color"
        private const val ARGS_KEY_CUSTOM_MARGIN_LEFT = "key_custom_margin_left"
        private const val ARGS_KEY_CUSTOM_MARGIN_TOP = "key_custom_margin_top"
        private const val ARGS_KEY_CUSTOM_MARGIN_RIGHT = "key_custom_margin_right"
        private const val ARGS_KEY_CUSTOM_MARGIN_BOTTOM = "key_custom_margin_bottom"
        private const val ARGS_KEY_CUSTOMER_VIEW_ABOVE_BOTTOM_VIEW =
            "key_customer_view_above_bottom_view"

        /**
         * Used only for the grid style (dialogStyle 2).
         */
        private const val DEFAULT_SPAN_COUNT = 5 // 分享面板5列
        /**
         * These sizes are in dp and converted with dp2px: HEIGHT is the sheet height, the others
         * feed ShareItemDecoration.
         */
        private const val HEIGHT = 140f
        private const val SPACE_OFFSET = 16f
        private const val SPACE_LEFT_SHARE = 32f
        private const val SPACE_LEFT_DETAIL = 16f
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips show when the fragment is already added, so a second call doesn't add it a second
        // time.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When already added, returns 0 instead of a commit id and leaves the transaction
        // uncommitted.
        return if(isAdded) 0 else super.show(transaction, tag)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}
