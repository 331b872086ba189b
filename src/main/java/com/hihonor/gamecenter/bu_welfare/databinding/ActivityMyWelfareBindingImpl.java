/*
 * Supplies the concrete binding for the my-welfare layout. It maps layout views into an indexed
 * array and passes them to the base constructor. It then copies the two welfare counts from the
 * bound WelfareNumBean into text views. Setting the variable or invalidating marks dirty flags and
 * requests a rebind. executeBindings later consumes those flags under the object's lock and writes
 * both texts in one pass.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.BR;
import com.hihonor.gamecenter.bu_welfare.R;

public class ActivityMyWelfareBindingImpl extends ActivityMyWelfareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no include table is needed.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 and 2 are
        // absent because tvMyGiftNum and tvMyOtherNum carry binding expressions and are found by
        // their layout tags instead. The highest slot used is 30, which is why mapBindings is
        // asked for 31 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.cl_my_gift, 4);
        sViewsWithIds.put(R.id.iv_my_gift, 5);
        sViewsWithIds.put(R.id.my_gift_title_content, 6);
        sViewsWithIds.put(R.id.tv_my_gift_title, 7);
        sViewsWithIds.put(R.id.view_my_welfare_un_read, 8);
        sViewsWithIds.put(R.id.iv_gift_right, 9);
        sViewsWithIds.put(R.id.view_gift, 10);
        sViewsWithIds.put(R.id.cl_my_coupon, 11);
        sViewsWithIds.put(R.id.iv_my_coupon, 12);
        sViewsWithIds.put(R.id.iv_my_coupon_title, 13);
        sViewsWithIds.put(R.id.tv_num, 14);
        sViewsWithIds.put(R.id.iv_coupon_right, 15);
        sViewsWithIds.put(R.id.view_coupon, 16);
        sViewsWithIds.put(R.id.cl_red_package, 17);
        sViewsWithIds.put(R.id.iv_my_red_package, 18);
        sViewsWithIds.put(R.id.tv_red_package_title, 19);
        sViewsWithIds.put(R.id.iv_red_envelope_arrow, 20);
        sViewsWithIds.put(R.id.view_red_package, 21);
        sViewsWithIds.put(R.id.cl_my_mall, 22);
        sViewsWithIds.put(R.id.iv_my_mall, 23);
        sViewsWithIds.put(R.id.tv_my_mall_title, 24);
        sViewsWithIds.put(R.id.iv_my_mall_right, 25);
        sViewsWithIds.put(R.id.view_my_other_right, 26);
        sViewsWithIds.put(R.id.cl_my_other, 27);
        sViewsWithIds.put(R.id.iv_my_other, 28);
        sViewsWithIds.put(R.id.tv_my_other_title, 29);
        sViewsWithIds.put(R.id.iv_my_other_right, 30);
    }
    /**
     * The layout's root scroll view is held privately because no public field exposes it.
     */
    @NonNull
    private final com.hihonor.uikit.hwscrollview.widget.HwScrollView mboundView0;

    public ActivityMyWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 31 views, indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMyWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. That is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[15]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[23]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[25]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[28]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[30]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[18]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0];
        // Clearing these tags removes the markers used to locate the views during mapping, so the
        // tags are free for other uses afterwards.
        this.mboundView0.setTag(null);
        this.tvMyGiftNum.setTag(null);
        this.tvMyOtherNum.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so the count texts are written even if the bean is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with only flag 1, the
                // full-invalidate bit. executeBindings tests the mask 0x3, so this bit alone still
                // refreshes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers and executeBindings use, so a
        // concurrent update is not missed.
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
        // Only the userGiftInfoBean id is accepted. Any other id returns false and leaves the
        // state unchanged, and a value of the wrong type would fail at the cast.
        if (BR.userGiftInfoBean == variableId) {
            setUserGiftInfoBean((com.hihonor.gamecenter.base_net.data.WelfareNumBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserGiftInfoBean(@Nullable com.hihonor.gamecenter.base_net.data.WelfareNumBean UserGiftInfoBean) {
        // The field is written before the flag is set. When the rebind runs, it therefore reads
        // the new bean.
        this.mUserGiftInfoBean = UserGiftInfoBean;
        synchronized(this) {
            // The flag is ORed in rather than assigned, so an invalidate bit that is already
            // pending (0x2) survives. The mask then becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userGiftInfoBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed atomically. A setter call during binding therefore sets
        // fresh flags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGiftInfoBeanOtherBenefitCountString = null;
        com.hihonor.gamecenter.base_net.data.WelfareNumBean userGiftInfoBean = mUserGiftInfoBean;
        java.lang.String userGiftInfoBeanGifCountString = null;

        // The condition is true if either the bean changed (0x1) or everything was invalidated
        // (0x2). Both cases need the counts read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean, both strings stay null, so the two count views are set to null
                // text.
                if (userGiftInfoBean != null) {
                    // read userGiftInfoBean.otherBenefitCountString()
                    userGiftInfoBeanOtherBenefitCountString = userGiftInfoBean.otherBenefitCountString();
                    // read userGiftInfoBean.gifCountString()
                    userGiftInfoBeanGifCountString = userGiftInfoBean.gifCountString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The gift count goes to tvMyGiftNum and the other-benefit count goes to tvMyOtherNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyGiftNum, userGiftInfoBeanGifCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyOtherNum, userGiftInfoBeanOtherBenefitCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userGiftInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
