/*
 * Declares an empty class with no members in this package.
 */
package com.brariro;

public class JacocoHelper {
}
