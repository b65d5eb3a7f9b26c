/*
 * Hands each Runnable to one shared ThreadPoolExecutor. Its threads come from JobThreadFactory,
 * which names them job_executor_0, job_executor_1 and so on and marks them daemon so they don't
 * keep the process alive.
 */
package com.evrinex.data.common.executor;

import com.evrinex.core.common.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs background work on a small pool of daemon threads.
 */
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        // Up to three tasks run at once and the rest wait in the unbounded queue, so threads
        // beyond the three core ones are never started. The 10-second keep-alive applies only to
        // such extra threads.
        this.threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "job_executor_" + counter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
