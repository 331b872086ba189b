/*
 * View binding for the about-game item layout, whose ConstraintLayout root holds a description,
 * developer and version text views, a content container and an included label layout. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's name. The included layout is
 * bound through its own generated binding, so callers reach its views through layoutDetailsLable
 * rather than through fields here.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildDetailAboutGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutContentContainer;

  @NonNull
  public final TypefaceTextView appDescDetailContent;

  /**
   * A nested binding for the included label layout, not a view; its own fields give the label's
   * child views.
   */
  @NonNull
  public final ZyDetailsLableBinding layoutDetailsLable;

  /**
   * The same object as rootView, exposed under the name of the root's id.
   */
  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final HwTextView tvAboutAppTitle;

  @NonNull
  public final HwTextView tvAboutMore;

  @NonNull
  public final HwTextView tvDeveloperContent;

  @NonNull
  public final HwTextView tvDeveloperTitle;

  @NonNull
  public final HwTextView tvVersionName;

  @NonNull
  public static ItemChildDetailAboutGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDetailAboutGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached during inflation so that bind receives the layout root; attaching happens
    // only afterwards, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_child_detail_about_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemChildDetailAboutGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutContentContainer, @NonNull TypefaceTextView appDescDetailContent,
      @NonNull ZyDetailsLableBinding layoutDetailsLable, @NonNull ConstraintLayout layoutItemView,
      @NonNull HwTextView tvAboutAppTitle, @NonNull HwTextView tvAboutMore,
      @NonNull HwTextView tvDeveloperContent, @NonNull HwTextView tvDeveloperTitle,
      @NonNull HwTextView tvVersionName) {
    this.rootView = rootView;
    this.aboutContentContainer = aboutContentContainer;
    this.appDescDetailContent = appDescDetailContent;
    this.layoutDetailsLable = layoutDetailsLable;
    this.layoutItemView = layoutItemView;
    this.tvAboutAppTitle = tvAboutAppTitle;
    this.tvAboutMore = tvAboutMore;
    this.tvDeveloperContent = tvDeveloperContent;
    this.tvDeveloperTitle = tvDeveloperTitle;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ItemChildDetailAboutGameBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so a break leaves id naming
    // the first missing child, which the code after this block reports.
    missingId: {
      id = R.id.about_content_container;
      LinearLayout aboutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentContainer == null) {
        break missingId;
      }

      id = R.id.app_desc_detail_content;
      TypefaceTextView appDescDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (appDescDetailContent == null) {
        break missingId;
      }

      id = R.id.layout_details_lable;
      // The include is found as a plain View because its binding, not the view type, is what the
      // field holds.
      View layoutDetailsLable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsLable == null) {
        break missingId;
      }
      // The included layout's root goes to its own binding's bind, which finds the views inside
      // it.
      ZyDetailsLableBinding binding_layoutDetailsLable = ZyDetailsLableBinding.bind(layoutDetailsLable);

      // The root is the item view itself, so no lookup or null check is needed and id keeps its
      // last value.
      ConstraintLayout layoutItemView = (ConstraintLayout) rootView;

      // The remaining views follow in a fixed order, so if, for example, both tv_about_more and
      // tv_version_name are absent, the error names tv_about_more.
      id = R.id.tv_about_app_title;
      HwTextView tvAboutAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_more;
      HwTextView tvAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMore == null) {
        break missingId;
      }

      id = R.id.tv_developer_content;
      HwTextView tvDeveloperContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperContent == null) {
        break missingId;
      }

      id = R.id.tv_developer_title;
      HwTextView tvDeveloperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      HwTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when every required view was found; rootView is passed twice, once as the
      // root and once as layoutItemView.
      return new ItemChildDetailAboutGameBinding((ConstraintLayout) rootView, aboutContentContainer,
          appDescDetailContent, binding_layoutDetailsLable, layoutItemView, tvAboutAppTitle,
          tvAboutMore, tvDeveloperContent, tvDeveloperTitle, tvVersionName);
    }
    // Builds the message from the resource name of the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
