/*
 * Supplies FrequencyItemDataMapper objects for the item mapper chain. They take no dependencies,
 * so one stateless factory instance is shared.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;


public final class FrequencyItemDataMapper_Factory implements Factory {

    /**
     * INSTANCE is built lazily on the first create() call, and the JVM's class initialization
     * keeps that thread-safe.
     */
    private static final class InstanceHolder {
        private static final FrequencyItemDataMapper_Factory INSTANCE = new FrequencyItemDataMapper_Factory();
    }

    public static FrequencyItemDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FrequencyItemDataMapper newInstance() {
        return new FrequencyItemDataMapper();
    }

    @Override
    public FrequencyItemDataMapper get() {
        return newInstance();
    }
}
