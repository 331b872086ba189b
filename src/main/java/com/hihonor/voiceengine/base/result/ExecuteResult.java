package com.hihonor.voiceengine.base.result;

/**
 * Base of the results that the capability engine returns.
 */
public class ExecuteResult {
}
