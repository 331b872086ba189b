/*
 * Typed RequestBuilder used with GlideRequests: each override calls the builder's method and casts
 * the result to GlideRequest, so chains of option, listener and model calls keep this type at
 * runtime. GlideRequests.a is the shown code that creates instances. A few overrides differ: P
 * returns this, a routes to the builder's j0_2, and d_5 goes through clone. The seven methods r0
 * to x0 take the request's model in different forms, and GlideRequests calls them from its i to o
 * overloads.
 */
package com.hihonor.gamecenter.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package, such as GlideRequests.a, can create one.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Unchecked cast: generics are erased, so at runtime it only checks that the copy is a
        // GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    public BaseRequestOptions P() {
        // Discards the superclass result and returns this, so chaining stays on the same builder.
        super.P();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Q() {
        // Throws ClassCastException if the superclass returns something other than a GlideRequest;
        // the same holds for every cast in this class.
        return (GlideRequest) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions R() {
        return (GlideRequest) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions S() {
        return (GlideRequest) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions U(int width, int height) {
        return (GlideRequest) super.U(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions V(@DrawableRes int resourceId) {
        return (GlideRequest) super.V(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions W(@NonNull Priority priority) {
        return (GlideRequest) super.W(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Y(@NonNull Option option, @NonNull Object value) {
        return (GlideRequest) super.Y(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions Z(@NonNull Key key) {
        return (GlideRequest) super.Z(key);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull BaseRequestOptions options) {
        // Calls super.j0_2, the builder-level method, instead of super.a, so options applied
        // through a take the same path as j0_2.
        return (GlideRequest) super.j0_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a0(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideRequest) super.a0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b0(boolean enabled) {
        return (GlideRequest) super.b0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions c() {
        return (GlideRequest) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions c0(@NonNull Transformation transformation) {
        return (GlideRequest) super.c0(transformation);
    }

    @Override
    @CheckResult
    public BaseRequestOptions d_5() {
        // Delegates to clone, so d_5 and clone always give the same result.
        return this.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions e(@NonNull Class resourceClass) {
        return (GlideRequest) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions g0(@NonNull Transformation[] transformations) {
        // Takes several transformations at once, while c0 takes a single one.
        return (GlideRequest) super.g0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h0(boolean enabled) {
        return (GlideRequest) super.h0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions i(@DrawableRes int resourceId) {
        return (GlideRequest) super.i(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder i0(@Nullable RequestListener listener) {
        // i0 and q0 both accept a nullable listener and return a GlideRequest, so listener calls
        // can be chained with option calls.
        return (GlideRequest) super.i0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder j0_2(@NonNull BaseRequestOptions options) {
        return (GlideRequest) super.j0_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder q0(@Nullable RequestListener listener) {
        return (GlideRequest) super.q0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder r0(@Nullable Drawable drawable) {
        // r0 to x0 each accept a nullable model of a different type (Drawable, Uri, File, resource
        // id, Object, String, byte array) and return a GlideRequest.
        return (GlideRequest) super.r0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder s0(@Nullable Uri uri) {
        return (GlideRequest) super.s0(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder t0(@Nullable File file) {
        return (GlideRequest) super.t0(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder u0(@Nullable @DrawableRes @RawRes Integer resourceId) {
        // The id is annotated as either a drawable or a raw resource.
        return (GlideRequest) super.u0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder v0(@Nullable Object model) {
        return (GlideRequest) super.v0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder w0(@Nullable String string) {
        return (GlideRequest) super.w0(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder x0(@Nullable byte[] model) {
        return (GlideRequest) super.x0(model);
    }
}
