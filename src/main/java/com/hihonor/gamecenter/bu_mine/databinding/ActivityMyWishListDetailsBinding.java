/*
 * Declares the wish list details screen's binding. It holds twenty typed view references, ten of
 * them HwTextView, plus two image views, an XProgressButton inside a FrameLayout, row containers
 * and two plain Views, together with a bindable MyWishListDetailsActivity. When no component is
 * given, the static factories resolve the default one. They then call ViewDataBinding's bind or
 * inflateInternal with the activity_my_wish_list_details layout id and cast the result to this
 * type. A concrete subclass passes the located views through the protected constructor and
 * implements setActivity.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListDetailsActivity;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityMyWishListDetailsBinding extends ViewDataBinding  {

  @NonNull
  public final HwTextView addNumberOfPeople;

  @NonNull
  public final HwTextView addTime;

  @NonNull
  public final FrameLayout downloadLayout;

  /**
   * Typed as XProgressButton so callers can use its own methods without a cast.
   */
  @NonNull
  public final XProgressButton dpbAppDownloadBtn;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final HwImageView ivWishListTop;

  @NonNull
  public final LinearLayout rlAddNumberOfPeople;

  @NonNull
  public final LinearLayout rlAddTime;

  @NonNull
  public final RelativeLayout rlTopImage;

  @NonNull
  public final LinearLayout rlWishName;

  @NonNull
  public final HwTextView tvAddNumberOfPeople;

  @NonNull
  public final HwTextView tvAddTime;

  @NonNull
  public final HwTextView tvContent;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final HwTextView tvWishListAutoInstall;

  @NonNull
  public final HwTextView tvWishName;

  /**
   * vLineOne and vLineTwo are typed only as View, so just the base View API is available without a
   * cast.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final HwTextView wishListAutoInstall;

  @NonNull
  public final HwTextView wishName;

  /**
   * Null until setActivity is called; getActivity returns whatever was last stored here.
   */
  @Bindable
  protected MyWishListDetailsActivity mActivity;

  /**
   * Parameters follow the field order; ten are HwTextView, so a swapped pair still compiles but
   * binds fields to the wrong views, and callers must keep this order exactly.
   */
  protected ActivityMyWishListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView addNumberOfPeople, HwTextView addTime,
      FrameLayout downloadLayout, XProgressButton dpbAppDownloadBtn, HwImageView ivAppIcon,
      HwImageView ivWishListTop, LinearLayout rlAddNumberOfPeople, LinearLayout rlAddTime,
      RelativeLayout rlTopImage, LinearLayout rlWishName, HwTextView tvAddNumberOfPeople,
      HwTextView tvAddTime, HwTextView tvContent, HwTextView tvTitle,
      HwTextView tvWishListAutoInstall, HwTextView tvWishName, View vLineOne, View vLineTwo,
      HwTextView wishListAutoInstall, HwTextView wishName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumberOfPeople = addNumberOfPeople;
    this.addTime = addTime;
    this.downloadLayout = downloadLayout;
    this.dpbAppDownloadBtn = dpbAppDownloadBtn;
    this.ivAppIcon = ivAppIcon;
    this.ivWishListTop = ivWishListTop;
    this.rlAddNumberOfPeople = rlAddNumberOfPeople;
    this.rlAddTime = rlAddTime;
    this.rlTopImage = rlTopImage;
    this.rlWishName = rlWishName;
    this.tvAddNumberOfPeople = tvAddNumberOfPeople;
    this.tvAddTime = tvAddTime;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWishListAutoInstall = tvWishListAutoInstall;
    this.tvWishName = tvWishName;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.wishListAutoInstall = wishListAutoInstall;
    this.wishName = wishName;
  }

  /**
   * Wraps a view already inflated from activity_my_wish_list_details using the default component;
   * the cast in the two-argument bind assumes that layout.
   */
  public static ActivityMyWishListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWishListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and attachToRoot decides whether the new view is added to it, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyWishListDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from this layout id.
    return (ActivityMyWishListDetailsBinding)bind(bindingComponent, view, R.layout.activity_my_wish_list_details);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyWishListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyWishListDetailsBinding)inflateInternal(inflater, R.layout.activity_my_wish_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWishListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyWishListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the returned root is detached and the caller must place it.
    return (ActivityMyWishListDetailsBinding)inflateInternal(inflater, R.layout.activity_my_wish_list_details, null, false, component);
  }

  @Nullable
  public MyWishListDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Implementations must write mActivity so getActivity sees the new value.
   */
  public abstract void setActivity(
      @Nullable MyWishListDetailsActivity mActivity);

}
