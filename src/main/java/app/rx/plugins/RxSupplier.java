package app.rx.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

/**
 * Supplies the main thread {@link Scheduler} to app.rx.schedulers.
 */
public final class RxSupplier {

  private RxSupplier() {
  }

  /**
   * Calls the supplier once; a null supplier or a null result throws.
   */
  public static Scheduler initMainThreadScheduler(Callable<Scheduler> scheduler) {
    if (scheduler == null) throw new NullPointerException("scheduler == null");
    try {
      Scheduler result = scheduler.call();
      if (result == null) throw new NullPointerException("Scheduler Callable returned null");
      return result;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
    if (scheduler == null) throw new NullPointerException("scheduler == null");
    return scheduler;
  }
}
