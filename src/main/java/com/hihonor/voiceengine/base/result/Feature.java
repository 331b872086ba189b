package com.hihonor.voiceengine.base.result;

/**
 * A feature of a capability resource, listed in ResourceInfo.
 */
public class Feature {
}
