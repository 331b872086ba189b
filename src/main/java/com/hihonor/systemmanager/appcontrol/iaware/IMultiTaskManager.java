package com.hihonor.systemmanager.appcontrol.iaware;

/**
 * IMultiTaskManager
 */
public interface IMultiTaskManager {
}
