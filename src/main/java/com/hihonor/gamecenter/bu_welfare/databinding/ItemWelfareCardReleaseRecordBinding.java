/*
 * Gives typed access to the item_welfare_card_release_record layout: its images, text views, an
 * inner RecyclerView, a nested ConstraintLayout and two plain Views. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only once all twelve are found; otherwise it throws, naming the first id
 * that was missing.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareCardReleaseRecordBinding implements ViewBinding {
    @NonNull
    public final HwImageView copyImage;
    /**
     * itemBg and spaceView are typed as plain View. bind stores them without a cast, so a view of
     * any type carrying these ids is accepted.
     */
    @NonNull
    public final View itemBg;
    @NonNull
    public final HwTextView recordCouponNum;
    @NonNull
    public final HwTextView recordEndTime;
    @NonNull
    public final ConstraintLayout recordEndTimeContent;
    @NonNull
    public final HwImageView recordIcon;
    /**
     * The binding only holds this RecyclerView. It sets neither an adapter nor a layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView recordInnerList;
    @NonNull
    public final HwTextView recordSummary;
    @NonNull
    public final HwTextView recordTime;
    @NonNull
    public final HwTextView recordTitle;
    @NonNull
    public final HwTextView recordTotalMoney;
    /**
     * This is the view given to bind, cast to ConstraintLayout, and it is reached only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View spaceView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWelfareCardReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so layout params are built for it. attachToRoot stays false, and
     * attaching is done by addView, which needs a non-null viewGroup when attachToParent is true.
     */
    @NonNull
    public static ItemWelfareCardReleaseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_welfare_card_release_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ItemWelfareCardReleaseRecordBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView copyImage, @NonNull View itemBg, @NonNull HwTextView recordCouponNum, @NonNull HwTextView recordEndTime, @NonNull ConstraintLayout recordEndTimeContent, @NonNull HwImageView recordIcon, @NonNull RecyclerView recordInnerList, @NonNull HwTextView recordSummary, @NonNull HwTextView recordTime, @NonNull HwTextView recordTitle, @NonNull HwTextView recordTotalMoney, @NonNull View spaceView) {
        this.rootView = rootView;
        this.copyImage = copyImage;
        this.itemBg = itemBg;
        this.recordCouponNum = recordCouponNum;
        this.recordEndTime = recordEndTime;
        this.recordEndTimeContent = recordEndTimeContent;
        this.recordIcon = recordIcon;
        this.recordInnerList = recordInnerList;
        this.recordSummary = recordSummary;
        this.recordTime = recordTime;
        this.recordTitle = recordTitle;
        this.recordTotalMoney = recordTotalMoney;
        this.spaceView = spaceView;
    }

    /**
     * Most views get one nested if each. The item_bg and space_view lookups instead sit inside the
     * if conditions, with id assigned inside the call, so id is updated before each of those
     * lookups runs.
     */
    @NonNull
    public static ItemWelfareCardReleaseRecordBinding bind(@NonNull View view) {
        // Declared here because they are assigned inside the if conditions below, not in
        // statements of their own.
        View itemBg;
        View spaceView;
        int id = R.id.copy_image;
        HwImageView copyImage = (HwImageView) ViewBindings.findChildViewById(view, id);
        // The && short-circuits, so item_bg is searched only when copyImage was found. id becomes
        // R.id.item_bg before that search, so a miss on either view leaves id naming the one that
        // failed.
        if (copyImage != null && (itemBg = ViewBindings.findChildViewById(view, (id = R.id.item_bg))) != null) {
            id = R.id.record_coupon_num;
            HwTextView recordCouponNum = (HwTextView) ViewBindings.findChildViewById(view, id);
            if (recordCouponNum != null) {
                id = R.id.record_end_time;
                HwTextView recordEndTime = (HwTextView) ViewBindings.findChildViewById(view, id);
                if (recordEndTime != null) {
                    id = R.id.record_end_time_content;
                    ConstraintLayout recordEndTimeContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (recordEndTimeContent != null) {
                        id = R.id.record_icon;
                        HwImageView recordIcon = (HwImageView) ViewBindings.findChildViewById(view, id);
                        if (recordIcon != null) {
                            id = R.id.record_inner_list;
                            RecyclerView recordInnerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recordInnerList != null) {
                                id = R.id.record_summary;
                                HwTextView recordSummary = (HwTextView) ViewBindings.findChildViewById(view, id);
                                if (recordSummary != null) {
                                    id = R.id.record_time;
                                    HwTextView recordTime = (HwTextView) ViewBindings.findChildViewById(view, id);
                                    if (recordTime != null) {
                                        id = R.id.record_title;
                                        HwTextView recordTitle = (HwTextView) ViewBindings.findChildViewById(view, id);
                                        if (recordTitle != null) {
                                            id = R.id.record_total_money;
                                            HwTextView recordTotalMoney = (HwTextView) ViewBindings.findChildViewById(view, id);
                                            // Same form as the item_bg check. If recordTotalMoney
                                            // is missing, id is still R.id.record_total_money;
                                            // otherwise it is R.id.space_view before the final
                                            // lookup.
                                            if (recordTotalMoney != null && (spaceView = ViewBindings.findChildViewById(view, (id = R.id.space_view))) != null) {
                                                return new ItemWelfareCardReleaseRecordBinding((ConstraintLayout) view, copyImage, itemBg, recordCouponNum, recordEndTime, recordEndTimeContent, recordIcon, recordInnerList, recordSummary, recordTime, recordTitle, recordTotalMoney, spaceView);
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
        // Every failed lookup ends here. getResourceName turns id into its resource name, so the
        // message names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
