/*
 * Keeps the China splash layout in step with five Boolean LiveData read from SplashViewModel. One
 * LiveData toggles an inner container, three combine to decide whether the bottom layout shows,
 * and one decides whether the app icon gets a placeholder foreground. LiveData change callbacks
 * and setViewModelData only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads and re-registers only the LiveData whose bits are set, and
 * updates only the affected views.
 */
package com.hihonor.gamecenter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashViewModel;
import com.hihonor.gamecenter.widgets.SplashOperationView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class FragmentSplashChinaBindingImpl extends FragmentSplashChinaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slot indices in the array that mapBindings fills. The views in slots 0 to 3
   * are found through binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  // Bits 0-4: observed LiveData fields, bit 5: view model, bit 6: invalidateAll
  private long mDirtyFlags = -1L;

  static {
    // tv_app_name and cst_splash_operation are located by id into slots 4 and 5, which the
    // constructor passes to the base class as tvAppName and cstSplashOperation.
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.cst_splash_operation, 5);
  }

  public FragmentSplashChinaBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // mapBindings walks the inflated tree and fills a six-slot array of views before the private
    // constructor distributes them.
    this(component, view, mapBindings(component, view, 6, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }

  private FragmentSplashChinaBindingImpl(DataBindingComponent component,
      View view, Object[] boundViews) {
    // The count of 5 matches the LiveData slots 0 to 4 that executeBindings passes to
    // updateLiveDataRegistration.
    super(component, view, 5, (ConstraintLayout)boundViews[3], (SplashOperationView)boundViews[5], (HwImageView)boundViews[2], (HwTextView)boundViews[4]);
    // Clears the binding tags that mapBindings used to find these views.
    this.bottomLayout.setTag(null);
    this.ivAppIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout)boundViews[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout)boundViews[1];
    this.mboundView1.setTag(null);
    setRootTag(view);
    // Sets the invalidate-all bit so the first executeBindings computes all three outputs.
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      // Because mDirtyFlags starts at -1, this reports pending work until the first binding pass
      // clears it.
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs because bit 64 falls inside every mask executeBindings tests
      // (0x61, 0x6e, 0x70), which makes any other pending bit redundant.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId,
      Object object, int fieldId) {
    // Slots 0 to 3 share one handler, slot 4 has its own, and any other slot returns false so no
    // rebind is scheduled.
    if (localFieldId != 0 && localFieldId != 1 && localFieldId != 2 && localFieldId != 3) {
      if (localFieldId != 4)
        return false;
      return onChangeViewModelDataHideIconForegroundLiveData((MutableLiveData)object, fieldId);
    }
    return onChangeViewModelDataCanShow(localFieldId, (MutableLiveData)object, fieldId);
  }

  private boolean onChangeViewModelDataCanShow(int localFieldId,
      MutableLiveData<Boolean> liveData, int fieldId) {
    // Only fieldId 0 marks a change. Slot 0 sets bit 1, slot 2 sets bit 4, slot 3 sets bit 8, and
    // the remaining slot 1 falls to the else branch and sets bit 2. Returning true lets the base
    // class schedule a rebind.
    if (fieldId == 0)
      synchronized (this) {
        if (localFieldId == 0) {
          this.mDirtyFlags |= 1L;
        } else if (localFieldId == 2) {
          this.mDirtyFlags |= 4L;
        } else if (localFieldId == 3) {
          this.mDirtyFlags |= 8L;
        } else {
          this.mDirtyFlags |= 2L;
        }
        return true;
      }  
    return false;
  }

  private boolean onChangeViewModelDataHideIconForegroundLiveData(
      MutableLiveData<Boolean> liveData, int fieldId) {
    // Slot 4 maps to bit 16, which only the icon mask 0x70 includes.
    if (fieldId == 0)
      synchronized (this) {
        this.mDirtyFlags |= 16L;
        return true;
      }  
    return false;
  }

  public boolean setVariable(int variableId,
      @Nullable Object variable) {
    boolean handled = true;
    // Only variable id 24 is accepted; any other id leaves the binding untouched and returns
    // false.
    if (24 == variableId) {
      setViewModelData((SplashViewModel)variable);
    } else {
      handled = false;
    } 
    return handled;
  }

  public void setViewModelData(@Nullable SplashViewModel viewModelData) {
    this.mViewModelData = viewModelData;
    synchronized (this) {
      // Bit 0x20 lies in all three output masks, so a new view model re-reads every LiveData and
      // refreshes every bound view.
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(24);
    // Only schedules the pass; the views change when executeBindings runs.
    super.requestRebind();
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The snapshot and reset happen under the lock, so a change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SplashViewModel viewModel = this.mViewModelData;
    boolean hideBottom = true;
    int splashVisibility;
    boolean homeBackgroundHidden;
    Drawable iconForeground;
    if ((dirtyFlags & 0x7fL) != 0L) {
      long splashFlags = dirtyFlags & 0x61L;
      if (splashFlags != 0L) {
        LiveData canShowSplashLiveData;
        if (viewModel != null) {
          canShowSplashLiveData = viewModel.getCanShowSplashLiveData();
        } else {
          canShowSplashLiveData = null;
        }
        updateLiveDataRegistration(0, canShowSplashLiveData);
        // safeUnbox maps a missing LiveData or a null value to false. With no view model,
        // splashNotShown is therefore true and the container is VISIBLE (0); only a true value
        // hides it (8, GONE).
        boolean splashNotShown = !ViewDataBinding.safeUnbox(canShowSplashLiveData != null
            ? (Boolean) canShowSplashLiveData.getValue() : null);
        if (splashFlags != 0L) {
          dirtyFlags |= splashNotShown ? 1024L : 512L;
        }
        if (!splashNotShown) {
          splashVisibility = 8;
        } else {
          splashVisibility = 0;
        }
      } else {
        splashVisibility = 0;
      }
      long bottomFlags = dirtyFlags & 0x6eL;
      if (bottomFlags != 0L) {
        LiveData canShowHomeDataBackgroundLiveData;
        if (viewModel != null) {
          canShowHomeDataBackgroundLiveData = viewModel.getCanShowHomeDataBackgroundLiveData();
        } else {
          canShowHomeDataBackgroundLiveData = null;
        }
        updateLiveDataRegistration(1, canShowHomeDataBackgroundLiveData);
        // A missing or null home-background value counts as hidden.
        homeBackgroundHidden = !ViewDataBinding.safeUnbox(canShowHomeDataBackgroundLiveData != null
            ? (Boolean) canShowHomeDataBackgroundLiveData.getValue() : null);
        if (bottomFlags != 0L) {
          if (homeBackgroundHidden) {
            // Bit 0x8000 is set only when the home background may show; it gates the privacy read
            // at the next branch.
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      } else {
        homeBackgroundHidden = false;
      }
      long iconFlags = dirtyFlags & 0x70L;
      if (iconFlags != 0L) {
        LiveData hideIconForegroundLiveData;
        if (viewModel != null) {
          hideIconForegroundLiveData = viewModel.getHideIconForegroundLiveData();
        } else {
          hideIconForegroundLiveData = null;
        }
        updateLiveDataRegistration(4, hideIconForegroundLiveData);
        boolean showIconForeground = !ViewDataBinding.safeUnbox(hideIconForegroundLiveData != null
            ? (Boolean) hideIconForegroundLiveData.getValue() : null);
        if (iconFlags != 0L) {
          dirtyFlags |= showIconForeground ? 16384L : 8192L;
        }
        if (showIconForeground) {
          iconForeground = AppCompatResources.getDrawable(this.ivAppIcon.getContext(),
              R.drawable.ic_big_image_placeholder);
        } else {
          iconForeground = null;
        }
      } else {
        iconForeground = null;
      }
    } else {
      splashVisibility = 0;
      homeBackgroundHidden = false;
      iconForeground = null;
    }
    boolean privacyAgreed;
    // The privacy LiveData is read and registered only when the home background may show.
    if ((dirtyFlags & 0x8000L) != 0L) {
      LiveData agreePrivacyLiveData;
      if (viewModel != null) {
        agreePrivacyLiveData = viewModel.getAgreePrivacyLiveData();
      } else {
        agreePrivacyLiveData = null;
      }
      updateLiveDataRegistration(3, agreePrivacyLiveData);
      privacyAgreed = ViewDataBinding.safeUnbox(agreePrivacyLiveData != null
          ? (Boolean) agreePrivacyLiveData.getValue() : null);
    } else {
      privacyAgreed = false;
    }
    long bottomFlags = dirtyFlags & 0x6eL;
    if (bottomFlags != 0L) {
      if (homeBackgroundHidden) {
        // A hidden home background forces privacyAgreed to true, so the bottom layout stays GONE
        // without consulting either consent value.
        privacyAgreed = true;
      }
      if (bottomFlags != 0L) {
        if (privacyAgreed) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      privacyAgreed = false;
    }
    boolean basicServiceAgreed;
    // Bit 0x80 is set only when privacy is not agreed, so basic-service consent is read and
    // registered only in that case.
    if ((dirtyFlags & 0x80L) != 0L) {
      LiveData agreeBasicServiceLiveData;
      if (viewModel != null) {
        agreeBasicServiceLiveData = viewModel.getAgreeBasicServiceLiveData();
      } else {
        agreeBasicServiceLiveData = null;
      }
      updateLiveDataRegistration(2, agreeBasicServiceLiveData);
      basicServiceAgreed = ViewDataBinding.safeUnbox(agreeBasicServiceLiveData != null
          ? (Boolean) agreeBasicServiceLiveData.getValue() : null);
    } else {
      basicServiceAgreed = false;
    }
    long visibilityFlags = dirtyFlags & 0x6eL;
    int bottomVisibility;
    if (visibilityFlags != 0L) {
      // Trace: with the home background shown, privacy false and basic service false, hideBottom
      // becomes false and the visibility is 0 (VISIBLE). If the home background is hidden, privacy
      // is true or basic service is true, the visibility is 8 (GONE).
      if (!privacyAgreed) {
        hideBottom = basicServiceAgreed;
      }
      if (visibilityFlags != 0L) {
        dirtyFlags |= hideBottom ? 4096L : 2048L;
      }
      bottomVisibility = hideBottom ? 8 : 0;
    } else {
      bottomVisibility = 0;
    }
    if ((dirtyFlags & 0x6eL) != 0L) {
      this.bottomLayout.setVisibility(bottomVisibility);
    }
    // View.setForeground exists only from API 23, so older builds skip the icon update.
    if ((dirtyFlags & 0x70L) != 0L && ViewDataBinding.getBuildSdkInt() >= 23) {
      this.ivAppIcon.setForeground(iconForeground);
    }
    // The inner container, not the root, carries the splash visibility. It is touched only when
    // bit 1, the view-model bit or the invalidate-all bit is set.
    if ((dirtyFlags & 0x61L) != 0L) {
      this.mboundView1.setVisibility(splashVisibility);
    }
  }
}
