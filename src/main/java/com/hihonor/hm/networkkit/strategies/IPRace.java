/*
 * Reorders a host's IP list by measured reachability delay, as an IpsHandler. preferIps returns a
 * copy of the IPs in their given order. When the host has more than one IP and its last race
 * started longer ago than the refresh interval, a background thread pings every IP in parallel and
 * sorts them fastest first. It then saves that order through DnsDao, so later lookups can see it.
 */
package com.hihonor.hm.networkkit.strategies;

import androidx.annotation.NonNull;

import com.hihonor.hm.httpdns.db.DnsDao;
import com.hihonor.hm.httpdns.dns.IpsHandler;
import com.hihonor.hm.httpdns.utils.DnsLog;
import com.hihonor.hm.networkkit.util.NKLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 较优IP优先。 通过竞速算法得到ping耗时最少的IP优先访问。
 */
public class IPRace implements IpsHandler {
    private static final String TAG = "IPRace";
    /**
     * Maps each host to the wall-clock millis when its last race started. A missing host reads as
     * 0, so its first multi-IP call always races.
     */
    private final ConcurrentHashMap<String, Long> raceTimes = new ConcurrentHashMap<>();
    private long refreshInterval = TimeUnit.MINUTES.toMillis(10);

    // 供后台竞速线程调用的入口。
    public static void runRace(IPRace race, List ips, String host) {
        race.raceIps(ips, host);
    }

    private List<IPRaceTask> createTasks(List<String> ips) {
        ArrayList<IPRaceTask> tasks = new ArrayList<>();
        for (String ip : ips) {
            tasks.add(new IPRaceTask(ip));
        }
        return tasks;
    }

    @NonNull
    private List<String> getBestIps(@NonNull String host, @NonNull List<String> allIp) {
        if (allIp.size() == 0) {
            return Collections.emptyList();
        }

        // 使用副本进行操作，以免出现并发问题。
        ArrayList<String> hostIps;

        /*
          首次拿不到较优ip就返回原有顺序。
         */

        hostIps = new ArrayList<>(allIp);

        // 如果只有一个ip不进行ping操作。
        if (allIp.size() > 1) {
            // Example: with the default 600000 ms interval, a host raced at time T races again
            // only on a call after T + 600000.
            Long raceTimeObj = raceTimes.get(host);
            long raceTime = raceTimeObj == null ? 0 : raceTimeObj.longValue();
            // 判断当前缓存是否过期，如果过期，重新竞速。
            if (System.currentTimeMillis() - raceTime > refreshInterval) {
                // The start time is stored before the race runs. Calls inside the interval start
                // no second race, even if this one fails.
                raceTimes.put(host, System.currentTimeMillis());
                // The thread reorders hostIps itself, the same list returned below. preferIps
                // hands out a separate copy of it.
                Thread raceThread = new Thread(() -> runRace(this, hostIps, host));
                raceThread.start();
            }
        }
        return hostIps;
    }

    private void raceIps(List ips, String host) {
        // One thread per IP lets every ping run at once. invokeAll blocks until all tasks finish.
        ExecutorService executorService = Executors.newFixedThreadPool(ips.size());
        try {
            List<Future<PingResult>> requests = executorService.invokeAll(createTasks(ips));
            ArrayList<PingResult> results = new ArrayList<>();
            for (Future<PingResult> request : requests) {
                results.add(request.get());
            }
            // Sorts by ascending delay. Unreachable IPs carry 1000 ms, so they fall behind any IP
            // that answered sooner.
            Collections.sort(results);
            // Each task yields one result, so the list is refilled with the same IPs in the new
            // order.
            ips.clear();
            for (PingResult result : results) {
                ips.add(result.ip);
            }
            NKLogger.d(TAG, "IP race done. update cache.");
            DnsDao.getInstance().updateIps(host, ips);
        } catch (ExecutionException | InterruptedException e) {
            DnsLog.w(TAG, "getBestIp: " + e.getMessage(), e);
        } finally {
            executorService.shutdown();
        }
    }

    @NonNull
    @Override
    public List<String> preferIps(@NonNull String host, @NonNull List<String> allIp) {
        return new ArrayList<>(getBestIps(host, allIp));
    }

    /**
     * Converted to millis. It applies at the next expiry check.
     */
    public void setRefreshInterval(long interval, @NonNull TimeUnit unit) {
        this.refreshInterval = unit.toMillis(interval);
    }

    private static class PingResult implements Comparable<PingResult> {
        boolean success;
        long delayMs;
        String ip;

        @Override
        public int compareTo(@NonNull IPRace.PingResult pingResult) {
            // Negative when this result is faster, which puts lower delays first.
            return (int) (delayMs - pingResult.delayMs);
        }
    }

    @NBSInstrumented
    private static class IPRaceTask implements Callable<PingResult> {
        private static final String TASK_TAG = "IPRaceTask";
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final String ip;

        // 超时时间定为1秒
        private static final int REACH_TIMEOUT = 1000;

        public IPRaceTask(String ip) {
            this.ip = ip;
        }

        @Override
        public PingResult call() {
            NBSRunnableInstrumentation.preRunMethod(this);
            PingResult result = new PingResult();
            result.ip = ip;
            try {
                long start = System.currentTimeMillis();
                // The elapsed wall-clock time around the reachability probe is taken as the delay.
                boolean reachable = InetAddress.getByName(ip).isReachable(REACH_TIMEOUT);
                long delayMs = System.currentTimeMillis() - start;
                result.success = reachable;
                // A probe that fails or times out counts as the full 1000 ms timeout.
                result.delayMs = reachable ? delayMs : REACH_TIMEOUT;
                NKLogger.d(TASK_TAG, "IP:" + ip + ",success:" + result.success + ",delayMs:" + result.delayMs);
            } catch (IOException e) {
                NKLogger.e(TASK_TAG, "IP (" + ip + ") 竞速失败: " + e);
                result.success = false;
                result.delayMs = REACH_TIMEOUT;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

}
