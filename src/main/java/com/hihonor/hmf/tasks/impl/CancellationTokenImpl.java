/*
 * Holds the cancellation state of a token: a callback registered before cancellation is queued in
 * the list, and one registered after it runs at once on the caller's thread, decided under one
 * lock.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.CancellationToken;

import java.util.ArrayList;
import java.util.List;

public class CancellationTokenImpl extends CancellationToken {

    public final List<Runnable> list = new ArrayList<Runnable>();

    public final Object obj = new Object();

    public boolean flag = false;

    @Override
    public boolean isCancellationRequested() {
        return flag;
    }

    @Override
    public CancellationToken register(Runnable runnable) {
        synchronized (obj) {
            if (flag){
                runnable.run();
            }else {
                list.add(runnable);
            }
        }
        return this;
    }
}
