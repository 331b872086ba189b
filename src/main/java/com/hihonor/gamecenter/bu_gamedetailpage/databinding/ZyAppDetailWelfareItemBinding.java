/*
 * Binds one welfare list item: a ConstraintLayout root containing a card, a divider, a receive
 * button, three text views and an icon. inflate builds it from R.layout.zy_app_detail_welfare_item
 * with attachToRoot false, and bind collects the seven children in a fixed order. The root is
 * exposed both through getRoot and as rootItem. Once the binding exists each view reference is
 * final and non-null, because bind throws instead of returning a partial result.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyAppDetailWelfareItemBinding implements ViewBinding {

    @NonNull
    public final HwCardView cardView;

    /**
     * rootItem is the root ConstraintLayout itself, identical to rootView, and is not looked up by
     * id.
     */
    @NonNull
    public final ConstraintLayout rootItem;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View type, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View viewDivideLine;

    @NonNull
    public final HwButton zyAppDetailWelfareReceive;

    @NonNull
    public final HwTextView zyWelfareGiftInfo;

    @NonNull
    public final HwTextView zyWelfareGiftName;

    @NonNull
    public final HwTextView zyWelfareGradeInfo;

    @NonNull
    public final HwImageView zyWelfareIcon;

    @NonNull
    public static ZyAppDetailWelfareItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root comes first and again third, for rootItem. The three HwTextView parameters map in
     * order to gift info, gift name and grade info, matching bind's lookup order, so reordering
     * them would silently swap the texts.
     */
    private ZyAppDetailWelfareItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwCardView hwCardView, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull HwButton hwButton, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull HwTextView hwTextView3, @NonNull HwImageView hwImageView) {
        this.rootView = constraintLayout;
        this.cardView = hwCardView;
        this.rootItem = constraintLayout2;
        this.viewDivideLine = view;
        this.zyAppDetailWelfareReceive = hwButton;
        this.zyWelfareGiftInfo = hwTextView;
        this.zyWelfareGiftName = hwTextView2;
        this.zyWelfareGradeInfo = hwTextView3;
        this.zyWelfareIcon = hwImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With z false the caller must attach the returned root itself. With z true, viewGroup must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static ZyAppDetailWelfareItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zy_app_detail_welfare_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZyAppDetailWelfareItemBinding bind(@NonNull View view) {
        // Each lookup first stores its id, so the final exception can name whichever child was
        // absent. For example, if zy_welfare_gift_name is missing, cardView, view_divide_line, the
        // button and zy_welfare_gift_info have been found, and id equals
        // R.id.zy_welfare_gift_name.
        int id = R.id.cardView;
        HwCardView hwCardView = (HwCardView) ViewBindings.findChildViewById(view, id);
        if (hwCardView != null) {
            // The root is cast only after cardView is found, so a missing cardView is reported
            // even if the root is the wrong type.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.view_divide_line;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.zy_app_detail_welfare_receive;
                HwButton hwButton = (HwButton) ViewBindings.findChildViewById(view, id);
                if (hwButton != null) {
                    id = R.id.zy_welfare_gift_info;
                    HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
                    if (hwTextView != null) {
                        id = R.id.zy_welfare_gift_name;
                        HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, id);
                        if (hwTextView2 != null) {
                            id = R.id.zy_welfare_grade_info;
                            HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, id);
                            if (hwTextView3 != null) {
                                id = R.id.zy_welfare_icon;
                                HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
                                if (hwImageView != null) {
                                    // constraintLayout fills both the rootView and rootItem slots.
                                    return new ZyAppDetailWelfareItemBinding(constraintLayout, hwCardView, constraintLayout, findChildViewById, hwButton, hwTextView, hwTextView2, hwTextView3, hwImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the seven lookups returns null; getResourceName turns the stored id
        // into the readable resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
