/*
 * Supplies TransportItemTypeDataMapper objects, which need no dependencies, so a single shared,
 * stateless factory instance covers all callers.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;


public final class TransportItemTypeDataMapper_Factory implements Factory {

    /**
     * INSTANCE is created lazily on the first create() call, and the JVM's class initialization
     * ensures it is built only once across threads.
     */
    private static final class InstanceHolder {
        private static final TransportItemTypeDataMapper_Factory INSTANCE = new TransportItemTypeDataMapper_Factory();
    }

    public static TransportItemTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransportItemTypeDataMapper newInstance() {
        return new TransportItemTypeDataMapper();
    }

    @Override
    public TransportItemTypeDataMapper get() {
        return newInstance();
    }
}
