package com.hihonor.base_logger;

public final class R {

  private R() {
    // Ensures this class cannot be instantiated.
  }

}
