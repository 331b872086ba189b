/*
 * Binds the views of the item_comment_mine layout to typed fields so callers can reach each child
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves all
 * thirteen child views by id and only then calls the private constructor, so every public field of
 * a returned binding is non-null. A missing child stops construction with an exception naming the
 * resource, rather than yielding a partly filled binding.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.EllipsizingTextView;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Holds the root plus one final reference per looked-up child; instances come only from bind,
 * since the constructor is private.
 */
public final class ItemCommentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentMineBg;

  @NonNull
  public final HnCardAnimLinearLayout hcalArrow;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final HwTextView zyAppCommentAppVersion;

  @NonNull
  public final EllipsizingTextView zyAppCommentContent;

  @NonNull
  public final HwTextView zyAppCommentDtypeDate;

  @NonNull
  public final HwImageView zyAppCommentIvMore;

  @NonNull
  public final RatingBar zyAppCommentScoreRatingbar;

  @NonNull
  public final HwTextView zyAppCommentTvMineCommentTitle;

  @NonNull
  public final HwTextView zyAppCommentTvNiceCount;

  @NonNull
  public final HwTextView zyAppCommentTvPoorCount;

  @NonNull
  public final HwImageView zyAppCommentUserAvatar;

  @NonNull
  public final HwTextView zyAppCommentUserName;

  /**
   * Only stores views already resolved by bind; it does no lookup or checking of its own.
   */
  private ItemCommentMineBinding(@NonNull ConstraintLayout rootView, @NonNull View commentMineBg,
      @NonNull HnCardAnimLinearLayout hcalArrow, @NonNull LinearLayout userNameLayout,
      @NonNull HwTextView zyAppCommentAppVersion, @NonNull EllipsizingTextView zyAppCommentContent,
      @NonNull HwTextView zyAppCommentDtypeDate, @NonNull HwImageView zyAppCommentIvMore,
      @NonNull RatingBar zyAppCommentScoreRatingbar,
      @NonNull HwTextView zyAppCommentTvMineCommentTitle,
      @NonNull HwTextView zyAppCommentTvNiceCount, @NonNull HwTextView zyAppCommentTvPoorCount,
      @NonNull HwImageView zyAppCommentUserAvatar, @NonNull HwTextView zyAppCommentUserName) {
    this.rootView = rootView;
    this.commentMineBg = commentMineBg;
    this.hcalArrow = hcalArrow;
    this.userNameLayout = userNameLayout;
    this.zyAppCommentAppVersion = zyAppCommentAppVersion;
    this.zyAppCommentContent = zyAppCommentContent;
    this.zyAppCommentDtypeDate = zyAppCommentDtypeDate;
    this.zyAppCommentIvMore = zyAppCommentIvMore;
    this.zyAppCommentScoreRatingbar = zyAppCommentScoreRatingbar;
    this.zyAppCommentTvMineCommentTitle = zyAppCommentTvMineCommentTitle;
    this.zyAppCommentTvNiceCount = zyAppCommentTvNiceCount;
    this.zyAppCommentTvPoorCount = zyAppCommentTvPoorCount;
    this.zyAppCommentUserAvatar = zyAppCommentUserAvatar;
    this.zyAppCommentUserName = zyAppCommentUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // for any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attach is always
    // false here, so the returned root is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.item_comment_mine, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child still throws even though the view
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the resource just searched
    // for; for example, if only the rating bar is absent, the seven earlier lookups succeed and id
    // is R.id.zy_app_comment_score_ratingbar at the throw.
    missingId: {
      id = R.id.commentMineBg;
      View commentMineBg = ViewBindings.findChildViewById(rootView, id);
      if (commentMineBg == null) {
        break missingId;
      }

      id = R.id.hcal_arrow;
      // The result is assigned to a typed local, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view error; the same holds for every typed
      // lookup below.
      HnCardAnimLinearLayout hcalArrow = ViewBindings.findChildViewById(rootView, id);
      if (hcalArrow == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_app_version;
      HwTextView zyAppCommentAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentAppVersion == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_content;
      EllipsizingTextView zyAppCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentContent == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_dtype_date;
      HwTextView zyAppCommentDtypeDate = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentDtypeDate == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_iv_more;
      HwImageView zyAppCommentIvMore = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentIvMore == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_score_ratingbar;
      RatingBar zyAppCommentScoreRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentScoreRatingbar == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_tv_mineCommentTitle;
      HwTextView zyAppCommentTvMineCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentTvMineCommentTitle == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_tv_niceCount;
      HwTextView zyAppCommentTvNiceCount = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentTvNiceCount == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_tv_poorCount;
      HwTextView zyAppCommentTvPoorCount = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentTvPoorCount == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_user_avatar;
      HwImageView zyAppCommentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.zy_app_comment_user_name;
      HwTextView zyAppCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCommentUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast here means a root that
      // is not a ConstraintLayout fails with ClassCastException.
      return new ItemCommentMineBinding((ConstraintLayout) rootView, commentMineBg, hcalArrow,
          userNameLayout, zyAppCommentAppVersion, zyAppCommentContent, zyAppCommentDtypeDate,
          zyAppCommentIvMore, zyAppCommentScoreRatingbar, zyAppCommentTvMineCommentTitle,
          zyAppCommentTvNiceCount, zyAppCommentTvPoorCount, zyAppCommentUserAvatar,
          zyAppCommentUserName);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break, because the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException although nothing was dereferenced; the message carries
    // the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
