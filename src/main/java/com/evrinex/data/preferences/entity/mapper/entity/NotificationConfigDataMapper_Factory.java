package com.evrinex.data.preferences.entity.mapper.entity;

import provider.AdapterFactory;

public final class NotificationConfigDataMapper_Factory implements AdapterFactory {
    private final AdapterFactory<FrequencyDataMapper> frequencyDataMapperProvider;
    private final AdapterFactory<NotificationTypeDataMapper> notificationTypeMapperProvider;

    /**
     * The type mapper comes first and the frequency mapper second, the reverse of the field
     * declarations. Callers and create() must keep this order.
     */
    public NotificationConfigDataMapper_Factory(AdapterFactory<NotificationTypeDataMapper> notificationTypeMapperProvider, AdapterFactory<FrequencyDataMapper> frequencyDataMapperProvider) {
        this.notificationTypeMapperProvider = notificationTypeMapperProvider;
        this.frequencyDataMapperProvider = frequencyDataMapperProvider;
    }

    public static NotificationConfigDataMapper_Factory create(AdapterFactory<NotificationTypeDataMapper> notificationTypeMapperProvider, AdapterFactory<FrequencyDataMapper> frequencyDataMapperProvider) {
        return new NotificationConfigDataMapper_Factory(notificationTypeMapperProvider, frequencyDataMapperProvider);
    }

    public static NotificationConfigDataMapper newInstance(NotificationTypeDataMapper notificationTypeDataMapper, FrequencyDataMapper frequencyDataMapper) {
        return new NotificationConfigDataMapper(notificationTypeDataMapper, frequencyDataMapper);
    }

    /**
     * Each call returns a new mapper built from freshly fetched dependencies, type mapper first to
     * match newInstance.
     */
    @Override
    public NotificationConfigDataMapper get() {
        return newInstance(this.notificationTypeMapperProvider.get(), this.frequencyDataMapperProvider.get());
    }
}
