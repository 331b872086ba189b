/*
 * Holds typed references to the fourteen views of the equity statement layout and one bindable
 * activity variable, and offers static factories that either inflate that layout or bind a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_equity_statement, and both bind overloads end in the inherited bind helper.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass passes the views in constructor order and implements setActivity, and callers
 * then read views through the public final fields.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityEquityStatementBinding extends ViewDataBinding {
    @NonNull
    public final HwButton activatedBtn;
    @NonNull
    public final HwTextView advancedVersion;
    @NonNull
    public final View advancedVersionBackground;
    @NonNull
    public final View layoutContent;
    @NonNull
    public final View mainBackground;
    @NonNull
    public final HwTextView ordinaryVersion;
    @NonNull
    public final View ordinaryVersionBackground;
    /**
     * Top of the layout tree: the Impl passes bindings[0], the root slot, into this field.
     */
    @NonNull
    public final ConstraintLayout pageContent;
    @NonNull
    public final HwTextView preferentialLabel;
    @NonNull
    public final View titleMiddle;
    @NonNull
    public final View titleView;
    @NonNull
    public final View viewBg;
    @NonNull
    public final RtlViewPager viewPager;
    @NonNull
    public final View viewStatus;

    /**
     * Set through setActivity or setVariable and returned unchanged by getActivity; it stays null
     * until one of them runs.
     */
    @Bindable
    protected EquityStatementActivity mActivity;

    /**
     * Views after _localFieldCount must arrive in the same order as the fields above, because each
     * parameter is assigned to its matching field; the Impl passes 0 for _localFieldCount.
     */
    protected ActivityEquityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
    HwButton activatedBtn, HwTextView advancedVersion, View advancedVersionBackground, View layoutContent,
    View mainBackground, HwTextView ordinaryVersion, View ordinaryVersionBackground,
    ConstraintLayout pageContent, HwTextView preferentialLabel, View titleMiddle, View titleView,
    View viewBg, RtlViewPager viewPager, View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activatedBtn = activatedBtn;
        this.advancedVersion = advancedVersion;
        this.advancedVersionBackground = advancedVersionBackground;
        this.layoutContent = layoutContent;
        this.mainBackground = mainBackground;
        this.ordinaryVersion = ordinaryVersion;
        this.ordinaryVersionBackground = ordinaryVersionBackground;
        this.pageContent = pageContent;
        this.preferentialLabel = preferentialLabel;
        this.titleMiddle = titleMiddle;
        this.titleView = titleView;
        this.viewBg = viewBg;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    /**
     * Abstract so the subclass decides what happens on a new value; the Impl here only assigns
     * mActivity.
     */
    public abstract void setActivity(@Nullable EquityStatementActivity activity);

    @Nullable
    public EquityStatementActivity getActivity() {
        return mActivity;
    }

    /**
     * Uses the default component; when attachToRoot is true and root is non-null, the inflated
     * tree is added to root.
     */
    @NonNull
    public static ActivityEquityStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityEquityStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false for parent and attachment and forwards the caller's component object
     * as given.
     */
    @NonNull
    @Deprecated
    public static ActivityEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return (ActivityEquityStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_equity_statement, null,
            false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEquityStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEquityStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_equity_statement, root,
      attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree, using the
     * default component.
     */
    public static ActivityEquityStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the component, the view and this layout id to ViewDataBinding's bind helper; the cast
     * holds only for a view inflated from activity_equity_statement.
     */
    @Deprecated
    public static ActivityEquityStatementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEquityStatementBinding) bind(component, view, R.layout.activity_equity_statement);
    }
}
