/*
 * Declares an empty interface with no methods, so implementing it requires no code.
 */
package com.hihonor.antirelay;

public interface AntiRelayCallback {
}
