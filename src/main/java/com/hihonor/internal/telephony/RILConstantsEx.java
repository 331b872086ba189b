/*
 * Empty interface with no constants or methods, so implementing it adds nothing.
 */
package com.hihonor.internal.telephony;

public interface RILConstantsEx {
}
