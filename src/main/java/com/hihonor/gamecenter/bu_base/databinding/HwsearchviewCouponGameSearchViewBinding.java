/*
 * Binds the hwsearchview_coupon_game_search_view layout to typed fields. inflate builds the tree
 * from that layout and optionally adds it to a parent, then bind walks the required children by
 * id, casting each to its widget type. The binding is constructed only when every lookup succeeds;
 * a missing child ends the walk with a NullPointerException naming its resource. The root
 * LinearLayout is exposed both through getRoot and as searchPlate, searchSrcText is typed as
 * HwSearchView.HwSearchAutoComplete, and searchSeparateLine is kept as a plain View.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwsearchview.widget.HwSearchView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Compared with the back-icon binding above, this one has no search-bar alias and no nested hint
 * binding, and it adds a separator view.
 */
public final class HwsearchviewCouponGameSearchViewBinding implements ViewBinding {
    /**
     * Same object as searchPlate; both come from the single cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwImageView hwsearchviewBackButton;

    @NonNull
    public final AppCompatImageView hwsearchviewBarcodeButton;

    @NonNull
    public final HwImageView hwsearchviewSearchSrcIcon;

    @NonNull
    public final HwButton hwsearchviewSearchTextButton;

    @NonNull
    public final HwTextView searchBadge;

    @NonNull
    public final HwImageView searchButton;

    @NonNull
    public final AppCompatImageView searchCloseBtn;

    @NonNull
    public final LinearLayout searchEditFrame;

    @NonNull
    public final HwImageView searchGoBtn;

    @NonNull
    public final HwImageView searchMagIcon;

    @NonNull
    public final LinearLayout searchPlate;

    @NonNull
    public final View searchSeparateLine;

    /**
     * bind casts the search_src_text child to this nested type, so a different widget class under
     * that id raises ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final HwSearchView.HwSearchAutoComplete searchSrcText;

    @NonNull
    public final HwImageView searchVoiceBtn;

    @NonNull
    public final LinearLayout submitArea;

    /**
     * The twelfth parameter, linearLayout3, receives the same root object that bind passes as
     * linearLayout.
     */
    private HwsearchviewCouponGameSearchViewBinding(@NonNull LinearLayout linearLayout, @NonNull HwImageView hwImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull HwImageView hwImageView2, @NonNull HwButton hwButton, @NonNull HwTextView hwTextView, @NonNull HwImageView hwImageView3, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout2, @NonNull HwImageView hwImageView4, @NonNull HwImageView hwImageView5, @NonNull LinearLayout linearLayout3, @NonNull View view, @NonNull HwSearchView.HwSearchAutoComplete hwSearchAutoComplete, @NonNull HwImageView hwImageView6, @NonNull LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.hwsearchviewBackButton = hwImageView;
        this.hwsearchviewBarcodeButton = appCompatImageView;
        this.hwsearchviewSearchSrcIcon = hwImageView2;
        this.hwsearchviewSearchTextButton = hwButton;
        this.searchBadge = hwTextView;
        this.searchButton = hwImageView3;
        this.searchCloseBtn = appCompatImageView2;
        this.searchEditFrame = linearLayout2;
        this.searchGoBtn = hwImageView4;
        this.searchMagIcon = hwImageView5;
        this.searchPlate = linearLayout3;
        this.searchSeparateLine = view;
        this.searchSrcText = hwSearchAutoComplete;
        this.searchVoiceBtn = hwImageView6;
        this.submitArea = linearLayout4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HwsearchviewCouponGameSearchViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HwsearchviewCouponGameSearchViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the inflated root rather than the
        // parent, which bind requires; attaching is done by the addView below instead.
        View inflate = layoutInflater.inflate(R.layout.hwsearchview_coupon_game_search_view, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are looked up in a fixed order, and the search stops at the first null. id tracks
     * the id being tried so the thrown message names it. The root is cast only after
     * search_mag_icon is found, so an earlier missing child is reported before a wrong root type
     * is noticed.
     */
    @NonNull
    public static HwsearchviewCouponGameSearchViewBinding bind(@NonNull View view) {
        // findChildViewById searches only the children of view, never view itself, so the root
        // cannot be found by id and is cast directly further down.
        int id = R.id.hwsearchview_back_button;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (hwImageView != null) {
            id = R.id.hwsearchview_barcode_button;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.hwsearchview_search_src_icon;
                HwImageView hwImageView2 = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (hwImageView2 != null) {
                    id = R.id.hwsearchview_search_text_button;
                    HwButton hwButton = (HwButton) ViewBindings.findChildViewById(view, id);
                    if (hwButton != null) {
                        id = R.id.search_badge;
                        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
                        if (hwTextView != null) {
                            id = R.id.search_button;
                            HwImageView hwImageView3 = (HwImageView) ViewBindings.findChildViewById(view, id);
                            if (hwImageView3 != null) {
                                id = R.id.search_close_btn;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView2 != null) {
                                    id = R.id.search_edit_frame;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.search_go_btn;
                                        HwImageView hwImageView4 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                        if (hwImageView4 != null) {
                                            id = R.id.search_mag_icon;
                                            HwImageView hwImageView5 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                            if (hwImageView5 != null) {
                                                // The root layout doubles as the search plate
                                                LinearLayout linearLayout2 = (LinearLayout) view;
                                                // Only existence is checked for this child; the
                                                // found view is passed on uncast, so any View
                                                // subclass under search_separate_line satisfies
                                                // bind.
                                                id = R.id.search_separate_line;
                                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                if (findChildViewById != null) {
                                                    id = R.id.search_src_text;
                                                    HwSearchView.HwSearchAutoComplete hwSearchAutoComplete = (HwSearchView.HwSearchAutoComplete) ViewBindings.findChildViewById(view, id);
                                                    if (hwSearchAutoComplete != null) {
                                                        id = R.id.search_voice_btn;
                                                        HwImageView hwImageView6 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                                        if (hwImageView6 != null) {
                                                            id = R.id.submit_area;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout3 != null) {
                                                                // Runs only after all fourteen lookups succeed.
                                                                // linearLayout2 is passed twice, as root and as
                                                                // searchPlate, while linearLayout, the
                                                                // search_edit_frame child, goes to searchEditFrame.
                                                                return new HwsearchviewCouponGameSearchViewBinding(linearLayout2, hwImageView, appCompatImageView, hwImageView2, hwButton, hwTextView, hwImageView3, appCompatImageView2, linearLayout, hwImageView4, hwImageView5, linearLayout2, findChildViewById, hwSearchAutoComplete, hwImageView6, linearLayout3);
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
        // This is reached only after a failed lookup. id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
