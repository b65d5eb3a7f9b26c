/*
 * Builds NotificationItemConfigDataMapper objects from a NotificationItemTypeDataMapper and a
 * FrequencyItemDataMapper, mirroring the entity-side config factory. The constructor and create
 * take the type-mapper provider before the frequency-mapper provider, opposite to the field order.
 * get() resolves both in that order and hands them to newInstance.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationItemConfigDataMapper_Factory implements Factory {
    private final Provider<FrequencyItemDataMapper> frequencyDataMapperProvider;
    private final Provider<NotificationItemTypeDataMapper> notificationTypeMapperProvider;

    public NotificationItemConfigDataMapper_Factory(Provider<NotificationItemTypeDataMapper> notificationTypeMapperProvider, Provider<FrequencyItemDataMapper> frequencyDataMapperProvider) {
        this.notificationTypeMapperProvider = notificationTypeMapperProvider;
        this.frequencyDataMapperProvider = frequencyDataMapperProvider;
    }

    public static NotificationItemConfigDataMapper_Factory create(Provider<NotificationItemTypeDataMapper> notificationTypeMapperProvider, Provider<FrequencyItemDataMapper> frequencyDataMapperProvider) {
        return new NotificationItemConfigDataMapper_Factory(notificationTypeMapperProvider, frequencyDataMapperProvider);
    }

    public static NotificationItemConfigDataMapper newInstance(NotificationItemTypeDataMapper notificationItemTypeDataMapper, FrequencyItemDataMapper frequencyItemDataMapper) {
        return new NotificationItemConfigDataMapper(notificationItemTypeDataMapper, frequencyItemDataMapper);
    }

    @Override
    public NotificationItemConfigDataMapper get() {
        // The fields keep the names notificationTypeMapperProvider and frequencyDataMapperProvider
        // but yield the item mappers. Both are read on each call, so every get() returns a newly
        // constructed config mapper.
        return newInstance(this.notificationTypeMapperProvider.get(), this.frequencyDataMapperProvider.get());
    }
}
