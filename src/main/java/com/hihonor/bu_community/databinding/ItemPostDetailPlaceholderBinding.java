/*
 * Wraps the placeholder item layout, whose root must be a RoundedConstraintLayout holding a
 * GlowingCardView. inflate builds the view tree, and bind looks up the card, throwing at once if
 * it is absent.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;

public final class ItemPostDetailPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final GlowingCardView glowingCardView;

  private ItemPostDetailPlaceholderBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull GlowingCardView glowingCardView) {
    this.rootView = rootView;
    this.glowingCardView = glowingCardView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; when
    // attachToParent is true, the root is then added to parent explicitly before binding.
    View root = inflater.inflate(R.layout.item_post_detail_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the lookup that failed, so the
    // exception below can name that resource.
    missingId: {
      id = R.id.glowing_card_view;
      GlowingCardView glowingCardView = ViewBindings.findChildViewById(rootView, id);
      if (glowingCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RoundedConstraintLayout.
      return new ItemPostDetailPlaceholderBinding((RoundedConstraintLayout) rootView,
          glowingCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
