package com.hihonor.config;

public final class R {
  private R() {
  }
}
