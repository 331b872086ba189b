/*
 * Holds typed references to the views of the app-info inner layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from
 * R.layout.zy_app_detail_appinfo_inner_layout and pass it to bind. bind looks up each child by id
 * in a fixed order and hands the results to the private constructor. A binding exists only if all
 * seventeen looked-up children are found; otherwise bind throws before any object is created.
 * Every field is final, so a binding always refers to the views of a single inflation.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.FollowTypeTwoView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyAppDetailAppinfoInnerLayoutBinding implements ViewBinding {

    @NonNull
    public final FollowTypeTwoView followTestTwo;

    /**
     * ivStar1 through ivStar5 are five separate image views, and bind requires each one, so a
     * layout with fewer star views fails to bind.
     */
    @NonNull
    public final HwImageView ivStar1;

    @NonNull
    public final HwImageView ivStar2;

    @NonNull
    public final HwImageView ivStar3;

    @NonNull
    public final HwImageView ivStar4;

    @NonNull
    public final HwImageView ivStar5;

    /**
     * layoutContent is not looked up as a child: bind passes the root ConstraintLayout for it. It
     * is therefore the same object getRoot returns, and changing its visibility or padding affects
     * the whole layout.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutUserRating;

    @NonNull
    public final LinearLayout llLabelContent;

    /**
     * rootView is private and reachable only through getRoot; it is the view passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvLabelList;

    @NonNull
    public final RelativeLayout rvName;

    @NonNull
    public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

    @NonNull
    public final HwTextView tvAppScore;

    @NonNull
    public final HwTextView zyAppDetailAdChecking;

    /**
     * The Barrier is a ConstraintLayout helper view, yet bind still requires it by id like any
     * visible child.
     */
    @NonNull
    public final Barrier zyAppDetailBarrier;

    @NonNull
    public final ClickImageView zyAppDetailIcon;

    @NonNull
    public final HwTextView zyAppDetailName;

    @NonNull
    public final HwTextView zyAppDetailPayment;

    /**
     * Inflates with no parent and without attaching, so the returned root gets no layout params
     * from a parent and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ZyAppDetailAppinfoInnerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Takes the root first and then the children in bind's lookup order, except that the eighth
     * argument is the root again, for layoutContent. Swapping two arguments of the same type, such
     * as the four HwTextView ones, compiles but binds the wrong views.
     */
    private ZyAppDetailAppinfoInnerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FollowTypeTwoView followTypeTwoView, @NonNull HwImageView hwImageView, @NonNull HwImageView hwImageView2, @NonNull HwImageView hwImageView3, @NonNull HwImageView hwImageView4, @NonNull HwImageView hwImageView5, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout, @NonNull SellingPointNewTypeLayout sellingPointNewTypeLayout, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull Barrier barrier, @NonNull ClickImageView clickImageView, @NonNull HwTextView hwTextView3, @NonNull HwTextView hwTextView4) {
        this.rootView = constraintLayout;
        this.followTestTwo = followTypeTwoView;
        this.ivStar1 = hwImageView;
        this.ivStar2 = hwImageView2;
        this.ivStar3 = hwImageView3;
        this.ivStar4 = hwImageView4;
        this.ivStar5 = hwImageView5;
        this.layoutContent = constraintLayout2;
        this.layoutUserRating = constraintLayout3;
        this.llLabelContent = linearLayout;
        this.rvLabelList = recyclerView;
        this.rvName = relativeLayout;
        this.sellingPointNewTypeContainer = sellingPointNewTypeLayout;
        this.tvAppScore = hwTextView;
        this.zyAppDetailAdChecking = hwTextView2;
        this.zyAppDetailBarrier = barrier;
        this.zyAppDetailIcon = clickImageView;
        this.zyAppDetailName = hwTextView3;
        this.zyAppDetailPayment = hwTextView4;
    }

    /**
     * Returns the same view that bind received, typed as ConstraintLayout through a covariant
     * return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so LayoutInflater uses viewGroup only
     * to create layout params and returns the inflated root itself, not the parent. When z is true
     * the root is then added to viewGroup by hand, so z true needs a non-null viewGroup; with z
     * false the caller attaches the view later.
     */
    @NonNull
    public static ZyAppDetailAppinfoInnerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zy_app_detail_appinfo_inner_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attaching, so if a child is missing the exception is thrown after
        // the root is already inside viewGroup.
        return bind(inflate);
    }

    /**
     * Binds an already inflated tree without inflating anything. view must be this layout's
     * ConstraintLayout root, or the cast further down throws ClassCastException.
     */
    @NonNull
    public static ZyAppDetailAppinfoInnerLayoutBinding bind(@NonNull View view) {
        // id is reassigned just before every lookup, so when a lookup returns null the variable
        // still holds the id that failed and the exception below can name it. For example, if
        // ivStar3 is absent, follow_test_two, ivStar1 and ivStar2 are found, id equals
        // R.id.ivStar3, and the message ends with that resource's name.
        int id = R.id.follow_test_two;
        // ViewBindings.findChildViewById searches under view rather than at view itself, and the
        // cast throws ClassCastException if the view with this id has another type.
        FollowTypeTwoView followTypeTwoView = (FollowTypeTwoView) ViewBindings.findChildViewById(view, id);
        if (followTypeTwoView != null) {
            id = R.id.ivStar1;
            HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (hwImageView != null) {
                id = R.id.ivStar2;
                HwImageView hwImageView2 = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (hwImageView2 != null) {
                    id = R.id.ivStar3;
                    HwImageView hwImageView3 = (HwImageView) ViewBindings.findChildViewById(view, id);
                    if (hwImageView3 != null) {
                        id = R.id.ivStar4;
                        HwImageView hwImageView4 = (HwImageView) ViewBindings.findChildViewById(view, id);
                        if (hwImageView4 != null) {
                            id = R.id.ivStar5;
                            HwImageView hwImageView5 = (HwImageView) ViewBindings.findChildViewById(view, id);
                            if (hwImageView5 != null) {
                                // The root is cast here, after the star lookups, and serves both
                                // as rootView and as layoutContent.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                id = R.id.layoutUserRating;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout2 != null) {
                                    id = R.id.ll_label_content;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.rv_label_list;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.rv_name;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (relativeLayout != null) {
                                                id = R.id.selling_point_new_type_container;
                                                SellingPointNewTypeLayout sellingPointNewTypeLayout = (SellingPointNewTypeLayout) ViewBindings.findChildViewById(view, id);
                                                if (sellingPointNewTypeLayout != null) {
                                                    id = R.id.tvAppScore;
                                                    HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                    if (hwTextView != null) {
                                                        id = R.id.zy_app_detail_ad_checking;
                                                        HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                        if (hwTextView2 != null) {
                                                            id = R.id.zy_app_detail_barrier;
                                                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                            if (barrier != null) {
                                                                id = R.id.zy_app_detail_icon;
                                                                ClickImageView clickImageView = (ClickImageView) ViewBindings.findChildViewById(view, id);
                                                                if (clickImageView != null) {
                                                                    id = R.id.zy_app_detail_name;
                                                                    HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (hwTextView3 != null) {
                                                                        id = R.id.zy_app_detail_payment;
                                                                        HwTextView hwTextView4 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (hwTextView4 != null) {
                                                                            // constraintLayout appears twice: first as rootView,
                                                                            // then as layoutContent.
                                                                            return new ZyAppDetailAppinfoInnerLayoutBinding(constraintLayout, followTypeTwoView, hwImageView, hwImageView2, hwImageView3, hwImageView4, hwImageView5, constraintLayout, constraintLayout2, linearLayout, recyclerView, relativeLayout, sellingPointNewTypeLayout, hwTextView, hwTextView2, barrier, clickImageView, hwTextView3, hwTextView4);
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
        // Reached when any lookup returns null, so no partial binding is ever returned.
        // getResourceName turns the numeric id into a readable package:id/name string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
