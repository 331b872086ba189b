/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbebex.vieweffect.common;

public class Utils {
}
