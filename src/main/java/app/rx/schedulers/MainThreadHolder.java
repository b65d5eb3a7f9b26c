package app.rx.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import app.rx.plugins.RxSupplier;

/**
 * Holds the {@link Scheduler} that schedules actions on the {@linkplain Looper#getMainLooper() main android looper}
 */
public final class MainThreadHolder {

  private static final Scheduler MAIN_THREAD =
      RxSupplier.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
          return MainThreadInstance.INSTANCE;
        }
      });


  /**
   * A {@link Scheduler} that schedules actions on the {@linkplain Looper#getMainLooper() main android
   * looper}. Actions are always posted to the main Looper's queue.
   */
  public static Scheduler mainThread() {
    // The hook is applied on every call, not once at class load.
    return RxSupplier.onMainThreadScheduler(MAIN_THREAD);
  }

  private static final class MainThreadInstance {
    static final Scheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
