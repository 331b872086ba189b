/*
 * Binds the community_search_head resource, a search bar whose root is a LinearLayout, to typed
 * fields for its buttons, icons, text entry and containers. inflate creates the tree and passes
 * the root to bind. bind resolves each child by id, assigns the root itself to the search-bar
 * field, and then calls the private constructor. A child id that is absent ends bind with a
 * NullPointerException naming that id. The field types here are specific widget classes, so both a
 * missing view and a view of the wrong class fail during bind.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwsearchview.widget.HwSearchView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class CommunitySearchHeadBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout. bind obtains it by casting the passed view, so a root of
     * another class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwImageView hwsearchviewBackButton;

    @NonNull
    public final AppCompatImageView hwsearchviewBarcodeButton;

    /**
     * This field refers to the same object as rootView, because the search bar is the layout's top
     * element, not a child of it.
     */
    @NonNull
    public final LinearLayout hwsearchviewSearchBar;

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

    /**
     * Typed as HwSearchView.HwSearchAutoComplete, the text-entry class nested in HwSearchView. The
     * view under search_src_text must be that class, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final HwSearchView.HwSearchAutoComplete searchSrcText;

    @NonNull
    public final HwImageView searchVoiceBtn;

    @NonNull
    public final LinearLayout submitArea;

    /**
     * The constructor is private and only copies its arguments, so any binding that exists was
     * built by bind with every child resolved.
     */
    private CommunitySearchHeadBinding(@NonNull LinearLayout rootView, @NonNull HwImageView hwsearchviewBackButton,
            @NonNull AppCompatImageView hwsearchviewBarcodeButton, @NonNull LinearLayout hwsearchviewSearchBar,
            @NonNull HwImageView hwsearchviewSearchSrcIcon, @NonNull HwButton hwsearchviewSearchTextButton,
            @NonNull HwTextView searchBadge, @NonNull HwImageView searchButton,
            @NonNull AppCompatImageView searchCloseBtn, @NonNull LinearLayout searchEditFrame,
            @NonNull HwImageView searchGoBtn, @NonNull HwImageView searchMagIcon, @NonNull LinearLayout searchPlate,
            @NonNull HwSearchView.HwSearchAutoComplete searchSrcText, @NonNull HwImageView searchVoiceBtn,
            @NonNull LinearLayout submitArea) {
        this.rootView = rootView;
        this.hwsearchviewBackButton = hwsearchviewBackButton;
        this.hwsearchviewBarcodeButton = hwsearchviewBarcodeButton;
        this.hwsearchviewSearchBar = hwsearchviewSearchBar;
        this.hwsearchviewSearchSrcIcon = hwsearchviewSearchSrcIcon;
        this.hwsearchviewSearchTextButton = hwsearchviewSearchTextButton;
        this.searchBadge = searchBadge;
        this.searchButton = searchButton;
        this.searchCloseBtn = searchCloseBtn;
        this.searchEditFrame = searchEditFrame;
        this.searchGoBtn = searchGoBtn;
        this.searchMagIcon = searchMagIcon;
        this.searchPlate = searchPlate;
        this.searchSrcText = searchSrcText;
        this.searchVoiceBtn = searchVoiceBtn;
        this.submitArea = submitArea;
    }

    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, leaving the root detached and its XML layout params unresolved
     * against a container.
     */
    public static @NonNull CommunitySearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, a null parent fails at addView, so callers that attach must
     * pass a parent.
     */
    public static @NonNull CommunitySearchHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets layout params be built from it. The
        // attach is done separately just below.
        View root = inflater.inflate(R.layout.community_search_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so the id checks apply to every binding this class
        // returns.
        return bind(root);
    }

    public static @NonNull CommunitySearchHeadBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup, so the error path after a break can name the
        // missing view.
        int id;
        // A failed lookup breaks to the code after this block. The return at its end is reached
        // only when all fourteen lookups succeed.
        missingId: {
            // The order of lookups decides which id is reported. If both the back button and
            // submit_area were missing, the message would name the back button.
            id = R.id.hwsearchview_back_button;
            // findChildViewById is generic, so its result is cast to the declared type at
            // assignment. A wrong widget class therefore throws ClassCastException rather than
            // returning null.
            HwImageView hwsearchviewBackButton = ViewBindings.findChildViewById(rootView, id);
            if (hwsearchviewBackButton == null) {
                break missingId;
            }

            id = R.id.hwsearchview_barcode_button;
            AppCompatImageView hwsearchviewBarcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (hwsearchviewBarcodeButton == null) {
                break missingId;
            }

            // No lookup and no null check here, and id keeps the barcode button's value. The root
            // is reused as the search bar, so the cast fails only if the root is not a
            // LinearLayout.
            LinearLayout hwsearchviewSearchBar = (LinearLayout) rootView;

            id = R.id.hwsearchview_search_src_icon;
            HwImageView hwsearchviewSearchSrcIcon = ViewBindings.findChildViewById(rootView, id);
            if (hwsearchviewSearchSrcIcon == null) {
                break missingId;
            }

            id = R.id.hwsearchview_search_text_button;
            HwButton hwsearchviewSearchTextButton = ViewBindings.findChildViewById(rootView, id);
            if (hwsearchviewSearchTextButton == null) {
                break missingId;
            }

            id = R.id.search_badge;
            HwTextView searchBadge = ViewBindings.findChildViewById(rootView, id);
            if (searchBadge == null) {
                break missingId;
            }

            id = R.id.search_button;
            HwImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_close_btn;
            AppCompatImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchCloseBtn == null) {
                break missingId;
            }

            id = R.id.search_edit_frame;
            LinearLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
            if (searchEditFrame == null) {
                break missingId;
            }

            id = R.id.search_go_btn;
            HwImageView searchGoBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchGoBtn == null) {
                break missingId;
            }

            id = R.id.search_mag_icon;
            HwImageView searchMagIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchMagIcon == null) {
                break missingId;
            }

            id = R.id.search_plate;
            LinearLayout searchPlate = ViewBindings.findChildViewById(rootView, id);
            if (searchPlate == null) {
                break missingId;
            }

            id = R.id.search_src_text;
            HwSearchView.HwSearchAutoComplete searchSrcText = ViewBindings.findChildViewById(rootView, id);
            if (searchSrcText == null) {
                break missingId;
            }

            id = R.id.search_voice_btn;
            HwImageView searchVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchVoiceBtn == null) {
                break missingId;
            }

            id = R.id.submit_area;
            LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
            if (submitArea == null) {
                break missingId;
            }

            // The root is cast again here, and that cast matches the one used for
            // hwsearchviewSearchBar above.
            return new CommunitySearchHeadBinding((LinearLayout) rootView, hwsearchviewBackButton,
                    hwsearchviewBarcodeButton, hwsearchviewSearchBar, hwsearchviewSearchSrcIcon,
                    hwsearchviewSearchTextButton, searchBadge, searchButton, searchCloseBtn, searchEditFrame,
                    searchGoBtn, searchMagIcon, searchPlate, searchSrcText, searchVoiceBtn, submitArea);
        }
        // getResourceName maps the numeric id back to its resource name, which keeps the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
