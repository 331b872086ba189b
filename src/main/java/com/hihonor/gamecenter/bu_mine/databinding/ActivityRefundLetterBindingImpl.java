/*
 * Holds the concrete binding for the commitment-letter layout. It maps 23 slots, keeps the root
 * RelativeLayout at slot 0 in mboundView0, and passes the views found by id at slots 1 to 22 to
 * the superclass. The activity variable is accepted, but setActivity only stores it.
 * executeBindings only clears the dirty flags, so binding never writes to any view, and the class
 * serves as a view holder with an activity reference.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;

public class ActivityRefundLetterBindingImpl extends ActivityRefundLetterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to slot indexes. The root, at slot 0, is found by its tag and so is not
    // listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.letter_title, 2);
    sViewsWithIds.put(R.id.rl_refund_info, 3);
    sViewsWithIds.put(R.id.refund_info_title, 4);
    sViewsWithIds.put(R.id.refund_info_parent_name, 5);
    sViewsWithIds.put(R.id.refund_info_id_card, 6);
    sViewsWithIds.put(R.id.refund_info_acceptance_account, 7);
    sViewsWithIds.put(R.id.refund_info_money, 8);
    sViewsWithIds.put(R.id.cb_agree, 9);
    sViewsWithIds.put(R.id.letter_illustrate, 10);
    sViewsWithIds.put(R.id.letter_confirm_commitment, 11);
    sViewsWithIds.put(R.id.rv_content_list, 12);
    sViewsWithIds.put(R.id.rl_signature, 13);
    sViewsWithIds.put(R.id.letter_signature, 14);
    sViewsWithIds.put(R.id.letter_signature_write, 15);
    sViewsWithIds.put(R.id.refund_letter_signature_hint, 16);
    sViewsWithIds.put(R.id.letter_signature_write_empty_hint, 17);
    sViewsWithIds.put(R.id.letter_hint, 18);
    sViewsWithIds.put(R.id.ll_button, 19);
    sViewsWithIds.put(R.id.button_cancel, 20);
    sViewsWithIds.put(R.id.button_agree, 21);
    sViewsWithIds.put(R.id.empty_view, 22);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityRefundLetterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the slot count, covering indexes 0 through 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityRefundLetterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the superclass parameters. For example, the button_agree id
    // was mapped to slot 21 and bindings[21] becomes buttonAgree, while slot 20 becomes
    // buttonCancel.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[21]
        , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[20]
        , (com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox) bindings[9]
        , (android.widget.LinearLayout) bindings[22]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[15]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[12]
        , (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[1]
        );
    // The root is kept here because the superclass has no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's binding tag. setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag for the initial pass. Bit 0x1, listed for activity, is never set by this
        // class.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // activity is the only accepted variable. Any other id returns false.
      if (BR.activity == variableId) {
      setActivity((com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable RefundCommitmentLetterActivity Activity) {
    // Only stores the reference. It sets no dirty flag, requests no rebind and sends no
    // property-change notification, because no view in this binding reads the activity.
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound to views. Clearing the flags makes hasPendingBindings return false after
    // the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
  flag mapping end*/
}
