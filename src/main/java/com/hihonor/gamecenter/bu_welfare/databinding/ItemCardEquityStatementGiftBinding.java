/*
 * Holds typed references to the views of a layout that is inflated straight into a parent the
 * caller supplies. Each view is looked up by id under a single root view. inflate adds the
 * layout's views to that parent and then passes the parent itself to bind, so the parent becomes
 * the binding's root. bind resolves six child views in a fixed order. It either builds the binding
 * or throws with the resource name of the first id it could not find.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemCardEquityStatementGiftBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View giftContent;
    @NonNull
    public final HwRecyclerView giftRecycler;
    @NonNull
    public final HwTextView giftTitle;
    @NonNull
    public final HwImageView image;
    @NonNull
    public final HwTextView rightDesc;
    @NonNull
    public final HwTextView title;

    private ItemCardEquityStatementGiftBinding(@NonNull View rootView, @NonNull View giftContent,
            @NonNull HwRecyclerView giftRecycler, @NonNull HwTextView giftTitle, @NonNull HwImageView image,
            @NonNull HwTextView rightDesc, @NonNull HwTextView title) {
        this.rootView = rootView;
        this.giftContent = giftContent;
        this.giftRecycler = giftRecycler;
        this.giftTitle = giftTitle;
        this.image = image;
        this.rightDesc = rightDesc;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the caller's parent rather than a separate layout
        // root.
        return rootView;
    }

    @NonNull
    public static ItemCardEquityStatementGiftBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check fails with a message naming "parent" before anything is inflated,
        // because the views can only be found afterwards through that parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflated views are added to the parent,
        // which is what lets bind find them under it.
        inflater.inflate(R.layout.item_card_equity_statement_gift, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemCardEquityStatementGiftBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a failure can name the missing view.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path after it; a
        // full match returns from inside, so only a break reaches the code below.
        missingId:
        {
            id = R.id.gift_content;
            View giftContent = ViewBindings.findChildViewById(rootView, id);
            if (giftContent == null) {
                break missingId;
            }

            id = R.id.gift_recycler;
            HwRecyclerView giftRecycler = ViewBindings.findChildViewById(rootView, id);
            if (giftRecycler == null) {
                break missingId;
            }

            id = R.id.gift_title;
            HwTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            id = R.id.image;
            HwImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.right_desc;
            HwTextView rightDesc = ViewBindings.findChildViewById(rootView, id);
            if (rightDesc == null) {
                break missingId;
            }

            id = R.id.title;
            HwTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ItemCardEquityStatementGiftBinding(rootView, giftContent, giftRecycler, giftTitle, image,
                    rightDesc, title);
        }
        // id still holds the failed lookup's id, for example R.id.image if the image view was
        // absent, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
