/*
 * Task list that keeps, alongside its ArrayList contents, a map from package name to that
 * package's tasks, and numbers each added task by priority band. add and addAll register the task
 * in the map and give it the next index in its band. The remove methods drop tasks from the map,
 * delete a package entry once it is empty, and restart all band counters when the list becomes
 * empty. Lookups by package name read only the map.
 */
package com.hihonor.cloudservice.distribute.pm.bean;

import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 扩展队列，根据优先级重排调用顺序
 *
 */
public class PackageTaskList extends ArrayList<PackageTask> {
    private static final String TAG = "PackageTaskList";
    /**
     * 应用包名和任务Map
     */
    private final Map<String, List<PackageTask>> pkg2ManagerTask = new ConcurrentHashMap<>();

    /**
     * Three index bands: the first importance task gets 1, the first normal task 2049 and the
     * first unconcern task 4097, so the bands stay ordered while each holds fewer than 2048 tasks
     * between resets.
     */
    private int mImportanceIndex = 0;
    private int mNormalIndex = 2048;
    private int mUnconcernIndex = 4096;

    /**
     * 获取待执行的任务
     *
     * @param packageName 包名
     * @param taskId taskId
     * @return 待执行的任务
     */
    public PackageTask getWaitTask(String packageName, String taskId) {
        // Matches both package name and task id; TextUtils.equals treats two nulls as equal, so a
        // null taskId matches a task whose taskId is null.
        List<PackageTask> packageTasks = pkg2ManagerTask.get(packageName);
        if (packageTasks != null) {
            for (PackageTask managerTask : packageTasks) {
                if (TextUtils.equals(packageName, managerTask.packageName)
                        && TextUtils.equals(taskId, managerTask.taskId)) {
                    return managerTask;
                }
            }
        }
        return null;
    }

    public List<PackageTask> getWaitTask(String packageName) {
        // Returns the live per-package list, or null when no task for that package is held.
        return pkg2ManagerTask.get(packageName);
    }

    @Override
    public boolean add(PackageTask task) {
        // The map entry and index are set before appending. A task already in its package list is
        // not added there twice, but it still gets a fresh index and is appended to this list
        // again.
        insertTask(task);
        return super.add(task);
    }

    @Override
    public PackageTask remove(int index) {
        PackageTask managerTask = super.remove(index);
        if (managerTask != null) {
            removeData(managerTask);
        }
        // Remaining tasks keep their indices; the counters restart only once the list is empty.
        resetIndex();
        return managerTask;
    }

    @Override
    public boolean remove(Object o) {
        if (o instanceof PackageTask) {
            removeData((PackageTask) o);
        }
        boolean result = super.remove(o);
        resetIndex();
        return result;
    }

    private void insertTask(PackageTask task) {
        List<PackageTask> packageTasks = pkg2ManagerTask.get(task.packageName);
        if (packageTasks == null) {
            packageTasks = new CopyOnWriteArrayList<>();
            pkg2ManagerTask.put(task.packageName, packageTasks);
        }
        if (!packageTasks.contains(task)) {
            packageTasks.add(task);
        }
        setIndex(task);
    }

    private void removeData(PackageTask managerTask) {
        List<PackageTask> packageTasks = pkg2ManagerTask.get(managerTask.packageName);
        if (packageTasks != null) {
            packageTasks.remove(managerTask);
            if (packageTasks.isEmpty()) {
                // Removing the empty entry makes lookups for this package return null rather than
                // an empty list.
                pkg2ManagerTask.remove(managerTask.packageName);
            }
        }
    }

    private void resetIndex() {
        if (this.isEmpty()) {
            mImportanceIndex = 0;
            mNormalIndex = 2048;
            mUnconcernIndex = 4096;
        }
    }

    private void setIndex(PackageTask task) {
        if (task.taskPriority == TaskPriority.IMPORTANCE) {
            // Pre-increment, so each band's first index is one past its starting value.
            task.taskIndex = ++mImportanceIndex;
        } else if (task.taskPriority == TaskPriority.UNCONCERN) {
            task.taskIndex = ++mUnconcernIndex;
        } else {
            task.taskIndex = ++mNormalIndex;
        }
    }

    @Override
    public boolean addAll(Collection<? extends PackageTask> collection) {
        // Any Throwable while registering or appending is logged and reported as false, and tasks
        // registered before it stay in the map.
        try {
            for (PackageTask task : collection) {
                insertTask(task);
            }
            return super.addAll(collection);
        } catch (Throwable e) {
            InstallLog.e(TAG, "addAll: e is " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // Every task in the argument is taken out of the map, even one that is not in this list.
        for (Object o : collection) {
            if (o instanceof PackageTask) {
                removeData((PackageTask) o);
            }
        }
        boolean result = super.removeAll(collection);
        resetIndex();
        return result;
    }
}
