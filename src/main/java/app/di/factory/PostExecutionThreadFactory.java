/*
 * Dagger Factory that provides the PostExecutionThread, backed by the UiScheduler that
 * AppModule.bindPostExecutionThread returns unchanged.
 */
package app.di.factory;

import com.evrinex.core.common.executor.PostExecutionThread;

import di.UiScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final AppModule module;

  /**
   * UiScheduler must implement PostExecutionThread for the binding to compile; this provider is
   * asked for it on every get().
   */
  private final Provider<UiScheduler> threadProvider;

  public PostExecutionThreadFactory(AppModule module,
      Provider<UiScheduler> threadProvider) {
    this.module = module;
    this.threadProvider = threadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, threadProvider.get());
  }

  public static PostExecutionThreadFactory create(AppModule module,
      Provider<UiScheduler> threadProvider) {
    return new PostExecutionThreadFactory(module, threadProvider);
  }

  /**
   * A null scheduler passes through the module unchanged and makes checkNotNullFromProvides throw.
   */
  public static PostExecutionThread providePostExecutionThread(AppModule module,
      UiScheduler uiScheduler) {
    return Preconditions.checkNotNullFromProvides(module.bindPostExecutionThread(uiScheduler));
  }
}
