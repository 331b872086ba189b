/*
 * Declares the five view references for the wait-payment dialog layout and the static entry points
 * that create a binding for it. Every bind and inflate overload ends in one of two
 * component-taking methods, which hand R.layout.dialog_wait_payment to the data-binding base class
 * and cast the result. The overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the constructor
 * by a subclass, so they keep pointing at the views passed in when the binding was created.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class DialogWaitPaymentBinding extends ViewDataBinding {
    @NonNull
    public final HwImageView commodityImage;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final TextView hwdialogpatternMessage;

    @NonNull
    public final HwTextView moneyText;

    @NonNull
    public final HwTextView titleText;

    /**
     * Subclasses pass in views already located in the inflated hierarchy; localFieldCount tells
     * the base class how many observable fields it has to track.
     */
    protected DialogWaitPaymentBinding(Object dataBindingComponent,
            View containerView, int localFieldCount, HwImageView commodityImage,
            CountdownView countdownView, TextView hwdialogpatternMessage, HwTextView moneyText,
            HwTextView titleText) {
        super(dataBindingComponent, containerView, localFieldCount);
        this.commodityImage = commodityImage;
        this.countdownView = countdownView;
        this.hwdialogpatternMessage = hwdialogpatternMessage;
        this.moneyText = moneyText;
        this.titleText = titleText;
    }

    @Deprecated
    public static DialogWaitPaymentBinding bind(@NonNull View rootView,
            @Nullable Object bindingComponent) {
        // The result is cast, so this relies on the base class mapping
        // R.layout.dialog_wait_payment to a subclass of this type.
        return (DialogWaitPaymentBinding) bind(bindingComponent, rootView, R.layout.dialog_wait_payment);
    }

    public static DialogWaitPaymentBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The root and attachToParent go straight to inflateInternal together with the layout id.
        return (DialogWaitPaymentBinding) inflateInternal(inflater, R.layout.dialog_wait_payment, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component-taking overload below, so the view is inflated with no parent
        // and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null root and attachToParent false, the caller has to add getRoot() to a view
        // hierarchy itself.
        return (DialogWaitPaymentBinding) inflateInternal(inflater, R.layout.dialog_wait_payment, null, false, bindingComponent);
    }
}
