/*
 * Gives typed access to the views of the small news card layout, so callers need no lookups of
 * their own. Each inflate overload builds the tree from R.layout.news_frame_small_card_layout and
 * passes it to bind. bind resolves each required child by id and hands them to the private
 * constructor. The root view is used twice: getRoot returns it, and it is also stored as
 * searchContentRl, so bind needs a root that is a RoundedConstraintLayout. No field changes after
 * construction.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;

public final class NewsFrameSmallCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final View bigImg;

  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final View icon3;

  @NonNull
  public final View icon4;

  @NonNull
  public final RoundedConstraintLayout searchContentRl;

  @NonNull
  public final View text1;

  @NonNull
  public final View text2;

  @NonNull
  public final Guideline v1;

  private NewsFrameSmallCardLayoutBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull View bigImg, @NonNull View icon1, @NonNull View icon2, @NonNull View icon3,
      @NonNull View icon4, @NonNull RoundedConstraintLayout searchContentRl, @NonNull View text1,
      @NonNull View text2, @NonNull Guideline v1) {
    this.rootView = rootView;
    this.bigImg = bigImg;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.searchContentRl = searchContentRl;
    this.text1 = text1;
    this.text2 = text2;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFrameSmallCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, because
    // no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFrameSmallCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching, so the parent still supplies
    // layout params while the result is the card root and not the parent. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.news_frame_small_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFrameSmallCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id. The check
    // order decides which id is reported: with icon_2 and text_1 both absent, the error names
    // icon_2.
    missingId: {
      id = R.id.big_img;
      View bigImg = ViewBindings.findChildViewById(rootView, id);
      if (bigImg == null) {
        break missingId;
      }

      id = R.id.icon_1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      View icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      View icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, not the root itself, so
      // searchContentRl is the root cast. A root of another type throws ClassCastException here,
      // once the five lookups above have passed.
      RoundedConstraintLayout searchContentRl = (RoundedConstraintLayout) rootView;

      id = R.id.text_1;
      View text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      View text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.v1;
      // The lookup is generic, so a view with id v1 that is not a Guideline passes the null check
      // and then throws ClassCastException on this assignment.
      Guideline v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new NewsFrameSmallCardLayoutBinding((RoundedConstraintLayout) rootView, bigImg, icon1,
          icon2, icon3, icon4, searchContentRl, text1, text2, v1);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // resource name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
