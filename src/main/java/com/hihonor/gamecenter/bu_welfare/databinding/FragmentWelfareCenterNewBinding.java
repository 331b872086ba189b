/*
 * Holds typed references to the background image, the immersive-header view and the recycler view
 * of fragment_welfare_center_new, together with the static inflate and bind entry points for that
 * layout. The short overloads add DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. The three view fields are
 * final and are set once by the constructor.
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
import android.widget.ImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Typed holder for the views of fragment_welfare_center_new. The layout declares no variables, so there is no
 * setter.
 */
public abstract class FragmentWelfareCenterNewBinding extends ViewDataBinding {

	@NonNull
	public final ImageView bgImage;
	@NonNull
	public final View bgViewImmersiveHead;
	@NonNull
	public final HwRecyclerView recyclerView;

	/**
	 * The subclass passes the already-resolved views in field order, and passes _localFieldCount
	 * straight to the parent.
	 */
	protected FragmentWelfareCenterNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, View bgViewImmersiveHead, HwRecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bgImage = bgImage;
		this.bgViewImmersiveHead = bgViewImmersiveHead;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static FragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root is used only for layout params and the view is not
		// added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Passing a null parent means the root's layout_* attributes from the XML are not applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentWelfareCenterNewBinding bind(@NonNull View view) {
		// Works only on a view inflated from fragment_welfare_center_new, since the lookup is
		// keyed by that layout id.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfare_center_new, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static FragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfare_center_new, null, false, component);
	}

	@Deprecated
	public static FragmentWelfareCenterNewBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the generic binding that ViewDataBinding.bind returns for this layout id.
		return (FragmentWelfareCenterNewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_welfare_center_new);
	}
}
