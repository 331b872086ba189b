/*
 * Holder class with a private constructor and no other members.
 */
package com.hihonor.gamecenter.utils;

public final class GlideApp {
    private GlideApp() {
    }
}
