/*
 * Assembles ConfigurationManager objects from a DBConfigurationReader and a Serializer for Dagger.
 * create() keeps both providers. Each get() resolves the reader first and the serializer second,
 * then passes them to newInstance(), which calls the constructor directly. An exception thrown by
 * either provider escapes from get() before any manager is built. Code that already holds both
 * objects can call newInstance() and bypass the providers.
 */
package com.evrinex.data.config.manager;

import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.config.cache.DBConfigurationReader;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ConfigurationManager_Factory implements Factory {
  private final Provider<DBConfigurationReader> configurationReaderProvider;

  private final Provider<Serializer> serializerProvider;

  public ConfigurationManager_Factory(Provider<DBConfigurationReader> configurationReaderProvider, Provider<Serializer> serializerProvider) {
    this.configurationReaderProvider = configurationReaderProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public ConfigurationManager get() {
    return newInstance(configurationReaderProvider.get(), serializerProvider.get());
  }

  public static ConfigurationManager_Factory create(Provider<DBConfigurationReader> configurationReaderProvider, Provider<Serializer> serializerProvider) {
    return new ConfigurationManager_Factory(configurationReaderProvider, serializerProvider);
  }

  public static ConfigurationManager newInstance(DBConfigurationReader configurationReader,
      Serializer serializer) {
    return new ConfigurationManager(configurationReader, serializer);
  }
}
