/*
 * Marker type whose implementers are Serializable and share one supertype.
 */
package com.hihonor.appmarket.network.data;

import java.io.Serializable;

public interface CommonAssemblyItemBean extends Serializable {
}
