/*
 * Holds the views of the item_hot_posts layout: a card view, a text view and an image view under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind. bind resolves the
 * three children by id and throws with the resource name of the first one missing. The root is
 * stored twice, as rootView for getRoot and as hotPostCardViewParent, because that field is taken
 * from the root itself rather than looked up among the children.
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
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemHotPostsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwCardView hotPostCardView;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching the children.
     */
    @NonNull
    public final ConstraintLayout hotPostCardViewParent;

    @NonNull
    public final HwTextView tvHotPostItemPostContent;

    @NonNull
    public final HwImageView tvHotPostItemPostImg;

    /**
     * A null parent means the root element's layout attributes are not turned into layout params.
     */
    @NonNull
    public static ItemHotPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is never asked to attach, so it returns the inflated root for bind rather than
     * parent. When attachToParent is true, parent must be non-null because addView is called on
     * it.
     */
    @NonNull
    public static ItemHotPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemHotPostsBinding(@NonNull ConstraintLayout rootView, @NonNull HwCardView hotPostCardView, @NonNull ConstraintLayout hotPostCardViewParent, @NonNull HwTextView tvHotPostItemPostContent, @NonNull HwImageView tvHotPostItemPostImg) {
        this.rootView = rootView;
        this.hotPostCardView = hotPostCardView;
        this.hotPostCardViewParent = hotPostCardViewParent;
        this.tvHotPostItemPostContent = tvHotPostItemPostContent;
        this.tvHotPostItemPostImg = tvHotPostItemPostImg;
    }

    /**
     * rootView must be the ConstraintLayout root of item_hot_posts, since it is cast twice below.
     * Only three ids are looked up; the first one missing ends the labeled block.
     */
    @NonNull
    public static ItemHotPostsBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.hot_post_card_view;
            HwCardView hotPostCardView = ViewBindings.findChildViewById(rootView, id);
            if (hotPostCardView == null) {
                break missingId;
            }

            // Taken from the root, so there is no lookup or null check, and id still holds
            // hot_post_card_view.
            ConstraintLayout hotPostCardViewParent = (ConstraintLayout) rootView;

            id = R.id.tv_hot_post_item_post_content;
            HwTextView tvHotPostItemPostContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHotPostItemPostContent == null) {
                break missingId;
            }

            id = R.id.tv_hot_post_item_post_img;
            HwImageView tvHotPostItemPostImg = ViewBindings.findChildViewById(rootView, id);
            if (tvHotPostItemPostImg == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so each constructor argument is
            // non-null.
            return new ItemHotPostsBinding((ConstraintLayout) rootView, hotPostCardView,
                    hotPostCardViewParent, tvHotPostItemPostContent, tvHotPostItemPostImg);
        }
        // id is the last one assigned before the break, so the message names the view whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
