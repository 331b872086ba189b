/*
 * Defers one boolean call until the runnable runs: kind 0 passes the flag to
 * XLogUtil.flushAppender, and any other kind passes it to PaymentFragment.onDismissResult.
 */
package com.hihonor.com_utils;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;

public final class FlagRunnable implements Runnable {
  public final int kind;
  public final boolean flag;

  public FlagRunnable(boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    boolean flag = this.flag;
    switch(kind) {
      default:
        PaymentFragment.onDismissResult(flag);
        break;
      case 0:
        XLogUtil.flushAppender(flag);
    }

  }
}
