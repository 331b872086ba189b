/*
 * Page-click callback whose flag says whether the click should be reported.
 */
package com.hihonor.bu_community.forum.viewInterface;

public interface JumpPostDetailInterface {
    void onClickPage(boolean reportClick);
}
