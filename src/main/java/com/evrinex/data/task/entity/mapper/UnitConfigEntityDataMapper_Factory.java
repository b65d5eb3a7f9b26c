/*
 * Dagger factory for UnitConfigEntityDataMapper, which combines quiz and report mappers from this
 * package with an identity mapper from the identity package. The constructor and create only keep
 * the providers. get resolves one dependency from each provider and passes them, in that order, to
 * newInstance, which builds a new mapper each time.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UnitConfigEntityDataMapper_Factory implements Factory {
  private final Provider<QuizEntityDataMapper> quizEntityDataMapperProvider;

  private final Provider<ReportEntityDataMapper> reportEntityDataMapperProvider;

  private final Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider;

  public UnitConfigEntityDataMapper_Factory(
      Provider<QuizEntityDataMapper> quizEntityDataMapperProvider,
      Provider<ReportEntityDataMapper> reportEntityDataMapperProvider,
      Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    this.quizEntityDataMapperProvider = quizEntityDataMapperProvider;
    this.reportEntityDataMapperProvider = reportEntityDataMapperProvider;
    this.identityEntityDataMapperProvider = identityEntityDataMapperProvider;
  }

  public static UnitConfigEntityDataMapper_Factory create(
      Provider<QuizEntityDataMapper> quizEntityDataMapperProvider,
      Provider<ReportEntityDataMapper> reportEntityDataMapperProvider,
      Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    return new UnitConfigEntityDataMapper_Factory(quizEntityDataMapperProvider, reportEntityDataMapperProvider, identityEntityDataMapperProvider);
  }

  /**
   * Lets a caller that already holds the three mappers construct UnitConfigEntityDataMapper
   * without providers; the argument order is quiz, report, identity, matching the mapper's
   * constructor.
   */
  public static UnitConfigEntityDataMapper newInstance(QuizEntityDataMapper quizEntityDataMapper,
      ReportEntityDataMapper reportEntityDataMapper,
      IdentityEntityDataMapper identityEntityDataMapper) {
    return new UnitConfigEntityDataMapper(quizEntityDataMapper, reportEntityDataMapper, identityEntityDataMapper);
  }

  @Override
  public UnitConfigEntityDataMapper get() {
    // Resolution happens on every call, so a provider that returns new objects gives each mapper
    // its own quiz, report and identity mappers.
    return newInstance(quizEntityDataMapperProvider.get(), reportEntityDataMapperProvider.get(), identityEntityDataMapperProvider.get());
  }
}
