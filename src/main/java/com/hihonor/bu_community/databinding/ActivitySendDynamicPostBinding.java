/*
 * Holds typed references to the six views of activity_send_dynamic_post: a MultiPostEditText, an
 * IsEmojiEditText, an HwRecyclerView, a NestedScrollView and two HwTextViews. The static inflate
 * and bind methods pass this layout id to the data binding library, which creates the concrete
 * subclass and fills the final fields through the protected constructor. Screen code then reads
 * etContent, etTitle and the rest directly.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.IsEmojiEditText;
import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for activity_send_dynamic_post, the send dynamic post page.
 */
public abstract class ActivitySendDynamicPostBinding extends ViewDataBinding {
  @NonNull
  public final MultiPostEditText etContent;

  @NonNull
  public final IsEmojiEditText etTitle;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HwTextView tvInputNum;

  @NonNull
  public final HwTextView tvInputTitleNum;

  /**
   * Arguments arrive in the same order as the fields; each must be the view found for the matching
   * id, and the final fields keep them for the life of the binding.
   */
  protected ActivitySendDynamicPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiPostEditText etContent,
      IsEmojiEditText etTitle,
      HwRecyclerView recyclerView,
      NestedScrollView scrollView,
      HwTextView tvInputNum,
      HwTextView tvInputTitleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvInputNum = tvInputNum;
    this.tvInputTitleNum = tvInputTitleNum;
  }

  /**
   * Inflates against root's layout parameters; the result is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivitySendDynamicPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySendDynamicPostBinding>inflateInternal(inflater, R.layout.activity_send_dynamic_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout_* attributes on the top view are dropped and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySendDynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySendDynamicPostBinding>inflateInternal(inflater, R.layout.activity_send_dynamic_post, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_send_dynamic_post; the result is cast, so the view
   * must come from that layout.
   */
  public static ActivitySendDynamicPostBinding bind(@NonNull View view) {
    return (ActivitySendDynamicPostBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_send_dynamic_post);
  }
}
