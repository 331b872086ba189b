/*
 * Binds the views of the hwsearchview_back_icon_hint_text_search_view layout to typed fields.
 * inflate builds the view tree from that layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required child by id and throws a NullPointerException naming
 * the first one that is absent. The LinearLayout root is stored twice, as rootView and as
 * hwsearchviewSearchBar. The layout_custom_hint child is wrapped in its own RoundedAnimViewBinding
 * instead of being kept as a plain view. Every field is final and set once in the private
 * constructor, which only bind calls.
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
import com.hihonor.gamecenter.bu_base.view.MySearchView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Holds one reference per required view. Instances come only from bind, which builds one only
 * after every lookup succeeded, so no field of an existing binding is null.
 */
public final class HwsearchviewBackIconHintTextSearchViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed as hwsearchviewSearchBar.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwImageView hwsearchviewBackButton;

    @NonNull
    public final AppCompatImageView hwsearchviewBarcodeButton;

    /**
     * Not looked up by id: bind passes the cast root here, so this is the same LinearLayout as
     * rootView, and changing one changes the other.
     */
    @NonNull
    public final LinearLayout hwsearchviewSearchBar;

    @NonNull
    public final HwImageView hwsearchviewSearchSrcIcon;

    @NonNull
    public final HwButton hwsearchviewSearchTextButton;

    /**
     * A nested binding over the layout_custom_hint child, so that child's inner views are reached
     * through this object's own fields rather than by id lookups here.
     */
    @NonNull
    public final RoundedAnimViewBinding layoutCustomHint;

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

    /**
     * bind casts the search_src_text child to the project's MySearchView, so a child of any other
     * class under that id throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final MySearchView searchSrcText;

    @NonNull
    public final HwImageView searchVoiceBtn;

    @NonNull
    public final LinearLayout submitArea;

    /**
     * Parameters follow the order bind passes them; linearLayout and linearLayout2 receive the
     * same root object.
     */
    private HwsearchviewBackIconHintTextSearchViewBinding(@NonNull LinearLayout linearLayout, @NonNull HwImageView hwImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout2, @NonNull HwImageView hwImageView2, @NonNull HwButton hwButton, @NonNull RoundedAnimViewBinding roundedAnimViewBinding, @NonNull HwTextView hwTextView, @NonNull HwImageView hwImageView3, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout3, @NonNull HwImageView hwImageView4, @NonNull HwImageView hwImageView5, @NonNull LinearLayout linearLayout4, @NonNull MySearchView mySearchView, @NonNull HwImageView hwImageView6, @NonNull LinearLayout linearLayout5) {
        this.rootView = linearLayout;
        this.hwsearchviewBackButton = hwImageView;
        this.hwsearchviewBarcodeButton = appCompatImageView;
        this.hwsearchviewSearchBar = linearLayout2;
        this.hwsearchviewSearchSrcIcon = hwImageView2;
        this.hwsearchviewSearchTextButton = hwButton;
        this.layoutCustomHint = roundedAnimViewBinding;
        this.searchBadge = hwTextView;
        this.searchButton = hwImageView3;
        this.searchCloseBtn = appCompatImageView2;
        this.searchEditFrame = linearLayout3;
        this.searchGoBtn = hwImageView4;
        this.searchMagIcon = hwImageView5;
        this.searchPlate = linearLayout4;
        this.searchSrcText = mySearchView;
        this.searchVoiceBtn = hwImageView6;
        this.submitArea = linearLayout5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HwsearchviewBackIconHintTextSearchViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HwsearchviewBackIconHintTextSearchViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // viewGroup still supplies layout params for the root, and the returned view is the
        // inflated root itself rather than the parent, which is what bind needs; the addView below
        // does the attaching.
        View inflate = layoutInflater.inflate(R.layout.hwsearchview_back_icon_hint_text_search_view, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child by id in a fixed order and stops at the first missing one. id always
     * holds the id last tried, so the exception names exactly the view that was absent.
     */
    @NonNull
    public static HwsearchviewBackIconHintTextSearchViewBinding bind(@NonNull View view) {
        // findChildViewById searches the children of view and never matches view itself, which is
        // why the root is obtained by a cast below rather than by id.
        int id = R.id.hwsearchview_back_button;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (hwImageView != null) {
            id = R.id.hwsearchview_barcode_button;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                // The root is cast after the first two children are found. A root that is not a
                // LinearLayout throws ClassCastException here, but only if the back and barcode
                // buttons exist; otherwise the missing-view exception comes first.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.hwsearchview_search_src_icon;
                HwImageView hwImageView2 = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (hwImageView2 != null) {
                    id = R.id.hwsearchview_search_text_button;
                    HwButton hwButton = (HwButton) ViewBindings.findChildViewById(view, id);
                    if (hwButton != null) {
                        id = R.id.layout_custom_hint;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // The child is handed to RoundedAnimViewBinding.bind before the
                            // remaining lookups, so anything that call throws surfaces before
                            // search_badge is checked.
                            RoundedAnimViewBinding bind = RoundedAnimViewBinding.bind(findChildViewById);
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
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.search_go_btn;
                                            HwImageView hwImageView4 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                            if (hwImageView4 != null) {
                                                id = R.id.search_mag_icon;
                                                HwImageView hwImageView5 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                                if (hwImageView5 != null) {
                                                    id = R.id.search_plate;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.search_src_text;
                                                        MySearchView mySearchView = (MySearchView) ViewBindings.findChildViewById(view, id);
                                                        if (mySearchView != null) {
                                                            id = R.id.search_voice_btn;
                                                            HwImageView hwImageView6 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                                            if (hwImageView6 != null) {
                                                                id = R.id.submit_area;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout4 != null) {
                                                                    // Reached only when all fifteen id lookups found a
                                                                    // view. Construction happens last, so a failed
                                                                    // lookup never leaves a partly built binding; the
                                                                    // root appears twice among the arguments.
                                                                    return new HwsearchviewBackIconHintTextSearchViewBinding(linearLayout, hwImageView, appCompatImageView, linearLayout, hwImageView2, hwButton, bind, hwTextView, hwImageView3, appCompatImageView2, linearLayout2, hwImageView4, hwImageView5, linearLayout3, mySearchView, hwImageView6, linearLayout4);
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
        // This is reached only when some lookup returned null. getResourceName turns id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
