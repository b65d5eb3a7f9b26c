package di;

import com.evrinex.core.common.executor.PostExecutionThread;

import app.rx.schedulers.MainThreadHolder;
import io.reactivex.Scheduler;

/**
 * Delivers use case results on the main looper.
 */
public class UiScheduler implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return MainThreadHolder.mainThread();
    }
}
