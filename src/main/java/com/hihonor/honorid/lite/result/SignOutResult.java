package com.hihonor.honorid.lite.result;

/**
 * Sign-out outcome: only the common status fields.
 */
public class SignOutResult extends Result
{
}
