/*
 * Supplies UserTaskDataRepository instances to dependency injection by holding one provider per
 * constructor dependency: the data store factory and five entity mappers. The static create method
 * wraps a set of providers in a factory, and get() then reads every provider and passes the
 * results to newInstance, which calls the package-private constructor. Nothing is cached here, so
 * each get() call builds a fresh repository, and whether its dependencies are shared depends on
 * what the providers return.
 */
package com.evrinex.data.task.repository;

import com.evrinex.data.task.entity.mapper.CombinedTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultBodyEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UnitResultEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityCollectionDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;
import com.evrinex.data.task.repository.datasource.UserTaskDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskDataRepository_Factory implements Factory {
  /**
   * Supplies the data store factory, from which the repository picks a store on each call it
   * makes.
   */
  private final Provider<UserTaskDataStoreFactory> userTaskDataStoreFactoryProvider;

  private final Provider<UserTaskEntityCollectionDataMapper> userTaskEntityCollectionDataMapperProvider;

  private final Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final Provider<UnitResultBodyEntityDataMapper> unitResultBodyEntityDataMapperProvider;

  private final Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

  /**
   * Supplies the mapper that turns combined task collections into user task collections for the
   * featured and suggested lists.
   */
  private final Provider<CombinedTaskEntityCollectionDataMapper> combinedTaskEntityCollectionDataMapperProvider;

  public UserTaskDataRepository_Factory(
      Provider<UserTaskDataStoreFactory> userTaskDataStoreFactoryProvider,
      Provider<UserTaskEntityCollectionDataMapper> userTaskEntityCollectionDataMapperProvider,
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<UnitResultBodyEntityDataMapper> unitResultBodyEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider,
      Provider<CombinedTaskEntityCollectionDataMapper> combinedTaskEntityCollectionDataMapperProvider) {
    this.userTaskDataStoreFactoryProvider = userTaskDataStoreFactoryProvider;
    this.userTaskEntityCollectionDataMapperProvider = userTaskEntityCollectionDataMapperProvider;
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.unitResultBodyEntityDataMapperProvider = unitResultBodyEntityDataMapperProvider;
    this.unitResultEntityDataMapperProvider = unitResultEntityDataMapperProvider;
    this.combinedTaskEntityCollectionDataMapperProvider = combinedTaskEntityCollectionDataMapperProvider;
  }

  @Override
  public UserTaskDataRepository get() {
    // Each provider is read in constructor parameter order, and because all six types differ, a
    // misordered argument fails to compile instead of wiring the wrong dependency.
    return newInstance(userTaskDataStoreFactoryProvider.get(), userTaskEntityCollectionDataMapperProvider.get(), userTaskEntityDataMapperProvider.get(), unitResultBodyEntityDataMapperProvider.get(), unitResultEntityDataMapperProvider.get(), combinedTaskEntityCollectionDataMapperProvider.get());
  }

  /**
   * Only stores the providers, and none of them is read until get() is called.
   */
  public static UserTaskDataRepository_Factory create(
      Provider<UserTaskDataStoreFactory> userTaskDataStoreFactoryProvider,
      Provider<UserTaskEntityCollectionDataMapper> userTaskEntityCollectionDataMapperProvider,
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<UnitResultBodyEntityDataMapper> unitResultBodyEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider,
      Provider<CombinedTaskEntityCollectionDataMapper> combinedTaskEntityCollectionDataMapperProvider) {
    return new UserTaskDataRepository_Factory(userTaskDataStoreFactoryProvider, userTaskEntityCollectionDataMapperProvider, userTaskEntityDataMapperProvider, unitResultBodyEntityDataMapperProvider, unitResultEntityDataMapperProvider, combinedTaskEntityCollectionDataMapperProvider);
  }

  /**
   * Public, so code outside this package can build the repository even though its constructor is
   * package-private; it takes ready values and reads no provider.
   */
  public static UserTaskDataRepository newInstance(
      UserTaskDataStoreFactory userTaskDataStoreFactory,
      UserTaskEntityCollectionDataMapper userTaskEntityCollectionDataMapper,
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      UnitResultBodyEntityDataMapper unitResultBodyEntityDataMapper,
      UnitResultEntityDataMapper unitResultEntityDataMapper,
      CombinedTaskEntityCollectionDataMapper combinedTaskEntityCollectionDataMapper) {
    return new UserTaskDataRepository(userTaskDataStoreFactory, userTaskEntityCollectionDataMapper, userTaskEntityDataMapper, unitResultBodyEntityDataMapper, unitResultEntityDataMapper, combinedTaskEntityCollectionDataMapper);
  }
}
