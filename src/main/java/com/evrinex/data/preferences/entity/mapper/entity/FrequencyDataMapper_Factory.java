/*
 * Supplies FrequencyDataMapper objects, which need no dependencies, so one stateless factory
 * instance serves every caller.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;


public final class FrequencyDataMapper_Factory implements Factory {

    /**
     * The JVM creates INSTANCE the first time create() touches this holder, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final FrequencyDataMapper_Factory INSTANCE = new FrequencyDataMapper_Factory();
    }

    public static FrequencyDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FrequencyDataMapper newInstance() {
        return new FrequencyDataMapper();
    }

    @Override
    public FrequencyDataMapper get() {
        return newInstance();
    }
}
