/*
 * Callback reporting a tab click, identified by one integer argument.
 */
package com.hihonor.bu_community.forum.viewInterface;

public interface ITabTitleInterface {
    void onTabClick(int i);
}
