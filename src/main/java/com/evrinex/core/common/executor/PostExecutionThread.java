package com.evrinex.core.common.executor;

import io.reactivex.Scheduler;

/**
 * The thread on which use case results are delivered (the UI thread in the app).
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
