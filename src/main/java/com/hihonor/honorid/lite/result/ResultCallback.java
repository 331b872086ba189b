/*
 * Single-method callback whose onResult takes the base Result whatever T is, so implementations
 * check or cast for subclass fields.
 */
package com.hihonor.honorid.lite.result;

public interface ResultCallback<T>
{
    public abstract void onResult(Result result);
}
