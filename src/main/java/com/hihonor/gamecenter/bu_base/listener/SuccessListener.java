/*
 * Generic single-method callback that receives a result of type T, which may be null.
 */
package com.hihonor.gamecenter.bu_base.listener;

import androidx.annotation.Nullable;

public interface SuccessListener<T> {
    void onSuccess(@Nullable T t);
}
