/*
 * Binds the title bar layout by inflating it straight into a parent the caller supplies. It then
 * finds ten required child views under that parent by ID and keeps them as public final fields.
 * The parent becomes the binding's root, so getRoot returns the container passed to inflate, not a
 * separately inflated view. inflate only adds the layout and hands off to bind, which does all the
 * view lookups. If any ID is missing, construction stops with a NullPointerException naming that
 * ID.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.picture.lib.widget.MarqueeTextView;
import com.hihonor.picture.lib.widget.MediumBoldTextView;

public final class PsTitleBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView psIvArrow;

    @NonNull
    public final ImageView psIvDelete;

    @NonNull
    public final ImageView psIvLeftBack;

    @NonNull
    public final RelativeLayout psRlAlbumBg;

    @NonNull
    public final View psRlAlbumClick;

    @NonNull
    public final MediumBoldTextView psTvCancel;

    @NonNull
    public final MarqueeTextView psTvTitle;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final View titleBarLine;

    @NonNull
    public final View topStatusBar;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private PsTitleBarBinding(@NonNull View rootView, @NonNull ImageView psIvArrow,
            @NonNull ImageView psIvDelete, @NonNull ImageView psIvLeftBack,
            @NonNull RelativeLayout psRlAlbumBg, @NonNull View psRlAlbumClick,
            @NonNull MediumBoldTextView psTvCancel, @NonNull MarqueeTextView psTvTitle,
            @NonNull RelativeLayout rlTitleBar, @NonNull View titleBarLine,
            @NonNull View topStatusBar) {
        this.rootView = rootView;
        this.psIvArrow = psIvArrow;
        this.psIvDelete = psIvDelete;
        this.psIvLeftBack = psIvLeftBack;
        this.psRlAlbumBg = psRlAlbumBg;
        this.psRlAlbumClick = psRlAlbumClick;
        this.psTvCancel = psTvCancel;
        this.psTvTitle = psTvTitle;
        this.rlTitleBar = rlTitleBar;
        this.titleBarLine = titleBarLine;
        this.topStatusBar = topStatusBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check comes first because the layout is inflated into the parent and then looked up
        // inside it; without a parent there is nothing to attach to or search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument overload attaches the inflated views to parent,
        // so the lookups in bind search the parent's subtree.
        inflater.inflate(R.layout.ps_title_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static PsTitleBarBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up, so when the block is left early it names
        // the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path, and falling off
        // its end means all ten views exist. For example, if ps_tv_cancel is absent, the break
        // after that lookup skips the constructor and the exception reports ps_tv_cancel.
        missingId: {
            id = R.id.ps_iv_arrow;
            ImageView psIvArrow = ViewBindings.findChildViewById(rootView, id);
            if (psIvArrow == null) {
                break missingId;
            }

            id = R.id.ps_iv_delete;
            ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
            if (psIvDelete == null) {
                break missingId;
            }

            id = R.id.ps_iv_left_back;
            ImageView psIvLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (psIvLeftBack == null) {
                break missingId;
            }

            id = R.id.ps_rl_album_bg;
            RelativeLayout psRlAlbumBg = ViewBindings.findChildViewById(rootView, id);
            if (psRlAlbumBg == null) {
                break missingId;
            }

            id = R.id.ps_rl_album_click;
            View psRlAlbumClick = ViewBindings.findChildViewById(rootView, id);
            if (psRlAlbumClick == null) {
                break missingId;
            }

            id = R.id.ps_tv_cancel;
            MediumBoldTextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (psTvCancel == null) {
                break missingId;
            }

            id = R.id.ps_tv_title;
            MarqueeTextView psTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (psTvTitle == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_line;
            View titleBarLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLine == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            return new PsTitleBarBinding(rootView, psIvArrow, psIvDelete, psIvLeftBack,
                    psRlAlbumBg, psRlAlbumClick, psTvCancel, psTvTitle, rlTitleBar, titleBarLine,
                    topStatusBar);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
