/*
 * Builds NotificationConfigDataMapper objects from two mappers: a NotificationTypeDataMapper and a
 * FrequencyDataMapper. The constructor and create take the type-mapper provider first and the
 * frequency-mapper provider second, the reverse of the field order. get() resolves both providers
 * and passes them to newInstance in that same order.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationConfigDataMapper_Factory implements Factory {
    private final Provider<FrequencyDataMapper> frequencyDataMapperProvider;
    private final Provider<NotificationTypeDataMapper> notificationTypeMapperProvider;

    public NotificationConfigDataMapper_Factory(Provider<NotificationTypeDataMapper> notificationTypeMapperProvider, Provider<FrequencyDataMapper> frequencyDataMapperProvider) {
        this.notificationTypeMapperProvider = notificationTypeMapperProvider;
        this.frequencyDataMapperProvider = frequencyDataMapperProvider;
    }

    public static NotificationConfigDataMapper_Factory create(Provider<NotificationTypeDataMapper> notificationTypeMapperProvider, Provider<FrequencyDataMapper> frequencyDataMapperProvider) {
        return new NotificationConfigDataMapper_Factory(notificationTypeMapperProvider, frequencyDataMapperProvider);
    }

    public static NotificationConfigDataMapper newInstance(NotificationTypeDataMapper notificationTypeDataMapper, FrequencyDataMapper frequencyDataMapper) {
        return new NotificationConfigDataMapper(notificationTypeDataMapper, frequencyDataMapper);
    }

    @Override
    public NotificationConfigDataMapper get() {
        // Both providers are asked on each call, so every returned mapper is newly built with the
        // dependencies they yield at that time.
        return newInstance(this.notificationTypeMapperProvider.get(), this.frequencyDataMapperProvider.get());
    }
}
