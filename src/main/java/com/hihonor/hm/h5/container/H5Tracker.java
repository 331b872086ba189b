package com.hihonor.hm.h5.container;

/**
 * A public class that declares no fields, constructors or methods.
 */
public class H5Tracker {
}
