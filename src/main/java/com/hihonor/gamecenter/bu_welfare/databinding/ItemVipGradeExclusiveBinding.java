/*
 * Binds the VIP-grade exclusive gift item, whose ConstraintLayout root is reused as the clContent
 * field, with children such as a gift icon, gift name, description, surplus text and a receive
 * button. inflate builds the view tree and passes it to bind. bind resolves each child by id in a
 * set order and constructs the binding only when all of them are present. The first absent child
 * ends bind with an exception naming its id.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public final class ItemVipGradeExclusiveBinding implements ViewBinding {
  /**
   * rootView and clContent are the same object, since bind passes the root for both; a change made
   * through one is seen through the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View gap;

  @NonNull
  public final ClickImageView ivGiftIcon;

  /**
   * Unlike clContent, this is a separate descendant, found by the layout_provider_content id.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TypefaceTextView tvDesc;

  @NonNull
  public final HwTextView tvGiftName;

  /**
   * Typed as a button despite its tv prefix. The field type must match the view class in the
   * layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HwButton tvReceive;

  @NonNull
  public final TypefaceTextView tvSurplus;

  private ItemVipGradeExclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View gap, @NonNull ClickImageView ivGiftIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
      @NonNull LinearLayout llContent, @NonNull TypefaceTextView tvDesc,
      @NonNull HwTextView tvGiftName, @NonNull HwButton tvReceive,
      @NonNull TypefaceTextView tvSurplus) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.gap = gap;
    this.ivGiftIcon = ivGiftIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvGiftName = tvGiftName;
    this.tvReceive = tvReceive;
    this.tvSurplus = tvSurplus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGradeExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGradeExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_grade_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGradeExclusiveBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the throw below can name the failed one. The root cast
    // at the top of the block needs no id, because a root that is not a ConstraintLayout fails
    // there with ClassCastException rather than a break.
    int id;
    missingId: {
      // The root view itself is the content container.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first missing id. For example, with gap present
      // but iv_gift_icon absent, id holds R.id.iv_gift_icon when the block is left.
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ClickImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.layout_provider_content;
      ConstraintLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TypefaceTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      HwTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      HwButton tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TypefaceTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the binding exposes the same view through
      // both getRoot and clContent.
      return new ItemVipGradeExclusiveBinding((ConstraintLayout) rootView, clContent, gap, ivGiftIcon,
          layoutProviderContent, lineView, llContent, tvDesc, tvGiftName, tvReceive, tvSurplus);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
