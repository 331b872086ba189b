/*
 * Declares a class with no members beyond Java's implicit no-argument constructor.
 */
package com.hihonor.antirelay;

public class AntiRelayManager {
}
