/*
 * Abstract data-binding base for the refund-entrance screen, exposing the account, nickname,
 * real-name and verified rows, the description text, the scroll container and the confirm button
 * with its wrapper. The activity variable is held in mActivity and marked @Bindable. A subclass
 * must implement setActivity so the layout's expressions can use the activity. The static inflate
 * and bind helpers pass R.layout.activity_refund_entrance and a component to the data-binding
 * library, which builds the concrete subclass. That subclass hands over the views through the
 * protected constructor.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

@SuppressWarnings("unchecked")
public abstract class ActivityRefundEntranceBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the activity the layout uses. It stays null until a subclass's setActivity assigns it,
     * so layout expressions must tolerate null.
     */
    @Bindable
    protected RefundEntranceActivity mActivity;

    /**
     * Row container for the account entry. The other cl fields hold the nickname, real-name and
     * verified rows in the same way.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAccount;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNickname;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRealName;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVerified;

    /**
     * Confirm button; flConfirmBtn below is the FrameLayout that wraps it.
     */
    @androidx.annotation.NonNull
    public final HwButton confirmBtn;

    @androidx.annotation.NonNull
    public final FrameLayout flConfirmBtn;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundDescription;

    /**
     * Scroll container for the page content.
     */
    @androidx.annotation.NonNull
    public final com.hihonor.uikit.hwscrollview.widget.HwScrollView scrollContent;

    /**
     * Each value view, such as tvAccount, pairs with a title view whose name ends in Title, for
     * example tvAccountTitle.
     */
    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAccount;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAccountTitle;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvNickname;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvNicknameTitle;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRealName;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRealNameTitle;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVerified;

    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVerifiedTitle;

    /**
     * Views arrive already located, in a fixed parameter order that a subclass must match exactly,
     * because several arguments share the same type and a swap would not fail to compile.
     */
    protected ActivityRefundEntranceBinding(java.lang.Object _bindingComponent, android.view.View _root,
            int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clAccount,
            androidx.constraintlayout.widget.ConstraintLayout clNickname,
            androidx.constraintlayout.widget.ConstraintLayout clRealName,
            androidx.constraintlayout.widget.ConstraintLayout clVerified,
            HwButton confirmBtn, FrameLayout flConfirmBtn,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundDescription,
            com.hihonor.uikit.hwscrollview.widget.HwScrollView scrollContent,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAccount,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvAccountTitle,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvNickname,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvNicknameTitle,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRealName,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvRealNameTitle,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVerified,
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvVerifiedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAccount = clAccount;
        this.clNickname = clNickname;
        this.clRealName = clRealName;
        this.clVerified = clVerified;
        this.confirmBtn = confirmBtn;
        this.flConfirmBtn = flConfirmBtn;
        this.refundDescription = refundDescription;
        this.scrollContent = scrollContent;
        this.tvAccount = tvAccount;
        this.tvAccountTitle = tvAccountTitle;
        this.tvNickname = tvNickname;
        this.tvNicknameTitle = tvNicknameTitle;
        this.tvRealName = tvRealName;
        this.tvRealNameTitle = tvRealNameTitle;
        this.tvVerified = tvVerified;
        this.tvVerifiedTitle = tvVerifiedTitle;
    }
    @androidx.annotation.NonNull
    public static ActivityRefundEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ActivityRefundEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with a null root and false passed by the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityRefundEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // The returned binding is the concrete subclass that the library created for this layout.
        return androidx.databinding.ViewDataBinding.<ActivityRefundEntranceBinding>inflateInternal(inflater, R.layout.activity_refund_entrance, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityRefundEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // When attachToRoot is true, the inflated view is added to root and the binding still
        // refers to the inflated layout.
        return androidx.databinding.ViewDataBinding.<ActivityRefundEntranceBinding>inflateInternal(inflater, R.layout.activity_refund_entrance, root, attachToRoot, component);
    }
    public static ActivityRefundEntranceBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an existing view hierarchy with the default component instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRefundEntranceBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Casting the base result fails if the view was inflated from some other layout.
        return (ActivityRefundEntranceBinding)bind(component, view, R.layout.activity_refund_entrance);
    }

    /**
     * Gets the bound activity.
     */
    @Nullable
    public RefundEntranceActivity getActivity() {
        // Returns null until setActivity has been called.
        return mActivity;
    }

    /**
     * Sets the activity variable used by the layout.
     */
    public abstract void setActivity(@Nullable RefundEntranceActivity activity);

}
