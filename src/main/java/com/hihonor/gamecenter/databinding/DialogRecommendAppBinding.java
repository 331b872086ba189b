/*
 * Gives typed access to the views of the dialog_recommend_app layout: the root ConstraintLayout
 * plus twelve child views found by id. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every required child and builds the object through the private constructor. All fields are
 * final, so one instance stays tied to one view tree, and getRoot returns the view the lookups
 * started from.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Instances only come from bind, since the constructor is private, so a returned binding has every
 * view field below set to a non-null view.
 */
public final class DialogRecommendAppBinding implements ViewBinding {

    @NonNull
    public final HwButton buttonNegative;

    @NonNull
    public final HwButton buttonPositive;

    @NonNull
    public final HwCardView cardView;

    @NonNull
    public final ConstraintLayout constTitle;

    @NonNull
    public final FrameLayout containerRecycle;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final HwImageView ivTopGame;

    @NonNull
    public final LinearLayout linearBtn;

    @NonNull
    public final HwTextView mainTitle;

    /**
     * The view passed to bind, kept private and exposed through getRoot as the dialog's top-level
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final HwTextView secondTitle;

    @NonNull
    public final HwTextView startUpListNetTip;

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to build layout
     * params from, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true the new view is added to viewGroup, so viewGroup must be non-null in that
     * case or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent while returning the inflated root itself rather than the parent, which is the
        // view bind expects.
        View inflate = layoutInflater.inflate(R.layout.dialog_recommend_app, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order differs from field order (the recycler view comes after mainTitle here), and
     * bind passes its arguments in exactly this order, so reordering one means changing the other.
     */
    private DialogRecommendAppBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwButton buttonNegative, @NonNull HwButton buttonPositive, @NonNull HwCardView cardView, @NonNull ConstraintLayout constTitle, @NonNull FrameLayout containerRecycle, @NonNull ConstraintLayout content, @NonNull HwImageView ivTopGame, @NonNull LinearLayout linearBtn, @NonNull HwTextView mainTitle, @NonNull HwRecyclerView hwRecyclerView, @NonNull HwTextView secondTitle, @NonNull HwTextView startUpListNetTip) {
        this.rootView = constraintLayout;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.cardView = cardView;
        this.constTitle = constTitle;
        this.containerRecycle = containerRecycle;
        this.content = content;
        this.ivTopGame = ivTopGame;
        this.linearBtn = linearBtn;
        this.mainTitle = mainTitle;
        this.recyclerView = hwRecyclerView;
        this.secondTitle = secondTitle;
        this.startUpListNetTip = startUpListNetTip;
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only if all twelve are
     * found. The root is cast to ConstraintLayout, so a view of another type fails with
     * ClassCastException instead.
     */
    @NonNull
    public static DialogRecommendAppBinding bind(@NonNull View view) {
        // i always holds the id being searched, so the first null lookup is the one reported. For
        // example, if button_negative is found but button_positive is not, i is
        // R.id.button_positive and the message names that view.
        int i = R.id.button_negative;
        HwButton hwButton = (HwButton) ViewBindings.findChildViewById(view, R.id.button_negative);
        if (hwButton != null) {
            i = R.id.button_positive;
            HwButton hwButton2 = (HwButton) ViewBindings.findChildViewById(view, R.id.button_positive);
            if (hwButton2 != null) {
                i = R.id.cardView;
                HwCardView hwCardView = (HwCardView) ViewBindings.findChildViewById(view, R.id.cardView);
                if (hwCardView != null) {
                    i = R.id.const_title;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.const_title);
                    if (constraintLayout != null) {
                        i = R.id.container_recycle;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_recycle);
                        if (frameLayout != null) {
                            i = R.id.content;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content);
                            if (constraintLayout2 != null) {
                                i = R.id.iv_top_game;
                                HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, R.id.iv_top_game);
                                if (hwImageView != null) {
                                    i = R.id.linear_btn;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_btn);
                                    if (linearLayout != null) {
                                        i = R.id.main_title;
                                        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, R.id.main_title);
                                        if (hwTextView != null) {
                                            i = R.id.recycler_view;
                                            HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                            if (hwRecyclerView != null) {
                                                i = R.id.second_title;
                                                HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, R.id.second_title);
                                                if (hwTextView2 != null) {
                                                    i = R.id.start_up_list_net_tip;
                                                    HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, R.id.start_up_list_net_tip);
                                                    if (hwTextView3 != null) {
                                                        // Reached only when every lookup returned a view,
                                                        // with the arguments in the constructor's parameter
                                                        // order.
                                                        return new DialogRecommendAppBinding((ConstraintLayout) view, hwButton, hwButton2, hwCardView, constraintLayout, frameLayout, constraintLayout2, hwImageView, linearLayout, hwTextView, hwRecyclerView, hwTextView2, hwTextView3);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
