/*
 * Keeps install and uninstall tasks in two lists: a waiting list sorted by taskIndex each time a
 * task is taken, and a processing list of tasks already handed to a process. Tasks enter with
 * insertManagerTask and leave the waiting list through getNextTask or cancelManagerTask. They then
 * enter processing with moveTaskToProcessing and leave it with removeProcessingTask, a sequence
 * that PackageProcessListManager drives. A static LOCK guards the list reads and changes, and each
 * lookup returns its result taken out under that lock.
 */
package com.hihonor.cloudservice.distribute.pm.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.bean.PackageTaskList;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.util.DeleteApkUtil;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 安装任务队列管理器
 */
public class PackageTaskManager {
    /**
     * log tag
     */
    private static final String TAG = "PackageTaskManager";

    /**
     * Shared by both lists, while creation of the singleton synchronizes on the class instead.
     */
    private static final Object LOCK = new Object();

    /**
     * Must be volatile so the double-checked lock in getInstance never returns an instance that is
     * only partly built.
     */
    private static volatile PackageTaskManager sINSTANCE;

    private PackageTaskManager() {
    }

    /**
     * 获取实例
     *
     * @return PackageTaskManager
     */
    public static PackageTaskManager getInstance() {
        if (sINSTANCE == null) {
            synchronized (PackageTaskManager.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new PackageTaskManager();
                }
            }
        }
        return sINSTANCE;
    }

    /**
     * Created lazily under LOCK in getNextTask and reused on every later call.
     */
    private DefaultManagerTaskComparator defaultManagerTaskComparator;

    /**
     * 等待任务列表
     */
    private final PackageTaskList waitingTaskList = new PackageTaskList();

    /**
     * 处理中任务列表
     */
    private final List<PackageTask> processingTaskList = new ArrayList<>();

    /**
     * cancelManagerTask
     *
     * @param packageName 包名
     * @param taskId 任务Id
     * @param isForce 是否删除apk
     * @return 是否取消成功
     */
    public boolean cancelManagerTask(String packageName, String taskId, boolean isForce) {
        InstallLog.d(TAG, "cancelManagerTask: pkg is " + packageName + ",taskId is " + taskId
                + ",delete is " + isForce + ",size is " + waitingTaskList.size());
        PackageTask managerTask;
        // Only waiting tasks can be cancelled, so a task already in processing gives false here.
        synchronized (LOCK) {
            // 列表中查询删除，交给这里
            managerTask = waitingTaskList.getWaitTask(packageName, taskId);
            // 如果安装任务处于等待列表中，直接移除
            if (managerTask != null) {
                // Lookup and removal share one lock, so getNextTask cannot hand the task out
                // between the two steps.
                waitingTaskList.remove(managerTask);
            }
        }

        // File deletion runs outside the lock, so disk work does not hold up other list
        // operations.
        if (managerTask != null) {
            InstallLog.d(TAG, "cancelManagerTask: waitTask is not null");
            // isForce only decides whether the APK files go; the task is removed from the waiting
            // list either way.
            if (isForce) {
                DeleteApkUtil.deleteApk(managerTask);
            }
            return true;
        } else {
            InstallLog.d(TAG, "cancelManagerTask: waitTask is null");
            return false;
        }
    }

    /**
     * 获取安装任务队列中下一个可执行任务
     * <p>注意可能为null</p>
     */
    @Nullable
    public PackageTask getNextTask() {
        synchronized (LOCK) {
            if (defaultManagerTaskComparator == null) {
                defaultManagerTaskComparator = new DefaultManagerTaskComparator();
            }
            // Sorting on every call puts tasks inserted since the last call in order too.
            waitingTaskList.sort(defaultManagerTaskComparator);
            if (!waitingTaskList.isEmpty()) {
                // Takes the lowest taskIndex, e.g. waiting indices 5, 2 and 9 give the task with
                // 2.
                return waitingTaskList.remove(0);
            } else {
                return null;
            }
        }
    }

    /**
     * getProcessingTask
     *
     * @param packageName 包名
     * @param processType 安装或卸载
     * @return 正在进行中的任务
     */
    @Nullable
    public PackageTask getProcessingTask(String packageName, ProcessType processType) {
        synchronized (LOCK) {
            // Skips null entries and returns the first task matching both package name and type.
            for (PackageTask item : processingTaskList) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(packageName, item.packageName) && item.processType == processType) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * 获取正在处理中的任务包名
     */
    public List<String> getProcessingTaskPackageName() {
        // The names are copied under the lock, so the caller can iterate the result without
        // holding LOCK.
        List<String> list = new ArrayList<>();
        synchronized (LOCK) {
            for (PackageTask task : processingTaskList) {
                list.add(task.packageName);
            }
        }
        return list;
    }

    /**
     * getSamePackageTask
     *
     * @param packageName 包名
     * @param processType 安装或者卸载
     * @return 相同包名的任务
     */
    public PackageTask getSamePackageTask(String packageName, ProcessType processType) {
        // 是否存在相同包名的正在安装任务
        PackageTask existPackageTask = getProcessingTask(packageName, processType);
        // A processing task wins over a waiting one for the same package; getProcessingTask takes
        // LOCK on its own, so the two checks are not one atomic step.
        if (existPackageTask != null) {
            InstallLog.w(TAG, "isExistSamePackageTask: pkg is " + packageName + ",version is " + existPackageTask.versionCode);
            return existPackageTask;
        }
        synchronized (LOCK) {
            List<PackageTask> samePkgTasks = waitingTaskList.getWaitTask(packageName);
            // No waiting task for this package is reported as null, and that case returns null.
            if (samePkgTasks == null) {
                return null;
            }
            // 是否存在相同包名的等待安装任务
            for (PackageTask item : samePkgTasks) {
                if (item == null) {
                    continue;
                }
                // The type must match too, so an install and an uninstall of the same package
                // count as different tasks.
                if (TextUtils.equals(packageName, item.packageName) && item.processType == processType) {
                    InstallLog.w(TAG, "isExistSamePackageTask: pkg is " + packageName + ",version is " + item.versionCode);
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * getWaitingTaskSize
     *
     * @return manager task size
     */
    public int getWaitingTaskSize() {
        synchronized (LOCK) {
            return waitingTaskList.size();
        }
    }

    /**
     * insertManagerTask
     *
     * @param packageTask 任务
     */
    public void insertManagerTask(PackageTask packageTask) {
        synchronized (LOCK) {
            // This null check only guards the log line; add is called with the task regardless.
            if (packageTask != null) {
                InstallLog.i(TAG, "insertManagerTask: taskId is " + packageTask.taskId);
            }
            waitingTaskList.add(packageTask);
        }
    }

    /**
     * moveTaskToProcessing
     *
     * @param packageTask 任务
     */
    public void moveTaskToProcessing(PackageTask packageTask) {
        synchronized (LOCK) {
            // A null task is ignored, so the processing list never gains a null entry through this
            // method.
            if (packageTask != null) {
                processingTaskList.add(packageTask);
                InstallLog.i(TAG, "moveTaskToProcessing: taskId is " + packageTask.taskId + ",size is " + processingTaskList.size());
            }
        }
    }

    /**
     * queryProcessingTask
     *
     * @param taskId 任务Id
     * @return 任务
     */
    public PackageTask queryProcessingTask(String taskId) {
        synchronized (LOCK) {
            for (PackageTask task : processingTaskList) {
                if (task == null) {
                    continue;
                }
                // Matches on taskId alone, whatever the package or type.
                if (TextUtils.equals(task.taskId, taskId)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * removeProcessingTask
     *
     * @param packageTask 任务
     */
    public void removeProcessingTask(PackageTask packageTask) {
        synchronized (LOCK) {
            if (packageTask != null) {
                // List.remove(Object) drops the first element equal to the task, and nothing
                // changes if it is absent.
                processingTaskList.remove(packageTask);
                InstallLog.i(TAG, "removeProcessingTask: taskId is " + packageTask.taskId + ",size is " + processingTaskList.size());
            }
        }
    }

    /**
     * 管理者排序规则
     */
    public static class DefaultManagerTaskComparator implements Comparator<PackageTask>, Serializable {
        @Override
        public int compare(PackageTask o1, PackageTask o2) {
            // Orders by ascending taskIndex, e.g. 3 against 5 gives -2, so the task with 3 comes
            // first.
            return o1.taskIndex - o2.taskIndex;
        }
    }
}
