/*
 * Dagger Factory that supplies ThreadExecutor backed by a JobExecutor, via
 * AppModule.bindThreadExecutor, which returns the executor unchanged.
 */
package app.di.factory;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.executor.JobExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class ThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  /**
   * JobExecutor must implement ThreadExecutor for the binding to compile; this provider is asked
   * for one on every get().
   */
  private final Provider<JobExecutor> executorProvider;

  public ThreadExecutorFactory(AppModule module, Provider<JobExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, executorProvider.get());
  }

  public static ThreadExecutorFactory create(AppModule module,
      Provider<JobExecutor> executorProvider) {
    return new ThreadExecutorFactory(module, executorProvider);
  }

  /**
   * Static, so no factory instance is needed; a null jobExecutor makes checkNotNullFromProvides
   * throw.
   */
  public static ThreadExecutor provideThreadExecutor(AppModule module, JobExecutor jobExecutor) {
    return Preconditions.checkNotNullFromProvides(module.bindThreadExecutor(jobExecutor));
  }
}
