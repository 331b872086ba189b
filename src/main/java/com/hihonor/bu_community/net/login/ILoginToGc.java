/*
 * Single no-argument callback hook for a community login.
 */
package com.hihonor.bu_community.net.login;

public interface ILoginToGc {
    void onCommunityLogin();
}
