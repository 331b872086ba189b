/*
 * Binds the sixteen views of the equity statement coupon card layout by id under a root view,
 * using the view binding library instead of data binding, so there are no variables, flags or
 * rebinds. inflate attaches the layout to the parent and binds the parent itself, which becomes
 * the root. bind looks the views up one at a time in a fixed order and builds the binding only
 * when all of them are present; the first missing view stops the lookup with an exception that
 * names its resource.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Final, and built only through bind; unlike the data binding classes, it keeps no dirty state and
 * never rebinds.
 */
public final class ItemCardEquityStatementCouponBinding implements ViewBinding {
    /**
     * applicableContent, couponBackground and couponStatusContent are held as plain View, so only
     * View methods are available on them without a cast.
     */
    @NonNull
    public final View applicableContent;

    @NonNull
    public final HwImageView applicableImage;

    @NonNull
    public final HwRecyclerView applicableRecyclerview;

    @NonNull
    public final HwTextView applicableTitle;

    @NonNull
    public final View couponBackground;

    @NonNull
    public final HwTextView couponCurrencySymbol;

    @NonNull
    public final HwTextView couponDesc;

    @NonNull
    public final HwTextView couponName;

    @NonNull
    public final HwTextView couponPrice;

    @NonNull
    public final HwButton couponSee;

    @NonNull
    public final HwTextView couponStatus;

    @NonNull
    public final View couponStatusContent;

    @NonNull
    public final HwImageView image;

    @NonNull
    public final ConstraintLayout llPrice;

    @NonNull
    public final HwTextView rightDesc;

    /**
     * The view that bind was called on; after inflate this is the parent that was passed in, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final HwTextView title;

    /**
     * A null parent throws NullPointerException with the message "parent"; otherwise the layout is
     * added to viewGroup and the lookup runs under viewGroup.
     */
    @NonNull
    public static ItemCardEquityStatementCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.item_card_equity_statement_coupon, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Each level of nesting checks one view, and i is updated before each lookup, so it always
     * holds the id of the view just tried.
     */
    @NonNull
    public static ItemCardEquityStatementCouponBinding bind(@NonNull View view) {
        // Because only the first failure is reported, the order of lookups below decides which
        // view the exception names when several are absent.
        int i = R.id.applicable_content;
        // findChildViewById searches below view for the id and returns null when no such view
        // exists.
        View applicableContent = ViewBindings.findChildViewById(view, i);
        if (applicableContent != null) {
            i = R.id.applicable_image;
            HwImageView applicableImage = (HwImageView) ViewBindings.findChildViewById(view, i);
            if (applicableImage != null) {
                i = R.id.applicable_recyclerview;
                HwRecyclerView applicableRecyclerview = (HwRecyclerView) ViewBindings.findChildViewById(view, i);
                if (applicableRecyclerview != null) {
                    i = R.id.applicable_title;
                    HwTextView applicableTitle = (HwTextView) ViewBindings.findChildViewById(view, i);
                    if (applicableTitle != null) {
                        i = R.id.coupon_background;
                        View couponBackground = ViewBindings.findChildViewById(view, i);
                        if (couponBackground != null) {
                            i = R.id.coupon_currency_symbol;
                            HwTextView couponCurrencySymbol = (HwTextView) ViewBindings.findChildViewById(view, i);
                            if (couponCurrencySymbol != null) {
                                i = R.id.coupon_desc;
                                HwTextView couponDesc = (HwTextView) ViewBindings.findChildViewById(view, i);
                                if (couponDesc != null) {
                                    i = R.id.coupon_name;
                                    HwTextView couponName = (HwTextView) ViewBindings.findChildViewById(view, i);
                                    if (couponName != null) {
                                        i = R.id.coupon_price;
                                        HwTextView couponPrice = (HwTextView) ViewBindings.findChildViewById(view, i);
                                        if (couponPrice != null) {
                                            i = R.id.coupon_see;
                                            // The casts assume the views in the layout have these
                                            // types; a mismatch throws ClassCastException here
                                            // instead of the missing-view exception.
                                            HwButton couponSee = (HwButton) ViewBindings.findChildViewById(view, i);
                                            if (couponSee != null) {
                                                i = R.id.coupon_status;
                                                HwTextView couponStatus = (HwTextView) ViewBindings.findChildViewById(view, i);
                                                if (couponStatus != null) {
                                                    i = R.id.coupon_status_content;
                                                    View couponStatusContent = ViewBindings.findChildViewById(view, i);
                                                    if (couponStatusContent != null) {
                                                        i = R.id.image;
                                                        HwImageView image = (HwImageView) ViewBindings.findChildViewById(view, i);
                                                        if (image != null) {
                                                            i = R.id.ll_price;
                                                            ConstraintLayout llPrice = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (llPrice != null) {
                                                                i = R.id.right_desc;
                                                                HwTextView rightDesc = (HwTextView) ViewBindings.findChildViewById(view, i);
                                                                if (rightDesc != null) {
                                                                    i = R.id.title;
                                                                    HwTextView title = (HwTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (title != null) {
                                                                        // Reached only when all sixteen lookups have
                                                                        // returned a view; the arguments must stay in the
                                                                        // private constructor's order, since several share
                                                                        // the HwTextView or View type and a swap would still
                                                                        // compile.
                                                                        return new ItemCardEquityStatementCouponBinding(view, applicableContent, applicableImage, applicableRecyclerview, applicableTitle, couponBackground, couponCurrencySymbol, couponDesc, couponName, couponPrice, couponSee, couponStatus, couponStatusContent, image, llPrice, rightDesc, title);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to coupon_see is found but coupon_status is missing, i equals
        // R.id.coupon_status and the message is "Missing required view with ID: " followed by that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so every instance comes from bind, which has already checked that each view is
     * present.
     */
    private ItemCardEquityStatementCouponBinding(@NonNull View view, @NonNull View applicableContent, @NonNull HwImageView applicableImage, @NonNull HwRecyclerView applicableRecyclerview, @NonNull HwTextView applicableTitle, @NonNull View couponBackground, @NonNull HwTextView couponCurrencySymbol, @NonNull HwTextView couponDesc, @NonNull HwTextView couponName, @NonNull HwTextView couponPrice, @NonNull HwButton couponSee, @NonNull HwTextView couponStatus, @NonNull View couponStatusContent, @NonNull HwImageView image, @NonNull ConstraintLayout llPrice, @NonNull HwTextView rightDesc, @NonNull HwTextView title) {
        this.rootView = view;
        this.applicableContent = applicableContent;
        this.applicableImage = applicableImage;
        this.applicableRecyclerview = applicableRecyclerview;
        this.applicableTitle = applicableTitle;
        this.couponBackground = couponBackground;
        this.couponCurrencySymbol = couponCurrencySymbol;
        this.couponDesc = couponDesc;
        this.couponName = couponName;
        this.couponPrice = couponPrice;
        this.couponSee = couponSee;
        this.couponStatus = couponStatus;
        this.couponStatusContent = couponStatusContent;
        this.image = image;
        this.llPrice = llPrice;
        this.rightDesc = rightDesc;
        this.title = title;
    }

    /**
     * Returns the view passed to bind, which after inflate is the parent group.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
