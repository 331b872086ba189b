/*
 * Abstract binding for activity_welfare_hot_gift_new whose only view reference is the
 * HwRecyclerView. Its inflate and bind entry points hand the layout id to ViewDataBinding. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which do the work.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Typed holder for the views of activity_welfare_hot_gift_new. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityWelfareHotGiftNewBinding extends ViewDataBinding {

	@NonNull
	public final HwRecyclerView recyclerView;

	/**
	 * The generated subclass passes the recycler view from its slot 1 and a local field count of
	 * 0.
	 */
	protected ActivityWelfareHotGiftNewBinding(Object _bindingComponent, View _root, int _localFieldCount, HwRecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static ActivityWelfareHotGiftNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityWelfareHotGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
		// The parent is null and attachToRoot is false, so the returned binding's root is not
		// added to any view group.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityWelfareHotGiftNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareHotGiftNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The three-argument inflate delegates here with the default component.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_hot_gift_new, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareHotGiftNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_hot_gift_new, null, false, component);
	}

	@Deprecated
	public static ActivityWelfareHotGiftNewBinding bind(@NonNull View view, @Nullable Object component) {
		// Expects a view inflated from this layout and casts the generic result to this type.
		return (ActivityWelfareHotGiftNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_welfare_hot_gift_new);
	}
}
