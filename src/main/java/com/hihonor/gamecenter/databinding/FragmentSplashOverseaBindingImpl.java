/*
 * Binds the overseas splash layout to an OverseaSplashViewModel. Six LiveData values from the view
 * model drive several views: the consent button text, the visibility of the policy, explanation
 * and bottom views, the inner container's visibility, and the placeholder foreground of the app
 * icon. The cancel button forwards clicks to the view model's clickLeftBtn. Changes arrive either
 * through setViewModel or through onFieldChange from the registered LiveData observers; each sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads and re-registers only the LiveData whose bits are set, and
 * writes only the views those bits affect. invalidateAll runs at the end of construction and sets
 * bit 0x80, which is part of every write mask, so the first pass writes every bound view and
 * attaches the click listener.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

/**
 * Implements the click-callback listener interface so that the single OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its source id.
 */
public class FragmentSplashOverseaBindingImpl extends FragmentSplashOverseaBinding implements com.hihonor.gamecenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the fixed slots 11 to 17 of the bindings array. None of these views is
     * written by executeBindings; they are only resolved and handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_name, 11);
        sViewsWithIds.put(R.id.cst_splash_operation, 12);
        sViewsWithIds.put(R.id.line_end_60, 13);
        sViewsWithIds.put(R.id.iv_agreement_icon, 14);
        sViewsWithIds.put(R.id.tv_welcome, 15);
        sViewsWithIds.put(R.id.tv_game_center, 16);
        sViewsWithIds.put(R.id.tv_welcome_hint, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container read from slot 1. Its visibility is the only output of the combined
     * canShowSplash and agreePrivacy rule.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once in the constructor with source id 1. It is attached to btnCancel only on a pass
     * where the full-invalidate bit 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    /**
     * Resolves the views into an 18-slot array before delegating. The size must cover the highest
     * slot used, which is 17 from sViewsWithIds.
     */
    public FragmentSplashOverseaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the local field count, one observer slot for each LiveData index 0 to 5 used by
     * updateLiveDataRegistration. The typed views are then handed to the base class in its
     * constructor order.
     */
    private FragmentSplashOverseaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[4]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[5]
            , (com.hihonor.gamecenter.widgets.SplashOperationView) bindings[12]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[14]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.bottomLayout.setTag(null);
        this.btnCancel.setTag(null);
        this.btnConsent.setTag(null);
        this.iconPolicy.setTag(null);
        this.ivAppIcon.setTag(null);
        // The root (slot 0) and the inner container (slot 1) are not passed to super; they are
        // kept in this class's own fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollViewEuExplain.setTag(null);
        this.tvExplain.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserStatement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 1);
        // Must run last. It replaces the all-ones initial value of mDirtyFlags with 0x80 alone and
        // requests the first rebind, which attaches mCallback15 and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending bits can be dropped because 0x80 alone
                // already selects every block in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the full-invalidate bit. Only
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and its value is cast to the view model type, so an
        // object of another type throws ClassCastException. Every other id leaves state unchanged
        // and returns false.
        if (23 == variableId) {
            setViewModel((com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashViewModel ViewModel) {
        // Null is allowed. executeBindings then treats every LiveData as absent, so the Boolean
        // values unbox to false and the consent text becomes null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view mask. Replacing the view model therefore re-reads all six
            // LiveData and moves the observers to the new instance's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.hihonor.gamecenter.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
        // Slots 0 to 5 match dirty bits 0x1 to 0x20 in the same order, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightBtnStrLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirstPageLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHideIconForegroundLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAgreePrivacyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCanShowSplashLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEuMarketLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so the next pass re-reads the consent button text. The five handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelRightBtnStrLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRightBtnStrLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and returning true makes the
        // base class schedule a rebind. Any other fieldId is ignored and returns false.
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstPageLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFirstPageLiveData, int fieldId) {
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideIconForegroundLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideIconForegroundLiveData, int fieldId) {
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreePrivacyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreePrivacyLiveData, int fieldId) {
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 also falls in mask 0xd8. A canShowSplash change therefore recomputes the inner
     * container's visibility together with the agreePrivacy value.
     */
    private boolean onChangeViewModelCanShowSplashLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanShowSplashLiveData, int fieldId) {
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEuMarketLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEuMarketLiveData, int fieldId) {
        if (fieldId == com.hihonor.gamecenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0 and is filled only when its mask matches. Each
        // view write below uses the same mask as the block that fills its value.
        java.lang.String viewModelRightBtnStrLiveDataGetValue = null;
        boolean viewModelCanShowSplashLiveDataGetValueSafeUnbox = false;
        android.graphics.drawable.Drawable ivAppIconAndroidDrawableIcBigImagePlaceholderIvAppIconAndroidDrawableDrawableNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRightBtnStrLiveData = null;
        boolean viewModelIsEuMarketLiveDataGetValueSafeUnbox = false;
        boolean viewModelAgreePrivacyLiveDataGetValueSafeUnbox = false;
        int viewModelAgreePrivacyLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = 0;
        com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHideIconForegroundLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHideIconForegroundLiveData = null;
        java.lang.Boolean viewModelCanShowSplashLiveDataGetValue = null;
        int viewModelIsFirstPageLiveDataGetValueSafeUnboxViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsEuMarketLiveDataGetValue = null;
        boolean viewModelIsFirstPageLiveDataGetValueSafeUnbox = false;
        java.lang.Boolean viewModelIsFirstPageLiveDataGetValue = null;
        java.lang.Boolean viewModelAgreePrivacyLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFirstPageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanShowSplashLiveData = null;
        int viewModelIsEuMarketLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = 0;
        int viewModelIsEuMarketLiveDataGetValueSafeUnboxViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgreePrivacyLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEuMarketLiveData = null;
        int viewModelIsFirstPageLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = 0;
        boolean viewModelHideIconForegroundLiveDataGetValueSafeUnbox = false;
        boolean viewModelHideIconForegroundLiveDataGetValueSafeUnboxViewIvAppIconAndroidDrawableDrawableNull = false;
        boolean notViewModelCanShowSplashLiveDataGetValueSafeUnbox = false;
        boolean notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalse = false;
        int notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalseViewVISIBLEViewGONE = 0;

        // 0xff covers the six LiveData bits, the view model bit 0x40 and the full-invalidate bit
        // 0x80. Each inner mask is 0xc0 plus the bits of the LiveData it reads, so a new view
        // model or invalidateAll refreshes every block.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.rightBtnStrLiveData
                    viewModelRightBtnStrLiveData = null;
                    // With no view model the LiveData stays null, so its value stays null and, for
                    // the Boolean ones, unboxes to false.
                    if (viewModel != null) {
                        // read viewModel.rightBtnStrLiveData
                        viewModelRightBtnStrLiveData = viewModel.getRightBtnStrLiveData();
                    }
                    // Re-registering slot 0 moves the observer to whatever LiveData the current
                    // view model returns, or drops it when that is null. Later value changes come
                    // back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelRightBtnStrLiveData);

                    if (viewModelRightBtnStrLiveData != null) {
                        // read viewModel.rightBtnStrLiveData.getValue()
                        viewModelRightBtnStrLiveDataGetValue = viewModelRightBtnStrLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.isFirstPageLiveData
                    viewModelIsFirstPageLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isFirstPageLiveData
                        viewModelIsFirstPageLiveData = viewModel.isFirstPageLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelIsFirstPageLiveData);

                    if (viewModelIsFirstPageLiveData != null) {
                        // read viewModel.isFirstPageLiveData.getValue()
                        viewModelIsFirstPageLiveDataGetValue = viewModelIsFirstPageLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstPageLiveData.getValue())
                    viewModelIsFirstPageLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstPageLiveDataGetValue);
                // Bits above 0xff are set only in this local copy, to record which branch a value
                // took. They are never written back to mDirtyFlags, and of them only 0x800 is
                // tested later.
                if ((dirtyFlags & 0xc2L) != 0) {
                    // Example: isFirstPage true gives tvPrivacyPolicy VISIBLE and tvUserStatement
                    // GONE. False, or a null value, swaps them.
                    if(viewModelIsFirstPageLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstPageLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsFirstPageLiveDataGetValueSafeUnboxViewVISIBLEViewGONE = ((viewModelIsFirstPageLiveDataGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstPageLiveData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsFirstPageLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = ((viewModelIsFirstPageLiveDataGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.hideIconForegroundLiveData
                    viewModelHideIconForegroundLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.hideIconForegroundLiveData
                        viewModelHideIconForegroundLiveData = viewModel.getHideIconForegroundLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelHideIconForegroundLiveData);

                    if (viewModelHideIconForegroundLiveData != null) {
                        // read viewModel.hideIconForegroundLiveData.getValue()
                        viewModelHideIconForegroundLiveDataGetValue = viewModelHideIconForegroundLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideIconForegroundLiveData.getValue())
                    viewModelHideIconForegroundLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideIconForegroundLiveDataGetValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Example: hideIconForeground true yields a null foreground. False or null
                    // yields the ic_big_image_placeholder drawable, loaded through
                    // AppCompatResources with the icon's own context.
                    if(viewModelHideIconForegroundLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideIconForegroundLiveData.getValue())
                    viewModelHideIconForegroundLiveDataGetValueSafeUnboxViewIvAppIconAndroidDrawableDrawableNull = !viewModelHideIconForegroundLiveDataGetValueSafeUnbox;


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideIconForegroundLiveData.getValue()) ? @drawable/ic_big_image_placeholder : null
                    ivAppIconAndroidDrawableIcBigImagePlaceholderIvAppIconAndroidDrawableDrawableNull = ((viewModelHideIconForegroundLiveDataGetValueSafeUnboxViewIvAppIconAndroidDrawableDrawableNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAppIcon.getContext(), R.drawable.ic_big_image_placeholder)) : (null));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.agreePrivacyLiveData
                    viewModelAgreePrivacyLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.agreePrivacyLiveData
                        viewModelAgreePrivacyLiveData = viewModel.getAgreePrivacyLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelAgreePrivacyLiveData);

                    if (viewModelAgreePrivacyLiveData != null) {
                        // read viewModel.agreePrivacyLiveData.getValue()
                        viewModelAgreePrivacyLiveDataGetValue = viewModelAgreePrivacyLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreePrivacyLiveData.getValue())
                    viewModelAgreePrivacyLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreePrivacyLiveDataGetValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    // Example: agreePrivacy true hides bottomLayout (GONE), while false or null
                    // shows it.
                    if(viewModelAgreePrivacyLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreePrivacyLiveData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelAgreePrivacyLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = ((viewModelAgreePrivacyLiveDataGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            if ((dirtyFlags & 0xd8L) != 0) {
                    // read viewModel.canShowSplashLiveData
                    viewModelCanShowSplashLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.canShowSplashLiveData
                        viewModelCanShowSplashLiveData = viewModel.getCanShowSplashLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelCanShowSplashLiveData);

                    if (viewModelCanShowSplashLiveData != null) {
                        // read viewModel.canShowSplashLiveData.getValue()
                        viewModelCanShowSplashLiveDataGetValue = viewModelCanShowSplashLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canShowSplashLiveData.getValue())
                    viewModelCanShowSplashLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanShowSplashLiveDataGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canShowSplashLiveData.getValue())
                    notViewModelCanShowSplashLiveDataGetValueSafeUnbox = !viewModelCanShowSplashLiveDataGetValueSafeUnbox;
                // The negated value is kept because the combined rule below needs !canShowSplash.
                // Bit 0x800 marks that case so agreePrivacy is fetched even when its own block did
                // not run.
                if ((dirtyFlags & 0xd8L) != 0) {
                    if(notViewModelCanShowSplashLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.isEuMarketLiveData
                    viewModelIsEuMarketLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isEuMarketLiveData
                        viewModelIsEuMarketLiveData = viewModel.isEuMarketLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelIsEuMarketLiveData);

                    if (viewModelIsEuMarketLiveData != null) {
                        // read viewModel.isEuMarketLiveData.getValue()
                        viewModelIsEuMarketLiveDataGetValue = viewModelIsEuMarketLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEuMarketLiveData.getValue())
                    viewModelIsEuMarketLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEuMarketLiveDataGetValue);
                if ((dirtyFlags & 0xe0L) != 0) {
                    // Example: in the EU market the explanation scroll view shows while iconPolicy
                    // and tvExplain hide. Outside it, or with a null value, the opposite holds.
                    if(viewModelIsEuMarketLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEuMarketLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEuMarketLiveDataGetValueSafeUnboxViewVISIBLEViewGONE = ((viewModelIsEuMarketLiveDataGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEuMarketLiveData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEuMarketLiveDataGetValueSafeUnboxViewGONEViewVISIBLE = ((viewModelIsEuMarketLiveDataGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the privacy agreement is only needed while the splash cannot be shown
        if ((dirtyFlags & 0x800L) != 0) {

                    // read viewModel.agreePrivacyLiveData
                    viewModelAgreePrivacyLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.agreePrivacyLiveData
                        viewModelAgreePrivacyLiveData = viewModel.getAgreePrivacyLiveData();
                    }
                    // Needed when only bit 0x10 is dirty. The 0xc8 block above was then skipped,
                    // so without this read agreePrivacy would stay false and the inner container
                    // would hide even with agreePrivacy true. Registering slot 3 again keeps the
                    // observer on the current LiveData.
                    updateLiveDataRegistration(3, viewModelAgreePrivacyLiveData);

                    if (viewModelAgreePrivacyLiveData != null) {
                        // read viewModel.agreePrivacyLiveData.getValue()
                        viewModelAgreePrivacyLiveDataGetValue = viewModelAgreePrivacyLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreePrivacyLiveData.getValue())
                    viewModelAgreePrivacyLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreePrivacyLiveDataGetValue);
                // Tests 0xc8, not 0x800. When only canShowSplash changed, no branch bit is
                // recorded here, but the value read above is still used below.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelAgreePrivacyLiveDataGetValueSafeUnbox) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        if ((dirtyFlags & 0xd8L) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canShowSplashLiveData.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreePrivacyLiveData.getValue()) : false
                    notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalse = ((notViewModelCanShowSplashLiveDataGetValueSafeUnbox) ? (viewModelAgreePrivacyLiveDataGetValueSafeUnbox) : (false));
                if((dirtyFlags & 0xd8L) != 0) {
                    // Example: canShowSplash false with agreePrivacy true gives VISIBLE.
                    // canShowSplash true gives GONE whatever agreePrivacy holds, and both null
                    // also gives GONE.
                    if(notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (!canShowSplash && agreePrivacy) ? View.VISIBLE : View.GONE
                    notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalseViewVISIBLEViewGONE = ((notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // Uses the 0xc8 value, so bottomLayout hides exactly when agreePrivacy is true.
                this.bottomLayout.setVisibility(viewModelAgreePrivacyLiveDataGetValueSafeUnboxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The listener is attached only on a full invalidate, which the constructor
                // guarantees. setViewModel does not need to reattach it, because the callback
                // reads mViewModel at click time.
                this.btnCancel.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // The adapter receives null while there is no view model or no value yet.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConsent, viewModelRightBtnStrLiveDataGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                this.iconPolicy.setVisibility(viewModelIsEuMarketLiveDataGetValueSafeUnboxViewGONEViewVISIBLE);
                this.scrollViewEuExplain.setVisibility(viewModelIsEuMarketLiveDataGetValueSafeUnboxViewVISIBLEViewGONE);
                this.tvExplain.setVisibility(viewModelIsEuMarketLiveDataGetValueSafeUnboxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // View.setForeground exists only from API 23, so on older releases the icon foreground
            // is left untouched.
            if (getBuildSdkInt() >= 23) {
                this.ivAppIcon.setForeground(ivAppIconAndroidDrawableIcBigImagePlaceholderIvAppIconAndroidDrawableDrawableNull);
            }
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            this.mboundView1.setVisibility(notViewModelCanShowSplashLiveDataGetValueSafeUnboxViewModelAgreePrivacyLiveDataGetValueSafeUnboxBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tvPrivacyPolicy.setVisibility(viewModelIsFirstPageLiveDataGetValueSafeUnboxViewVISIBLEViewGONE);
            this.tvUserStatement.setVisibility(viewModelIsFirstPageLiveDataGetValueSafeUnboxViewGONEViewVISIBLE);
        }
    }
    /**
     * Runs when btnCancel is clicked through mCallback15.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks made while no view model is bound are ignored. sourceId is not checked because
        // mCallback15, with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clickLeftBtn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightBtnStrLiveData
        flag 1 (0x2L): viewModel.isFirstPageLiveData
        flag 2 (0x4L): viewModel.hideIconForegroundLiveData
        flag 3 (0x8L): viewModel.agreePrivacyLiveData
        flag 4 (0x10L): viewModel.canShowSplashLiveData
        flag 5 (0x20L): viewModel.isEuMarketLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 11 (0x800L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canShowSplashLiveData.getValue())
    flag mapping end*/
}
