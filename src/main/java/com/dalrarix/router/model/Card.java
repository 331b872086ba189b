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
 * Per-navigation request holding the extras bundle, flags, animation values, context and error; D
 * to G hand it to GoRouter for the jump.
 */
public final class Card extends CardMeta {

    private Bundle h;
    private ActivityOptionsCompat n;
    /**
     * Both animation values start at -1, meaning unset; U sets both to 0.
     */
    private int l = -1;
    private int m = -1;
    private Context k;
    /**
     * O replaces the whole flag value, while u ORs bits in, so a later O discards earlier u calls.
     */
    private int i = 0;
    private boolean j;
    private Throwable o;
    private int p = 300;

    public Card(String path) {
        setPath(path);
        this.h = new Bundle();
    }


    public final int A() {
        return i;
    }

    public final Throwable B() {
        return o;
    }

    public final int C() {
        return p;
    }

    // 以下几个方法都交给 GoRouter 执行跳转
    @Nullable
    public final Object D() {
        // -1 means no request code; D, E, F and G differ only in which context, launcher and
        // callback they pass.
        return GoRouter.getInstance().navigation(this, null, -1, null, null);
    }

    @Nullable
    public final Object E(Activity activity) {
        return GoRouter.getInstance().navigation(this, activity, -1, null, null);
    }

    @Nullable
    public final Object F(Context context, int requestCode, GoCallback callback) {
        return GoRouter.getInstance().navigation(this, context, requestCode, null, callback);
    }

    @Nullable
    public final Object G(Context context, ActivityResultLauncher<Intent> launcher, GoCallback callback) {
        return GoRouter.getInstance().navigation(this, context, -1, launcher, callback);
    }

    /**
     * Nothing in this class clears j, so once H is called it stays set for this card.
     */
    public final void H() {
        this.j = true;
    }

    public final boolean I() {
        return this.j;
    }

    public final void J(RouteType type, Class<?> location, int launchMode, boolean requireAuth) {
        setType(type);
        setDestination(location);
        setLaunchMode(launchMode);
        setRequireAuth(requireAuth);
    }

    public final void K(Context context) {
        // A null context fails at once with RouterException and is never stored.
        if (context == null)
            throw new RouterException("Context cannot be empty, Call 'GoRouter.setApplication(...)' in application.");
        this.k = context;
    }

    public final void L(Throwable error) {
        this.o = error;
    }

    @RequiresApi(16)
    public final void M(ActivityOptionsCompat optionsCompat) {
        this.n = optionsCompat;
    }

    public final void N(@Nullable String key, boolean value) {
        h.putBoolean(key, value);
    }

    public final void O(int flags) {
        this.i = flags;
    }

    /**
     * P and Q take the value before the key, unlike N, R and S.
     */
    public final void P(int value, @Nullable String key) {
        h.putInt(key, value);
    }

    public final void  Q(long value, @Nullable String key) {
        h.putLong(key, value);
    }
    public final void  R(@Nullable String key, @Nullable Serializable value) {
        h.putSerializable(key, value);
    }

    public final void S(@Nullable String key, @Nullable String value) {
        h.putString(key, value);
    }

    public final void T(@Nullable ArrayList list){
        // Stored under the fixed key "key_share_jump_icons", so a second call overwrites the first
        // list.
        h.putStringArrayList("key_share_jump_icons",list);
    }

    public final Card withString(@Nullable String key, @Nullable String value) {
        S(key, value);
        return this;
    }

    public final Card withBoolean(@Nullable String key, boolean value) {
        N(key, value);
        return this;
    }

    public final Card withInt(@Nullable String key, int value) {
        P(value, key);
        return this;
    }

    public final Card withObject(@Nullable String key, @Nullable Serializable value) {
        R(key, value);
        return this;
    }

    public final Card addFlags(int flags) {
        u(flags);
        return this;
    }

    // 清零两个动画值
    public final void U() {
        this.l = 0;
        this.m = 0;
    }

    public final void u(int flags) {
        this.i |= flags;
    }

    public final ActivityOptionsCompat v() {
        return n;
    }

    public final Context w() {
        return k;
    }

    public final int x() {
        return l;
    }

    public final int y() {
        return m;
    }

    /**
     * Returns the bundle this card writes to, so changes made by the caller alter its extras.
     */
    public final Bundle z() {
        return h;
    }

    @NonNull
    @Override
    public final String toString() {
        DefaultLogger logger = GoRouter.logger;
        return "";
    }

}
