/*
 * Binds the main_welfare_item list row, which has a RelativeLayout root and nine required
 * children. These include a card, a ConstraintLayout body, an icon, name and description texts,
 * two plain views, a nested HwRecyclerView and an XProgressButton. inflate always inflates
 * unattached, optionally adds the row to viewGroup, and passes it to bind. bind fetches the
 * children one at a time in a fixed order, each nested under the success of the previous one. The
 * first lookup that returns null aborts with a NullPointerException naming that id. Only when all
 * nine exist is the root cast and the binding constructed, so callers can rely on every public
 * field being non-null.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MainWelfareItemBinding implements ViewBinding {
    @NonNull
    public final HwCardView cardView;
    /**
     * Unlike ItemWelfareListBinding, this is a separate child found by R.id.cl_root_view, not the
     * root.
     */
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final HwImageView ivAppIcon;
    /**
     * The view passed to bind, cast to RelativeLayout only after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A list nested inside each row, found by R.id.rv_welfare_list like the other children.
     */
    @NonNull
    public final HwRecyclerView rvWelfareList;
    @NonNull
    public final HwTextView tvAppDesc;
    @NonNull
    public final HwTextView tvAppName;
    /**
     * Typed as plain View, as is viewLine; bind does not cast them, so any view class with the
     * matching id is accepted.
     */
    @NonNull
    public final View viewAppInfoDesc;
    @NonNull
    public final View viewLine;
    /**
     * Found by R.id.zy_discover_state_app_btn and cast to XProgressButton; a different class under
     * that id fails with a ClassCastException.
     */
    @NonNull
    public final XProgressButton zyDiscoverStateAppBtn;

    @NonNull
    public static MainWelfareItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainWelfareItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the returned View is the row root that bind expects,
        // not the parent.
        View inflate = layoutInflater.inflate(R.layout.main_welfare_item, viewGroup, false);
        // A null viewGroup with z true throws a NullPointerException; the one-argument inflate
        // always passes false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Argument order matters: the two HwTextViews are description then name, and the two Views are
     * info description then line. Swapping either pair still compiles but wires the wrong views.
     */
    private MainWelfareItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull HwCardView hwCardView, @NonNull ConstraintLayout constraintLayout, @NonNull HwImageView hwImageView, @NonNull HwRecyclerView hwRecyclerView, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull View view, @NonNull View view2, @NonNull XProgressButton xProgressButton) {
        this.rootView = relativeLayout;
        this.cardView = hwCardView;
        this.clRootView = constraintLayout;
        this.ivAppIcon = hwImageView;
        this.rvWelfareList = hwRecyclerView;
        this.tvAppDesc = hwTextView;
        this.tvAppName = hwTextView2;
        this.viewAppInfoDesc = view;
        this.viewLine = view2;
        this.zyDiscoverStateAppBtn = xProgressButton;
    }

    @NonNull
    public static MainWelfareItemBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so the exception can report the id that failed. For
        // example, if the first five children exist but tv_app_name does not, the message names
        // tv_app_name.
        int i = R.id.cardView;
        // findChildViewById searches the root's children and their descendants, never the root
        // itself, so the root's own id cannot satisfy any of these lookups.
        HwCardView hwCardView = (HwCardView) ViewBindings.findChildViewById(view, i);
        if (hwCardView != null) {
            i = R.id.cl_root_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.iv_app_icon;
                HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, i);
                if (hwImageView != null) {
                    i = R.id.rv_welfare_list;
                    HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(view, i);
                    if (hwRecyclerView != null) {
                        i = R.id.tv_app_desc;
                        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
                        if (hwTextView != null) {
                            i = R.id.tv_app_name;
                            HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, i);
                            if (hwTextView2 != null) {
                                i = R.id.view_app_info_desc;
                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById != null) {
                                    i = R.id.view_line;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                    if (findChildViewById2 != null) {
                                        i = R.id.zy_discover_state_app_btn;
                                        XProgressButton xProgressButton = (XProgressButton) ViewBindings.findChildViewById(view, i);
                                        if (xProgressButton != null) {
                                            // The root cast happens only here. A root of the wrong
                                            // type therefore throws a ClassCastException after all
                                            // nine lookups, whereas ItemWelfareListBinding casts
                                            // first.
                                            return new MainWelfareItemBinding((RelativeLayout) view, hwCardView, constraintLayout, hwImageView, hwRecyclerView, hwTextView, hwTextView2, findChildViewById, findChildViewById2, xProgressButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; getResourceName formats i as package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
