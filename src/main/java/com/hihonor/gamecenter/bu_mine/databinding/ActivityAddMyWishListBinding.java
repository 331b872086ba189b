/*
 * Typed holder for the add-wish layout, which keeps one final reference for each view with an id.
 * Static entry points inflate R.layout.activity_add_my_wish_list or wrap an existing root, and
 * every path reaches the data-binding runtime. The runtime builds the concrete subclass and passes
 * the located views to the protected constructor, which stores them in these fields. The overloads
 * without a component argument look up DataBindingUtil's default component and forward to the
 * deprecated overloads that take it explicitly, so the lookup and the layout id live in one place.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityAddMyWishListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addWishListRlRoot;

  @NonNull
  public final HwScrollView addWishSvRoot;

  @NonNull
  public final HwCheckBox cbWishAutoInstall;

  @NonNull
  public final View editLine;

  @NonNull
  public final HwEditText etInputDescription;

  @NonNull
  public final HwEditText etInputWish;

  @NonNull
  public final LinearLayout llDetailedDescription;

  @NonNull
  public final LinearLayout llWishAutoInstall;

  @NonNull
  public final RelativeLayout rlAppListingTips;

  @NonNull
  public final RelativeLayout rlDetailedDescription;

  @NonNull
  public final HwRecyclerView rvAddImage;

  @NonNull
  public final HwTextView tvAddImageTitle;

  @NonNull
  public final HwTextView tvAppListingTips;

  @NonNull
  public final HwTextView tvDetailedDescription;

  @NonNull
  public final HwTextView tvInputLength;

  /**
   * Subclasses call this with every view already found and cast; the local field count is handed
   * to ViewDataBinding unchanged.
   */
  protected ActivityAddMyWishListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addWishListRlRoot, HwScrollView addWishSvRoot,
      HwCheckBox cbWishAutoInstall, View editLine, HwEditText etInputDescription,
      HwEditText etInputWish, LinearLayout llDetailedDescription, LinearLayout llWishAutoInstall,
      RelativeLayout rlAppListingTips, RelativeLayout rlDetailedDescription,
      HwRecyclerView rvAddImage, HwTextView tvAddImageTitle, HwTextView tvAppListingTips,
      HwTextView tvDetailedDescription, HwTextView tvInputLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWishListRlRoot = addWishListRlRoot;
    this.addWishSvRoot = addWishSvRoot;
    this.cbWishAutoInstall = cbWishAutoInstall;
    this.editLine = editLine;
    this.etInputDescription = etInputDescription;
    this.etInputWish = etInputWish;
    this.llDetailedDescription = llDetailedDescription;
    this.llWishAutoInstall = llWishAutoInstall;
    this.rlAppListingTips = rlAppListingTips;
    this.rlDetailedDescription = rlDetailedDescription;
    this.rvAddImage = rvAddImage;
    this.tvAddImageTitle = tvAddImageTitle;
    this.tvAppListingTips = tvAppListingTips;
    this.tvDetailedDescription = tvDetailedDescription;
    this.tvInputLength = tvInputLength;
  }

  @NonNull
  public static ActivityAddMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMyWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMyWishListBinding>inflateInternal(inflater, R.layout.activity_add_my_wish_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout parameters of the root's XML have no container to resolve
    // against until the caller adds the view.
    return ViewDataBinding.<ActivityAddMyWishListBinding>inflateInternal(inflater, R.layout.activity_add_my_wish_list, null, false, component);
  }

  public static ActivityAddMyWishListBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMyWishListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_add_my_wish_list inflation; the cast
    // narrows the runtime's generic result.
    return (ActivityAddMyWishListBinding)bind(component, view, R.layout.activity_add_my_wish_list);
  }
}
