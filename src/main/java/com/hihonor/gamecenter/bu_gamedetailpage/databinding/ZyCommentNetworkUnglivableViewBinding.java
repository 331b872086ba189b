/*
 * Binds the load-failed view layout and exposes its refresh button. inflate builds the view tree
 * without attaching it, adds it to the parent itself when asked, then hands the root to bind,
 * which looks up the one required child and wraps both.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding of zy_comment_network_unglivable_view, the comment pages' load-failed view with
 * its refresh button.
 */
public final class ZyCommentNetworkUnglivableViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final HwTextView commonRefreshBtn;

    private ZyCommentNetworkUnglivableViewBinding(@NonNull View rootView, @NonNull HwTextView commonRefreshBtn) {
        this.rootView = rootView;
        this.commonRefreshBtn = commonRefreshBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyCommentNetworkUnglivableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the right view; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.zy_comment_network_unglivable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZyCommentNetworkUnglivableViewBinding bind(@NonNull View view) {
        int id = R.id.common_refresh_btn;
        HwTextView commonRefreshBtn = (HwTextView) ViewBindings.findChildViewById(view, id);
        // A layout variant without common_refresh_btn fails here, naming the missing id's
        // resource, instead of leaving the public field null.
        if (commonRefreshBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ZyCommentNetworkUnglivableViewBinding(view, commonRefreshBtn);
    }
}
