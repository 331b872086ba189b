/*
 * Declares IHwMemInfoReader as a public interface with no methods or constants.
 */
package com.hihonor.systemmanager.optimize;

public interface IHwMemInfoReader {
}
