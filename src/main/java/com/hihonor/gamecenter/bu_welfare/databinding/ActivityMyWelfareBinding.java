/*
 * Binds the my-welfare screen's layout to typed view references and one data variable of type
 * WelfareNumBean. The static inflate and bind methods resolve the layout through ViewDataBinding,
 * which builds the concrete subclass. That subclass fills the final view fields through the
 * protected constructor and implements setUserGiftInfoBean. Callers read views directly from the
 * public fields and push data only through the setter, which is declared abstract here. The getter
 * simply returns the last value that was stored.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_net.data.WelfareNumBean;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Every view field is final and is assigned once in the constructor, so the references stay fixed
 * for the binding's lifetime. The layout itself is not re-inflated when the data changes.
 */
public abstract class ActivityMyWelfareBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout clMyCoupon;
	@NonNull
	public final ConstraintLayout clMyGift;
	@NonNull
	public final ConstraintLayout clMyMall;
	@NonNull
	public final ConstraintLayout clMyOther;
	@NonNull
	public final ConstraintLayout clRedPackage;
	@NonNull
	public final HwImageView ivCouponRight;
	@NonNull
	public final HwImageView ivGiftRight;
	@NonNull
	public final HwImageView ivMyCoupon;
	@NonNull
	public final HwTextView ivMyCouponTitle;
	@NonNull
	public final HwImageView ivMyGift;
	@NonNull
	public final HwImageView ivMyMall;
	@NonNull
	public final HwImageView ivMyMallRight;
	@NonNull
	public final HwImageView ivMyOther;
	@NonNull
	public final HwImageView ivMyOtherRight;
	@NonNull
	public final HwImageView ivMyRedPackage;
	@NonNull
	public final HwImageView ivRedEnvelopeArrow;
	@NonNull
	public final LinearLayout llContent;
	@NonNull
	public final ConstraintLayout myGiftTitleContent;
	@NonNull
	public final HwTextView tvMyGiftNum;
	@NonNull
	public final HwTextView tvMyGiftTitle;
	@NonNull
	public final HwTextView tvMyMallTitle;
	@NonNull
	public final HwTextView tvMyOtherNum;
	@NonNull
	public final HwTextView tvMyOtherTitle;
	@NonNull
	public final HwTextView tvNum;
	@NonNull
	public final HwTextView tvRedPackageTitle;
	@NonNull
	public final View viewCoupon;
	@NonNull
	public final View viewGift;
	@NonNull
	public final View viewMyOtherRight;
	@NonNull
	public final View viewMyWelfareUnRead;
	@NonNull
	public final View viewRedPackage;
	/**
	 * Holds the value last passed to setUserGiftInfoBean and starts as null. It is protected, so
	 * the subclass writes it and reads it when it refreshes the counts on screen.
	 */
	@Bindable
	protected WelfareNumBean mUserGiftInfoBean;

	/**
	 * The subclass passes the views in this exact parameter order, taken from its bindings array
	 * by index. Swapping two arguments of the same type would compile but wire the wrong view to
	 * the field. The local field count is forwarded to ViewDataBinding, which uses it to size its
	 * observable-field tracking.
	 */
	protected ActivityMyWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMyCoupon, ConstraintLayout clMyGift, ConstraintLayout clMyMall, ConstraintLayout clMyOther, ConstraintLayout clRedPackage, HwImageView ivCouponRight, HwImageView ivGiftRight, HwImageView ivMyCoupon, HwTextView ivMyCouponTitle, HwImageView ivMyGift, HwImageView ivMyMall, HwImageView ivMyMallRight, HwImageView ivMyOther, HwImageView ivMyOtherRight, HwImageView ivMyRedPackage, HwImageView ivRedEnvelopeArrow, LinearLayout llContent, ConstraintLayout myGiftTitleContent, HwTextView tvMyGiftNum, HwTextView tvMyGiftTitle, HwTextView tvMyMallTitle, HwTextView tvMyOtherNum, HwTextView tvMyOtherTitle, HwTextView tvNum, HwTextView tvRedPackageTitle, View viewCoupon, View viewGift, View viewMyOtherRight, View viewMyWelfareUnRead, View viewRedPackage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clMyCoupon = clMyCoupon;
		this.clMyGift = clMyGift;
		this.clMyMall = clMyMall;
		this.clMyOther = clMyOther;
		this.clRedPackage = clRedPackage;
		this.ivCouponRight = ivCouponRight;
		this.ivGiftRight = ivGiftRight;
		this.ivMyCoupon = ivMyCoupon;
		this.ivMyCouponTitle = ivMyCouponTitle;
		this.ivMyGift = ivMyGift;
		this.ivMyMall = ivMyMall;
		this.ivMyMallRight = ivMyMallRight;
		this.ivMyOther = ivMyOther;
		this.ivMyOtherRight = ivMyOtherRight;
		this.ivMyRedPackage = ivMyRedPackage;
		this.ivRedEnvelopeArrow = ivRedEnvelopeArrow;
		this.llContent = llContent;
		this.myGiftTitleContent = myGiftTitleContent;
		this.tvMyGiftNum = tvMyGiftNum;
		this.tvMyGiftTitle = tvMyGiftTitle;
		this.tvMyMallTitle = tvMyMallTitle;
		this.tvMyOtherNum = tvMyOtherNum;
		this.tvMyOtherTitle = tvMyOtherTitle;
		this.tvNum = tvNum;
		this.tvRedPackageTitle = tvRedPackageTitle;
		this.viewCoupon = viewCoupon;
		this.viewGift = viewGift;
		this.viewMyOtherRight = viewMyOtherRight;
		this.viewMyWelfareUnRead = viewMyWelfareUnRead;
		this.viewRedPackage = viewRedPackage;
	}

	/**
	 * Implementations must store the bean and schedule a rebind so the count texts follow the new
	 * value. Passing null is allowed and clears the shown counts.
	 */
	public abstract void setUserGiftInfoBean(@Nullable WelfareNumBean userGiftInfoBean);

	/**
	 * Returns whatever was last stored, or null if nothing has been set. This getter does not
	 * trigger a rebind.
	 */
	@Nullable
	public WelfareNumBean getUserGiftInfoBean() {
		return mUserGiftInfoBean;
	}

	/**
	 * Delegates using DataBindingUtil's default component, which is whatever was set
	 * application-wide and may be null.
	 */
	@NonNull
	public static ActivityMyWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the layout detached, with no parent, so layout params from a container are not
	 * applied.
	 */
	@NonNull
	public static ActivityMyWelfareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds to a view that already holds this layout, using the default component. It carries no
	 * NonNull guarantee on the result.
	 */
	public static ActivityMyWelfareBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflation goes through inflateInternal with the fixed layout id, so the layout resource and
	 * this class must stay in step.
	 */
	@Deprecated
	@NonNull
	public static ActivityMyWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_welfare, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityMyWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_welfare, null, false, component);
	}

	/**
	 * The cast assumes the view's layout is activity_my_welfare. A view from another layout would
	 * resolve to a different binding type.
	 */
	@Deprecated
	public static ActivityMyWelfareBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityMyWelfareBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_welfare);
	}
}
