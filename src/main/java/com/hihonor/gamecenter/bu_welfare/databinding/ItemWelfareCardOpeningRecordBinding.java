/*
 * Gives typed access to every view of the item_welfare_card_opening_record layout: five barriers,
 * two nested ConstraintLayouts, an icon, a guideline and eleven text views, so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and passes them all to the private constructor. Once built, the object
 * never changes, and its fields point at the same live views the layout holds, so anything set
 * through a field shows on screen.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareCardOpeningRecordBinding implements ViewBinding {
    /**
     * The five Barrier fields are each found by their own id in bind. The constructor runs only
     * after all of them were found, so none is null here. If the layout lacks any one of them,
     * bind throws and no binding exists.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrierNextType;
    @NonNull
    public final Barrier barrierNextValid;
    @NonNull
    public final Barrier barrierOpeningSource;
    @NonNull
    public final Barrier barrierOpeningTime;
    /**
     * These two ConstraintLayouts are found by id below the root. They are separate objects from
     * rootView, which is the root itself and is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout clCardOpeningRecordServiceInfo;
    @NonNull
    public final ConstraintLayout clCardOpeningRecordServiceTitle;
    @NonNull
    public final HwImageView ivCardOpeningRecordServiceIcon;
    /**
     * The Guideline is held like any other child. The binding only keeps the reference and does
     * not read or move its position.
     */
    @NonNull
    public final Guideline lineMaxTitleWidth;
    /**
     * This is the view given to bind, cast to ConstraintLayout. It is private, and getRoot is the
     * only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * There are eleven HwTextView fields. Apart from this one, they come as five pairs: a base
     * name, and the same name with a Name suffix. Each field has its own id, and bind checks each
     * id separately.
     */
    @NonNull
    public final HwTextView tvCardOpeningRecordName;
    @NonNull
    public final HwTextView tvCardOpeningRecordOpeningSource;
    @NonNull
    public final HwTextView tvCardOpeningRecordOpeningSourceName;
    @NonNull
    public final HwTextView tvCardOpeningRecordOpeningTime;
    @NonNull
    public final HwTextView tvCardOpeningRecordOpeningTimeName;
    @NonNull
    public final HwTextView tvCardOpeningRecordPayment;
    @NonNull
    public final HwTextView tvCardOpeningRecordPaymentName;
    @NonNull
    public final HwTextView tvCardOpeningRecordType;
    @NonNull
    public final HwTextView tvCardOpeningRecordTypeName;
    @NonNull
    public final HwTextView tvCardOpeningRecordValid;
    @NonNull
    public final HwTextView tvCardOpeningRecordValidName;

    /**
     * Returns the root that bind received. When inflate was called with attachToParent false, the
     * view has no parent yet, and the caller must add it to one.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params built
     * for any parent, and the caller has to place the view itself.
     */
    @NonNull
    public static ItemWelfareCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * viewGroup goes to the inflater only so the root's layout params match that parent.
     * attachToRoot is always false, so the inflater returns the layout root itself and not the
     * parent. Attaching, when requested, is done by the explicit addView below. Passing true for
     * attachToParent requires a non-null viewGroup, because addView is called on it directly.
     */
    @NonNull
    public static ItemWelfareCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_welfare_card_opening_record, viewGroup, false);
        // The view is added before bind runs. If a lookup in bind then fails, the view stays
        // attached to viewGroup while the exception propagates.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null. It only stores references and does no lookups.
     */
    private ItemWelfareCardOpeningRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull Barrier barrierNextType, @NonNull Barrier barrierNextValid, @NonNull Barrier barrierOpeningSource, @NonNull Barrier barrierOpeningTime, @NonNull ConstraintLayout clCardOpeningRecordServiceInfo, @NonNull ConstraintLayout clCardOpeningRecordServiceTitle, @NonNull HwImageView ivCardOpeningRecordServiceIcon, @NonNull Guideline lineMaxTitleWidth, @NonNull HwTextView tvCardOpeningRecordName, @NonNull HwTextView tvCardOpeningRecordOpeningSource, @NonNull HwTextView tvCardOpeningRecordOpeningSourceName, @NonNull HwTextView tvCardOpeningRecordOpeningTime, @NonNull HwTextView tvCardOpeningRecordOpeningTimeName, @NonNull HwTextView tvCardOpeningRecordPayment, @NonNull HwTextView tvCardOpeningRecordPaymentName, @NonNull HwTextView tvCardOpeningRecordType, @NonNull HwTextView tvCardOpeningRecordTypeName, @NonNull HwTextView tvCardOpeningRecordValid, @NonNull HwTextView tvCardOpeningRecordValidName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierNextType = barrierNextType;
        this.barrierNextValid = barrierNextValid;
        this.barrierOpeningSource = barrierOpeningSource;
        this.barrierOpeningTime = barrierOpeningTime;
        this.clCardOpeningRecordServiceInfo = clCardOpeningRecordServiceInfo;
        this.clCardOpeningRecordServiceTitle = clCardOpeningRecordServiceTitle;
        this.ivCardOpeningRecordServiceIcon = ivCardOpeningRecordServiceIcon;
        this.lineMaxTitleWidth = lineMaxTitleWidth;
        this.tvCardOpeningRecordName = tvCardOpeningRecordName;
        this.tvCardOpeningRecordOpeningSource = tvCardOpeningRecordOpeningSource;
        this.tvCardOpeningRecordOpeningSourceName = tvCardOpeningRecordOpeningSourceName;
        this.tvCardOpeningRecordOpeningTime = tvCardOpeningRecordOpeningTime;
        this.tvCardOpeningRecordOpeningTimeName = tvCardOpeningRecordOpeningTimeName;
        this.tvCardOpeningRecordPayment = tvCardOpeningRecordPayment;
        this.tvCardOpeningRecordPaymentName = tvCardOpeningRecordPaymentName;
        this.tvCardOpeningRecordType = tvCardOpeningRecordType;
        this.tvCardOpeningRecordTypeName = tvCardOpeningRecordTypeName;
        this.tvCardOpeningRecordValid = tvCardOpeningRecordValid;
        this.tvCardOpeningRecordValidName = tvCardOpeningRecordValidName;
    }

    /**
     * Takes an already inflated root and finds each required child by id beneath it. The lookups
     * run in a fixed order, each nested inside the success of the one before. id is reassigned
     * before every lookup, so after the first miss it still holds the id that failed. The root is
     * cast to ConstraintLayout only in the final return, so a root of another type throws
     * ClassCastException and not the NullPointerException below.
     */
    @NonNull
    public static ItemWelfareCardOpeningRecordBinding bind(@NonNull View view) {
        // id starts at the first id checked. If the barrier is missing, the throw at the end names
        // R.id.barrier.
        int id = R.id.barrier;
        // findChildViewById returns null when no view under the root has the id. If a view of
        // another type carries the id, the Barrier cast throws ClassCastException instead.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.barrier_next_type;
            Barrier barrierNextType = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrierNextType != null) {
                id = R.id.barrier_next_valid;
                Barrier barrierNextValid = (Barrier) ViewBindings.findChildViewById(view, id);
                if (barrierNextValid != null) {
                    id = R.id.barrier_opening_source;
                    Barrier barrierOpeningSource = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (barrierOpeningSource != null) {
                        id = R.id.barrier_opening_time;
                        Barrier barrierOpeningTime = (Barrier) ViewBindings.findChildViewById(view, id);
                        if (barrierOpeningTime != null) {
                            // Every lookup starts from the outer root. findChildViewById calls
                            // findViewById on each direct child, so views nested at any depth
                            // inside these sub-layouts are still found by the searches that
                            // follow.
                            id = R.id.cl_card_opening_record_service_info;
                            ConstraintLayout clCardOpeningRecordServiceInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (clCardOpeningRecordServiceInfo != null) {
                                id = R.id.cl_card_opening_record_service_title;
                                ConstraintLayout clCardOpeningRecordServiceTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (clCardOpeningRecordServiceTitle != null) {
                                    id = R.id.iv_card_opening_record_service_icon;
                                    HwImageView ivCardOpeningRecordServiceIcon = (HwImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivCardOpeningRecordServiceIcon != null) {
                                        id = R.id.line_max_title_width;
                                        Guideline lineMaxTitleWidth = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (lineMaxTitleWidth != null) {
                                            // The eleven text lookups follow the same pattern.
                                            // Reordering them changes only which id is reported
                                            // when more than one is missing, because the first
                                            // miss stops the chain.
                                            id = R.id.tv_card_opening_record_name;
                                            HwTextView tvCardOpeningRecordName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvCardOpeningRecordName != null) {
                                                id = R.id.tv_card_opening_record_opening_source;
                                                HwTextView tvCardOpeningRecordOpeningSource = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCardOpeningRecordOpeningSource != null) {
                                                    id = R.id.tv_card_opening_record_opening_source_name;
                                                    HwTextView tvCardOpeningRecordOpeningSourceName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvCardOpeningRecordOpeningSourceName != null) {
                                                        id = R.id.tv_card_opening_record_opening_time;
                                                        HwTextView tvCardOpeningRecordOpeningTime = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvCardOpeningRecordOpeningTime != null) {
                                                            id = R.id.tv_card_opening_record_opening_time_name;
                                                            HwTextView tvCardOpeningRecordOpeningTimeName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvCardOpeningRecordOpeningTimeName != null) {
                                                                id = R.id.tv_card_opening_record_payment;
                                                                HwTextView tvCardOpeningRecordPayment = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvCardOpeningRecordPayment != null) {
                                                                    id = R.id.tv_card_opening_record_payment_name;
                                                                    HwTextView tvCardOpeningRecordPaymentName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvCardOpeningRecordPaymentName != null) {
                                                                        id = R.id.tv_card_opening_record_type;
                                                                        HwTextView tvCardOpeningRecordType = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvCardOpeningRecordType != null) {
                                                                            id = R.id.tv_card_opening_record_type_name;
                                                                            HwTextView tvCardOpeningRecordTypeName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvCardOpeningRecordTypeName != null) {
                                                                                id = R.id.tv_card_opening_record_valid;
                                                                                HwTextView tvCardOpeningRecordValid = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvCardOpeningRecordValid != null) {
                                                                                    id = R.id.tv_card_opening_record_valid_name;
                                                                                    HwTextView tvCardOpeningRecordValidName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvCardOpeningRecordValidName != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The root goes first and is cast to
                                                                                        // ConstraintLayout here.
                                                                                        return new ItemWelfareCardOpeningRecordBinding((ConstraintLayout) view, barrier, barrierNextType, barrierNextValid, barrierOpeningSource, barrierOpeningTime, clCardOpeningRecordServiceInfo, clCardOpeningRecordServiceTitle, ivCardOpeningRecordServiceIcon, lineMaxTitleWidth, tvCardOpeningRecordName, tvCardOpeningRecordOpeningSource, tvCardOpeningRecordOpeningSourceName, tvCardOpeningRecordOpeningTime, tvCardOpeningRecordOpeningTimeName, tvCardOpeningRecordPayment, tvCardOpeningRecordPaymentName, tvCardOpeningRecordType, tvCardOpeningRecordTypeName, tvCardOpeningRecordValid, tvCardOpeningRecordValidName);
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
                    }
                }
            }
        }
        // Any failed lookup falls through to this line, with id holding the missing view's id.
        // getResourceName turns that number into its package:type/entry name. For example, if
        // tv_card_opening_record_payment_name is absent, the message ends with
        // id/tv_card_opening_record_payment_name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
