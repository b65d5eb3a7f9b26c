/*
 * Supplies NotificationItemTypeDataMapper objects, which have no dependencies, via one stateless
 * factory shared by every caller.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;


public final class NotificationItemTypeDataMapper_Factory implements Factory {

    /**
     * The JVM builds INSTANCE when create() first touches this holder class, and class
     * initialization makes that step thread-safe.
     */
    private static final class InstanceHolder {
        private static final NotificationItemTypeDataMapper_Factory INSTANCE = new NotificationItemTypeDataMapper_Factory();
    }

    public static NotificationItemTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationItemTypeDataMapper newInstance() {
        return new NotificationItemTypeDataMapper();
    }

    @Override
    public NotificationItemTypeDataMapper get() {
        return newInstance();
    }
}
