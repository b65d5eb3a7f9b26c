package com.evrinex.core.common.executor;

import java.util.concurrent.Executor;

/**
 * Executor on which use cases run their work, off the main thread.
 */
public interface ThreadExecutor extends Executor {
}
