package com.hihonor.honorid.lite.session;

/**
 * Session of the lite sign-in service; HonorIdAuthService holds the one instance.
 */
public class SessionHelper
{
}
