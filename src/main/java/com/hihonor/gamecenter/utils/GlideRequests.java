/*
 * RequestManager subclass that hands out GlideRequest builders and keeps stored options as
 * GlideOptions. a creates each builder; b, c and d pass on the superclass builders cast to
 * GlideRequest. The model overloads i to o each start from c() and then call the matching model
 * method of GlideRequest. q wraps any plain RequestOptions in GlideOptions before storing them, so
 * stored options keep that type.
 */
package com.hihonor.gamecenter.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder b() {
        // Throws ClassCastException unless the superclass builder is a GlideRequest, which holds
        // when it is created through a below.
        return (GlideRequest) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder c() {
        return (GlideRequest) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder d() {
        return (GlideRequest) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder i(@Nullable Drawable drawable) {
        // Starts from the builder returned by c, so all seven model overloads share its setup and
        // differ only in the model method called.
        return (GlideRequest) c().r0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder j(@Nullable Uri uri) {
        return (GlideRequest) c().s0(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder k(@Nullable File file) {
        return (GlideRequest) c().t0(file);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder l(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest) c().u0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder m(@Nullable Object model) {
        return (GlideRequest) c().v0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder n(@Nullable String string) {
        return (GlideRequest) c().w0(string);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder o(@Nullable byte[] model) {
        return (GlideRequest) c().x0(model);
    }

    @NonNull
    @Override
    public synchronized RequestManager p(@NonNull RequestOptions requestOptions) {
        // Synchronized like the superclass call, and returns this manager so calls can be chained.
        super.p(requestOptions);
        return this;
    }

    @Override
    protected void q(@NonNull RequestOptions requestOptions) {
        // Example: a plain RequestOptions is merged into a new GlideOptions through applyOptions
        // before storing, while a GlideOptions is passed through unchanged.
        if (requestOptions instanceof GlideOptions) {
            super.q(requestOptions);
        } else {
            super.q(new GlideOptions().applyOptions(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Builds a new GlideRequest on each call, passing the inherited fields a and b in the
        // glide and context positions and resourceClass as the transcode type.
        return new GlideRequest<>(a, this, resourceClass, b);
    }
}
