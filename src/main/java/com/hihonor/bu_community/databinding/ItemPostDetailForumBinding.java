/*
 * View-binding wrapper for the forum card in post detail: a ConstraintLayout root holding a forum
 * image card, the forum name and a go-to-forum text. bind looks up each child by id in a fixed
 * order. If one is absent, it turns that id into a resource name for the error message. inflate
 * builds the view and then delegates to bind.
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

public final class ItemPostDetailForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView forumImage;

  @NonNull
  public final HwTextView forumNameText;

  @NonNull
  public final HwTextView goForumText;

  @NonNull
  public final HwCardView imageLayout;

  /**
   * The same object as rootView, since the layout's root serves as this view.
   */
  @NonNull
  public final ConstraintLayout postDetailForumLayout;

  private ItemPostDetailForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView forumImage, @NonNull HwTextView forumNameText,
      @NonNull HwTextView goForumText, @NonNull HwCardView imageLayout,
      @NonNull ConstraintLayout postDetailForumLayout) {
    this.rootView = rootView;
    this.forumImage = forumImage;
    this.forumNameText = forumNameText;
    this.goForumText = goForumText;
    this.imageLayout = imageLayout;
    this.postDetailForumLayout = postDetailForumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the card itself, then attaches by hand. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_detail_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailForumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below with id still holding the
    // missing view's id, while success returns from inside the block.
    missingId: {
      id = R.id.forum_image;
      // Returns null when rootView has no child with this id.
      HwImageView forumImage = ViewBindings.findChildViewById(rootView, id);
      if (forumImage == null) {
        break missingId;
      }

      id = R.id.forum_name_text;
      HwTextView forumNameText = ViewBindings.findChildViewById(rootView, id);
      if (forumNameText == null) {
        break missingId;
      }

      id = R.id.go_forum_text;
      HwTextView goForumText = ViewBindings.findChildViewById(rootView, id);
      if (goForumText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      HwCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view, so it cannot be missing.
      ConstraintLayout postDetailForumLayout = (ConstraintLayout) rootView;

      return new ItemPostDetailForumBinding((ConstraintLayout) rootView, forumImage, forumNameText,
          goForumText, imageLayout, postDetailForumLayout);
    }
    // Reached only after a break. For example, if go_forum_text is absent, id still holds
    // R.id.go_forum_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
