/*
 * Holds typed references to 27 child views of the strategy guide layout, whose root must be a
 * ConstraintLayout. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and passes the new root to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all of them are present. A lookup failure stops at the first
 * missing view and throws a NullPointerException naming it. So if a layout change drops or renames
 * any of these IDs, the error appears at bind time rather than as a null field.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;

/**
 * Final with a private constructor, so bind is the only way to get an instance and each field is
 * assigned exactly once.
 */
public final class StrategyGuideFrameLayoutBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the root to that class; a layout whose root is
     * anything else fails with ClassCastException there, even after all child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Most children are declared as plain View, so code that needs type-specific methods on them
     * must cast; only glowingCardView and strategyBg are held as their concrete classes.
     */
    @NonNull
    public final View forumIconImage;
    /**
     * Cast in bind to GlowingCardView, so the view with ID glowing_card_view must be that class in
     * the layout or bind throws ClassCastException.
     */
    @NonNull
    public final GlowingCardView glowingCardView;
    /**
     * kvView1 to kvView4 map to kv_view_1 through kv_view_4 and are checked in that numeric order,
     * right after glowingCardView.
     */
    @NonNull
    public final View kvView1;
    @NonNull
    public final View kvView2;
    @NonNull
    public final View kvView3;
    @NonNull
    public final View kvView4;
    /**
     * navView1 to navView4 map to nav_view_1 through nav_view_4; they are separate from
     * strategyNavView1 to strategyNavView4 below, which use the strategy_nav_view_ IDs.
     */
    @NonNull
    public final View navView1;
    @NonNull
    public final View navView2;
    @NonNull
    public final View navView3;
    @NonNull
    public final View navView4;
    @NonNull
    public final View searchView;
    /**
     * Held as RoundedConstraintLayout through an explicit cast in bind, so strategy_bg must be
     * that class in the layout.
     */
    @NonNull
    public final RoundedConstraintLayout strategyBg;
    /**
     * strategyContentView1 to strategyContentView4 are looked up directly after strategyBg, from
     * strategy_content_view_1 through strategy_content_view_4.
     */
    @NonNull
    public final View strategyContentView1;
    @NonNull
    public final View strategyContentView2;
    @NonNull
    public final View strategyContentView3;
    @NonNull
    public final View strategyContentView4;
    @NonNull
    public final View strategyNavView1;
    @NonNull
    public final View strategyNavView2;
    @NonNull
    public final View strategyNavView3;
    @NonNull
    public final View strategyNavView4;
    /**
     * The unnumbered strategyTitleView maps to strategy_title_view and is looked up before its
     * numbered siblings strategy_title_view_1 to strategy_title_view_4.
     */
    @NonNull
    public final View strategyTitleView;
    @NonNull
    public final View strategyTitleView1;
    @NonNull
    public final View strategyTitleView2;
    @NonNull
    public final View strategyTitleView3;
    @NonNull
    public final View strategyTitleView4;
    /**
     * titleText maps to title_text and titleText2 to title_text_2; these are the last two lookups
     * in bind.
     */
    @NonNull
    public final View titleText;
    @NonNull
    public final View titleText2;

    /**
     * Same as the three-argument form with no parent and no attachment; the root therefore gets no
     * layout params from a parent, and the caller must supply them when adding it somewhere.
     */
    @NonNull
    public static StrategyGuideFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The covariant return type lets callers use the ConstraintLayout root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StrategyGuideFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to that parent without adding the view, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.strategy_guide_frame_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the view is attached before bind runs, so a bind failure still leaves it added to the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private so that only bind, after null-checking every lookup, can create an instance; the
     * arguments follow the same order as the fields.
     */
    private StrategyGuideFrameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View forumIconImage, @NonNull GlowingCardView glowingCardView, @NonNull View kvView1, @NonNull View kvView2, @NonNull View kvView3, @NonNull View kvView4, @NonNull View navView1, @NonNull View navView2, @NonNull View navView3, @NonNull View navView4, @NonNull View searchView, @NonNull RoundedConstraintLayout strategyBg, @NonNull View strategyContentView1, @NonNull View strategyContentView2, @NonNull View strategyContentView3, @NonNull View strategyContentView4, @NonNull View strategyNavView1, @NonNull View strategyNavView2, @NonNull View strategyNavView3, @NonNull View strategyNavView4, @NonNull View strategyTitleView, @NonNull View strategyTitleView1, @NonNull View strategyTitleView2, @NonNull View strategyTitleView3, @NonNull View strategyTitleView4, @NonNull View titleText, @NonNull View titleText2) {
        this.rootView = rootView;
        this.forumIconImage = forumIconImage;
        this.glowingCardView = glowingCardView;
        this.kvView1 = kvView1;
        this.kvView2 = kvView2;
        this.kvView3 = kvView3;
        this.kvView4 = kvView4;
        this.navView1 = navView1;
        this.navView2 = navView2;
        this.navView3 = navView3;
        this.navView4 = navView4;
        this.searchView = searchView;
        this.strategyBg = strategyBg;
        this.strategyContentView1 = strategyContentView1;
        this.strategyContentView2 = strategyContentView2;
        this.strategyContentView3 = strategyContentView3;
        this.strategyContentView4 = strategyContentView4;
        this.strategyNavView1 = strategyNavView1;
        this.strategyNavView2 = strategyNavView2;
        this.strategyNavView3 = strategyNavView3;
        this.strategyNavView4 = strategyNavView4;
        this.strategyTitleView = strategyTitleView;
        this.strategyTitleView1 = strategyTitleView1;
        this.strategyTitleView2 = strategyTitleView2;
        this.strategyTitleView3 = strategyTitleView3;
        this.strategyTitleView4 = strategyTitleView4;
        this.titleText = titleText;
        this.titleText2 = titleText2;
    }

    @NonNull
    public static StrategyGuideFrameLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the final throw it holds the most recent ID
        // tried, which is the first one that came back null.
        int id = R.id.forum_icon_image;
        View forumIconImage = ViewBindings.findChildViewById(rootView, id);
        // Each lookup sits inside the previous non-null check; if any check fails, control drops
        // out of every enclosing block straight to the throw at the end of the method.
        if (forumIconImage != null) {
            id = R.id.glowing_card_view;
            // findChildViewById searches beneath the root for this ID; casting a null result does
            // not throw, so a missing view still reaches the null check instead of raising
            // ClassCastException.
            GlowingCardView glowingCardView = (GlowingCardView) ViewBindings.findChildViewById(rootView, id);
            if (glowingCardView != null) {
                id = R.id.kv_view_1;
                View kvView1 = ViewBindings.findChildViewById(rootView, id);
                if (kvView1 != null) {
                    id = R.id.kv_view_2;
                    View kvView2 = ViewBindings.findChildViewById(rootView, id);
                    if (kvView2 != null) {
                        id = R.id.kv_view_3;
                        View kvView3 = ViewBindings.findChildViewById(rootView, id);
                        if (kvView3 != null) {
                            id = R.id.kv_view_4;
                            View kvView4 = ViewBindings.findChildViewById(rootView, id);
                            if (kvView4 != null) {
                                id = R.id.nav_view_1;
                                View navView1 = ViewBindings.findChildViewById(rootView, id);
                                if (navView1 != null) {
                                    id = R.id.nav_view_2;
                                    View navView2 = ViewBindings.findChildViewById(rootView, id);
                                    if (navView2 != null) {
                                        id = R.id.nav_view_3;
                                        View navView3 = ViewBindings.findChildViewById(rootView, id);
                                        if (navView3 != null) {
                                            id = R.id.nav_view_4;
                                            View navView4 = ViewBindings.findChildViewById(rootView, id);
                                            if (navView4 != null) {
                                                id = R.id.search_view;
                                                View searchView = ViewBindings.findChildViewById(rootView, id);
                                                if (searchView != null) {
                                                    id = R.id.strategy_bg;
                                                    // Same pattern as glowingCardView: the cast throws
                                                    // only if a view with ID strategy_bg exists but is
                                                    // not a RoundedConstraintLayout.
                                                    RoundedConstraintLayout strategyBg = (RoundedConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (strategyBg != null) {
                                                        id = R.id.strategy_content_view_1;
                                                        View strategyContentView1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (strategyContentView1 != null) {
                                                            id = R.id.strategy_content_view_2;
                                                            View strategyContentView2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (strategyContentView2 != null) {
                                                                id = R.id.strategy_content_view_3;
                                                                View strategyContentView3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (strategyContentView3 != null) {
                                                                    id = R.id.strategy_content_view_4;
                                                                    View strategyContentView4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (strategyContentView4 != null) {
                                                                        id = R.id.strategy_nav_view_1;
                                                                        View strategyNavView1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (strategyNavView1 != null) {
                                                                            id = R.id.strategy_nav_view_2;
                                                                            View strategyNavView2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (strategyNavView2 != null) {
                                                                                id = R.id.strategy_nav_view_3;
                                                                                View strategyNavView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (strategyNavView3 != null) {
                                                                                    id = R.id.strategy_nav_view_4;
                                                                                    View strategyNavView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (strategyNavView4 != null) {
                                                                                        id = R.id.strategy_title_view;
                                                                                        View strategyTitleView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (strategyTitleView != null) {
                                                                                            id = R.id.strategy_title_view_1;
                                                                                            View strategyTitleView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (strategyTitleView1 != null) {
                                                                                                id = R.id.strategy_title_view_2;
                                                                                                View strategyTitleView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (strategyTitleView2 != null) {
                                                                                                    id = R.id.strategy_title_view_3;
                                                                                                    View strategyTitleView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (strategyTitleView3 != null) {
                                                                                                        id = R.id.strategy_title_view_4;
                                                                                                        View strategyTitleView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (strategyTitleView4 != null) {
                                                                                                            id = R.id.title_text;
                                                                                                            View titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (titleText != null) {
                                                                                                                id = R.id.title_text_2;
                                                                                                                View titleText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (titleText2 != null) {
                                                                                                                    // Reached only when all 27 lookups succeed; the
                                                                                                                    // ConstraintLayout cast on rootView comes last, so a
                                                                                                                    // wrong root class is reported only after every
                                                                                                                    // child ID has been found.
                                                                                                                    return new StrategyGuideFrameLayoutBinding((ConstraintLayout) rootView, forumIconImage, glowingCardView, kvView1, kvView2, kvView3, kvView4, navView1, navView2, navView3, navView4, searchView, strategyBg, strategyContentView1, strategyContentView2, strategyContentView3, strategyContentView4, strategyNavView1, strategyNavView2, strategyNavView3, strategyNavView4, strategyTitleView, strategyTitleView1, strategyTitleView2, strategyTitleView3, strategyTitleView4, titleText, titleText2);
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
        // Example: if kv_view_3 is absent, id was last set to R.id.kv_view_3, that lookup returns
        // null, every enclosing if is skipped, and the message ends with the resource name of
        // kv_view_3 in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
