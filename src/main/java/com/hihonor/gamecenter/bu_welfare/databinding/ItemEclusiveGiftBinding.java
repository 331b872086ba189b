/*
 * Holds typed references to the item_eclusive_gift layout: a title area, a gap view, a
 * pull-to-left container, a child RecyclerView, a content RelativeLayout and two plain views. It
 * also holds layoutMore, which is a nested ItemProviderCommonTitleBinding rather than a view. The
 * static inflate overloads go through ViewDataBinding.inflateInternal with the item_eclusive_gift
 * id, and the shorter forms supply DataBindingUtil's default component. The bind overloads wrap a
 * view that was already inflated from that layout.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ItemEclusiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View gap;

  /**
   * A binding for an included layout, not a view. Reach the title views through its own fields.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final PullToLeftViewGroupLayout pullMore;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View viewPointChildItem;

  @NonNull
  public final View viewPointChildMore;

  /**
   * Stores the eight arguments once each, including the nested layoutMore binding, and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected ItemEclusiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, View gap, ItemProviderCommonTitleBinding layoutMore,
      PullToLeftViewGroupLayout pullMore, HwRecyclerView recyclerViewChild,
      RelativeLayout rlContent, View viewPointChildItem, View viewPointChildMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gap = gap;
    this.layoutMore = layoutMore;
    this.pullMore = pullMore;
    this.recyclerViewChild = recyclerViewChild;
    this.rlContent = rlContent;
    this.viewPointChildItem = viewPointChildItem;
    this.viewPointChildMore = viewPointChildMore;
  }

  @NonNull
  public static ItemEclusiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and gets no parent
    // layout params.
    return ViewDataBinding.<ItemEclusiveGiftBinding>inflateInternal(inflater, R.layout.item_eclusive_gift, null, false, component);
  }

  @NonNull
  public static ItemEclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. Use false wherever a RecyclerView adds the view
    // itself.
    return ViewDataBinding.<ItemEclusiveGiftBinding>inflateInternal(inflater, R.layout.item_eclusive_gift, parent, attachToParent, component);
  }

  public static ItemEclusiveGiftBinding bind(@NonNull View view) {
    // Forwards the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEclusiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_eclusive_gift. ViewDataBinding picks the binding
    // by the layout id passed here.
    return (ItemEclusiveGiftBinding)bind(component, view, R.layout.item_eclusive_gift);
  }
}
