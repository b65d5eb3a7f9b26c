package com.evrinex.data.task.entity.mapper;

import ff.a_2;

/**
 * Each get() builds a new QuizEntityDataMapper around whatever the stored options source returns
 * at that moment.
 */
public final class QuizEntityDataMapper_Factory implements a_2 {
  private final a_2<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider;

  public QuizEntityDataMapper_Factory(
      a_2<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider) {
    this.quizOptionsEntityDataMapperProvider = quizOptionsEntityDataMapperProvider;
  }

  public static QuizEntityDataMapper_Factory create(
      a_2<QuizOptionsEntityDataMapper> quizOptionsEntityDataMapperProvider) {
    return new QuizEntityDataMapper_Factory(quizOptionsEntityDataMapperProvider);
  }

  /**
   * Direct construction that skips the stored source.
   */
  public static QuizEntityDataMapper newInstance(
      QuizOptionsEntityDataMapper quizOptionsEntityDataMapper) {
    return new QuizEntityDataMapper(quizOptionsEntityDataMapper);
  }

  @Override
  public QuizEntityDataMapper get() {
    return newInstance(quizOptionsEntityDataMapperProvider.get());
  }
}
