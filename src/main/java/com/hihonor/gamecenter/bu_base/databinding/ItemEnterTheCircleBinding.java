/*
 * Binds the item_enter_the_circle layout by looking up its views under a parent that the caller
 * supplies and the layout is inflated into. inflate requires that parent, inflates the layout into
 * it and then runs bind on the parent. As a result, rootView and getRoot are the parent itself.
 * bind looks up nine required views in a fixed order and throws at the first one that is missing,
 * naming its resource.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemEnterTheCircleBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received; after inflate it is the
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HwButton btnGo;

  @NonNull
  public final HwCardView cardView;

  /**
   * Looked up with no narrower type, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View followingsView;

  @NonNull
  public final HwImageView ivIcon;

  @NonNull
  public final HwTextView tvFollowings;

  @NonNull
  public final HwTextView tvFollowingsName;

  @NonNull
  public final HwTextView tvPosts;

  @NonNull
  public final HwTextView tvPostsName;

  @NonNull
  public final HwTextView tvTitle;

  private ItemEnterTheCircleBinding(@NonNull View rootView, @NonNull HwButton btnGo,
      @NonNull HwCardView cardView, @NonNull View followingsView, @NonNull HwImageView ivIcon,
      @NonNull HwTextView tvFollowings, @NonNull HwTextView tvFollowingsName,
      @NonNull HwTextView tvPosts, @NonNull HwTextView tvPostsName, @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cardView = cardView;
    this.followingsView = followingsView;
    this.ivIcon = ivIcon;
    this.tvFollowings = tvFollowings;
    this.tvFollowingsName = tvFollowingsName;
    this.tvPosts = tvPosts;
    this.tvPostsName = tvPostsName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is stored without a cast, so any view whose subtree holds all nine ids can be bound,
   * including a container that received the layout from inflate.
   */
  @NonNull
  public static ItemEnterTheCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGo;
      HwButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cardView;
      HwCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.followingsView;
      View followingsView = ViewBindings.findChildViewById(rootView, id);
      if (followingsView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      HwImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFollowings;
      HwTextView tvFollowings = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowings == null) {
        break missingId;
      }

      id = R.id.tvFollowingsName;
      HwTextView tvFollowingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingsName == null) {
        break missingId;
      }

      id = R.id.tvPosts;
      HwTextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tvPostsName;
      HwTextView tvPostsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEnterTheCircleBinding(rootView, btnGo, cardView, followingsView, ivIcon,
          tvFollowings, tvFollowingsName, tvPosts, tvPostsName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemEnterTheCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This explicit check fails at once with the
    // message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no attach
    // choice here. The views are already in the hierarchy before bind looks them up.
    inflater.inflate(R.layout.item_enter_the_circle, parent);
    // Binding the parent rather than the inflated view makes findChildViewById search from the
    // parent down, and getRoot later returns the parent.
    return bind(parent);
  }
}
