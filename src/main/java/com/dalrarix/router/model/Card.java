/*
 * Card gathers one navigation's extras, flags, animation values, options, context and error, and
 * each navigation overload passes the card to GoRouter.getInstance() with a request code, an
 * optional result launcher and an optional callback. Route data arrives through setRouteInfo,
 * which delegates to the CardMeta setters. Extras are written through the put and with methods
 * into the single Bundle created in the constructor. The with methods and addFlags return this, so
 * calls can be chained before navigation.
 */
package com.dalrarix.router.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.enums.RouteType;
import com.dalrarix.router.exception.RouterException;
import com.dalrarix.router.logger.DefaultLogger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Per-navigation request holding the extras bundle, flags, animation values, context and error; the
 * navigation overloads hand it to GoRouter for the jump.
 */
public final class Card extends CardMeta {

    private Bundle extras;
    private ActivityOptionsCompat optionsCompat;
    /**
     * Both animation values start at -1, meaning unset; disableAnimation sets both to 0.
     */
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Context context;
    /**
     * setFlags replaces the whole flag value, while orFlags ORs bits in, so a later setFlags discards
     * earlier orFlags calls.
     */
    private int flags = 0;
    private boolean interceptorSkipped;
    private Throwable error;
    /**
     * Timeout starts at 300 and no code in this class assigns it again, so getTimeout always
     * returns 300.
     */
    private int timeout = 300;

    /**
     * The path goes to CardMeta through setPath, and extras gets a fresh Bundle here. No other
     * line reassigns extras, so getExtras and the put methods never see null.
     */
    public Card(String path) {
        setPath(path);
        this.extras = new Bundle();
    }


    public final int getFlags() {
        return flags;
    }

    public final Throwable getError() {
        return error;
    }

    public final int getTimeout() {
        return timeout;
    }

    // 以下几个方法都交给 GoRouter 执行跳转
    @Nullable
    public final Object navigation() {
        // -1 means no request code; the navigation overloads differ only in which context, launcher
        // and callback they pass.
        return GoRouter.getInstance().navigation(this, null, -1, null, null);
    }

    @Nullable
    public final Object navigation(Activity activity) {
        // Uses the given activity as the context, with no request code, launcher or callback.
        return GoRouter.getInstance().navigation(this, activity, -1, null, null);
    }

    @Nullable
    public final Object navigation(Context context, int requestCode, GoCallback callback) {
        // requestCode is forwarded unchanged with no launcher, so passing -1 here gives the same
        // request code as navigation() while still supplying a context and a callback.
        return GoRouter.getInstance().navigation(this, context, requestCode, null, callback);
    }

    @Nullable
    public final Object navigation(Context context, ActivityResultLauncher<Intent> launcher, GoCallback callback) {
        return GoRouter.getInstance().navigation(this, context, -1, launcher, callback);
    }

    /**
     * Nothing in this class clears interceptorSkipped, so once skipInterceptor is called it stays set
     * for this card.
     */
    public final void skipInterceptor() {
        this.interceptorSkipped = true;
    }

    public final boolean isInterceptorSkipped() {
        return this.interceptorSkipped;
    }

    public final void setRouteInfo(RouteType type, Class<?> location, int launchMode, boolean requireAuth) {
        setType(type);
        setDestination(location);
        setLaunchMode(launchMode);
        setRequireAuth(requireAuth);
    }

    public final void setContext(Context context) {
        // A null context throws RouterException at once, and the message tells the caller to set
        // the application on GoRouter. The card's context is therefore either unset or non-null.
        if (context == null)
            throw new RouterException("Context cannot be empty, Call 'GoRouter.setApplication(...)' in application.");
        this.context = context;
    }

    public final void setError(Throwable error) {
        this.error = error;
    }

    @RequiresApi(16)
    public final void setOptionsCompat(ActivityOptionsCompat optionsCompat) {
        this.optionsCompat = optionsCompat;
    }

    public final void putBoolean(@Nullable String key, boolean value) {
        extras.putBoolean(key, value);
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * putInt and putLong take the value before the key, unlike putBoolean, putSerializable and
     * putString.
     */
    public final void putInt(int value, @Nullable String key) {
        extras.putInt(key, value);
    }

    public final void  putLong(long value, @Nullable String key) {
        extras.putLong(key, value);
    }
    public final void  putSerializable(@Nullable String key, @Nullable Serializable value) {
        extras.putSerializable(key, value);
    }

    public final void putString(@Nullable String key, @Nullable String value) {
        extras.putString(key, value);
    }

    /**
     * Stores the list under the fixed key "key_share_jump_icons". A second call replaces the
     * earlier list under that key, as Bundle puts do.
     */
    public final void putShareJumpIcons(@Nullable ArrayList list){
        extras.putStringArrayList("key_share_jump_icons",list);
    }

    public final Card withString(@Nullable String key, @Nullable String value) {
        putString(key, value);
        return this;
    }

    public final Card withBoolean(@Nullable String key, boolean value) {
        putBoolean(key, value);
        return this;
    }

    /**
     * Reorders the arguments for putInt, which takes the value first, while withBoolean and
     * withString pass the key first.
     */
    public final Card withInt(@Nullable String key, int value) {
        putInt(value, key);
        return this;
    }

    public final Card withObject(@Nullable String key, @Nullable Serializable value) {
        putSerializable(key, value);
        return this;
    }

    /**
     * Unlike setFlags, this keeps existing bits: after setFlags(0x10) and then addFlags(0x04), the
     * flags are 0x14.
     */
    public final Card addFlags(int flags) {
        orFlags(flags);
        return this;
    }

    // 清零两个动画值
    public final void disableAnimation() {
        this.enterAnim = 0;
        this.exitAnim = 0;
    }

    public final void orFlags(int flags) {
        this.flags |= flags;
    }

    public final ActivityOptionsCompat getOptionsCompat() {
        return optionsCompat;
    }

    public final Context getContext() {
        return context;
    }

    public final int getEnterAnim() {
        return enterAnim;
    }

    public final int getExitAnim() {
        return exitAnim;
    }

    public final Bundle getExtras() {
        return extras;
    }

    @NonNull
    @Override
    public final String toString() {
        DefaultLogger logger = GoRouter.logger;
        return "";
    }

}
