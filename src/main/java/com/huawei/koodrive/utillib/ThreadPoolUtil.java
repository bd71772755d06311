/*
 * Shares two executors: a single thread that runs posted tasks one at a time in submission order,
 * and a pool sized from the CPU count for general work; tryPostSelfExecutor uses a caller's
 * executor when one is given.
 */
package com.huawei.koodrive.utillib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    private static final String TAG = "ThreadPoolUtil";
    private static final ExecutorService EXECUTOR_SINGLE = Executors.newSingleThreadExecutor();
    // 核心线程数=(CPU核心数-1)/2（至少为1），最大线程数为核心线程数的2倍
    private static final int CORE_POOL_SIZE = Math.max(1, (Runtime.getRuntime().availableProcessors() - 1) / 2);
    private static final ExecutorService EXECUTOR_NORMAL = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            CORE_POOL_SIZE * 2,
            30L, // 非核心线程存活时间（秒）
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>()
    );
    /**
     * execute returns no Future, so an exception thrown by the task is not captured for the
     * caller.
     */
    public static void postSingle(Runnable runnable) {
        EXECUTOR_SINGLE.execute(runnable);
    }

    public static Future<?> postNormal(Runnable runnable) {
        return EXECUTOR_NORMAL.submit(runnable);
    }

    public static Future<?> tryPostSelfExecutor(ExecutorService executorService, Runnable runnable) {
        if (executorService == null) {
            return postNormal(runnable);
        }
        return executorService.submit(runnable);
    }
}
