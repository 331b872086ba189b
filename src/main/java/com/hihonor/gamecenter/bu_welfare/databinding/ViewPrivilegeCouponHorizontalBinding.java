/*
 * Binds the horizontal privilege coupon layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up ten required children by ID under the root. bind then hands
 * them, with the root cast to ConstraintLayout, to the private constructor. The lookups run in a
 * fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException instead of a null result.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewPrivilegeCouponHorizontalBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever findChildViewById returns for
     * coupon_background without a cast.
     */
    @NonNull
    public final View couponBackground;
    @NonNull
    public final ConstraintLayout couponLeft;
    @NonNull
    public final HwTextView couponName;
    @NonNull
    public final HwTextView couponStatus;
    @NonNull
    public final ConstraintLayout couponStatusContent;
    @NonNull
    public final ConstraintLayout rlMoney;
    /**
     * Private and exposed only through getRoot. This is the view passed to bind itself, not a
     * child found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HwTextView tvMoney;
    @NonNull
    public final HwTextView tvMoneyRight;
    @NonNull
    public final HwTextView tvPrice;
    @NonNull
    public final HwTextView tvPriceRight;

    @NonNull
    public static ViewPrivilegeCouponHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the returned root is detached and gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPrivilegeCouponHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and attaches by hand below, so the View returned here
        // is the layout root rather than the parent, which bind needs because it casts that view
        // to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.view_privilege_coupon_horizontal, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws. With z false, a non-null
        // viewGroup only supplies layout params during inflation.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters are ordered root first, then children in the order bind finds them, which differs
     * from the field declaration order.
     */
    private ViewPrivilegeCouponHorizontalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull HwTextView hwTextView3, @NonNull HwTextView hwTextView4, @NonNull HwTextView hwTextView5, @NonNull HwTextView hwTextView6) {
        this.rootView = constraintLayout;
        this.couponBackground = view;
        this.couponLeft = constraintLayout2;
        this.couponName = hwTextView;
        this.couponStatus = hwTextView2;
        this.couponStatusContent = constraintLayout3;
        this.rlMoney = constraintLayout4;
        this.tvMoney = hwTextView3;
        this.tvMoneyRight = hwTextView4;
        this.tvPrice = hwTextView5;
        this.tvPriceRight = hwTextView6;
    }

    @NonNull
    public static ViewPrivilegeCouponHorizontalBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // that view's ID for the exception message. For example, if coupon_status is absent, the
        // first three lookups succeed, id stays R.id.coupon_status, and the message names that
        // resource.
        int id = R.id.coupon_background;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.coupon_left;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.coupon_name;
                HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
                if (hwTextView != null) {
                    id = R.id.coupon_status;
                    HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, id);
                    if (hwTextView2 != null) {
                        id = R.id.coupon_status_content;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null) {
                            id = R.id.rl_money;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout3 != null) {
                                id = R.id.tv_money;
                                HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                if (hwTextView3 != null) {
                                    id = R.id.tv_money_right;
                                    HwTextView hwTextView4 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                    if (hwTextView4 != null) {
                                        id = R.id.tv_price;
                                        HwTextView hwTextView5 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                        if (hwTextView5 != null) {
                                            id = R.id.tv_price_right;
                                            HwTextView hwTextView6 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                            if (hwTextView6 != null) {
                                                // The root is cast here, so a view that is not a
                                                // ConstraintLayout throws ClassCastException even
                                                // when all ten children exist.
                                                return new ViewPrivilegeCouponHorizontalBinding((ConstraintLayout) view, findChildViewById, constraintLayout, hwTextView, hwTextView2, constraintLayout2, constraintLayout3, hwTextView3, hwTextView4, hwTextView5, hwTextView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
