/*
 * View binding for the gc_notification_shortcut_tool_bar layout, whose root is a RelativeLayout.
 * It holds typed references to fourteen child views: a FrameLayout, four ImageViews, two
 * LinearLayouts, four RelativeLayouts and three TextViews. The inflate overloads inflate the
 * layout without attaching it, add it to the parent only if asked, and then call bind. bind looks
 * up every child by ID in a fixed order and builds the binding only when all fourteen are found;
 * otherwise it throws NullPointerException naming the first missing ID. Instances are created only
 * through bind, so every public field refers to a real view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class GcNotificationShortcutToolBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flGameUpdate;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivGameUpdate;
    @NonNull
    public final ImageView ivMoreGame;
    @NonNull
    public final ImageView ivMyWelfare;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llToolMenu;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final RelativeLayout rlGameUpdate;
    @NonNull
    public final RelativeLayout rlMoreGame;
    @NonNull
    public final RelativeLayout rlMyWelfare;
    /**
     * The root is private and exposed only through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvPop;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSearchTip;

    @NonNull
    public static GcNotificationShortcutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are ignored and the
        // caller must set layout parameters when adding the view.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind and cast to RelativeLayout.
        return this.rootView;
    }

    @NonNull
    public static GcNotificationShortcutToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root and not the
        // parent. bind can then treat it as this layout's RelativeLayout.
        View root = inflater.inflate(R.layout.gc_notification_shortcut_tool_bar, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so the only way to get an instance is bind, which passes only views it has checked
     * are non-null.
     */
    private GcNotificationShortcutToolBarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGameUpdate, @NonNull ImageView ivClose, @NonNull ImageView ivGameUpdate, @NonNull ImageView ivMoreGame, @NonNull ImageView ivMyWelfare, @NonNull LinearLayout llSearch, @NonNull LinearLayout llToolMenu, @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlGameUpdate, @NonNull RelativeLayout rlMoreGame, @NonNull RelativeLayout rlMyWelfare, @NonNull TextView tvPop, @NonNull TextView tvSearch, @NonNull TextView tvSearchTip) {
        this.rootView = rootView;
        this.flGameUpdate = flGameUpdate;
        this.ivClose = ivClose;
        this.ivGameUpdate = ivGameUpdate;
        this.ivMoreGame = ivMoreGame;
        this.ivMyWelfare = ivMyWelfare;
        this.llSearch = llSearch;
        this.llToolMenu = llToolMenu;
        this.rlClose = rlClose;
        this.rlGameUpdate = rlGameUpdate;
        this.rlMoreGame = rlMoreGame;
        this.rlMyWelfare = rlMyWelfare;
        this.tvPop = tvPop;
        this.tvSearch = tvSearch;
        this.tvSearchTip = tvSearchTip;
    }

    @NonNull
    public static GcNotificationShortcutToolBarBinding bind(@NonNull View rootView) {
        // Each lookup first assigns id, so when a check fails id still holds the ID that was not
        // found. For example, if the first eleven views resolve but tv_pop does not, the exception
        // names tv_pop and the remaining two IDs are never looked up.
        int id = R.id.fl_game_update;
        // The casts assume each ID belongs to a view of the listed type. A layout that gives one
        // of these IDs a different widget type makes bind throw ClassCastException instead of
        // NullPointerException.
        FrameLayout flGameUpdate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flGameUpdate != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.iv_game_update;
                ImageView ivGameUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivGameUpdate != null) {
                    id = R.id.iv_more_game;
                    ImageView ivMoreGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivMoreGame != null) {
                        id = R.id.iv_my_welfare;
                        ImageView ivMyWelfare = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivMyWelfare != null) {
                            id = R.id.ll_search;
                            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llSearch != null) {
                                id = R.id.ll_tool_menu;
                                LinearLayout llToolMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llToolMenu != null) {
                                    id = R.id.rl_close;
                                    RelativeLayout rlClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlClose != null) {
                                        id = R.id.rl_game_update;
                                        RelativeLayout rlGameUpdate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlGameUpdate != null) {
                                            id = R.id.rl_more_game;
                                            RelativeLayout rlMoreGame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (rlMoreGame != null) {
                                                id = R.id.rl_my_welfare;
                                                RelativeLayout rlMyWelfare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rlMyWelfare != null) {
                                                    id = R.id.tv_pop;
                                                    TextView tvPop = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPop != null) {
                                                        id = R.id.tv_search;
                                                        TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSearch != null) {
                                                            id = R.id.tv_search_tip;
                                                            TextView tvSearchTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvSearchTip != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // rootView must itself be a RelativeLayout, or this
                                                                // cast throws ClassCastException.
                                                                return new GcNotificationShortcutToolBarBinding((RelativeLayout) rootView, flGameUpdate, ivClose, ivGameUpdate, ivMoreGame, ivMyWelfare, llSearch, llToolMenu, rlClose, rlGameUpdate, rlMoreGame, rlMyWelfare, tvPop, tvSearch, tvSearchTip);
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
        // Builds the message from the resource name of the last ID tried. getResourceName throws
        // if that ID has no resource name in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
