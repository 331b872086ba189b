/*
 * Empty settings type; ReportStrategy holds a field of it.
 */
package com.hihonor.hm.networkkit.strategies.config;

public class ReportStrategyConfig {
}
