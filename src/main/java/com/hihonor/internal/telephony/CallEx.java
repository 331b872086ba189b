/*
 * Empty class with only the implicit default constructor, so new CallEx() succeeds and yields an
 * object with no state.
 */
package com.hihonor.internal.telephony;

public class CallEx {
}
