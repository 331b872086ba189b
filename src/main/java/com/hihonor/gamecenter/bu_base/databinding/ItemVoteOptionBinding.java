/*
 * Holds typed references to the views of the item_vote_option layout, whose root is a LinearLayout
 * with one VoteProgressView below it. inflate builds the view tree and can add it to a parent,
 * then passes the root to bind. bind looks up the child by id and builds the holder, or throws an
 * exception naming the id it could not find.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.VoteProgressView;
import com.hihonor.gamecenter.bu_base.R;

public final class ItemVoteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoteProgressView voteProgressView;

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View view = inflater.inflate(R.layout.item_vote_option, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private ItemVoteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull VoteProgressView voteProgressView) {
    this.rootView = rootView;
    this.voteProgressView = voteProgressView;
  }

  @NonNull
  public static ItemVoteOptionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // A labeled block: any failed lookup breaks out of it, and the code after the block reports
    // the id that was last tried.
    missingId: {
      id = R.id.voteProgressView;
      VoteProgressView voteProgressView = ViewBindings.findChildViewById(rootView, id);
      if (voteProgressView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemVoteOptionBinding((LinearLayout) rootView, voteProgressView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
