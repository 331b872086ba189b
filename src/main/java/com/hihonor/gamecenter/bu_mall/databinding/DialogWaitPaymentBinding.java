/*
 * Abstract data-binding base for the dialog_wait_payment layout that holds its image, countdown,
 * money and title views as public fields. Its static inflate and bind methods hand the layout ID
 * and the default binding component to ViewDataBinding, which builds the generated subclass
 * DialogWaitPaymentBindingImpl. That subclass fills the fields through the protected constructor.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class DialogWaitPaymentBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView commodityImage;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final HwTextView moneyText;

    @NonNull
    public final HwTextView titleText;

    /**
     * _localFieldCount sizes the observable-field tracking in the base class; the subclass passes
     * 0.
     */
    protected DialogWaitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HwImageView commodityImage, CountdownView countdownView, HwTextView moneyText,
            HwTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commodityImage = commodityImage;
        this.countdownView = countdownView;
        this.moneyText = moneyText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWaitPaymentBinding>inflateInternal(inflater, R.layout.dialog_wait_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching.
        return ViewDataBinding.<DialogWaitPaymentBinding>inflateInternal(inflater, R.layout.dialog_wait_payment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWaitPaymentBinding bind(@NonNull View view) {
        // Binds an already inflated view: the layout ID tells data binding which binding class to
        // create, and the cast assumes it is this one.
        return (DialogWaitPaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wait_payment);
    }
}
