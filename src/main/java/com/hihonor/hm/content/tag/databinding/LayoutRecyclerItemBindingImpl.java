/*
 * Writes a TagItemBean's tag name into the item's text view and a drawable resource id into its
 * image view, updating only the view whose inputs changed. Dirty bits are 0x1 for resId, 0x2 for
 * itemBean and 0x4 for a full invalidation. Each setter ORs its bit under the lock and requests a
 * rebind. executeBindings takes and clears the mask, then tests one combined mask per view. The
 * constructor's invalidateAll makes the first pass write both views.
 */
package com.hihonor.hm.content.tag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.BR;
import com.hihonor.hm.content.tag.adapter.ViewBindAdapter;
import com.hihonor.hm.content.tag.bean.TagItemBean;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class LayoutRecyclerItemBindingImpl extends LayoutRecyclerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final HwTextView mboundView1;
  @NonNull
  private final HwImageView mboundView2;
  /**
   * -1 sets every bit, so pending bindings are reported even before invalidateAll sets the mask to
   * 0x4.
   */
  private long mDirtyFlags = -1L;
  public LayoutRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the bound view count: root, text view and image view, at indexes 0 to 2 in that
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (HwTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (HwImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.resId == variableId) {
      // Unboxing throws NullPointerException if null is passed for resId.
      setResId((int) variable);
    }
    else if (BR.itemBean == variableId) {
      // The cast throws ClassCastException for a value that is not a TagItemBean; null is
      // accepted.
      setItemBean((com.hihonor.hm.content.tag.bean.TagItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemBean(@Nullable TagItemBean ItemBean) {
    this.mItemBean = ItemBean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemBean);
    super.requestRebind();
  }
  @Override
  public void setResId(int ResId) {
    this.mResId = ResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int resId = mResId;
    TagItemBean itemBean = mItemBean;
    java.lang.String itemBeanTagName = null;

    // 0x6 is the itemBean bit plus the invalidate bit. For example, setItemBean alone leaves mask
    // 0x2, so the text is set, while 0x2 & 0x5 is zero and the image is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        // A null bean leaves itemBeanTagName null, and that null goes to setText.
        if (itemBean != null) {
            itemBeanTagName = itemBean.getTagName();
        }

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBeanTagName);
    }
    // 0x5 matches setResId or invalidateAll; the id goes to ViewBindAdapter.setImageResource
    // exactly as stored.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindAdapter.setImageResource(this.mboundView2, resId);
    }
  }
}
