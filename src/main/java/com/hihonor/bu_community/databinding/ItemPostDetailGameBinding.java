/*
 * View binding for item_post_detail_game. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up each required child by id
 * and stops at the first one missing, throwing with that id's resource name. Otherwise it builds
 * the binding, which keeps only the root ConstraintLayout returned by getRoot.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemPostDetailGameBinding implements ViewBinding {

  /**
   * The same view is also passed as rootLayout, since bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPostDetailGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull HwTextView gameDetailScoreNum,
      @NonNull HwImageView gameLogoImage, @NonNull HwTextView gameNameText,
      @NonNull HwImageView goGameView, @NonNull HwCardView imageLayout,
      @NonNull HwTextView labelText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes the returned view the layout root
    // rather than the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_post_detail_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailGameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name whichever view
    // was missing.
    int id;
    // Each null lookup breaks out of this labeled block. The block only ends by returning, so
    // falling past it always means a view was missing.
    missingId: {
      id = R.id.app_detail_rate_bar;
      HwImageView appDetailRateBar = rootView.findViewById(id);
      if (appDetailRateBar == null) {
        break missingId;
      }

      id = R.id.game_detail_score_num;
      HwTextView gameDetailScoreNum = rootView.findViewById(id);
      if (gameDetailScoreNum == null) {
        break missingId;
      }

      id = R.id.game_logo_image;
      HwImageView gameLogoImage = rootView.findViewById(id);
      if (gameLogoImage == null) {
        break missingId;
      }

      id = R.id.game_name_text;
      HwTextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.go_game_view;
      HwImageView goGameView = rootView.findViewById(id);
      if (goGameView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      HwCardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      HwTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root is itself the rootLayout view. A root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemPostDetailGameBinding((ConstraintLayout) rootView, appDetailRateBar,
          gameDetailScoreNum, gameLogoImage, gameNameText, goGameView, imageLayout, labelText,
          rootLayout);
    }
    // getResourceName gives the package-qualified name. For example, if labelText is absent, the
    // message ends with that package's id/label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
