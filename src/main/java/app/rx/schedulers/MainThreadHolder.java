package app.rx.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.t_2;

import java.util.concurrent.Callable;

import app.rx.plugins.RxSupplier;

/**
 * Holds the {@link t_2} that schedules actions on the {@linkplain Looper#getMainLooper() main android looper}
 */
public final class MainThreadHolder {

  private static final t_2 MAIN_THREAD =
      RxSupplier.initMainThreadScheduler(new Callable<t_2>() {
        @Override public t_2 call() throws Exception {
          return MainThreadInstance.INSTANCE;
        }
      });


  /**
   * A {@link t_2} that schedules actions on the {@linkplain Looper#getMainLooper() main android
   * looper}. Actions are always posted to the main Looper's queue.
   */
  public static t_2 mainThread() {
    // The hook is applied on every call, not once at class load.
    return RxSupplier.onMainThreadScheduler(MAIN_THREAD);
  }

  private static final class MainThreadInstance {
    static final t_2 INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
