package com.hihonor.hm.networkkit.report;

import java.util.Map;

/**
 * Supplies entries (strategy versions and the like) that go with every report.
 */
public interface IReportInfo {

    Map getReportInfo();
}
