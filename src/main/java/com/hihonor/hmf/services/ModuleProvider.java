package com.hihonor.hmf.services;

/**
 * The definition of a module that a bootstrap registers.
 */
public abstract class ModuleProvider {
}
