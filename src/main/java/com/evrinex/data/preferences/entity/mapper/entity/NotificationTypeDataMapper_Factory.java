/*
 * Supplies NotificationTypeDataMapper objects, which take no dependencies, through one stateless
 * factory that all callers share.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;


public final class NotificationTypeDataMapper_Factory implements Factory {

    /**
     * INSTANCE is created only when create() first reaches this holder, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final NotificationTypeDataMapper_Factory INSTANCE = new NotificationTypeDataMapper_Factory();
    }

    public static NotificationTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationTypeDataMapper newInstance() {
        return new NotificationTypeDataMapper();
    }

    @Override
    public NotificationTypeDataMapper get() {
        return newInstance();
    }
}
