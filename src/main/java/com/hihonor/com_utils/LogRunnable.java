/*
 * Captures a tag, message and code so that one call can run later on whatever thread executes the
 * runnable, with level choosing the target when it runs.
 */
package com.hihonor.com_utils;

import com.hihonor.membercard.McSingle;

public final class LogRunnable implements Runnable {
  public final String tag;
  public final String message;
  public final int code;
  public final int level;

  /**
   * Fixes level at 5, which no case matches, so run always goes to McSingle.applyLoginResult.
   */
  public LogRunnable(int code, String tag, String message) {
    this.level = 5;
    this.code = code;
    this.tag = tag;
    this.message = message;
  }

  public LogRunnable(String tag, int code, String message, int level) {
    this.level = level;
    this.tag = tag;
    this.code = code;
    this.message = message;
  }

  @Override
  public final void run() {
    int level = this.level;
    int code = this.code;
    String message = this.message;
    String tag = this.tag;
    // Mapping is 0 warn, 1 verbose, 2 info, 3 error and 4 debug; any other value, such as 5, falls
    // to the default.
    switch(level) {
      case 0:
        XLogUtil.printWarn(code, tag, message);
        break;
      case 1:
        XLogUtil.printVerbose(code, tag, message);
        break;
      case 2:
        XLogUtil.printInfo(code, tag, message);
        break;
      case 3:
        XLogUtil.printError(code, tag, message);
        break;
      case 4:
        XLogUtil.printDebug(code, tag, message);
        break;
      default:
        McSingle.applyLoginResult(code, tag, message);
    }

  }
}
