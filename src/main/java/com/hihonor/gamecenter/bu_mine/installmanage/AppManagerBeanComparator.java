/*
 * Orders AppManagerBean items by handing both casted arguments to the install list's sort-type
 * comparison.
 */
package com.hihonor.gamecenter.bu_mine.installmanage;

import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean;

import java.util.Comparator;

public final class AppManagerBeanComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return InstallManageViewModel$loadAppList$1.compareSortType((AppManagerBean) first, (AppManagerBean) second);
    }
}
