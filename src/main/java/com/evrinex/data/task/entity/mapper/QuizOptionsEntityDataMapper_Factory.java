/*
 * Supplies QuizOptionsEntityDataMapper instances to Dagger. Because the mapper has no
 * dependencies, get and newInstance create a new one per call.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class QuizOptionsEntityDataMapper_Factory implements Factory {
  public static QuizOptionsEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizOptionsEntityDataMapper newInstance() {
    return new QuizOptionsEntityDataMapper();
  }

  @Override
  public QuizOptionsEntityDataMapper get() {
    return newInstance();
  }

  /**
   * Initialized by the JVM on the first call to create, so the single shared factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final QuizOptionsEntityDataMapper_Factory INSTANCE = new QuizOptionsEntityDataMapper_Factory();
  }
}
