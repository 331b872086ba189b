/*
 * Holds references to six plain views found under a root, and gives the root no layout of its own:
 * inflate fills the given parent and then binds that parent as the root. bind checks the six ids
 * in a fixed order. It either builds the holder from all of them or throws, naming the first id it
 * could not find.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class ItemProviderCommunityClickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewHeroCardClick;

  @NonNull
  public final View viewPointBannerClick;

  @NonNull
  public final View viewPointCardClick;

  @NonNull
  public final View viewPointCatalogueClick;

  @NonNull
  public final View viewPointKvItem;

  @NonNull
  public final View viewPointKvSwitch;

  private ItemProviderCommunityClickBinding(@NonNull View rootView,
      @NonNull View viewHeroCardClick, @NonNull View viewPointBannerClick,
      @NonNull View viewPointCardClick, @NonNull View viewPointCatalogueClick,
      @NonNull View viewPointKvItem, @NonNull View viewPointKvSwitch) {
    this.rootView = rootView;
    this.viewHeroCardClick = viewHeroCardClick;
    this.viewPointBannerClick = viewPointBannerClick;
    this.viewPointCardClick = viewPointCardClick;
    this.viewPointCatalogueClick = viewPointCatalogueClick;
    this.viewPointKvItem = viewPointKvItem;
    this.viewPointKvSwitch = viewPointKvSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderCommunityClickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the layout is inflated straight into it and the
    // parent then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so there is no separate
    // root to return; the result is ignored and parent itself is bound.
    inflater.inflate(R.layout.item_provider_community_click, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemProviderCommunityClickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the view
    // that failed; for example, if the first two views are found but view_point_card_click is not,
    // the exception reports that resource.
    missingId: {
      id = R.id.view_hero_card_click;
      View viewHeroCardClick = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroCardClick == null) {
        break missingId;
      }

      id = R.id.view_point_banner_click;
      View viewPointBannerClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBannerClick == null) {
        break missingId;
      }

      id = R.id.view_point_card_click;
      View viewPointCardClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointCardClick == null) {
        break missingId;
      }

      id = R.id.view_point_catalogue_click;
      View viewPointCatalogueClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointCatalogueClick == null) {
        break missingId;
      }

      id = R.id.view_point_kv_item;
      View viewPointKvItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointKvItem == null) {
        break missingId;
      }

      id = R.id.view_point_kv_switch;
      View viewPointKvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewPointKvSwitch == null) {
        break missingId;
      }

      return new ItemProviderCommunityClickBinding(rootView, viewHeroCardClick,
          viewPointBannerClick, viewPointCardClick, viewPointCatalogueClick, viewPointKvItem,
          viewPointKvSwitch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
