/*
 * Lets an RxJava subscriber implement only onNext and onError: completion and subscription are
 * no-ops, so the Disposable is dropped and the stream cannot be disposed from here.
 */
package com.hihonor.config.inspector;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver implements Observer {
  @Override
  public void onComplete() {
  }

  @Override
  public abstract void onError(@NonNull Throwable e);

  @Override
  public abstract void onNext(@NonNull Object value);

  @Override
  public void onSubscribe(@androidx.annotation.NonNull Disposable disposable) {
  }
}
