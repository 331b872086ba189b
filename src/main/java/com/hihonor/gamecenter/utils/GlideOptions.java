/*
 * Subclass of Glide RequestOptions whose overrides each call the superclass method and cast the
 * result to GlideOptions. Chained option calls therefore keep a GlideOptions at runtime, even
 * though the declared return type stays BaseRequestOptions. Each cast succeeds only if the
 * superclass returns this object or another GlideOptions. GlideRequests.q uses applyOptions to
 * wrap plain RequestOptions in this type before storing them.
 */
package com.hihonor.gamecenter.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    public BaseRequestOptions P() {
        // Returns this object whatever the superclass call returns, so the chain always continues
        // on the same instance.
        super.P();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Q() {
        // Throws ClassCastException if the superclass ever returns an object that is not a
        // GlideOptions; the same holds for every cast below.
        return (GlideOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions R() {
        return (GlideOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions S() {
        return (GlideOptions) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions U(int width, int height) {
        return (GlideOptions) super.U(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions V(@DrawableRes int resourceId) {
        return (GlideOptions) super.V(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions W(@NonNull Priority priority) {
        return (GlideOptions) super.W(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        // Same merge as a, but declared to return GlideOptions, so callers such as GlideRequests.q
        // need no cast.
        return (GlideOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Y(@NonNull Option option, @NonNull Object value) {
        return (GlideOptions) super.Y(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Z(@NonNull Key key) {
        return (GlideOptions) super.Z(key);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull BaseRequestOptions options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a0(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The annotation limits value to the range 0.0 to 1.0.
        return (GlideOptions) super.a0(value);
    }

    @Override
    @NonNull
    public BaseRequestOptions b() {
        // Unlike most overrides here, this one has no CheckResult, so its result may be ignored
        // without a lint warning.
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b0(boolean enabled) {
        return (GlideOptions) super.b0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions c0(@NonNull Transformation transformation) {
        return (GlideOptions) super.c0(transformation);
    }

    @Override
    @CheckResult
    public BaseRequestOptions d_5() {
        // Has no NonNull annotation, unlike most overrides here.
        return (GlideOptions) super.d_5();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Returns the result of super.d_5 rather than Object.clone, so clone and d_5 give the same
        // kind of result.
        return (GlideOptions) super.d_5();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions e(@NonNull Class resourceClass) {
        return (GlideOptions) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions g() {
        // Like every override here, it changes no state itself; all work happens in the
        // superclass.
        return (GlideOptions) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h0(boolean enabled) {
        return (GlideOptions) super.h0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions i(@DrawableRes int resourceId) {
        return (GlideOptions) super.i(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions j() {
        return (GlideOptions) super.j();
    }
}
