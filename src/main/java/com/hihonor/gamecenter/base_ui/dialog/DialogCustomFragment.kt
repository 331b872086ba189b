/*
 * Shows a configurable alert dialog from a fragment, picking one of thirteen body layouts by an
 * integer type code. Builder gathers texts, flags, listeners, adapters and views. Its constructor
 * puts the plain values into the arguments bundle and keeps the objects in fields. onCreateDialog
 * reads the bundle back into fields and calls createCustomDialog, which inflates the body, wires
 * buttons through setButton, and adds key and show listeners. onStart then styles the system
 * buttons from the bundle flags. Clicks go through private companion functions that call the
 * stored listener or dismiss. A restored instance turns off its dialog and dismisses itself.
 */
package com.hihonor.gamecenter.base_ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.view.CustomDecoration
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Fragment-hosted dialog whose texts and flags live in the arguments bundle, while listeners,
 * adapters and views live only in fields. A recreated instance therefore has its texts but none of
 * its callbacks, which is why onGetLayoutInflater dismisses it.
 */
@NBSInstrumented
open class DialogCustomFragment : BaseDialogFragment {
    /**
     * The framework re-creates fragments through this no-argument constructor. On that path only
     * the arguments bundle comes back, and every listener, adapter and view field keeps its
     * default.
     */
    constructor() : super()

    /**
     * Seeded from Builder.defaultChecked, then updated by onCheckChanged or onCheckChangedDefault
     * whenever the checkbox of type 5 or 12 toggles.
     */
    fun isChecked(): Boolean = isChecked

    /**
     * onCreateDialog overwrites mTitle and mContent from the arguments bundle, so values assigned
     * directly before the dialog is created are replaced.
     */
    var mTitle: CharSequence = ""
    var mContent: CharSequence = ""
    /**
     * Used as the dialog body only for DIALOG_CUSTOM_VIEW. setButton also searches it for button
     * panels when customView is null.
     */
    var mCustomContentView: View? = null
    private var mSubTitle: CharSequence = ""
    /**
     * Shown only by DIALOG_RESULT_SUBTITLE_LIST, where an empty value hides its TextView.
     */
    private var mResult: CharSequence = ""

    /**
     * Selects the branch in createCustomDialog. A value matching no branch gets no body and no
     * title, only the button setup that follows the switch.
     */
    var mDialogType = 0
    /**
     * A null or empty label marks that button as absent: setButton and the layout choice for type
     * 0 both branch on it.
     */
    var mNegative: String? = null
    var mPositive: String? = null
    private var mNeutral: String? = null
    /**
     * Holds DialogTheme.name from the builder. getThemeId and onStart both compare it with the
     * literal "POSITIVE".
     */
    private var mDialogTheme = ""
    /**
     * When false, releasing the back key is consumed in onBackKeyPressed and
     * onKeycodeBackClickListener runs instead of the default handling.
     */
    private var cancelByBackPress = true
    /**
     * Runs on each freshly inflated customView before the branch fills in its texts. Any text it
     * sets on the title, subtitle or content views is therefore overwritten.
     */
    private var onCustomViewInflater: (View) -> Unit = {}
    private var onKeycodeBackClickListener: () -> Unit = {}

    /**
     * A null listener means a click on that button simply dismisses the fragment; a set listener
     * must dismiss on its own if needed.
     */
    var onClickNegativeListener: DialogBtnClick? = null
    private var onClickNeutral: DialogBtnClick? = null
    var onClickPositiveListener: DialogBtnClick? = null
    /**
     * In DIALOG_LIST a non-null mListItems takes priority, and mListAdapter is used only when it
     * is null. Both report clicks to onItemClick.
     */
    private var mListItems: Array<CharSequence>? = null
    private var mListAdapter: ListAdapter? = null
    private var onItemClick: DialogItemClick? = null
    /**
     * Backs the HwRecyclerView of DIALOG_SUBTITLE_LIST and DIALOG_RESULT_SUBTITLE_LIST.
     */
    private var mCustomAdapter: RecyclerView.Adapter<*>? = null
    /**
     * The layout createCustomDialog inflated for the current type. It stays null for DIALOG_LIST,
     * DIALOG_CUSTOM_VIEW, and type 0 when isHonorDevice() is true.
     */
    var customView: View? = null
        private set
    private var isChecked = false
    /**
     * In the three-button motion panel, true gives button1 (positive) the outlined accent style
     * instead of the filled accent style.
     */
    private var mOutsideNormalAllBtn = false

    /**
     * Splits the builder's state. Strings and booleans go into the bundle so they survive
     * recreation, while listeners, adapters, views and lambdas are held only in fields of this
     * instance.
     */
    constructor(builder: Builder) : this() {
        val bundle = Bundle().apply {
            putCharSequence(TITLE, builder.mTitleString)
            putCharSequence(CONTENT, builder.mContentString)
            putCharSequence(RESULT, builder.mResultString)
            putCharSequence(SUBTITLE, builder.mSubTitleString)
            putInt(TYPE, builder.mDialogType)
            putString(NEGATIVE, builder.mNegativeString)
            putString(POSITIVE, builder.mPositiveString)
            putString(NEUTRAL, builder.mNeutralString)
            putBoolean(RED_POSITIVE_BTN, builder.isRedPositiveBtn)
            putBoolean(RED_NEGATIVE_BTN, builder.isRedNegativeBtn)
            putBoolean(GRAY_POSITIVE_BTN, builder.isGrayPositiveButton)
            putBoolean(GRAY_NEGATIVE_BTN, builder.isGrayNegativeButton)
            putBoolean(GRAY_NEUTRAL_BTN, builder.isGrayNeutralButton)
            putBoolean(SHOW_ITEM_DECORATION, builder.mShowItemDecoration)
            // Stored as the enum constant's name, so the comparisons with "POSITIVE" depend on
            // that constant's spelling.
            putString(DIALOG_THEME, builder.dialogTheme.name)
            putBoolean(OUTSIDE_NORMAL_ALL_BTN, builder.outsideNormalAllBtn)
        }
        // onCreateDialog and onStart read these keys back. Nothing assigned below is in the
        // bundle.
        arguments = bundle
        onClickNegativeListener = builder.onClickNegativeListener
        // Both listener fields are inherited from BaseDialogFragment. The show listener is called
        // from onDialogShow before the button listeners are replaced.
        fragmentDismissListener = builder.onDismissListener
        fragmentOnShowListener = builder.onShowListener
        onClickPositiveListener = builder.onClickPositiveListener
        onClickNeutral = builder.onClickNeutralListener
        // isCancelable is DialogFragment's own flag and is independent of cancelByBackPress, which
        // only changes how the back key release is handled.
        isCancelable = builder.cancelable
        cancelByBackPress = builder.cancelByBackPress
        mListItems = builder.mListItems
        mListAdapter = builder.mListAdapter
        onItemClick = builder.onItemClick
        mCustomAdapter = builder.mCustomAdapter
        mCustomContentView = builder.customContentView
        onCustomViewInflater = builder.onCustomViewInflater
        onKeycodeBackClickListener = builder.onKeycodeBackClickListener
        // Only the DIALOG_MESSAGE_WITH_CHECKBOX branch copies this value onto its CheckBox;
        // DIALOG_SINGLE_CHECKBOX starts from the layout's own state.
        isChecked = builder.defaultChecked
        // Also written to the bundle above, but setButton reads this field, not the bundle.
        mOutsideNormalAllBtn = builder.outsideNormalAllBtn
    }

    /**
     * Does nothing when the activity is finishing or destroyed, but always returns this so calls
     * can be chained. The tag is the activity's simple class name, so two dialogs shown from one
     * activity share a tag.
     */
    fun showInActivity(activity: FragmentActivity): DialogCustomFragment {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val manager = activity.supportFragmentManager
            show(manager, activity.javaClass.simpleName)
        }
        return this
    }

    /**
     * Same guard as the single-argument overload, with a caller-chosen tag.
     */
    fun showInActivity(activity: FragmentActivity, tag: String): DialogCustomFragment {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val manager = activity.supportFragmentManager
            show(manager, tag)
        }
        return this
    }

    /**
     * Chooses where the buttons live. When isHonorDevice() is true, the custom panels are hidden
     * and the AlertDialog's own buttons are used. Otherwise the motion panel is preferred over the
     * normal panel, searched in customView first and then in mCustomContentView. With neither
     * panel present, no buttons are added at all.
     */
    private fun setButton(
        dialogBuilder: AlertDialog.Builder,
        listenerNegative: View.OnClickListener,
        listenerPositive: View.OnClickListener,
        listenerNeutral: View.OnClickListener
    ): AlertDialog.Builder {
        val view = customView ?: mCustomContentView
        val motionButtonPanel: MotionLayout? = view?.findViewById(R.id.motion_button_panel)
        val normalButtonPanel: ViewGroup? = view?.findViewById(R.id.layout_normal_button_panel)
        // Honor devices use the system dialog buttons instead of the custom button panels
        if (DeviceUtils.isHonorDevice()) {
            motionButtonPanel?.visibility = View.GONE
            normalButtonPanel?.visibility = View.GONE
            // Buttons are registered with no listener so AlertDialog creates them. onDialogShow
            // later replaces each button's click listener with the fragment's handlers, so
            // AlertDialog's own click handling for them never runs.
            dialogBuilder.setPositiveButton(mPositive, null)
                .setNegativeButton(mNegative, null)
                .setNeutralButton(mNeutral, null)
            return dialogBuilder
        }
        val button1: HwTextView? = view?.findViewById(R.id.button1)
        val button2: HwTextView? = view?.findViewById(R.id.button2)
        val button3: HwTextView? = view?.findViewById(R.id.button3)
        // In the motion panel, the neutral label decides between one or two buttons and three.
        if (motionButtonPanel != null) {
            motionButtonPanel.visibility = View.VISIBLE
            val neutral = mNeutral
            // Example: negative "Cancel", positive null. isOneButton is true, so button2 shows
            // "Cancel" in accent text with no background and calls the negative handler, and
            // button1 is left unset.
            if (neutral.isNullOrEmpty()) {
                val negative = mNegative
                val positive = mPositive
                val isOneButton = negative.isNullOrEmpty() || positive.isNullOrEmpty()
                if (isOneButton) {
                    motionButtonPanel.transitionToState(R.id.button_one)
                } else {
                    // For two buttons, progress is forced to 1 before moving to the button_two
                    // state. button1 takes the negative action in the outlined style, and button2
                    // the positive action in the filled style.
                    motionButtonPanel.setProgress(1f)
                    motionButtonPanel.transitionToState(R.id.button_two)
                    if (button1 != null) {
                        button1.text = negative
                        button1.setTextColor(AppContext.getColor(R.color.game_accent))
                        button1.setBackgroundResource(R.drawable.shape_dialog_custom_button_normal)
                        button1.setOnClickListener(listenerNegative)
                    }
                }
                if (button2 != null) {
                    // button2 always carries the single or the positive button. Its label and
                    // handler fall back to the negative ones when positive is missing.
                    button2.text = if (positive.isNullOrEmpty()) negative else positive
                    if (isOneButton) {
                        button2.setTextColor(AppContext.getColor(R.color.game_accent))
                        button2.setBackgroundResource(0)
                    } else {
                        button2.setTextColor(
                            AppContext.getColor(R.color.game_center_base_white)
                        )
                        button2.setBackgroundResource(
                            R.drawable.shape_dialog_custom_button_magic_accent
                        )
                    }
                    if (positive.isNullOrEmpty()) {
                        button2.setOnClickListener(listenerNegative)
                    } else {
                        button2.setOnClickListener(listenerPositive)
                    }
                }
            } else {
                // With a neutral label present, all three buttons are used: button1 is the
                // positive action, button2 the neutral and button3 the negative. Only button1's
                // style depends on mOutsideNormalAllBtn.
                motionButtonPanel.transitionToEnd()
                if (button1 != null) {
                    button1.text = mPositive
                    if (mOutsideNormalAllBtn) {
                        button1.setTextColor(AppContext.getColor(R.color.game_accent))
                        button1.setBackgroundResource(
                            R.drawable.shape_dialog_custom_button_normal
                        )
                    } else {
                        button1.setTextColor(
                            AppContext.getColor(R.color.game_center_base_white)
                        )
                        button1.setBackgroundResource(
                            R.drawable.shape_dialog_custom_button_magic_accent
                        )
                    }
                    button1.setOnClickListener(listenerPositive)
                }
                if (button2 != null) {
                    button2.text = neutral
                    button2.setTextColor(
                        AppContext.getColor(R.color.game_accent)
                    )
                    button2.setBackgroundResource(R.drawable.shape_dialog_custom_button_normal)
                    button2.setOnClickListener(listenerNeutral)
                }
                if (button3 != null) {
                    button3.text = mNegative
                    button3.setTextColor(AppContext.getColor(R.color.game_accent))
                    button3.setBackgroundResource(R.drawable.shape_dialog_custom_button_normal)
                    button3.setOnClickListener(listenerNegative)
                }
            }
        } else if (normalButtonPanel != null) {
            // In the normal panel, button1 is negative and button2 is positive. A missing label
            // hides that button and switches the remaining one to plain accent text with no
            // background. Example: mPositive empty gives button2 GONE and an unfilled button1.
            normalButtonPanel.visibility = View.VISIBLE
            if (mNegative.isNullOrEmpty()) {
                if (button1 != null) {
                    button1.visibility = View.GONE
                }
                button2?.setTextColor(AppContext.getColor(R.color.game_accent))
                button2?.setBackgroundResource(0)
            } else if (button1 != null) {
                button1.text = mNegative
                button1.setOnClickListener(listenerNegative)
            }
            if (mPositive.isNullOrEmpty()) {
                button2?.visibility = View.GONE
                button1?.setTextColor(AppContext.getColor(R.color.game_accent))
                button1?.setBackgroundResource(0)
            } else if (button2 != null) {
                button2.text = mPositive
                button2.setOnClickListener(listenerPositive)
            }
        }
        return dialogBuilder
    }

    /**
     * When isHonorDevice() is false and the title is non-empty, the title is inflated from
     * dialog_custom_title. In every other case the plain setTitle is used, even with an empty
     * string.
     */
    private fun setTitle(builder: AlertDialog.Builder): AlertDialog.Builder {
        if (!DeviceUtils.isHonorDevice() && mTitle.isNotEmpty()) {
            val customTitle =
                LayoutInflater.from(builder.context).inflate(R.layout.dialog_custom_title, null)
            val titleTv = customTitle.findViewById<TextView>(R.id.tv_title)
            titleTv?.text = mTitle
            builder.setCustomTitle(customTitle)
        } else {
            builder.setTitle(mTitle)
        }
        return builder
    }

    /**
     * Builds the AlertDialog for mDialogType and relies on onCreateDialog having loaded the fields
     * from the bundle first. Each inflating branch sets customView, calls onCustomViewInflater,
     * then fills in the texts. Buttons, back-key handling, the show listener and the window style
     * are applied the same way for every type. The lint suppression covers the repeated lookups of
     * the same view IDs.
     */
    @SuppressLint("CutPasteId")
    open fun createCustomDialog(): AlertDialog {
        val builder = builderAlertDialog()
        when (mDialogType) {
            DIALOG_LIST -> {
                setTitle(builder)
                val items = mListItems
                if (items != null) {
                    // Plain labels are tied to onDialogItemClick; the adapter path below uses
                    // onDialogItemSelect. Both forward the clicked index to onItemClick.
                    builder.setItems(items) { dialog, which ->
                        onDialogItemClick(this, dialog, which)
                    }
                } else {
                    builder.setAdapter(mListAdapter) { dialog, which ->
                        onDialogItemSelect(this, dialog, which)
                    }
                }
            }

            // The subtitle goes into the message view and the content into the content view. The
            // link movement method lets clickable spans in the content respond to taps.
            DIALOG_RED_SUBTITLE_CONTENT -> {
                customView = View.inflate(context, R.layout.dialog_red_subtitle_content, null)
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.text = mSubTitle
                customView?.findViewById<TextView>(R.id.hwdialogpattern_content)?.text = mContent
                customView?.findViewById<TextView>(
                    R.id.hwdialogpattern_content
                )?.movementMethod = LinkMovementMethod.getInstance()
                setTitle(builder).setView(customView)
            }

            // If no custom view was supplied, this type shows only the title plus buttons.
            DIALOG_CUSTOM_VIEW -> {
                setTitle(builder)
                mCustomContentView?.let {
                    builder.setView(it)
                }
            }

            // Like type 2, but with its own layout and the content recolored to
            // textColorSecondary.
            DIALOG_SUBTITLE_CONTENT -> {
                customView = View.inflate(context, R.layout.dialog_subtitle_content, null)
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.text =
                    mSubTitle
                customView?.findViewById<TextView>(R.id.hwdialogpattern_content)?.apply {
                    text = mContent
                    setTextColor(AppContext.appContext.getColor(R.color.textColorSecondary))
                    movementMethod = LinkMovementMethod.getInstance()
                }
                setTitle(builder).setView(customView)
            }

            // The title goes into the body layout instead of through setTitle, so the AlertDialog
            // has no title of its own. The subtitle view is hidden only when the subtitle is
            // empty.
            DIALOG_SUBTITLE_CONTENT_GRAY -> {
                customView = View.inflate(context, R.layout.dialog_subtitle_content_gray, null)
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.hwdialogpattern_title)?.text = mTitle
                if (mSubTitle.isEmpty()) {
                    customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.visibility =
                        View.GONE
                }
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.text =
                    mSubTitle
                customView?.findViewById<TextView>(
                    R.id.hwdialogpattern_content
                )?.apply {
                    text = mContent
                    movementMethod = LinkMovementMethod.getInstance()
                }
                builder.setView(customView)
            }

            // The content becomes the checkbox label and the subtitle the message. Each toggle is
            // written to isChecked through onCheckChanged.
            DIALOG_SINGLE_CHECKBOX -> {
                customView = View.inflate(
                    context, R.layout.hwdialogpattern_message_with_simple_checkbox, null
                )
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.apply {
                    text = mSubTitle
                    movementMethod = LinkMovementMethod.getInstance()
                }
                customView?.findViewById<CheckBox>(R.id.hwdialogpattern_checkbox)?.apply {
                    text = mContent
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        DialogCustomFragment.onCheckChanged(this@DialogCustomFragment, buttonView, isChecked)
                    }
                }

                setTitle(builder).setView(customView)
            }

            // When isHonorDevice() is true, the system message view is used. Otherwise the layout
            // depends on the negative label: null or empty picks dialog_content_two_button,
            // anything else dialog_content_three_button.
            DIALOG_DEFAULT_TYPE -> {
                if (DeviceUtils.isHonorDevice()) {
                    setTitle(builder).setMessage(mContent)
                } else {
                    val view = if (mNegative.isNullOrEmpty()) {
                        R.layout.dialog_content_two_button
                    } else {
                        R.layout.dialog_content_three_button
                    }
                    customView = View.inflate(context, view, null)
                    onCustomViewInflater.invoke(customView!!)
                    val content = customView?.findViewById<TextView>(R.id.hwdialogpattern_content)
                    content?.text = mContent
                    // With no title, the content view gets a top margin from
                    // compat_margin_padding_24dp, converted to whole pixels. This applies only
                    // when its layout params support margins.
                    if (mTitle.isEmpty()) {
                        val params = content?.layoutParams
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.setMargins(
                                0,
                                AppContext.getDimension(
                                    R.dimen.compat_margin_padding_24dp
                                ).toInt(),
                                0,
                                0
                            )
                            content?.layoutParams = params
                        }
                    }
                    setTitle(builder)
                        .setView(customView)
                }
            }

            // Same layout as type 4, but the subtitle view is always hidden after being filled,
            // and no dialog title is set.
            DIALOG_DEFAULT_TYPE_GRAY -> {
                customView = View.inflate(context, R.layout.dialog_subtitle_content_gray, null)
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.hwdialogpattern_title)?.text = mTitle
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.text =
                    mSubTitle
                customView?.findViewById<TextView>(
                    R.id.hwdialogpattern_content
                )?.apply {
                    text = mContent
                    movementMethod = LinkMovementMethod.getInstance()
                }
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.visibility =
                    View.GONE
                builder.setView(customView)
            }

            // Only inflates dialog_edit_input. Callers reach its fields through
            // onCustomViewInflater or customView.
            DIALOG_EDIT_INPUT -> {
                setTitle(builder)
                customView = View.inflate(context, R.layout.dialog_edit_input, null)
                onCustomViewInflater.invoke(customView!!)
                builder.setView(customView)
            }

            // The description is hidden when the subtitle is empty. The list is a vertical linear
            // list with overscroll and fling turned off, and it gets a divider only when
            // SHOW_ITEM_DECORATION is true.
            DIALOG_SUBTITLE_LIST -> {
                customView = View.inflate(context, R.layout.dialog_subtitle_custom_list, null)
                onCustomViewInflater.invoke(customView!!)
                val textView = customView?.findViewById<TextView>(R.id.tv_dialog_desc)
                textView?.let {
                    it.text = mSubTitle
                    it.isVisible = !TextUtils.isEmpty(mSubTitle)
                }

                val hwRecyclerView = customView?.findViewById<HwRecyclerView>(R.id.rv_dialog_list)
                hwRecyclerView?.let {
                    if (arguments?.getBoolean(SHOW_ITEM_DECORATION) == true) {
                        it.addItemDecoration(CustomDecoration(context, 0, 0))
                    }
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    it.adapter = mCustomAdapter
                    it.enableOverScroll(false)
                    it.enablePhysicalFling(false)
                }
                setTitle(builder)
                builder.setView(customView)
                // With no adapter supplied, the fragment dismisses itself while its dialog is
                // still being built.
                if (mCustomAdapter == null) {
                    dismiss()
                }
            }

            // The title is placed in the body layout instead of through setTitle, and the result
            // line is hidden when mResult is empty. The list setup matches DIALOG_SUBTITLE_LIST,
            // but a missing adapter does not dismiss here.
            DIALOG_RESULT_SUBTITLE_LIST -> {
                customView = View.inflate(context, R.layout.dialog_title3_custom_list, null)
                onCustomViewInflater.invoke(customView!!)
                customView?.findViewById<TextView>(R.id.tv_title)?.text = mTitle
                customView?.findViewById<TextView>(R.id.tv_result)?.let {
                    it.text = mResult
                    it.isVisible = !TextUtils.isEmpty(mResult)
                }
                customView?.findViewById<TextView>(R.id.tv_subtitle)?.text = mSubTitle
                val hwRecyclerView = customView?.findViewById<HwRecyclerView>(R.id.rv_dialog_list)
                hwRecyclerView?.let {
                    if (arguments?.getBoolean(SHOW_ITEM_DECORATION) == true) {
                        it.addItemDecoration(CustomDecoration(context, 0, 0))
                    }
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    it.adapter = mCustomAdapter
                    it.enableOverScroll(false)
                    it.enablePhysicalFling(false)
                }
                builder.setView(customView)
            }

            DIALOG_DEFAULT_BUTTON_TYPE -> {
                customView = View.inflate(context, R.layout.dialog_title_content_button, null)
                onCustomViewInflater.invoke(customView!!)
                // An empty title hides the gap view and zeroes the content's top margin, so the
                // content starts at the top of the body.
                if (mTitle == "") {
                    customView?.findViewById<View>(R.id.gap)?.visibility = View.GONE
                    val contentTv =
                        customView?.findViewById<TextView>(R.id.hwdialogpattern_content)
                    val contentParams = contentTv?.layoutParams as LinearLayout.LayoutParams
                    contentParams.topMargin = 0
                }
                customView?.findViewById<TextView>(R.id.hwdialogpattern_title)?.text = mTitle
                customView?.findViewById<TextView>(
                    R.id.hwdialogpattern_content
                )?.apply {
                    text = mContent
                    movementMethod = LinkMovementMethod.getInstance()
                }
                builder.setView(customView)
            }

            // Top padding comes from hwdialogpattern_content_padding_top while the other paddings
            // are kept. The checkbox is seeded from isChecked() before its listener is attached,
            // so the initial assignment does not trigger a callback.
            DIALOG_MESSAGE_WITH_CHECKBOX -> {
                customView = View.inflate(
                    context, R.layout.hwdialogpattern_message_with_simple_checkbox, null
                )
                onCustomViewInflater.invoke(customView!!)
                val padding = resources.getDimensionPixelSize(
                    R.dimen.hwdialogpattern_content_padding_top
                )
                customView?.setPadding(
                    customView?.paddingLeft ?: 0, padding,
                    customView?.paddingRight ?: 0,
                    customView?.paddingBottom ?: 0
                )
                customView?.findViewById<TextView>(R.id.hwdialogpattern_message)?.apply {
                    text = mSubTitle
                    movementMethod = LinkMovementMethod.getInstance()
                }
                customView?.findViewById<CheckBox>(R.id.hwdialogpattern_checkbox)?.apply {
                    text = mContent
                    isChecked = this@DialogCustomFragment.isChecked()
                }
                builder.setView(customView)
                customView
                    ?.findViewById<CheckBox>(R.id.hwdialogpattern_checkbox)
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        DialogCustomFragment.onCheckChangedDefault(this@DialogCustomFragment, buttonView, isChecked)
                    }
            }
        }
        // Each handler is created once and shared by the custom panel buttons and the system
        // buttons, so both routes run the same click logic.
        val mListener1 = View.OnClickListener { onNegativeClick(this, it) }
        val mListener2 = View.OnClickListener { onPositiveClick(this, it) }
        val mListener3 = View.OnClickListener { onNeutralClick(this, it) }
        val dialog = setButton(
            builder,
            mListener1, mListener2, mListener3
        ).setOnKeyListener { dialogInterface, keyCode, event ->
            onBackKeyPressed(this, dialogInterface, keyCode, event)
        }.create()
        // The system buttons only exist once the dialog is shown, so their listeners are replaced
        // here, on every show.
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(
                this, dialog,
                mListener1, mListener2, mListener3, dialogInterface
            )
        }
        // When isHonorDevice() is false, the dialog window is anchored to the bottom of the screen
        // and given shape_dialog_background.
        if (!DeviceUtils.isHonorDevice()) {
            val window = dialog.window
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setBackgroundDrawableResource(R.drawable.shape_dialog_background)
            }
        }
        return dialog
    }

    /**
     * Returns the label loaded from the bundle. It is null until onCreateDialog has run or when no
     * positive label was set.
     */
    fun getPositive(): String? {
        return mPositive
    }

    /**
     * When isHonorDevice() is true, the theme comes from ResourcesIdHelper: the positive theme
     * only for "POSITIVE", the alert theme for anything else. Otherwise 0 is returned.
     */
    @StyleRes
    override fun getThemeId(): Int {
        return if (DeviceUtils.isHonorDevice()) {
            if (mDialogTheme == "POSITIVE") {
                ResourcesIdHelper.getMagicDialogThemePositive()
            } else {
                ResourcesIdHelper.getMagicDialogThemeAlert()
            }
        } else {
            (0)
        }
    }

    /**
     * Loads the bundle into fields and must precede createCustomDialog. Missing CharSequence keys
     * become "", a missing type becomes 0 (DIALOG_DEFAULT_TYPE), and missing labels stay null, as
     * does everything when the arguments bundle itself is null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mTitle = arguments?.getCharSequence(TITLE) ?: ""
        mContent = arguments?.getCharSequence(CONTENT) ?: ""
        mResult = arguments?.getCharSequence(RESULT) ?: ""
        mSubTitle = arguments?.getCharSequence(SUBTITLE) ?: ""
        mDialogType = arguments?.getInt(TYPE) ?: 0
        mNegative = arguments?.getString(NEGATIVE)
        mPositive = arguments?.getString(POSITIVE)
        mNeutral = arguments?.getString(NEUTRAL)
        mDialogTheme = arguments?.getString(DIALOG_THEME) ?: ""
        return createCustomDialog()
    }

    /**
     * A non-null state means the fragment is being restored, and its callbacks and views were not
     * kept. Clearing showsDialog before calling super stops DialogFragment from building a dialog.
     * The dismiss is posted to the main looper so it runs after the current lifecycle step.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        if (savedInstanceState != null) {
            showsDialog = false
            Handler(Looper.getMainLooper()).post { dismissFragment(this) }
        }
        return super.onGetLayoutInflater(savedInstanceState)
    }

    /**
     * By this point super.onStart has shown the dialog, so the system buttons can be styled. For
     * each button, red takes precedence over gray: red uses the theme's colorError, gray fades and
     * disables it, and otherwise it becomes multi-line with accent text. The message view and the
     * system list are adjusted last.
     */
    override fun onStart() {
        super.onStart()
        // A missing or finishing activity skips all styling, including the link handling on the
        // message.
        if (activity == null || activity?.isFinishing == true) {
            GCLog.e(TAG, "activity is finishing")
            return
        }
        if (dialog == null) {
            return
        }
        val redPositiveBtn = arguments?.getBoolean(RED_POSITIVE_BTN) ?: false
        val grayPositiveBtn = arguments?.getBoolean(GRAY_POSITIVE_BTN) ?: false
        val redNegativeBtn = arguments?.getBoolean(RED_NEGATIVE_BTN) ?: false
        val grayNegativeBtn = arguments?.getBoolean(GRAY_NEGATIVE_BTN) ?: false
        val grayNeutralBtn = arguments?.getBoolean(GRAY_NEUTRAL_BTN) ?: false
        if (redPositiveBtn) {
            if (dialog is AlertDialog) {
                // Resolves android colorError through the activity theme and then loads that
                // resource as a color.
                val typedValue = TypedValue()
                val theme: Resources.Theme = requireActivity().theme
                theme.resolveAttribute(
                    android.R.attr.colorError, typedValue, true
                )
                @ColorInt val color = resources.getColor(typedValue.resourceId, theme)
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(color)
            }
        } else if (grayPositiveBtn) {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .apply {
                        // Gray keeps the label visible but turns off both clicking and enabling,
                        // so the button ignores taps.
                        setTextColor(AppContext.appContext.getColor(R.color.color_blue_00BEF0_p_38))
                        isClickable = false
                        isEnabled = false
                    }
            }
        } else {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setSingleLine(false)
            }
            (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                // Under the POSITIVE theme, the positive system button gets a highlighted
                // background with white text.
                if (mDialogTheme == "POSITIVE") {
                    it.setBackgroundResource(R.drawable.button_highlight_game_style)
                    it.setTextColor(AppContext.getColor(R.color.game_center_base_white))
                } else {
                    it.setTextColor(AppContext.getColor(R.color.game_accent))
                }
            }
        }
        if (redNegativeBtn) {
            if (dialog is AlertDialog) {
                val typedValue = TypedValue()
                val theme: Resources.Theme = requireActivity().theme
                theme.resolveAttribute(
                    android.R.attr.colorError, typedValue, true
                )
                @ColorInt val color = resources.getColor(typedValue.resourceId, theme)
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(color)
            }
        } else if (grayNegativeBtn) {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                    .apply {
                        setTextColor(AppContext.appContext.getColor(R.color.color_blue_00BEF0_p_38))
                        isClickable = false
                        isEnabled = false
                    }
            }
        } else {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setSingleLine(false)
            }
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(AppContext.getColor(R.color.game_accent))
        }

        if (grayNeutralBtn) {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
                    .apply {
                        setTextColor(
                            AppContext.appContext.getColor(R.color.magic_color_text_secondary)
                        )
                        // Unlike the positive and negative buttons, a gray neutral button also
                        // drops to 0.3 alpha and uses the secondary text color.
                        alpha = 0.3f
                        isClickable = false
                        isEnabled = false
                    }
            }
        } else {
            if (dialog is AlertDialog) {
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setSingleLine(false)
            }
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(AppContext.getColor(R.color.game_accent))
        }
        // Makes links in the plain message of type 0 clickable when isHonorDevice() is true, which
        // is the only case that uses setMessage.
        if (dialog != null) {
            val textView =
                dialog?.findViewById<TextView>(android.R.id.message)
            textView?.movementMethod = LinkMovementMethod.getInstance()

            // hide the scroll bar of the system list dialog
            val resourceId = resources.getIdentifier(
                "android:id/select_dialog_listview", null, null
            )
            val listview =
                dialog?.findViewById<ListView>(resourceId)
            listview?.isVerticalScrollBarEnabled = false
        }
    }

    /**
     * Uses the fragment's child fragment manager, so the dialog is tied to the host fragment. A
     * host with no activity is never shown: a null activity makes both comparisons with false
     * fail.
     */
    fun showInFragment(fragment: Fragment): DialogCustomFragment {
        if (fragment.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {
            val manager = fragment.childFragmentManager
            show(manager, fragment.javaClass.simpleName)
        }
        return this
    }

    /**
     * Fluent builder where every setter returns this and build hands this builder to the fragment
     * constructor. Nothing is shown until showInActivity or showInFragment is called, and the type
     * must be set separately from the content that type needs.
     */
    class Builder {
        internal var mTitleString: CharSequence = ""
        internal var mContentString: CharSequence = ""
        internal var mSubTitleString: CharSequence = ""

        internal var mResultString: CharSequence = ""
        internal var mNegativeString: String? = null

        internal var mPositiveString: String? = null
        internal var mNeutralString: String? = null
        internal var isRedPositiveBtn: Boolean = false
        internal var isRedNegativeBtn: Boolean = false

        internal var isGrayPositiveButton: Boolean = false
        internal var isGrayNegativeButton: Boolean = false
        internal var isGrayNeutralButton: Boolean = false
        internal var onClickNegativeListener: DialogBtnClick? = null
        internal var onDismissListener: DialogInterface.OnDismissListener? = null
        internal var onShowListener: DialogInterface.OnShowListener? = null
        internal var onClickPositiveListener: DialogBtnClick? = null
        internal var onClickNeutralListener: DialogBtnClick? = null
        internal var cancelable = true
        internal var defaultChecked = false
        internal var cancelOnRecreate = false
        internal var cancelByBackPress = true

        internal var customContentView: View? = null

        internal var mListItems: Array<CharSequence>? = null
        internal var mListAdapter: ListAdapter? = null
        internal var mCustomAdapter: RecyclerView.Adapter<*>? = null
        internal var onItemClick: DialogItemClick? = null
        internal var mDialogType = 0
        internal var mShowItemDecoration = false
        /**
         * ALERT is the default, and any theme other than POSITIVE behaves the same in getThemeId
         * and onStart.
         */
        internal var dialogTheme = DialogTheme.ALERT
        internal var outsideNormalAllBtn = false
        internal var onCustomViewInflater: (View) -> Unit = {}
        internal var onKeycodeBackClickListener: () -> Unit = {}

        fun setContent(content: CharSequence): Builder {
            mContentString = content
            return this
        }

        fun setNegative(negative: String): Builder {
            mNegativeString = negative
            return this
        }

        fun setNeutral(neutral: String): Builder {
            mNeutralString = neutral
            return this
        }

        fun setPositive(positive: String): Builder {
            mPositiveString = positive
            return this
        }

        fun setSubTitle(subTitle: CharSequence): Builder {
            mSubTitleString = subTitle
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            mTitleString = title
            return this
        }

        /**
         * The resource-ID overloads resolve their text immediately through the application
         * context, so the stored text is fixed when the setter is called.
         */
        fun setContent(@StringRes contentId: Int): Builder {
            mContentString = AppContext.appContext.getString(contentId)
            return this
        }

        fun setNegative(@StringRes negativeId: Int): Builder {
            mNegativeString = AppContext.appContext.getString(negativeId)
            return this
        }

        fun setNeutral(@StringRes neutralId: Int): Builder {
            mNeutralString = AppContext.appContext.getString(neutralId)
            return this
        }

        fun setPositive(@StringRes positiveId: Int): Builder {
            mPositiveString = AppContext.appContext.getString(positiveId)
            return this
        }

        fun setSubTitle(@StringRes subTitleId: Int): Builder {
            mSubTitleString = AppContext.appContext.getString(subTitleId)
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            mTitleString = AppContext.appContext.getString(titleId)
            return this
        }

        fun build(): DialogCustomFragment {
            return DialogCustomFragment(this)
        }

        fun isCancelByBackPress(cancelable: Boolean): Builder {
            this.cancelByBackPress = cancelable
            return this
        }

        fun isCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun isShowItemDecoration(showItemDecoration: Boolean): Builder {
            mShowItemDecoration = showItemDecoration
            return this
        }

        /**
         * Only DIALOG_SUBTITLE_LIST and DIALOG_RESULT_SUBTITLE_LIST read this adapter.
         */
        fun setCusTomAdapter(adapter: RecyclerView.Adapter<*>): Builder {
            mCustomAdapter = adapter
            return this
        }

        /**
         * Shown only when the type is DIALOG_CUSTOM_VIEW. It is also where setButton looks for
         * button panels when no layout was inflated.
         */
        fun setCustomView(customView: View): Builder {
            customContentView = customView
            return this
        }

        fun setDefaultChecked(checked: Boolean): Builder {
            this.defaultChecked = checked
            return this
        }

        fun setDialogTheme(theme: DialogTheme): Builder {
            this.dialogTheme = theme
            return this
        }

        fun setDialogType(type: Int): Builder {
            mDialogType = type
            return this
        }

        fun setGrayNegativeButton(isGray: Boolean): Builder {
            isGrayNegativeButton = isGray
            return this
        }

        fun setGrayNeutralButton(isGray: Boolean): Builder {
            isGrayNeutralButton = isGray
            return this
        }

        fun setGrayPositiveBtn(isGray: Boolean): Builder {
            isGrayPositiveButton = isGray
            return this
        }

        /**
         * Shares onItemClick with setListItems, so the last call decides the callback. Items from
         * setListItems take precedence over this adapter in DIALOG_LIST.
         */
        fun setListAdapter(listAdapter: ListAdapter?, onItemClick: DialogItemClick): Builder {
            mListAdapter = listAdapter
            this.onItemClick = onItemClick
            return this
        }

        fun setListItems(listItems: Array<CharSequence>, onItemClick: DialogItemClick): Builder {
            mListItems = listItems
            this.onItemClick = onItemClick
            return this
        }

        fun setOnClickNegativeListener(dialogBtnClick: DialogBtnClick): Builder {
            this.onClickNegativeListener = dialogBtnClick
            return this
        }

        fun setOnClickNeutralListener(dialogBtnClick: DialogBtnClick): Builder {
            this.onClickNeutralListener = dialogBtnClick
            return this
        }

        fun setOnClickPositiveListener(dialogBtnClick: DialogBtnClick): Builder {
            this.onClickPositiveListener = dialogBtnClick
            return this
        }

        fun setOnCustomInflaterListener(listener: (View) -> Unit): Builder {
            onCustomViewInflater = listener
            return this
        }

        fun setOnDismissListener(onDismissListenerIn: DialogInterface.OnDismissListener): Builder {
            onDismissListener = onDismissListenerIn
            return this
        }

        /**
         * Runs only when cancelByBackPress is false, on back-key release.
         */
        fun setOnKeycodeBackClickListener(listener: () -> Unit): Builder {
            onKeycodeBackClickListener = listener
            return this
        }

        fun setOnShowListener(onShowListener: DialogInterface.OnShowListener): Builder {
            this.onShowListener = onShowListener
            return this
        }

        fun setOutsideNormalAllBtn(outsideNormalAllBtn: Boolean): Builder {
            this.outsideNormalAllBtn = outsideNormalAllBtn
            return this
        }

        fun setRedNegativeBtn(isRedNegativeBtn: Boolean): Builder {
            this.isRedNegativeBtn = isRedNegativeBtn
            return this
        }

        fun setRedPositiveBtn(isRedPositiveBtn: Boolean): Builder {
            this.isRedPositiveBtn = isRedPositiveBtn
            return this
        }

        fun setResult(result: CharSequence): Builder {
            this.mResultString = result
            return this
        }
    }

    /**
     * Holds the bundle keys, the type codes, and the static handlers, which take the fragment
     * explicitly as their first argument.
     */
    companion object {
        private const val TAG = "DialogCustomFragment"
        const val TITLE = "title"
        const val CONTENT = "content"
        const val RESULT = "result"
        const val SUBTITLE = "subtitle"
        const val TYPE = "type"
        const val NEGATIVE = "negative"
        const val POSITIVE = "positive"
        const val DIALOG_THEME = "dialog_theme"

        const val NEUTRAL = "neutral"
        const val RED_POSITIVE_BTN = "red_positive_btn"
        const val RED_NEGATIVE_BTN = "red_negative_btn"
        const val GRAY_POSITIVE_BTN = "gray_positive_btn"
        const val GRAY_NEGATIVE_BTN = "gray_negative_btn"
        const val GRAY_NEUTRAL_BTN = "gray_neutral_btn"
        const val SHOW_ITEM_DECORATION = "show_item_decoration"
        const val OUTSIDE_NORMAL_ALL_BTN = "outside_normal_all_btn"

        /**
         * Type codes matched in createCustomDialog. 0 is also what onCreateDialog falls back to
         * when the bundle has no type.
         */
        const val DIALOG_DEFAULT_TYPE = 0
        const val DIALOG_LIST = 1
        const val DIALOG_RED_SUBTITLE_CONTENT = 2
        const val DIALOG_SUBTITLE_CONTENT = 3
        const val DIALOG_SUBTITLE_CONTENT_GRAY = 4
        const val DIALOG_SINGLE_CHECKBOX = 5
        const val DIALOG_DEFAULT_TYPE_GRAY = 6
        const val DIALOG_EDIT_INPUT = 7
        const val DIALOG_SUBTITLE_LIST = 8
        const val DIALOG_CUSTOM_VIEW = 9
        const val DIALOG_RESULT_SUBTITLE_LIST = 10
        const val DIALOG_DEFAULT_BUTTON_TYPE = 11
        const val DIALOG_MESSAGE_WITH_CHECKBOX = 12

        /**
         * Wrapped in click instrumentation enter and exit calls. With no positive listener the
         * fragment is dismissed; otherwise the listener receives the fragment and nothing
         * dismisses automatically.
         */
        @JvmStatic
        private fun onPositiveClick(_this: DialogCustomFragment, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            if (_this.onClickPositiveListener == null) {
                _this.dismiss()
            } else {
                _this.onClickPositiveListener?.onClick(_this)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Same contract as onPositiveClick, for the negative button.
         */
        @JvmStatic
        private fun onNegativeClick(_this: DialogCustomFragment, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            if (_this.onClickNegativeListener == null) {
                _this.dismiss()
            } else {
                _this.onClickNegativeListener?.onClick(_this)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Same contract as onPositiveClick, for the neutral button.
         */
        @JvmStatic
        private fun onNeutralClick(_this: DialogCustomFragment, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            if (_this.onClickNeutral == null) {
                _this.dismiss()
            } else {
                _this.onClickNeutral?.onClick(_this)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Calls the caller's show listener first, then replaces the click listeners of all three
         * system buttons with the fragment's handlers.
         */
        @JvmStatic
        private fun onDialogShow(
            _this: DialogCustomFragment,
            dialog: AlertDialog,
            listenerNegative: View.OnClickListener,
            listenerPositive: View.OnClickListener,
            listenerNeutral: View.OnClickListener,
            dialogInterface: DialogInterface
        ) {
            _this.fragmentOnShowListener?.onShow(dialog)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(listenerNegative)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(listenerPositive)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setOnClickListener(listenerNeutral)
        }

        /**
         * Forwards the label index to onItemClick; a null callback ignores the click.
         */
        @JvmStatic
        private fun onDialogItemClick(
            _this: DialogCustomFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            _this.onItemClick?.onClick(dialog, which)
        }

        /**
         * Forwards the adapter position to onItemClick, exactly as onDialogItemClick does for
         * labels.
         */
        @JvmStatic
        private fun onDialogItemSelect(
            _this: DialogCustomFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            _this.onItemClick?.onClick(dialog, which)
        }

        /**
         * Records the DIALOG_SINGLE_CHECKBOX state for isChecked().
         */
        @JvmStatic
        private fun onCheckChanged(
            _this: DialogCustomFragment,
            buttonView: CompoundButton, isChecked: Boolean
        ) {
            _this.isChecked = isChecked
        }

        /**
         * Records the DIALOG_MESSAGE_WITH_CHECKBOX state for isChecked().
         */
        @JvmStatic
        private fun onCheckChangedDefault(
            _this: DialogCustomFragment,
            buttonView: CompoundButton, isChecked: Boolean
        ) {
            _this.isChecked = isChecked
        }

        /**
         * Returning true consumes the key; returning false leaves the dialog's default handling in
         * place. Example: back released with cancelByBackPress false calls the listener and
         * returns true, while any other key, the press-down event, or cancelByBackPress true
         * returns false.
         */
        @JvmStatic
        private fun onBackKeyPressed(
            _this: DialogCustomFragment,
            dialog: DialogInterface,
            keyCode: Int, event: KeyEvent?
        ): Boolean {
            if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!_this.cancelByBackPress) {
                    _this.onKeycodeBackClickListener.invoke()
                    return true
                }
            }
            return false
        }

        /**
         * Posted from onGetLayoutInflater so a restored instance removes itself after the current
         * lifecycle step.
         */
        @JvmStatic
        private fun dismissFragment(_this: DialogCustomFragment) {
            _this.dismiss()
        }
    }
}
