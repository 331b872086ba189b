/*
 * Holds the views of the dialog_welfare_enjoy_card_status layout as public final fields, plus one
 * bindable variable: the WelfareEnjoyCardStatusDialogFragment kept in mDialog. Every static bind
 * and inflate overload ends in ViewDataBinding's bind or inflateInternal with this layout's
 * resource id, then casts the result to this class. The overloads without a component argument
 * pass DataBindingUtil's default component. setDialog is abstract, so the subclass decides how a
 * stored fragment reaches the views; getDialog only reads the field back.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class DialogWelfareEnjoyCardStatusBinding extends ViewDataBinding {

    @NonNull
    public final HwButton btToCoupon;

    @NonNull
    public final HwImageView closeView;

    @NonNull
    public final HwCardView dialogCardView;

    @NonNull
    public final ConstraintLayout dialogLayoutContent;

    @NonNull
    public final HwImageView privilegeTop;

    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final HwTextView tvScribe;

    @NonNull
    public final HwTextView tvTitle;

    @NonNull
    public final HwTextView tvValidTime;

    @NonNull
    public final Space viewBase;

    @NonNull
    public final View viewTop;

    /**
     * The fragment that click handling calls into. It stays null until setDialog runs, so
     * getDialog can return null.
     */
    @Bindable
    protected WelfareEnjoyCardStatusDialogFragment mDialog;

    protected DialogWelfareEnjoyCardStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HwButton btToCoupon, HwImageView closeView,
            HwCardView dialogCardView, ConstraintLayout dialogLayoutContent,
            HwImageView privilegeTop, HwRecyclerView recyclerView, HwTextView tvScribe,
            HwTextView tvTitle, HwTextView tvValidTime, Space viewBase, View viewTop) {
        // ViewDataBinding uses _localFieldCount to know how many observable fields to track. The
        // view arguments arrive already located in the inflated hierarchy and are only stored
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btToCoupon = btToCoupon;
        this.closeView = closeView;
        this.dialogCardView = dialogCardView;
        this.dialogLayoutContent = dialogLayoutContent;
        this.privilegeTop = privilegeTop;
        this.recyclerView = recyclerView;
        this.tvScribe = tvScribe;
        this.tvTitle = tvTitle;
        this.tvValidTime = tvValidTime;
        this.viewBase = viewBase;
        this.viewTop = viewTop;
    }

    /**
     * Wraps a root view already inflated from this layout, using the default component, which is
     * null unless the app has set one.
     */
    public static DialogWelfareEnjoyCardStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWelfareEnjoyCardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component filled in.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWelfareEnjoyCardStatusBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and narrows the returned binding
        // to this type.
        return (DialogWelfareEnjoyCardStatusBinding)bind(component, view, R.layout.dialog_welfare_enjoy_card_status);
    }

    @Deprecated
    @NonNull
    public static DialogWelfareEnjoyCardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one step inside inflateInternal. root and attachToRoot
        // keep their LayoutInflater meaning: root supplies layout params and becomes the parent
        // only when attachToRoot is true.
        return (DialogWelfareEnjoyCardStatusBinding)inflateInternal(inflater, R.layout.dialog_welfare_enjoy_card_status, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWelfareEnjoyCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWelfareEnjoyCardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to a
        // hierarchy itself.
        return (DialogWelfareEnjoyCardStatusBinding)inflateInternal(inflater, R.layout.dialog_welfare_enjoy_card_status, null, false, component);
    }

    /**
     * Returns the property value for "dialog".
     */
    @Nullable
    public WelfareEnjoyCardStatusDialogFragment getDialog() {
        // Returns whatever was last passed to setDialog, with no check.
        return mDialog;
    }

    /**
     * Sets the property value for "dialog".
     * 
     * @param value The desired value to be stored into the field.
     */
    public abstract void setDialog(@Nullable WelfareEnjoyCardStatusDialogFragment value);
}
