/*
 * Empty public class with no members beyond the implicit default constructor.
 */
package com.hihonor.kvdb;

public class KVDatabase {
}
