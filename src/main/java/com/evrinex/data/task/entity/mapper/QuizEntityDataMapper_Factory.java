/*
 * Supplies QuizEntityDataMapper instances to Dagger, each built around a
 * QuizOptionsEntityDataMapper taken from the provider stored when the factory is made.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class QuizEntityDataMapper_Factory implements Factory {
  private final Provider<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider;

  public QuizEntityDataMapper_Factory(
      Provider<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider) {
    this.quizOptionsEntityDataMapperProvider = quizOptionsEntityDataMapperProvider;
  }

  public static QuizEntityDataMapper_Factory create(
      Provider<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider) {
    return new QuizEntityDataMapper_Factory(quizOptionsEntityDataMapperProvider);
  }

  public static QuizEntityDataMapper newInstance(
      QuizOptionsEntityDataMapper quizOptionsEntityDataMapper) {
    return new QuizEntityDataMapper(quizOptionsEntityDataMapper);
  }

  @Override
  public QuizEntityDataMapper get() {
    // Every call yields a new quiz mapper and asks the provider again for the options mapper.
    // Whether that options mapper is shared depends on the provider.
    return newInstance(quizOptionsEntityDataMapperProvider.get());
  }
}
